/*
 * Robolectric UI tests of the main screen, fed the project data served after ApiStandIn.start.
 * setUp builds the activity and waits until the pager has an adapter, which marks the end of the
 * asynchronous load. The tests then check the category tabs and project cards, the search box and
 * its results fragment, and the submit button's link and hiding rule.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elvatix.ui.screens.MainScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private MainScreenActivity activity;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        pager = activity.findViewById(R.id.view_pager);
        // The load finishes asynchronously, so idleUntil keeps idling until the adapter appears.
        ApiStandIn.idleUntil(() -> pager.getAdapter() != null);
    }

    @Test
    public void browseShowsOneTabPerCategoryWithProjectCards() {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // One tab for all projects plus one for each category in the data, giving 3 here.
        assertEquals(3, tabs.getTabCount());
        assertEquals("WSZYSTKIE", tabs.getTabAt(0).getText());
        assertEquals("Gry", tabs.getTabAt(1).getText());
        assertEquals("Społecznośc", tabs.getTabAt(2).getText());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());

        RecyclerView cards = cardsOf(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0));
        assertEquals(3, cards.getAdapter().getItemCount());
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Gra planszowa \"Smoki\"", text(card, R.id.general_project_title));
        assertEquals("Piotr Zieliński", text(card, R.id.general_project_username));
        assertEquals("Gdańsk", text(card, R.id.general_project_city));
        View days = card.findViewById(R.id.general_project_progress_days);
        // Each progress sub-view holds a top and a bottom text. For days the top text is "21 dni".
        // For money the bottom text is "z 8000 PLN".
        assertEquals("21 dni", text(days, R.id.progress_text_top));
        View money = card.findViewById(R.id.general_project_progress_currency);
        assertEquals("z 8000 PLN", text(money, R.id.progress_text_bottom));
    }

    @Test
    public void searchShowsTitlesStartingWithTheTextAndClosingRestoresTheTabs() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Triggers the toolbar's search item as a tap would. performIdentifierAction returns true
        // only if the item was handled.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_search, 0));
        MaterialSearchView searchView = activity.findViewById(R.id.search_view);
        // The query field is taken as the search view's first child.
        EditText query = (EditText) searchView.getChildAt(0);

        // "KOSM" matches one title despite the case difference, and the results replace the hidden
        // tabs. "przygoda" occurs inside a title but not at its start, so it matches nothing. An
        // empty query shows no results rather than all of them.
        query.setText("KOSM");
        assertEquals(1, searchResults().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tab_layout).getVisibility());
        query.setText("przygoda");
        assertEquals(0, searchResults().getItemCount());
        query.setText("");
        assertEquals(0, searchResults().getItemCount());

        activity.onBackPressed();
        // Back closes the search. The idle lets the fragment removal and visibility changes
        // complete before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(searchView.isSearchOpen());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_layout).getVisibility());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(MainScreenActivity.SEARCH_FRAGMENT));
    }

    @Test
    public void submitButtonOpensTheSubmitLinkAndHidesNearCollapse() {
        View submit = activity.findViewById(R.id.submit_project);
        submit.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.submit_project_link), intent.getDataString());

        AppBarLayout appBar = activity.findViewById(R.id.app_bar_Layout);
        int range = appBar.getTotalScrollRange();
        assertTrue(range > 20);
        // The button hides when 20 px or less of scroll range remains. For example, with a range
        // of 200, an offset of -179 leaves 21 and the button is visible, while -180 leaves 20 and
        // it becomes invisible.
        activity.onOffsetChanged(appBar, -(range - 21));
        assertEquals(View.VISIBLE, submit.getVisibility());
        activity.onOffsetChanged(appBar, -(range - 20));
        assertEquals(View.INVISIBLE, submit.getVisibility());
    }

    private RecyclerView.Adapter searchResults() {
        // Idling first lets the fragment transaction started by the text change commit, so the
        // results fragment can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment results = activity.getSupportFragmentManager().findFragmentByTag(MainScreenActivity.SEARCH_FRAGMENT);
        return cardsOf(results).getAdapter();
    }

    private static RecyclerView cardsOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.all_projects_recycler_view);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
