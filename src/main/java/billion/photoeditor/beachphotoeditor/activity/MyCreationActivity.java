/*
 * Lists the PNG files in the creations folder, newest first, and acts on the adapter's preview,
 * share and delete taps by position. The adapter receives the same creations list, so a delete
 * removes the file and the entry and then refreshes the rows. Preview and share hand the file out
 * as a FileProvider content URI with a read grant, because the folder is in the app's private
 * files directory.
 */
package billion.photoeditor.beachphotoeditor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import billion.photoeditor.beachphotoeditor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import unnamed.CreationAdapter;

/**
 * The saved creations, newest first, each with preview, share and delete.
 */
public class MyCreationActivity extends Activity implements CreationAdapter.CreationListener {
    /**
     * Must match the authority of the declared FileProvider, or getUriForFile throws
     * IllegalArgumentException.
     */
    static final String AUTHORITY = "billion.photoeditor.beachphotoeditor.fileprovider";

    ArrayList<String> creations = new ArrayList<>();
    CreationAdapter adapter;

    /** The folder the editor saves into; FileProvider shares it as "creations". */
    static File creationsFolder(Context context) {
        return new File(context.getFilesDir(), "creations");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // list returns null when the folder does not exist yet, as before the first save, and the
        // screen then starts empty.
        String[] names = creationsFolder(this).list();
        if (names != null) {
            // Saved names carry the time of saving, so the newest sorts first in reverse order.
            Arrays.sort(names, Collections.reverseOrder());
            for (String name : names) {
                if (name.endsWith(".png")) {
                    // A path is a URI string without a scheme; ImageView decodes it as a file.
                    creations.add(new File(creationsFolder(this), name).getPath());
                }
            }
        }
        RecyclerView list = findViewById(R.id.rv_creations);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CreationAdapter(this, this, creations);
        list.setAdapter(adapter);
    }

    private File file(int position) {
        // Turns the stored path string back into a File for the given row.
        return new File(Uri.parse(creations.get(position)).getPath());
    }

    private Uri contentUri(int position) {
        return FileProvider.getUriForFile(this, AUTHORITY, file(position));
    }

    @Override
    public void onPreview(int position) {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(contentUri(position), "image/png")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(view);
    }

    @Override
    public void onShare(int position) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, contentUri(position))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.share)));
    }

    @Override
    public void onDelete(int position) {
        // The result of delete is ignored, so the entry leaves the list even if the file stays;
        // remove(int) removes by position, not by value.
        file(position).delete();
        creations.remove(position);
        adapter.notifyDataSetChanged();
    }
}
