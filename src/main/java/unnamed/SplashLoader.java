/*
 * Fetches the promoted-app list for a package with Volley and hands it back through
 * SplashCallback. loadSplash caches the raw response in SharedPrefs under "exit_json" or
 * "splash_json", copies the policy links into AppConfig and turns the "data" array into items
 * through parseApps. The exit flag is echoed back unchanged. Every path casts the given Context to
 * SplashCallback, so it must implement that interface. Failed requests and parse errors report a
 * null list.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.u.securekeys.SecureEnvironment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashLoader {

    public SplashLoader() {
    }

    /**
     * Any element lacking one of the three keys makes the method return null, discarding items
     * already parsed. An empty array gives an empty list.
     */
    public ArrayList<AppItem> parseApps(JSONArray jsonArray){
        ArrayList<AppItem> apps = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                AppItem app = new AppItem();
                app.setName(jsonArray.getJSONObject(i).getString("application_name"));
                app.setLink(jsonArray.getJSONObject(i).getString("application_link"));
                app.setIconLink(jsonArray.getJSONObject(i).getString("icon_link"));
                apps.add(app);
            }
        } catch (Exception e){
            return null;
        }
        return apps;
    }

    private SharedPrefs prefs;
    private SplashCallback callback;

    public void loadSplash(Context context, final String packageName, final boolean exit) {
        prefs = SharedPrefs.getInstance(context);
        try {
            RequestQueue queue = VolleyHelper.getQueue(context);
            // The URL is the stored "api_splash" value, then the package name, then a fixed "/229"
            // segment; TokenRequester sends the same 229 as app_id.
            String url = SecureEnvironment.getString("api_splash") + packageName + "/229";
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, new JSONObject(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(final JSONObject jsonObject) {
                            try {
                                // The raw response is saved before any field is read, so it stays
                                // cached even when parsing fails afterwards.
                                if (exit)
                                    prefs.putString("exit_json", jsonObject.toString());
                                else
                                    prefs.putString("splash_json", jsonObject.toString());
                                if (jsonObject != null) {
                                    // A missing "privacy_link", "ac_link" or "data" key throws and
                                    // is reported as a null list. Links set before the missing key
                                    // stay set.
                                    AppConfig.privacyLink = jsonObject.getString("privacy_link");
                                    AppConfig.acLink = jsonObject.getString("ac_link");
                                    JSONArray ar = jsonObject.getJSONArray("data");
                                    if (ar != null) {
                                        // The callback field is replaced on every call, so only
                                        // the Context decides who is notified.
                                        callback = (SplashCallback)context;
                                        callback.onSplashLoaded(parseApps(ar), exit);
                                    }
                                } else {
                                    callback = (SplashCallback)context;
                                    callback.onSplashLoaded(null, exit);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                callback = (SplashCallback)context;
                                callback.onSplashLoaded(null, exit);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Error", "Error: " + error.getMessage());
                    callback = (SplashCallback)context;
                    callback.onSplashLoaded(null, exit);
                }
            });

            // The request runs asynchronously, so loadSplash returns before any callback.
            queue.add(jsonObjReq);

        } catch (Exception e) {
            // Failures while building the request, such as the key lookup, report null at once on
            // the calling thread.
            e.printStackTrace();
            callback = (SplashCallback)context;
            callback.onSplashLoaded(null, exit);
        }
    }

    public interface SplashCallback{
        void onSplashLoaded(ArrayList<AppItem> items, boolean exit);
    }
}
