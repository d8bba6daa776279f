/*
 * Shows a list of article comments in a RecyclerView and reports praise taps to a listener. Each
 * row shows the commenter's avatar, name, time, text and praise count, with an icon that reflects
 * whether the comment is already praised. Teachers also get a red-toned name, a tag icon chosen by
 * sex, and an avatar that opens their detail page. A tap on the count passes the comment id and
 * the wanted status to PraiseListener. updatePraiseState then applies a status to the matching
 * entries and redraws those rows.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.ArticleReplyListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;

import image.loader.core.ImageLoader;

import java.util.List;

public class ArticleCommentAdapter extends RecyclerView.Adapter<ArticleCommentAdapter.CommentViewHolder> {

    /**
     * The list is kept by reference, so addComments and updatePraiseState change the caller's list
     * as well.
     */
    private List<ArticleReplyListBean.RpbdBean.ContentBean> contentList;
    private Context context;

    private PraiseListener praiseListener;

    public interface PraiseListener {
        void onPraiseClick(String id, int status);
    }

    public ArticleCommentAdapter(Context context, List<ArticleReplyListBean.RpbdBean.ContentBean> contentList) {
        this.context = context;
        this.contentList = contentList;
    }

    /**
     * This does nothing if the adapter was built with a null list. Otherwise it appends the
     * comments and refreshes every row, not only the new range.
     */
    public void addComments(List<ArticleReplyListBean.RpbdBean.ContentBean> addComment) {
        if (contentList != null) {
            contentList.addAll(addComment);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read here
        // directly.
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CommentViewHolder holder, int position) {
        if (position < contentList.size()) {
            final ArticleReplyListBean.RpbdBean.ContentBean content = contentList.get(position);
            ImageLoader.with(context).load(content.getUserInfoResponse().userIcon).fadeDuration(0).placeholder(R.drawable.my_portrait, true).into(holder.userIcon);
            holder.userName.setText(content.getUserInfoResponse().userName);
            holder.replyTime.setText(content.getCreateTime());
            holder.replyContent.setText(content.getCommentContent());
            holder.praiseNum.setText(content.getPraiseNum());
            Drawable drawable;
            // An already praised comment shows the selected icon, and every other comment shows
            // the normal one.
            if (content.isPraise) {
                drawable = context.getResources().getDrawable(R.drawable.list_coffee_praise_selected);
            } else {
                drawable = context.getResources().getDrawable(R.drawable.list_read_praise_normal);
            }
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.praiseNum.setCompoundDrawables(drawable, null, null, null);
            holder.praiseNum.setText(content.getPraiseNum());

            // The listener field is read when the tap happens, so a listener set after binding
            // still gets the tap. A praised comment sends status 2 and an unpraised one sends 1.
            holder.praiseNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (praiseListener != null) {
                        int status;
                        if (content.isPraise) {
                            status = 2;
                        } else {
                            status = 1;
                        }
                        praiseListener.onPraiseClick(content.getArticleCommentId(), status);
                    }
                }
            });

            // Rows are recycled, so both branches set the avatar click, name colour and tag
            // visibility. Leaving any of them out would let a teacher's look carry over to a
            // student's row.
            if (content.userInfoResponse.userTeacher) {  //教师
                holder.userIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityNavigator.openTeacherDetailById(context, content.userInfoResponse.uid + "", content.userInfoResponse.tid);
                    }
                });
                // sex 1 gets the woman tag, and any other value gets the man tag.
                if (content.userInfoResponse.sex == 1) {
                    holder.teacherTag.setImageDrawable(context.getResources().getDrawable(R.drawable.coffee_teacher_woman));
                } else {
                    holder.teacherTag.setImageDrawable(context.getResources().getDrawable(R.drawable.coffee_teacher_man));
                }
                holder.userName.setTextColor(context.getResources().getColor(R.color.cl_fff5434b));
                holder.teacherTag.setVisibility(View.VISIBLE);
            } else {  //学生
                holder.userIcon.setOnClickListener(null);
                holder.userName.setTextColor(context.getResources().getColor(R.color.cl_646464));
                holder.teacherTag.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_article_comment, parent, false);
        return new CommentViewHolder(view);
    }

    class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.user_icon)
        SimpleDraweeView userIcon;

        @BindView(R.id.user_name)
        TextView userName;

        @BindView(R.id.reply_time)
        TextView replyTime;

        @BindView(R.id.reply_content)
        TextView replyContent;

        @BindView(R.id.praise_num)
        TextView praiseNum;

        @BindView(R.id.teacher_tag)
        ImageView teacherTag;

        @BindView(R.id.bottom_split)
        View bottomSplit;

        public CommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every entry whose id equals configId is updated, and configId must not be null. For example,
     * a comment with isPraise false and praiseCount 5 becomes isPraise true with praiseCount 6
     * after updatePraiseState(id, 1). Any other oprStatus clears the praise and subtracts one.
     */
    public void updatePraiseState(String configId, int oprStatus) {
        for (int i = 0; i < contentList.size(); i++) {
            ArticleReplyListBean.RpbdBean.ContentBean content = contentList.get(i);
            if (configId.equals(content.getArticleCommentId())) {
                content.isPraise = (oprStatus == 1);
                if (content.isPraise) {
                    content.praiseCount += 1;
                } else {
                    content.praiseCount -= 1;
                }
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Passing null stops tap reports, because the click handler checks for null.
     */
    public void setPraiseListener(PraiseListener praiseListener) {
        this.praiseListener = praiseListener;
    }
}
