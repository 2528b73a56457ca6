/*
 * Binds ProjectDetailsActivity's view fields to views from its layout, and clears them again. The
 * one-argument constructor uses the activity window's decor view as the search root and delegates
 * to the two-argument one. That constructor looks up each id and assigns the cast view to the
 * matching field. unbind nulls the same fields and can succeed only once.
 */
package pl.elvatix.ui.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;

import pl.elvatix.R;
import pl.elvatix.ui.views.GeneralProjectProgressView;

public class ProjectDetailsActivity_ViewBinding implements Unbinder {
  private ProjectDetailsActivity target;

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target) {
    // The decor view is the window's root, so every view placed by setContentView can be found
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailsActivity_ViewBinding(ProjectDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.project_details_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.project_details_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.youTubePlayer = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youTubePlayer'", YouTubePlayerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.project_details_general_progress, "field 'progressView'", GeneralProjectProgressView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.project_details_title, "field 'title'", TextView.class);
    target.addToFollow = Utils.findRequiredViewAsType(source, R.id.addToFollow, "field 'addToFollow'", FloatingActionButton.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailsActivity target = this.target;
    // A second unbind call finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.youTubePlayer = null;
    target.progressView = null;
    target.title = null;
    target.addToFollow = null;
    // After this the activity holds no references to the bound views.
    target.appBarLayout = null;
  }
}
