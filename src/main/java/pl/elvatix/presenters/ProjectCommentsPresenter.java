/*
 * Loads the comments of one project whenever a view attaches and passes the parsed list to the
 * view. The request runs on io threads, and Gson parses the cleaned body as a JSON array of
 * ProjectComment. The result is delivered on mainScheduler. Detaching disposes the request before
 * clearing the view.
 */
package pl.elvatix.presenters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import pl.elvatix.api.ProjectComment;
import pl.elvatix.api.ProjectService;
import pl.elvatix.views.ProjectCommentsView;

public class ProjectCommentsPresenter extends Presenter<ProjectCommentsView> {

    private ProjectService projectService;
    /**
     * The project name placed in the {project} path segment of the comments request.
     */
    private String currentProject;
    private DisposableObserver<List<ProjectComment>> disposableObserver;

    public ProjectCommentsPresenter(ProjectService projectService, Scheduler mainScheduler, String currentProject) {
        super(mainScheduler);
        this.projectService = projectService;
        this.currentProject = currentProject;
    }

    /**
     * Each attach starts a new request and replaces disposableObserver.
     */
    @Override
    public void attachView(ProjectCommentsView view) {
        super.attachView(view);
        loadComments();
    }

    private void loadComments() {
        disposableObserver = getProjectComments(currentProject)
                .observeOn(mainScheduler)
                .subscribeWith(new DisposableObserver<List<ProjectComment>>() {
                    @Override
                    public void onNext(List<ProjectComment> projectComments) {
                        // The service emits a single body, so this runs once per load, on
                        // mainScheduler.
                        view.onLoadedComments(projectComments);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Observable<List<ProjectComment>> getProjectComments(String currentProject) {
        return projectService.getProjectComments(currentProject)
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {
                    String s = responseBody.string();
                    StringBuilder stringBuilder = new StringBuilder();

                    // strip byte order mark characters (U+FEFF)
                    for (int i = 0; i < s.length(); i++) {
                        if (s.charAt(i) != 65279) {
                            stringBuilder.append(s.charAt(i));
                        }
                    }
                    String correctResponse = stringBuilder.toString();
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ProjectComment>>() {

                    }.getType();

                    // An empty body makes Gson return null, which map rejects, so the error path
                    // runs instead of onNext.
                    return gson.fromJson(correctResponse, listType);
                });
    }

    @Override
    public void detachView() {
        // Disposing first stops a late result from reaching a view that is about to be cleared.
        if (!disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        super.detachView();
    }
}
