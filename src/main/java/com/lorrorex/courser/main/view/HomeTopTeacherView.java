/*
 * A vertical LinearLayout that inflates a teacher section and fills it from one teacher module of
 * the home data. The section has a title, a subtitle, a "more" link and a RecyclerView backed by a
 * TeacherAdapter. The constructor chain ends in initView, which binds the views and the adapter
 * once. setData can then be called again with new data; each call picks a grid or a horizontal row
 * from the teacher count and shows or hides the subtitle and the more link. Tapping the more link
 * opens the teacher list.
 */
package com.lorrorex.courser.main.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.HomeData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.main.adapter.TeacherAdapter;

import java.util.List;

/**
 * 头部教师view
 */

public class HomeTopTeacherView extends LinearLayout implements View.OnClickListener {

    private RecyclerView recyclerView;
    private TextView moreText;
    private TeacherAdapter adapter;
    /**
     * Kept from the constructor and used for inflation, layout managers, dimension lookups and
     * navigation.
     */
    private Context context;
    private TextView subtitle;
    private TextView title;

    public HomeTopTeacherView(Context context) {
        this(context, null);
    }

    public HomeTopTeacherView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopTeacherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before inflation so the children added by the inflate call stack vertically.
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout's views become children of this view and the returned
        // view is this view, so the lookups below search those children.
        View convertView = LayoutInflater.from(context).inflate(R.layout.view_hometopteacher_layout, this, true);
        recyclerView = convertView.findViewById(R.id.top_teacher_recyclerView);
        moreText = convertView.findViewById(R.id.top_teacher_more_text);
        subtitle = convertView.findViewById(R.id.top_teacher_subtitle);
        title = convertView.findViewById(R.id.top_teacher_title);
        // The font is loaded from assets each time a view is built, and Roboto_Bold.ttf must be
        // present there for createFromAsset to succeed.
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "Roboto_Bold.ttf");
        title.setTypeface(type);
        adapter = new TeacherAdapter();
        recyclerView.setAdapter(adapter);
        moreText.setOnClickListener(this);
    }

    public void setData(HomeData.RpbdBean.IndexNewTeacherInfoModuleBean data) {
        // Hides the whole section when there is no module or no teachers. The method returns
        // before touching the list, so old adapter content stays in place but is not shown.
        if (data == null || data.getTeachers() == null || data.getTeachers().size() <= 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        List<HomeData.RpbdBean.IndexNewTeacherInfoModuleBean.TeachersBean> teachers = data.getTeachers();
        // Exactly two teachers get a two-column grid with x22 margins on the left, top and right.
        // Any other count gets a horizontal row with only a top margin; for example, three
        // teachers give the row and also show the more link below.
        if (teachers.size() == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            // The cast needs the RecyclerView's parent in the layout to be a ConstraintLayout. The
            // margins are changed on the existing params object.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins((int) context.getResources().getDimension(R.dimen.x22), (int) context.getResources().getDimension(R.dimen.x22), (int) context.getResources().getDimension(R.dimen.x22), 0);
        } else {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.setMargins(0, (int) context.getResources().getDimension(R.dimen.x22), 0, 0);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        }
        adapter.setTeachers(teachers);
        title.setText(data.getHeadt());
        subtitle.setText(data.getSubt());
        // The subtitle is hidden when its text is null or empty.
        subtitle.setVisibility(TextUtils.isEmpty(data.getSubt()) ? GONE : VISIBLE);
        // The more link appears only for three or more teachers, which is only ever with the
        // horizontal row.
        moreText.setVisibility(teachers.size() > 2 ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // moreText is the only view given this listener, but the id is still checked before
        // navigating.
        int id = v.getId();
        if (id == R.id.top_teacher_more_text) {
            ActivityNavigator.openTeacherListWithPriority(context,true);
        }
    }

}
