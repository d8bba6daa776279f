/*
 * Turns GoodsInformation items into course rows inside a list built on HeaderFooterAdapter. The
 * base adapter calls createItemViewHolder, which inflates contain_course_item and wraps it in an
 * ItemHolder. ItemHolder binds its views with ButterKnife in its constructor, so every field is
 * set before any bind. For each row, bindItem then runs four private steps on the same item:
 * title, state with time, teachers, and price. Each step writes only its own views.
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

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.view.goodslist.TeacherView;

import java.util.ArrayList;
import java.util.List;

public class ContainCourseAdapter extends HeaderFooterAdapter<GoodsInformation> {

    private Context context;
    private OnItemClickListener listener;

    public ContainCourseAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder vh, int position, GoodsInformation data) {
        // Only course holders are filled. Any other holder the base adapter passes in is left as
        // it is.
        if (vh instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) vh;
            //课程
            bindTitle(itemHolder, data);
            //状态
            bindState(itemHolder, data);
            //老师
            bindTeachers(itemHolder, data);
            //价格
            bindPrice(itemHolder, data);
        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row gets the parent's layout
        // params without being added to it. The RecyclerView adds the row itself.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.contain_course_item, parent, false);
        return new ItemHolder(root);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ItemHolder extends HeaderFooterAdapter.PlaceholderViewHolder {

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

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * The labels come from data.lasb and the text from data.title. The title always uses the x34
     * dimension and the cl_131313 colour. The last argument is true only when isrm equals 2.
     */
    private void bindTitle(ItemHolder itemView, GoodsInformation data) {
        List<String> labels;//标签
        labels = data.lasb;
        itemView.itemContainCourseTitle.setTitleSize(AppRes.getDimension(R.dimen.x34));
        itemView.itemContainCourseTitle.setTitleColor(AppRes.getColor(R.color.cl_131313));
        itemView.itemContainCourseTitle.setTitle(labels, data.title, data.isrm == 2);
    }

    /**
     * Picks the state label and time text by goods type. Live goods are filled only when tctp is
     * 2. An lvsts outside 1 to 3 leaves the label untouched. Any type or branch that sets nothing
     * leaves the text from whatever item this recycled holder showed before.
     */
    private void bindState(ItemHolder itemView, GoodsInformation data) {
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
                        // Result is the start date, two spaces, the start hour:minute, a dash, and
                        // the end hour:minute. tstm supplies the date and start time, tedm the end
                        // time.
                        itemView.tvTime.setText(DateTimeUtils.getTimeStrYerMonDat(data.tstm) + "  " + DateTimeUtils.getCurrentTimeStrHourMinute(data.tstm) + "-" + DateTimeUtils.getCurrentTimeStrHourMinute(data.tedm));
                    }
                    break;
                case VIDEO_GOOD:
                case MULTI_LESSON:
                case COURSE:
                case COMPOSITE_GOODS:
                    // tstat 1 shows a date range from tstm to tedm. Any other value shows a
                    // duration taken from tftl. Both cases use the same label.
                    if (data.tstat == 1) {//固定时间
                        itemView.tvTime.setText(DateTimeUtils.getTimeStrYerMonDat(data.tstm) + "-" + DateTimeUtils.getTimeStrYerMonDat(data.tedm));
                        itemView.tvState.setText("有效期：");
                    } else {//固定时长
                        // String.format fills the resource pattern with tftl, and the empty-string
                        // prefix only forces a String.
                        itemView.tvTime.setText("" + String.format(AppRes.getString(R.string.home_subfragment_list_immobilization_time), data.tftl));
                        itemView.tvState.setText("有效期：");
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Builds two parallel lists from data.tdal, pictures from tion and names from tnme, so entry i
     * of both lists is the same teacher. A null or empty list hides the view with GONE, so it
     * takes no space.
     */
    private void bindTeachers(ItemHolder itemView, GoodsInformation data) {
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
     * Bought items hide the plain price and its icon and show the tag plus the price struck
     * through. For example, a price of 99 shows "¥99" crossed out. Items not bought show "99"
     * beside the icon view, with both tag views hidden.
     */
    private void bindPrice(ItemHolder itemView, GoodsInformation data) {
        if (data.hasBuy) {
            itemView.tvContainCoursePrice.setVisibility(View.GONE);
            itemView.tvContainCoursePriceIcon.setVisibility(View.GONE);
            itemView.tvContainCourseTag.setVisibility(View.VISIBLE);
            itemView.tvContainCourseTagPrice.setVisibility(View.VISIBLE);
            itemView.tvContainCourseTagPrice.setText("¥" + data.price);
            // setFlags replaces every paint flag with strike-through and anti-alias only. The
            // other branch hides this view, so there the flag has no visible effect.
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
     * Callback type that carries a from position and a to position.
     */
    public interface PositionPairListener {
        void onPositionsChanged(int from, int to);
    }
}
