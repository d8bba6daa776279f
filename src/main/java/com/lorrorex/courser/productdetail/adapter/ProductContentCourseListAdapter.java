/*
 * Shows the courses contained in a product as a RecyclerView list: an optional header row with the
 * product title, then one row per entry of data.goodsList. getItemCount and getItemViewType both
 * count the header as position 0 when headerView is set, and getAdjustedPosition subtracts it
 * again so an item row finds its goods entry. onBindViewHolder sends header rows to the title view
 * and item rows through bindTitle, bindStatus, bindTeachers and bindPrice, each filling one part
 * of the row from a GoodsInformation. The header view and the data both come from outside, through
 * setHeaderView and setData.
 */
package com.lorrorex.courser.productdetail.adapter;

import android.content.Context;
import android.graphics.Paint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.productdetail.ProductContentCourseListData;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.common.view.goodslist.TeacherView;
import com.lorrorex.courser.common.view.title.LorrorexTitle;

import java.util.ArrayList;
import java.util.List;

public class ProductContentCourseListAdapter extends RecyclerView.Adapter {
    // View Type
    public static final int TYPE_EMPTY = 0;//什么都不显示
    public static final int TYPE_HEADER = 1; // 顶部标题
    public static final int TYPE_ITEM = 2;   // 课程条目

    private Context context;
    private ProductContentCourseListData data;
    /**
     * The single header view supplied by the caller; onCreateViewHolder wraps this same instance,
     * and MyViewHolder compares against it to decide how to find its views.
     */
    private View headerView;

