/*
 * Fills the five view fields of a reward-row holder (title, two quantity labels, HTML description
 * and support button) by resource id, and sets them to null again on unbind.
 */
package pl.elvatix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class ProjectRewardsAdapter$ProjectRewardsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Set to null by unbind, so a second unbind call can be
   * detected.
   */
  private ProjectRewardsAdapter.ProjectRewardsViewHolder target;

  @UiThread
  public ProjectRewardsAdapter$ProjectRewardsViewHolder_ViewBinding(ProjectRewardsAdapter.ProjectRewardsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the row has no view with that id or the view
    // is of a different type. The reward row layout and the holder fields must stay in step.
    target.rewardTitle = Utils.findRequiredViewAsType(source, R.id.reward_title, "field 'rewardTitle'", TextView.class);
    target.peopleBakedQuantity = Utils.findRequiredViewAsType(source, R.id.people_baked_quantity, "field 'peopleBakedQuantity'", TextView.class);
    target.rewardsAvailableQuantity = Utils.findRequiredViewAsType(source, R.id.rewards_available_quantity, "field 'rewardsAvailableQuantity'", TextView.class);
    target.rewardDescription = Utils.findRequiredViewAsType(source, R.id.reward_description, "field 'rewardDescription'", WebView.class);
    target.bakeNowButton = Utils.findRequiredViewAsType(source, R.id.bake_now_button, "field 'bakeNowButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectRewardsAdapter.ProjectRewardsViewHolder target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rewardTitle = null;
    target.peopleBakedQuantity = null;
    target.rewardsAvailableQuantity = null;
    target.rewardDescription = null;
    target.bakeNowButton = null;
  }
}
