/*
 * Shows a list of goods rows, each with a cover, a first-label tag, a title, teacher names, a play
 * or course count and a price. addGoods appends and redraws, while clearGoods empties the list
 * without redrawing. Each bind also installs a click handler that opens the product detail page
 * for the row's product and then logs a product_click analytics event.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.main.feedback.NewTagView;
import com.lorrorex.courser.common.view.main.feedback.TagItem;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RapidIncreaseAdapter extends RecyclerView.Adapter<RapidIncreaseAdapter.RapidIncreaseViewHolder> {

    private Context context;
    /**
     * Backing list, filled only through addGoods; null entries are allowed and are skipped at
     * bind.
     */
    private List<GoodsInformation> goodsList = new ArrayList<>();

    public RapidIncreaseAdapter(Context context) {
        this.context = context;
    }

    public void clearGoods() {
        if (goodsList != null) {
            goodsList.clear();
        }
    }

    @Override
    public void onBindViewHolder(RapidIncreaseViewHolder holder, int position) {
        final GoodsInformation goods = goodsList.get(position);
        // A null entry returns before any view is set, so the recycled holder keeps its previous
        // content.
        if (goods == null) {
            return;
        }

        holder.titleView.setText(goods.title);

        // Only the first label becomes a tag, styled with a thin white outline and a translucent
        // dark fill; the old tags are removed first so a recycled row does not keep the previous
        // row's tag.
        if (goods.lasb != null && goods.lasb.size() > 0) {
            List<TagItem> tagItems = new ArrayList<>();
            TagItem item1 = new TagItem(goods.lasb.get(0), context);
            item1.strokeWidth = 0.5F;
            item1.strokeColor = context.getResources().getColor(R.color.cl_ffffff);
            item1.textColor = context.getResources().getColor(R.color.cl_ffffff);
            item1.textSize = 10.0F;
            item1.cornerRadius = 6;
            item1.backgroundColor = context.getResources().getColor(R.color.cl_1A000000);
            item1.pressedColor = context.getResources().getColor(R.color.cl_1A000000);

            tagItems.add(item1);

            holder.tagView.setTextPaddingTop(1.0F);
            holder.tagView.setTextPaddingBottom(1.0F);
            holder.tagView.setTextPaddingLeft(2.0F);
            holder.tagView.setTextPaddingRight(2.0F);
            holder.tagView.removeAllTags();
            holder.tagView.addTags(tagItems);
        } else {
            holder.tagView.removeAllTags();
        }

        // Without a cover URL the image is cleared with a null URI, so a recycled row does not
        // show the previous cover.
        if (!TextUtils.isEmpty(goods.cover)) {
            ImageLoader.with(context)
                    .roundCorner(4, context.getResources().getColor(R.color.transparent))
                    .placeholder(R.drawable.shape_rapid_increase_score, true)
                    .load(goods.cover)
                    .into(holder.coverView);
        } else {
            holder.coverView.setImageURI((String) null);
        }

        // Lessons show the formatted play count with a fixed suffix; any other type shows the
        // course count from crsct.
        if (!TextUtils.isEmpty(goods.goodType) && "lesson".equals(goods.goodType)) {
            holder.playCountView.setText(AppUtils.formatCount(goods.plct) + "次播放");
        } else {
            holder.playCountView.setText(
                    String.format(context.getString(R.string.nine_play_course_time), goods.crsct)
            );
        }

        // Width budget for the teacher line: the measured width of the count text just set, plus
        // 210dp in pixels. The count text must therefore be set before this line.
        int totalwidth = (int) holder.playCountView.getPaint().measureText(holder.playCountView.getText().toString()) + DisplayUtils.dpToPx(context, 105 * 2);

        List<GoodsInformation.Teacher> tdal = goods.tdal;
        if (tdal != null && tdal.size() > 0) {
            List<String> teacherNames = new ArrayList<>();
            // Names are copied as they are, including null ones.
            for (int i = 0; i < tdal.size(); i++) {
                teacherNames.add(tdal.get(i).tnme);
            }

            // The names are fitted within totalwidth using the teacher view's paint; an empty
            // result clears the text.
            String teacherName = StringUtils.showTeacherName(totalwidth, teacherNames, holder.teacherView.getPaint(),context);
            if (!TextUtils.isEmpty(teacherName)) {
                holder.teacherView.setText(teacherName);
            } else {
                holder.teacherView.setText("");
            }
        } else {
            holder.teacherView.setText("");
        }


        // A positive potm shows the price block with the value converted by convertFen2YuanString;
        // zero or less shows the free label instead.
        if (goods.potm > 0) {
            holder.priceLayout.setVisibility(View.VISIBLE);
            holder.priceView.setText("" + StringUtils.convertFen2YuanString(goods.potm));
            holder.freeView.setVisibility(View.GONE);
        } else {
            holder.priceLayout.setVisibility(View.GONE);
            holder.freeView.setVisibility(View.VISIBLE);
        }


        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation runs before the analytics block, so a JSON error only loses the event
                // and not the page change.
                ActivityNavigator.openProductDetailWithSales(context, "", goods.prid,"");

                try {
                    JSONObject jsonObject = new JSONObject();
                    // The page name is fixed and tab_name is always empty.
                    jsonObject.put("page_name", "首免费更多页");

                    jsonObject.put("tab_name", "");
                    jsonObject.put("product_id", goods.prid);
                    jsonObject.put("product_name", goods.title);
                    jsonObject.put("product_cate", goods.cateid);

                    StatLogger.logJson("product_click", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public RapidIncreaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_rapid_increase_score_item, null);
        return new RapidIncreaseViewHolder(rootView);
    }

    public class RapidIncreaseViewHolder extends RecyclerView.ViewHolder {
        private final View rootLayout;
        SimpleDraweeView coverView;
        NewTagView tagView;
        TextView titleView;
        TextView teacherView;
        TextView playCountView;

        View priceLayout;
        TextView priceView;
        TextView freeView;

        public RapidIncreaseViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rapidIncreaseScoreLayout);
            coverView = itemView.findViewById(R.id.img);
            tagView = itemView.findViewById(R.id.subjectTagView);
            titleView = itemView.findViewById(R.id.tvTitle);
            teacherView = itemView.findViewById(R.id.tvTeacherName);
            playCountView = itemView.findViewById(R.id.tvPlayNum);

            priceLayout = itemView.findViewById(R.id.price_top_layout);
            priceView = itemView.findViewById(R.id.rapid_increase_price);
            freeView = itemView.findViewById(R.id.rapid_increase_free);


        }
    }

    /**
     * A null argument is ignored and nothing is redrawn.
     */
    public void addGoods(List<GoodsInformation> goodsInformationList) {
        if (goodsInformationList != null) {
            goodsList.addAll(goodsInformationList);
            notifyDataSetChanged();
        }
    }

}
