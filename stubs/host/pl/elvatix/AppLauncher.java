/*
 * The app's start in its host, where Robolectric stands for the phone (run by run-app.sh): builds
 * MainScreenActivity through its lifecycle against the API that elvatix.api.url names, runs the
 * main looper until the projects have loaded, and prints the tabs and each card's texts.
 */
package pl.elvatix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elvatix.ui.screens.MainScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private static final int[] CARD_TEXTS = {R.id.general_project_title, R.id.general_project_username,
            R.id.general_project_city, R.id.progress_text_top, R.id.progress_text_bottom};

    @Test
    public void run() throws InterruptedException {
        MainScreenActivity activity = Robolectric.buildActivity(MainScreenActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        long end = System.currentTimeMillis() + 60_000;
        while (pager.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("the projects did not load");
        }
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            pager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + tabs.getTabAt(tab).getText());
            RecyclerView cards = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView()
                    .findViewById(R.id.all_projects_recycler_view);
            for (int card = 0; card < cards.getAdapter().getItemCount(); card++) {
                cards.scrollToPosition(card);
                shadowOf(Looper.getMainLooper()).idle();
                View item = cards.findViewHolderForAdapterPosition(card).itemView;
                StringBuilder line = new StringBuilder("  *");
                for (int id : CARD_TEXTS) {
                    appendTexts(item, id, line);
                }
                System.out.println(line);
            }
        }
    }

    /**
     * Appends the text of every TextView with this id under the view, in layout order.
     */
    private static void appendTexts(View view, int id, StringBuilder line) {
        if (view.getId() == id) {
            line.append(" | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                appendTexts(((ViewGroup) view).getChildAt(i), id, line);
            }
        }
    }
}
