/*
 * Shows a horizontally scrolling list of grades inside a FrameLayout and moves the selection mark
 * to whichever grade is tapped. setData hands the current grade id and the grade list to
 * GradeShowAdapter. A tap on an unselected grade rewrites the isSelect flag of every item, redraws
 * the list and forwards the tapped item to the registered OnGradeSelectListener.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.base.adapter.custom.BaseRecyclerAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.GradeShowListBean;
import com.lorrorex.courser.main.adapter.GradeShowAdapter;

import java.util.List;

/**
 * 选择年级弹窗
 */
public class SelectGradeView extends FrameLayout {

    private OnGradeSelectListener listener;

    public SelectGradeView(@NonNull Context context) {
        this(context, null);
    }

    public SelectGradeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectGradeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Created in initView during construction, so setData may be called any time after the
     * constructor returns.
     */
    private GradeShowAdapter adapter;

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_select_grade_pop, this, true);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(llm);
        adapter = new GradeShowAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener<GradeShowListBean>() {
            @Override
            public void onItemViewClick(View view, int position, GradeShowListBean itemData) {
                // Tapping the grade that is already selected does nothing, so the listener only
                // hears about real changes.
                if (itemData.isSelect) return;
                // Without a listener the tap is ignored entirely: the selection flags are left as
                // they were and nothing is redrawn.
                if (listener != null) {
                    List<GradeShowListBean> data = adapter.getData();
                    for (int i = 0; i < data.size(); i++) {
                        // Clears isSelect on every other item; for example, tapping position 2 in
                        // a list of four leaves only item 2 flagged.
                        data.get(i).isSelect = i == position;
                    }
                    adapter.notifyDataSetChanged();
                    listener.onGradeSelected(view,itemData);
                }
            }
        });
    }

    public void setData(long gradeId, List<GradeShowListBean> gradeList) {
        adapter.setSelectedGradeId(gradeId);
        adapter.setData(gradeList);
    }

    public interface OnGradeSelectListener {
        void onGradeSelected(View view, GradeShowListBean itemData);
    }

    public void setOnViewClickListener(OnGradeSelectListener listener) {
        this.listener = listener;
    }
}
