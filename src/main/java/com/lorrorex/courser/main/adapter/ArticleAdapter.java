/*
 * Shows a list of articles in a RecyclerView, binding each row's title, formatted update time and
 * rounded cover image. Tapping a row opens the article detail screen for that row's articleId. The
 * list is supplied by setArticles and read back by getArticles; the adapter holds the caller's
 * list reference, not a copy.
 */
package com.lorrorex.courser.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.ArticleListData;
import com.lorrorex.courser.common.util.ActivityNavigator;

import java.util.List;

import image.loader.core.ImageLoader;

/**
 * article列表适配器
 */

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ArticleHolder> {

    /**
     * Stays null until setArticles runs; getItemCount reads its size without a null check, so the
     * list must be set before the RecyclerView asks for a count.
     */
    private List<ArticleListData.Data> articles;
    private ArticleItemClickListener itemClickListener;
    private Context context;

    public ArticleAdapter(Context context) {
        this.context = context;
    }

    public List<ArticleListData.Data> getArticles() {
        return articles;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onBindViewHolder(ArticleHolder holder, int position) {
        // Rows are bound only when the list exists and is non-empty; otherwise the holder keeps
        // whatever it showed before.
        if (null != articles && articles.size() > 0) {
            holder.titleView.setText(articles.get(position).articleName);
            holder.timeView.setText(DateTimeUtils.getYYMMDDTimeStr(articles.get(position).updateTime));
            ImageLoader.with(BaseApplication.getInstance()).roundedCorners(5, BaseApplication.getInstance().getResources().getColor(R.color.cl_00000000)).placeholder(R.drawable.bg_shape_black_corner_10,false).load(articles.get(position).articleCover).into(holder.coverView);
            // The detail screen is opened with the context given to the constructor, not the row
            // view's context.
            holder.root.setOnClickListener(v -> ActivityNavigator.openArticleDetail(context, articles.get(position).articleId));
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public ArticleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row RecyclerView-compatible
        // layout params without adding it to the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_main_article_item, parent, false);
        ArticleHolder holder = new ArticleHolder(view);
        return holder;
    }

    class ArticleHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        TextView titleView;
        TextView timeView;
        SimpleDraweeView coverView;

        ArticleHolder(View itemView) {
            super(itemView);
            root = (LinearLayout) itemView.findViewById(R.id.llArticle);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            timeView = (TextView) itemView.findViewById(R.id.tvTime);
            coverView = (SimpleDraweeView) itemView.findViewById(R.id.imgCover);
        }
    }

    /**
     * Only replaces the reference; it does not call notifyDataSetChanged, so the caller must
     * notify the adapter after setting a new list.
     */
    public void setArticles(List<ArticleListData.Data> articles) {
        this.articles = articles;
    }

    public void setItemClickListener(ArticleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ArticleItemClickListener {
        void onItemClick(View view, int position);
    }
}
