/*
 * Wraps the single object found under the JSON key "project", which Gson fills into a Project_
 * instance.
 */
package pl.elvatix.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Project {

    @SerializedName("project")
    @Expose
    private Project_ project;

    public Project_ getProject() {
        return project;
    }

    public void setProject(Project_ project) {
        this.project = project;
    }

}
