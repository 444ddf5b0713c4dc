/*
 * Sends the device token to a remote endpoint and reports whether the server accepted it.
 * requestToken posts app_id and device_token as form fields with Volley, reads the reply as JSON
 * and calls onTokenResult on the Context, which must implement TokenCallback. Only a reply whose
 * status is true gives true. Network errors, unreadable replies and failures while setting up the
 * request all give false.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.u.securekeys.SecureEnvironment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TokenRequester {

    TokenCallback callback;

    public TokenRequester() {
    }

    public void requestToken(final Context context, final String deviceToken){
        try {
            RequestQueue queue = VolleyHelper.getQueue(context);
            // The endpoint is the stored "api_main" value. A failure in the lookup or in getting
            // the queue is caught below and reported as false.
            String url = SecureEnvironment.getString("api_main");
            StringRequest req = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try{
                        Log.e("Token","  "+response );
                        if (response != null) {
                            // A reply that is not a JSON object throws here, and the catch reports
                            // false.
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject != null){
                                // "status" must be a JSON boolean, and a missing key throws and
                                // reports false, as false does. When it is true, the "token"
                                // preference is set before the callback runs.
                                if (jsonObject.getBoolean("status")){
                                    AppConfig.setPrefBoolean(context,"token",true);
                                    callback = (TokenCallback) context;
                                    callback.onTokenResult(true);
                                } else {
                                    callback = (TokenCallback) context;
                                    callback.onTokenResult(false);
                                }
                            } else {
                                callback = (TokenCallback) context;
                                callback.onTokenResult(false);
                            }
                        } else {
                            callback = (TokenCallback) context;
                            callback.onTokenResult(false);
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                        callback = (TokenCallback) context;
                        callback.onTokenResult(false);
                    }
                }
            }, new Response.ErrorListener(){
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any network or HTTP error reports false, and the error itself is not logged
                    // or passed on.
                    callback = (TokenCallback) context;
                    callback.onTokenResult(false);
                }
            }){
              @Override
              protected Map<String, String> getParams() {
                  // Volley calls getParams when it encodes the POST body as form fields.
                  // deviceToken is the value passed to requestToken.
                  Map<String,String> params = new HashMap<>();
                  params.put("app_id","229");
                  params.put("device_token", deviceToken);
                  return params;
              }
            };
            // Returns at once; the result arrives later through the callback.
            queue.add(req);
        } catch (Exception e){
            e.printStackTrace();
            callback = (TokenCallback) context;
            callback.onTokenResult(false);
        }
    }

    public interface TokenCallback{
        void onTokenResult(boolean response);
    }
}
