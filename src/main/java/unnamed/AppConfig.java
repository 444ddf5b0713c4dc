/*
 * Keeps app-wide static values and small helpers: promoted-app lists, policy links filled in by
 * the loaders, a network check, an installed-package check and boolean preferences. The preference
 * helpers use the file named by the app_name string resource. SharedPrefs uses the same file, so
 * the "token" flag sits beside the cached splash and exit JSON.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import billion.photoeditor.beachphotoeditor.R;

import java.util.ArrayList;

public class AppConfig {
    public static String appName = "Beach Photo Editor";

    public static Bitmap appIcon;


    public static String playStoreLink = "https://play.google.com/store/apps/details?id=billion.photoeditor.beachphotoeditor";
    /**
     * Both links stay null until a splash or exit response carrying "privacy_link" and "ac_link"
     * has been parsed.
     */
    public static String privacyLink;
    public static String acLink;
    public static ArrayList<AppItem> splashItems = new ArrayList<>();
    public static ArrayList<AppItem> exitItems = new ArrayList<>();

    public static String deviceIdKey = "DEVICE_ID";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when there is an active network and the Wi-Fi or mobile network is
        // connected or connecting. An active network of any other type gives false.
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isConnectedOrConnecting() || wifi != null && wifi.isConnectedOrConnecting())
                return true;
            else return false;
        } else
            return false;
    }


    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra data, since only the lookup's success matters. An unknown
            // package throws, which yields false.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean getPrefBoolean(Context context, String key){
        // A null context or a missing key both give false.
        if(context!=null){
            SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
            return preferences.getBoolean(key,false);
        }
        return false;
    }

    public static void setPrefBoolean(Context context, String key, boolean newValue){
        // Unlike getPrefBoolean, this needs a non-null context. commit writes synchronously before
        // returning.
        SharedPreferences preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key,newValue);
        editor.commit();
    }
}
