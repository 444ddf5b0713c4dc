package billion.photoeditor.beachphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;

import billion.photoeditor.beachphotoeditor.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import promoserver.PromoServer;
import unnamed.AppConfig;
import unnamed.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void exitScreenShowsItsListAndLoadsItAgainOnConnectivityChange() throws Exception {
        // exitItems is static and outlives one test, so it starts empty here and the size check
        // counts only this load.
        AppConfig.exitItems = new ArrayList<>();
        PromoServer server = StandIn.start(StandIn.DATA);
        try {
            ExitActivity activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
            LinearLayout list = activity.findViewById(R.id.ll_apps);
            // The load finishes asynchronously; waitFor idles the main looper every 20 ms and
            // fails after 10 seconds.
            StandIn.waitFor(() -> list.getChildCount() == 3);
            assertEquals("[Sunset Frames, Palm Stickers, Wave Collage]", EnterActivityTest.rows(list).toString());
            assertEquals(3, AppConfig.exitItems.size());
            assertTrue(SharedPrefs.getInstance(activity).getString("exit_json").contains("Wave Collage"));

            // Emptying the rows first means the second wait can pass only on a fresh load after
            // the broadcast.
            list.removeAllViews();
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            StandIn.waitFor(() -> list.getChildCount() == 3);
        } finally {
            server.stop();
        }
    }

    @Test
    public void yesLeavesAndNoReturns() {
        // Offline, so no server load runs and only the buttons are under test.
        StandIn.goOffline();
        ExitActivity leaving = Robolectric.buildActivity(ExitActivity.class).setup().get();
        leaving.findViewById(R.id.btn_yes).performClick();
        assertTrue(leaving.isFinishing());

        ExitActivity staying = Robolectric.buildActivity(ExitActivity.class).setup().get();
        staying.findViewById(R.id.btn_no).performClick();
        assertTrue(staying.isFinishing());
    }
}
