/*
 * Lists the captured network log entries in a RecyclerView. The head bar's right button reloads
 * them from DebugState.netLogs, and tapping an entry opens DebugNetDetailActivity with that entry
 * as the "content" extra. onCreate must create the adapter before initData, which wires listeners
 * on it and loads the first snapshot.
 */
package com.lorrorex.courser.debug.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.debug.model.DebugNetLogInfo;
import com.lorrorex.courser.devtools.DebugState;
import com.lorrorex.courser.product.widget.CouponItemDecoration;

import java.util.ArrayList;

public class NetLogActivity extends BaseActivity {

    private CommonHeadBar headBar;
    private DebugNetLogAdapter adapter;
    private ArrayList<DebugNetLogInfo> logList;

    /**
     * 刷新log内容
     */
    private void refreshLogs() {
        // A null or empty global list returns before the adapter is touched, so the screen keeps
        // whatever entries it last showed.
        if (DebugState.netLogs == null || DebugState.netLogs.isEmpty()) {
            return;
        }
        if (logList == null) {
            logList = new ArrayList<>();
        }
        // The entries are copied into this activity's own list, so the adapter receives logList
        // and not the shared global list.
        logList.clear();
        logList.addAll(DebugState.netLogs);
        adapter.setLogs(logList);
    }

    private void initData() {
        if (headBar.getRightBtn() != null) {
            headBar.getRightBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshLogs();
                }
            });
        }
        adapter.setOnLogClickListener(new DebugNetLogAdapter.NetLogClickListener() {
            @Override
            public void onLogClick(DebugNetLogInfo log) {
                Intent intent = new Intent(getThisActivity(), DebugNetDetailActivity.class);
                intent.putExtra("content", log);
                startActivity(intent);
            }
        });
        refreshLogs();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_net_log_activity);
        final RecyclerView logRecycler = findViewById(R.id.rv_net_log);
        headBar = findViewById(R.id.head_bar);
        logRecycler.setNestedScrollingEnabled(false);
        logRecycler.setLayoutManager(new LinearLayoutManager(NetLogActivity.this));
        // Adds a 1-pixel divider in the default background colour between entries.
        logRecycler.addItemDecoration(new CouponItemDecoration(logRecycler.getContext(), 1, 0, 1).setDivider(R.color.default_background_color, 1, 0.0F, 0.0F));
        adapter = new DebugNetLogAdapter();
        logRecycler.setAdapter(adapter);
        // Runs after setAdapter, because initData registers the click listener on the adapter and
        // loads the first snapshot into it.
        initData();
    }
}
