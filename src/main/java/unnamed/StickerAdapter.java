/*
 * Shows sticker drawables in a list and reports the tapped one. Each list entry is a drawable
 * resource id, set directly on the row's image. A tap passes that id, not the position, to the
 * StickerListener.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import billion.photoeditor.beachphotoeditor.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    StickerListener listener;
    Context context;
    ArrayList<Integer> stickers;

    public StickerAdapter(Context context, StickerListener listener, ArrayList<Integer> stickers) {
        this.context = context;
        this.listener = listener;
        this.stickers = stickers;
    }

    @Override
    public StickerAdapter.StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sticker_item, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StickerAdapter.StickerViewHolder holder, final int position) {
        // Entries are boxed Integers, so a null entry fails when unboxed here.
        holder.imageView.setImageResource(stickers.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed at bind time, and the id is fetched from the list again
                // when the tap happens.
                listener.onStickerSelected(stickers.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    public interface StickerListener {
        void onStickerSelected(int resId);
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        public StickerViewHolder(View itemView) {
            super(itemView);
            // The sticker_item layout must contain a view with id iv_bgitem, the same id the
            // background rows use; otherwise imageView is null and binding fails.
            imageView = itemView.findViewById(R.id.iv_bgitem);
        }
    }
}
