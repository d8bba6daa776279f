/*
 * Shows the user's question list as rows grouped by creation day, each with a button to delete an
 * own question or cancel a want-to-ask mark. createItemViewHolder inflates item_my_quesition into
 * an ItemHolder. bindItem fills that holder from a SelectQuestionListBean and looks at
 * neighbouring items in getItems() to decide on date headers and the closing line. Taps on the
 * action button go to the OnQuestionActionListener given to setActionListener. removeQuestion
 * drops a row by question id and redraws the whole list.
 */
package com.lorrorex.courser.community.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;

public class MyQuestionAdapter extends HeaderFooterAdapter<SelectQuestionListBean> {

    /**
     * Callbacks for the row's action button; which one fires depends on the item's
     * hasOwnerQuestion flag.
     */
    public interface OnQuestionActionListener {
        void onDeleteQuestion(String questionId);
        void onCancelWantAsk(String questionId);
    }

    /**
     * May stay null, in which case taps on the action button do nothing.
     */
    private OnQuestionActionListener actionListener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_quesition, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Scans every item and keeps the last one whose questionId equals the argument, so with
     * duplicate ids only the last match is removed. questionId must be non-null because equals is
     * called on it, and notifyDataSetChanged runs even when nothing matched.
     */
    public void removeQuestion(String questionId) {
        SelectQuestionListBean qbean = null;
        for (SelectQuestionListBean listBean : getItems()) {
            if (questionId.equals(listBean.questionId)) {
                qbean = listBean;
            }
        }
        if (qbean != null) {
            getItems().remove(qbean);
        }
        notifyDataSetChanged();
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position,final SelectQuestionListBean item) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder)holder;
            // The header text is the creation day from DateTimeUtils.getTimeStrYMD; whether it is
            // visible is decided further down.
            itemHolder.mQuestionDate.setText(DateTimeUtils.getTimeStrYMD(item.createTime));
            itemHolder.mWantAskImage.setVisibility(item.wantAsk ? View.VISIBLE : View.GONE);
            Typeface typeFace = Typeface.createFromAsset(itemHolder.mQuestionText.getContext().getAssets(),
                    "Roboto_Bold.ttf");
            itemHolder.mQuestionText.setTypeface(typeFace);
            itemHolder.mQuestionText.setText(item.questionTextContent);

            itemHolder.mNineGridLayout.setImagesData(item.getImageList());
            itemHolder.mTopicTitle.setText(item.topicTitle);

            // INVISIBLE rather than GONE keeps the title's space in the layout when the topic
            // title is null or empty.
            itemHolder.mTopicTitle.setVisibility(TextUtils.isEmpty(item.topicTitle) ? View.INVISIBLE : View.VISIBLE);
            // The count and suffix are concatenated before valueOf, e.g. answerQuestionCount 3
            // gives "3人回答".
            itemHolder.mAnswerCount.setText(String.valueOf(item.answerQuestionCount + "人回答"));
            // position is used directly as an index into getItems(); the first item always shows
            // its date header and hides the separator line.
            if (position == 0) {
                itemHolder.mQuestionDate.setVisibility(View.VISIBLE);
                itemHolder.mLine.setVisibility(View.GONE);
            } else if (position > 0) {
                //判断此条与上一条是否是同一天的
                if (TextUtils.equals(DateTimeUtils.getTimeStrYMD(item.createTime), DateTimeUtils.getTimeStrYMD(getItems().get(position - 1).createTime))) {
                    // Same day as the previous item, e.g. two questions created on one date: the
                    // second hides its header and shows the thin line instead, while a different
                    // day shows the header again.
                    itemHolder.mQuestionDate.setVisibility(View.GONE);
                    itemHolder.mLine.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.mQuestionDate.setVisibility(View.VISIBLE);
                    itemHolder.mLine.setVisibility(View.GONE);
                }
            }

            // Only the last item shows mLine2, so the list ends with a single closing line.
            if (position == getItems().size() - 1) {
                itemHolder.mLine2.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mLine2.setVisibility(View.GONE);
            }

            // Own questions get the delete label and other questions get the label for cancelling
            // want-to-ask; the click handler below branches on the same flag, so the label and the
            // action match.
            if (item.hasOwnerQuestion) {//自己的
                itemHolder.deleteOrDisWantAsk.setText("删除");
            }else {
                itemHolder.deleteOrDisWantAsk.setText("取消想问");
            }

            // A new listener is set on every bind because holders are recycled and the captured
            // item changes with each bind.
            itemHolder.deleteOrDisWantAsk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.hasOwnerQuestion) {//自己的
                        if (actionListener != null) {
                            actionListener.onDeleteQuestion(item.questionId);
                        }
                    }else {
                        if (actionListener != null) {
                            actionListener.onCancelWantAsk(item.questionId);
                        }
                    }
                }
            });
        }
    }

    public void setActionListener(OnQuestionActionListener actionListener) {
        this.actionListener = actionListener;
    }

    class ItemHolder extends PlaceholderViewHolder {

        @BindView(R.id.question_date)
        TextView mQuestionDate;
        @BindView(R.id.view)
        View mView;
        @BindView(R.id.want_ask_image)
        ImageView mWantAskImage;
        @BindView(R.id.question_text)
        TextView mQuestionText;
        @BindView(R.id.nineGridLayout)
        NineGridLayout mNineGridLayout;
        @BindView(R.id.topic_title)
        TextView mTopicTitle;
        @BindView(R.id.answer_count)
        TextView mAnswerCount;
        @BindView(R.id.delete_or_dis_want_ask)
        TextView deleteOrDisWantAsk;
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
