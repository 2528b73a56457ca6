/*
 * Binds ProjectDetailsFragment's rewards view and description WebView from the given source view,
 * and nulls both on unbind, which can succeed only once.
 */
package pl.elvatix.ui.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;
import pl.elvatix.ui.views.ProjectRewardsView;

public class ProjectDetailsFragment_ViewBinding implements Unbinder {
  private ProjectDetailsFragment target;

  @UiThread
  public ProjectDetailsFragment_ViewBinding(ProjectDetailsFragment target, View source) {
    this.target = target;

    // Both ids must exist in source with the listed types, or the lookup throws and names the
    // field.
    target.rewardsView = Utils.findRequiredViewAsType(source, R.id.project_rewards_view, "field 'rewardsView'", ProjectRewardsView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.project_details_description, "field 'description'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, the binding no longer refers to the fragment, so repeated unbind calls fail at
    // the check above.
    this.target = null;

    target.rewardsView = null;
    target.description = null;
  }
}
