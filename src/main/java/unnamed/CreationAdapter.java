/*
 * Lists saved creations as image previews, each with share and delete controls. Each string in the
 * list is parsed as a URI and loaded into the preview. All three controls of a row forward that
 * row's position to one CreationListener, which decides what preview, share and delete do. The
 * adapter never changes the list itself, so a deletion shows only after the owner updates the list
 * and notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import billion.photoeditor.beachphotoeditor.R;

import java.util.ArrayList;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationViewHolder>{
    CreationListener listener;
    Context context;
    ArrayList<String> creations;

    public CreationAdapter(Context context, CreationListener listener, ArrayList<String> creations) {
        this.context = context;
        this.listener = listener;
        this.creations = creations;
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mycreation_items, parent, false);
        return new CreationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, final int position) {
        // ImageView.setImageURI reads and decodes the image on the calling thread, here during
        // bind.
        holder.previewImage.setImageURI(Uri.parse(creations.get(position)));
        holder.previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener gets the position captured when the row was bound and uses it to
                // index the caller's list.
                listener.onPreview(position);
            }
        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onShare(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelete(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return creations.size();
    }


    public interface CreationListener{
        void onPreview(int position);
        void onShare(int position);
        void onDelete(int position);
    }

    public class CreationViewHolder extends RecyclerView.ViewHolder{
        ImageView previewImage;
        LinearLayout shareButton,deleteButton;

        public CreationViewHolder(View itemView) {
            super(itemView);
            // The mycreation_items layout must contain iv_creationimage, ll_share and ll_delete,
            // or binding fails on a null view.
            previewImage = itemView.findViewById(R.id.iv_creationimage);
            shareButton = itemView.findViewById(R.id.ll_share);
            deleteButton = itemView.findViewById(R.id.ll_delete);
        }
    }
}
