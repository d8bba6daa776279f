package com.lorrorex.courser.debug.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.debug.model.DebugNetLogInfo;
import com.lorrorex.courser.debug.tools.JsonFormatter;

/**
 * Shows the formatted response of one network log entry, passed as the "content" extra. Nothing is
 * shown if the extra is missing.
 */
public class DebugNetDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug_net_detail_activity);
        final TextView contentText = findViewById(R.id.tv_net_detail);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getParcelableExtra("content") != null) {
                DebugNetLogInfo detail = intent.getParcelableExtra("content");
                String formatBody = JsonFormatter.format(detail.response);
                contentText.setText(formatBody);
            }
        }
    }
}
