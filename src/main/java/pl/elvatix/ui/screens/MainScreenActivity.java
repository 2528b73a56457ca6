/*
 * Main screen showing projects grouped by category in swipeable tabs, with a search overlay, a
 * loading animation and a submit button. The presenter is built in onCreate over the interceptor
 * that BaseActivity creates, attached in onStart and detached in onStop, and it calls back
 * loadProjects, showSearchedProjects and the loading methods. Opening search hides the tabs, pager
 * and button and stops app bar offset tracking. Closing search restores them unless loading is
 * still showing, and removes the search results fragment. While offset tracking is on, the submit
 * button hides as the app bar nears full collapse.
 */
package pl.elvatix.ui.screens;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import pl.elvatix.R;
import pl.elvatix.api.ProjectRemoteService;
import pl.elvatix.models.GeneralSingleProject;
import pl.elvatix.presenters.MainScreenPresenter;
import pl.elvatix.ui.adapters.ViewPagerAdapter;
import pl.elvatix.views.MainScreenView;

public class MainScreenActivity extends BaseActivity
        implements Toolbar.OnMenuItemClickListener, MainScreenView, AppBarLayout.OnOffsetChangedListener {

    /**
     * Fragment tag shared by showSearchedProjects, which adds results under it, and
     * onSearchViewClosed, which finds and removes them by it.
     */
    public static final String SEARCH_FRAGMENT = "SEARCH_FRAGMENT";

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.submit_project)
    MaterialButton submitProject;
    @BindView(R.id.loading_progress)
    ImageView loadingProgress;
    @BindView(R.id.loading_view)
    View loadingView;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.app_bar_Layout)
    AppBarLayout appBarLayout;

    private MainScreenPresenter presenter;
    /**
     * Set by showLoadingScreen and cancelled by hideLoadingScreen, so hideLoadingScreen expects an
     * earlier showLoadingScreen call.
     */
    private ObjectAnimator loadingAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        toolbar.setLogo(R.drawable.elvatix_white);
        toolbar.setOnMenuItemClickListener(this);

        // Needs networkRemoteConnectionInterceptor, which super.onCreate has just created; results
        // are delivered on the Android main thread.
        presenter = new MainScreenPresenter(new ProjectRemoteService(networkRemoteConnectionInterceptor),
                AndroidSchedulers.mainThread());

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        searchView.setCursorDrawable(R.drawable.custom_cursos);
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change is forwarded to the presenter as it is typed, not only on
                // submit; returning false leaves default handling to the search view.
                presenter.onSearchProject(newText);
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // Offset tracking is dropped here, otherwise scrolling could make submitProject
                // visible again over the search results.
                appBarLayout.removeOnOffsetChangedListener(MainScreenActivity.this);
                tabLayout.setVisibility(View.GONE);
                viewPager.setVisibility(View.GONE);
                submitProject.setVisibility(View.GONE);
            }

            @Override
            public void onSearchViewClosed() {
                viewPager.setVisibility(View.VISIBLE);
                // While loading, the tabs and the button stay hidden until hideLoadingScreen.
                if (loadingView.getVisibility() != View.VISIBLE) {
                    appBarLayout.addOnOffsetChangedListener(MainScreenActivity.this);
                    tabLayout.setVisibility(View.VISIBLE);
                    submitProject.setVisibility(View.VISIBLE);
                }

                // Search results live in their own fragment; closing search removes it so the next
                // search starts from an empty container.
                Fragment fragmentToBeRemoved = getSupportFragmentManager().
                        findFragmentByTag(SEARCH_FRAGMENT);
                if (fragmentToBeRemoved != null)
                    getSupportFragmentManager().beginTransaction()
                            .remove(fragmentToBeRemoved).commit();
            }
        });

        submitProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.submit_project_link)));
                startActivity(browserIntent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, and only leaves the screen when no search is shown.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onInternetConnectionResumed() {
        super.onInternetConnectionResumed();
        // super shows the Snackbar, then the presenter is told the connection is back.
        presenter.onInternetConnectionResumed();
    }

    @Override
    public void onInternetUnavailable() {
        super.onInternetUnavailable();
        presenter.onInternetUnavailable();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with detachView in onStop, so this view is attached to the presenter only between
        // onStart and onStop.
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    @Override
    public void loadProjects(Map<String, List<GeneralSingleProject>> stringListMap) {

        // A fresh adapter is built on every call, with one ProjectsFragment per category key and
        // the key passed to addFrag as the tab title. Tab order follows the map's keySet iteration
        // order, so a map with keys "Tech" and "Art" yields two tabs in whatever order the map
        // iterates them.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Set<String> strings = stringListMap.keySet();

        for (String category : strings) {
            ProjectsFragment fragment = new ProjectsFragment();
            List<GeneralSingleProject> projectsList = stringListMap.get(category);
            fragment.setProjectsList(projectsList);

            adapter.addFrag(fragment, category);
        }

        // Because tabLayout was set up with this pager in onCreate, setting a new adapter also
        // refreshes the tabs.
        viewPager.setAdapter(adapter);
    }

    @Override
    public void showSearchedProjects(List<GeneralSingleProject> projects) {

        ProjectsFragment fragment = new ProjectsFragment();
        fragment.setProjectsList(projects);

        // replace keeps at most one results fragment in search_container, swapping it for each new
        // result list.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.search_container, fragment, SEARCH_FRAGMENT).commit();
    }

    @Override
    public void showLoadingScreen() {
        loadingProgress.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        // The button and tabs stay hidden while loading; onSearchViewClosed checks loadingView so
        // it does not bring them back early.
        submitProject.setVisibility(View.GONE);
        tabLayout.setVisibility(View.INVISIBLE);
        // Flips the loading image around its X axis from 0 to 360 degrees in 1000 ms, then back,
        // repeating until hideLoadingScreen cancels it.
        ObjectAnimator animation = ObjectAnimator.ofFloat(loadingProgress, "rotationX", 0.0F, 360.0F);
        animation.setDuration(1000);
        animation.setRepeatCount(ObjectAnimator.INFINITE);
        animation.setRepeatMode(ObjectAnimator.REVERSE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();
        loadingAnimation = animation;
    }

    @Override
    public void hideLoadingScreen() {
        // Cancelling stops the infinite repeat. The offset listener is added here once loading
        // ends, so the button cannot reappear from scrolling before then.
        loadingAnimation.cancel();
        loadingProgress.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        submitProject.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);

        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_search:
                // Search opens through the MaterialSearchView bound to this item in
                // onCreateOptionsMenu, so nothing more is done here.
                return true;
            case R.id.default_avatar:
                Intent profileIntent;
                // Logged-in users go to their profile, others to the login screen.
                if (isLoggedIn()) {
                    profileIntent = new Intent(this, ProfileActivity.class);
                } else {
                    profileIntent = new Intent(this, LoginActivity.class);
                }
                startActivity(profileIntent);
                return true;
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    /**
     * True only for a current Facebook access token that has not expired; no token counts as
     * logged out.
     */
    public boolean isLoggedIn() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        return accessToken != null && !accessToken.isExpired();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
        // With totalScrollRange 200, an offset of -185 gives 185 >= 180, so the button goes
        // INVISIBLE; an offset of -150 gives 150 < 180, so it shows.
        int abs = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        if (abs >= totalScrollRange - 20) {
            submitProject.setVisibility(View.INVISIBLE);
        } else {
            submitProject.setVisibility(View.VISIBLE);
        }
    }
}
