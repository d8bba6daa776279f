/*
 * Binds class award-ranking rows into the shared item_gold_rank layout for a header/footer
 * RecyclerView adapter. Each bind shows either a medal drawable or the rank number. It then takes
 * text and background colors from an optional user skin and falls back to resource colors when a
 * skin color is empty. The viewer's own class row always gets the self text color, and its
 * background is tinted only while self highlighting is on.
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
import com.lorrorex.lx_gold.bean.ClassAwardRank;
import com.lorrorex.lx_gold.bean.UserSkinBean;

import app.lib.gold.R;

public class ClassAwardRankAdapter extends HeaderFooterAdapter<ClassAwardRank.DataBean> {

    private boolean selfHighlight;

    private UserSkinBean userSkin;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gold_rank, parent, false);
        return new ClassRankHolder(itemView);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ClassAwardRank.DataBean dataBean) {
        if (holder instanceof ClassRankHolder) {
            ClassRankHolder rankHolder = (ClassRankHolder) holder;
            //前三名使用图片背景，其余显示名次数字
            if (dataBean.getRank() == 1) {
                // Ranks 1 to 3 show a medal drawable with empty text, so no number is drawn over
                // the image.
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
                // Resource 0 clears the background. Holders are recycled, so without this a holder
                // that last showed a medal would keep it.
                rankHolder.rankText.setBackgroundResource(0);
            }

            // These stay null when no skin is set, so every later check falls back to its resource
            // default.
            String commonColor = null;
            String rankColor = null;
            String selfColor = null;
            if (userSkin != null) {
                commonColor = StringUtils.completeColor(userSkin.getCrTextColor());
                rankColor = StringUtils.completeColor(userSkin.getCoinTopItemRankTextColor());
                selfColor = StringUtils.completeColor(userSkin.getCrBaseMeAndTeacherTitleColor());
            }
            if (selfHighlight) {
                // The self background is derived from selfColor with a "1a" argument. If the
                // result is empty, the self row uses cl_1a45B233.
                String selfBackgroundColor = StringUtils.completeTransparencyColor("1a", selfColor);
                rankHolder.itemView.setBackgroundColor(dataBean.isClassSelf() ? (!TextUtils.isEmpty(selfBackgroundColor) ? Color.parseColor(selfBackgroundColor) : AppRes.getColor(R.color.cl_1a45B233)) : AppRes.getColor(R.color.transparent));
            } else {
                rankHolder.itemView.setBackgroundColor(AppRes.getColor(R.color.transparent));
            }
            // Self rows use the self color and other rows use the skin rank color, each with a
            // resource fallback. Color.parseColor throws IllegalArgumentException on a non-empty
            // string that is not a valid color.
            rankHolder.rankText.setTextColor(dataBean.isClassSelf() ? (!TextUtils.isEmpty(selfColor) ? Color.parseColor(selfColor) : AppRes.getColor(R.color.cl_45B233)) : (!TextUtils.isEmpty(rankColor) ? Color.parseColor(rankColor) : AppRes.getColor(R.color.cl_cccccc)));
            rankHolder.nameText.setText(dataBean.getSubClassName());
            rankHolder.nameText.setTextColor(dataBean.isClassSelf() ? (!TextUtils.isEmpty(selfColor) ? Color.parseColor(selfColor) : AppRes.getColor(R.color.cl_45B233)) : (!TextUtils.isEmpty(commonColor) ? Color.parseColor(commonColor) : AppRes.getColor(R.color.cl_131313)));
            // The coin value is formatted by convertDoubleToString and prefixed with a plus sign.
            rankHolder.goldText.setText("+" + StringUtils.convertDoubleToString(dataBean.getCoinNum()));
            rankHolder.goldText.setTextColor(dataBean.isClassSelf() ? (!TextUtils.isEmpty(selfColor) ? Color.parseColor(selfColor) : AppRes.getColor(R.color.cl_45B233)) : (!TextUtils.isEmpty(commonColor) ? Color.parseColor(commonColor) : AppRes.getColor(R.color.cl_131313)));
        }
    }

    /**
     * No refresh is requested here, so the flag applies only from the next bind. Set it before
     * rows bind, or refresh afterwards.
     */
    public void setSelfHighlight(boolean selfHighlight) {
        this.selfHighlight = selfHighlight;
    }

    /**
     * Rebinds all rows so the new skin applies at once. A null skin brings back the resource
     * defaults.
     */
    public void setUserSkin(UserSkinBean userSkin) {
        this.userSkin = userSkin;
        notifyDataSetChanged();
    }

    /**
     * Looks up the name view by the student_name id because the layout is shared with the student
     * award adapter.
     */
    class ClassRankHolder extends HeaderFooterAdapter.PlaceholderViewHolder {

        TextView rankText;
        TextView nameText;
        TextView goldText;

        public ClassRankHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.rankNum);
            nameText = itemView.findViewById(R.id.student_name);
            goldText = itemView.findViewById(R.id.gold_count);
        }
    }
}
