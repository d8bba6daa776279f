/*
 * Binds teacher cards in a RecyclerView. Each card loads the teacher photo at a size derived from
 * the screen width and shows the teacher name. Every bind also sends a teacher_card_shown
 * analytics event through StatisticsHelper, so a card that scrolls back into view is reported
 * again.
 */
package com.lorrorex.courser.main.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.HomeData;
import com.lorrorex.courser.common.adapter.custom.AdapterListeners;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.analytics.StatisticsHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopTeacherAdapter extends AdapterListeners<HomeData.RpbdBean.IntimBean.TiifsBean>{

    /**
     * Three cards share the screen width left after the x120 dimension. For example, 1080 px minus
     * 120 px gives 960 / 3 = 320 px, and the height is 320 * 1.34 = 428.8, truncated to 428. Both
     * are computed once, when the adapter is created.
     */
    private int itemWidth = (int)((DeviceUtils.getDisplayWidth(CourserApplication.getInstance()) - CourserApplication.getInstance().getResources().getDimension(R.dimen.x120)) / 3f);
    private int itemHeight = (int) (itemWidth * 1.34);

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_teacher, parent, false);
        return new TopTeacherAdapter.ItemHolder(itemView);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int pos, HomeData.RpbdBean.IntimBean.TiifsBean item) {
        if (holder instanceof TopTeacherAdapter.ItemHolder) {

            if (item == null) {
                return;
            }
            TopTeacherAdapter.ItemHolder itemHolder = (TopTeacherAdapter.ItemHolder)holder;

            if (item == null) {
                return;
            }

            // The pixel sizes are converted to dp before being passed to resize.
            image.loader.core.ImageLoader.with(CourserApplication.getInstance()).load(item.getTepo())
                    .resize(DeviceUtils.px2dip(CourserApplication.getInstance(), itemWidth),
                            DeviceUtils.px2dip(CourserApplication.getInstance(), itemHeight))
                    .roundCorner(4, CourserApplication.getInstance().getResources().getColor(R.color.transparent))
                    .placeholder(R.drawable.none_bg, true).scaleType(1).into(itemHolder.mTeacherAvatar);

            itemHolder.mTeacherName.setText(item.getTena());

            // If any put throws, the exception is only printed and the event is still sent with
            // the keys added so far. A null value in put leaves tab_name out of the object.
            // sequence_no is 1-based, so the first card reports 1.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("page_name", "首页");
                jsonObject.put("tab_name",null);
                jsonObject.put("position_name", "名师优课");
                jsonObject.put("teacher_id",String.valueOf(item.getTeid()));
                jsonObject.put("teacher_name",String.valueOf(item.getTena()));
                jsonObject.put("teacher_subject",new JSONArray(item.getTesu()));
                jsonObject.put("sequence_no",pos+1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            StatisticsHelper.trackEvent("teacher_card_shown", jsonObject);
        }
    }

    /**
     * ButterKnife fills the views in the constructor; the adapter sets only the avatar and the
     * name.
     */
    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.teacher_contain)
        ConstraintLayout mTeacherContain;

        @BindView(R.id.teacher_avatar)
        ImageView mTeacherAvatar;

        @BindView(R.id.teacher_name)
        TextView mTeacherName;

        @BindView(R.id.teacher_subject)
        TextView mTeacherSubject;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }
}
