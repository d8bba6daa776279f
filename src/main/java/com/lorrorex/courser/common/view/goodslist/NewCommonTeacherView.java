/*
 * Lays out teacher avatars in a horizontal row, each loaded through ImageLoader with a default
 * face as placeholder and failure image. One teacher gets the avatar and the first name in a
 * nested row; two or three teachers get avatars only; more than three show the first three
 * avatars. Each setMultiTeacherNameAndPic call first clears the earlier children.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;

import image.loader.core.ImageLoader;

import java.util.List;

public class NewCommonTeacherView extends LinearLayout {

    /**
     * One LayoutParams instance, an x56 square, is shared by every avatar; its right margin is set
     * to x20 before each add.
     */
    private LayoutParams avatarParams;

    /**
     * Used to create child views; it is stored after initLayout, which uses its own parameter
     * instead.
     */
    private Context context;

    public NewCommonTeacherView(Context context) {
        super(context);
        initLayout(context);
        this.context = context;
    }

    public NewCommonTeacherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
        this.context = context;
    }

    public NewCommonTeacherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
        this.context = context;
    }


    private void initLayout(Context context) {
        avatarParams = new LayoutParams((int) context.getResources().getDimension(R.dimen.x56),
                (int) context.getResources().getDimension(R.dimen.x56));
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Appends to this view without clearing; the public setter clears first.
     */
    private void setAvatars(List<String> teachers) {
        for (String item : teachers) {
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            avatarParams.rightMargin = (int) context.getResources().getDimension(R.dimen.x20);
            ImageLoader.with(context)
                    .backgroundColor(context.getResources().getColor(R.color.transparent))
                    .load(item)
                    .placeholder(R.drawable.picture_defaultface, false)
                    .failureImage(R.drawable.picture_defaultface)
                    .into(imageView);
            addView(imageView, avatarParams);
        }

    }


    /**
     * 设置多名老师
     *
     * @param teachers 老师头像数组
     * @param names 老师姓名数组
     */
    public void setMultiTeacherNameAndPic(List<String> teachers, List<String> names) {
        // Null or empty teachers leave the view empty; names are read only when there is one
        // teacher.
        removeAllViews();
        if (teachers == null || teachers.size() == 0) {
            return;
        }
        // Only names.get(0) is shown; a null or empty names list shows just the avatar.
        if (teachers.size() == 1) {
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setOrientation(HORIZONTAL);

            //头像
            SimpleDraweeView imageView = new SimpleDraweeView(context);
            avatarParams.rightMargin = (int) context.getResources().getDimension(R.dimen.x20);
            ImageLoader.with(context)
                    .backgroundColor(context.getResources().getColor(R.color.transparent))
                    .load(teachers.get(0))
                    .placeholder(R.drawable.picture_defaultface, false)
                    .failureImage(R.drawable.picture_defaultface)
                    .into(imageView);
            layout.addView(imageView, avatarParams);

            //文字
            if (names != null && names.size() > 0) {
                TextView textView = new TextView(context);
                textView.setTextColor(AppRes.getColor(R.color.cl_666666));
                // Scaled-pixel size, so it follows the user's font scale.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                textView.setText(names.get(0));
                layout.addView(textView);
            }

            addView(layout);
        } else if (teachers.size() <= 3) {
            setAvatars(teachers);
        } else {
            // For example, five teachers show the first three avatars and no names.
            setAvatars(teachers.subList(0, 3));
        }
    }


}
