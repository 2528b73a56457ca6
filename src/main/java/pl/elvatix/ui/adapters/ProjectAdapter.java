/*
 * Renders a given list of projects as cards and forwards a tapped card's project to a click
 * listener. Each bind loads the image through Picasso, using the large variant of the URL and
 * cropping it to 1200×700. It also decodes the HTML title and fills in the text fields. It then
 * hands four funding figures to GeneralProjectProgressView. The constructor stores the list
 * reference, and every bind and count reads from that reference.
 */
package pl.elvatix.ui.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.models.GeneralSingleProject;
import pl.elvatix.ui.views.GeneralProjectProgressView;

public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ProjectViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 and nothing is bound.
     */
    private List<GeneralSingleProject> projectsList;
    private ProjectClickListener itemClickListener;
    /**
     * Picasso resizes to exactly 1200×700 and centerCrop fills that box, cutting off whatever
     * overflows the aspect ratio.
     */
    private static final int IMAGE_WIDTH = 1200;
    private static final int IMAGE_HEIGHT = 700;
    /**
     * Last inflated row, kept only so bind can reach a Context for Picasso.
     */
    private View view;

    public ProjectAdapter(List<GeneralSingleProject> projects, ProjectClickListener listener) {
        this.projectsList = projects;
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_project_item, viewGroup, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProjectViewHolder projectViewHolder, int i) {

        int position = projectViewHolder.getAdapterPosition();
        final GeneralSingleProject singleProject = projectsList.get(position);
        // The lambda's view parameter shadows the field; the click forwards the singleProject
        // captured at bind time.
        projectViewHolder.itemView.setOnClickListener(view -> itemClickListener.onItemClickListener(singleProject));

        // replaceAll works on a regex and swaps every "mid" in the URL, not just one path segment:
        // ".../mid/a.jpg" becomes ".../big/a.jpg", and "midtown" would become "bigtown".
        String imgUrl = singleProject.getImageUrl().replaceAll("mid", "big");
        Picasso.with(view.getContext())
                .load(imgUrl)
                .resize(IMAGE_WIDTH, IMAGE_HEIGHT)
                .centerCrop()
                .into(projectViewHolder.image);

        // Html.fromHtml with a flags argument exists from API 24; it turns tags and entities in
        // the title into styled text.
        Spanned title = Html.fromHtml(singleProject.getTitle(), Html.FROM_HTML_MODE_COMPACT);

        projectViewHolder.title.setText(title);
        projectViewHolder.username.setText(singleProject.getUser());
        projectViewHolder.city.setText(singleProject.getCity());
        projectViewHolder.description.setText(singleProject.getDescription());

        // The four values are passed straight from the model; the percentage comes from
        // getProgress and is not computed here from the current and target amounts.
        int collectedMoney = singleProject.getCurrentMoney();
        projectViewHolder.progressView.setCurrentMoney(collectedMoney);

        int targetMoney = singleProject.getTargetMoney();
        projectViewHolder.progressView.setTargetMoney(targetMoney);

        int daysLeft = singleProject.getDaysToGo();
        projectViewHolder.progressView.setDaysToGo(daysLeft);

        int percent = singleProject.getProgress();
        projectViewHolder.progressView.setPercentage(percent);
    }

    @Override
    public int getItemCount() {
        return projectsList != null ? projectsList.size() : 0;
    }

    /**
     * Static, so holders keep no reference to the adapter; ButterKnife fills its fields in the
     * constructor.
     */
    static class ProjectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.general_project_image) ImageView image;
        @BindView(R.id.general_project_title) TextView title;
        @BindView(R.id.general_project_username) TextView username;
        @BindView(R.id.general_project_city) TextView city;
        @BindView(R.id.general_project_description) TextView description;
        @BindView(R.id.general_project_progress_view) GeneralProjectProgressView progressView;


        ProjectViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(ProjectViewHolder.this, itemView);
        }
    }

    public interface ProjectClickListener {
        void onItemClickListener(GeneralSingleProject singleProject);
    }
}
