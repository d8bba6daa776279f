/*
 * Renders an evaluation's body text and its tags. After XML inflation it adds its layout and keeps
 * the inflater. setData then fills the text view from con and builds one tag view for each
 * non-empty entry of tag inside a flexbox. Each part is hidden on its own when it has nothing to
 * show.
 */
package com.lorrorex.courser.product.widget.assessment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.PcatBean;

import java.util.List;

/**
 * 评价内容及标签区域
 */
public class EvaluateContentView extends RelativeLayout {

    private PcatBean data;

    private TextView contentView;

    private FlexboxLayout tagContainer;

    /**
     * Kept from inflateViews so bindData can inflate one tag layout per tag.
     */
    private LayoutInflater inflater;

    public EvaluateContentView(Context context) {
        super(context);
    }

    public EvaluateContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void inflateViews() {
        inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.view_evaluate_content, this, false);
        addView(rootView);
        contentView = (TextView) rootView.findViewById(R.id.evaluateContent);
        tagContainer = (FlexboxLayout) rootView.findViewById(R.id.evaluateTag);
    }

    private void bindData() {
        if (data == null) {
            return;
        }
        if (TextUtils.isEmpty(data.con)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setText(data.con);
            contentView.setVisibility(VISIBLE);
        }

        List<String> tags = data.tag;
        // Old tag views are cleared only on this branch; for a null or empty list they stay
        // attached, but the container is hidden.
        if (tags != null && tags.size() > 0) {
            tagContainer.removeAllViews();
            boolean hasData = false;
            for (int i = 0; i < data.tag.size(); i++) {
                String tag = data.tag.get(i);
                if (!TextUtils.isEmpty(tag)) {
                    // Inflated with no parent, so the tag's layout params come from the code below
                    // rather than from its layout file.
                    TextView tagView = (TextView) inflater.inflate(R.layout.view_evaluate_content_tag, null);
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    // 10dp top and right gaps separate tags, including across wrapped rows. A
                    // shrink factor of 0 keeps a long tag at its full width instead of squeezing
                    // it to fit a row.
                    params.setMargins(0, DisplayUtils.dpToPx(getContext(), 10), DisplayUtils.dpToPx(getContext(), 10), 0);
                    params.setFlexShrink(0f);
                    tagView.setText(tag);
                    tagContainer.addView(tagView, params);
                    hasData = true;
                }
            }
            // For example, a list of two empty strings adds no views, so hasData stays false and
            // the tag area is hidden.
            if (hasData) {
                tagContainer.setVisibility(VISIBLE);
            } else {
                tagContainer.setVisibility(GONE);
            }
        } else {
            tagContainer.setVisibility(GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateViews();
    }

    public void setData(PcatBean data) {
        this.data = data;
        bindData();
    }
}
