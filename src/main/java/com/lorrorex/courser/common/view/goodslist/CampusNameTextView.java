/*
 * Shows a campus name followed by an optional suffix in one row, and narrows the name when both
 * don't fit. setStartText stores both strings, hides the suffix view when its text is empty,
 * resets both widths to the values read from the inflated layout and requests layout. onMeasure
 * then measures both texts with their own paints. Only when the sum exceeds the measured width
 * does it fix the suffix to its text width and give the name the rest, minus all four side
 * margins.
 */
package com.lorrorex.courser.common.view.goodslist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;

public class CampusNameTextView extends LinearLayoutCompat {

    @BindView(R.id.tv_campus_name)
    TextView mCampusNameTv;
    @BindView(R.id.tv_campus_name_and_so)
    TextView mCampusAndSoTv;

    private String campusName;
    private String campusAndSoText;

    /**
     * Widths read from the inflated layout params. setStartText restores them so that a width
     * narrowed for an earlier long name does not carry over to a shorter one.
     */
    private int mDefaultNameWidth;
    private int mDefaultAndSoWidth;

    public CampusNameTextView(Context context) {
        super(context);
        initView();
    }

    public CampusNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_campus_goods_list_name, this);
        ButterKnife.bind(this);
        mDefaultNameWidth = mCampusNameTv.getLayoutParams().width;
        mDefaultAndSoWidth = mCampusAndSoTv.getLayoutParams().width;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Without a suffix the name keeps its default width and nothing is adjusted.
        if (TextUtils.isEmpty(campusAndSoText)) {
            return;
        }

        int myWidth = getMeasuredWidth();
        MyLogger.e(CampusNameTextView.class.getSimpleName(), "myWidth: " + myWidth);
        final float campusNameLen = !TextUtils.isEmpty(campusName) ? mCampusNameTv.getPaint().measureText
                (campusName) : 0f;
        final float campusAndSoLen = !TextUtils.isEmpty(campusAndSoText) ? mCampusAndSoTv.getPaint()
                .measureText(campusAndSoText) : 0f;
        // 文字过长时，校区名只占去掉“等N个校区”后的剩余宽度
        if (campusNameLen + campusAndSoLen > myWidth) {
            LayoutParams soLps = (LayoutParams) mCampusAndSoTv.getLayoutParams();
            soLps.width = (int) campusAndSoLen;
            mCampusAndSoTv.setLayoutParams(soLps);

            LayoutParams nameLps = (LayoutParams) mCampusNameTv.getLayoutParams();

            // Example with zero margins: myWidth 300, a 250 name and an 80 suffix exceed 300, so
            // the suffix gets 80 and the name gets 220. The new widths apply on the layout pass
            // that setLayoutParams requests.
            nameLps.width = (int) (myWidth - campusAndSoLen - nameLps.leftMargin - nameLps.rightMargin - soLps
                    .rightMargin - soLps.leftMargin);
            mCampusNameTv.setLayoutParams(nameLps);
        }
    }

    public void setStartText(String campusString, String andSoStr) {

        campusName = campusString;
        mCampusNameTv.setText(campusName);

        campusAndSoText = andSoStr;
        if (!TextUtils.isEmpty(campusAndSoText)) {
            mCampusAndSoTv.setText(campusAndSoText);
            mCampusAndSoTv.setVisibility(VISIBLE);
        } else {
            mCampusAndSoTv.setVisibility(GONE);
        }

        LayoutParams nameLps = (LayoutParams) mCampusNameTv.getLayoutParams();
        nameLps.width = mDefaultNameWidth;
        mCampusNameTv.setLayoutParams(nameLps);
        LayoutParams soLps = (LayoutParams) mCampusAndSoTv.getLayoutParams();
        soLps.width = mDefaultAndSoWidth;
        mCampusAndSoTv.setLayoutParams(soLps);

        requestLayout();
    }
}
