/*
 * Connects the avatar and title fields of a follow-list row holder to views found by id in the row
 * layout, and clears them again on unbind. ButterKnife.bind in the holder's constructor creates
 * one instance per holder.
 */
package pl.elvatix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.elvatix.R;

public class FollowsProjectsAdapter$FollowsProjectsViewHolder_ViewBinding implements Unbinder {
  private FollowsProjectsAdapter.FollowsProjectsViewHolder target;

  @UiThread
  public FollowsProjectsAdapter$FollowsProjectsViewHolder_ViewBinding(
      FollowsProjectsAdapter.FollowsProjectsViewHolder target, View source) {
    this.target = target;

    // Throws if no view with this id exists or it has a different type; the quoted field name is
    // used in that error message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.project_avatar, "field 'avatar'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.project_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowsProjectsAdapter.FollowsProjectsViewHolder target = this.target;
    // A second unbind on the same instance throws, because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.title = null;
  }
}
