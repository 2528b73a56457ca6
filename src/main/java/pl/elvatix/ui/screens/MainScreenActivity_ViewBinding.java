/*
 * Looks up the main screen's views by id in the source view and assigns them to nine fields of
 * MainScreenActivity: pager, tabs, search view, toolbar, submit button, loading image, loading
 * view, loading text and app bar. unbind clears the target and then each field, so the activity no
 * longer refers to those views.
 */
package pl.elvatix.ui.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miguelcatalan.materialsearchview.MaterialSearchView;

import pl.elvatix.R;

public class MainScreenActivity_ViewBinding implements Unbinder {
  private MainScreenActivity target;

  @UiThread
  public MainScreenActivity_ViewBinding(MainScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainScreenActivity_ViewBinding(MainScreenActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another type, fails here with a message
    // naming the field, so layout mismatches show up at bind time rather than as null fields
    // later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", MaterialSearchView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.submitProject = Utils.findRequiredViewAsType(source, R.id.submit_project, "field 'submitProject'", MaterialButton.class);
    target.loadingProgress = Utils.findRequiredViewAsType(source, R.id.loading_progress, "field 'loadingProgress'", ImageView.class);
    // loadingView comes through findRequiredView, which returns a plain View without the type cast
    // the other lookups add.
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingText'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_Layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainScreenActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.searchView = null;
    target.toolbar = null;
    target.submitProject = null;
    target.loadingProgress = null;
    target.loadingView = null;
    target.loadingText = null;
    target.appBarLayout = null;
  }
}
