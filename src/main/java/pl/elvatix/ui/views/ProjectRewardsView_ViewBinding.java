/*
 * Connects ProjectRewardsView's allRewards field to the RecyclerView with id all_rewards and
 * clears it on unbind. The one-argument constructor searches inside the view itself.
 */
package pl.elvatix.ui.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class ProjectRewardsView_ViewBinding implements Unbinder {

    private ProjectRewardsView target;

    @UiThread
    public ProjectRewardsView_ViewBinding(ProjectRewardsView target) {
        this(target, target);
    }

    @UiThread
    public ProjectRewardsView_ViewBinding(ProjectRewardsView target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not a RecyclerView.
        target.allRewards = Utils.findRequiredViewAsType(source, R.id.all_rewards, "field 'allRewards'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProjectRewardsView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.allRewards = null;
    }
}
