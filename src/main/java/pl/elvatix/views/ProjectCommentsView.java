/*
 * Lists the view callback that receives a newly loaded list of project comments.
 */
package pl.elvatix.views;

import java.util.List;

import pl.elvatix.api.ProjectComment;

public interface ProjectCommentsView extends View {
    void onLoadedComments(List<ProjectComment> newComments);
}
