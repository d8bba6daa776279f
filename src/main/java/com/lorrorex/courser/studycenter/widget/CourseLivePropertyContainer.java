/*
 * Lays out a course's property text, a download-state icon and a learning-progress label, and on
 * each measure pass decides whether the progress label fits on the same row. The summed widths of
 * the visible children are compared with the container width, and one reused LayoutParams is
 * rewritten to pin the progress label either to the right edge or below the property text.
 * ButterKnife fills the three view fields in onFinishInflate, and onMeasure reads propertiesTv and
 * learnProgressTv, so those bindings must exist before the first measure.
 */
package com.lorrorex.courser.studycenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;

public class CourseLivePropertyContainer extends RelativeLayout {

    @BindView(R.id.tv_course_property)
    LivePropertyWrapTextView propertiesTv;

    @BindView(R.id.tv_course_download_state)
    ImageView downloadStateIv;

    @BindView(R.id.tv_course_learn_progress)
    TextView learnProgressTv;
    /**
     * Created once in initView and changed on every measure. Assigning it to learnProgressTv
     * replaces whatever params that view got from the layout file.
     */
    private LayoutParams layoutParams;

    public CourseLivePropertyContainer(Context context) {
        this(context, null);
    }

    public CourseLivePropertyContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutInflater.from(getContext()).inflate(R.layout.view_study_center_course_property, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 一行放不下时学习进度放在属性的下面
        int containerWidth = getMeasuredWidth();
        // Sum of the visible children's measured widths (padding included) plus horizontal margins. GONE
        // children take no space.
        int childrenWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                childrenWidth += child.getMeasuredWidth();
                if (child.getLayoutParams() != null && child.getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams marginLayoutParams = (MarginLayoutParams) child.getLayoutParams();
                    childrenWidth += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
                }
            }
        }
        // Example, with margins counted in each width: in a 600 px container, property text 420,
        // icon 48 and progress label 140 sum to 608, which is at least 600, so the label moves
        // below. With a 130 px label the sum is 598 and the label stays right-aligned.
        if (childrenWidth >= containerWidth) {
            if (propertiesTv.getText() != null) {
                String tempStr = propertiesTv.getText().toString();
                // On its own row a trailing separator would be left dangling, so one final
                // character is removed. It is not put back if the label later fits on the row
                // again.
                if (tempStr.endsWith("|")) {
                    tempStr = tempStr.substring(0, tempStr.length() - 1);
                    propertiesTv.setText(tempStr);
                }
            }
            // Each branch first removes the other branch's rule, so right alignment and BELOW are
            // never set together on the shared params.
            layoutParams.removeRule(ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = (int) getResources().getDimension(R.dimen.x12);
            layoutParams.leftMargin = 0;
            layoutParams.addRule(BELOW, propertiesTv.getId());
        } else {
            layoutParams.removeRule(BELOW);
            layoutParams.topMargin = 0;
            layoutParams.leftMargin = (int) getResources().getDimension(R.dimen.x12);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
        // setLayoutParams requests another layout, so the choice is made again on the following
        // pass.
        learnProgressTv.setLayoutParams(layoutParams);
    }
}
