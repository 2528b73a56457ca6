/*
 * Fills the four view fields of a comment-row holder from the row layout by resource id, and later
 * sets them to null so the holder no longer references those views. The constructor must run
 * before unbind, and unbind can succeed only once.
 */
package pl.elvatix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class ProjectCommentsOfUpdatesAdapter$ProjectCommentsOfUpdatesViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ProjectCommentsOfUpdatesAdapter.ProjectCommentsOfUpdatesViewHolder target;

  @UiThread
  public ProjectCommentsOfUpdatesAdapter$ProjectCommentsOfUpdatesViewHolder_ViewBinding(
      ProjectCommentsOfUpdatesAdapter.ProjectCommentsOfUpdatesViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field name in its message, if the row lacks the
    // id or the view has another type. Layout ids and holder field types must therefore match.
    target.profileAvatar = Utils.findRequiredViewAsType(source, R.id.project_comment_profile_avatar, "field 'profileAvatar'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.project_comment_profile_content, "field 'content'", WebView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.project_comment_profile_name, "field 'profileName'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.project_comment_profile_timestamp, "field 'timestamp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCommentsOfUpdatesAdapter.ProjectCommentsOfUpdatesViewHolder target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileAvatar = null;
    target.content = null;
    target.profileName = null;
    target.timestamp = null;
  }
}
