/*
 * Lists view callbacks for setting up the project description and for receiving loaded rewards.
 */
package pl.elvatix.views;

import java.util.List;

import pl.elvatix.api.ProjectReward;

public interface ProjectDetailsFragmentView extends View {
    void setupDescription();
    void onRewardsLoaded(List<ProjectReward> rewards);
}
