/*
 * Lists a product's contained courses, with an optional header row at position 0. setData stores a
 * ProductContentCourseListData and refreshes the list. setHeaderView installs the header view.
 * getItemCount, getItemViewType and getDataPosition map adapter positions to goodsList indexes,
 * shifting by one when a header exists. onCreateViewHolder wraps the one header view for header
 * rows and inflates contain_course_item for all other rows. onBindViewHolder fills goods rows
 * through the same four steps as ContainCourseAdapter, and fills the header from the data's title.
 */
package com.lorrorex.courser.product.adapter.containCourse;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.ProductContentCourseListData;
import com.lorrorex.courser.common.view.goodslist.TeacherView;

import java.util.ArrayList;
import java.util.List;

public class ProductContentCourseListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * View type codes: 0 means none, 1 means header, 2 means a goods row.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_GOODS = 2;
    private ProductContentCourseListData data;
    /**
     * Null means no header. When set, this same instance is wrapped each time a header holder is
     * created.
     */
    private View headerView;

    public ProductContentCourseListAdapter(Context context) {
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        LorrorexTitle titleView;
        @BindView(R.id.item_contain_course_title)
        LorrorexTitle itemContainCourseTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;//课程时间
        @BindView(R.id.tvState)
        TextView tvState;//课程状态
        @BindView(R.id.teacherView)
        TeacherView teacherView;
        @BindView(R.id.tv_contain_course_price)
        TextView tvContainCoursePrice;
        @BindView(R.id.tv_contain_course_price_icon)
        TextView tvContainCoursePriceIcon;
        @BindView(R.id.tv_contain_course_tag)
        TextView tvContainCourseTag;
        @BindView(R.id.tv_contain_course_tag_price)
        TextView tvContainCourseTagPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Compares by identity, so only the exact view given to setHeaderView counts as the
            // header.
            if (itemView == headerView) {
                this.titleView = (LorrorexTitle) itemView.findViewById(R.id.tvTitle);
            } else {
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Uses the holder's layout position, not the position passed to onBindViewHolder. With a
     * header, layout position 3 maps to goodsList index 2. Without one, the index equals the
     * position.
     */
    private int getDataPosition(int type, RecyclerView.ViewHolder viewHolder) {
        int layoutPosition = viewHolder.getLayoutPosition();
        if (type == TYPE_GOODS && headerView != null) {
            return layoutPosition - 1;
        } else {
            return layoutPosition;
        }
    }

    /**
     * The labels come from data.lasb. The title always uses size x34 and colour cl_131313. The
     * last argument is true only when isrm equals 2.
     */
    private void bindTitle(ProductContentCourseListAdapter.MyViewHolder itemView, GoodsInformation data) {
        List<String> labels;//标签
        labels = data.lasb;
        itemView.itemContainCourseTitle.setTitleSize(AppRes.getDimension(R.dimen.x34));
        itemView.itemContainCourseTitle.setTitleColor(AppRes.getColor(R.color.cl_131313));
        itemView.itemContainCourseTitle.setTitle(labels, data.title, data.isrm == 2);
    }

    /**
     * Same type switch as ContainCourseAdapter.bindState. Here the date range is joined with " —
     * ", and duration rows get an empty label. Branches that set nothing leave the recycled
     * holder's old text in place.
     */
    private void bindState(ProductContentCourseListAdapter.MyViewHolder itemView, GoodsInformation data) {
        if (data != null) {
            switch (data.getGoodType()) {
                case LIVE_GOOD:
                    if (data.tctp == 2) {
                        switch (data.lvsts) {
                            case 1:
                                itemView.tvState.setText("开课： ");
                                itemView.tvState.setTextColor(AppRes.getColor(R.color.cl_888888));
                                break;
                            case 2:
                                itemView.tvState.setText("直播中");
                                itemView.tvState.setTextColor(AppRes.getColor(R.color.cl_888888));
                                break;
                            case 3:
                                itemView.tvState.setText("已结束");
                                itemView.tvState.setTextColor(AppRes.getColor(R.color.cl_888888));
                                break;
                        }
                        // Result is the start date, the start hour:minute, a dash, and the end
                        // hour:minute, taken from tstm and tedm.
                        itemView.tvTime.setText(DateTimeUtils.getTimeStrYerMonDat(data.tstm) + "  " + DateTimeUtils.getCurrentTimeStrHourMinute(data.tstm) + "-" + DateTimeUtils.getCurrentTimeStrHourMinute(data.tedm));
                    }
                    break;
                case VIDEO_GOOD:
                case MULTI_LESSON:
                case COURSE:
                case COMPOSITE_GOODS:
                    if (data.tstat == 1) {//固定时间
                        itemView.tvTime.setText(DateTimeUtils.getTimeStrYerMonDat(data.tstm) + " — " + DateTimeUtils.getTimeStrYerMonDat(data.tedm));
                        itemView.tvState.setText("有效期：");
                    } else {//固定时长
                        itemView.tvTime.setText("" + String.format(AppRes.getString(R.string.home_subfragment_list_immobilization_time), data.tftl));
                        itemView.tvState.setText("");
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Builds matching picture (tion) and name (tnme) lists in teacher order. With no teachers, the
     * view is set to GONE.
     */
    private void bindTeachers(ProductContentCourseListAdapter.MyViewHolder itemView, GoodsInformation data) {
        List<GoodsInformation.Teacher> goodTeacherList = data.tdal;
        if (goodTeacherList != null && goodTeacherList.size() > 0) {
            List<String> teacherImg = new ArrayList<>();
            List<String> teacherName = new ArrayList<>();
            for (GoodsInformation.Teacher teacher : data.tdal) {
                teacherImg.add(teacher.tion);
                teacherName.add(teacher.tnme);
            }
            itemView.teacherView.setVisibility(View.VISIBLE);
            itemView.teacherView.setMultiTeacherNameAndPic(teacherImg, teacherName, 0);

        } else {
            itemView.teacherView.setVisibility(View.GONE);
        }
    }

    /**
     * Bought items show the struck-through "¥" price in the tag views. Other items show the bare
     * price next to the icon.
     */
    private void bindPrice(ProductContentCourseListAdapter.MyViewHolder itemView, GoodsInformation data) {
        if (data.hasBuy) {
            itemView.tvContainCoursePrice.setVisibility(View.GONE);
            itemView.tvContainCoursePriceIcon.setVisibility(View.GONE);
            itemView.tvContainCourseTag.setVisibility(View.VISIBLE);
            itemView.tvContainCourseTagPrice.setVisibility(View.VISIBLE);
            itemView.tvContainCourseTagPrice.setText("¥" + data.price);
            itemView.tvContainCourseTagPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            itemView.tvContainCoursePrice.setVisibility(View.VISIBLE);
            itemView.tvContainCoursePriceIcon.setVisibility(View.VISIBLE);
            itemView.tvContainCourseTag.setVisibility(View.GONE);
            itemView.tvContainCourseTagPrice.setVisibility(View.GONE);
            itemView.tvContainCoursePrice.setText(data.price + "");
        }
    }

    /**
     * A null argument is ignored and the previous data stays. Non-null data replaces the whole set
     * and redraws every row.
     */
    public void setData(ProductContentCourseListData data) {
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one row. For example, a header plus 3 goods gives 4 rows. With no data,
        // only the header row counts, 1 or 0. goodsList must be non-null once data is set, because
        // size() is called on it.
        int size = headerView == null ? 0 : 1;
        return data == null ? size : size + (data.goodsList.size() > 0 ? data.goodsList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The header is always position 0, and only when a header view is set.
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        }
        // With a header and 3 goods, positions 1 to 3 pass the check 3 >= position and become
        // goods rows.
        if (data != null && (data.goodsList.size() > 0) && data.goodsList.size() >= position) {
            return TYPE_GOODS;
        } else {
            return TYPE_NONE;
        }
    }

    /**
     * 设置HeaderView
     *
     * @param headerView view
     */
    public void setHeaderView(View headerView) {
        // Reports a row inserted at 0 so the list shows the new header without a full refresh.
        this.headerView = headerView;
        notifyItemInserted(0);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder _holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MyViewHolder.
        ProductContentCourseListAdapter.MyViewHolder holder = (ProductContentCourseListAdapter.MyViewHolder) _holder;
        switch (getItemViewType(position)) {
            case ProductContentCourseListAdapter.TYPE_GOODS:
                // The goodsList index is derived from the holder's layout position minus the
                // header offset.
                int goodsPosition = getDataPosition(TYPE_GOODS, _holder);
                //课程
                bindTitle(holder, data.goodsList.get(goodsPosition));
                //状态
                bindState(holder, data.goodsList.get(goodsPosition));
                //老师
                bindTeachers(holder, data.goodsList.get(goodsPosition));
                //价格
                bindPrice(holder, data.goodsList.get(goodsPosition));
                break;
            case ProductContentCourseListAdapter.TYPE_HEADER:
                // The header branch reads data.labs and data.title, so data must already be set.
                // titleView is non-null only on header holders. The second setTitle call passes
                // null labels and runs last.
                holder.titleView.setTitleBlod(true);
                holder.titleView.setTitle(true, data.labs,data.title);
                holder.titleView.setTitle(true, null, data.title);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header holder is created only when a header exists. Every other type inflates the
        // course row with the adapter's context and attachToRoot false.
        if (headerView != null && viewType == ProductContentCourseListAdapter.TYPE_HEADER) {
            return new ProductContentCourseListAdapter.MyViewHolder(headerView);
        }
        return new ProductContentCourseListAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.contain_course_item, parent, false));
    }
}
