/*
 * Looks up the six project-card views by id in an inflated row and stores them in a
 * ProjectViewHolder's fields, then nulls them all on unbind. The holder's constructor creates this
 * class through ButterKnife.bind, so a card layout missing any of these ids, or holding a view of
 * a different type, fails while the holder is being built.
 */
package pl.elvatix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;
import pl.elvatix.ui.views.GeneralProjectProgressView;

public class ProjectAdapter$ProjectViewHolder_ViewBinding implements Unbinder {
  private ProjectAdapter.ProjectViewHolder target;

  @UiThread
  public ProjectAdapter$ProjectViewHolder_ViewBinding(ProjectAdapter.ProjectViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view's class does not match the requested
    // type, naming the quoted field in the error.
    target.image = Utils.findRequiredViewAsType(source, R.id.general_project_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.general_project_title, "field 'title'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.general_project_username, "field 'username'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.general_project_city, "field 'city'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.general_project_description, "field 'description'", TextView.class);
    // The progress view must be a GeneralProjectProgressView, not just any View, or the type check
    // fails here.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.general_project_progress_view, "field 'progressView'", GeneralProjectProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectAdapter.ProjectViewHolder target = this.target;
    // The target is cleared before the fields, so unbinding twice throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All six fields are nulled so the holder no longer holds on to the row's views.
    target.image = null;
    target.title = null;
    target.username = null;
    target.city = null;
    target.description = null;
    target.progressView = null;
  }
}
