/*
 * Lists the view callback that receives loaded project details along with the project's URL slug.
 */
package pl.elvatix.views;

import pl.elvatix.api.ProjectDetails;

public interface ProjectDetailsView extends View {
    void onDetailsLoaded(ProjectDetails details, String urlSlug);
}
