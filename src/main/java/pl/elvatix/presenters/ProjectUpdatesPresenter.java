/*
 * Loads the update comments of one project when a view attaches and passes each parsed list to the
 * view on mainScheduler. The raw body is read on the io scheduler, U+FEFF characters are dropped,
 * and Gson parses the rest as a list of ProjectUpdateComment. Errors and completion are ignored,
 * so a failed load leaves the view unchanged and nothing retries it. detachView disposes the
 * subscription, which only exists after attachView has run.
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

import pl.elvatix.api.ProjectService;
import pl.elvatix.api.ProjectUpdateComment;
import pl.elvatix.views.ProjectUpdatesView;

public class ProjectUpdatesPresenter extends Presenter<ProjectUpdatesView> {

    private ProjectService projectService;
    private String currentProject;
    /**
     * Assigned only in loadUpdates; detachView dereferences it, so attachView must come first.
     */
    private DisposableObserver<List<ProjectUpdateComment>> disposableObserver;

    public ProjectUpdatesPresenter(ProjectService projectService, String currentProject, Scheduler scheduler) {
        super(scheduler);
        this.projectService = projectService;
        this.currentProject = currentProject;
    }

    @Override
    public void attachView(ProjectUpdatesView view) {
        super.attachView(view);
        loadUpdates();
    }

    /**
     * onNext runs once per emission from the service, and each list is passed whole to the view.
     */
    private void loadUpdates() {
        disposableObserver = getProjectUpdates(currentProject)
                .observeOn(mainScheduler)
                .subscribeWith(new DisposableObserver<List<ProjectUpdateComment>>() {
                    @Override
                    public void onNext(List<ProjectUpdateComment> projectUpdateComments) {
                        view.onUpdatesLoaded(projectUpdateComments);
                    }

                    // Errors are neither logged nor retried, and the view is not told about them.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Unlike the details call, the whole parsed list is emitted, with no first-element step and no
     * conversion to a Single.
     */
    private Observable<List<ProjectUpdateComment>> getProjectUpdates(String project) {
        return projectService.getProjectUpdates(project)
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {
                String body = responseBody.string();
                String correctResponse = "";
                // strip byte order marks before parsing
                for(int i = 0; i < body.length(); i++) {
                    if(body.charAt(i) != 65279) {
                        correctResponse = correctResponse + body.charAt(i);
                    }
                }
                Gson gson = new Gson();
                Type listType = new TypeToken<List<ProjectUpdateComment>>(){}.getType();
                return gson.fromJson(correctResponse, listType);
        });

    }

    /**
     * Disposing before super.detachView stops any late onNext from reaching the view after it
     * detaches.
     */
    @Override
    public void detachView() {
        if (!disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        super.detachView();
    }
}
