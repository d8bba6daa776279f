/*
 * Builds a horizontal row of up to three teacher avatars, in code, from the list given to setData.
 * One teacher gets an avatar followed by the name; two or three get avatars only, 10dp apart. Icon
 * size, name colour and name text size start from dp defaults that XML attributes can override. A
 * click on an avatar maps its child index back into the stored list and passes that teacher to the
 * registered TeacherClickListener.
 */
package com.lorrorex.courser.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.PublicClassInfo;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class TeacherInfoView extends LinearLayout implements View.OnClickListener {
    /**
     * setData cuts longer lists to this many; for example, five teachers show only the first
     * three.
     */
    private static final int maxTeachers = 3;//最多展示老师的个数
    /**
     * These pixel values are computed from dp when the view is constructed, and the three-argument
     * constructor replaces them with any XML attribute values.
     */
    private int iconSize = DensityUtil.dp2px(34f);//头像大小
    private int nameTextSize = DensityUtil.dp2px(12f);//老师姓名的textSize
    private int nameColor = AppRes.getColor(R.color.cl_ff888888);//老师姓名的颜色
    /**
     * Holds the already-trimmed list from the last non-empty setData; onClick indexes into it by
     * child position.
     */
    private List<PublicClassInfo.TeacherInfo> teachers;
    private TeacherClickListener teacherClickListener;

    public interface TeacherClickListener {
        void onTeacherClick(PublicClassInfo.TeacherInfo teacherInfo);
    }

    public TeacherInfoView(Context context) {
        this(context, null);
    }

    public TeacherInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeacherInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(HORIZONTAL);
        // Styleable indices follow the attribute order in R.styleable.TeacherInfoView: 0
        // is icon size, 1 is name color and 2 is name text size. Unset attributes keep the field
        // defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TeacherInfoView);
        if (typedArray != null) {
            // getDimension returns pixels as a float and the cast truncates, so 34.5 px becomes
            // 34.
            iconSize = (int) typedArray.getDimension(0, iconSize);
            nameTextSize = (int) typedArray.getDimension(2, nameTextSize);
            nameColor = typedArray.getColor(1, nameColor);
            typedArray.recycle();
        }
    }

    private void addSingleTeacher(PublicClassInfo.TeacherInfo teacherInfo) {
        // The avatar becomes child 0 and the name child 1. Only the avatar takes clicks, and it
        // maps to index 0 in onClick.
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView iv_teacher_icon = new ImageView(getContext());
        iv_teacher_icon.setOnClickListener(this);
        LayoutParams params1 = new LayoutParams(iconSize, iconSize);
        // Glide loads the icon cropped to a circle and shows my_portrait both while loading and on
        // failure.
        Glide.with(getContext()).load(teacherInfo.userIcon).apply(new RequestOptions().placeholder(R.drawable.my_portrait).error(R.drawable.my_portrait).circleCrop()).into(iv_teacher_icon);
        addView(iv_teacher_icon, params1);

        TextView tv_teacher_name = new TextView(getContext());
        // The size is given in pixels because nameTextSize already holds a pixel value.
        tv_teacher_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, nameTextSize);
        tv_teacher_name.setTextColor(nameColor);
        ViewUtils.setText(tv_teacher_name, teacherInfo.teacherName);

        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.leftMargin = DensityUtil.dp2px(10f);
        addView(tv_teacher_name, params2);
    }

    private void addTeacherIcons(List<PublicClassInfo.TeacherInfo> teacherInfos) {
        for (int i = 0; i < teacherInfos.size(); i++) {
            PublicClassInfo.TeacherInfo teacherInfo = teacherInfos.get(i);
            ImageView iv_teacher_icon = new ImageView(getContext());
            iv_teacher_icon.setOnClickListener(this);
            LayoutParams params1 = new LayoutParams(iconSize, iconSize);
            // Only the avatars after the first get the 10dp left margin, so the first avatar sits
            // flush.
            if (i != 0) {
                params1.leftMargin = DensityUtil.dp2px(10f);
            }
            Glide.with(getContext()).load(teacherInfo.userIcon).apply(new RequestOptions().placeholder(R.drawable.my_portrait).error(R.drawable.my_portrait).circleCrop()).into(iv_teacher_icon);
            addView(iv_teacher_icon, params1);
        }
    }

    @Override
    public void onClick(View v) {
        if (teacherClickListener != null) {
            // This lookup holds because the multi-teacher layout adds only ImageViews, so child i
            // is teacher i, and the single layout puts the avatar at child 0. Clicks are ignored
            // while no listener is set.
            PublicClassInfo.TeacherInfo teacherInfo = teachers.get(indexOfChild(v));
            teacherClickListener.onTeacherClick(teacherInfo);
        }
    }

    public void setData(List<PublicClassInfo.TeacherInfo> teacherInfos) {
        // A null or empty list hides the view and leaves the old children and teachers as they
        // were.
        if (teacherInfos == null || teacherInfos.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        if (teacherInfos.size() > maxTeachers) {
            // subList is a view over the caller's list, so later changes to that list show through
            // in teachers.
            teacherInfos = teacherInfos.subList(0, maxTeachers);
        }
        if (getChildCount() > 0) {
            // Clearing the old children makes repeated setData calls rebuild the row instead of
            // appending to it.
            removeAllViews();
        }
        setVisibility(VISIBLE);
        teachers = teacherInfos;
        if (teacherInfos.size() == 1) {
            addSingleTeacher(teacherInfos.get(0));
        } else {
            addTeacherIcons(teacherInfos);
        }
    }

    public void setTeacherClickListener(TeacherClickListener teacherClickListener) {
        this.teacherClickListener = teacherClickListener;
    }
}
