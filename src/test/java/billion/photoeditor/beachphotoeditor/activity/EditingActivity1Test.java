/*
 * Drives the editor under Robolectric the way a user would. Setup opens the start screen, clicks
 * Start and builds the editor from the intent that click fired. Each test then taps RecyclerView
 * rows or Save and checks the canvas, the text or the saved output. Idling the main looper runs
 * posted layout and adapter refreshes before the views are read.
 */
package billion.photoeditor.beachphotoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import billion.photoeditor.beachphotoeditor.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditingActivity1Test {
    EditingActivity1 editor;
    FrameLayout canvas;

    /** Opens the editor as a person does: Start on the start screen. */
    @Before
    public void openFromTheStartScreen() {
        // selectedBackground is static, so without this reset a background chosen in one test
        // would carry into the next.
        EditingActivity1.selectedBackground = 0;
        // Called before the start screen is built, since EnterActivity checks the network in
        // onCreate.
        StandIn.goOffline();
        EnterActivity start = Robolectric.buildActivity(EnterActivity.class).setup().get();
        start.findViewById(R.id.btn_start).performClick();
        Intent opened = shadowOf(start).getNextStartedActivity();
        assertEquals(EditingActivity1.class.getName(), opened.getComponent().getClassName());
        editor = Robolectric.buildActivity(EditingActivity1.class, opened).setup().get();
        // Lets the RecyclerViews lay out their rows so that getChildAt can find them.
        shadowOf(Looper.getMainLooper()).idle();
        canvas = editor.findViewById(R.id.fl_canvas);
    }

    /**
     * The child index equals the adapter position only while all rows are laid out from the first
     * with no scrolling.
     */
    private View row(int listId, int position, int viewId) {
        return ((RecyclerView) editor.findViewById(listId)).getChildAt(position).findViewById(viewId);
    }

    private static int colour(View view) {
        // The cast throws ClassCastException if a row's background is not a plain colour drawable.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void tappingABackgroundChoosesItAndMovesTheMark() {
        // After the reset the index is 0, which is sky.
        assertEquals(R.drawable.bg_sky, shadowOf(canvas.getBackground()).getCreatedFromResId());
        // Tapping row 2 should set the index to 2 and the canvas to bg_sea.
        row(R.id.rv_backgrounds, 2, R.id.iv_bgitem).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, EditingActivity1.selectedBackground);
        assertEquals(R.drawable.bg_sea, shadowOf(canvas.getBackground()).getCreatedFromResId());
        // The chosen row turns white and the earlier one dark, which shows notifyDataSetChanged
        // rebound both rows.
        assertEquals(Color.parseColor("#FFFFFF"), colour(row(R.id.rv_backgrounds, 2, R.id.ll_itembg)));
        assertEquals(Color.parseColor("#ef000000"), colour(row(R.id.rv_backgrounds, 0, R.id.ll_itembg)));
    }

    @Test
    public void tappingAStickerAddsItToTheCanvas() {
        int before = canvas.getChildCount();
        row(R.id.rv_stickers, 1, R.id.iv_bgitem).performClick();

        assertEquals(before + 1, canvas.getChildCount());
        ImageView sticker = (ImageView) canvas.getChildAt(before);
        assertEquals(R.drawable.sticker_ball, shadowOf(sticker.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void tappingAFontSetsTheTextsTypefaceAndMovesTheMark() {
        EditText text = editor.findViewById(R.id.et_text);
        Typeface before = text.getTypeface();
        // NO_POSITION must leave the very same Typeface instance in place.
        editor.onFontSelected(RecyclerView.NO_POSITION);
        assertSame(before, text.getTypeface());

        row(R.id.rv_fonts, 1, R.id.tv_textfontitem).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotSame(before, text.getTypeface());
        // The chosen font row is marked blue and row 0 goes back to white.
        assertEquals(Color.parseColor("#0363fc"), colour(row(R.id.rv_fonts, 1, R.id.selectedfont)));
        assertEquals(Color.parseColor("#ffffff"), colour(row(R.id.rv_fonts, 0, R.id.selectedfont)));
    }

    @Test
    public void saveWritesThePictureAndPostsTheNotification() {
        // save runs synchronously inside the click, so the file and the notification exist right
        // after it.
        editor.findViewById(R.id.btn_save).performClick();

        File[] saved = MyCreationActivity.creationsFolder(editor).listFiles();
        // Expects exactly one file, so the folder must be empty when this test starts.
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        // The picture has the canvas's size because save sizes the bitmap from it.
        assertEquals(canvas.getWidth(), picture.getWidth());
        assertEquals(canvas.getHeight(), picture.getHeight());

        NotificationManager manager = editor.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The channel id is set by NotificationHelper when it builds the notification.
        assertEquals("billion.photoeditor.beachphotoeditor.ONE", posted.getChannelId());
        // Tapping the notification must open the creations list.
        assertEquals(MyCreationActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
