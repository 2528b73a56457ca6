/*
 * Holds a followed project's address, title, avatar and days left through plain getters and
 * setters. Equality and hash rest only on projectUrl, so it can serve as a set or map key whatever
 * the other fields hold.
 */
package pl.elvatix.models;

import java.util.Objects;

/**
 * A followed project as stored in FollowingProjectsStorage. Entries read back from JSON are new
 * objects, so equality rests on the project's address.
 */
public class FollowingProject {

    private String projectUrl;
    private String title;
    private String avatar;
    private int daysToGo;

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getDaysToGo() {
        return daysToGo;
    }

    public void setDaysToGo(int daysToGo) {
        this.daysToGo = daysToGo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The getClass test means a subclass instance never equals a FollowingProject.
        // Objects.equals treats two null addresses as equal, and hashCode then gives 0 for both.
        return Objects.equals(projectUrl, ((FollowingProject) o).projectUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(projectUrl);
    }
}
