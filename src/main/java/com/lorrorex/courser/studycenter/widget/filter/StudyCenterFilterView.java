package com.lorrorex.courser.studycenter.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.eventbus.studycenter.RefreshFilterViewEvent;
import com.lorrorex.courser.eventbus.studycenter.RefreshViewClickEvent;
import com.lorrorex.courser.studycenter.widget.filter.model.FilterGroup;
import com.lorrorex.courser.studycenter.widget.filter.model.FilterOption;
import com.lorrorex.courser.studycenter.widget.filter.tree.TreeGroup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**
 * The filter bar of the study-center goods list: a list of the options of the selected filter
 * group. When an option is picked, it tells the list (RefreshFilterViewEvent) which options are
 * now selected.
 */
public class StudyCenterFilterView extends LinearLayout {

    private final RecyclerView optionList;
    private final TreeChildAdapter adapter;

    public StudyCenterFilterView(Context context) {
        this(context, null);
    }

    public StudyCenterFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        adapter = new TreeChildAdapter(context);
        optionList = new RecyclerView(context);
        optionList.setLayoutManager(new LinearLayoutManager(context));
        addView(optionList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the given filter groups, the first one selected. */
    public void setGroups(List<TreeGroup<FilterGroup, FilterOption>> groups) {
        adapter.setGroups(groups);
        adapter.setSelectedGroup(0);
        // The adapter reads the selected group in getItemCount, so it is attached only with data.
        if (optionList.getAdapter() == null && groups != null && !groups.isEmpty()) {
            optionList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe
    public void onEvent(RefreshViewClickEvent event) {
        List<FilterOption> selected = adapter.getSelectedItems();
        EventBus.getDefault().post(RefreshFilterViewEvent.build("RefreshFilterView", selected, !selected.isEmpty()));
    }
}
