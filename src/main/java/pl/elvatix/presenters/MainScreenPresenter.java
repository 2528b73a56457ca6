/*
 * Builds the main screen's project lists grouped by category. It fetches the list of project URLs,
 * then requests each project one at a time in list order. Each result becomes a
 * GeneralSingleProject filed into listMap under its Polish category name and into allProjects. The
 * view gets the whole map once, when the stream ends by completion or by error. Search filters
 * allProjects by title prefix, and regaining the connection disposes the running load and starts
 * again.
 */
package pl.elvatix.presenters;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import pl.elvatix.api.Project;
import pl.elvatix.api.ProjectService;
import pl.elvatix.api.ProjectUrl;
import pl.elvatix.models.GeneralSingleProject;
import pl.elvatix.utils.LanguageConverter;
import pl.elvatix.views.MainScreenView;

public class MainScreenPresenter extends Presenter<MainScreenView> {

    /**
     * Key of the list holding every project. It is the first key put into the LinkedHashMap, and
     * putting an existing key again keeps its place, so it stays first whenever the map is
     * iterated.
     */
    private static final String ALL_CATEGORIES_LABEL = "WSZYSTKIE";
    private List<GeneralSingleProject> allProjects;
    private ProjectService projectService;
    /**
     * Subscription of the most recent load; each loadProjects call replaces it, and it is disposed
     * on detach or when the connection drops.
     */
    private DisposableObserver<Map<String, List<GeneralSingleProject>>> disposableObserver;
    /**
     * Maps a category name to its projects. It is null until the first load, which is how
     * loadProjects tells a first load from a reload.
     */
    private Map<String, List<GeneralSingleProject>> listMap;

    public MainScreenPresenter(ProjectService projectService, Scheduler mainScheduler) {
        super(mainScheduler);
        this.projectService = projectService;
    }

    /**
     * Attaching always starts a fresh load, so every re-attach fetches the URL list and every
     * project again.
     */
    @SuppressLint("CheckResult")
    @Override
    public void attachView(MainScreenView view) {
        super.attachView(view);
        loadProjects();
    }


