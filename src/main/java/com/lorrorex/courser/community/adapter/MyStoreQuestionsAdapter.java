/*
 * Shows the user's collected questions grouped by the day each was collected, with the asker's
 * avatar and name. createItemViewHolder inflates item_my_store into an ItemHolder and records the
 * parent's Context. bindItem fills the row from a StoreQuestionList.RpbdBean.CotBean and checks
 * the previous item in getItems() to choose between a date header and a separator line. Images and
 * colours come through BaseApplication.getInstance() rather than the recorded context.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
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

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.StoreQuestionList;

import image.loader.core.ImageLoader;

public class MyStoreQuestionsAdapter extends HeaderFooterAdapter<StoreQuestionList.RpbdBean.CotBean> {
    /**
     * Overwritten on every createItemViewHolder call; bindItem does not read it.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_store, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final StoreQuestionList.RpbdBean.CotBean item) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The header shows the collection day, not the question's creation day, and the
            // grouping below compares the same value.
            itemHolder.mQuestionDate.setText(DateTimeUtils.getTimeStrYMD(item.getCollectTime()));
            Typeface typeFace = Typeface.createFromAsset(itemHolder.mQuestionText.getContext().getAssets(),
                    "Roboto_Bold.ttf");
            itemHolder.mQuestionText.setTypeface(typeFace);
            itemHolder.mQuestionText.setText(item.getQuestionTextContent());

            // Avatar and name come from user info, and fall back to defaults when it is missing.
            if (item.getUserInfoResponse() != null) {
                // my_portrait is shown while the icon loads and stays if the load fails.
                ImageLoader.with(BaseApplication.getInstance())
                        .placeholderColor(BaseApplication.getInstance().getResources().getColor(R.color.transparent))
                        .url(item.getUserInfoResponse().getUserIcon())
                        .placeholder(R.drawable.my_portrait, false)
                        .error(R.drawable.my_portrait)
                        .into(itemHolder.mAvatar);

                itemHolder.mName.setText(item.getUserInfoResponse().getUserName());
                // Teachers' names use the cl_fff5434b colour and all others use cl_999999. Both
                // branches set a colour because a recycled holder may still carry the previous
                // row's colour.
                if (item.getUserInfoResponse().isUserTeacher()) {
                    itemHolder.mName.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.cl_fff5434b));
                } else {
                    itemHolder.mName.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.cl_999999));
                }
            } else {
                // Avatar, name and colour are all reset here too, so a recycled row never keeps a
                // previous user's details.
                itemHolder.mAvatar.setImageResource(R.drawable.my_portrait);
                itemHolder.mName.setText("");
                itemHolder.mName.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.cl_999999));
            }

            // The count is concatenated with the suffix first, e.g. an answer count of 0 shows
            // "0人回答".
            itemHolder.mAnswerCount.setText(String.valueOf(item.getAnswerCount() + "人回答"));
            // position indexes getItems(); the first row always shows its date and hides the
            // separator.
            if (position == 0) {
                itemHolder.mQuestionDate.setVisibility(View.VISIBLE);
                itemHolder.mLine.setVisibility(View.GONE);
            } else if (position > 0) {
                //判断此条与上一条是否是同一天的
                if (TextUtils.equals(DateTimeUtils.getTimeStrYMD(item.getCollectTime()), DateTimeUtils.getTimeStrYMD(getItems().get(position - 1).getCollectTime()))) {
                    // Same collection day as the item above, e.g. two questions collected on one
                    // day: the second hides its date and shows mLine instead.
                    itemHolder.mQuestionDate.setVisibility(View.GONE);
                    itemHolder.mLine.setVisibility(View.VISIBLE);
                } else {
                    itemHolder.mQuestionDate.setVisibility(View.VISIBLE);
                    itemHolder.mLine.setVisibility(View.GONE);
                }
            }

            // Only the last item shows mLine2.
            if (position == getItems().size() - 1) {
                itemHolder.mLine2.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mLine2.setVisibility(View.GONE);
            }

        }
    }


    /**
     * View holder for item_my_store. ButterKnife.bind fills its fields through
     * MyStoreQuestionsAdapter$ItemHolder_ViewBinding and throws if any id is missing.
     */
    class ItemHolder extends PlaceholderViewHolder {
        @BindView(R.id.question_date)
        TextView mQuestionDate;
        @BindView(R.id.question_text)
        TextView mQuestionText;
        @BindView(R.id.avatar)
        ImageView mAvatar;
        @BindView(R.id.name)
        TextView mName;
        @BindView(R.id.answer_count)
        TextView mAnswerCount;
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
