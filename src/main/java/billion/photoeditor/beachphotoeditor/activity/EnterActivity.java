package billion.photoeditor.beachphotoeditor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import billion.photoeditor.beachphotoeditor.R;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.LaunchReceiver;
import unnamed.SharedPrefs;
import unnamed.SplashLoader;
import unnamed.TokenRequester;

/**
 * The start screen: Start opens the editor, My Creations the saved pictures, and below them the
 * promoted apps loaded from the server. It registers the device token once, and loads both again
 * when connectivity changes. Back opens the exit screen.
 */
public class EnterActivity extends Activity implements SplashLoader.SplashCallback, TokenRequester.TokenCallback {
    LaunchReceiver receiver;
    LinearLayout appList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter);
        appList = findViewById(R.id.ll_apps);
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EnterActivity.this, EditingActivity1.class));
            }
        });
        findViewById(R.id.btn_creations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(EnterActivity.this, MyCreationActivity.class));
            }
        });
        showApps(this, appList, AppConfig.splashItems);
        receiver = new LaunchReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        loadAppsAndRegisterToken();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Loads the promoted apps and, until the server has taken it, registers the device token.
     */
    public void loadAppsAndRegisterToken() {
        if (AppConfig.isNetworkAvailable(this)) {
            new SplashLoader().loadSplash(this, getPackageName(), false);
            if (!AppConfig.getPrefBoolean(this, "token")) {
                new TokenRequester().requestToken(this, deviceId());
            }
        }
    }

    /**
     * The id stored under AppConfig.deviceIdKey; a random one is made and stored the first time.
     */
    private String deviceId() {
        SharedPrefs prefs = SharedPrefs.getInstance(this);
        String id = prefs.getString(AppConfig.deviceIdKey);
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.putString(AppConfig.deviceIdKey, id);
        }
        return id;
    }

    @Override
    public void onSplashLoaded(ArrayList<AppItem> items, boolean exit) {
        if (items != null) {
            AppConfig.splashItems = items;
            showApps(this, appList, items);
        }
    }

    @Override
    public void onTokenResult(boolean response) {
        Log.i("Token", "registered: " + response);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    /**
     * Fills the list with one row per promoted app, leaving out the apps already installed (the
     * package is the link's "id" parameter). Tapping a row opens the app's link.
     */
    static void showApps(final Activity activity, LinearLayout list, ArrayList<AppItem> items) {
        list.removeAllViews();
        for (final AppItem item : items) {
            String packageName = Uri.parse(item.getLink()).getQueryParameter("id");
            if (packageName != null && AppConfig.isAppInstalled(activity, packageName)) {
                continue;
            }
            TextView row = (TextView) activity.getLayoutInflater().inflate(R.layout.app_item, list, false);
            row.setText(item.getName());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
                }
            });
            list.addView(row);
        }
    }
}
