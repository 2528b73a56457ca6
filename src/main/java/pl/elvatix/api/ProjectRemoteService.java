/*
 * Builds one Retrofit implementation of ProjectService in the constructor and forwards every
 * interface call to it unchanged. Requests go to the base URL through an OkHttp client with
 * 30-second connect, read and write timeouts. That client runs three interceptors in the order
 * added: the injected connection check, a Basic Authorization header, then basic logging. The call
 * adapter subscribes every returned Observable on Schedulers.io().
 */
package pl.elvatix.api;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import pl.elvatix.utils.NetworkConnectionInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ProjectRemoteService implements ProjectService {

    /**
     * Read once, when the class loads, from the elvatix.api.url system property, falling back to
     * the site root. Retrofit rejects a base URL that does not end in a slash.
     */
    private static final String BASE_URL = System.getProperty("elvatix.api.url", "https://elvatix.pl/");
    private NetworkConnectionInterceptor connectionInterceptor;

    private ProjectService api;

    /**
     * The interceptor field must be assigned before provideRetrofit runs, because
     * provideOkHttpClient reads it while building the client.
     */
    public ProjectRemoteService(NetworkConnectionInterceptor connectionInterceptor) {
        this.connectionInterceptor = connectionInterceptor;
        api = provideRetrofit().create(ProjectService.class);
    }

    @Override
    public Observable<ResponseBody> getProjectUrls() {
        return api.getProjectUrls();
    }

    @Override
    public Observable<ResponseBody> getProject(String projectName) {
        return api.getProject(projectName);
    }

    @Override
    public Observable<ResponseBody> getProjectDetails(String projectName) {
        return api.getProjectDetails(projectName);
    }

    @Override
    public Observable<ResponseBody> getProjectRewards(String projectName) {
        return api.getProjectRewards(projectName);
    }

    @Override
    public Observable<ResponseBody> getProjectComments(String projectName) {
        return api.getProjectComments(projectName);
    }

    @Override
    public Observable<ResponseBody> getProjectUpdates(String projectName) {
        return api.getProjectUpdates(projectName);
    }

    /**
     * Converters are tried in the order they are added, scalars before Gson. The service methods
     * return ResponseBody, so the presenters receive the raw body and parse the text themselves.
     */
    private Retrofit provideRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(provideOkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    private OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs the request and response lines with size and timing, but not headers or
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder okHttpClient = new OkHttpClient().newBuilder();
        okHttpClient.connectTimeout(30L, TimeUnit.SECONDS);
        okHttpClient.readTimeout(30L, TimeUnit.SECONDS);
        okHttpClient.writeTimeout(30L, TimeUnit.SECONDS);
        // Application interceptors run in the order added. The connection check therefore runs
        // before the header is set, and logging sees the request that already carries
        // Authorization.
        okHttpClient.addInterceptor(connectionInterceptor)
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();
                    // header replaces any existing Authorization value rather than adding a second
                    // one, so each request carries exactly one.
                    Request.Builder builder = originalRequest.newBuilder().header("Authorization",
                            Credentials.basic("YOUR_USERNAME", "YOUR_PASSWORD"));
                    Request newRequest = builder.build();
                    return chain.proceed(newRequest);
                })
                .addInterceptor(logging);

        return okHttpClient.build();
    }
}
