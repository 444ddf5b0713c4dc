package billion.photoeditor.beachphotoeditor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import promoserver.PromoServer;

/**
 * Test helper: starts the stand-in server in-process on a free port and points the app's
 * settings at it, and runs the main looper until the app's answer from the server has come.
 */
public final class StandIn {
    public static final Path DATA = Paths.get("stubs", "promoserver", "data");

    public static PromoServer start(Path data) throws IOException {
        PromoServer server = new PromoServer(0, data);
        String base = "http://127.0.0.1:" + server.getPort();
        System.setProperty("api_splash", base + "/splash/");
        System.setProperty("api_main", base + "/token");
        return server;
    }

    /** No active network: the screens load nothing from the server. */
    public static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the server's answer did not come");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
