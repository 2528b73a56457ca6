package pl.elvatix.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a comment under a project update.
 */
public class UpdateComment {

    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Path of the avatar, relative to the static host.
     */
    @SerializedName("image_url")
    @Expose
    private String imageUrl;
    @SerializedName("post_ts")
    @Expose
    private String postTs;
    @SerializedName("content")
    @Expose
    private String content;

    public String getUsername() {
        return username;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPostTs() {
        return postTs;
    }

    public String getContent() {
        return content;
    }
}
