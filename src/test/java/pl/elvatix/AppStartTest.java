package pl.elvatix;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.elvatix.ui.screens.MainScreenActivity;
import pl.elvatix.ui.screens.ProjectDetailsActivity;
import pl.elvatix.ui.screens.ProjectsFragment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
    }

    @Test
    public void mainScreenStartsAndLoadsTabs() throws Exception {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        ApiStandIn.idleUntil(() -> pager.getAdapter() != null);
        assertNotNull(pager.getAdapter());
    }

    @Test
    public void detailsScreenStartsWithTheCardsExtras() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra(ProjectsFragment.CURRENT_PROJECT_NAME, "gra-planszowa")
                .putExtra(ProjectsFragment.DAYS_TO_GO, 21)
                .putExtra(ProjectsFragment.PROJECT_TITLE, "Gra")
                .putExtra(ProjectsFragment.IMAGE_URL, "https://static.elvatix.pl/img/mid/gra-planszowa.jpg");
        ProjectDetailsActivity activity = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.project_details_view_pager);
        ApiStandIn.idleUntil(() -> pager.getAdapter() != null);
    }
}
