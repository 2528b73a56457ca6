/*
 * Binds an update row's title, timestamp, HTML description and nested comment list by resource id,
 * and sets them to null again on unbind.
 */
package pl.elvatix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class ProjectUpdatesAdapter$ProjectUpdateCommentViewHolder_ViewBinding implements Unbinder {
  private ProjectUpdatesAdapter.ProjectUpdateCommentViewHolder target;

  @UiThread
  public ProjectUpdatesAdapter$ProjectUpdateCommentViewHolder_ViewBinding(
      ProjectUpdatesAdapter.ProjectUpdateCommentViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.project_update_title, "field 'title'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.project_update_timestamp, "field 'timestamp'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.project_update_description, "field 'description'", WebView.class);
    // The nested RecyclerView is only looked up here. Its layout manager and adapter are set by
    // the holder and by ProjectUpdatesAdapter.
    target.allComments = Utils.findRequiredViewAsType(source, R.id.project_update_all_comments, "field 'allComments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectUpdatesAdapter.ProjectUpdateCommentViewHolder target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.timestamp = null;
    target.description = null;
    target.allComments = null;
  }
}
