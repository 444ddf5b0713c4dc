/*
 * Shows the exit screen. It fills the list at once from the cached AppConfig.exitItems, then asks
 * SplashLoader for the exit list (third argument true), and onSplashLoaded replaces both the cache
 * and the rows when items arrive. The LaunchReceiver is registered in onCreate and unregistered in
 * onDestroy, and while registered it can trigger a reload when connectivity changes. Yes ends
 * every activity of this task with finishAffinity; No finishes only this screen and returns to the
 * one beneath it.
 */
package billion.photoeditor.beachphotoeditor.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import billion.photoeditor.beachphotoeditor.R;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.AppItem;
import unnamed.LaunchReceiver;
import unnamed.SplashLoader;

/**
 * The exit screen: the exit list of promoted apps, Yes to leave the app and No to go back. It
 * loads the list again when connectivity changes.
 */
public class ExitActivity extends Activity implements SplashLoader.SplashCallback {
    LaunchReceiver receiver;
    LinearLayout appList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        appList = findViewById(R.id.ll_apps);
        findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
        findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The cached list is shown first, so rows appear even when offline or before the server
        // answers.
        EnterActivity.showApps(this, appList, AppConfig.exitItems);
        receiver = new LaunchReceiver(this);
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        loadExitApps();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Loads the exit list of promoted apps.
     */
    public void loadExitApps() {
        if (AppConfig.isNetworkAvailable(this)) {
            new SplashLoader().loadSplash(this, getPackageName(), true);
        }
    }

    @Override
    public void onSplashLoaded(ArrayList<AppItem> items, boolean exit) {
        if (items != null) {
            // A null result keeps both the earlier cache and the rows already shown.
            AppConfig.exitItems = items;
            EnterActivity.showApps(this, appList, items);
        }
    }
}
