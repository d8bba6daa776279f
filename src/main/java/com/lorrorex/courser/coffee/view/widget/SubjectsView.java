package com.lorrorex.courser.coffee.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the first character of up to three subjects, one per label.
 */
public class SubjectsView extends LinearLayout {

    @BindView(R.id.subject_one)
    TextView subjectOne;
    @BindView(R.id.subject_two)
    TextView subjectTwo;
    @BindView(R.id.subject_three)
    TextView subjectThree;
    private List<String> subjects = new ArrayList<>();

    public SubjectsView(Context context) {
        this(context, null);
    }

    public SubjectsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubjectsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_subjects, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Labels beyond the number of subjects are hidden. Subjects beyond the third are never shown.
     */
    private void refreshSubjectViews() {
        if (null == subjects || subjects.size() <= 0) {
            subjectOne.setVisibility(View.GONE);
            subjectTwo.setVisibility(View.GONE);
            subjectThree.setVisibility(View.GONE);
        } else {
            int subjectCount = subjects.size();
            switch (subjectCount) {
                case 1:
                    subjectOne.setVisibility(View.VISIBLE);
                    // substring(0, 1) needs a non-empty string, which setData guarantees by
                    // filtering.
                    subjectOne.setText(subjects.get(0).substring(0, 1));
                    subjectTwo.setVisibility(View.GONE);
                    subjectThree.setVisibility(View.GONE);
                    break;
                case 2:
                    subjectOne.setVisibility(View.VISIBLE);
                    subjectOne.setText(subjects.get(0).substring(0, 1));
                    subjectTwo.setVisibility(View.VISIBLE);
                    subjectTwo.setText(subjects.get(1).substring(0, 1));
                    subjectThree.setVisibility(View.GONE);
                    break;
                // Covers three or more subjects; only indices 0 to 2 are read.
                default:
                    subjectOne.setVisibility(View.VISIBLE);
                    subjectOne.setText(subjects.get(0).substring(0, 1));
                    subjectTwo.setVisibility(View.VISIBLE);
                    subjectTwo.setText(subjects.get(1).substring(0, 1));
                    subjectThree.setVisibility(View.VISIBLE);
                    subjectThree.setText(subjects.get(2).substring(0, 1));
            }
        }
    }

    public void setData(List<String> subjects) {
        // Copies into this view's own list, so later changes to the caller's list have no effect
        // until the next setData. Null and empty entries are dropped, and a null or empty list
        // hides all labels.
        this.subjects.clear();
        if (null != subjects && subjects.size() > 0) {
            for (String subject : subjects) {
                if (!TextUtils.isEmpty(subject)) {
                    this.subjects.add(subject);
                }
            }
        }
        refreshSubjectViews();
    }
}
