/*
 * Lists background drawables and reports taps. Each row shows the drawable id of its
 * BackgroundItem. Highlighting follows a static field of EditingActivity1 that the adapter never
 * writes, so the highlight moves only when that field changes and the rows are rebound. A tap
 * hands the drawable id and row position to the BackgroundSelectListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import billion.photoeditor.beachphotoeditor.R;
import billion.photoeditor.beachphotoeditor.activity.EditingActivity1;

import java.util.ArrayList;

public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder> {
    BackgroundSelectListener listener;
    Context context;
    ArrayList<BackgroundItem> items;
    int selectedIndex;
    /**
     * Both strings go through Color.parseColor. The unselected one is in #AARRGGBB form, so its
     * first pair is the alpha.
     */
    String selectedColor = "#FFFFFF", unselectedColor = "#ef000000";

    public BackgroundAdapter(Context context, BackgroundSelectListener listener, ArrayList<BackgroundItem> items, int selectedIndex) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bg_items, parent, false);
        return new BackgroundViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BackgroundViewHolder holder, final int position) {
        holder.imageView.setImageResource(items.get(position).getResId());
        // The row whose position equals EditingActivity1.selectedBackground gets selectedColor and
        // every other row gets unselectedColor. Each bind sets one of the two, so recycled rows never
        // keep a stale colour.
        if (position == EditingActivity1.selectedBackground){
            holder.itemLayout.setBackgroundColor(Color.parseColor(selectedColor));
        } else {
            holder.itemLayout.setBackgroundColor(Color.parseColor(unselectedColor));
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. Only this row is repainted here,
                // so the row highlighted before keeps its colour until it is rebound.
                listener.onBackgroundSelected(items.get(position).getResId(),position);
                holder.itemLayout.setBackgroundColor(Color.parseColor(selectedColor));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface BackgroundSelectListener{
        void onBackgroundSelected(int resId,int index);
    }

    public class BackgroundViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        LinearLayout itemLayout;
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        public BackgroundViewHolder(View itemView) {
            super(itemView);
            // The bg_items layout must contain iv_bgitem and ll_itembg; otherwise these fields are
            // null and binding fails.
            imageView = itemView.findViewById(R.id.iv_bgitem);
            itemLayout = itemView.findViewById(R.id.ll_itembg);

        }
    }
}
