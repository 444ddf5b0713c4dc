package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import billion.photoeditor.beachphotoeditor.R;

/**
 * Singleton string store backed by the same preferences file as AppConfig's booleans.
 */
public class SharedPrefs {
    public static String appName;
    private static SharedPrefs instance;
    private static Context context;

    public static SharedPrefs getInstance(Context context) {
        // Each call replaces the static context and file name, so every holder of the instance
        // uses the latest caller's application Context; no activity is held.
        SharedPrefs.context = context.getApplicationContext();
        appName = context.getString(R.string.app_name);
        if (instance == null) {
            instance = new SharedPrefs();
        }
        return instance;
    }

    public String getString(String key){
        if (context!=null){
            SharedPreferences preferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
            // A missing key and a stored empty string both return "".
            return preferences.getString(key,"");
        }
        return "";
    }

    public void putString(String key, String value){
        SharedPreferences preferences = context.getSharedPreferences(appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key,value);
        editor.commit();
    }
}
