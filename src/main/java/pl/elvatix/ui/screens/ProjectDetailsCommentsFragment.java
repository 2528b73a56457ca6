/*
 * Inflates a list for the project's comments and builds a ProjectCommentsPresenter from the
 * injected connection interceptor and project name. The presenter holds the fragment as its view
 * only between onStart and onStop. When comments arrive, they replace the list's adapter and are
 * passed on to the listener.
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
import pl.elvatix.api.ProjectComment;
import pl.elvatix.api.ProjectRemoteService;
import pl.elvatix.presenters.ProjectCommentsPresenter;
import pl.elvatix.ui.adapters.ProjectCommentsAdapter;
import pl.elvatix.utils.NetworkConnectionInterceptor;
import pl.elvatix.views.ProjectCommentsView;

/**
 * The comments tab. Reports the loaded comments to its listener, which shows their count.
 */
public class ProjectDetailsCommentsFragment extends Fragment implements ProjectCommentsView {

    @BindView(R.id.all_comments)
    RecyclerView allComments;

    private NetworkConnectionInterceptor connectionInterceptor;
    private String currentProject;
    private OnCommentsLoadedListener listener;
    private ProjectCommentsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.project_comments_fragment, container, false);
        ButterKnife.bind(this, view);
        allComments.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // The presenter is built from connectionInterceptor and currentProject as they are at this
        // moment. setConnectionInterceptor and setCurrentProject must therefore be called before
        // the view is created; later calls do not reach it.
        presenter = new ProjectCommentsPresenter(new ProjectRemoteService(connectionInterceptor),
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
        // Detaching comes before super.onStop, mirroring onStart, where attaching follows
        // super.onStart.
        presenter.detachView();
        super.onStop();
    }

    public void setConnectionInterceptor(NetworkConnectionInterceptor connectionInterceptor) {
        this.connectionInterceptor = connectionInterceptor;
    }

    public void setCurrentProject(String currentProject) {
        this.currentProject = currentProject;
    }

    public void setListener(OnCommentsLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadedComments(List<ProjectComment> newComments) {
        // Each load makes a new adapter, so the list shows exactly the latest comments instead of
        // adding to the old ones.
        allComments.setAdapter(new ProjectCommentsAdapter(newComments));
        // listener is never given a default. setListener must be called before comments are
        // loaded, or this line throws a NullPointerException.
        listener.onCommentsLoaded(newComments);
    }

    public interface OnCommentsLoadedListener {
        void onCommentsLoaded(List<ProjectComment> projectComments);
    }
}
