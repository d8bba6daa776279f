/*
 * Keeps a list of renewable courses and binds each one to a row showing its title, a countdown to
 * its renewal deadline and a renew button. The owner fills the rows through setData and addData
 * and drives the clock through updateCountdown. Each tick stores the time in now and rebinds every
 * row. The first time a pending window has passed, it asks the refresh listener for a reload;
 * setData rearms that request. The booked payload marks a row's item as appointed, so the row
 * stops counting and its button is disabled.
 */
package com.lorrorex.courser.my.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.bean.my.CourseContinueBean;
import com.lorrorex.courser.binding.ItemCourseContinueBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the continue-course page: the course, the time left in its renewal window and the
 * renewal button. A window that ends while shown asks for a refresh; a renewed row shows as booked.
 */
public class CourseContinueAdapter extends RecyclerView.Adapter<CourseContinueAdapter.ContinueViewHolder> {

    /** Payload of {@link #notifyItemChanged(int, Object)} for a row whose renewal was booked. */
    private static final String PAYLOAD_BOOKED = "appointment_courseContinue_succ";

    /** Asked to reload the list, e.g. when a renewal window closes. */
    public interface OnRefreshRequestListener {
        void onRefreshRequest();
    }

    /** Taps on a row and on its renewal button. */
    public interface OnContinueClickListener {
        void onItemClick(View v, int position);

        void onContinueClick(View v, int position, long classId, long productNo, long productId);
    }

    private final Context context;
    /**
     * The adapter's own copy: setData and addData copy the given lists into it, and the booked
     * payload changes its items in place.
     */
    private final List<CourseContinueBean.DataBean.CotBean> items = new ArrayList<>();
    /**
     * Reference time for every countdown. It starts at construction and only updateCountdown moves
     * it, so rows bound before the first tick count from when the adapter was made.
     */
    private long now = System.currentTimeMillis();
    /**
     * Set once a refresh was asked for, so later ticks that see the same ended window don't ask
     * again; only setData clears it.
     */
    private boolean refreshRequested;
    private OnRefreshRequestListener refreshListener;
    private OnContinueClickListener continueListener;

    public CourseContinueAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CourseContinueBean.DataBean.CotBean> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // New data rearms the refresh request for windows that end later.
        refreshRequested = false;
        notifyDataSetChanged();
    }

    public void addData(List<CourseContinueBean.DataBean.CotBean> list) {
        if (list != null) {
            int start = items.size();
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void setOnRefreshRequestListener(OnRefreshRequestListener listener) {
        this.refreshListener = listener;
    }

    public void setOnContinueClickListener(OnContinueClickListener listener) {
        this.continueListener = listener;
    }

    /** Moves the countdowns to timeTick (milliseconds); a window that ended asks for a refresh. */
    public void updateCountdown(long timeTick) {
        now = timeTick;
        boolean ended = false;
        for (CourseContinueBean.DataBean.CotBean item : items) {
            // A row counts as ended only if it isn't booked and has a deadline; a renewalEndTime
            // of 0 or below means no window and never triggers a refresh.
            if (!item.appointment && item.renewalEndTime > 0 && item.renewalEndTime <= now) {
                ended = true;
            }
        }
        // Rebinds every row without a payload, so each countdown text is recomputed against the
        // new now.
        notifyItemRangeChanged(0, items.size());
        // Example: with now at 1000 and one unbooked item ending at 900, the first tick calls
        // onRefreshRequest; later ticks skip the call until setData resets the flag.
        if (ended && !refreshRequested && refreshListener != null) {
            refreshRequested = true;
            refreshListener.onRefreshRequest();
        }
    }

    /** Drops the listeners. */
    public void release() {
        refreshListener = null;
        continueListener = null;
    }

    @NonNull
    @Override
    public ContinueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContinueViewHolder(ItemCourseContinueBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContinueViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The booked payload updates the item itself before binding, so later full binds and ticks
        // also treat it as booked; the size check skips a payload for a row that has already been
        // removed.
        if (payloads.contains(PAYLOAD_BOOKED) && position < items.size()) {
            items.get(position).appointment = true;
        }
        // The base class forwards to the two-argument bind, so the row is redrawn in full from the
        // updated item.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContinueViewHolder holder, int position) {
        final CourseContinueBean.DataBean.CotBean item = items.get(position);
        holder.title.setText(item.goodsName);
        holder.binding.topSplitView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (item.appointment) {
            holder.binding.countDownLayout.setVisibility(View.GONE);
            holder.binding.bottomText.setText("已预约续报");
            holder.binding.bottomText.setEnabled(false);
        } else {
            // Time left in milliseconds; zero or below hides the countdown, shows the ended text
            // and disables the button.
            long left = item.renewalEndTime - now;
            holder.binding.countDownLayout.setVisibility(left > 0 ? View.VISIBLE : View.GONE);
            holder.binding.countDownText.setText(formatLeft(left));
            holder.binding.bottomText.setText(left > 0 ? "立即续报" : "续报已结束");
            holder.binding.bottomText.setEnabled(left > 0);
        }
        holder.binding.bottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time because the one passed to the bind can be stale
                // after inserts; NO_POSITION means the row is being removed.
                int pos = holder.getAdapterPosition();
                // The item captured at bind is checked again, so a row booked since it was bound
                // ignores taps on its button.
                if (continueListener != null && pos != RecyclerView.NO_POSITION && !item.appointment) {
                    continueListener.onContinueClick(v, pos, item.goodsId, item.planId, item.phaseId);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (continueListener != null && pos != RecyclerView.NO_POSITION) {
                    continueListener.onItemClick(v, pos);
                }
            }
        });
    }

    /** "d天 HH:mm:ss" left, or "" when over. */
    private static String formatLeft(long millis) {
        if (millis <= 0) {
            return "";
        }
        // Example: 90061000 ms gives s = 90061 and days = 1, then s = 3661, which formats as
        // 01:01:01, so the result is "1天 01:01:01"; under a day only the time part shows.
        long s = millis / 1000;
        long days = s / 86400;
        s %= 86400;
        // Locale.US keeps the digits ASCII whatever the device language.
        String hms = String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
        return days > 0 ? days + "天 " + hms : hms;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ContinueViewHolder extends RecyclerView.ViewHolder {
        final ItemCourseContinueBinding binding;
        final TextView title;

        ContinueViewHolder(ItemCourseContinueBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The title view is built in code and added to the item layout's fragmentLayout, so
            // its text size and colour are set here.
            title = new TextView(binding.getRoot().getContext());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setTextColor(0xFF131313);
            binding.fragmentLayout.addView(title);
        }
    }
}
