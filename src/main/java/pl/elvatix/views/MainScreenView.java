/*
 * Lists the main screen's view callbacks: showing and hiding loading, projects grouped by category
 * name, and search results.
 */
package pl.elvatix.views;

import java.util.List;
import java.util.Map;

import pl.elvatix.models.GeneralSingleProject;

public interface MainScreenView extends View {
    void showLoadingScreen();

    void hideLoadingScreen();

    void loadProjects(Map<String, List<GeneralSingleProject>> categoryToProjects);

    void showSearchedProjects(List<GeneralSingleProject> srcProjects);
}
