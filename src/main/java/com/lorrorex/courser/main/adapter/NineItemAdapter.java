/*
 * Binds the entries of a nine-item grid from a list set by setGoodsList, inflating one layout per
 * row. Each bind fills the title, the play or course count, the teacher line, the first label and
 * the cover. The list is stored by reference and setGoodsList does not notify, so the rows only
 * change after the caller notifies the adapter. Row clicks go to NineItemClickListener with the
 * holder's current layout position.
 */
package com.lorrorex.courser.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.HomeData;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.common.util.AppUtils;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格列表 的adapter
 *
 */
public class NineItemAdapter extends RecyclerView.Adapter<NineItemAdapter.NineItemViewHolder> {

    private Context context;
    /**
     * Holds the caller's own list; it may be null, in which case the grid has no rows.
     */
    private List<HomeData.RpbdBean.InfmBean.SclstBean> goodsList;
    private int viewPosition;
    private int viewCount;
    private NineItemClickListener clickListener;

    public NineItemAdapter(Context context) {
        this.context = context;
    }

    public List<HomeData.RpbdBean.InfmBean.SclstBean> getNineItems() {
        return goodsList;
    }


    @Override
    @SuppressLint("StringFormatMatches")
    public void onBindViewHolder(final NineItemViewHolder holder, final int position) {
        // getItemCount already returns 0 for a null or empty list, so binding only runs when
        // entries are present.
        if (goodsList != null && goodsList.size() > 0) {
            holder.teacherNameView.setVisibility(View.VISIBLE);
            // A null or empty title is shown as an empty string.
            holder.titleView.setText(TextUtils.isEmpty(goodsList.get(position).getTitle()) ? "" : goodsList.get(position).getTitle());
            // The bold font is created from the asset file on every bind.
            Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), "Roboto_Bold.ttf");
            holder.titleView.setTypeface(fromAsset);

            //课程
            if (!TextUtils.isEmpty(goodsList.get(position).goodType) && goodsList.get(position).goodType.equals(GoodsType.LESSON.value())) {
                holder.playCountView.setText(
                        String.format(context.getString(R.string.nine_play_count), AppUtils.formatCount(goodsList.get(position).getPlct()))
                );
            } else { // group
                holder.playCountView.setText(
                        String.format(context.getString(R.string.nine_play_course_time), goodsList.get(position).getCrsct())
                );
            }

            // The teacher line may use up to 252dp, converted to pixels for the current screen.
            int totalWidth = DisplayUtils.dip2px(context, 126 * 2);

            if (goodsList.get(position).getTdal() != null && goodsList.get(position).getTdal().size() > 0) {

                List<String> teacherNames = new ArrayList<>();
                List<HomeData.RpbdBean.InfmBean.SclstBean.TdalBean> tdal = goodsList.get(position).getTdal();
                // Null teachers and teachers without a name are skipped, so teacherNames may end
                // up empty.
                for (int i = 0; i < tdal.size(); i++) {
                    HomeData.RpbdBean.InfmBean.SclstBean.TdalBean tdalBean = tdal.get(i);
                    if (tdalBean != null && !TextUtils.isEmpty(tdalBean.getTnme())) {
                        teacherNames.add(tdalBean.getTnme());
                    }
                }

                // StringUtils.showTeacherName fits the names into totalWidth using the text view's
                // paint; an empty result hides the teacher line.
                String teacherName = StringUtils.showTeacherName(totalWidth, teacherNames, holder.teacherNameView.getPaint(),context);
                if (!TextUtils.isEmpty(teacherName)) {
                    holder.teacherNameView.setVisibility(View.VISIBLE);
                    holder.teacherNameView.setText(teacherName);
                } else {
                    holder.teacherNameView.setVisibility(View.GONE);
                }
            } else {
                holder.teacherNameView.setVisibility(View.GONE);
            }


            // Only the first label is shown; a null or empty label list hides the type tag.
            if (goodsList.get(position).getLasb() != null && goodsList.get(position).getLasb().size() > 0) {
                holder.typeView.setVisibility(View.VISIBLE);
                holder.typeView.setText(goodsList.get(position).getLasb().get(0));
            } else {
                holder.typeView.setVisibility(View.GONE);
            }


            // The cover uses the same drawable for the placeholder, the error image and the
            // fallback image, with 4-unit rounded corners on a white background.
            ImageLoader.with(context).load(goodsList.get(position).getCover())
                    .placeholder(R.drawable.bg_post_image, false)//是否显示默认的占位图
                    .roundCorner(4, context.getResources().getColor(R.color.white))
                    .errorImage(R.drawable.bg_post_image)
                    .fallbackImage(R.drawable.bg_post_image)
                    .into(holder.cover);

            // The listener is attached only when one is already set at bind time, so a listener
            // set later reaches only rows bound after that.
            if (clickListener != null) {
                holder.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The layout position is read at click time rather than captured at bind,
                        // so the callback matches the row's current place.
                        int layoutPosition = holder.getLayoutPosition();

                        clickListener.onItemClick(holder.container, layoutPosition);
                    }
                });
            }


        }
    }

    @Override
    public int getItemCount() {
        return goodsList == null ? 0 : goodsList.size();
    }

    @Override
    public NineItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_nine_item, parent, false);
        NineItemViewHolder holder = new NineItemViewHolder(view);
        return holder;
    }

    class NineItemViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        SimpleDraweeView cover;
        TextView titleView;
        TextView teacherNameView;
        TextView playCountView;
        TextView typeView;
        LinearLayout teacherAndPlayLayout;

        NineItemViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.nineCL);
            cover = itemView.findViewById(R.id.nineIV);
            titleView = itemView.findViewById(R.id.nineItemTitleTV);
            teacherNameView = itemView.findViewById(R.id.teacherNameTV);
            playCountView = itemView.findViewById(R.id.playCountTV);
            typeView = itemView.findViewById(R.id.nineTypeTV);
            teacherAndPlayLayout = itemView.findViewById(R.id.teacherAndPlayLL);


        }
    }

    /**
     * Stores the list by reference without notifying; rows change only after the caller notifies
     * the adapter.
     */
    public void setGoodsList(List<HomeData.RpbdBean.InfmBean.SclstBean> infmBeans) {
        this.goodsList = infmBeans;
    }

    public void setClickListener(NineItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface NineItemClickListener {
        /**
         * On item click.
         */
        void onItemClick(View v, int pos);
    }
}
