/*
 * Turns connectivity broadcasts into a single lost or resumed callback for each change of state.
 * It checks the active network on every broadcast and remembers which state it last reported. With
 * no listener set, broadcasts are ignored and the flags stay unchanged.
 */
package pl.elvatix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityChangeReceiver extends BroadcastReceiver {
    private BroadcastInternetConnectionListener internetConnectionListener;
    /**
     * Starts true so a first broadcast while online reports nothing, while a first broadcast while
     * offline reports a loss.
     */
    private boolean isOnlineNotified = true;
    private boolean isOfflineNotified;

    public interface BroadcastInternetConnectionListener {
        void onInternetConnectionLost();
        void onInternetConnectionResumed();
    }

    public void setInternetConnectionListener(BroadcastInternetConnectionListener internetConnectionListener) {
        this.internetConnectionListener = internetConnectionListener;
    }

    public void removeInternetConnectionListener() {
        this.internetConnectionListener = null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (internetConnectionListener == null) {
            return;
        }

        // Both flags are flipped together, so two offline broadcasts in a row call
        // onInternetConnectionLost once.
        if (isOnline(context)) {
            if (!isOnlineNotified) {
                internetConnectionListener.onInternetConnectionResumed();
                isOnlineNotified = true;
                isOfflineNotified = false;
            }
        } else {
            if (!isOfflineNotified) {
                internetConnectionListener.onInternetConnectionLost();
                isOfflineNotified = true;
                isOnlineNotified = false;
            }
        }
    }

    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null active network counts as offline.
        return netInfo != null && netInfo.isConnected();
    }
}
