/*
 * Shows a vertical list of answer rows, each with up to two options (an icon and a label) that can
 * be toggled independently. Selection flags live on the LiveQuestionSelectBean items.
 * setLiveQuestionSelectBeans rebuilds the rows, and each click flips the bean flag and its icon
 * and then notifies the listener. getSelectItemContent then collects the codes of the selected
 * options. The constructors run buildItems before any list is set, so rows appear only after the
 * setter.
 */
package com.lorrorex.courser.live.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.LiveQuestionSelectBean;

import java.util.List;

/**
 * 答题组件
 */

public class LiveQuestionSelectView extends LinearLayout {

    /**
     * Notified after every toggle with no arguments; the host reads the current answer through
     * getSelectItemContent.
     */
    private OnSelectItemListener selectListener;

    public interface OnSelectItemListener {
        void onSelectItem();
    }

    /**
     * The caller's list is used directly, and its beans' selection flags are changed in place.
     */
    private volatile List<LiveQuestionSelectBean> beans;

    /**
     * Each constructor calls buildItems, which returns at once because beans is still null.
     */
    public LiveQuestionSelectView(Context context) {
        super(context);
        buildItems();
    }

    public LiveQuestionSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildItems();
    }

    public LiveQuestionSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildItems();
    }


    /**
     * A null or empty list returns before removeAllViews, so rows built from an earlier list stay
     * on screen.
     */
    private void buildItems() {
        if (beans == null || beans.size() <= 0) {
            return;
        }
        // Old rows are removed before rebuilding, so calling the setter again replaces them.
        removeAllViews();
        setOrientation(LinearLayout.VERTICAL);
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            final LiveQuestionSelectBean bean = beans.get(i);
            final ItemHolder holder = new ItemHolder(getContext());
            holder.bind(bean);
            addView(holder.rowLayout);

            // An empty side's icon is hidden by bind and cannot be clicked, so this handler needs
            // no content check.
            holder.leftIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean select = !bean.isSelectLeft();
                    bean.setSelectLeft(select);
                    holder.setLeftSelected(select);
                    if (selectListener != null) {
                        selectListener.onSelectItem();
                    }
                }
            });
            holder.leftText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label stays in the row even when its side is empty, so it checks for
                    // content before toggling.
                    if (TextUtils.isEmpty(bean.getContentLeft())) {
                        return;
                    }
                    boolean select = !bean.isSelectLeft();
                    bean.setSelectLeft(select);
                    holder.setLeftSelected(select);
                    if (selectListener != null) {
                        selectListener.onSelectItem();
                    }
                }
            });

            holder.rightIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean select = !bean.isSelectRight();
                    bean.setSelectRight(select);
                    holder.setRightSelected(select);
                    if (selectListener != null) {
                        selectListener.onSelectItem();
                    }
                }
            });

            holder.rightText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(bean.getContentRight())) {
                        return;
                    }
                    boolean select = !bean.isSelectRight();
                    bean.setSelectRight(select);
                    holder.setRightSelected(select);
                    if (selectListener != null) {
                        selectListener.onSelectItem();
                    }
                }
            });
        }
    }

    /**
     * Holds the four views of one row, built in code, in the order left icon, left label, right
     * icon, right label.
     */
    protected class ItemHolder {

        private LinearLayout rowLayout;
        private ImageView leftIcon;
        private TextView leftText;
        private ImageView rightIcon;
        private TextView rightText;

        private ItemHolder(Context context) {
            buildLayout(context);
        }

        private void buildLayout(Context context) {
            rowLayout = new LinearLayout(context);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);

            // Icon sizes and margins come from dimension resources. A fresh params object is made
            // for each view pair, so margins do not leak between them.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) AppRes.getDimension(R.dimen.x26),
                    (int) AppRes.getDimension(R.dimen.y26));

            leftIcon = new ImageView(context);
            leftIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            leftIcon.setImageDrawable(AppRes.getDrawable(R.drawable.feedback_icon_nor));
            params.rightMargin = (int) AppRes.getDimension(R.dimen.x14);
            params.topMargin = (int) AppRes.getDimension(R.dimen.y20);
            params.bottomMargin = (int) AppRes.getDimension(R.dimen.y20);
            rowLayout.addView(leftIcon, params);

            leftText = new TextView(context);
            leftText.setTextColor(AppRes.getColor(R.color.white));
            leftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x24));
            leftText.setPadding(0, (int) AppRes.getDimension(R.dimen.y18), 0, (int) AppRes.getDimension(R.dimen.y20));
            params = new LinearLayout.LayoutParams((int) AppRes.getDimension(R.dimen.x120), LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            rowLayout.addView(leftText, params);

            params = new LinearLayout.LayoutParams((int) AppRes.getDimension(R.dimen.x26),
                    (int) AppRes.getDimension(R.dimen.y26));

            rightIcon = new ImageView(context);
            rightIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            rightIcon.setImageDrawable(AppRes.getDrawable(R.drawable.feedback_icon_nor));
            // The left margin separates the right option from the left label.
            params.leftMargin = (int) AppRes.getDimension(R.dimen.x70);
            params.rightMargin = (int) AppRes.getDimension(R.dimen.x14);
            params.topMargin = (int) AppRes.getDimension(R.dimen.y20);
            params.bottomMargin = (int) AppRes.getDimension(R.dimen.y20);
            rowLayout.addView(rightIcon, params);

            rightText = new TextView(context);
            rightText.setTextColor(AppRes.getColor(R.color.white));
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x24));
            rightText.setPadding(0, (int) AppRes.getDimension(R.dimen.y18), 0, (int) AppRes.getDimension(R.dimen.y20));
            params = new LinearLayout.LayoutParams((int) AppRes.getDimension(R.dimen.x120), LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            rowLayout.addView(rightText, params);
        }

        /**
         * Each side with content has its flag reset to false, so rebuilding clears earlier
         * answers. An empty side gets a blank label and a hidden icon, and its flag is left as it
         * was.
         */
        public void bind(final LiveQuestionSelectBean bean) {
            String leftContent = bean.getContentLeft();
            if (TextUtils.isEmpty(leftContent)) {
                leftText.setText("");
                leftIcon.setVisibility(View.GONE);
            } else {
                bean.setSelectLeft(false);
                setLeftSelected(false);
                leftText.setText(leftContent);
            }

            String rightContent = bean.getContentRight();
            if (TextUtils.isEmpty(rightContent)) {
                rightText.setText("");
                rightIcon.setVisibility(View.GONE);
            } else {
                bean.setSelectRight(false);
                setRightSelected(false);
                rightText.setText(rightContent);
            }
        }

        /**
         * Always makes the icon visible and then picks the selected or normal drawable.
         */
        public void setLeftSelected(boolean selected) {
            leftIcon.setVisibility(VISIBLE);
            if (selected) {
                leftIcon.setImageDrawable(AppRes.getDrawable(R.drawable.feedback_icon_select));
                return;
            }
            leftIcon.setImageDrawable(AppRes.getDrawable(R.drawable.feedback_icon_nor));
        }

        public void setRightSelected(boolean selected) {
            rightIcon.setVisibility(VISIBLE);
            if (selected) {
                rightIcon.setImageDrawable(AppRes.getDrawable(R.drawable.feedback_icon_select));
                return;
            }
            rightIcon.setImageDrawable(AppRes.getDrawable(R.drawable.feedback_icon_nor));
        }
    }

    /**
     * Returns null when there are no beans. Otherwise it returns the selected codes in row order,
     * left before right, joined by commas. For example, row 1 left "A" and row 2 right "D" build
     * ",A,D", and the leading comma is removed to give "A,D". Nothing selected gives "".
     */
    public String getSelectItemContent() {
        if (beans == null || beans.size() <= 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        for (LiveQuestionSelectBean bean : beans) {
            if (bean.isSelectLeft()) {
                builder.append(",");
                builder.append(bean.getCodeLeft());
            }
            if (bean.isSelectRight()) {
                builder.append(",");
                builder.append(bean.getCodeRight());
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(0);
        }
        return builder.toString();
    }

    /**
     * Replaces the list and rebuilds the rows, which resets the selection of every side that has
     * content.
     */
    public void setLiveQuestionSelectBeans(List<LiveQuestionSelectBean> items) {
        this.beans = items;
        buildItems();
    }

    public void setOnSelectItemListener(OnSelectItemListener selectListener) {
        this.selectListener = selectListener;
    }
}
