/*
 * Connects GeneralProjectProgressView's four annotated fields to its child views by id and
 * releases them on unbind. The one-argument constructor uses the view as both target and search
 * root, which lets a view bind its own children.
 */
package pl.elvatix.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class GeneralProjectProgressView_ViewBinding implements Unbinder {

    private GeneralProjectProgressView target;

    @UiThread
    public GeneralProjectProgressView_ViewBinding(GeneralProjectProgressView target) {
        this(target, target);
    }

    @UiThread
    public GeneralProjectProgressView_ViewBinding(GeneralProjectProgressView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or if the view found has another
        // type, so the inflated layout must contain all four.
        target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.general_project_progress_currency, "field 'currencyTextView'", ProgressTextView.class);
        target.daysTextView = Utils.findRequiredViewAsType(source, R.id.general_project_progress_days, "field 'daysTextView'", ProgressTextView.class);
        target.percentageTextView = Utils.findRequiredViewAsType(source, R.id.general_project_progress_percentage, "field 'percentageTextView'", ProgressTextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.general_project_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GeneralProjectProgressView target = this.target;
        // Unbinding twice is rejected because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.currencyTextView = null;
        target.daysTextView = null;
        target.percentageTextView = null;
        target.progressBar = null;
    }
}
