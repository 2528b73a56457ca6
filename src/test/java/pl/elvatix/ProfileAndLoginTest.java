/*
 * Covers the avatar's route through login to the profile, and the profile's list of followed
 * projects. Each test starts logged out because the current access token is cleared. `follow`
 * opens a details screen with the extras a card tap would send and taps its follow button. The
 * profile then lists those projects from the stored follows and opens the details screen for the
 * row that is tapped.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.facebook.AccessToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.elvatix.ui.screens.LoginActivity;
import pl.elvatix.ui.screens.MainScreenActivity;
import pl.elvatix.ui.screens.ProfileActivity;
import pl.elvatix.ui.screens.ProjectDetailsActivity;
import pl.elvatix.ui.screens.ProjectsFragment;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndLoginTest {

    @Before
    public void loggedOut() throws Exception {
        ApiStandIn.start();
        // With no current access token, the avatar must lead to the login screen.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void avatarOpensLoginUntilLoggedInThenTheProfile() {
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), clickAvatar(main).getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login button's click must start the profile and finish the login screen.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // The same main activity, created while logged out, now opens the profile. The destination
        // is therefore decided at click time.
        assertEquals(ProfileActivity.class.getName(), clickAvatar(main).getComponent().getClassName());
    }

    @Test
    public void profileListsProjectsFollowedOnTheDetailsScreenAndOpensTheTappedOne() throws Exception {
        follow("zielony-ogrod", "Zielony ogród na dachu", 5);
        // The title contains HTML quote entities. The profile row and the details extra must both
        // show real quote marks.
        follow("gra-planszowa", "Gra planszowa &quot;Smoki&quot;", 21);

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        RecyclerView followed = profile.findViewById(R.id.followed_projects);
        // Rows are bound asynchronously, so the test waits until the second one exists. Rows
        // follow the order of following, which puts "gra-planszowa" at position 1.
        ApiStandIn.idleUntil(() -> followed.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, followed.getAdapter().getItemCount());
        RecyclerView.ViewHolder second = followed.findViewHolderForAdapterPosition(1);
        assertEquals("Gra planszowa \"Smoki\"", ((TextView) second.itemView.findViewById(R.id.project_title)).getText().toString());

        second.itemView.performClick();
        Intent details = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("gra-planszowa", details.getStringExtra(ProjectsFragment.CURRENT_PROJECT_NAME));
        // The stored days, decoded title and image URL travel back in the details intent.
        assertEquals(21, details.getIntExtra(ProjectsFragment.DAYS_TO_GO, 0));
        assertEquals("Gra planszowa \"Smoki\"", details.getStringExtra(ProjectsFragment.PROJECT_TITLE));
        assertEquals("https://static.elvatix.pl/img/mid/gra-planszowa.jpg", details.getStringExtra(ProjectsFragment.IMAGE_URL));
    }

    private static Intent clickAvatar(Activity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.default_avatar, 0));
        return shadowOf(main).getNextStartedActivity();
    }

    private static void follow(String project, String title, int daysToGo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra(ProjectsFragment.CURRENT_PROJECT_NAME, project)
                .putExtra(ProjectsFragment.DAYS_TO_GO, daysToGo)
                .putExtra(ProjectsFragment.PROJECT_TITLE, title)
                .putExtra(ProjectsFragment.IMAGE_URL, "https://static.elvatix.pl/img/mid/" + project + ".jpg");
        ProjectDetailsActivity details = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        // Following relies on the stored state persisting after this activity, so the profile
        // created later can read it.
        details.findViewById(R.id.addToFollow).performClick();
    }
}
