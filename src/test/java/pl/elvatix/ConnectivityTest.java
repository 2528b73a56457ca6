/*
 * Drives the main screen and the details screen through loss and return of connectivity. RxJava's
 * io scheduler is replaced by a TestScheduler for each test, so queued requests run only when
 * `runRequests` triggers them. `setOnline` changes the shadowed active network and broadcasts
 * CONNECTIVITY_ACTION. `snackbarText` then finds the snackbar the screen shows in response.
 * Because requests are held back, a test can go offline between scheduling a request and running
 * it. That reproduces failures in the middle of a load.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.elvatix.ui.screens.MainScreenActivity;
import pl.elvatix.ui.screens.ProjectDetailsActivity;
import pl.elvatix.ui.screens.ProjectsFragment;

/**
 * Job 12 on the main and details screens. The io scheduler is a TestScheduler, so each request
 * runs when the test lets it, on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    private final TestScheduler io = new TestScheduler();
    private final Context app = RuntimeEnvironment.getApplication();
    private ConnectivityManager connectivity;
    private NetworkInfo online;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        // Every io scheduler lookup now returns the same TestScheduler. tearDown resets the
        // plugins so that later test classes get the real scheduler back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured only after ApiStandIn.start, while the shadow still reports its default
        // connected network. setOnline(true) restores it.
        online = connectivity.getActiveNetworkInfo();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void mainScreenShowsLostAndResumedAndReloadsOnResume() {
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // Runs the initial load to completion. The adapter saved below lets the test prove that
        // the reload after resuming builds a new one.
        runRequests();
        ViewPager pager = main.findViewById(R.id.view_pager);
        PagerAdapter first = pager.getAdapter();

        setOnline(false);
        assertEquals(main.getString(R.string.no_internet_connection), snackbarText(main));
        setOnline(true);
        assertEquals(main.getString(R.string.internet_resumed), snackbarText(main));
        // Once the connection resumes, the loading view must stay hidden.
        assertEquals(View.GONE, main.findViewById(R.id.loading_view).getVisibility());

        // Runs the reload queued by the resume. It must replace the adapter and rebuild 3 tabs,
        // and the first page must hold 3 projects.
        runRequests();
        assertNotSame(first, pager.getAdapter());
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tab_layout)).getTabCount());
        ProjectsFragment all = (ProjectsFragment) ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals(3, ((RecyclerView) all.getView()
                .findViewById(R.id.all_projects_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void requestWhileOfflineShowsSnackbarAndStopsTheMainScreensLoad() {
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        // Going offline after setup but before the queued requests run makes the first request of
        // the load fail. The pager then never gets an adapter.
        connectivityOff();
        runRequests();
        assertEquals(main.getString(R.string.no_internet_connection), snackbarText(main));
        assertNull(((ViewPager) main.findViewById(R.id.view_pager)).getAdapter());
    }

    @Test
    public void detailsScreenLoadsItsDetailsOnResumeIfTheyHadNotLoaded() {
        // The details screen is opened while offline, so its first load fails and the pager stays
        // empty.
        connectivityOff();
        ProjectDetailsActivity details = openDetails();
        runRequests();
        ViewPager pager = details.findViewById(R.id.project_details_view_pager);
        assertNull(pager.getAdapter());

        // Broadcasting offline and then online produces a loss followed by a resume. The resume
        // must both show a snackbar and start the details load that had failed.
        setOnline(false);
        setOnline(true);
        assertEquals(details.getString(R.string.internet_resumed), snackbarText(details));
        runRequests();
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Kosmiczna przygoda", ((TextView) details.findViewById(R.id.project_details_title)).getText().toString());
    }

    @Test
    public void projectTabShowsTheDescriptionWhenItsRewardsFailOffline() {
        ProjectDetailsActivity details = openDetails();
        runRequests();
        // Requests queued while the first round's results were delivered to the main looper run
        // only after connectivity is off. The test expects the description to survive the failure
        // of the rewards request.
        connectivityOff();
        runRequests();
        ViewPager pager = details.findViewById(R.id.project_details_view_pager);
        WebView description = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.project_details_description);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("journey to Mars"));
    }

    private ProjectDetailsActivity openDetails() {
        Intent intent = new Intent(app, ProjectDetailsActivity.class)
                .putExtra(ProjectsFragment.CURRENT_PROJECT_NAME, "kosmiczna-przygoda")
                .putExtra(ProjectsFragment.PROJECT_TITLE, "Kosmiczna przygoda");
        return Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
    }

    private void connectivityOff() {
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    private void setOnline(boolean isOnline) {
        shadowOf(connectivity).setActiveNetworkInfo(isOnline ? online : null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is handled on the main looper, so the looper must be idled before the
        // screen's reaction can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void runRequests() {
        // triggerActions runs every io action due at the TestScheduler's current time, including
        // actions queued while earlier ones run. Idling the main looper afterwards lets work
        // posted there finish.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The text of the snackbar on screen once the previous one has made way for it.
     */
    private static String snackbarText(Activity activity) {
        // Advancing the main looper clock by one second lets a snackbar that is replacing an
        // earlier one settle on screen before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> texts = new ArrayList<>();
        collectSnackbarTexts(activity.getWindow().getDecorView(), texts);
        assertTrue("no snackbar shown", !texts.isEmpty());
        // The last match in depth-first view order is returned. The assert above fails the test
        // when no snackbar text view exists.
        return texts.get(texts.size() - 1);
    }

    private static void collectSnackbarTexts(View view, List<String> texts) {
        // Matches by the design library's snackbar text id, so any snackbar anywhere under the
        // decor view is collected.
        if (view.getId() == android.support.design.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectSnackbarTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
