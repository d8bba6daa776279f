/*
 * Renders the current user's answers in a header/footer list, grouping consecutive answers from
 * the same day under one date label. For each answer, bindItem sets the date, the collapsible
 * text, the avatar and the name, and routes edit and delete taps to an external
 * OnAnswerActionListener. removeAnswer drops an answer by id and refreshes the whole list, which
 * rebinds every row with its new position. Items come from the base class's getItems(), and
 * position is used directly as an index into that list.
 */
package com.lorrorex.courser.community.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.AnswerList;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;

import image.loader.core.ImageLoader;

public class MyAnswersAdapter extends HeaderFooterAdapter<AnswerList.RpbdBean.CotBean> {
    /**
     * Optional; while it is null, edit and delete taps do nothing.
     */
    private OnAnswerActionListener listener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context with attachToRoot false, so RecyclerView attaches the
        // row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_answer, parent, false);
        return new ItemHolder(itemView);
    }

    public void removeAnswer(String answerId) {
        AnswerList.RpbdBean.CotBean answer = null;
        // Scans the whole list and keeps the last answer whose id matches. Only that one is
        // removed. A null answerId throws NullPointerException on the first item.
        for (AnswerList.RpbdBean.CotBean bean : this.getItems()) {
            if (answerId.equals(bean.answerId)) {
                answer = bean;
            }
        }
        if (answer != null) {
            this.getItems().remove(answer);
        }
        // Refreshes even when no answer matched, so every row is rebound with up-to-date
        // positions.
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position,
            final AnswerList.RpbdBean.CotBean answer) {
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // Formats answerTime as a year-month-day string. The same format is used below to
            // compare neighbouring rows.
            itemHolder.mQuestionDate.setText(DateTimeUtils.getTimeStrYMD(answer.answerTime));

            // The x666 dimension, in pixels, is passed as the width the text view lays out
            // against.
            itemHolder.mQuestionText.setText(answer.answerContent,
                    itemHolder.mQuestionText.getContext().getResources()
                            .getDimensionPixelOffset(R.dimen.x666));
            // Caps the text at 12 lines. The expand callback opens it in place, and the collapse
            // callback does nothing.
            itemHolder.mQuestionText.setMaxLine(12);
            itemHolder.mQuestionText.setListener(
                    new ContainTopicTextView.ContentClickListener() {
                        @Override
                        public void onExpand() {
                            itemHolder.mQuestionText.expand();
                        }

                        @Override
                        public void onCollapse() {

                        }
                    });

            // Loads through the application context. Without user info the URL passed is null, and
            // my_portrait is used as placeholder and error image.
            ImageLoader.with(BaseApplication.getInstance())
                    .backgroundColor(BaseApplication.getInstance().getResources()
                            .getColor(R.color.transparent))
                    .load(answer.userInfoResponse != null ? answer.userInfoResponse.userIcon : null)
                    .placeholder(R.drawable.my_portrait, false)
                    .error(R.drawable.my_portrait)
                    .into(itemHolder.mAvatar);

            // The name colour is set on every path because rows are recycled: cl_fff5434b for
            // teachers, cl_999999 otherwise or when user info is missing.
            if (answer.userInfoResponse != null) {
                itemHolder.mName.setText(answer.userInfoResponse.userName);
                if (answer.userInfoResponse.userTeacher) {
                    itemHolder.mName.setTextColor(BaseApplication.getInstance()
                            .getResources().getColor(R.color.cl_fff5434b));
                } else {
                    itemHolder.mName.setTextColor(BaseApplication.getInstance().getResources()
                            .getColor(R.color.cl_999999));
                }
            } else {
                itemHolder.mName.setText("");
                itemHolder.mName.setTextColor(BaseApplication.getInstance().getResources()
                        .getColor(R.color.cl_999999));
            }

            // Edit and delete both forward v.getId(), so the listener tells the actions apart by
            // view id. position and answer are those of this bind.
            itemHolder.mEditAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAnswerAction(v.getId(), position, answer);
                    }
                }
            });
            itemHolder.mDeleteAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAnswerAction(v.getId(), position, answer);
                    }
                }
            });

            // Shows the date only when the day changes. For days A, A, B: row 0 shows the date,
            // row 1 hides it and shows the line, and row 2 shows the date again.
            if (position == 0) {
                itemHolder.mQuestionDate.setVisibility(View.VISIBLE);
                itemHolder.mLine.setVisibility(View.GONE);
            } else if (position > 0) {
                String currentDate = DateTimeUtils.getTimeStrYMD(answer.answerTime);
                String previewDate = DateTimeUtils
                        .getTimeStrYMD(this.getItems().get(position - 1).answerTime);
                if (TextUtils.equals(currentDate, previewDate)) {
                    itemHolder.mQuestionDate.setVisibility(View.GONE);
                    itemHolder.mLine.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.mQuestionDate.setVisibility(View.VISIBLE);
                    itemHolder.mLine.setVisibility(View.GONE);
                }
            }

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the user's space page only when user info exists and the user is not a
                    // teacher; otherwise the tap does nothing.
                    if (answer.userInfoResponse != null && !answer.userInfoResponse.userTeacher) {
                        ActivityNavigator.openCustomWebView(itemHolder.mLine
                                .getContext(), "", answer.userInfoResponse.userSpaceUrl, false);
                    }
                }
            };
            itemHolder.mAvatar.setOnClickListener(clickListener);
            itemHolder.mName.setOnClickListener(clickListener);

            // Only the last item shows mLine2. The check uses the item count, not header or footer
            // rows.
            if (position == getItems().size() - 1) {
                itemHolder.mLine2.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mLine2.setVisibility(View.GONE);
            }
        }
    }

    public void setActionListener(OnAnswerActionListener listener) {
        this.listener = listener;
    }

    public interface OnAnswerActionListener {
        void onAnswerAction(int actionId, int position, AnswerList.RpbdBean.CotBean answer);
    }

    /**
     * Extends the base class's placeholder holder, so rows fit the header/footer adapter, and
     * binds the eight views by id in its constructor.
     */
    class ItemHolder extends HeaderFooterAdapter.PlaceholderViewHolder {
        @BindView(R.id.question_date)
        TextView mQuestionDate;
        @BindView(R.id.question_text)
        ContainTopicTextView mQuestionText;
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.edit_answer)
        TextView mEditAnswer;
        @BindView(R.id.delete_answer)
        TextView mDeleteAnswer;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.line2)
        View mLine2;

        public ItemHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
