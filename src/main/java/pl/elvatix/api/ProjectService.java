/*
 * Declares the site's GET endpoints for Retrofit. Each returns the raw ResponseBody as an
 * Observable that emits one body per subscription and fails on a non-2xx status. Paths are
 * relative to the base URL, and the project name is URL-encoded into the {project} segment.
 */
package pl.elvatix.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ProjectService {

    @GET("api/projects/urls")
    Observable<ResponseBody> getProjectUrls();

    @GET("projekt/{project}/api/json")
    Observable<ResponseBody> getProject(@Path("project") String projectName);

    @GET("api/projects/projectdatafull/{project}")
    Observable<ResponseBody> getProjectDetails(@Path("project") String projectName);

    @GET("api/projects/projectrewards/{project}")
    Observable<ResponseBody> getProjectRewards(@Path("project") String projectName);

    @GET("api/projects/projectcomments/{project}")
    Observable<ResponseBody> getProjectComments(@Path("project") String projectName);

    @GET("api/projects/updates/{project}")
    Observable<ResponseBody> getProjectUpdates(@Path("project") String projectName);

}
