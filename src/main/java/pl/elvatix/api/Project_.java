package pl.elvatix.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the project fields inside the "project" key of the project JSON.
 */
public class Project_ {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Protocol-relative address of the project page, e.g. //elvatix.pl/projekt/abc.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("user")
    @Expose
    private String user;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("collected")
    @Expose
    private int collected;
    @SerializedName("goal")
    @Expose
    private int goal;
    /**
     * Text such as "75%"; the presenter keeps only its digits.
     */
    @SerializedName("progress")
    @Expose
    private String progress;
    /**
     * Text such as "12 dni"; the presenter keeps only its digits.
     */
    @SerializedName("remaining")
    @Expose
    private String remaining;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getThumb() {
        return thumb;
    }

    public String getUser() {
        return user;
    }

    public String getLocation() {
        return location;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public int getCollected() {
        return collected;
    }

    public int getGoal() {
        return goal;
    }

    public String getProgress() {
        return progress;
    }

    public String getRemaining() {
        return remaining;
    }
}
