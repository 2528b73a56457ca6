package pl.elvatix.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the full project data; the endpoint answers a list holding one of these.
 */
public class ProjectDetails {

    /**
     * The amounts arrive as strings, e.g. "1500.00".
     */
    @SerializedName("collected")
    @Expose
    private String collected;
    @SerializedName("goal")
    @Expose
    private String goal;
    @SerializedName("supporters")
    @Expose
    private int supporters;
    /**
     * A YouTube address or embed code, read by YoutubeUrlParser.
     */
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    /**
     * HTML shown in the project tab.
     */
    @SerializedName("description")
    @Expose
    private String description;

    public String getCollected() {
        return collected;
    }

    public String getGoal() {
        return goal;
    }

    public int getSupporters() {
        return supporters;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getDescription() {
        return description;
    }
}