    private void loadProjects() {
        // Only the very first load shows the loading screen; a reload leaves the screen unchanged
        // until onComplete delivers the new map.
        if (listMap == null) {
            view.showLoadingScreen();
        }

        // The map and the list are replaced before subscribing, because getListMap reads these
        // fields. A reload therefore starts from empty instead of adding duplicates to the old
        // lists.
        listMap = new LinkedHashMap<>();
        // Written on the io thread while a search may read it on the main thread.
        allProjects = new CopyOnWriteArrayList<>();
        listMap.put(ALL_CATEGORIES_LABEL, allProjects);

        disposableObserver = getProjects()
                .observeOn(mainScheduler)
                .subscribeWith(new DisposableObserver<Map<String, List<GeneralSingleProject>>>() {
                    // Every item is the same shared listMap, already updated by getListMap, so
                    // nothing needs to happen for each project.
                    @Override
                    public void onNext(Map<String, List<GeneralSingleProject>> stringListMap) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The load ends as on completion, with the projects loaded before the error.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoadingScreen();
                        // Puts the key again, which keeps its first position, then hands the whole
                        // map, including the all-categories list, to the view.
                        listMap.put(ALL_CATEGORIES_LABEL, allProjects);
                        view.loadProjects(listMap);
                    }
                });
    }

    /**
     * The chain runs on io threads. It parses the URL list, emits each URL, strips the site prefix
     * to get the project name, then fetches, parses and converts each project and files it into
     * listMap. concatMap allows only one project request at a time and keeps the order of the URL
     * list. An error in any step ends the whole stream.
     */
    private Observable<Map<String, List<GeneralSingleProject>>> getProjects() {
        return projectService.getProjectUrls()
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
                    Type listType = new TypeToken<List<ProjectUrl>>() {

                    }.getType();

                    // An empty body makes Gson return null, which map does not accept, so the
                    // stream ends with an error.
                    return (List<ProjectUrl>) gson.fromJson(correctResponse, listType);
                })
                .concatMap(new Function<List<ProjectUrl>, ObservableSource<ProjectUrl>>() {
                    @Override
                    public ObservableSource<ProjectUrl> apply(List<ProjectUrl> projectUrls) throws Exception {
                        return getProjectNamesFromUrls(projectUrls);
                    }
                })
                .map(projectUrl -> projectUrl.getProjectUrl())
                .map(url -> url.replaceAll("https://elvatix.pl/projekt/", ""))
                .concatMap(new Function<String, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(String projectName) throws Exception {
                        // concatMap subscribes to the next project's request only after the
                        // previous one has completed.
                        return projectService.getProject(projectName);
                    }
                })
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
                    Type projectType = new TypeToken<Project>() {

                    }.getType();

                    // Each body is a JSON object whose "project" key holds the details, which
                    // Project exposes through getProject.
                    return (Project) gson.fromJson(correctResponse, projectType);
                })
                .map(new Function<Project, GeneralSingleProject>() {
                    @Override
                    public GeneralSingleProject apply(Project project) throws Exception {
                        GeneralSingleProject generalSingleProject = new GeneralSingleProject();

                        // Every field is read through project.getProject(). A body without a
                        // project object makes the first call throw, which ends the stream with an
                        // error.
                        generalSingleProject.setCity(project.getProject().getLocation());
                        generalSingleProject.setCurrentMoney(project.getProject().getCollected());
                        generalSingleProject.setTargetMoney(project.getProject().getGoal());

                        // Every non-digit is removed before parsing, e.g. "12 days" becomes 12 and
                        // "1.5" becomes 15. Text with no digits counts as 0.
                        String remainingDays = project.getProject().getRemaining().replaceAll("\\D", "");

                        generalSingleProject.setDaysToGo(remainingDays.isEmpty() ? 0 : Integer.parseInt(remainingDays));
                        generalSingleProject.setDescription(project.getProject().getDescription());
                        generalSingleProject.setImageUrl(project.getProject().getThumb());
                        generalSingleProject.setTitle(project.getProject().getTitle());
                        generalSingleProject.setUser(project.getProject().getUser());

                        // Parsed the same digit-only way as the remaining days, e.g. "45%" gives
                        // 45.
                        String progress = project.getProject().getProgress().replaceAll("\\D", "");
                        int parsedProgress = progress.isEmpty() ? 0 : Integer.parseInt(progress);

                        generalSingleProject.setProgress(parsedProgress);
                        generalSingleProject.setCategory(project.getProject().getCategory());

                        // replace matches the prefix literally, e.g. //elvatix.pl/projekt/abc
                        // becomes abc.
                        String url = project.getProject().getUrl().replace("//elvatix.pl/projekt/", "");
                        generalSingleProject.setUrl(url);

                        return generalSingleProject;
                    }
                })
                .map(new Function<GeneralSingleProject, Map<String, List<GeneralSingleProject>>>() {
                    @Override
                    public Map<String, List<GeneralSingleProject>> apply(GeneralSingleProject generalSingleProject) throws Exception {

                        // Each project yields the same mutated listMap rather than a new map.
                        return getListMap(generalSingleProject);
                    }
                });
    }


    private Observable<ProjectUrl> getProjectNamesFromUrls(List<ProjectUrl> urls) {

        return Observable.fromIterable(urls);
    }

    /**
     * Files the project under its category name after LanguageConverter translates it to Polish.
     * The category's list is created the first time that category appears. The project is also
     * appended to allProjects unless contains, which uses equals, finds it there. This runs on an
     * io thread, once per project, in order.
     */
    private Map<String, List<GeneralSingleProject>> getListMap(GeneralSingleProject generalSingleProject) {
        String category = generalSingleProject.getCategory();
        String polishCategory = LanguageConverter.convertCategoriesToPolish(category);

        if (!listMap.containsKey(polishCategory)) {
            listMap.put(polishCategory, new ArrayList<>());
        }
        listMap.get(polishCategory).add(generalSingleProject);
        if (!allProjects.contains(generalSingleProject)) {
            allProjects.add(generalSingleProject);
        }

        return listMap;
    }

    /**
     * Disposing before clearing the view stops later results from being delivered to the view.
     */
    @Override
    public void detachView() {
        disposeLoadingProjects();
        super.detachView();
    }

    private void disposeLoadingProjects() {
        if (!disposableObserver.isDisposed()) {
            disposableObserver.dispose();
        }
    }

    /**
     * Case-insensitive prefix match on titles over allProjects, which may still be filling. Query
     * "ro" matches "Robot" but not "Car robot", and an empty query sends an empty list.
     */
    public void onSearchProject(String query) {
        List<GeneralSingleProject> projects = new ArrayList<>();
        if (!query.isEmpty()) {

            projects = allProjects.stream().filter(generalSingleProject -> {
                String title = generalSingleProject.getTitle().toLowerCase();
                return title.startsWith(query.toLowerCase());
            }).collect(Collectors.toList());
        }
        view.showSearchedProjects(projects);
    }

    /**
     * Stops the running load; because the observer is disposed, onComplete never runs and the view
     * receives no map.
     */
    public void onInternetUnavailable() {
        disposeLoadingProjects();
    }

    /**
     * Disposes any running load and starts a new one with fresh lists. listMap is no longer null
     * at this point, so no loading screen appears.
     */
    public void onInternetConnectionResumed() {
        disposeLoadingProjects();
        loadProjects();
    }
}
