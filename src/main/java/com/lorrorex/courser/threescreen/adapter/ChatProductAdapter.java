/*
 * Shows goods as cards in a chat room list, building the title, tags, validity text, up to three
 * teachers and a price from each NewGoodsInformation. A card tap asks LureProductRepository for a
 * pay task for the current sourceId. Success and failure both hand the tapped view and a
 * LureProductPayParam holding the goods id and a task id (empty when none was obtained) to the
 * ViewBinder. setData supplies the list and sourceId together. The ViewBinder must be set before
 * any card is tapped, because both callbacks call it without a null check.
 */
package com.lorrorex.courser.threescreen.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.threescreen.LureProductPayBean;
import com.lorrorex.courser.bean.threescreen.LureProductPayParam;
import com.lorrorex.courser.live.repository.LureProductRepository;
import com.lorrorex.courser.threescreen.widget.ChatProductView;
import com.lorrorex.courser.threescreen.widget.ViewBinder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChatProductAdapter extends RecyclerView.Adapter<ChatProductAdapter.ChatProductViewHolder> {

    /**
     * Held by reference, not copied; binding sorts each goods item's activity list in place.
     */
    private List<NewGoodsInformation> products;
    private ViewBinder<LureProductPayParam> clickListener;
    /**
     * Sent with every pay-task request that a card tap starts.
     */
    private String sourceId;

    @Override
    public void onBindViewHolder(@NonNull ChatProductViewHolder holder, int position) {
        final int index = position;
        final NewGoodsInformation goods = products.get(index);
        // A null entry skips binding and leaves the recycled card showing its earlier content.
        if (goods == null) {
            return;
        }

        ChatProductView chatProductView = holder.productView;
        String spend = null;
        if (goods.subjectList != null && goods.subjectList.size() > 0) {
            // Only the first subject label is used, as a prefix to the title.
            spend = goods.subjectList.get(0).labelName;
        }
        chatProductView.setTitle(spend, goods.goodsTitle);

        // Tags are the first grade label followed by all the type labels, in list order.
        List<String> tags = new ArrayList();
        if (goods.gradeList != null && goods.gradeList.size() > 0) {
            tags.add(goods.gradeList.get(0).labelName);
        }
        if (goods.typeLabelList != null) {
            for (NewGoodsInformation.LabelBean label : goods.typeLabelList) {
                tags.add(label.labelName);
            }
        }
        chatProductView.setProductTag(tags);

        String effectiveTimeStr = "";
        if (goods.goodsEffectiveTime != null) {
            // Type 1 shows a fixed start–end date range; any other type shows a number of days
            // counted from purchase. Without effective-time data the text is only the "有效期: "
            // prefix.
            if (goods.goodsEffectiveTime.effectiveTimeType == 1){
                //固定时间
                effectiveTimeStr = String.format("%s — %s",
                        DateTimeUtils.getTimeStrYerMonDat(goods.goodsEffectiveTime.effectiveStartTime),
                        DateTimeUtils.getTimeStrYerMonDat(goods.goodsEffectiveTime.effectiveEndTime));
            } else {
                //自定义时间
                effectiveTimeStr = "购买后"+goods.goodsEffectiveTime.effectiveDuration+"天内有效";
            }

        }
        effectiveTimeStr = "有效期: " + effectiveTimeStr;
        chatProductView.setValidDate(effectiveTimeStr);

        chatProductView.setClassCount(goods.lessonCount);

        List<ChatProductView.TeacherInfo> teacherInfoList = new ArrayList<>();
        List<NewGoodsInformation.Teacher> teachers = goods.teacherList;
        if (teachers != null) {
            // At most the first three teachers are shown, and their ids are turned into strings.
            for (NewGoodsInformation.Teacher teacher : teachers.size() > 3 ? teachers.subList(0, 3) : teachers) {
                teacherInfoList.add(new ChatProductView.TeacherInfo("" + teacher.teacherId, teacher.teacherName, teacher.userIcon));
            }
        }
        chatProductView.setTeacher(teacherInfoList);

        Long buyPrice = null;
        if (goods.goodsActivities != null && goods.goodsActivities.size() > 0) {
            // The activity list is sorted in place by ascending activityPrice, so the first entry
            // is the cheapest; for example, activities at 3900 and 2900 become [2900, 3900] and
            // buyPrice is 2900.
            Collections.sort(goods.goodsActivities, new Comparator<NewGoodsInformation.GoodsActivitiesBean>() {
                @Override
                public int compare(NewGoodsInformation.GoodsActivitiesBean o1, NewGoodsInformation.GoodsActivitiesBean o2) {
                    return (int) (o1.activityPrice - o2.activityPrice);
                }
            });
            buyPrice = goods.goodsActivities.get(0).activityPrice;
        }
        // The activity price is shown only when it is no higher than mallPrice: with a mall price
        // of 3900, an activity at 2900 shows 2900, but one at 4900 shows 3900.
        chatProductView.setPrice(buyPrice != null && buyPrice <= goods.mallPrice ? buyPrice : goods.mallPrice
                , goods.originalPrice, goods.hiddenPrice);

        // The rush badge depends only on whether any activity exists, not on which price was
        // shown.
        chatProductView.setRushVisible(goods.goodsActivities != null && goods.goodsActivities.size() > 0);

        chatProductView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The repository request is made only when ClickUtils.preventRepeatedClick accepts
                // this view id.
                if (ClickUtils.preventRepeatedClick(view.getId())) {
                    new LureProductRepository().requestLureProductPay(sourceId, new ResultCallback2<LureProductPayBean>() {
                        @Override
                        public void onFail(LureProductPayBean status) {
                            // A failed request still forwards the goods with an empty task id, so
                            // the listener runs on every tap that gets past the click check.
                            LureProductPayParam lureProductPayParam = new LureProductPayParam();
                            lureProductPayParam.setProductId(goods.goodsId);
                            lureProductPayParam.setTaskId("");
                            clickListener.bindView(view, lureProductPayParam);
                        }

                        @Override
                        public void onSuccess(LureProductPayBean lureProductCreateTaskBean) {

                            LureProductPayParam lureProductPayParam = new LureProductPayParam();
                            lureProductPayParam.setProductId(goods.goodsId);
                            // A null response, a failed result, missing data or an empty taskId
                            // all fall back to an empty task id.
                            if (lureProductCreateTaskBean == null || !lureProductCreateTaskBean.isSucceed() || lureProductCreateTaskBean.getData() == null || TextUtils.isEmpty(lureProductCreateTaskBean.getData().taskId)) {
                                lureProductPayParam.setTaskId("");
                            } else {
                                lureProductPayParam.setTaskId(lureProductCreateTaskBean.getData().taskId);
                            }

                            clickListener.bindView(view, lureProductPayParam);
                        }

                    });

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return products != null ? products.size() : 0;
    }

    @NonNull
    @Override
    public ChatProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The card is built in code, not inflated, and takes the full width and its own height.
        ChatProductView chatProductView = new ChatProductView(parent.getContext());
        chatProductView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chatProductView.setBackgroundResource(R.drawable.bg_chat_room_product_shape);
        return new ChatProductViewHolder(chatProductView);
    }

    /**
     * The list and sourceId are replaced together, and the whole list is redrawn.
     */
    public void setData(List<NewGoodsInformation> goodsInformations, String sourceId) {
        this.products = goodsInformations;
        this.sourceId = sourceId;
        notifyDataSetChanged();
    }

    public void setClickListener(ViewBinder<LureProductPayParam> listener) {
        this.clickListener = listener;
    }

    static class ChatProductViewHolder extends RecyclerView.ViewHolder {
        public ChatProductView productView;

        public ChatProductViewHolder(View itemView) {
            super(itemView);
            productView = (ChatProductView) itemView;
        }
    }

}
