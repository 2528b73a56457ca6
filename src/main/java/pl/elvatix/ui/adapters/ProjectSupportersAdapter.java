/*
 * Shows a fixed number of supporter rows, filling each from a map of names to avatar drawables
 * built by ProjectSupportersGenerator. Rows wrap around the map when there are more rows than
 * entries. The map is rebuilt each time a row view is created, so rows bound after a new row is
 * created read the newer map.
 */
package pl.elvatix.ui.adapters;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import pl.elvatix.R;
import pl.elvatix.utils.MyLinkedMap;
import pl.elvatix.utils.ProjectSupportersGenerator;

public class ProjectSupportersAdapter extends RecyclerView.Adapter<ProjectSupportersAdapter.ProjectSupportersViewHolder> {

    private int supportersCount;
    /**
     * Null until the first onCreateViewHolder, which RecyclerView always runs before binding that
     * holder.
     */
    private MyLinkedMap<String, Drawable> supportersMap;

    public ProjectSupportersAdapter(int supportersCount) {
        this.supportersCount = supportersCount;
    }

    @NonNull
    @Override
    public ProjectSupportersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_project_supporters_item, viewGroup, false);
        // Replaces the previous map each time a holder is created, using the new row's context.
        supportersMap = ProjectSupportersGenerator.generateRandomSupporters(view.getContext(), supportersCount);
        return new ProjectSupportersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectSupportersViewHolder projectSupportersViewHolder, int index) {
        int position = projectSupportersViewHolder.getAdapterPosition();
        // Wraps the position onto the map. With 3 entries, positions 0 to 6 become 0, 1, 2, 0, 1,
        // 2, 0. An empty map makes this integer modulo throw ArithmeticException.
        position = position % supportersMap.size();
        Drawable supportersAvatar = supportersMap.getEntry(position).getValue();
        String supportersName = supportersMap.getEntry(position).getKey();
        projectSupportersViewHolder.avatar.setImageDrawable(supportersAvatar);
        projectSupportersViewHolder.name.setText(supportersName);
    }

    @Override
    public int getItemCount() {
        // The row count comes from the constructor and does not depend on the map size.
        return supportersCount;
    }

    /**
     * A non-static inner class, so every holder keeps a reference to its adapter.
     */
    class ProjectSupportersViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.supporter_avatar) CircleImageView avatar;
        @BindView(R.id.supporter_name) TextView name;

        ProjectSupportersViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
