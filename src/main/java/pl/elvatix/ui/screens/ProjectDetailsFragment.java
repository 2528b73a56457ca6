/*
 * Shows the project tab: a WebView with the project description and a ProjectRewardsView with the
 * reward tiers. A ProjectDetailsFragmentPresenter is built from the injected interceptor and
 * project name and attached only between onStart and onStop. setupDescription and onRewardsLoaded
 * are the ProjectDetailsFragmentView callbacks through which this fragment is filled.
 */
package pl.elvatix.ui.screens;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.api.ProjectDetails;
import pl.elvatix.api.ProjectRemoteService;
import pl.elvatix.api.ProjectReward;
import pl.elvatix.presenters.ProjectDetailsFragmentPresenter;
import pl.elvatix.ui.views.ProjectRewardsView;
import pl.elvatix.utils.LanguageConverter;
import pl.elvatix.utils.NetworkConnectionInterceptor;
import pl.elvatix.views.ProjectDetailsFragmentView;

/**
 * The project tab: the description from the loaded details and the reward tiers.
 */
public class ProjectDetailsFragment extends Fragment implements ProjectDetailsFragmentView {

    @BindView(R.id.project_rewards_view)
    ProjectRewardsView rewardsView;
    @BindView(R.id.project_details_description)
    WebView description;

    private NetworkConnectionInterceptor connectionInterceptor;
    private ProjectDetails projectDetails;
    private String currentProject;
    private ProjectDetailsFragmentPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_details_fragment, container, false);
        ButterKnife.bind(this, view);
        // connectionInterceptor and currentProject are read once here, so their setters must run
        // before the view is created.
        presenter = new ProjectDetailsFragmentPresenter(new ProjectRemoteService(connectionInterceptor),
                AndroidSchedulers.mainThread(), currentProject);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    public void setConnectionInterceptor(NetworkConnectionInterceptor connectionInterceptor) {
        this.connectionInterceptor = connectionInterceptor;
    }

    public void setProjectDetails(ProjectDetails projectDetails) {
        this.projectDetails = projectDetails;
    }

    public void setCurrentProject(String currentProject) {
        this.currentProject = currentProject;
    }

    @Override
    public void setupDescription() {
        String content = LanguageConverter.convertToProperPolish(projectDetails.getDescription())
                .replaceAll("\"//www.youtube", "\"https://www.youtube")
                .replaceAll("src=\"//", "src=\"https://");
        String html = "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />" +
                "<div class=\"project-content\">\n  <div class=\"project-main-content\">" + content + "</div></div>";
        description.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "charset=utf-8, UTF-8", null);
    }

    @Override
    public void onRewardsLoaded(List<ProjectReward> rewards) {
        rewardsView.loadRewards(rewards);
    }
}
