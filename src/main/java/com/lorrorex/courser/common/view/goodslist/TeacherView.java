/*
 * Shows up to three teachers, each as a circular avatar loaded with Glide plus a name. initViews
 * inflates the layout once and fixes maxWidth as display width minus 45dp;
 * setMultiTeacherNameAndPic then fills the slots from index-aligned picture and name lists. The
 * name list decides how many slots appear, and the third slot appears only if the three names plus
 * 42dp and the caller's marginRight fit within maxWidth.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;

import java.util.List;

public class TeacherView extends LinearLayout {

    private SimpleDraweeView avatarView1;
    private SimpleDraweeView avatarView2;
    private SimpleDraweeView avatarView3;

    private TextView nameView1;
    private TextView nameView2;
    private TextView nameView3;

    /**
     * Pixel width available to the row, computed once at construction from the display width, so
     * later size changes do not update it.
     */
    private int maxWidth;

    private Context context;

    public TeacherView(Context context) {
        super(context);
        initViews(context);
        this.context = context;
    }

    public TeacherView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        this.context = context;
    }

    public TeacherView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        this.context = context;
    }

    private void initViews(Context context) {
        // For example, on a 1080px-wide display where dip2px(45) returns 135, maxWidth is 945.
        maxWidth = DisplayUtils.getDisplayPixelWidth(getContext()) - DisplayUtils.dip2px(getContext(), 45.0f);
        LayoutInflater.from(context).inflate(R.layout.view_teacher, this);
        avatarView1 = (SimpleDraweeView) findViewById(R.id.teacherSDV1);
        avatarView2 = (SimpleDraweeView) findViewById(R.id.teacherSDV2);
        avatarView3 = (SimpleDraweeView) findViewById(R.id.teacherSDV3);

        nameView1 = (TextView) findViewById(R.id.teacherNameTV1);
        nameView2 = (TextView) findViewById(R.id.teacherNameTV2);
        nameView3 = (TextView) findViewById(R.id.teacherNameTV3);
    }

    /**
     * 设置多教师数据
     */
    public void setMultiTeacherNameAndPic(List<String> tionList, List<String> teacherNames, int marginRight) {
        String branchName = "教研组"; // 名称为空时默认显示教研组
        // An empty picture list hides every avatar, but when names exist the avatar slots are
        // shown again below with an empty load path.
        if (tionList.size() == 0) {
            avatarView1.setVisibility(GONE);
            avatarView2.setVisibility(GONE);
            avatarView3.setVisibility(GONE);
        }
        if (teacherNames.size() == 0) {
            nameView1.setVisibility(GONE);
            nameView2.setVisibility(GONE);
            nameView3.setVisibility(GONE);
        }

        // Nothing is bound if teacherNames is empty. The avatar views then keep their previous
        // visibility.
        if (teacherNames.size() == 0) {
            return;
        }
        nameView1.setVisibility(VISIBLE);
        // 赋值
        String name = teacherNames.get(0);
        if (name == null || TextUtils.isEmpty(name)) {
            name = branchName;
        }
        nameView1.setText(StringUtils.showName(name));

        // 图片展示
        String pic = "";
        // A name with no matching picture loads the empty string, so that slot has only the
        // placeholder to show.
        if (tionList.size() > 0) {
            pic = tionList.get(0);
        }

        // 绘制图片
        avatarView1.setVisibility(VISIBLE);
        Glide.with(getContext())
                .load(pic)
                .placeholder(R.drawable.my_unloaded_portrait)
                .circleCrop()
                .into(avatarView1);
        if (teacherNames.size() > 1) {
            nameView2.setVisibility(VISIBLE);
            // 赋值
            name = teacherNames.get(1);
            if (name == null || TextUtils.isEmpty(name)) {
                name = branchName;
            }
            nameView2.setText(StringUtils.showName(name));

            // 图片展示
            pic = "";
            if (tionList.size() > 1) {
                pic = tionList.get(1);
            }
            // 绘制图片
            avatarView2.setVisibility(VISIBLE);
            Glide.with(getContext())
                    .load(pic)
                    .placeholder(R.drawable.my_unloaded_portrait)
                    .circleCrop()
                    .into(avatarView2);

        } else {
            nameView2.setVisibility(GONE);
            avatarView2.setVisibility(GONE);
        }
        // 第三个img
        if (teacherNames.size() > 2) {
            // The width check measures the first three names as showName returns them, without the
            // branchName fallback used for display.
            StringBuilder teacherNameBuffer = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                name = teacherNames.get(i);
                name = StringUtils.showName(name);
                teacherNameBuffer.append(name);
            }
            int tempWidth = (int) nameView3.getPaint().measureText(teacherNameBuffer.toString());
            tempWidth += DisplayUtils.dip2px(getContext(), 42);
            tempWidth += marginRight;
            // Example: names measuring 150px, plus 42dp (126px at density 3) and a marginRight of
            // 116, give 392, which is under a maxWidth of 945, so the third teacher shows; names
            // past the third are never measured or shown.
            if (maxWidth < tempWidth) {
                nameView3.setVisibility(GONE);
                avatarView3.setVisibility(GONE);
                return;
            } else {
                nameView3.setVisibility(VISIBLE);
                // 赋值
                name = teacherNames.get(2);
                if (name == null || TextUtils.isEmpty(name)) {
                    name = branchName;
                }
                nameView3.setText(StringUtils.showName(name));
                // 图片展示
                pic = "";
                if (tionList.size() > 2) {
                    pic = tionList.get(2);
                }
                // 绘制图片
                avatarView3.setVisibility(VISIBLE);
                Glide.with(getContext())
                        .load(pic)
                        .placeholder(R.drawable.my_unloaded_portrait)
                        .circleCrop()
                        .into(avatarView3);
            }
        } else {
            nameView3.setVisibility(GONE);
            avatarView3.setVisibility(GONE);
        }

    }
}
