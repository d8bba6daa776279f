/*
 * Shows up to six video-zone cards in a header/footer RecyclerView list, one layout for every item
 * kind. getItemCount limits how many rows are bound, and bindItem fills each recycled
 * VideoZoneViewHolder from the item's type. An "advert" item shows goods details and prices, a
 * "collection" item shows its video count, and any other item shows its duration. Non-advert items
 * also show play count, category names and the favourite state. Every branch sets the visibility
 * of each view it owns, because a holder may keep state from the item it showed before.
 */
package com.lorrorex.courser.main.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.videozone.VideoZoneMainListBean;
import com.lorrorex.courser.binding.VideoZoneMainItemBinding;
import com.lorrorex.courser.util.time.TimeFormatter;

import image.loader.core.ImageLoader;

public class VideoZoneMainAdapter extends HeaderFooterAdapter<VideoZoneMainListBean> {

    /**
     * Used for image loading, the font asset and colour lookup, so it must stay valid while the
     * adapter is attached.
     */
    private Context context;

    public VideoZoneMainAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Lists longer than six still bind only positions 0 to 5, so
        // with 10 items the rows show items 0 to 5.
        if(getItems() == null){
            return 0;
        }
        else if(getItems().size() > 6){
            return 6;
        }
        return getItems().size();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new VideoZoneViewHolder(VideoZoneMainItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, VideoZoneMainListBean videoZoneMainListBean) {
        if(holder instanceof VideoZoneViewHolder){
            VideoZoneViewHolder videoZoneViewHolder = (VideoZoneViewHolder)holder;
            // One drawable serves as placeholder, error and fallback image, so a missing or failed
            // cover looks the same as one still loading. Corners are rounded with radius 6 and a
            // transparent border colour.
            ImageLoader.with(context).placeholder(R.drawable.bg_post_image, false).error(R.drawable.bg_post_image).fallback(R.drawable.bg_post_image)
                    .roundCorner(6, context.getResources().getColor(R.color.transparent)).load(videoZoneMainListBean.cover).into(videoZoneViewHolder.binding.cover);
            if(TextUtils.isEmpty(videoZoneMainListBean.name)){
                videoZoneViewHolder.binding.videoTitle.setVisibility(View.GONE);
            }
            else {
                // Typeface.createFromAsset loads the bold font again on each bind of a titled
                // item.
                Typeface typeFace =Typeface.createFromAsset(context.getAssets(),"Roboto_Bold.ttf");
                videoZoneViewHolder.binding.videoTitle.setTypeface(typeFace);
                videoZoneViewHolder.binding.videoTitle.setText(videoZoneMainListBean.name);
                videoZoneViewHolder.binding.videoTitle.setVisibility(View.VISIBLE);
            }
            // Adverts hide the play-count and favourite blocks. Only adverts whose advertInfo has
            // advertType "advert_goods" show lesson count, teacher and price. Other adverts hide
            // those three views too.
            if(videoZoneMainListBean.type.equals("advert")){
                videoZoneViewHolder.binding.playNumLayout.setVisibility(View.GONE);
                videoZoneViewHolder.binding.collectLayout.setVisibility(View.GONE);
                if(videoZoneMainListBean.advertInfo != null && videoZoneMainListBean.advertInfo.advertType.equals("advert_goods")){
                    if(videoZoneMainListBean.advertInfo.lessonNum > 0){
                        videoZoneViewHolder.binding.videoDuration.setVisibility(View.VISIBLE);
                        videoZoneViewHolder.binding.videoDuration.setText(String.format(AppRes.getString(R.string.video_zone_main_class_hour), videoZoneMainListBean.advertInfo.lessonNum));
                    }
                    else {
                        videoZoneViewHolder.binding.videoDuration.setVisibility(View.GONE);
                    }
                    // Only the first teacher name is shown, in the same subject line that normal
                    // items use for categories.
                    if(videoZoneMainListBean.advertInfo.teacherNames != null && videoZoneMainListBean.advertInfo.teacherNames.size() > 0){
                        videoZoneViewHolder.binding.subjectName.setText(videoZoneMainListBean.advertInfo.teacherNames.get(0));
                        videoZoneViewHolder.binding.subjectName.setVisibility(View.VISIBLE);
                    }
                    else {
                        videoZoneViewHolder.binding.subjectName.setVisibility(View.GONE);
                    }
                    videoZoneViewHolder.binding.priceContent.setVisibility(View.VISIBLE);
                    // The second price is shown only when the two prices differ. With mallPrice
                    // 9900 and originalPrice 19900, both prices go through convertFen2YuanString;
                    // with equal prices only rightPrice is shown.
                    if(videoZoneMainListBean.advertInfo.mallPrice == videoZoneMainListBean.advertInfo.originalPrice){
                        videoZoneViewHolder.binding.leftPrice.setVisibility(View.GONE);
                    }
                    else {
                        videoZoneViewHolder.binding.leftPrice.setVisibility(View.VISIBLE);
                        videoZoneViewHolder.binding.leftPrice.setPrice(StringUtils.convertFen2YuanString(videoZoneMainListBean.advertInfo.originalPrice), "¥", true);
                    }
                    // A mallPrice of zero or less shows the "free" string with an empty currency
                    // sign instead of an amount.
                    if(videoZoneMainListBean.advertInfo.mallPrice > 0){
                        videoZoneViewHolder.binding.rightPrice.setPrice(StringUtils.convertFen2YuanString(videoZoneMainListBean.advertInfo.mallPrice), "¥", false);
                    }
                    else {
                        videoZoneViewHolder.binding.rightPrice.setPrice(AppRes.getString(R.string.home_subfragment_list_free), "", false);
                    }
                }
                else {
                    videoZoneViewHolder.binding.videoDuration.setVisibility(View.GONE);
                    videoZoneViewHolder.binding.subjectName.setVisibility(View.GONE);
                    videoZoneViewHolder.binding.priceContent.setVisibility(View.GONE);
                }
            }
            else {
                // Non-advert items never show the price block. This also resets a holder that last
                // showed a goods advert.
                videoZoneViewHolder.binding.priceContent.setVisibility(View.GONE);
                // Zero or negative play counts hide the whole play-count block instead of showing
                // 0.
                if(videoZoneMainListBean.plays > 0){
                    videoZoneViewHolder.binding.playNumLayout.setVisibility(View.VISIBLE);
                    videoZoneViewHolder.binding.videoPlayNum.setText(StringUtils.showVideoPlayNum(videoZoneMainListBean.plays));
                }
                else {
                    videoZoneViewHolder.binding.playNumLayout.setVisibility(View.GONE);
                }
                if(videoZoneMainListBean.type.equals("collection")){
                    if(videoZoneMainListBean.collectionInfo != null && videoZoneMainListBean.collectionInfo.videos > 0){
                        // For a collection, the duration slot shows the number of videos instead
                        // of a time. A null collectionInfo or a count of zero hides it.
                        videoZoneViewHolder.binding.videoDuration.setText(String.format(AppRes.getString(R.string.video_zone_main_gather_video_num), videoZoneMainListBean.collectionInfo.videos));
                        videoZoneViewHolder.binding.videoDuration.setVisibility(View.VISIBLE);
                    }
                    else {
                        videoZoneViewHolder.binding.videoDuration.setVisibility(View.GONE);
                    }
                } else {
                    if(videoZoneMainListBean.duration > 0){
                        videoZoneViewHolder.binding.videoDuration.setVisibility(View.VISIBLE);
                        // duration is multiplied by 1000 before formatting, so a duration of 90 is
                        // passed as 90000.
                        videoZoneViewHolder.binding.videoDuration.setText(TimeFormatter.formatDuration(videoZoneMainListBean.duration * 1000));
                    }
                    else {
                        videoZoneViewHolder.binding.videoDuration.setVisibility(View.GONE);
                    }
                }
                if(videoZoneMainListBean.classifyNames != null && videoZoneMainListBean.classifyNames.size() > 0){
                    // Category names are joined with a full-width comma and no trailing separator:
                    // ["A", "B", "C"] becomes "A，B，C".
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0 ; i < videoZoneMainListBean.classifyNames.size(); i++){
                        stringBuffer.append(videoZoneMainListBean.classifyNames.get(i));
                        if(i != videoZoneMainListBean.classifyNames.size() - 1){
                            stringBuffer.append("，");
                        }
                    }
                    videoZoneViewHolder.binding.subjectName.setText(stringBuffer.toString());
                    videoZoneViewHolder.binding.subjectName.setVisibility(View.VISIBLE);
                }
                else {
                    videoZoneViewHolder.binding.subjectName.setVisibility(View.GONE);
                }
                videoZoneViewHolder.binding.collectLayout.setVisibility(View.VISIBLE);
                // The favourite count is always shown for non-advert items, even when it is zero.
                videoZoneViewHolder.binding.collectionNum.setText(StringUtils.showVideoPlayNum(videoZoneMainListBean.collections));
                // A logged-out user always sees the un-collected icon, whatever haveCollections
                // says.
                if(Session.initInstance().isLogin() && videoZoneMainListBean.haveCollections){
                    videoZoneViewHolder.binding.collectImage.setImageDrawable(AppRes.getDrawable(R.drawable.video_zome_main_collect));
                }
                else {
                    videoZoneViewHolder.binding.collectImage.setImageDrawable(AppRes.getDrawable(R.drawable.video_zome_main_un_collect));
                }
            }
        }
    }

    /**
     * Keeps the generated binding so bindItem can reach the card's views without repeated lookups.
     */
    static class VideoZoneViewHolder extends HeaderFooterAdapter.PlaceholderViewHolder {
        private VideoZoneMainItemBinding binding;

        public VideoZoneViewHolder(VideoZoneMainItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
