/*
 * Fills each study-center goods row from a content bean. A row shows a status badge for
 * un_finished, finished or expired goods, a title tagged with subjects, a date line, a lesson
 * count, teacher avatars, a next-live line and an AI tag. Data arrives through setItems, which
 * replaces, or addItems, which appends; both ignore null and create the backing list on first use.
 * setRemindEnabled decides whether un-finished rows show a tappable remind header, which posts a
 * ClassRemindClickEvent on the default EventBus. Tapping a row opens a single-lesson or course
 * detail screen, chosen by goods type, and logs my_course_click; expired goods only show a toast.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.product.GoodsType;
import com.lorrorex.courser.bean.studycenter.StudyCenterGoodsFilterBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;
import com.lorrorex.courser.eventbus.studycenter.ClassRemindClickEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds study-center goods rows. The list stays null until setItems or addItems is first called, and
 * getItemCount treats null as an empty list.
 */
public class GoodsFilterAdapter extends RecyclerView.Adapter<GoodsFilterAdapter.GoodsViewHolder> {

    private List<StudyCenterGoodsFilterBean.DataBean.ContentBean> items;
    /**
     * Read only while binding, so a change reaches the screen through the notify in
     * setRemindEnabled.
     */
    boolean remindEnabled = false;

    /**
     * Empties the list in place without notifying, so the old rows stay on screen until a later
     * setItems or addItems call refreshes the adapter.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Appends rather than replaces. A null argument is ignored and does not trigger a refresh.
     */
    public void addItems(List<StudyCenterGoodsFilterBean.DataBean.ContentBean> data) {
        if (data != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsFilterAdapter.GoodsViewHolder holder, int position) {
        StudyCenterGoodsFilterBean.DataBean.ContentBean data = items.get(position);
        // Each case below sets both the badge text and the remind header's visibility, because a
        // recycled holder keeps whatever an earlier row set. A goodsClassifyType outside the three
        // cases leaves both untouched.
        if (data.showCourseTypeName) {
            ViewUtils.visibleView(holder.productTypeLayout);
            switch (data.goodsClassifyType) {
                case "un_finished":
                    ViewUtils.setText(holder.productTypeText, "未结课");
                    // The remind header is shown only on un-finished rows, and only while
                    // setRemindEnabled(true) is in effect.
                    if(remindEnabled) {
                        holder.classTitleLayout.setVisibility(View.VISIBLE);
                        holder.classTitleLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                EventBus.getDefault().post(ClassRemindClickEvent.build("click"));
                            }
                        });
                    }else{
                        holder.classTitleLayout.setVisibility(View.GONE);
                    }

                    break;
                case "finished":
                    ViewUtils.setText(holder.productTypeText, "已结课");
                    holder.classTitleLayout.setVisibility(View.GONE);
                    break;
                case "expired":
                    ViewUtils.setText(holder.productTypeText, "已过期");
                      holder.classTitleLayout.setVisibility(View.GONE);
                    break;
            }

        } else {
            ViewUtils.goneView(holder.productTypeLayout);
        }

        holder.titleView.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
        // Subject names are copied into a new list and passed as title tags. With none, the title
        // is set with a null tag list.
        if (data.goodsSubjectNames != null && data.goodsSubjectNames.size() > 0) {
            List<String> subCodes = new ArrayList<>();
            for (int i = 0; i < data.goodsSubjectNames.size(); i++) {
                subCodes.add(data.goodsSubjectNames.get(i));
            }
            holder.titleView.setTitle(subCodes, data.goodsName, false);
        } else {
            holder.titleView.setTitle(null, data.goodsName, false);
        }

        // Expired goods always show the validity window, even when goodsTimeShowType asks for
        // lesson open time. The lessonOpenTime range is used only for non-expired rows, and any
        // other show type falls back to the validity window.
        if ("expired".equals(data.goodsClassifyType) || "effectiveTime".equals(data.goodsTimeShowType)) {
            ViewUtils.setText(holder.validDateText, "有效期：" + DateTimeUtils.getYYMMDDStr(data.effectiveStartTime) + "-" + DateTimeUtils.getYYMMDDStr(data.effectiveEndTime));
        } else if ("lessonOpenTime".equals(data.goodsTimeShowType)) {
            ViewUtils.setText(holder.validDateText, "开课时间：" + DateTimeUtils.getYYMMDDStr(data.lessonOpenTimeFrom) + "-" + DateTimeUtils.getYYMMDDStr(data.lessonOpenTimeTo));
        } else {
            ViewUtils.setText(holder.validDateText, "有效期：" + DateTimeUtils.getYYMMDDStr(data.effectiveStartTime) + "-" + DateTimeUtils.getYYMMDDStr(data.effectiveEndTime));
        }
        if (data.showGoodsLessonCount) {
            holder.courseTimeText.setVisibility(View.VISIBLE);
            holder.courseTimeLine.setVisibility(View.VISIBLE);
            // For example, a goodsLessonCount of 12 gives 共12节课, meaning 12 lessons in all. The
            // divider line is shown and hidden together with the count.
            ViewUtils.setText(holder.courseTimeText, String.format(Locale.getDefault(), "共%d节课", data.goodsLessonCount));
        } else {
            holder.courseTimeText.setVisibility(View.GONE);
            holder.courseTimeLine.setVisibility(View.GONE);
        }
        // The ids (tion) and names (tnme) are gathered in the same order, so index i in both lists
        // describes the same teacher.
        if (data.goodsTeacherBases != null && data.goodsTeacherBases.size() > 0) {
            List<String> tIds = new ArrayList<>();
            List<String> tNames = new ArrayList<>();
            for (int i = 0; i < data.goodsTeacherBases.size(); i++) {
                StudyCenterGoodsFilterBean.DataBean.ContentBean.GoodsTeacherBasesBean teacherBean = data.goodsTeacherBases.get(i);
                tIds.add(teacherBean.tion);
                tNames.add(teacherBean.tnme);
            }
            ViewUtils.visibleView(holder.teacherView);
            holder.teacherView.setMultiTeacherNameAndPic(tIds, tNames);
        } else {
            ViewUtils.goneView(holder.teacherView);
        }

        if (data.hasNextLiveLesson) {
            ViewUtils.visibleView(holder.nextCourseText);
            ViewUtils.setText(holder.nextCourseText, "下节课　" + data.nextLiveStartTimeDisplay);
        } else {
            ViewUtils.goneView(holder.nextCourseText);
        }

        // The listener captures the bound position and reads the bean from items when the click
        // happens.
        holder.contentRoot.setOnClickListener(v -> {
            StudyCenterGoodsFilterBean.DataBean.ContentBean goodsData = items.get(position);
            if ("expired".equals(goodsData.goodsClassifyType)) {
                ToastManager.getInstance().showToastCenter("商品已过期");
            } else {
                // Single lessons open the lesson detail with the bean's lessonId and a class id of
                // 0. Every other goods type opens the course detail by goodsId.
                if (GoodsType.LESSON.value().equals(goodsData.goodsType)) {
                    ActivityNavigator.openCourseSingleDetail(v.getContext(), goodsData.goodsId, goodsData.lessonId, 0L);
                } else {
                    ActivityNavigator.openCourseDetail(v.getContext(), goodsData.goodsId);
                }

                // Logging runs after navigation, so a JSONException only drops the analytics
                // event; the screen change has already happened.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("product_cate", goodsData.goodsType);
                    jsonObject.put("product_id", goodsData.goodsId + "");
                    jsonObject.put("product_name", goodsData.goodsName);
                    StatLogger.logJson("my_course_click", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        // AI点播课标志
        if (data.isAiVod) {
            holder.aiTagImage.setVisibility(View.VISIBLE);
        } else {
            holder.aiTagImage.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_filter_list_item, parent, false));
    }

    /**
     * Replaces the contents. Null leaves the current list and display unchanged, while an empty
     * list clears the rows and refreshes.
     */
    public void setItems(List<StudyCenterGoodsFilterBean.DataBean.ContentBean> data) {

        if (data==null){
            return;
        }
        if (items==null){
            items = new ArrayList<>();
            items.addAll(data);

        }
        else{
            items.clear();
            items.addAll(data);
        }
        notifyDataSetChanged();
    }
    /**
     * Rebinds every row so visible un-finished rows pick up the new remind header state.
     */
    public void setRemindEnabled(boolean enable){
        remindEnabled=enable;
        notifyDataSetChanged();
    }

    public class GoodsViewHolder extends RecyclerView.ViewHolder {

        LinearLayout productTypeLayout,classTitleLayout;
        TextView productTypeText;
        LorrorexTitle titleView;
        TextView validDateText;
        NewCommonTeacherView teacherView;
        TextView nextCourseText;
        RelativeLayout contentRoot;
        TextView courseTimeText;
        View courseTimeLine;
        ImageView aiTagImage;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            productTypeLayout = itemView.findViewById(R.id.llProductType);
            classTitleLayout=itemView.findViewById(R.id.my_class_title);
            productTypeText = itemView.findViewById(R.id.product_type_str);
            titleView = itemView.findViewById(R.id.title);
            validDateText = itemView.findViewById(R.id.tv_product_valid_date);
            teacherView = itemView.findViewById(R.id.teacherView);
            nextCourseText = itemView.findViewById(R.id.tv_next_course);
            contentRoot = itemView.findViewById(R.id.rel_content_root);
            courseTimeText = itemView.findViewById(R.id.tv_course_time);
            courseTimeLine = itemView.findViewById(R.id.tv_course_time_line);
            aiTagImage = itemView.findViewById(R.id.img_ai_tag);
            // The bold face is loaded from assets once per holder, and only the status badge text
            // uses it.
            Typeface font = Typeface.createFromAsset(itemView.getContext().getAssets(), "Roboto_Bold.ttf");
            productTypeText.setTypeface(font);
        }
    }
}
