package pl.elvatix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import apiserver.ApiServer;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Points the app at the API stand-in, started once on this machine for all tests, and runs the main
 * looper while the app's requests finish on their io threads.
 */
public final class ApiStandIn {

    private ApiStandIn() {
    }

    public static void start() throws IOException {
        if (System.getProperty("elvatix.api.url") == null) {
            HttpServer server = ApiServer.start(Paths.get("stubs/api-data"), 0);
            System.setProperty("elvatix.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        }
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
