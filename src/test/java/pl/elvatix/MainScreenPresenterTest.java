/*
 * Runs MainScreenPresenter on plain JUnit, with a hand-written ProjectService that returns JSON
 * bodies built by the test. Both the io scheduler and the presenter's second scheduler are
 * trampolines. attachView therefore returns only after the whole load has reached the view.
 * `addProject` registers one project body under a name. `load` builds the URL list from every
 * registered name, wires up the service, and records what the view receives in `loaded` and
 * `loadingHidden`.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import pl.elvatix.api.ProjectService;
import pl.elvatix.models.GeneralSingleProject;
import pl.elvatix.presenters.MainScreenPresenter;
import pl.elvatix.views.MainScreenView;

/**
 * The rules the main screen's load rests on, through the presenter with the API's bodies given here.
 */
public class MainScreenPresenterTest {

    /**
     * A byte order mark is placed before every body, so each test also checks that the presenter
     * removes it before parsing.
     */
    private static final String BOM = "\uFEFF";

    /**
     * Maps a project name to the body getProject returns for that name.
     */
    private final Map<String, String> projects = new HashMap<>();
    private Map<String, List<GeneralSingleProject>> loaded;
    private boolean loadingHidden;

    @Before
    public void runOnThisThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void bomIsStrippedAndOnlyDigitsOfRemainingAndProgressAreParsed() {
        // "12 dni" yields 12 and "75%" yields 75, because only the digits count. The URL
        // "//elvatix.pl/projekt/a" yields the end name "a".
        addProject("a", "Art", "12 dni", "75%");
        load();
        GeneralSingleProject project = loaded.get("WSZYSTKIE").get(0);
        assertEquals(12, project.getDaysToGo());
        assertEquals(75, project.getProgress());
        assertEquals("a", project.getUrlEndName());
    }

    @Test
    public void projectsAreGroupedByPolishCategoryAfterTheAllGroup() {
        addProject("a", "Art", "1", "1");
        addProject("b", "Knitting", "1", "1");
        addProject("c", "Other", "1", "1");
        load();
        // The all group comes first. "Art" maps to "Sztuka", and both "Knitting" and "Other" map
        // to "Inne". The asserted key order requires the presenter's map to keep categories in the
        // order projects arrive, which is a, b, c because load sorts the names.
        assertEquals(Arrays.asList("WSZYSTKIE", "Sztuka", "Inne"), new ArrayList<>(loaded.keySet()));
        assertEquals(3, loaded.get("WSZYSTKIE").size());
        assertEquals(2, loaded.get("Inne").size());
    }

    @Test
    public void remainingOrProgressWithoutDigitsCountsAsZero() {
        // Values without any digit parse to 0 instead of failing the load.
        addProject("a", "Art", "koniec", "brak");
        load();
        GeneralSingleProject project = loaded.get("WSZYSTKIE").get(0);
        assertEquals(0, project.getDaysToGo());
        assertEquals(0, project.getProgress());
    }

    @Test
    public void aProjectThatFailsToParseEndsTheLoadWithTheProjectsBeforeIt() {
        addProject("a", "Art", "1", "1");
        // A body that is not JSON makes project "b" fail to parse. Only "a" is delivered, "c" is
        // never loaded, and the loading screen is still hidden.
        projects.put("b", "<html>503</html>");
        addProject("c", "Art", "1", "1");
        load();
        assertTrue(loadingHidden);
        assertEquals(1, loaded.get("WSZYSTKIE").size());
    }

    private void addProject(String name, String category, String remaining, String progress) {
        // Each body has a protocol-relative project URL, numeric collected and goal fields, and
        // remaining and progress given as free-text strings.
        projects.put(name, BOM + "{\"project\":{\"title\":\"T\",\"url\":\"//elvatix.pl/projekt/" + name
                + "\",\"thumb\":\"t\",\"category\":\"" + category + "\",\"collected\":1,\"goal\":2,\"remaining\":\""
                + remaining + "\",\"progress\":\"" + progress + "\"}}");
    }

    private void load() {
        // The builder starts with the mark and "[", which is 2 characters. The first entry
        // therefore gets no leading comma, and every later entry gets one.
        StringBuilder urls = new StringBuilder(BOM + "[");
        // Names are sorted so the URL list, and with it the request order, is the same on every
        // run.
        projects.keySet().stream().sorted().forEach(name -> urls.append(urls.length() > 2 ? "," : "")
                .append("{\"project_url\":\"https://elvatix.pl/projekt/").append(name).append("\"}"));
        String urlsBody = urls.append("]").toString();

        // The main screen load needs only the URL list and the single-project call. The other
        // methods throw, so any unexpected call breaks the test.
        ProjectService service = new ProjectService() {
            @Override
            public Observable<ResponseBody> getProjectUrls() {
                return body(urlsBody);
            }

            @Override
            public Observable<ResponseBody> getProject(String projectName) {
                return body(projects.get(projectName));
            }

            @Override
            public Observable<ResponseBody> getProjectDetails(String projectName) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Observable<ResponseBody> getProjectRewards(String projectName) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Observable<ResponseBody> getProjectComments(String projectName) {
                throw new UnsupportedOperationException();
            }

            @Override
            public Observable<ResponseBody> getProjectUpdates(String projectName) {
                throw new UnsupportedOperationException();
            }
        };
        // attachView alone starts the load. The view records only what the tests check.
        new MainScreenPresenter(service, Schedulers.trampoline()).attachView(new MainScreenView() {
            @Override
            public void showLoadingScreen() {
            }

            @Override
            public void hideLoadingScreen() {
                loadingHidden = true;
            }

            @Override
            public void loadProjects(Map<String, List<GeneralSingleProject>> categoryToProjects) {
                loaded = categoryToProjects;
            }

            @Override
            public void showSearchedProjects(List<GeneralSingleProject> srcProjects) {
            }
        });
    }

    private static Observable<ResponseBody> body(String json) {
        // Wraps the JSON in a response body declared as UTF-8 JSON, the same way a Retrofit call
        // would deliver it.
        return Observable.just(ResponseBody.create(MediaType.get("application/json; charset=utf-8"), json));
    }
}
