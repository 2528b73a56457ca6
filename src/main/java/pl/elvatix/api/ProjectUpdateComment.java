package pl.elvatix.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one project update with the comments posted under it.
 */
public class ProjectUpdateComment {

    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * Raw timestamp; the adapter cuts it at the first dot.
     */
    @SerializedName("post_ts")
    @Expose
    private String postTs;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("comments")
    @Expose
    private List<UpdateComment> updateComments;

    public String getSubject() {
        return subject;
    }

    public String getPostTs() {
        return postTs;
    }

    public String getContent() {
        return content;
    }

    public List<UpdateComment> getUpdateComments() {
        return updateComments;
    }
}
