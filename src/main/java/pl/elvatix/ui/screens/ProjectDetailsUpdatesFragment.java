/*
 * Lists the project's updates, each with its comments, and forwards them to a listener. A
 * ProjectUpdatesPresenter, built in onCreateView from the injected interceptor and project name,
 * holds this fragment as its view between onStart and onStop. The presenter delivers the loaded
 * updates to onUpdatesLoaded.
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

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.api.ProjectRemoteService;
import pl.elvatix.api.ProjectUpdateComment;
import pl.elvatix.presenters.ProjectUpdatesPresenter;
import pl.elvatix.ui.adapters.ProjectUpdatesAdapter;
import pl.elvatix.utils.NetworkConnectionInterceptor;
import pl.elvatix.views.ProjectUpdatesView;

/**
 * The updates tab. Reports the loaded updates to its listener, which shows their count.
 */
public class ProjectDetailsUpdatesFragment extends Fragment implements ProjectUpdatesView {

    @BindView(R.id.project_update_all_updates)
    RecyclerView allUpdates;

    private NetworkConnectionInterceptor connectionInterceptor;
    private String currentProject;
    private OnUpdatesLoadedListener onUpdatesLoadedListener;
    private ProjectUpdatesPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_updates_fragment, container, false);
        ButterKnife.bind(this, view);
        allUpdates.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The argument order differs from the comments and details presenters: the project name
        // comes before the scheduler. Both values are read once here, so their setters must run
        // before the view is created.
        presenter = new ProjectUpdatesPresenter(new ProjectRemoteService(connectionInterceptor),
                currentProject, AndroidSchedulers.mainThread());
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

    public void setCurrentProject(String currentProject) {
        this.currentProject = currentProject;
    }

    public void setOnUpdatesLoadedListener(OnUpdatesLoadedListener onUpdatesLoadedListener) {
        this.onUpdatesLoadedListener = onUpdatesLoadedListener;
    }

    @Override
    public void onUpdatesLoaded(List<ProjectUpdateComment> projectUpdateComments) {
        // A fresh adapter per load replaces the previous list instead of adding to it.
        allUpdates.setAdapter(new ProjectUpdatesAdapter(projectUpdateComments));
        // onUpdatesLoadedListener has no default. setOnUpdatesLoadedListener must run before
        // updates arrive, or this line throws a NullPointerException.
        onUpdatesLoadedListener.onUpdatesLoaded(projectUpdateComments);
    }

    /**
     * Callback through which the host receives the same list of updates that was just shown.
     */
    public interface OnUpdatesLoadedListener {
        void onUpdatesLoaded(List<ProjectUpdateComment> projectUpdateComments);
    }
}
