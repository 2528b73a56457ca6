package pl.elvatix.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one entry of the urls endpoint: the full address of a project page.
 */
public class ProjectUrl {

    @SerializedName("project_url")
    @Expose
    private String projectUrl;

    public String getProjectUrl() {
        return projectUrl;
    }
}
