/*
 * Checks two connectivity helpers directly, with no activity involved. ConnectivityChangeReceiver
 * gets a sequence of connectivity broadcasts, and the test checks which of them reach its
 * listener. NetworkRemoteConnectionInterceptor sits in a real OkHttpClient, and the test checks
 * that it lets an online request through and fails one sent while offline. Both tests record
 * listener callbacks in the shared `events` list. JUnit builds a new instance for each test, so
 * that list starts empty every time.
 */
package pl.elvatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.elvatix.utils.ConnectivityChangeReceiver;
import pl.elvatix.utils.NetworkRemoteConnectionInterceptor;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityRulesTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * The network info that Robolectric's shadow reports by default, kept so a test can switch
     * between it (online) and null (offline).
     */
    private final NetworkInfo online = connectivity.getActiveNetworkInfo();
    private final List<String> events = new ArrayList<>();

    @Test
    public void receiverReportsOnlyChangesOfState() {
        ConnectivityChangeReceiver receiver = new ConnectivityChangeReceiver();
        receiver.setInternetConnectionListener(new ConnectivityChangeReceiver.BroadcastInternetConnectionListener() {
            @Override
            public void onInternetConnectionLost() {
                events.add("lost");
            }

            @Override
            public void onInternetConnectionResumed() {
                events.add("resumed");
            }
        });
        // Six broadcasts yield three events. The first online broadcast reports nothing, and the
        // first offline one reports "lost". The repeated offline one is silent, the next online
        // one reports "resumed", the repeated online one is silent, and the last offline one
        // reports "lost" again.
        for (boolean isOnline : new boolean[]{true, false, false, true, true, false}) {
            shadowOf(connectivity).setActiveNetworkInfo(isOnline ? online : null);
            // onReceive is called directly, so the receiver never has to be registered.
            receiver.onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        assertEquals(List.of("lost", "resumed", "lost"), events);
    }

    @Test
    public void interceptorFailsAnOfflineRequestAndReportsIt() throws Exception {
        ApiStandIn.start();
        NetworkRemoteConnectionInterceptor interceptor = new NetworkRemoteConnectionInterceptor(app);
        interceptor.setInternetConnectionListener(() -> events.add("unavailable"));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        // The base URL is read from the elvatix.api.url system property after ApiStandIn.start has
        // run.
        Request request = new Request.Builder().url(System.getProperty("elvatix.api.url") + "api/projects/urls").build();

        // While online, the interceptor must pass the request on unchanged and call no listener.
        // try-with-resources closes the response body.
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        assertEquals(List.of(), events);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            // With no active network, execute must throw an IOException, or the fail below runs.
            // The catch block then requires exactly one "unavailable" callback.
            client.newCall(request).execute().close();
            fail("an offline request went out");
        } catch (IOException expected) {
            assertEquals(List.of("unavailable"), events);
        }
    }
}
