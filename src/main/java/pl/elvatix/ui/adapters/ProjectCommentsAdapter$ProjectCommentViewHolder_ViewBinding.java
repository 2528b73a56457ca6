/*
 * Binds the avatar, HTML content WebView, author name and timestamp views of a comment row to
 * their ids, and releases them on unbind. ButterKnife.bind in the holder's constructor creates it,
 * so a row layout without one of these ids, or with a different view type under it, fails while
 * the holder is being created.
 */
package pl.elvatix.ui.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.elvatix.R;

public class ProjectCommentsAdapter$ProjectCommentViewHolder_ViewBinding implements Unbinder {
  private ProjectCommentsAdapter.ProjectCommentViewHolder target;

  @UiThread
  public ProjectCommentsAdapter$ProjectCommentViewHolder_ViewBinding(
      ProjectCommentsAdapter.ProjectCommentViewHolder target, View source) {
    this.target = target;

    target.profileAvatar = Utils.findRequiredViewAsType(source, R.id.project_comment_profile_avatar, "field 'profileAvatar'", CircleImageView.class);
    // The content id must resolve to a WebView, since the adapter loads HTML into this field.
    target.content = Utils.findRequiredViewAsType(source, R.id.project_comment_profile_content, "field 'content'", WebView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.project_comment_profile_name, "field 'profileName'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.project_comment_profile_timestamp, "field 'timestamp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCommentsAdapter.ProjectCommentViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all four fields, including the WebView, drops the holder's references to the row's
    // views.
    target.profileAvatar = null;
    target.content = null;
    target.profileName = null;
    target.timestamp = null;
  }
}
