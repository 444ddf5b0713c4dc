/*
 * Runs the real app start end to end. StandIn starts the promo server on its sample data, and the
 * launcher activity named by the manifest is built and resumed. The test then polls until the
 * promoted-apps list is non-empty and the token flag is set. Afterwards it prints each visible
 * text on the screen and whether the server holds the device id among its tokens. The finally
 * block stops the server even when waiting or printing fails.
 */
package billion.photoeditor.beachphotoeditor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import promoserver.PromoServer;
import unnamed.AppConfig;
import unnamed.SharedPrefs;

/**
 * The app's start (README): starts the stand-in server, launches the manifest's launcher activity
 * under Robolectric, waits for the promoted apps and the token registration, and prints what the
 * start screen shows. The test command leaves it out; run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        PromoServer server = StandIn.start(StandIn.DATA);
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher is looked up rather than named, so the test follows whatever activity
            // the manifest declares.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
            // Both conditions are awaited because the app list and the token registration arrive
            // through separate requests.
            StandIn.waitFor(() -> !AppConfig.splashItems.isEmpty() && AppConfig.getPrefBoolean(screen, "token"));

            System.out.println("== " + launcher.getSimpleName() + " ==");
            print(screen.getWindow().getDecorView());
            String id = SharedPrefs.getInstance(screen).getString(AppConfig.deviceIdKey);
            System.out.println("token registered: " + AppConfig.getPrefBoolean(screen, "token")
                    + " (device id " + id + ", recorded by the server: " + server.getTokens().containsKey(id) + ")");
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the view tree depth-first in child order; only a view's own visibility is checked, so
     * a visible TextView inside a hidden parent still prints.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
