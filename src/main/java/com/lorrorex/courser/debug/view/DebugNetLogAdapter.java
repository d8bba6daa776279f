/*
 * Holds its own copy of the log list and fills each row's single text view from one
 * DebugNetLogInfo. It hands the tapped record to the NetLogClickListener, if one is set.
 */
package com.lorrorex.courser.debug.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.binding.DebugNetLogItemBinding;
import com.lorrorex.courser.debug.model.DebugNetLogInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the debug network log: time, code and url of each exchange, errors in red.
 */
public class DebugNetLogAdapter extends RecyclerView.Adapter<DebugNetLogAdapter.LogHolder> {

    public interface NetLogClickListener {
        void onLogClick(DebugNetLogInfo log);
    }

    private final List<DebugNetLogInfo> logs = new ArrayList<>();
    private NetLogClickListener listener;

    /**
     * Null clears the rows, and the whole list is redrawn on every call.
     */
    public void setLogs(List<DebugNetLogInfo> logs) {
        this.logs.clear();
        if (logs != null) {
            this.logs.addAll(logs);
        }
        notifyDataSetChanged();
    }

    public void setOnLogClickListener(NetLogClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public LogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogHolder(DebugNetLogItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LogHolder holder, int position) {
        final DebugNetLogInfo log = logs.get(position);
        // Builds two lines: the time and the code separated by two spaces, then the url. For
        // example, time 10:02:03 and code 404 give "10:02:03  404" above the url.
        holder.binding.tvNetLog.setText(log.time + "  " + log.code + "\n" + log.url);
        // The color is set in both branches because holders are reused. Setting only red would
        // leave a recycled row red for a later successful exchange.
        holder.binding.tvNetLog.setTextColor(log.error ? Color.RED : Color.BLACK);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogClick(log);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    static class LogHolder extends RecyclerView.ViewHolder {
        final DebugNetLogItemBinding binding;

        LogHolder(DebugNetLogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
