/*
 * Shows a list of accepted answers in a RecyclerView, one row per CotBean item, on top of the
 * header/footer base adapter. createItemViewHolder inflates the row layout into an ItemHolder
 * whose fields ButterKnife binds. bindItem then fills that holder from the item: date, avatar,
 * name colour, answer text capped at twelve lines, images and voice clips. Separators depend on
 * neighbouring rows. bindItem reads getItems() to compare dates with the previous item and to find
 * the last item, so each position it receives must index that same list.
 */
package com.lorrorex.courser.community.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.AcceptAnswerList;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.view.textview.ContainTopicTextView;
import com.lorrorex.courser.community.weight.CommunityVoiceView;
import image.loader.core.ImageLoader;

public class AcceptAnswerAdapter extends HeaderFooterAdapter<AcceptAnswerList.RpbdBean.CotBean> {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_accepter_answer, parent, false);

        return new ItemHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, AcceptAnswerList.RpbdBean.CotBean item) {
        // Holders of any other type are left untouched, so only rows built by createItemViewHolder
        // are filled.
        if (holder instanceof ItemHolder) {
            final ItemHolder itemHolder = (ItemHolder) holder;
            // The year-month-day string computed here is computed again below to compare this row
            // with the previous one.
            itemHolder.mQuestionDate.setText(DateTimeUtils.getTimeStrYMD(item.acceptTime));

            // The avatar loads with a transparent placeholder colour and falls back to
            // my_portrait. item.userInfoResponse is dereferenced here and in the lines below
            // without a null check.
            ImageLoader.with(BaseApplication.getContext()).placeholderColor(BaseApplication.getContext().getResources().getColor(R.color.transparent))
                    .load(item.userInfoResponse.userIcon).error(R.drawable.my_portrait, false).placeholder(R.drawable.my_portrait).into(itemHolder.mAvatar);
            itemHolder.mName.setText(item.userInfoResponse.userName);
            // Teacher accounts get the cl_fff5434b name colour and all others get cl_999999. Both
            // branches set the sex icon to GONE.
            if (item.userInfoResponse.userTeacher) {
                itemHolder.mName.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.cl_fff5434b));
                itemHolder.mSex.setVisibility(View.GONE);
                itemHolder.mSex.setImageResource(item.userInfoResponse.sex == 1 ? R.drawable.coffee_teacher_woman : R.drawable.coffee_teacher_man);
            } else {
                itemHolder.mName.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.cl_999999));
                itemHolder.mSex.setVisibility(View.GONE);
            }
            itemHolder.mAnswerText.setMaxLine(12);
            // The x672 dimension is converted to whole pixels with getDimensionPixelOffset and
            // passed along with the text.
            itemHolder.mAnswerText.setText(item.answerTextContent, BaseApplication.getContext().getResources().getDimensionPixelOffset(R.dimen.x672));
            // A new listener is attached on every bind and captures this bind's holder, so an
            // expand tap acts on the row currently shown.
            itemHolder.mAnswerText.setListener(new ContainTopicTextView.ContentClickListener() {
                @Override
                public void onExpand() {
                    itemHolder.mAnswerText.expand();
                }

                @Override
                public void onCollapse() {
                }
            });
            itemHolder.mNineGridLayout.setImagesData(item.getImageList());
            // Only the voice list comes from the item; the other three arguments are fixed values.
            itemHolder.mCommunityVoiceView.setData(null, null, 0L, item.getVoiceList());
            // The date header is shown only when the date differs from the previous item's
            if (position == 0) {
                itemHolder.mQuestionDate.setVisibility(View.VISIBLE);
                itemHolder.mLine.setVisibility(View.GONE);
            } else if (position > 0) {
                // position is used directly as an index into getItems(), so it must not count
                // header rows.
                AcceptAnswerList.RpbdBean.CotBean lastItem = getItems().get(position - 1);
                if (TextUtils.equals(DateTimeUtils.getTimeStrYMD(item.acceptTime), DateTimeUtils.getTimeStrYMD(lastItem.acceptTime))) {
                    itemHolder.mQuestionDate.setVisibility(View.GONE);
                    itemHolder.mLine.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.mQuestionDate.setVisibility(View.VISIBLE);
                    itemHolder.mLine.setVisibility(View.GONE);
                }
            }
            // mLine2 shows only under the final item. For a list of 5 items, position 4 shows it
            // and positions 0 to 3 hide it.
            if (position == getItems().size() - 1) {
                itemHolder.mLine2.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mLine2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Holds the views of one row. Every id annotated here must exist in item_my_accepter_answer,
     * because each binding is required and throws if the view is missing.
     */
    class ItemHolder extends PlaceholderViewHolder {
        @BindView(R.id.question_date)
        TextView mQuestionDate;
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.sex)
        ImageView mSex;
        @BindView(R.id.answer_text)
        ContainTopicTextView mAnswerText;
        @BindView(R.id.community_voice_view)
        CommunityVoiceView mCommunityVoiceView;
        @BindView(R.id.nineGridLayout)
        NineGridLayout mNineGridLayout;
        @BindView(R.id.requestContent)
        RelativeLayout mRequestContent;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.line2)
        View mLine2;

        public ItemHolder(View view) {
            super(view);
            // Binding right after super fills the fields before bindItem can use them.
            ButterKnife.bind(this, view);
        }
    }
}
