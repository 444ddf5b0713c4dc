/*
 * Tests the saved-pictures screen with two real PNG files, reached the way a user reaches it, from
 * the start screen's button. Setup writes the files, captures the intent the start screen fires
 * and builds the screen from it. Each test acts on the first row, which holds the newer file, and
 * checks the intent sent or the files left.
 */
package billion.photoeditor.beachphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import billion.photoeditor.beachphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MyCreationActivityTest {
    File older;
    File newer;
    MyCreationActivity screen;
    RecyclerView list;

    /** Two saved pictures, then My Creations on the start screen. */
    @Before
    public void openWithTwoCreations() throws Exception {
        // FileProvider keeps its paths per authority for the process, and each test has new folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Offline, so the start screen loads nothing from the server during setup.
        StandIn.goOffline();
        EnterActivity start = Robolectric.buildActivity(EnterActivity.class).setup().get();
        File folder = MyCreationActivity.creationsFolder(start);
        // The folder may not exist yet, so it is created before the files are written.
        folder.mkdirs();
        older = new File(folder, "creation_1000.png");
        newer = new File(folder, "creation_2000.png");
        for (File file : new File[]{older, newer}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // A 4x4 bitmap compressed as PNG gives each file real image content for the screen
                // to load.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        start.findViewById(R.id.btn_creations).performClick();
        // Robolectric records the started intent instead of launching it, so the screen is built
        // from that same intent below, extras included.
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(MyCreationActivity.class.getName(), opened.getComponent().getClassName());
        screen = Robolectric.buildActivity(MyCreationActivity.class, opened).setup().get();
        // Runs work posted during setup so the rows exist before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        list = screen.findViewById(R.id.rv_creations);
    }

    /**
     * The content URI the screen must hand out for creation_2000.png; the view and share tests
     * compare it by equality.
     */
    private static final Uri NEWER = Uri.parse(
            "content://billion.photoeditor.beachphotoeditor.fileprovider/creations/creation_2000.png");

    @Test
    public void tappingAPictureOpensItForViewing() {
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).findViewById(R.id.iv_creationimage).performClick();

        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(NEWER, view.getData());
        assertEquals("image/png", view.getType());
        // Without the read grant, the receiving app could not open a content URI from this app's
        // provider.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void shareOffersTheContentUriInAChooser() {
        list.getChildAt(0).findViewById(R.id.ll_share).performClick();

        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(NEWER, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteRemovesTheFileAndItsRowOnly() {
        list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        // Lets the row removal run before the children are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, list.getChildCount());
        // With the newer row gone, index 0 now holds the older file.
        list.getChildAt(0).findViewById(R.id.ll_delete).performClick();
        assertFalse(older.exists());
    }
}
