/*
 * Displays a teacher's avatar and name and reports taps on the whole view with the current
 * Teacher. ButterKnife binds the child views in initView. onAttachedToWindow and onFinishInflate
 * bind again only when no binding is held, so the fields are filled again after a detach has
 * released them. A detach unbinds unless setUnbindButterKnife(false) was called, and setData must
 * run while the view is bound because it writes to the bound fields.
 */
package com.lorrorex.courser.studycenter.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.Teacher;

import image.loader.core.ImageLoader;

public class TeacherView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.iv_course_teacher_avatar)
    ImageView mAvatarIv;

    @BindView(R.id.tv_course_teacher_name)
    TextView mName;

    private Teacher teacher;

    private OnTeacherClickListener listener;

    public TeacherView(Context context) {
        super(context);
        initView();
    }

    public TeacherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_course_detail_teacher, this);
        // Binding here makes the fields usable before the view is attached. It also leaves
        // unbinder non-null, so the later bind checks skip.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
        // teacher is whatever setData last stored, and it is null before the first call.
        listener.onTeacherClick(teacher);
    }

    private Unbinder unbinder;
    /**
     * After unbind the bound fields are null until the view is attached again, so setData on a
     * detached view fails unless this is false.
     */
    private boolean unbindButterKnife = true;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (unbindButterKnife && unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    public void setData(Teacher teacher) {
        this.teacher = teacher;
        // teacher must be non-null. The placeholder shows while the avatar loads, and the image
        // appears with no fade.
        ImageLoader.with(getContext()).load(teacher.getTion())
                .placeholder(R.drawable.productdetails_portrait, true).fadeDuration(0).into(mAvatarIv);
        final String originName = teacher.getTnme();
        // A null or empty name shows the fixed default instead of going through
        // StringUtils.showName.
        final String showName = TextUtils.isEmpty(originName) ? "小明" : StringUtils.showName(originName);
        mName.setText(showName);
    }

    public void setOnClickListener(OnTeacherClickListener listener) {
        // Because this is a View.OnClickListener, the call resolves to View's setOnClickListener,
        // so taps on the view reach onClick above.
        setOnClickListener(this);
        this.listener = listener;
    }

    public void setUnbindButterKnife(boolean unbindButterKnife) {
        this.unbindButterKnife = unbindButterKnife;
    }

    public interface OnTeacherClickListener {
        void onTeacherClick(@Nullable Teacher teacher);
    }
}
