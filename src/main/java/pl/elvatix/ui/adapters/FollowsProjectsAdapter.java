/*
 * Shows the followed projects held by FollowingProjectsStorage as RecyclerView rows, each with a
 * Picasso-loaded avatar and a title. A click on a row forwards that row's project to the listener.
 * Nothing is cached: getItemCount and every bind read the storage again, so the count and the rows
 * reflect the storage at the moment of each call.
 */
package pl.elvatix.ui.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.models.FollowingProject;
import pl.elvatix.utils.FollowingProjectsStorage;

public class FollowsProjectsAdapter extends RecyclerView.Adapter<FollowsProjectsAdapter.FollowsProjectsViewHolder> {

    private Context context;
    private FollowingProjectClickListener listener;
    /**
     * Last row inflated by onCreateViewHolder; onBindViewHolder uses only its context, which works
     * because a holder is always created before any bind.
     */
    private View view;

    public FollowsProjectsAdapter(Context context, FollowingProjectClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FollowsProjectsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.singe_projects_follow_item, viewGroup, false);
        return new FollowsProjectsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FollowsProjectsViewHolder followsProjectsViewHolder, int i) {
        // Uses the holder's adapter position instead of the i parameter to pick the entry.
        int index = followsProjectsViewHolder.getAdapterPosition();
        // Reads the stored list again on every bind; if storage returns null, getItemCount reports
        // 0, so no bind happens.
        List<FollowingProject> list = FollowingProjectsStorage.getFollowingProjects(view.getContext());
        FollowingProject project = list.get(index);
        String projectImg = project.getAvatar();
        Picasso.with(view.getContext())
                .load(projectImg)
                .into(followsProjectsViewHolder.avatar);
        followsProjectsViewHolder.title.setText(project.getTitle());
        followsProjectsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The project captured at bind time is the one passed on, even if storage has
                // changed since.
                listener.onClickItemListener(project);
            }
        });
    }

    @Override
    public int getItemCount() {
        List<FollowingProject> list = FollowingProjectsStorage.getFollowingProjects(context);
        // A null list from storage is treated as empty.
        return list != null ? list.size() : 0;
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, which needs the row layout to
     * contain both ids.
     */
    class FollowsProjectsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.project_avatar)
        CircleImageView avatar;
        @BindView(R.id.project_title)
        TextView title;

        FollowsProjectsViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(FollowsProjectsViewHolder.this, itemView);
        }
    }

    public interface FollowingProjectClickListener {
        void onClickItemListener(FollowingProject project);
    }
}
