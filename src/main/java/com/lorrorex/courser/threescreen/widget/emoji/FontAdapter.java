/*
 * Shows fonts in a RecyclerView with two kinds of rows: view type 0 builds a plain TextView title
 * row, and any other type builds a FontItemView row. The fonts list and selectedPosition are
 * shared state. setFonts replaces the list and recomputes the selection from isUsing,
 * onBindViewHolder also sets it whenever a bound font is in use, and clicks on type 1 rows move
 * the check mark and notify the FontSelectedListener. Clicks on type 2 rows only show a toast. All
 * margins are converted from dp once, when the adapter is constructed.
 */
package com.lorrorex.courser.threescreen.widget.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.bean.threescreen.FontResponse;

import java.util.ArrayList;
import java.util.List;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the fonts: setFonts clears and refills it rather than keeping the
     * caller's list. Adapter positions map one to one onto its indices because there are no header
     * rows.
     */
    private final List<FontResponse.Font> fonts = new ArrayList<>();
    /**
     * Index into fonts of the selected font, or -1 for none; getSelectedFont relies on -1 to
     * return null.
     */
    private int selectedPosition = -1;

    /**
     * Computed at construction from Resources.getSystem() metrics, not the activity's. For
     * example, 20 dp becomes 40 px at density 2.0 and 60 px at 3.0.
     */
    private final int horizontalMargin = dpToPx(20f);
    private final int itemBottomMargin = dpToPx(20f);
    private final int textBottomMargin = dpToPx(10f);
    private final int textTopMargin = dpToPx(23f);

    private FontSelectedListener listener;

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public int getItemViewType(int position) {
        // itemType is used directly as the view type: 0 gives a title row, 1 a font that can be
        // selected, and 2 a font whose click only shows a toast.
        return fonts.get(position).itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // view type 0 is a plain title row
        if (viewType == 0) {
            return createTextHolder(parent.getContext());
        }
        // Every other view type, including 1 and 2, gets a FontItemView row.
        return createItemHolder(parent.getContext());
    }

    public FontResponse.Font getSelectedFont() {
        // With a position set, this reads fonts directly, so selectedPosition must be within the
        // current list; setFonts keeps it so by recomputing it.
        return selectedPosition != -1 ? fonts.get(selectedPosition) : null;
    }

    public void setFonts(List<FontResponse.Font> dataList) {
        // A null list is ignored and leaves the current fonts and selection as they are. An empty
        // list clears everything and resets selectedPosition to -1.
        if (dataList != null) {
            fonts.clear();
            fonts.addAll(dataList);
            // The selection is recomputed before notifyDataSetChanged because the old index may
            // point past the end of the new list, or at a different font in it.
            updateSelectedPosition();
            notifyDataSetChanged();
        }
    }

    public void setOnFontSelectedListener(FontSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FontResponse.Font font = fonts.get(position);
        // Binding also records the selection, so after scrolling selectedPosition points at
        // whichever in-use font was bound last.
        if (font.isUsing()) {
            selectedPosition = holder.getAdapterPosition();
        }
        if (holder instanceof TextViewHolder) {
            TextView textView = (TextView) holder.itemView;
            // Color.parseColor throws IllegalArgumentException for an unknown or malformed
            // titleColor, which stops the bind.
            textView.setTextColor(Color.parseColor(font.titleColor));
            textView.setText(font.showName);
            // That one exact title text gets a 3 dp top margin instead of textTopMargin. Both
            // branches set the margin because a recycled TextView keeps the layout params from its
            // last bind.
            if ("未兑换".equals(font.showName)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) textView.getLayoutParams();
                params.topMargin = dpToPx(3f);
                textView.setLayoutParams(params);
            } else {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) textView.getLayoutParams();
                params.topMargin = textTopMargin;
                textView.setLayoutParams(params);
            }
        }
        if (holder instanceof FontItemViewHolder) {
            FontItemView view = (FontItemView) holder.itemView;
            view.setData(font);
            // A new listener is set on every bind. It reads the position from the holder at click
            // time, so it stays correct after rows move.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    // NO_POSITION means the holder no longer maps to an item in the data, for
                    // example after removal, so the click is dropped.
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    FontResponse.Font font = fonts.get(adapterPosition);
                    // Type 2 rows only show the toast; they never reach the selection logic below.
                    if (font.itemType == 2) {
                        ToastManager.getInstance().showToast("结束后可前往金币商城兑换");
                    }
                    if (font.itemType == 1) {
                        int clickPosition = holder.getAdapterPosition();
                        // Clicking a font whose isUsing is true does nothing. Otherwise the
                        // clicked font is checked, the previous one unchecked and the whole list
                        // rebound. For example, with the selection at 3, clicking row 5 unchecks
                        // 3, checks 5 and sets selectedPosition to 5.
                        if (!font.isUsing()) {
                            font.setChecked(true);
                            if (selectedPosition != -1) {
                                fonts.get(selectedPosition).setChecked(false);
                            }
                            selectedPosition = clickPosition;
                            notifyDataSetChanged();
                            // The listener is optional; without one the selection still changes
                            // inside the adapter.
                            if (listener != null) {
                                listener.onFontSelected(fonts.get(selectedPosition));
                            }
                        }
                    }
                }
            });
        }
    }

    private FontItemViewHolder createItemHolder(Context context) {
        FontItemView view = new FontItemView(context);
        FontItemViewHolder holder = new FontItemViewHolder(view);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Each font row gets half of horizontalMargin on both sides, so 20 dp gives 10 dp per
        // side.
        params.leftMargin = params.rightMargin = horizontalMargin / 2;
        params.bottomMargin = itemBottomMargin;
        view.setLayoutParams(params);
        return holder;
    }

    private TextViewHolder createTextHolder(Context context) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Title rows get the half margin only on the left, with textTopMargin above and
        // textBottomMargin below; onBindViewHolder later sets topMargin again for each title.
        params.leftMargin = horizontalMargin / 2;
        params.topMargin = textTopMargin;
        params.bottomMargin = textBottomMargin;
        view.setLayoutParams(params);
        return new TextViewHolder(view);
    }

    /**
     * applyDimension multiplies dp by the display density, and the cast truncates the result. For
     * example, 23 dp at density 2.75 gives 63.25, stored as 63.
     */
    private int dpToPx(float dp) {
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * Null entries are skipped. If several fonts report isUsing, the last one wins. If none does,
     * selectedPosition is reset to -1.
     */
    private void updateSelectedPosition() {
        selectedPosition = -1;
        int size = fonts.size();
        if (size > 0) {
            for (int index = 0; index < size; index++) {
                FontResponse.Font font = fonts.get(index);
                if (font != null && font.isUsing()) {
                    selectedPosition = index;
                }
            }
        }
    }

    /**
     * Holder for title rows: the TextView is the item view itself, so binding casts itemView
     * instead of keeping a field.
     */
    private static class TextViewHolder extends RecyclerView.ViewHolder {

        public TextViewHolder(TextView textView) {
            super(textView);
        }
    }

    /**
     * Holder for font rows: binding casts itemView to FontItemView.
     */
    private static class FontItemViewHolder extends RecyclerView.ViewHolder {

        public FontItemViewHolder(FontItemView fontItemView) {
            super(fontItemView);
        }
    }

    /**
     * Called after a click on a type 1 row changes the selection, with the newly selected font.
     */
    public interface FontSelectedListener {
        void onFontSelected(FontResponse.Font font);
    }
}
