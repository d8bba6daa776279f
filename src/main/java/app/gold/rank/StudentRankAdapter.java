/*
 * Binds class ranking rows from IM rank data into the item_student_rank layout. Each row shows a
 * medal or the rank number, the class name and a rate string. The row whose sub-class id equals
 * the id passed to setSubClassId gets cl_ffae22 text and a cl_1A000000 background. All other rows
 * get cl_fffeff text on a transparent background.
 */
package app.gold.rank;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.im.model.LXIMRank;

import app.lib.gold.R;

public class StudentRankAdapter extends HeaderFooterAdapter<LXIMRank> {

    private String subClassId;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_rank, parent, false);
        return new RankHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, LXIMRank item) {
        if (holder instanceof RankHolder) {
            RankHolder rankHolder = (RankHolder) holder;
            //前三名使用图片背景，其余显示名次数字
            if (item.getRank() == 1) {
                rankHolder.rankText.setText("");
                rankHolder.rankText.setBackgroundResource(R.drawable.first);
            } else if (item.getRank() == 2) {
                rankHolder.rankText.setText("");
                rankHolder.rankText.setBackgroundResource(R.drawable.second);
            } else if (item.getRank() == 3) {
                rankHolder.rankText.setText("");
                rankHolder.rankText.setBackgroundResource(R.drawable.third);
            } else {
                rankHolder.rankText.setText(String.valueOf(item.getRank()));
                // Resets any medal left on a recycled holder.
                rankHolder.rankText.setBackgroundResource(0);
            }
            // TextUtils.equals treats two nulls as equal. So while no id is set, a row whose own
            // sub-class id is null is highlighted. The same comparison repeats for each view in
            // the row.
            rankHolder.rankText.setTextColor(AppRes.getColor(TextUtils.equals(subClassId, item.getSubClassId()) ? R.color.cl_ffae22 : R.color.cl_fffeff));
            rankHolder.classNameText.setText(item.getSubClassName());
            rankHolder.classNameText.setTextColor(AppRes.getColor(TextUtils.equals(subClassId, item.getSubClassId()) ? R.color.cl_ffae22 : R.color.cl_fffeff));
            rankHolder.rateText.setText(item.getRate());
            rankHolder.rateText.setTextColor(AppRes.getColor(TextUtils.equals(subClassId, item.getSubClassId()) ? R.color.cl_ffae22 : R.color.cl_fffeff));
            rankHolder.itemView.setBackgroundColor(AppRes.getColor(TextUtils.equals(subClassId, item.getSubClassId()) ? R.color.cl_1A000000 : R.color.transparent));
        }
    }

    /**
     * No refresh is triggered because the id is only read on the next bind. Set it before items
     * are bound, or refresh afterwards.
     */
    public void setSubClassId(String subClassId) {
        this.subClassId = subClassId;
    }

    class RankHolder extends HeaderFooterAdapter.PlaceholderViewHolder {

        TextView rankText;
        TextView classNameText;
        TextView rateText;

        public RankHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.rankNum);
            classNameText = itemView.findViewById(R.id.class_name);
            rateText = itemView.findViewById(R.id.sign_rate);
        }
    }
}
