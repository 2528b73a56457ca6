/*
 * Answers internet availability from the device's active network, using the Context given at
 * construction, and forwards unavailability to an optional listener.
 */
package pl.elvatix.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

public class NetworkRemoteConnectionInterceptor extends NetworkConnectionInterceptor {
    private InternetConnectionListener internetConnectionListener;
    private Context context;

    public NetworkRemoteConnectionInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public void setInternetConnectionListener(InternetConnectionListener internetConnectionListener) {
        this.internetConnectionListener = internetConnectionListener;
    }

    @Override
    public void removeInternetConnectionListener() {
        this.internetConnectionListener = null;
    }

    @Override
    public boolean isInternetAvailable() {
        return isInternetOnline();
    }

    /**
     * Does nothing when no listener is set, so it can still be called after
     * removeInternetConnectionListener.
     */
    @Override
    public void onInternetUnavailable() {
        if (internetConnectionListener != null) {
            internetConnectionListener.onInternetUnavailable();
        }
    }

    private boolean isInternetOnline() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // requireNonNull throws if no connectivity service is returned. A null active network
        // counts as offline.
        NetworkInfo networkInfo = Objects.requireNonNull(connectivityManager).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
