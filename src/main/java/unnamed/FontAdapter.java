/*
 * Lists font files as sample-text rows and marks the chosen one. Each fonts entry is an asset
 * path, loaded with Typeface.createFromAsset at bind time. A row's mark is blue when its entry
 * equals the string given to setSelectedFont and white otherwise. A tap only reports the row's
 * position through FontSelectListener, so the caller calls setSelectedFont to move the mark.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import billion.photoeditor.beachphotoeditor.R;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder>{
    FontSelectListener listener;
    Context context;
    String[] fonts;
    LayoutInflater inflater;
    private String selectedFont;
    View inflatedView;

    public FontAdapter(Context context, String[] fonts, FontSelectListener listener) {
        this.context = context;
        this.fonts = fonts;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holds only the most recently inflated row; each new holder overwrites it.
        inflatedView = inflater.inflate(R.layout.font_items,parent,false);
        return new FontViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(final FontViewHolder holder, final int position) {
        // A new Typeface is created on every bind, and a path missing from the assets throws here.
        holder.nameView.setTypeface(Typeface.createFromAsset(context.getAssets(),fonts[position]));
        if(selectedFont != null && selectedFont.equals(fonts[position])) {
            holder.selectedMark.setBackgroundColor(Color.parseColor("#0363fc"));
        }else {
            holder.selectedMark.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public void setSelectedFont(String selectedFont) {
        this.selectedFont = selectedFont;
        // Rebinds every row so the old mark clears and the new one appears. A null value clears
        // all marks.
        notifyDataSetChanged();
    }

    class FontViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        View selectedMark;

        public FontViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_textfontitem);
            selectedMark = itemView.findViewById(R.id.selectedfont);
            nameView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, not at bind time. It is -1 when the holder
                    // is not bound to a position.
                    listener.onFontSelected(getAdapterPosition());
                }
            });
        }
    }

    public interface FontSelectListener{
        void onFontSelected(int position);
    }
}
