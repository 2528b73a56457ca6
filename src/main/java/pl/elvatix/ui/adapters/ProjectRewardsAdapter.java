/*
 * Lists project rewards as rows. The reward amount is formatted through two string resources, one
 * for the title and one for the button text, and the rows also show a backer count, an
 * availability label and an HTML description in a WebView. String resources are read through the
 * context of the last inflated row view, so a view must have been created before the first bind.
 * Each row's button calls one shared listener, and the callback passes no reward or position.
 */
package pl.elvatix.ui.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import pl.elvatix.R;
import pl.elvatix.api.ProjectReward;
import pl.elvatix.utils.LanguageConverter;

public class ProjectRewardsAdapter extends RecyclerView.Adapter<ProjectRewardsAdapter.ProjectRewardsViewHolder> {

    private List<ProjectReward> rewardsList;
    private OnRewardItemListener listener;
    /**
     * Last row view inflated. It is overwritten on every onCreateViewHolder and used only to reach
     * a Context for string resources.
     */
    private View view;

    public ProjectRewardsAdapter(List<ProjectReward> rewardsList, OnRewardItemListener listener) {
        this.rewardsList = rewardsList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ProjectRewardsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_project_reward_item, viewGroup, false);
        return new ProjectRewardsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectRewardsViewHolder projectRewardsViewHolder, int index) {
        int position = projectRewardsViewHolder.getAdapterPosition();
        ProjectReward projectReward = rewardsList.get(position);

        // The same amount string feeds both the title resource and the currency resource used for
        // the button.
        String supportMoneyAmount = projectReward.getAmount();
        String supportMoney = view.getContext().getResources().getString(R.string.support_project_money, supportMoneyAmount);
        projectRewardsViewHolder.rewardTitle.setText(supportMoney);

        String peopleBakedQuantity = String.valueOf(projectReward.getPcsOut());
        peopleBakedQuantity = view.getContext().getResources().getString(R.string.people_baked_quantity, peopleBakedQuantity);
        projectRewardsViewHolder.peopleBakedQuantity.setText(peopleBakedQuantity);

        String picsAvailableQuantity = String.valueOf(projectReward.getPcsAvailable());
        // Label choice, e.g. available 0 gives the first fixed label. Available 5 with 5 out gives
        // the second label. Available 5 with 2 out shows "5", the total and not the 3 left.
        // Available 5 with 7 out also shows "5".
        if (projectReward.getPcsAvailable() == 0) {
            picsAvailableQuantity = "Nielimitowane";
        } else if (projectReward.getPcsAvailable() - projectReward.getPcsOut() == 0){
            picsAvailableQuantity = "Wyczerpane";
        }

        picsAvailableQuantity = view.getContext().getResources().getString(R.string.pics_available_quantity, picsAvailableQuantity);
        projectRewardsViewHolder.rewardsAvailableQuantity.setText(picsAvailableQuantity);

        supportMoney = view.getContext().getResources().getString(R.string.currency, supportMoneyAmount);
        projectRewardsViewHolder.bakeNowButton.setText(supportMoney);

        // The description is wrapped in the same styled page as comments. No WebView settings are
        // changed here, so the view keeps whatever settings it already has.
        StringBuilder htmlContent = new StringBuilder();
        htmlContent.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" />")
                .append("<div class=\"project-content\">\n" + "  <div class=\"project-main-content\">")
                .append(LanguageConverter.convertToProperPolish(projectReward.getDescription()))
                .append("</div></div>");
        projectRewardsViewHolder.rewardDescription.loadDataWithBaseURL("file:///android_asset/", htmlContent.toString(), "text/html", "charset=utf-8, UTF-8", null);

        // The lambda parameter shadows the view field. Each bind replaces the button's previous
        // click listener.
        projectRewardsViewHolder.bakeNowButton.setOnClickListener(view -> listener.onRewardItemClick());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rewardsList != null ? rewardsList.size() : 0;
    }

    static class ProjectRewardsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.reward_title) TextView rewardTitle;
        @BindView(R.id.people_baked_quantity) TextView peopleBakedQuantity;
        @BindView(R.id.rewards_available_quantity) TextView rewardsAvailableQuantity;
        @BindView(R.id.reward_description) WebView rewardDescription;
        @BindView(R.id.bake_now_button) Button bakeNowButton;

        ProjectRewardsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives support-button taps. Because it has no parameters, an implementation cannot tell
     * which reward was tapped.
     */
    public interface OnRewardItemListener {
        void onRewardItemClick();
    }
}
