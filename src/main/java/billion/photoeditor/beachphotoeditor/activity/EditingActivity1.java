/*
 * Builds the editing screen and handles taps in its three horizontal rows. A background tap
 * repaints the canvas and stores the index in the static selectedBackground. A sticker tap stacks
 * a new ImageView on the canvas, and a font tap changes the typeface of the single EditText.
 * onCreate must run before any callback, because it fills the canvas, text and adapter fields they
 * use. Save renders the whole FrameLayout (background, stickers and text) into a bitmap, writes it
 * to the folder MyCreationActivity lists, and posts a notification whose tap opens that list.
 */
package billion.photoeditor.beachphotoeditor.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.Toast;

import billion.photoeditor.beachphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.BackgroundAdapter;
import unnamed.BackgroundItem;
import unnamed.FontAdapter;
import unnamed.NotificationHelper;
import unnamed.StickerAdapter;

/**
 * The editor: a canvas with the chosen background, the stickers added so far and one editable
 * text, rows of backgrounds, stickers and fonts, and Save, which writes the canvas as a PNG into
 * the creations folder and posts a notification.
 */
public class EditingActivity1 extends Activity implements BackgroundAdapter.BackgroundSelectListener,
        StickerAdapter.StickerListener, FontAdapter.FontSelectListener {
    /** Index of the chosen background; BackgroundAdapter marks that row. */
    public static int selectedBackground;

    /**
     * Asset paths of the selectable fonts; FontAdapter gets this same array, and onFontSelected
     * indexes it with the row position it is given.
     */
    static final String[] FONTS = {"fonts/DejaVuSans.ttf", "fonts/DejaVuSerif.ttf", "fonts/DejaVuSansMono.ttf"};
    /**
     * Every save notifies under this one id, so NotificationManager replaces the previous saved
     * notice instead of adding another.
     */
    static final int SAVED_NOTIFICATION = 1;

    /**
     * Holds the background and the added stickers, and is also the view that save draws into the
     * picture.
     */
    FrameLayout canvas;
    EditText text;
    BackgroundAdapter backgroundAdapter;
    FontAdapter fontAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editing);
        canvas = findViewById(R.id.fl_canvas);
        text = findViewById(R.id.et_text);

        // The order of this array fixes the indices the adapter reports: sky is 0, sand 1, sea 2.
        ArrayList<BackgroundItem> backgrounds = new ArrayList<>();
        for (int resId : new int[]{R.drawable.bg_sky, R.drawable.bg_sand, R.drawable.bg_sea}) {
            backgrounds.add(new BackgroundItem(resId));
        }
        // selectedBackground is static, so a newly opened editor starts on the last chosen
        // background; it must be within 0..2 or get throws IndexOutOfBoundsException.
        canvas.setBackgroundResource(backgrounds.get(selectedBackground).getResId());
        backgroundAdapter = new BackgroundAdapter(this, this, backgrounds, selectedBackground);
        showRow(R.id.rv_backgrounds, backgroundAdapter);
        showRow(R.id.rv_stickers, new StickerAdapter(this, this, new ArrayList<>(Arrays.asList(
                R.drawable.sticker_sun, R.drawable.sticker_ball, R.drawable.sticker_shell))));
        fontAdapter = new FontAdapter(this, FONTS, this);
        showRow(R.id.rv_fonts, fontAdapter);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Gives a list a horizontal LinearLayoutManager; a RecyclerView without a layout manager lays
     * out no rows.
     */
    private void showRow(int listId, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onBackgroundSelected(int resId, int index) {
        // The static index is stored before the refresh, so the rebound rows mark the new choice;
        // notifyDataSetChanged rebinds every row, which also clears the old mark.
        selectedBackground = index;
        canvas.setBackgroundResource(resId);
        backgroundAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStickerSelected(int resId) {
        // Each tap adds a new view, so tapping one sticker twice stacks two copies at the canvas's
        // top-left corner, each at the image's own size.
        ImageView sticker = new ImageView(this);
        sticker.setImageResource(resId);
        canvas.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onFontSelected(int position) {
        // A row can report NO_POSITION (-1) once its position is no longer valid, and FONTS[-1]
        // would throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        text.setTypeface(Typeface.createFromAsset(getAssets(), FONTS[position]));
        fontAdapter.setSelectedFont(FONTS[position]);
    }

    /**
     * Draws the canvas into a PNG in the creations folder and posts the saved notification.
     */
    void save() {
        // The bitmap takes the canvas's laid-out size; before layout both are 0 and createBitmap
        // throws IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(picture));
        File folder = MyCreationActivity.creationsFolder(this);
        folder.mkdirs();
        // The millisecond time in the name keeps each save's name unique and lets
        // MyCreationActivity sort the newest first by name.
        File file = new File(folder, "creation_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure the error message is shown and no notification is posted.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }

        // content is the collapsed layout; big is the expanded one and carries the saved picture
        // itself.
        RemoteViews content = new RemoteViews(getPackageName(), R.layout.notification_saved);
        RemoteViews big = new RemoteViews(getPackageName(), R.layout.notification_picture);
        big.setImageViewBitmap(R.id.iv_saved, picture);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every save;
        // FLAG_IMMUTABLE stops the receiver from changing the intent.
        PendingIntent pending = PendingIntent.getActivity(this, 0, new Intent(this, MyCreationActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationHelper helper = new NotificationHelper(this);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(SAVED_NOTIFICATION,
                helper.buildNotification(content, big, pending,
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).build());
    }
}
