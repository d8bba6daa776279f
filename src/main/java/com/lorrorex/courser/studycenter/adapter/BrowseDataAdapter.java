/*
 * Lists study materials as rows showing the resource name plus either a download button or a
 * download-state label. Which one shows depends on whether the row has a URL and whether a local
 * record and a recorded cache task both exist for it. Both controls send the same click callback
 * to a single optional listener, which receives the tapped view and the row's bean.
 */
package com.lorrorex.courser.studycenter.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;

/**
 * 学习资料列表适配器
 */
public class BrowseDataAdapter extends HeaderFooterAdapter<BrowseDataBean.RpbdBean> {

    /**
     * Null until setListener is called; taps do nothing while it is null.
     */
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study_data, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder viewHolder, int position, final BrowseDataBean.RpbdBean model) {
        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            holder.mFileName.setText(model.resourceName);
            // These visibilities are provisional. The check below overrides them for any row with
            // a URL, so such a row always ends with exactly one of the two controls visible. A row
            // without a URL hides both, unless that check finds a record and a recorded task.
            if (TextUtils.isEmpty(model.resourceUrl)) {
                holder.mStartDownload.setVisibility(View.GONE);
                holder.mDownloadState.setVisibility(View.GONE);
            } else {
                holder.mStartDownload.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
            }
            // The row counts as downloaded only when a local PDF record exists for this goods,
            // lesson and resource and the cache manager has a task recorded for the URL. Otherwise
            // the download button shows, unless the row has no URL.
            if (DaoUtil.getDbPDFV2Instance().queryOne(model.goodsId, model.lessonId, model.resourceId) != null
                    && OfflineCacheManager.getInstance().isTaskRecorded(model.resourceUrl)) {
                holder.mStartDownload.setVisibility(View.GONE);
                holder.mDownloadState.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(model.resourceUrl)) {
                holder.mStartDownload.setVisibility(View.VISIBLE);
                holder.mDownloadState.setVisibility(View.GONE);
            }
            // Both controls report through the same onItemClick; the listener can tell them apart
            // by the view passed in.
            holder.mStartDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, model);
                    }
                }
            });
            // Tapping the state label sends the same model as the button, so handling a finished
            // download is left to the listener.
            holder.mDownloadState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, model);
                    }
                }
            });
        }
    }


    class ItemHolder extends PlaceholderViewHolder {

        @BindView(R.id.file_name)
        TextView mFileName;
        @BindView(R.id.start_download)
        Button mStartDownload;
        @BindView(R.id.download_state)
        TextView mDownloadState;

        public ItemHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three annotated fields from itemView through the matching
            // ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View v, BrowseDataBean.RpbdBean model);
    }

    /**
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
