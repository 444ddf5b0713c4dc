package billion.photoeditor.beachphotoeditor.activity;

import android.app.Activity;

/**
 * The editor screen.
 */
public class EditingActivity1 extends Activity {
    public static int x;
}
