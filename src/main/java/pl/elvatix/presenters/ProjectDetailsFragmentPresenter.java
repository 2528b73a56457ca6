/*
 * The rewards request runs on io threads, and Gson parses the cleaned body into a list of
 * ProjectReward. The view receives that list on mainScheduler. setupDescription is called from
 * onNext after the rewards are handed over, or from onError when the request fails. Detaching
 * disposes the request before clearing the view.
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

import pl.elvatix.api.ProjectReward;
import pl.elvatix.api.ProjectService;
import pl.elvatix.views.ProjectDetailsFragmentView;

/**
 * Loads the reward tiers for one project. Once they arrive or fail, the view also sets up the
 * description.
 */
public class ProjectDetailsFragmentPresenter extends Presenter<ProjectDetailsFragmentView> {

    private ProjectService projectService;
    /**
     * The project name placed in the {project} path segment of the rewards request.
     */
    private String currentProject;
    /**
     * Subscription of the latest rewards load, replaced on each attach and disposed on detach.
     */
    private DisposableObserver<List<ProjectReward>> disposableObserver;

    public ProjectDetailsFragmentPresenter(ProjectService projectService, Scheduler mainScheduler, String currentProject) {
        super(mainScheduler);
        this.projectService = projectService;
        this.currentProject = currentProject;
    }

    /**
     * Each attach starts a new rewards request.
     */
    @Override
    public void attachView(ProjectDetailsFragmentView view) {
        super.attachView(view);
        loadRewards();
    }

    private void loadRewards() {
        disposableObserver = getProjectRewards(currentProject)
                .observeOn(mainScheduler)
                .subscribeWith(new DisposableObserver<List<ProjectReward>>() {
                    @Override
                    public void onNext(List<ProjectReward> rewards) {
                        view.onRewardsLoaded(rewards);
                        // Description setup waits for the rewards; onError sets it up when they
                        // fail.
                        view.setupDescription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The description still shows; the rewards stay empty.
                        e.printStackTrace();
                        view.setupDescription();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private Observable<List<ProjectReward>> getProjectRewards(String currentProject) {

        // Uses the name given to the constructor. The HTTP call does not start until loadRewards
        // subscribes.
        return projectService.getProjectRewards(currentProject)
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
                    Type listType = new TypeToken<List<ProjectReward>>() {

                    }.getType();

                    // An empty body makes Gson return null, which map rejects, so onError runs and
                    // the description is still set up.
                    return gson.fromJson(correctResponse, listType);
                });

    }

    @Override
    public void detachView() {
        // Disposing before clearing the view stops a late onNext or onError from calling into the
        // view.
        if (!disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
        super.detachView();
    }
}
