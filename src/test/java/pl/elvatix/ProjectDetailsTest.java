/*
 * Opens the details screen the way a user does. setUp loads the main screen, taps the third
 * project card, keeps the intent that tap started, and builds the details activity from it. `open`
 * waits until the pager exists and the update and comment tab counts are no longer "(0)". Only
 * then do the tests check the header, all four tab pages and the follow button. The follow test
 * calls `open` again with the same intent to check that the follow state outlives the activity.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pl.elvatix.ui.screens.MainScreenActivity;
import pl.elvatix.ui.screens.ProjectDetailsActivity;

/**
 * The details screen opened by a tap on the funded project's card, against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectDetailsTest {

    /**
     * Kept so that open can build a second details activity for the same project.
     */
    private Intent detailsIntent;
    private ProjectDetailsActivity activity;
    private ViewPager pager;

    @Before
    public void openFromTheMainScreen() throws Exception {
        ApiStandIn.start();
        MainScreenActivity main = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        ViewPager mainPager = main.findViewById(R.id.view_pager);
        ApiStandIn.idleUntil(() -> mainPager.getAdapter() != null);
        RecyclerView cards = ((FragmentStatePagerAdapter) mainPager.getAdapter()).getItem(0).getView()
                .findViewById(R.id.all_projects_recycler_view);
        // Scrolling lays out position 2 so its view holder exists to be clicked.
        cards.scrollToPosition(2);
        ApiStandIn.idleUntil(() -> cards.findViewHolderForAdapterPosition(2) != null);
        cards.findViewHolderForAdapterPosition(2).itemView.performClick();
        detailsIntent = shadowOf(main).getNextStartedActivity();
        activity = open().get();
    }

    /**
     * Each call builds a fresh activity and repoints pager at it, so page() always reads the
     * newest screen.
     */
    private ActivityController<ProjectDetailsActivity> open() throws Exception {
        ActivityController<ProjectDetailsActivity> controller =
                Robolectric.buildActivity(ProjectDetailsActivity.class, detailsIntent).setup();
        ViewPager detailsPager = controller.get().findViewById(R.id.project_details_view_pager);
        TabLayout tabs = controller.get().findViewById(R.id.project_details_tab_layout);
        // Tab titles end in "(0)" until their counts load, so the wait covers the updates and
        // comments tabs.
        ApiStandIn.idleUntil(() -> detailsPager.getAdapter() != null
                && !tabs.getTabAt(1).getText().toString().endsWith("(0)")
                && !tabs.getTabAt(2).getText().toString().endsWith("(0)"));
        pager = detailsPager;
        return controller;
    }

    @Test
    public void detailsShowTitleProgressVideoAndTabCounts() {
        // The extra is read by its literal key, and the third card must be "zielony-ogrod".
        assertEquals("zielony-ogrod", detailsIntent.getStringExtra("CURRENT_PROJECT_NAME"));
        assertEquals("Zielony ogród na dachu", text(activity.findViewById(R.id.project_details_title)));
        View progress = activity.findViewById(R.id.project_details_general_progress);
        // 12500 collected against a goal of 10000 gives 125 %. At 100 % or more the days label
        // shows "Sukces!".
        assertEquals("12500 PLN", top(progress, R.id.general_project_progress_currency));
        assertEquals("z 10000 PLN", text(progress.findViewById(R.id.general_project_progress_currency)
                .findViewById(R.id.progress_text_bottom)));
        assertEquals("125 %", top(progress, R.id.general_project_progress_percentage));
        assertEquals("Sukces!", top(progress, R.id.general_project_progress_days));

        View player = activity.findViewById(R.id.youtube_player_view);
        assertEquals("Gr33nR00f01", text(((android.view.ViewGroup) player).getChildAt(0)));

        TabLayout tabs = activity.findViewById(R.id.project_details_tab_layout);
        assertEquals("Projekt", tabs.getTabAt(0).getText());
        assertEquals("Aktualizacje (3)", tabs.getTabAt(1).getText());
        assertEquals("Komentarze (2)", tabs.getTabAt(2).getText());
        assertEquals("Wspierający (14)", tabs.getTabAt(3).getText());
    }

    @Test
    public void projectTabShowsDescriptionAndRewardsWhoseButtonOpensTheRewardsLink() throws Exception {
        View page = page(0);
        WebView description = page.findViewById(R.id.project_details_description);
        // The description loads into the WebView through loadDataWithBaseURL, so the test waits
        // for the shadow to record that call. The HTML must keep its bold markup and the absolute
        // image source.
        ApiStandIn.idleUntil(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(description).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<b>green roof</b>") && html.contains("src=\"https://static.elvatix.pl/img/garden.jpg\""));

        RecyclerView rewards = page.findViewById(R.id.all_rewards);
        // Three rewards. Position 0 is unlimited, 1 is sold out and 2 has 50 left, and its button
        // shows the price "250 PLN".
        ApiStandIn.idleUntil(() -> rewards.getAdapter() != null && rewards.findViewHolderForAdapterPosition(2) != null);
        assertEquals(3, rewards.getAdapter().getItemCount());
        View unlimited = rewards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Wsparcie: 20 PLN", text(unlimited.findViewById(R.id.reward_title)));
        assertEquals("Wsparło: 5", text(unlimited.findViewById(R.id.people_baked_quantity)));
        assertEquals("Dostępne: Nielimitowane", text(unlimited.findViewById(R.id.rewards_available_quantity)));
        assertEquals("Dostępne: Wyczerpane", text(rewards.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.rewards_available_quantity)));
        View counted = rewards.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Dostępne: 50", text(counted.findViewById(R.id.rewards_available_quantity)));
        assertEquals("250 PLN", text(counted.findViewById(R.id.bake_now_button)));

        // The price button opens the rewards link with ACTION_VIEW.
        counted.findViewById(R.id.bake_now_button).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.rewards_link), browser.getDataString());
    }

    @Test
    public void updatesTabShowsEachUpdateWithItsComments() throws Exception {
        RecyclerView updates = page(1).findViewById(R.id.project_update_all_updates);
        ApiStandIn.idleUntil(() -> updates.findViewHolderForAdapterPosition(0) != null);
        assertEquals(3, updates.getAdapter().getItemCount());
        View first = updates.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Campaign started", text(first.findViewById(R.id.project_update_title)));
        assertEquals("2026-10-20 09:00:00", text(first.findViewById(R.id.project_update_timestamp)));
        WebView content = first.findViewById(R.id.project_update_description);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Thank you for the first supporters!"));
        // Update and comment WebViews must run with JavaScript disabled.
        assertFalse(content.getSettings().getJavaScriptEnabled());
        RecyclerView comments = first.findViewById(R.id.project_update_all_comments);
        assertEquals(1, comments.getAdapter().getItemCount());
        // The nested comments list binds its rows asynchronously, hence the second wait.
        ApiStandIn.idleUntil(() -> comments.findViewHolderForAdapterPosition(0) != null);
        View comment = comments.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Marek", text(comment.findViewById(R.id.project_comment_profile_name)));
        assertFalse(((WebView) comment.findViewById(R.id.project_comment_profile_content)).getSettings().getJavaScriptEnabled());
    }

    @Test
    public void commentsTabShowsAuthorDateAndContent() throws Exception {
        RecyclerView comments = page(2).findViewById(R.id.all_comments);
        ApiStandIn.idleUntil(() -> comments.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, comments.getAdapter().getItemCount());
        View second = comments.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Kasia", text(second.findViewById(R.id.project_comment_profile_name)));
        assertEquals("2026-11-05 18:40:12", text(second.findViewById(R.id.project_comment_profile_timestamp)));
        WebView content = second.findViewById(R.id.project_comment_profile_content);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("When will the rewards ship?"));
        assertFalse(content.getSettings().getJavaScriptEnabled());
        // Comment content WebViews also keep plugins off and never allow mixed content.
        assertEquals(WebSettings.PluginState.OFF, content.getSettings().getPluginState());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, content.getSettings().getMixedContentMode());
    }

    @Test
    public void supportersTabHasOneRowPerSupporter() throws Exception {
        RecyclerView supporters = page(3).findViewById(R.id.all_supporters);
        // All 14 supporters are in the adapter at once. Row 10 is scrolled into view before it is
        // read.
        assertEquals(14, supporters.getAdapter().getItemCount());
        supporters.scrollToPosition(10);
        ApiStandIn.idleUntil(() -> supporters.findViewHolderForAdapterPosition(10) != null);
        assertEquals("Alphege Phelan", text(supporters.findViewHolderForAdapterPosition(10).itemView
                .findViewById(R.id.supporter_name)));
    }

    @Test
    public void followButtonTogglesAndItsTintShowsTheStateWhenOpenedAgain() throws Exception {
        int accent = activity.getResources().getColor(R.color.colorAccent);
        FloatingActionButton follow = activity.findViewById(R.id.addToFollow);
        // Opaque white marks a project that is not followed, and the accent color marks one that
        // is.
        assertEquals(0xFFFFFFFF, follow.getBackgroundTintList().getDefaultColor());
        follow.performClick();
        assertEquals(accent, follow.getBackgroundTintList().getDefaultColor());

        // The reopened screen must read the follow state stored by the previous click, and a
        // further click must clear it again.
        FloatingActionButton reopened = open().get().findViewById(R.id.addToFollow);
        assertEquals(accent, reopened.getBackgroundTintList().getDefaultColor());
        reopened.performClick();
        assertEquals(0xFFFFFFFF, reopened.getBackgroundTintList().getDefaultColor());
    }

    private View page(int index) {
        // Selects the page first, then reads the view of the adapter's fragment at that index.
        pager.setCurrentItem(index);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private static String top(View progress, int id) {
        return text(progress.findViewById(id).findViewById(R.id.progress_text_top));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
