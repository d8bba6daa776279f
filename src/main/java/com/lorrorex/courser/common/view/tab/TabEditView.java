/*
 * Inflates the tab edit layout into itself when constructed and keeps a reference to its inner
 * RelativeLayout. All three constructors share initView, so the layout is present whether the view
 * is created in code or from XML.
 */
package com.lorrorex.courser.common.view.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lorrorex.courser.R;

public class TabEditView extends RelativeLayout {
    private RelativeLayout container;

    public TabEditView(Context context) {
        super(context);
        initView();
    }

    public TabEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TabEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Only calls the base class; the layout was already inflated in the constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_shared_tabeditview, this);
        container = (RelativeLayout) findViewById(R.id.tabeditview_container);
    }
}