    public ProductContentCourseListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Example: with a header and three goods the count is 1 + 3 = 4; with a header and no data
        // it is 1; with neither it is 0.
        int itemCount = 0;
        if (headerView != null) {//有headerview item为1
            itemCount++;
        }
        if (data != null && data.goodsList.size() > 0) {
            itemCount += data.goodsList.size();
        }
        return itemCount;// 1+数据
    }

    public void setData(ProductContentCourseListData data) {
        // A null argument is ignored, so the previous data and rows stay on screen.
        if (data != null) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * 有顶部headerview,则从0有item
     *
     * @param headerView
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Announces a new row at position 0 so existing rows shift down by one instead of all
        // being rebound.
        notifyItemInserted(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only a TYPE_HEADER request reuses the header instance; every other type, TYPE_EMPTY
        // included, gets a freshly inflated course row.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new MyViewHolder(headerView);
        }
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.contain_course_item, null));
    }

    /**
     * 有 header 时，数据的位置比 view 的位置少 1
     */
    private int getAdjustedPosition(int contentType, RecyclerView.ViewHolder viewHolder) {
        // Example: with a header, the row at layout position 2 maps to goodsList index 1; without
        // one, position 2 stays index 2. Header rows are never shifted.
        int layoutPosition = viewHolder.getLayoutPosition();
        boolean notHeader = contentType == TYPE_ITEM;
        if (notHeader && headerView != null) {
            layoutPosition -= 1;
        }
        return layoutPosition;
    }

    @Override
    public int getItemViewType(int position) {
        //由于先 设置了 headerViiew 所以  先获取 header 然后 获取 item
        if (position == 0 && headerView != null) {
            return TYPE_HEADER;
        } else if ((data != null && data.goodsList.size() > 0 && data.goodsList.size() >= position)
        ) {
            // Without a header, positions 0 to n-1 of an n-entry list pass the size test; with a
            // header, positions 1 to n do.
            return TYPE_ITEM;
        }
        // Reached when the data is null or its goodsList is empty.
        return TYPE_EMPTY;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is a MyViewHolder, since onCreateViewHolder creates no other kind.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        switch (getItemViewType(position)) {
            // The header holder has only headerTitle set, and its title comes from data.title, so
            // the data must already be present when the header row binds.
            case TYPE_HEADER:
                //设置标题
                viewHolder.headerTitle.setTitleBlod(true);//加粗
                viewHolder.headerTitle.setTitleWithReport(true, data.labs, data.title);
                viewHolder.headerTitle.setTitleWithReport(true, null, data.title);
                break;
            case TYPE_ITEM:
                // TYPE_EMPTY rows fall through the switch and are left unbound; item rows fetch
                // their goods entry by the adjusted index for each bind step.
                int adjustedPosition = getAdjustedPosition(TYPE_ITEM, holder);
                bindTitle(viewHolder, data.goodsList.get(adjustedPosition));
                bindStatus(viewHolder, data.goodsList.get(adjustedPosition));
                bindTeachers(viewHolder, data.goodsList.get(adjustedPosition));
                bindPrice(viewHolder, data.goodsList.get(adjustedPosition));
                break;
        }
    }

    private void bindStatus(MyViewHolder viewHolder, GoodsInformation data) {
        if (data != null) {
            // Picks the row's state label and time text from the goods type; for live goods, only
            // tctp == 2 sets anything.
            switch (data.getGoodType()) {
                case LIVE_GOOD:
                    if (data.tctp == 2) {
                        // lvsts values 1, 2 and 3 give the three labels, all in the same colour;
                        // any other value leaves tvState as it was.
                        switch (data.lvsts) {
                            case 1:
                                viewHolder.tvState.setText("开课： ");
                                viewHolder.tvState.setTextColor(AppRes.getColor(R.color.cl_888888));
                                break;
                            case 2:
                                viewHolder.tvState.setText("直播中");
                                viewHolder.tvState.setTextColor(AppRes.getColor(R.color.cl_888888));
                                break;
                            case 3:
                                viewHolder.tvState.setText("已结束");
                                viewHolder.tvState.setTextColor(AppRes.getColor(R.color.cl_888888));
                                break;
                        }
                        // Time text is tstm passed through getTimeStrYerMonDat, two spaces, then
                        // tstm and tedm each passed through getCurrentTimeStrHourMinute and joined
                        // by a hyphen.
                        viewHolder.tvTime.setText(DateTimeUtils.getTimeStrYerMonDat(data.tstm) + "  " + DateTimeUtils.getCurrentTimeStrHourMinute(data.tstm)
                                + "-" + DateTimeUtils.getCurrentTimeStrHourMinute(data.tedm));
                    }
                    break;
                case VIDEO_GOOD:
                case MULTI_LESSON:
                case COURSE:
                case COMPOSITE_GOODS:
                    // tstat == 1 shows a tstm-to-tedm date range with a label; any other value
                    // shows the string resource formatted with tftl and clears the label.
                    if (data.tstat == 1) {
                        viewHolder.tvTime.setText(DateTimeUtils.getTimeStrYerMonDat(data.tstm) + " — "
                                + DateTimeUtils.getTimeStrYerMonDat(data.tedm));
                        viewHolder.tvState.setText("有效期：");
                    } else {
                        viewHolder.tvTime.setText(String.format(AppRes.getString(R.string.home_subfragment_list_immobilization_time), data.tftl) + "");
                        viewHolder.tvState.setText("");
                    }
                    break;
                // Physical goods leave both text views untouched.
                case PHYSICAL_GOODS:

                    break;
            }
        }
    }

    private void bindTitle(MyViewHolder holder, GoodsInformation data) {
        List<String> dentities = data.lasb;
        // Size and colour are set again on every bind. The title takes the lasb labels and the
        // goods title, and the recommend marker is on only when isrm == 2.
        holder.itemContainCourseTitle.setTitleSize(AppRes.getDimension(R.dimen.x34));
        holder.itemContainCourseTitle.setTitleColor(AppRes.getColor(R.color.cl_131313));
        holder.itemContainCourseTitle.setTitleWithRecommend(dentities, data.title, data.isrm == 2);

    }


    private void bindTeachers(MyViewHolder holder, GoodsInformation data) {
        //老师列表
        if (data.tdal != null && data.tdal.size() > 0) {
            // Portraits and names go into two parallel lists in tdal order, so index i of each
            // belongs to the same teacher; a null or empty tdal hides the whole teacher view.
            List<String> teacherPortrait = new ArrayList<>();
            List<String> teacherName = new ArrayList<>();
            for (GoodsInformation.Teacher teacher : data.tdal) {
                teacherPortrait.add(teacher.tion);
                teacherName.add(teacher.tnme);
            }
            holder.teacherView.setVisibility(View.VISIBLE);
            holder.teacherView.setMultiTeacherNameAndPic(teacherPortrait, teacherName, 0);
        } else {
            holder.teacherView.setVisibility(View.GONE);
        }
    }

    private void bindPrice(MyViewHolder holder, GoodsInformation data) {
        // Each branch sets the visibility of all four price views, so a recycled holder never
        // keeps the other branch's layout. Bought goods show the tag and a struck-through price
        // prefixed with '¥'; other goods show the plain price next to its icon view.
        if (data.hasBuy) {
            holder.tvContainCoursePrice.setVisibility(View.GONE);
            holder.tvContainCoursePriceIcon.setVisibility(View.GONE);
            holder.tvContainCourseTag.setVisibility(View.VISIBLE);
            holder.tvContainCourseTagPrice.setVisibility(View.VISIBLE);
            // setFlags below replaces the paint's whole flag set with strike-through plus
            // anti-alias.
            holder.tvContainCourseTagPrice.setText("¥" + data.price);
            //设置一条线穿过中间
            holder.tvContainCourseTagPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            holder.tvContainCoursePrice.setVisibility(View.VISIBLE);
            holder.tvContainCoursePriceIcon.setVisibility(View.VISIBLE);
            holder.tvContainCourseTag.setVisibility(View.GONE);
            holder.tvContainCourseTagPrice.setVisibility(View.GONE);
            holder.tvContainCoursePrice.setText(data.price + "");

        }
    }

    /**
     * Holds either the header row or a course row. A header holder has only headerTitle set, and a
     * course row has only the eight bound fields, so the other set stays null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LorrorexTitle headerTitle;
        @BindView(R.id.item_contain_course_title)
        LorrorexTitle itemContainCourseTitle;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvState)
        TextView tvState;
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
            // An identity check against the adapter's headerView decides which fields are filled;
            // ButterKnife.bind uses the generated binding, which throws if any of the eight ids is
            // missing.
            if (itemView == headerView) {
                headerTitle = (LorrorexTitle) itemView.findViewById(R.id.tvTitle);
            } else {
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
