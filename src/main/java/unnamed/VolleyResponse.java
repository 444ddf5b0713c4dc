package unnamed;

import com.android.volley.Response;

/**
 * The app's names for Volley's two callbacks; a request takes them as Volley's own listeners.
 */
public class VolleyResponse {
    public interface ResponseListener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {
    }
}
