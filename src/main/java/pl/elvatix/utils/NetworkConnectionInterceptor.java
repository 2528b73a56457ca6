package pl.elvatix.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Lets a request through only while the device is online. Offline, it reports
 * onInternetUnavailable and fails the request instead of sending it.
 */
public abstract class NetworkConnectionInterceptor implements Interceptor {

    public abstract void setInternetConnectionListener(InternetConnectionListener internetConnectionListener);

    public abstract void removeInternetConnectionListener();

    public abstract boolean isInternetAvailable();

    public abstract void onInternetUnavailable();

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isInternetAvailable()) {
            onInternetUnavailable();
            throw new IOException("No internet connection");
        }
        return chain.proceed(chain.request());
    }
}
