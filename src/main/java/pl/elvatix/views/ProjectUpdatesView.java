/*
 * Lists the view callback that receives a loaded list of project update comments.
 */
package pl.elvatix.views;

import java.util.List;

import pl.elvatix.api.ProjectUpdateComment;

public interface ProjectUpdatesView extends View {
    void onUpdatesLoaded(List<ProjectUpdateComment> projectUpdateComments);
}
