/*
 * Shows a list of articles, each row with a cover image, a title, and praise and read counts, and
 * opens the article's detail screen on tap. onCreateViewHolder inflates the rows, and the
 * ViewHolder binds them through Butter Knife. onBindViewHolder fills them from the backing list.
 * addData appends pages to that same list.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.community.HighQualityReadArticleListBean;
import com.lorrorex.courser.common.util.ActivityNavigator;
import image.loader.core.ImageLoader;

import java.util.List;

/**
 * 阅读好文列表Adapter
 */

public class HighQualityReadArticleListAdapter extends RecyclerView.Adapter<HighQualityReadArticleListAdapter.ViewHolder> {
    private Context context;
    private List<HighQualityReadArticleListBean.RpbdBean.ArticlePageBean.ContentBean> articles;

    public HighQualityReadArticleListAdapter(Context context, List<HighQualityReadArticleListBean.RpbdBean.ArticlePageBean.ContentBean> articles) {
        this.context = context;
        this.articles = articles;
    }

    /**
     * Appends in place to the list given to the constructor and redraws all rows. If that list is
     * null, the data is dropped.
     */
    public void addData(List<HighQualityReadArticleListBean.RpbdBean.ArticlePageBean.ContentBean> data) {
        if (articles != null) {
            articles.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The split line separates a row from the one above, so only the first row hides it:
        // position 0 gives GONE, and 1 and later give VISIBLE.
        if (position != 0) {
            holder.topSplitLine.setVisibility(View.VISIBLE);
        } else {
            holder.topSplitLine.setVisibility(View.GONE);
        }
        final HighQualityReadArticleListBean.RpbdBean.ArticlePageBean.ContentBean article = articles.get(position);
        holder.content.setText(article.getArticleName());
        // Concatenating with "" hands setText a text value. An int argument would pick the
        // resource-id overload instead of printing the number.
        holder.praiseText.setText("" + article.getPraiseCount());
        holder.readNumberText.setText("" + article.getReadCount());

        // Loads the cover with corners rounded by 8 over a transparent colour, showing none_bg
        // while loading and when loading fails.
        ImageLoader.with(context).load(article.getArticleCover())
                .roundedCorner(8, context.getResources().getColor(R.color.transparent))
                .placeholder(R.drawable.none_bg, true)
                .error(R.drawable.none_bg)
                .scaleType(1)
                .into(holder.articlePicture);


        // The handler is reset on every bind, so a recycled holder opens the article now shown,
        // which the handler captures as article.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openArticleDetail(context, article.getArticleId());
            }
        });

    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_high_quality_read_article_list, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.top_split_line)
        View topSplitLine;
        @BindView(R.id.praise_text)
        TextView praiseText;
        @BindView(R.id.read_number_text)
        TextView readNumberText;
        @BindView(R.id.article_picture)
        SimpleDraweeView articlePicture;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
