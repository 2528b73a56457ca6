/*
 * Shows the followed projects in a vertical list whose adapter receives this activity as both
 * context and click listener. A tapped row opens ProjectDetailsActivity with the project's
 * address, days left, title and avatar as extras. The list is redrawn each time the screen
 * resumes.
 */
package pl.elvatix.ui.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.elvatix.R;
import pl.elvatix.models.FollowingProject;
import pl.elvatix.ui.adapters.FollowsProjectsAdapter;

/**
 * The logged-in user's profile: the followed projects, each opening its details.
 */
public class ProfileActivity extends AppCompatActivity implements FollowsProjectsAdapter.FollowingProjectClickListener {

    @BindView(R.id.followed_projects)
    RecyclerView followedProjects;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        followedProjects.setLayoutManager(new LinearLayoutManager(this));
        // The second argument registers this activity as the FollowingProjectClickListener, whose
        // onClickItemListener handles row taps.
        followedProjects.setAdapter(new FollowsProjectsAdapter(this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The follow list may have changed on a details screen opened from here.
        followedProjects.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClickItemListener(FollowingProject project) {
        Intent intent = new Intent(this, ProjectDetailsActivity.class);
        // The extra keys are ProjectsFragment's constants, so renaming those changes what this
        // screen sends as well.
        intent.putExtra(ProjectsFragment.CURRENT_PROJECT_NAME, project.getProjectUrl());
        intent.putExtra(ProjectsFragment.DAYS_TO_GO, project.getDaysToGo());
        intent.putExtra(ProjectsFragment.PROJECT_TITLE, project.getTitle());
        intent.putExtra(ProjectsFragment.IMAGE_URL, project.getAvatar());
        startActivity(intent);
    }
}
