/*
 * Shows either a tag bubble or a hot-point strip on the player's progress area, built from an
 * inflated layout. setTagType chooses the mode: hidden shows the hot-point layout, while
 * red-package and answer show the bubble with their own background drawable. setHotPointTitle
 * fills the strip, and setRedPackageAndAnswerMsg fills the bubble's two text lines. The mode and
 * the texts are set separately, so callers set both.
 */
package com.lorrorex.courser.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @file RedPackageAndAnswerPointView.java
 * @brief 红包、答疑点view
 */
public class RedPackageAndAnswerPointView extends RelativeLayout {

    /**
     * These int constants name the three modes; the annotation is not an IntDef, so the compiler
     * does not limit the values passed to setTagType.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface TagType {
        int TAG_HIDDEN = 0;
        int TAG_RED_PACKAGE = 1;
        int TAG_ANSWER = 2;
    }

    private TextView tagNameView;
    private TextView tagStatusView;
    private RelativeLayout tagBgLayout;
    private LinearLayout hotPointLayout;

    private TextView hotPointTitleView;
    private TextView positionFlagView;

    /**
     * Both shorter constructors chain to the three-argument one, so the layout is inflated and the
     * views are bound on every path.
     */
    public RedPackageAndAnswerPointView(Context context) {
        this(context, null);
    }

    public RedPackageAndAnswerPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPackageAndAnswerPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as root attaches the layout and returns this view, so the findViewById
        // calls below search this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_redpackage_point_layout, this);
        tagNameView = (TextView) view.findViewById(R.id.tv_tag_name);
        tagStatusView = (TextView) view.findViewById(R.id.tv_tag_status);
        tagBgLayout = (RelativeLayout)view.findViewById(R.id.rl_tag_bg);
        hotPointLayout = (LinearLayout)view.findViewById(R.id.ll_hotpoint);
        hotPointTitleView = (TextView) view.findViewById(R.id.hot_point_title);
        positionFlagView = (TextView) view.findViewById(R.id.position_flag);
    }

    public void setTagType(@TagType int tagType) {
        // Any value other than 0, 1 or 2 matches no branch and leaves the current visibility
        // unchanged.
        if (tagType == TagType.TAG_HIDDEN) {
            tagBgLayout.setVisibility(GONE);
            hotPointLayout.setVisibility(VISIBLE);
        } else if (TagType.TAG_RED_PACKAGE == tagType) {
            tagBgLayout.setVisibility(VISIBLE);
            hotPointLayout.setVisibility(GONE);
            tagBgLayout.setBackgroundResource(R.drawable.icon_redpackage_tag_bg);
        } else if (TagType.TAG_ANSWER == tagType) {
            tagBgLayout.setVisibility(VISIBLE);
            hotPointLayout.setVisibility(GONE);
            tagBgLayout.setBackgroundResource(R.drawable.icon_answer_tag_bg);
        }
    }

    public void setHotPointTitle(String title) {
        hotPointTitleView.setText(title);
    }

    /**
     * The texts change even while the bubble is hidden, so the mode can be set before or after
     * them.
     */
    public void setRedPackageAndAnswerMsg(String tagNameContent, String tagStatusContent) {
        tagNameView.setText(tagNameContent);
        tagStatusView.setText(tagStatusContent);
    }

}
