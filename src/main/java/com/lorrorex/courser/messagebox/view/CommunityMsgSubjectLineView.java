/*
 * Custom row that shows a community subject's name and, when the subject has new messages, a
 * new-message icon. It also stores the subject id and name that setDate receives. Both
 * constructors inflate the same layout into this RelativeLayout. setDate must be called before the
 * getters return data; until then they return 0 and null.
 */
package com.lorrorex.courser.messagebox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;

public class CommunityMsgSubjectLineView extends RelativeLayout {
    /**
     * Zero until setDate is called.
     */
    private long subjectId;
    private TextView nameView;
    private ImageView newCountView;
    private String subjectName;

    public CommunityMsgSubjectLineView(Context context) {
        // Delegates so that inflating from code and from XML both run initView.
        this(context, null);
    }

    private void initView() {
        // Passing this as the root adds the inflated layout's children under this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_message_community_subject_line, this);
        nameView = (TextView) findViewById(R.id.tv_msg_subject_name);
        newCountView = (ImageView) findViewById(R.id.iv_msg_new_count);
    }

    public CommunityMsgSubjectLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public long getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setBottomLineVisibility(boolean visibility) {
        // Looks up the bottom line on every call. GONE removes the line's space from the layout,
        // while VISIBLE shows it.
        findViewById(R.id.view_msg_bottom_line).setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Stores the id and name for the getters, then shows the name and the new-message indicator.
     */
    public void setDate(long subjectId, String name, int msgCount) {
        this.subjectId = subjectId;
        this.subjectName = name;
        nameView.setText(name);
        setMsgCount(msgCount);
    }

    public void setMsgCount(int count) {
        // The icon only shows whether new messages exist, not how many; a count of 0 or less hides
        // it.
        if (count > 0) {
            newCountView.setVisibility(VISIBLE);
        } else {
            newCountView.setVisibility(GONE);
        }
    }
}
