/*
 * Binds ProjectDetailsCommentsFragment's allComments RecyclerView from the given source view, and
 * clears it on unbind, which throws if called twice.
 */
package pl.elvatix.ui.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.elvatix.R;

public class ProjectDetailsCommentsFragment_ViewBinding implements Unbinder {
  private ProjectDetailsCommentsFragment target;

  @UiThread
  public ProjectDetailsCommentsFragment_ViewBinding(ProjectDetailsCommentsFragment target,
      View source) {
    this.target = target;

    // source must contain a RecyclerView with id all_comments, otherwise the lookup throws and
    // names the field.
    target.allComments = Utils.findRequiredViewAsType(source, R.id.all_comments, "field 'allComments'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsCommentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.allComments = null;
  }
}
