/*
 * Backs a list with one fixed header row followed by one row per recommended teacher, so each row
 * position is one higher than its index in teacherList. Rows are inflated by view type.
 * bindTeacherItem fills a teacher row with the avatar, name, introduction, formatted follower
 * count, subject labels and a follow checkbox. Following requires login. When the user is logged
 * in, the checkbox locks itself and reports the teacher id to the OnFollowListener given through
 * setListener. Tapping a row opens that teacher's detail screen.
 */
package com.lorrorex.courser.coffee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.coffee.RecommendTeacherListBean;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.widget.SubjectsView;
import com.lorrorex.courser.common.util.ActivityNavigator;

import image.loader.core.ImageLoader;

import java.util.List;

/**
 * "推荐老师"列表adapter
 *
 */

public class RecommendTeacherListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored as given, not copied, so later changes to it show up once the
     * adapter is notified.
     */
    private List<RecommendTeacherListBean.RpbdBean.CotBean> teacherList;

    private Context context;

    /**
     * These values also serve as position checks: 0 is the header position and 1 is the first
     * teacher row.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * This may stay null; follow clicks then only update the checkbox.
     */
    private OnFollowListener listener;

    public RecommendTeacherListAdapter(Context context, List<RecommendTeacherListBean.RpbdBean.CotBean> teacherList) {
        this.context = context;
        this.teacherList = teacherList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The header at position 0 has no data to bind; every other position is a teacher row.
        if (position != TYPE_HEADER) {
            bindTeacherItem((NormalViewHolder) viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.view_recommend_teacher_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_recomment_teacher, parent, false);
            holder = new NormalViewHolder(view);
        }

        return holder;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the header, so an empty teacher list still shows the header alone.
        return teacherList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    /**
     * 绑定老师数据
     * @param holder
     * @param position
     */
    private void bindTeacherItem(final NormalViewHolder holder, int position) {
        //第一个Item显示"推荐老师"标题
        holder.recommendTitleLayout.setVisibility(getTitleVisibility(position));
        // The divider is hidden only under the last teacher row.
        holder.splitLine.setVisibility(getSplitLineVisibility(position));
        // Subtracting one skips the header, so position 1 maps to index 0.
        final RecommendTeacherListBean.RpbdBean.CotBean teacher = teacherList.get(position - 1);
        //粉丝数
        holder.focusNum.setText("粉丝" + formatFanCount(teacher.fanCount));

        //头像
        ImageLoader.with(context).load(teacher.teacherIcon).placeholder(R.drawable.my_unloaded_portrait, true)
                .color(context.getResources().getColor(R.color.cl_000000)).into(holder.userIcon);
        //名字
        holder.userName.setText(teacher.teacherName);
        //介绍
        holder.userIntroduction.setText(teacher.introduction);
        //是否关注过
        holder.focusOnView.setOnCheckedChangeListener(null);
        // The old listener was removed just above, so these setChecked calls on a recycled holder
        // do not fire the previous row's follow logic. An ict of 1 shows a checked, disabled box
        // that cannot be unfollowed here; any other value shows an enabled follow button.
        if (teacher.ict == 1) {
            holder.focusOnView.setChecked(true);
            holder.focusOnView.setEnabled(false);
            holder.focusOnView.setText("已关注");
            holder.focusOnView.setTextColor(context.getResources().getColor(R.color.cl_ff999999));
        } else {
            holder.focusOnView.setChecked(false);
            holder.focusOnView.setEnabled(true);
            holder.focusOnView.setText("+ 关注");
            holder.focusOnView.setTextColor(context.getResources().getColor(R.color.cl_ff0082fe));
        }
        //设置主打标签
        holder.subjectsView.setData(teacher.subjectLabel);


        //关注监听
        holder.focusOnView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the box is checked while logged in, it is locked as followed and the
                // listener is told once. When logged out, login opens and the box is unchecked,
                // which re-enters this method with isChecked false and restores the follow label.
                if (isChecked) {
                    if (CoffeeHelper.isLoggedIn(context)) {
                        holder.focusOnView.setText("已关注");
                        holder.focusOnView.setTextColor(context.getResources().getColor(R.color.cl_ff999999));
                        holder.focusOnView.setEnabled(false);
                        if (listener != null) {
                            listener.onFollow(teacher.teacherId);
                        }
                    } else {
                        ActivityNavigator.openLogin(context);
                        buttonView.setChecked(false);
                    }
                } else {
                    holder.focusOnView.setText("+ 关注");
                    holder.focusOnView.setTextColor(context.getResources().getColor(R.color.cl_ff0082fe));
                }
            }
        });

        //“老师item”整体点击事件
        holder.teacherItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // teacher is captured at bind time, so the click opens the teacher this row was
                // last bound to.
                ActivityNavigator.openTeacherDetail(context, teacher.teacherId);
            }
        });
    }

    /**
     * Teacher rows run from 1 to size, so position == size is the last one. For example, with 3
     * teachers, row 3 hides its line.
     */
    private int getSplitLineVisibility(int position) {
        return position == teacherList.size() ? View.GONE : View.VISIBLE;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, and the matching
     * binding class clears them on unbind.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.teacherItem)
        LinearLayout teacherItem;

        /**
         * 推荐老师icon
         */
        @BindView(R.id.recommendTitleIcon)
        ImageView recommendTitleIcon;

        /**
         * 推荐老师标题布局，第一个item显示
         */
        @BindView(R.id.recommendTitleLayout)
        LinearLayout recommendTitleLayout;

        /**
         * 老师头像
         */
        @BindView(R.id.userIcon)
        SimpleDraweeView userIcon;

        /**
         * 老师名字
         */
        @BindView(R.id.userName)
        TextView userName;

        /**
         * 老师介绍
         */
        @BindView(R.id.userIntroduction)
        TextView userIntroduction;

        /**
         * 关注按钮
         */
        @BindView(R.id.isFocusView)
        CheckBox focusOnView;

        /**
         * 粉丝数量
         */
        @BindView(R.id.focusNum)
        TextView focusNum;

        /**
         * 分割线
         */
        @BindView(R.id.splitLine)
        View splitLine;

        /**
         * 老师主打课程标签
         */
        @BindView(R.id.subject_view)
        SubjectsView subjectsView;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * 返回推荐老师标题是否隐藏
     *
     * @param postion
     */
    public int getTitleVisibility(int postion) {
        int visibility;
        // The comparison is against TYPE_NORMAL, whose value 1 is the position of the first
        // teacher row, so only that row shows the title.
        if (postion == TYPE_NORMAL) {
            //第一个item显示“推荐老师”标题
            visibility = View.VISIBLE;
        } else {
            //其他item隐藏
            visibility = View.GONE;
        }
        return visibility;
    }

    /**
     * Below 10000 the plain number is returned. From 10000 up, the count is shown in 万 with one
     * truncated decimal. For example, 12345 gives "1.2万". 10999 gives "1万" because its thousands
     * digit is 0. 230000 gives "23万".
     */
    public String formatFanCount(int fanNum) {
        if(fanNum>=10000){
            int valueHundred = fanNum%10000/1000;
            int valueTen = fanNum/10000;
            if (valueHundred == 0){
                return valueTen+"万";
            } else{
                return  valueTen+"."+valueHundred+"万";
            }

        }else{
            return  fanNum+"";
        }
    }

    public void setListener(OnFollowListener listener) {
        this.listener = listener;
    }

    /**
     * Called with the teacher id when the user follows while logged in.
     */
    public interface OnFollowListener {
        void onFollow(int id);
    }
}
