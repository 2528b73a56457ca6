/*
 * Shows the supporters as a vertical list whose adapter is created from the count set through
 * setSupportersCount.
 */
package pl.elvatix.ui.screens;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.elvatix.R;
import pl.elvatix.ui.adapters.ProjectSupportersAdapter;

/**
 * The supporters tab: one row per supporter of the project.
 */
public class ProjectDetailsSupportersFragment extends Fragment {

    @BindView(R.id.all_supporters)
    RecyclerView allSupporters;

    private int supportersCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_supporters_fragment, container, false);
        ButterKnife.bind(this, view);
        allSupporters.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The count is read when the view is created, so setSupportersCount must be called first.
        // A later call leaves the list unchanged, and a count never set stays 0.
        allSupporters.setAdapter(new ProjectSupportersAdapter(supportersCount));
        return view;
    }

    public void setSupportersCount(int supportersCount) {
        this.supportersCount = supportersCount;
    }
}
