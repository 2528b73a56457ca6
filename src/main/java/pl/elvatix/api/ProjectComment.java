/*
 * Carries one comment from the project comments JSON, filled by Gson through the SerializedName
 * keys and read back through plain getters and setters.
 */
package pl.elvatix.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProjectComment {

    /**
     * The timestamp is kept as the raw string received; nothing here parses it into a date.
     */
    @SerializedName("post_timestamp")
    @Expose
    private String postTimestamp;
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * When their keys are absent, supportersOnly and visible stay false, because Gson leaves
     * primitive fields at their default values.
     */
    @SerializedName("supporters_only")
    @Expose
    private boolean supportersOnly;
    @SerializedName("visible")
    @Expose
    private boolean visible;
    /**
     * The author's name, profile link and avatar address are all kept as the strings received.
     */
    @SerializedName("profile_username")
    @Expose
    private String profileUsername;
    @SerializedName("profile_url")
    @Expose
    private String profileUrl;
    @SerializedName("profile_avatar")
    @Expose
    private String profileAvatar;

    public String getPostTimestamp() {
        return postTimestamp;
    }

    public void setPostTimestamp(String postTimestamp) {
        this.postTimestamp = postTimestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSupportersOnly() {
        return supportersOnly;
    }

    public void setSupportersOnly(boolean supportersOnly) {
        this.supportersOnly = supportersOnly;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public String getProfileUsername() {
        return profileUsername;
    }

    public void setProfileUsername(String profileUsername) {
        this.profileUsername = profileUsername;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getProfileAvatar() {
        return profileAvatar;
    }

    public void setProfileAvatar(String profileAvatar) {
        this.profileAvatar = profileAvatar;
    }

}
