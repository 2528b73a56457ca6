/*
 * Base activity that tracks connectivity for every screen extending it. onCreate builds the shared
 * interceptor that subclasses hand to their remote services. onResume registers the connectivity
 * receiver and makes this activity the listener of both the receiver and the interceptor, and
 * onPause undoes all three in reverse order. Each connectivity callback shows a long Snackbar, and
 * subclasses override the callbacks to also notify their presenters.
 */
package pl.elvatix.ui.screens;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;

import pl.elvatix.R;
import pl.elvatix.utils.ConnectivityChangeReceiver;
import pl.elvatix.utils.InternetConnectionListener;
import pl.elvatix.utils.NetworkRemoteConnectionInterceptor;

public abstract class BaseActivity extends AppCompatActivity implements InternetConnectionListener, ConnectivityChangeReceiver.BroadcastInternetConnectionListener {

    /**
     * Package-private so subclasses can pass it to ProjectRemoteService; it stays null until
     * onCreate runs, so subclasses must call super.onCreate before using it.
     */
    NetworkRemoteConnectionInterceptor networkRemoteConnectionInterceptor;

    private ConnectivityChangeReceiver receiver = new ConnectivityChangeReceiver();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkRemoteConnectionInterceptor = new NetworkRemoteConnectionInterceptor(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause so each registration has exactly one
        // matching unregistration; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        receiver.setInternetConnectionListener(this);
        networkRemoteConnectionInterceptor.setInternetConnectionListener(this);
    }

    @Override
    protected void onPause() {
        networkRemoteConnectionInterceptor.removeInternetConnectionListener();
        receiver.removeInternetConnectionListener();
        unregisterReceiver(receiver);
        super.onPause();
    }

    @Override
    public void onInternetUnavailable() {
        Snackbar.make(findViewById(android.R.id.content), R.string.no_internet_connection, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onInternetConnectionResumed() {
        Snackbar.make(findViewById(android.R.id.content), R.string.internet_resumed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onInternetConnectionLost() {
        Snackbar.make(findViewById(android.R.id.content), R.string.no_internet_connection, Snackbar.LENGTH_LONG).show();
    }
}
