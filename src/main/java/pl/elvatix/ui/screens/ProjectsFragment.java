/*
 * Shows a single-column list of projects and opens the details screen for the project the user
 * taps. setProjectsList must be called before the view is created, because onCreateView builds the
 * adapter from the stored list only once. The fragment itself is the adapter's click listener, and
 * each click packs the project's fields into an Intent for ProjectDetailsActivity.
 */
package pl.elvatix.ui.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.models.GeneralSingleProject;
import pl.elvatix.ui.adapters.ProjectAdapter;

public class ProjectsFragment extends Fragment implements ProjectAdapter.ProjectClickListener {

    /**
     * Extra keys under which onItemClickListener stores the tapped project's data for the details
     * screen.
     */
    public static final String CURRENT_PROJECT_NAME = "CURRENT_PROJECT_NAME";
    public static final String PROJECT_TITLE = "TITLE";
    public static final String IMAGE_URL = "IMAGE_URL";
    public static final String DAYS_TO_GO = "DAYS_TO_GO";
    /**
     * A grid with one column, so the projects appear as a plain vertical list.
     */
    public static final int COLUMNS_NUMBER = 1;

    @BindView(R.id.all_projects_recycler_view)
    RecyclerView recyclerView;

    private View view;
    private RecyclerView.Adapter adapter;
    private List<GeneralSingleProject> projectsList;

    public ProjectsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.projects_fragment, container, false);
        // Binding must come first, since setRecyclerView reads recyclerView.
        ButterKnife.bind(this, view);

        setRecyclerView();

        return view;
    }

    private void setRecyclerView() {
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), COLUMNS_NUMBER));

        // The adapter receives whatever list setProjectsList stored earlier. A later
        // setProjectsList call only replaces the field and does not reach this adapter.
        adapter = new ProjectAdapter(projectsList, this);
        recyclerView.setAdapter(adapter);
    }

    public void setProjectsList(final List<GeneralSingleProject> projectsList) {
        this.projectsList = projectsList;
    }

    @Override
    public void onItemClickListener(final GeneralSingleProject project) {
        final Bundle bundle = new Bundle();
        bundle.putString(CURRENT_PROJECT_NAME, project.getUrlEndName());
        bundle.putInt(DAYS_TO_GO, project.getDaysToGo());
        bundle.putString(PROJECT_TITLE, project.getTitle());
        bundle.putString(IMAGE_URL, project.getImageUrl());

        final Intent intent = new Intent(getActivity(), ProjectDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
