/*
 * Binds cards in the video zone main feed, with the layout chosen by the item's type string:
 * "advert", "collection", or any other value treated as a single video. Every card loads a rounded
 * cover and an optional bold title. Goods adverts add a lesson count, the first teacher and
 * prices. Other cards add a play count, a video count or duration, the joined classify names and a
 * collect count whose icon depends on login and the collected flag. Holders are recycled, so each
 * branch hides the sections it does not use.
 */
package com.lorrorex.courser.videozone.adapter;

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

    private Context context;

    public VideoZoneMainAdapter(Context context){
        this.context=context;
    }


    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(VideoZoneMainItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, VideoZoneMainListBean item) {
        if(holder instanceof MainViewHolder){
            final MainViewHolder mainViewHolder = (MainViewHolder) holder;
            // Placeholder, error and fallback all use bg_post_image, so a missing or failed cover
            // still shows that image; corners are rounded by 6 with a transparent colour.
            ImageLoader.with(context).placeholder(R.drawable.bg_post_image, false).error(R.drawable.bg_post_image).fallback(R.drawable.bg_post_image).roundedCorners(6, context.getResources().getColor(R.color.transparent)).load(item.cover).into(mainViewHolder.binding.cover);
            // An empty or null name hides the title instead of leaving a blank line.
            if(TextUtils.isEmpty(item.name)){
                mainViewHolder.binding.videoTitle.setVisibility(View.GONE);
            }else{
                // The bold typeface is created from the Roboto_Bold.ttf asset on each bind of a
                // titled item.
                Typeface mtypeface = Typeface.createFromAsset(context.getAssets(), "Roboto_Bold.ttf");
                mainViewHolder.binding.videoTitle.setTypeface(mtypeface);
                mainViewHolder.binding.videoTitle.setText(item.name);
                mainViewHolder.binding.videoTitle.setVisibility(View.VISIBLE);
            }
            // The "advert" type hides the play-count and collect sections; type is dereferenced
            // directly, so it must be non-null.
            if(item.type.equals("advert")){
                mainViewHolder.binding.playNumLayout.setVisibility(View.GONE);
                mainViewHolder.binding.collectLayout.setVisibility(View.GONE);
                // Only adverts whose advertInfo has advertType "advert_goods" show course details;
                // any other advert hides duration, subject and price.
                if(item.advertInfo!=null&&item.advertInfo.advertType.equals("advert_goods")){
                    if(item.advertInfo.lessonNum>0){
                        mainViewHolder.binding.videoDuration.setVisibility(View.VISIBLE);
                        // The lesson count reuses the duration view through the
                        // video_zone_main_class_hour template; zero or fewer lessons hides it.
                        mainViewHolder.binding.videoDuration.setText(String.format(AppRes.getString(R.string.video_zone_main_class_hour),item.advertInfo.lessonNum));
                    }else{
                        mainViewHolder.binding.videoDuration.setVisibility(View.GONE);
                    }
                    if(item.advertInfo.teacherNames!=null&&item.advertInfo.teacherNames.size()>0){
                        // Only the first teacher name is shown, placed in the subject view.
                        mainViewHolder.binding.subjectName.setText(item.advertInfo.teacherNames.get(0));
                        mainViewHolder.binding.subjectName.setVisibility(View.VISIBLE);
                    }else{
                        mainViewHolder.binding.subjectName.setVisibility(View.GONE);
                    }
                    mainViewHolder.binding.priceContent.setVisibility(View.VISIBLE);
                    if(item.advertInfo.mallPrice==item.advertInfo.originalPrice){
                        mainViewHolder.binding.leftPrice.setVisibility(View.GONE);

                    }else{
                        mainViewHolder.binding.leftPrice.setVisibility(View.VISIBLE);
                        mainViewHolder.binding.leftPrice.setPrice(StringUtils.convertFen2YuanString(item.advertInfo.originalPrice), "\u00a5", true);
                    }
                    // A mall price of zero or less shows the free label with an empty currency
                    // sign instead of an amount.
                    if(item.advertInfo.mallPrice>0){
                        mainViewHolder.binding.rightPrice.setPrice(StringUtils.convertFen2YuanString(item.advertInfo.mallPrice), "\u00a5",false);
                    }else{
                        mainViewHolder.binding.rightPrice.setPrice(AppRes.getString(R.string.home_subfragment_list_free),"", false);
                    }
                }else{
                    mainViewHolder.binding.videoDuration.setVisibility(View.GONE);
                    mainViewHolder.binding.subjectName.setVisibility(View.GONE);
                    mainViewHolder.binding.priceContent.setVisibility(View.GONE);
                }

            }else{
                // Non-advert cards never show prices.
                mainViewHolder.binding.priceContent.setVisibility(View.GONE);
                // The play count is shown only when positive, formatted by showVideoPlayNum.
                if(item.plays>0){
                    mainViewHolder.binding.playNumLayout.setVisibility(View.VISIBLE);
                    mainViewHolder.binding.videoPlayNum.setText(StringUtils.showVideoPlayNum(item.plays));
                }else{
                    mainViewHolder.binding.playNumLayout.setVisibility(View.GONE);
                }
                // Collections show their video count in the duration slot; a missing
                // collectionInfo or zero videos hides it.
                if(item.type.equals("collection")){
                    if(item.collectionInfo!=null&&item.collectionInfo.videos>0){
                        mainViewHolder.binding.videoDuration.setText(String.format(AppRes.getString(R.string.video_zone_main_gather_video_num),item.collectionInfo.videos));
                        mainViewHolder.binding.videoDuration.setVisibility(View.VISIBLE);
                    }else {
                        mainViewHolder.binding.videoDuration.setVisibility(View.GONE);
                    }
                }else{
                    if(item.duration>0){
                        mainViewHolder.binding.videoDuration.setVisibility(View.VISIBLE);
                        // duration is multiplied by 1000 before formatting, so a stored 95 reaches
                        // formatDuration as 95000; zero or less hides the view.
                        mainViewHolder.binding.videoDuration.setText(TimeFormatter.formatDuration(item.duration * 1000));
                    }else{
                        mainViewHolder.binding.videoDuration.setVisibility(View.GONE);
                    }
                }
                // Names are joined with a full-width comma and none after the last, so
                // ["A","B","C"] becomes "A，B，C"; an empty or null list hides the view.
                if(item.classifyNames!=null&&item.classifyNames.size()>0){
                    StringBuffer subjectName = new StringBuffer();
                    for (int i = 0; i < item.classifyNames.size(); i++) {
                        subjectName.append(item.classifyNames.get(i));
                        if (i != (item.classifyNames.size() - 1)) {
                            subjectName.append("，");
                        }

                    }
                    mainViewHolder.binding.subjectName.setText(subjectName.toString());
                    mainViewHolder.binding.subjectName.setVisibility(View.VISIBLE);
                }else{
                    mainViewHolder.binding.subjectName.setVisibility(View.GONE);
                }
                // The collect section always shows on non-advert cards, even when the count is
                // zero.
                mainViewHolder.binding.collectLayout.setVisibility(View.VISIBLE);
                mainViewHolder.binding.collectionNum.setText(StringUtils.showVideoPlayNum(item.collections));
                // The filled icon needs both a logged-in session and haveCollections; a logged-out
                // user always sees the empty icon.
                if(Session.initInstance().isLogin()&&item.haveCollections){
                    mainViewHolder.binding.collectImage.setImageDrawable(AppRes.getDrawable(R.drawable.video_zome_main_collect));
                }else{
                    mainViewHolder.binding.collectImage.setImageDrawable(AppRes.getDrawable(R.drawable.video_zome_main_un_collect));
                }

            }
        }
    }

    /**
     * Keeps the generated binding so bindItem can reach every card view directly.
     */
    static class MainViewHolder extends PlaceholderViewHolder {

        private VideoZoneMainItemBinding binding;

        public MainViewHolder(VideoZoneMainItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }


}
