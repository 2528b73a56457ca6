/*
 * Connects ProgressTextView's top and bottom TextView fields to the views with the matching ids
 * and clears them on unbind. The one-argument form searches within the view itself.
 */
package pl.elvatix.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class ProgressTextView_ViewBinding implements Unbinder {

    private ProgressTextView target;

    @UiThread
    public ProgressTextView_ViewBinding(ProgressTextView target) {
        this(target, target);
    }

    @UiThread
    public ProgressTextView_ViewBinding(ProgressTextView target, View source) {
        this.target = target;

        // Throws if either id is missing from source or is not a TextView.
        target.topText = Utils.findRequiredViewAsType(source, R.id.progress_text_top, "field 'topText'", TextView.class);
        target.bottomText = Utils.findRequiredViewAsType(source, R.id.progress_text_bottom, "field 'bottomText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProgressTextView target = this.target;
        // A repeated unbind throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topText = null;
        target.bottomText = null;
    }
}
