/*
 * Column of name labels, one TextView per student uid, kept in nameViews so each uid is added at
 * most once and can be removed or renamed by uid. addName creates the label, updateName fills in
 * its text, and removeName or clearNames take labels away from both the map and the layout. The
 * label for the own id gets a different background, picked when the label is created.
 */
package com.lorrorex.courser.threescreen.linkmic.base;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.rtm.RtmStudentInfo;
import com.lorrorex.courser.threescreen.widget.LincMicLinearLayout;

import java.util.HashMap;

/**
 * 描述：连麦列表-名字列表
 */
public class NameListView extends LincMicLinearLayout {
    /** key:学生uid*/
    private final HashMap<String, TextView> nameViews = new HashMap<>(4);
    /** 我的id*/
    private String myId="";
    public NameListView(Context context) {
        this(context, null);
    }

    public NameListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = dpToPx(2);
        setPadding(padding, padding, padding, 0);
        // Bottom padding stays zero, like in MicListView.
        setBackground(AppRes.getDrawable(R.drawable.shape_ffffffff_right_radio_dp2));
    }

    /**
     * 创建相应name的view并添加
     */
    private void createNameView(String uid) {
        TextView nameView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(59), LayoutParams.WRAP_CONTENT);
        params.bottomMargin = dpToPx(2);
        nameView.setLayoutParams(params);
        // The background is chosen only here, so setMyId has to come before addName for the own
        // label to get the highlighted background; changing the id later doesn't recolor labels
        // that already exist.
        nameView.setBackground(AppRes.getDrawable(isMe(uid) ? R.drawable.shape_ff0082fe_radio_dp3
                : R.drawable.shape_80000000_radio_dp3));
        nameView.setCompoundDrawablesWithIntrinsicBounds(AppRes.getDrawable(R.drawable.icon_audio_mic), null, null,
                null);
        nameView.setPadding(dpToPx(3), dpToPx(3), dpToPx(3), dpToPx(3));
        nameView.setGravity(Gravity.CENTER);
        nameView.setTextColor(AppRes.getColor(R.color.cl_ffffff));
        // The size is given in pixels, converted from 10 dp with the same truncating dpToPx.
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(10));
        nameView.setMaxLines(1);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        addView(nameView);
        // The map entry is what addName checks, so it must be stored for every view added here.
        nameViews.put(uid, nameView);
    }

    /**
     * 是否是自己
     */
    private boolean isMe(String uid) {
        // equals is called on myId, so setMyId must not be given null.
        return myId.equals(uid);
    }

    public synchronized void removeName(String uid) {
        if (nameViews != null) {
            TextView nameView = nameViews.get(uid);
            if (nameView != null) {
                removeView(nameView);
                nameViews.remove(uid);
            }
        }
    }

    public synchronized void addName(String uid) {
        TextView nameView = nameViews.get(uid);
        // A second call for a uid that already has a label does nothing, which keeps one label per
        // uid.
        if (nameView == null) {
            createNameView(uid);
        }
    }

    /**
     * 清除所有的名字列表
     */
    public void clearNames() {
        // Clears the map before removing the views, so no uid remains mapped to a detached label.
        if (nameViews != null) {
            nameViews.clear();
        }
        removeAllViews();
    }

    public void updateName(String uid, RtmStudentInfo info) {
        TextView nameView = nameViews.get(uid);
        // Null info or an empty name leaves the current text as it is, so an update never blanks a
        // label.
        if (nameView != null && info != null && !TextUtils.isEmpty(info.name)) {
            nameView.setText(info.name);
        }
    }
    public void setMyId(String myId) {
        this.myId = myId;
    }

    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

}
