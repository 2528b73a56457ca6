/*
 * Checks the labels of a standalone progress view: the percentage reads "N %", and days read "N
 * dni" until the goal is reached. From 100 % the days label switches to "Sukces!" over "cel
 * osiągnięty". The boundary is tested at 99 and 100 with 7 days set, and `top` reads a sub-view's
 * top text.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.elvatix.ui.views.GeneralProjectProgressView;

@RunWith(RobolectricTestRunner.class)
public class ProgressViewTest {

    @Test
    public void daysLabelSwitchesToGoalReachedFromOneHundredPercent() {
        GeneralProjectProgressView below = progress(99);
        assertEquals("99 %", top(below, R.id.general_project_progress_percentage));
        assertEquals("7 dni", top(below, R.id.general_project_progress_days));

        GeneralProjectProgressView reached = progress(100);
        assertEquals("100 %", top(reached, R.id.general_project_progress_percentage));
        assertEquals("Sukces!", top(reached, R.id.general_project_progress_days));
        assertEquals("cel osiągnięty", ((TextView) reached.findViewById(R.id.general_project_progress_days)
                .findViewById(R.id.progress_text_bottom)).getText().toString());
    }

    private static GeneralProjectProgressView progress(int percent) {
        GeneralProjectProgressView view = new GeneralProjectProgressView(RuntimeEnvironment.getApplication());
        view.setDaysToGo(7);
        // Days are set before the percentage, so the switch at 100 % happens after days were
        // already shown.
        view.setPercentage(percent);
        return view;
    }

    private static String top(View progress, int id) {
        return ((TextView) progress.findViewById(id).findViewById(R.id.progress_text_top)).getText().toString();
    }
}
