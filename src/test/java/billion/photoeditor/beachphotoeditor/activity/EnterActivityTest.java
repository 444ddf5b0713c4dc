/*
 * Tests the start screen under Robolectric against StandIn's promo server. It covers loading and
 * showing the promoted apps, leaving out installed ones, reloading on a connectivity broadcast,
 * and keeping the earlier list when a response is unusable. It also checks the token flag after a
 * refused registration, the network check, and the Back button. AppConfig's lists are static, so
 * each test starts with empty ones, and any server a test started is stopped afterwards. Loading
 * is asynchronous, so tests poll with StandIn.waitFor rather than asserting at once.
 */
package billion.photoeditor.beachphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import billion.photoeditor.beachphotoeditor.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import promoserver.PromoServer;
import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.SharedPrefs;
import unnamed.TokenRequester;

@RunWith(RobolectricTestRunner.class)
public class EnterActivityTest {
    /**
     * Gives an empty directory, deleted after each test, for use as a server data root.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    PromoServer server;

    @Before
    public void clearLists() {
        AppConfig.splashItems = new ArrayList<>();
        AppConfig.exitItems = new ArrayList<>();
    }

    @After
    public void stopServer() {
        // Tests that never start a server leave the field null.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Reads each row's text in order; every child is a TextView, since showApps inflates one per
     * app.
     */
    static ArrayList<String> rows(LinearLayout list) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }

    @Test
    public void startScreenShowsTheServersAppsAndRegistersTheDevice() throws Exception {
        server = StandIn.start(StandIn.DATA);
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.ll_apps);
        // Waits for both the 3 rows and the token flag, because they arrive through separate
        // requests.
        StandIn.waitFor(() -> list.getChildCount() == 3 && AppConfig.getPrefBoolean(activity, "token"));

        // Row order follows the order of the server's data.
        assertEquals("[Sunset Frames, Palm Stickers, Wave Collage]", rows(list).toString());
        assertEquals("Wave Collage", AppConfig.splashItems.get(2).getName());
        // The privacy link comes from the same response as the apps.
        assertEquals("https://example.com/beach-photo-editor/privacy", AppConfig.privacyLink);
        String id = SharedPrefs.getInstance(activity).getString(AppConfig.deviceIdKey);
        // The server recorded a token entry under this device's id, with the value the test data
        // expects.
        assertEquals("229", server.getTokens().get(id));
        // The raw response is also cached under "splash_json".
        assertTrue(SharedPrefs.getInstance(activity).getString("splash_json").contains("Palm Stickers"));

        // Row 1 is Palm Stickers; tapping it should start ACTION_VIEW on that app's store link.
        list.getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.palmstickers"),
                opened.getData());
    }

    @Test
    public void installedAppsAreLeftOut() throws Exception {
        // Registers a fake installed package so that isAppInstalled returns true for it.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.palmstickers";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        assertTrue(AppConfig.isAppInstalled(RuntimeEnvironment.getApplication(), "com.example.palmstickers"));
        assertFalse(AppConfig.isAppInstalled(RuntimeEnvironment.getApplication(), "com.example.unknown"));

        server = StandIn.start(StandIn.DATA);
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.ll_apps);
        // Waits for any row; Palm Stickers is then absent because showApps skips the package named
        // by the link's id parameter.
        StandIn.waitFor(() -> list.getChildCount() > 0);
        assertEquals("[Sunset Frames, Wave Collage]", rows(list).toString());
    }

    @Test
    public void connectivityChangeLoadsTheListAgain() throws Exception {
        server = StandIn.start(StandIn.DATA);
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.ll_apps);
        StandIn.waitFor(() -> list.getChildCount() == 3);

        // Clearing the rows first shows that the 3 rows were rebuilt by the broadcast's reload.
        list.removeAllViews();
        // The broadcast reaches the LaunchReceiver that onCreate registered for
        // CONNECTIVITY_ACTION.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.waitFor(() -> list.getChildCount() == 3);
    }

    @Test
    public void unknownPackageOrMissingKeyKeepsThePreviousList() throws Exception {
        // Seeds the cache so that onCreate has a previous list to show.
        AppItem kept = new AppItem();
        kept.setName("Kept");
        kept.setLink("https://play.google.com/store/apps/details?id=com.example.kept");
        AppConfig.splashItems.add(kept);
        ArrayList<AppItem> previous = AppConfig.splashItems;

        // No data file for the app's package: the server answers 404.
        server = StandIn.start(folder.getRoot().toPath());
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.ll_apps);
        // A log under the Error tag marks that the failed load has finished.
        StandIn.waitFor(() -> !ShadowLog.getLogsForTag("Error").isEmpty());
        // The same list instance stays cached, and the rows are still those shown from the cache
        // in onCreate.
        assertEquals(previous, AppConfig.splashItems);
        assertEquals("[Kept]", rows(list).toString());

        // The package is known, but one app lacks its icon_link.
        Path data = Files.createDirectories(folder.getRoot().toPath().resolve(activity.getPackageName()));
        Files.writeString(data.resolve("229.json"), "{\"privacy_link\":\"p\",\"ac_link\":\"a\",\"data\":["
                + "{\"application_name\":\"Half\",\"application_link\":\"https://example.com?id=x\"}]}");
        // Triggers the load directly rather than through a connectivity broadcast.
        activity.loadAppsAndRegisterToken();
        // The raw response is cached even though its items are not applied, because one of them
        // lacks icon_link.
        StandIn.waitFor(() -> SharedPrefs.getInstance(activity).getString("splash_json").contains("Half"));
        assertEquals(previous, AppConfig.splashItems);
        assertEquals("[Kept]", rows(list).toString());
    }

    @Test
    public void refusedTokenLeavesThePreferenceUnset() throws Exception {
        server = StandIn.start(StandIn.DATA);
        // goOffline is called after the server starts; the request below is then made directly
        // with an empty device id.
        StandIn.goOffline();
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();

        new TokenRequester().requestToken(activity, "");
        // Two Token logs are expected: the raw response, then the result passed to onTokenResult.
        StandIn.waitFor(() -> ShadowLog.getLogsForTag("Token").size() == 2);
        assertTrue(ShadowLog.getLogsForTag("Token").get(0).msg.contains("\"status\":false"));
        assertEquals("registered: false", ShadowLog.getLogsForTag("Token").get(1).msg);
        // A refused registration leaves the flag unset and the server with no tokens.
        assertFalse(AppConfig.getPrefBoolean(activity, "token"));
        assertTrue(server.getTokens().isEmpty());
    }

    @Test
    public void networkIsAvailableOnlyWithAConnectedWifiOrMobileNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager network = shadowOf(context.getSystemService(ConnectivityManager.class));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(DetailedState.CONNECTING, ConnectivityManager.TYPE_MOBILE,
                0, true, NetworkInfo.State.CONNECTING);
        NetworkInfo ethernet = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo mobileOff = ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, false, NetworkInfo.State.DISCONNECTED);

        // With no active network the check fails.
        network.setActiveNetworkInfo(null);
        assertFalse(AppConfig.isNetworkAvailable(context));

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileOff);
        network.setActiveNetworkInfo(ethernet);
        // An active ethernet connection is not enough while wifi is absent and mobile is
        // disconnected.
        assertFalse(AppConfig.isNetworkAvailable(context));

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        network.setActiveNetworkInfo(wifi);
        // A connected wifi network is enough.
        assertTrue(AppConfig.isNetworkAvailable(context));

        network.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        network.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        network.setActiveNetworkInfo(mobile);
        // A mobile network that is still CONNECTING counts as available as well.
        assertTrue(AppConfig.isNetworkAvailable(context));
    }

    @Test
    public void backOpensTheExitScreen() {
        // Offline, so that building the screen starts no loads; Back should start ExitActivity.
        StandIn.goOffline();
        EnterActivity activity = Robolectric.buildActivity(EnterActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals(ExitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
