/*
 * Project details screen: it reads the project's name, image URL, days left and title from the
 * launching intent, then waits for the presenter to call onDetailsLoaded. That callback fills four
 * tabs (project, updates, comments, supporters), starts the project video and sets the funding
 * progress figures. The updates and comments fragments report back through their listeners so
 * their tab titles can show counts. A floating button follows the project through
 * FollowingProjectsStorage and hides as the app bar collapses. The presenter is attached between
 * onStart and onStop.
 */
package pl.elvatix.ui.screens;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayerView;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;

import pl.elvatix.R;
import pl.elvatix.api.ProjectComment;
import pl.elvatix.api.ProjectDetails;
import pl.elvatix.api.ProjectRemoteService;
import pl.elvatix.api.ProjectUpdateComment;
import pl.elvatix.models.FollowingProject;
import pl.elvatix.presenters.ProjectDetailsPresenter;
import pl.elvatix.ui.adapters.ViewPagerAdapter;
import pl.elvatix.ui.views.GeneralProjectProgressView;
import pl.elvatix.utils.FollowingProjectsStorage;
import pl.elvatix.utils.YoutubeUrlParser;
import pl.elvatix.views.ProjectDetailsView;

public class ProjectDetailsActivity extends BaseActivity
        implements ProjectDetailsView, ProjectDetailsCommentsFragment.OnCommentsLoadedListener,
        ProjectDetailsUpdatesFragment.OnUpdatesLoadedListener, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.project_details_view_pager)
    ViewPager viewPager;
    @BindView(R.id.project_details_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.youtube_player_view)
    YouTubePlayerView youTubePlayer;
    @BindView(R.id.project_details_general_progress)
    GeneralProjectProgressView progressView;
    @BindView(R.id.project_details_title)
    TextView title;
    @BindView(R.id.addToFollow)
    FloatingActionButton addToFollow;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;

    private ProjectDetailsPresenter presenter;

    /**
     * Raw title from the intent, which may contain HTML markup; it is parsed again in
     * onDetailsLoaded for display.
     */
    private String titleText;

    /**
     * Read once from the intent and reused for both the FollowingProject and the progress view;
     * getInt yields 0 if the extra is missing.
     */
    private int daysToGo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Intent extras are required, so a launch without them throws NullPointerException here;
        // missing string extras come back as null.
        String currentProjectName = Objects.requireNonNull(bundle).getString("CURRENT_PROJECT_NAME");
        String imageUrl = bundle.getString("IMAGE_URL");
        daysToGo = bundle.getInt("DAYS_TO_GO");
        titleText = bundle.getString("TITLE");

        presenter = new ProjectDetailsPresenter(new ProjectRemoteService(networkRemoteConnectionInterceptor),
                AndroidSchedulers.mainThread(), currentProjectName);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Describes this project for FollowingProjectsStorage. The title is stored as plain text
        // with HTML markup stripped, and projectUrl holds the project name from the intent.
        FollowingProject project = new FollowingProject();
        project.setAvatar(imageUrl);
        Spanned spinned = Html.fromHtml(titleText, Html.FROM_HTML_MODE_COMPACT);
        project.setTitle(spinned.toString());
        project.setProjectUrl(currentProjectName);
        project.setDaysToGo(daysToGo);

        changeFollowingButtonCollor(project);

        // The tint is recomputed from storage after each click, so the button reflects whatever
        // state addToFollowings leaves behind.
        addToFollow.setOnClickListener(view -> {
            FollowingProjectsStorage.addToFollowings(project, ProjectDetailsActivity.this);
            changeFollowingButtonCollor(project);
        });

        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void changeFollowingButtonCollor(FollowingProject project) {
        // An accent tint means the project is followed; white means it is not.
        if (FollowingProjectsStorage.isFollowing(project, this)) {
            addToFollow.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorAccent)));
        } else {
            addToFollow.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(android.R.color.white)));
        }
    }

    @Override
    public void onDetailsLoaded(ProjectDetails projectDetails, String currentProjectName) {
        Spanned spanned = Html.fromHtml(titleText, Html.FROM_HTML_MODE_COMPACT);
        title.setText(spanned);

        // Tab order matters: onUpdatesLoaded and onCommentsLoaded relabel tabs 1 and 2, so updates
        // must stay second and comments third. Both start with a count of 0 until their fragments
        // report.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        ProjectDetailsFragment detailsFragment = new ProjectDetailsFragment();
        detailsFragment.setConnectionInterceptor(networkRemoteConnectionInterceptor);
        detailsFragment.setProjectDetails(projectDetails);
        detailsFragment.setCurrentProject(currentProjectName);

        ProjectDetailsCommentsFragment commentsFragment = new ProjectDetailsCommentsFragment();
        commentsFragment.setConnectionInterceptor(networkRemoteConnectionInterceptor);
        commentsFragment.setCurrentProject(currentProjectName);
        commentsFragment.setListener(this);

        ProjectDetailsUpdatesFragment updatesFragment = new ProjectDetailsUpdatesFragment();
        updatesFragment.setConnectionInterceptor(networkRemoteConnectionInterceptor);
        updatesFragment.setCurrentProject(currentProjectName);
        updatesFragment.setOnUpdatesLoadedListener(this);

        ProjectDetailsSupportersFragment supportersFragment = new ProjectDetailsSupportersFragment();
        int supporters = projectDetails.getSupporters();
        supportersFragment.setSupportersCount(supporters);

        adapter.addFrag(detailsFragment, getString(R.string.project_label));
        adapter.addFrag(updatesFragment, getString(R.string.updates_label, 0));
        adapter.addFrag(commentsFragment, getString(R.string.comments_label, 0));
        adapter.addFrag(supportersFragment, getString(R.string.supporters_label, supporters));

        viewPager.setAdapter(adapter);
        // Runs after setAdapter so tabLayout already has one tab per page. A limit equal to the
        // tab count keeps all four fragments alive, so pages are not rebuilt when jumping between
        // distant tabs.
        viewPager.setOffscreenPageLimit(tabLayout.getTabCount());

        playVideo(projectDetails.getVideoUrl());

        // Both amounts arrive as strings and must parse as numbers, or parseDouble throws. For
        // example, collected "1500.75" and goal "3000" display as 1500 and 3000, and the
        // percentage (1500.75 / 3000) * 100 = 50.025 is truncated to 50.
        Double currentMonney = Double.parseDouble(projectDetails.getCollected());
        progressView.setCurrentMoney(currentMonney.intValue());

        Double targetMoney = Double.parseDouble(projectDetails.getGoal());
        progressView.setTargetMoney(targetMoney.intValue());

        progressView.setDaysToGo(daysToGo);

        // Uses the unrounded amounts. A goal of 0 makes the quotient infinite, or NaN when both
        // are 0, which intValue turns into Integer.MAX_VALUE or 0.
        Double collectedPercentage = (currentMonney / targetMoney) * 100.0;
        progressView.setPercentage(collectedPercentage.intValue());
    }

    @Override
    public void onInternetConnectionLost() {
        super.onInternetConnectionLost();
        // super shows the Snackbar, then the presenter is told the connection was lost.
        presenter.onInternetConnectionLost();
    }

    @Override
    public void onInternetConnectionResumed() {
        super.onInternetConnectionResumed();
        presenter.onInternetConnectionResumed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        presenter.detachView();
        super.onStop();
    }

    private void playVideo(final String videoUrl) {
        // The video loads only once the player reports ready; YoutubeUrlParser turns the stored
        // URL into what loadVideo takes, starting at 0 seconds.
        youTubePlayer.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady() {
                initializedYouTubePlayer.loadVideo(new YoutubeUrlParser().parse(videoUrl), 0);
            }
        }), true);
    }

    @Override
    public void onDestroy() {
        // The player is released before the activity itself is torn down.
        youTubePlayer.release();
        super.onDestroy();
    }

    @Override
    public void onCommentsLoaded(List<ProjectComment> projectComments) {
        // Index 2 is the comments tab added in onDetailsLoaded; requireNonNull throws if that tab
        // does not exist yet.
        Objects.requireNonNull(tabLayout.getTabAt(2)).setText(getString(R.string.comments_label, projectComments.size()));
    }

    @Override
    public void onUpdatesLoaded(List<ProjectUpdateComment> projectUpdateComments) {
        Objects.requireNonNull(tabLayout.getTabAt(1)).setText(getString(R.string.updates_label, projectUpdateComments.size()));
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int abs = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // The follow button hides once the bar is within 20 pixels of fully collapsed: with range
        // 200, an offset of -185 hides it and -150 shows it.
        if (abs >= totalScrollRange - 20) {
            addToFollow.hide();
        } else {
            addToFollow.show();
        }
    }
}
