package com.lorrorex.courser.view.teacher;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lorrorex.courser.model.contact.UserProfile;

/**
 * Profile card of a user shown in a dialog: avatar, name and, for a teacher, a teacher mark.
 * A tap on the card closes the dialog unless the card was opened as compulsory.
 */
public class FansDetailView extends LinearLayout {

    /** Opened from a teacher's detail page. */
    public static final int MODE_TEACHER_DETAIL = 1;
    /** The user is shown in the teacher role. */
    public static final int MODE_TEACHER_ROLE = 1 << 1;

    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView teacherView;
    private Dialog dialog;
    private boolean compulsory;

    public FansDetailView(Context context) {
        this(context, null);
    }

    public FansDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int avatarSize = (int) (64 * getResources().getDisplayMetrics().density);
        avatarView = new ImageView(context);
        addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        nameView = new TextView(context);
        addView(nameView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        teacherView = new TextView(context);
        teacherView.setText("老师");
        teacherView.setVisibility(GONE);
        addView(teacherView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!compulsory && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows the profile; isTeacher marks the user as a teacher even when the profile does not,
     * and a compulsory card can only be closed by the page that opened it.
     */
    public void setProfile(UserProfile profile, boolean isTeacher, boolean compulsory) {
        this.compulsory = compulsory;
        if (dialog != null) {
            dialog.setCancelable(!compulsory);
        }
        bind(profile, isTeacher);
    }

    /** Shows the profile in the given mode (MODE_* flags, combined with |). */
    public void setProfile(UserProfile profile, int mode) {
        this.compulsory = false;
        bind(profile, (mode & MODE_TEACHER_ROLE) != 0);
    }

    public void setDailog(Dialog dialog) {
        this.dialog = dialog;
        dialog.setCancelable(!compulsory);
    }

    private void bind(UserProfile profile, boolean asTeacher) {
        if (profile == null) {
            return;
        }
        nameView.setText(TextUtils.isEmpty(profile.name) ? profile.chat_name : profile.name);
        teacherView.setVisibility(asTeacher || profile.isTeacher() ? VISIBLE : GONE);
        if (!TextUtils.isEmpty(profile.icon)) {
            Glide.with(getContext()).load(profile.icon).apply(RequestOptions.circleCropTransform()).into(avatarView);
        } else {
            avatarView.setImageDrawable(null);
        }
    }
}
