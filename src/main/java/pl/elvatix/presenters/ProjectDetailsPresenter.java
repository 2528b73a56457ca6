/*
 * Loads the details of one project each time a view attaches and hands the first parsed entry to
 * that view. The request runs on the io scheduler, and its raw body is cleaned and parsed with
 * Gson as a JSON array. The result is delivered on mainScheduler. The field isSuccess records the
 * outcome of the last load, so a resumed connection refetches only when nothing has loaded yet or
 * the last load failed. The dispose paths use subscriber, which is only assigned by loadDetails,
 * so attachView must run before detachView or either connection callback.
 */
package pl.elvatix.presenters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

import pl.elvatix.api.ProjectDetails;
import pl.elvatix.api.ProjectService;
import pl.elvatix.views.ProjectDetailsView;

public class ProjectDetailsPresenter extends Presenter<ProjectDetailsView> {

    private ProjectService projectService;
    /**
     * Handle to the latest load; each call to loadDetails replaces it, and it stays null until
     * attachView runs for the first time.
     */
    private DisposableSingleObserver<ProjectDetails> subscriber;
    /**
     * Starts false, becomes true only after the view has received details, and goes back to false
     * on any error.
     */
    private boolean isSuccess;
    private String currentProject;

    public ProjectDetailsPresenter(ProjectService service, Scheduler scheduler, String currentProject) {
        super(scheduler);
        this.projectService = service;
        this.currentProject = currentProject;
    }

    @Override
    public void attachView(ProjectDetailsView view) {
        super.attachView(view);
        loadDetails();
    }

    /**
     * Subscribes a new observer each time it is called; the result is observed on mainScheduler so
     * the view callback runs on that scheduler.
     */
    private void loadDetails() {
        subscriber = getProjectDetails(currentProject)
                .observeOn(mainScheduler)
                .subscribeWith(new DisposableSingleObserver<ProjectDetails>() {
                    @Override
                    public void onSuccess(ProjectDetails projectDetails) {
                        view.onDetailsLoaded(projectDetails, currentProject);
                        // Set after the view call, so if onDetailsLoaded throws, the load is not
                        // counted as a success.
                        isSuccess = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        isSuccess = false;
                    }
                });
    }

    /**
     * Parses the cleaned body as a list and keeps element 0; an empty array makes get(0) throw,
     * and that error reaches onError. firstOrError takes the first emission, or errors if the
     * source completes without emitting.
     */
    private Single<ProjectDetails> getProjectDetails(String project) {
        return projectService.getProjectDetails(project)
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {
                    String body = responseBody.string();
                    String correctResponse = "";
                    // strip byte order marks before parsing
                    for (int i = 0; i < body.length(); i++) {
                        if (body.charAt(i) != 65279) {
                            correctResponse = correctResponse + body.charAt(i);
                        }
                    }
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ProjectDetails>>() {
                    }.getType();
                    return (List<ProjectDetails>) gson.fromJson(correctResponse, listType);
                })
                .map(projectDetails -> projectDetails.get(0))
                .firstOrError();
    }

    @Override
    public void detachView() {
        disposeLoadingDetails();
        super.detachView();
    }

    private void disposeLoadingDetails(){
        if (!subscriber.isDisposed()) {
            subscriber.dispose();
        }
    }

    public void onInternetConnectionLost() {
        disposeLoadingDetails();
    }

    /**
     * Disposes any pending request first so two loads never overlap, then reloads only if
     * isSuccess is false; after a success, nothing is fetched again.
     */
    public void onInternetConnectionResumed() {
        disposeLoadingDetails();
        if (!isSuccess) {
            loadDetails();
        }
    }
}
