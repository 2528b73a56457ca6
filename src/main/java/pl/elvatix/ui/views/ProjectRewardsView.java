/*
 * Compound view that lists a project's rewards vertically and sends every reward tap to one web
 * page. init inflates the layout into this view, binds the RecyclerView and gives it a linear
 * layout manager. loadRewards then supplies the data, with this view as the adapter's click
 * listener.
 */
package pl.elvatix.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Objects;

import pl.elvatix.R;
import pl.elvatix.api.ProjectReward;
import pl.elvatix.ui.adapters.ProjectRewardsAdapter;

public class ProjectRewardsView extends LinearLayout implements ProjectRewardsAdapter.OnRewardItemListener {

    @BindView(R.id.all_rewards)
    RecyclerView allRewards;

    public ProjectRewardsView(final Context context) {
        super(context);
        init(context, null);
    }

    public ProjectRewardsView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProjectRewardsView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(final Context context, @Nullable final AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProjectRewardsView, 0, 0);

        a.recycle();

        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Objects.requireNonNull(inflater).inflate(R.layout.project_rewards_view, this, true);
        ButterKnife.bind(this);

        // Tells RecyclerView that adapter content changes do not alter its own size. Nothing is
        // shown until loadRewards sets an adapter.
        allRewards.setHasFixedSize(true);

        allRewards.setLayoutManager(new LinearLayoutManager(context));
    }

    public void loadRewards(final List<ProjectReward> rewardsList) {
        // Each call builds a new adapter and replaces the previous one, so the view shows only the
        // last list passed in.
        final RecyclerView.Adapter adapter = new ProjectRewardsAdapter(rewardsList, this);
        allRewards.setAdapter(adapter);
    }

    @Override
    public void onRewardItemClick() {
        // The click carries no reward data, so every reward opens the same address from the
        // rewards_link string resource in whichever app handles ACTION_VIEW for it.
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getContext().getString(R.string.rewards_link)));
        getContext().startActivity(browserIntent);
    }
}
