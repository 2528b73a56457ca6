/*
 * Binds ProjectDetailsUpdatesFragment's updates list to the RecyclerView found in a given source
 * view, and clears that field again on unbind.
 */
package pl.elvatix.ui.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class ProjectDetailsUpdatesFragment_ViewBinding implements Unbinder {

    private ProjectDetailsUpdatesFragment target;

    @UiThread
    public ProjectDetailsUpdatesFragment_ViewBinding(ProjectDetailsUpdatesFragment target, View source) {
        this.target = target;

        // The lookup throws if the source view has no view with this id or if that view is not a
        // RecyclerView.
        target.allUpdates = Utils.findRequiredViewAsType(source, R.id.project_update_all_updates, "field 'allUpdates'", RecyclerView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        ProjectDetailsUpdatesFragment target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allUpdates = null;
    }
}
