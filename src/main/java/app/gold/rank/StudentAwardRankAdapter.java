/*
 * Binds student award-ranking rows into the item_gold_rank layout for a header/footer RecyclerView
 * adapter. Each row shows a medal for ranks 1 to 3 or the rank number, then the student name and
 * coin count. Colors come from an optional user skin, with resource defaults used whenever a skin
 * color is empty. The current student's row gets a tinted background and the self text color.
 */
package app.gold.rank;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.lx_gold.bean.AwardRank;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import app.lib.gold.R;

public class StudentAwardRankAdapter extends HeaderFooterAdapter<AwardRank.DataBean> {

    private boolean selfHighlight;

    private UserSkinBean userSkin;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_rank, parent, false);
        return new StudentRankHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, AwardRank.DataBean dataBean) {
        if (holder instanceof StudentRankHolder) {
            StudentRankHolder rankHolder = (StudentRankHolder) holder;
            //前三名使用图片背景，其余显示名次数字
            if (dataBean.getRank() == 1) {
                // The text is cleared so that the medal drawable shows alone.
                rankHolder.rankText.setText("");
                rankHolder.rankText.setBackgroundResource(R.drawable.first);
            } else if (dataBean.getRank() == 2) {
                rankHolder.rankText.setText("");
                rankHolder.rankText.setBackgroundResource(R.drawable.second);
            } else if (dataBean.getRank() == 3) {
                rankHolder.rankText.setText("");
                rankHolder.rankText.setBackgroundResource(R.drawable.third);
            } else {
                rankHolder.rankText.setText(String.valueOf(dataBean.getRank()));
                // Clearing the background is needed because a recycled holder may still carry a
                // medal from an earlier top-three row.
                rankHolder.rankText.setBackgroundResource(0);
            }
            // These stay null without a skin, so every color below falls back to its resource
            // default.
            String commonColor = null;
            String rankColor = null;
            String selfColor = null;
            if (userSkin != null) {
                commonColor = StringUtils.completeColor(userSkin.getCrTextColor());
                rankColor = StringUtils.completeColor(userSkin.getCoinTopItemRankTextColor());
                selfColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
            }
            // Derived from selfColor with a "1a" argument. When the result is empty, the self row
            // falls back to cl_1a0082fe.
            String selfBackgroundColor = StringUtils.completeTransparencyColor("1a", selfColor);
            rankHolder.itemView.setBackgroundColor(dataBean.isStudentSelf() ? (!TextUtils.isEmpty(selfBackgroundColor) ? Color.parseColor(selfBackgroundColor) : AppRes.getColor(R.color.cl_1a0082fe)) : AppRes.getColor(R.color.transparent));
            // Self rows use the self color and other rows use the skin rank color or cl_cccccc.
            // Color.parseColor throws on a non-empty string that is not a valid color.
            rankHolder.rankText.setTextColor(dataBean.isStudentSelf() ? (!TextUtils.isEmpty(selfColor) ? Color.parseColor(selfColor) : AppRes.getColor(R.color.cl_ff0082fe)) : (!TextUtils.isEmpty(rankColor) ? Color.parseColor(rankColor) : AppRes.getColor(R.color.cl_cccccc)));
            rankHolder.nameText.setText(dataBean.getStudentName());
            rankHolder.nameText.setTextColor(dataBean.isStudentSelf() ? (!TextUtils.isEmpty(selfColor) ? Color.parseColor(selfColor) : AppRes.getColor(R.color.cl_ff0082fe)) : (!TextUtils.isEmpty(commonColor) ? Color.parseColor(commonColor) : AppRes.getColor(R.color.cl_131313)));
            // The coin count is appended directly after a plus sign, without the double formatting
            // that the class adapter applies.
            rankHolder.goldText.setText("+" + dataBean.getCoinNum());
            rankHolder.goldText.setTextColor(dataBean.isStudentSelf() ? (!TextUtils.isEmpty(selfColor) ? Color.parseColor(selfColor) : AppRes.getColor(R.color.cl_ff0082fe)) : (!TextUtils.isEmpty(commonColor) ? Color.parseColor(commonColor) : AppRes.getColor(R.color.cl_131313)));
        }
    }

    public void setSelfHighlight(boolean selfHighlight) {
        this.selfHighlight = selfHighlight;
    }

    /**
     * Requests a full rebind so the new skin reaches the visible rows at once.
     */
    public void setUserSkin(UserSkinBean userSkin) {
        this.userSkin = userSkin;
        notifyDataSetChanged();
    }

    class StudentRankHolder extends HeaderFooterAdapter.PlaceholderViewHolder {

        TextView rankText;
        TextView nameText;
        TextView goldText;

        public StudentRankHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.rankNum);
            nameText = itemView.findViewById(R.id.student_name);
            goldText = itemView.findViewById(R.id.gold_count);
        }
    }
}
