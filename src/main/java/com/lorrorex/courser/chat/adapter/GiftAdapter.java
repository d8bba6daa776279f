/*
 * Supplies gift cells to an AdapterView, shows a selection mark on one position and can play an
 * animation for each gift. setGifts, setAnimations, setSelectedIndex and setHighlightEnabled
 * change state and then call notifyDataSetChanged, and getView reads that state for each cell.
 * Loading new gifts turns animation off, and choosing an index turns highlight off, so callers
 * must enable those again after such calls.
 */
package com.lorrorex.courser.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.chat.GiftAnimationData;
import com.lorrorex.courser.bean.git.GiftData;
import com.lorrorex.courser.chat.widget.GiftItemView;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

    private Context context;
    private List<GiftData.Rpbd> gifts;
    /**
     * Position that shows the select sign; it starts at the first gift.
     */
    private int selectedIndex = 0;
    private List<GiftAnimationData> animations;
    private GiftData.Rpbd currentGift;

    private boolean firstAnimation = true;
    /**
     * Set to the wall-clock milliseconds of the first getView call made while animation is
     * enabled; it stays -1 until then.
     */
    private long animationStartTime = -1;
    private boolean animationEnabled;
    private boolean highlightEnabled;

    public GiftAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GiftData.Rpbd getItem(int position) {
        return gifts == null ? null : gifts.get(position);
    }

    public void setAnimations(boolean enabled, List<GiftAnimationData> list) {
        animationEnabled = enabled;
        this.animations = list;
        notifyDataSetChanged();
    }

    public void setGifts(List<GiftData.Rpbd> list) {
        animationEnabled = false;
        this.gifts = list;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        highlightEnabled = false;
        notifyDataSetChanged();
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        currentGift = getItem(position);
        GiftItemView itemView = null;

        if (convertView != null) {
            itemView = (GiftItemView) convertView;
        } else {

            itemView = (GiftItemView) View.inflate(context,
                    R.layout.view_sendgiftgridview, null);
        }

        // Each cell sets the sign one way or the other, because convertView may be a recycled cell
        // that showed it before.
        if (position == selectedIndex) {
            itemView.setSelectSign(View.VISIBLE);
        } else {
            itemView.setSelectSign(View.INVISIBLE);
        }

        if (highlightEnabled) {
            itemView.stopAnimation();
        }
        // Each animation entry whose productId equals this gift's gftid plays, with animationTime
        // cast to int; two matching entries play twice.
        if (animationEnabled) {
            if (animations != null && animations.size() > 0) {
                for (int i = 0; i < animations.size(); i++) {
                    if (currentGift.gftid == animations.get(i).productId) {
                        long duration = animations.get(i).animationTime;
                        itemView.playAnimation((int) duration);
                    }
                }
            }
            if (firstAnimation) {
                animationStartTime = System.currentTimeMillis();
                firstAnimation = false;
            }

        }

        itemView.setData(currentGift);

        return itemView;
    }
}
