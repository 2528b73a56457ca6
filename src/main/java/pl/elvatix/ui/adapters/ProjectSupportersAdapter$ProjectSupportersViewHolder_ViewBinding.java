/*
 * Binds a supporter row's round avatar and name text into the holder by resource id, and sets them
 * to null again on unbind.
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

public class ProjectSupportersAdapter$ProjectSupportersViewHolder_ViewBinding implements Unbinder {
  private ProjectSupportersAdapter.ProjectSupportersViewHolder target;

  @UiThread
  public ProjectSupportersAdapter$ProjectSupportersViewHolder_ViewBinding(
      ProjectSupportersAdapter.ProjectSupportersViewHolder target, View source) {
    this.target = target;

    // Both lookups throw, naming the field, if the id is missing from the row or the view has the
    // wrong type.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.supporter_avatar, "field 'avatar'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.supporter_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSupportersAdapter.ProjectSupportersViewHolder target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
  }
}
