/*
 * Grade picker that inflates its layout into this FrameLayout and fills a three-column grid from a
 * GradeAdapter. Items of view type 1 span a whole row, and items of type 2 take one column. When
 * an item is clicked and a listener is set, only that position is marked selected in the adapter's
 * own list, the grid is redrawn, and the clicked data is forwarded. setGradeData passes the year
 * and the list on to the adapter.
 */
package com.lorrorex.courser.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.main.adapter.GradeAdapter;

import java.util.List;

/**
 * @Description: 年级选择窗口
 */

public class GradeSelectView extends FrameLayout {

    private GradeAdapter gradeAdapter;

    /**
     * Stays null until setOnViewClickListener is called. Until then, clicks change nothing, not
     * even the selection.
     */
    private OnGradeSelectListener selectListener;

    public GradeSelectView(@NonNull Context context) {
        this(context, null);
    }

    public GradeSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradeSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRecyclerView(context);
    }

    private void initRecyclerView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the layout is added under this view, and inflate returns this
        // view as rootView.
        View rootView = inflater.inflate(R.layout.view_select_grade_pop, this, true);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);

        gradeAdapter = new GradeAdapter();
        gradeAdapter.setListener(new GradeAdapter.GradeClickListener() {
            @Override
            public void onGradeClick(int position, GradeSelectInfo data) {
                if (selectListener != null) {
                    List<GradeSelectInfo> grades = gradeAdapter.getGrades();
                    for (int i = 0; i < grades.size(); i++) {
                        // Only the clicked index ends up true. For example, a click at position 2
                        // in five items clears indexes 0, 1, 3 and 4.
                        grades.get(i).isSelected = i == position;
                    }
                    // The item selected before can sit anywhere in the list, so the whole data set
                    // is redrawn.
                    gradeAdapter.notifyDataSetChanged();
                    selectListener.onGradeSelected(data);
                }
            }
        });

        // Three spans per row; getSpanSize below decides how many of them each item uses.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Type 1 takes all 3 spans, so it sits alone on its row; type 2 takes 1, so three
                // of them share a row.
                int type = gradeAdapter.getItemViewType(position);
                switch (type) {
                    case 1: {
                        // 占满整行
                        return 3;
                    }
                    case 2: {
                        return 1;
                    }
                    default: {
                        return -1;
                    }
                }
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(gradeAdapter);
    }

    public void setGradeData(long year, List<GradeSelectInfo> grades) {
        if (gradeAdapter != null) {
            gradeAdapter.updateGrades(year, grades);
        }
    }

    public void setOnViewClickListener(OnGradeSelectListener listener) {
        selectListener = listener;
    }

    public interface OnGradeSelectListener {
        void onGradeSelected(GradeSelectInfo gradeInfo);
    }
}
