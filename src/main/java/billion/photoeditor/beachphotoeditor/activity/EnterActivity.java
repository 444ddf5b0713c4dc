package billion.photoeditor.beachphotoeditor.activity;

import android.app.Activity;

/**
 * The start screen.
 */
public class EnterActivity extends Activity {

    public void f() {
    }
}
