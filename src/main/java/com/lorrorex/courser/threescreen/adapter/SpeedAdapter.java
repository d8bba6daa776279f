/*
 * Shows a fixed list of playback speeds and marks the selected one. Clicking a row stores its
 * speed as current and reports it to the listener, along with whether it is faster than the
 * previous speed. setCurrentSpeed changes the selection from outside without calling the listener.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.List;

public class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewHolder> {

    private List<Float> speeds;
    private Context context;
    /**
     * Starts at 1.0, which is one of the listed speeds, so the 1.0X row is marked at first.
     */
    private float currentSpeed;
    private OnSpeedChangeListener listener;

    public SpeedAdapter(Context context) {
        this.currentSpeed = 1.0f;
        this.context = context;
        initSpeeds();
    }

    private void initSpeeds() {
        this.speeds = new ArrayList<>();
        // Steps through 75, 100, …, 200, giving six speeds from 0.75 to 2.0. The bound 201 makes
        // 200 inclusive. Float division keeps the fractions, and every value is a multiple of
        // 0.25.
        for (int speed = 75; speed < 201; speed += 25) {
            this.speeds.add(speed / 100f);
        }
    }

    @Override
    public int getItemCount() {
        return this.speeds.size();
    }

    public float getCurrentSpeed() {
        return this.currentSpeed;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // String.valueOf on a float prints at least one decimal, so the labels read 0.75X, 1.0X
        // and 2.0X.
        holder.speedText.setText(String.valueOf(this.speeds.get(position)) + "X");
        // The float comparison is exact, so a row is marked only for an identical value.
        // setCurrentSpeed(1.5f) marks the 1.5X row, but 1.4999f marks none.
        if (this.speeds.get(position) == this.currentSpeed) {
            holder.speedText.setTextColor(AppRes.getColor(R.color.cl_ff0082fe));
            holder.speedBall.setVisibility(View.VISIBLE);
        } else {
            holder.speedText.setTextColor(AppRes.getColor(R.color.cl_ffffffff));
            holder.speedBall.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // faster is computed before currentSpeed is overwritten. Picking the speed that is
                // already current reports false.
                boolean faster = speeds.get(position) > currentSpeed;
                currentSpeed = speeds.get(position);
                //根据speed做相应的处理
                if (listener != null) {
                    listener.onSpeedChanged(currentSpeed, faster);
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_speed, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.speed_text)
        TextView speedText;
        @BindView(R.id.speed_ball)
        View speedBall;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Redraws every row so the marker moves. The listener is not called.
     */
    public void setCurrentSpeed(float speed) {
        this.currentSpeed = speed;
        notifyDataSetChanged();
    }

    public interface OnSpeedChangeListener {
        void onSpeedChanged(float speed, boolean faster);
    }

    public void setOnSpeedChangeListener(OnSpeedChangeListener listener) {
        this.listener = listener;
    }
}
