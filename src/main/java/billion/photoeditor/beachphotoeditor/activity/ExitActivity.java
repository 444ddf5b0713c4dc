package billion.photoeditor.beachphotoeditor.activity;

import android.app.Activity;

/**
 * The exit screen.
 */
public class ExitActivity extends Activity {

    public void e() {
    }
}
