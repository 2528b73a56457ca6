/*
 * Binds ProjectDetailsSupportersFragment's allSupporters field to the R.id.all_supporters
 * RecyclerView inside the inflated view and clears it on unbind.
 */
package pl.elvatix.ui.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class ProjectDetailsSupportersFragment_ViewBinding implements Unbinder {
  private ProjectDetailsSupportersFragment target;

  @UiThread
  public ProjectDetailsSupportersFragment_ViewBinding(ProjectDetailsSupportersFragment target,
      View source) {
    // There is only the two-argument constructor, since a fragment's views live in the view it
    // inflated, not in an activity window.
    this.target = target;

    target.allSupporters = Utils.findRequiredViewAsType(source, R.id.all_supporters, "field 'allSupporters'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsSupportersFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allSupporters = null;
  }
}
