/*
 * Lists VideoV2 records inside a header-and-footer adapter, one row per record with a download
 * button. createItemViewHolder inflates each row and bindItem fills it. A button tap is forwarded,
 * together with its record, to whatever download listener is registered.
 */
package com.lorrorex.courser.studycenter.adapter;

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
import com.lorrorex.courser.database.greendao.bean.VideoV2;

public class TestAdapter extends HeaderFooterAdapter<VideoV2> {

    private OnDownloadClickListener downloadListener;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, final VideoV2 item) {
        if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            // The title shows the lesson name and id separated by two spaces, so a lesson "Intro"
            // with id 42 reads "Intro  42". The course line below uses three spaces.
            itemHolder.mTitle.setText(item.getLessonName() + "  " + item.getLessonId());
            itemHolder.mCourseId.setText(item.getGoodsName() + "   " + item.getGoodsId());
            itemHolder.mStartDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one registered after binding is still
                    // used, and taps are ignored while none is set.
                    if(downloadListener != null){
                        downloadListener.onDownloadClick(v, item);
                    }
                }
            });
        }
    }

    /**
     * This is an inner class, not a static one, and its fields are filled by the binding class
     * through ButterKnife.bind.
     */
    class ItemHolder extends PlaceholderViewHolder {
        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.start_download)
        Button mStartDownload;
        @BindView(R.id.courseId)
        TextView mCourseId;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDownloadListener(OnDownloadClickListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public interface OnDownloadClickListener{
        void onDownloadClick(View downloadButton, VideoV2 item);
    }
}
