/*
 * Backs a RecyclerView list whose adapter position 0 is a header, holding a banner area and up to
 * two hand-picked articles, and whose positions 1 to n show items[0] to items[n-1] as question
 * rows. The three-argument onBindViewHolder dispatches on the holder class. Question rows bind
 * fully when no payload is given, or redraw only the collection, want-to-ask or answer part when
 * the first payload names it. addWantAsk, cancelWantAsk, setCollected and setUncollected change
 * the beans of the shared items list in place and notify that row with the matching payload.
 * Clicks either navigate through ActivityNavigator and SchemeRouter or hand collect and
 * want-to-ask toggles to the listener from setListener.
 */
package com.lorrorex.courser.community.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.community.HandPickBean;
import com.lorrorex.courser.bean.community.TodaySelectionBean;
import com.lorrorex.courser.bean.main.AdBean;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.custom.BannerView;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import image.banner.loader.BannerImageLoader;
import image.loader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TodaySelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header type is returned only for position 0; every other position is a question row.
     */
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_NORMAL = 2;
    private Context context;
    /**
     * Stored as passed, not copied, so the toggle methods below change the caller's beans too; row
     * n shows items[n - 1].
     */
    private List<TodaySelectionBean.RpbdBean> items;
    /**
     * Must be non-null, because bindBanner calls size() on it before anything else.
     */
    private List<AdBean> banners;
    /**
     * Must be non-null when the header binds; its first and second entries fill the two article
     * cards, and each of them may be null.
     */
    private HandPickBean handPickBean;

    /**
     * May stay null, and the collect and want-to-ask clicks then do nothing. Handlers read this
     * field at click time, so a listener set later also applies to rows already bound.
     */
    private OnItemActionListener listener;

    public TodaySelectionAdapter(Context context, List<TodaySelectionBean.RpbdBean> items, List<AdBean> banners, HandPickBean handPickBean) {
        this.context = context;
        this.items = items;
        this.banners = banners;
        this.handPickBean = handPickBean;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    public void updateBanners(List<AdBean> data) {
    }

    /**
     * Rebinds the whole header each time it is called, since payloads are never passed here.
     */
    private void bindHeader(final HeaderViewHolder holder) {
        holder.goHighQualityRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openHighQualityTopicList(context);
            }
        });
        bindBanner(holder);
        // Each article card is filled only when its entry exists; the card's click handler
        // captures that entry, so it opens the article shown at bind time.
        final HandPickBean.RpbdBean firstData = handPickBean.getFirstData();
        if (firstData != null) {
            holder.topicLayout1.setVisibility(View.VISIBLE);
            holder.highQualityReadTitle1.setText(firstData.getArticleName());
            holder.highQualityReadTopic1.setText(firstData.getArticleTopicName());
            holder.textHighQualityReadNumber1.setText(firstData.getReadText());
            ImageLoader.with(context).load(firstData.getArticleCover()).placeholder(R.drawable.bg_post_image, false).error(R.drawable.bg_post_image).fallback(R.drawable.bg_post_image).corners(8, context.getResources().getColor(R.color.white)).into(holder.imageHighQualityRead1);
            holder.topicLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openArticleDetail(context, firstData.getArticleId());
                }
            });
        } else {
            // INVISIBLE, not GONE, so the empty card still takes up its space in the layout.
            holder.topicLayout1.setVisibility(View.INVISIBLE);
        }
        final HandPickBean.RpbdBean secondData = handPickBean.getSecondData();
        if (secondData != null) {
            holder.topicLayout2.setVisibility(View.VISIBLE);
            holder.highQualityReadTitle2.setText(secondData.getArticleName());
            holder.highQualityReadTopic2.setText(secondData.getArticleTopicName());
            holder.textHighQualityReadNumber2.setText(secondData.getReadText());
            ImageLoader.with(context).load(secondData.getArticleCover()).placeholder(R.drawable.bg_post_image, false).error(R.drawable.bg_post_image).fallback(R.drawable.bg_post_image).corners(8, context.getResources().getColor(R.color.transparent)).into(holder.imageHighQualityRead2);
            holder.topicLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityNavigator.openArticleDetail(context, secondData.getArticleId());
                }
            });
        } else {
            holder.topicLayout2.setVisibility(View.INVISIBLE);
        }
        // With neither article present, the hand-picked section and its title are removed; if at
        // least one exists, both are shown again, which matters when a header holder is reused.
        if (secondData == null && firstData == null) {
            holder.highQualityTitle.setVisibility(View.GONE);
            holder.highQualityLayout.setVisibility(View.GONE);
        } else {
            holder.highQualityTitle.setVisibility(View.VISIBLE);
            holder.highQualityLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the payload-aware bind and then sets the row's click handlers again, even for a
     * payload-only redraw, so the handlers always hold the bean at this index.
     */
    private void bindNormal(NormalViewHolder holder, int position, List<Object> payloads) {
        bindNormalWithPayloads(holder, position, payloads);
        bindClickListeners(holder, position);
    }

    /**
     * position here is already an index into items, not an adapter position.
     */
    private void bindNormalWithPayloads(NormalViewHolder holder, int position, List<Object> payloads) {
        TodaySelectionBean.RpbdBean bean = items.get(position);
        // Only the first payload is read, and it must be a String. Another type fails the cast,
        // and a string that matches no case redraws nothing.
        if (payloads != null && payloads.size() > 0) {
            switch ((String) payloads.get(0)) {
                case COLLECTION_PAYLOAD:
                    bindCollection(holder, position);
                    break;
                case WANT_ASK_PAYLOAD:
                    bindWantQuestion(holder, position);
                    break;
                case ANSWER_SUCCESS_PAYLOAD:
                    bindAnswer(holder, position);
                    break;
            }
        } else {
            // getImageList() must be non-null. With 1 to 3 images the single-image layout shows
            // only the first image; with 0 or more than 3 the grid layout is used. For example, 2
            // images show image 0 alone, 5 images show images 0 to 2 in the grid, and 0 images
            // show the grid layout with the grid hidden, so only text remains.
            if (bean.getImageList().size() != 0 && bean.getImageList().size() <= 3) {
                holder.oneImageLayout.setVisibility(View.VISIBLE);
                holder.threeImageLayout.setVisibility(View.GONE);
                ImageLoader.with(context).corners(5, context.getResources().getColor(R.color.transparent)).placeholder(R.drawable.bg_post_image, false).fallback(R.drawable.bg_post_image).load(bean.getImageList().get(0).getUrl()).into(holder.oneImage);
            } else {
                holder.oneImageLayout.setVisibility(View.GONE);
                holder.threeImageLayout.setVisibility(View.VISIBLE);
                if (bean.getImageList().size() > 3) {
                    holder.nineGridLayout.setVisibility(View.VISIBLE);
                    holder.nineGridLayout.setImagesData(bean.getImageList().subList(0, 3));
                } else {
                    holder.nineGridLayout.setVisibility(View.GONE);
                }
            }
            // Both text views get the same content because either layout may be the visible one.
            holder.oneImageText.setText(bean.questionTextContent);
            holder.threeImageText.setText(bean.questionTextContent);
            // An empty or null topic title hides the label in both layouts.
            if (!TextUtils.isEmpty(bean.getTopicTitle())) {
                holder.oneImageLabelTextView.setText(bean.getTopicTitle());
                holder.threeImageLabelTextView.setText(bean.getTopicTitle());
                holder.oneImageLabelLayout.setVisibility(View.VISIBLE);
                holder.threeImageLabelLayout.setVisibility(View.VISIBLE);
            } else {
                holder.oneImageLabelLayout.setVisibility(View.GONE);
                holder.threeImageLabelLayout.setVisibility(View.GONE);
            }
            // The full bind reuses the three part binders, so a payload redraw and a full bind
            // draw those parts the same way.
            bindCollection(holder, position);
            bindAnswer(holder, position);
            bindWantQuestion(holder, position);
            if (bean.isTeacherAccept()) {
                holder.teacherAcceptLabel.setVisibility(View.VISIBLE);
            } else {
                holder.teacherAcceptLabel.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each handler captures the bean at this index when bound; rebinding the row replaces the
     * handlers.
     */
    private void bindClickListeners(NormalViewHolder holder, int position) {
        final TodaySelectionBean.RpbdBean bean = items.get(position);
        holder.wantQuestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    //如果自己的帖子，就主动消耗这次点击事件，一个点击事件，有些控件可以消耗掉，有些则不能
                    if (!bean.hasOwnerQuestion()) {
                        // Sends the opposite of the current state as the wanted one; the bean
                        // itself changes only when addWantAsk or cancelWantAsk is called.
                        listener.onWantQuestion(bean.getQuestionId(), !bean.isWantQuestion());
                    }
                }
            }
        });
        holder.answerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Answering needs a signed-in session; without one, the login screen opens instead
                // of the question.
                if (!Session.initInstance().isLogin()) {
                    ActivityNavigator.openLogin(context);
                } else {
                    ActivityNavigator.openQuestionDetail(context, bean.getQuestionId());
                }
            }
        });
        holder.oneImageLabelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument is an empty string, and subjectId is narrowed to int before
                // being passed on.
                ActivityNavigator.openCommunityTopicQuestions(context, "", bean.getTopicId(), (int) bean.subjectId);
            }
        });
        holder.threeImageLabelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.openCommunityTopicQuestions(context, "", bean.getTopicId(), (int) bean.subjectId);
            }
        });
        holder.collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // As with want-to-ask, only the requested new state is sent; setCollected or
                    // setUncollected updates the row afterwards.
                    listener.onCollection(bean.getQuestionId(), !bean.isCollection());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping anywhere else on the row opens the question without a login check,
                // unlike the answer button.
                ActivityNavigator.openQuestionDetail(context, bean.getQuestionId());
            }
        });
    }

    /**
     * Only the count text depends on the bean; the icon is always the same selector drawable.
     */
    private void bindAnswer(NormalViewHolder holder, int position) {
        TodaySelectionBean.RpbdBean bean = items.get(position);
        holder.answerTextView.setText(bean.getAnswerText());
        holder.answerImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_community_question_list_answer_selector));
    }

    /**
     * Uses the selected icon and colour when the bean is collected and the unselected pair
     * otherwise; the text comes from the bean either way.
     */
    private void bindCollection(NormalViewHolder holder, int position) {
        final TodaySelectionBean.RpbdBean bean = items.get(position);
        holder.collectionTextView.setText(bean.getCollectionText());
        if (bean.isCollection()) {
            holder.collectionImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.collection_s));
            holder.collectionTextView.setTextColor(context.getResources().getColor(R.color.cl_ff0082fe));
        } else {
            holder.collectionImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.collection_n));
            holder.collectionTextView.setTextColor(context.getResources().getColor(R.color.cl_ff9fa3af));
        }
    }

    /**
     * Follows the same pattern as bindCollection, using the want-to-ask state and its selector
     * drawables.
     */
    private void bindWantQuestion(NormalViewHolder holder, int position) {
        TodaySelectionBean.RpbdBean bean = items.get(position);
        holder.wantQuestionTextView.setText(bean.getWantQuestionText());
        if (bean.isWantQuestion()) {
            holder.wantQuestionImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_community_want_to_ask_selector));
            holder.wantQuestionTextView.setTextColor(context.getResources().getColor(R.color.cl_ff0082fe));
        } else {
            holder.wantQuestionImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_community_want_to_ask_false_selector));
            holder.wantQuestionTextView.setTextColor(context.getResources().getColor(R.color.cl_ff9fa3af));
        }
    }

    /**
     * Only position 0 is the header, so the header row exists even when the items list is empty.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    /**
     * Any type other than the header, including unknown ones, falls back to a question row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                View headView = LayoutInflater.from(context).inflate(R.layout.item_today_selection_head, parent, false);
                viewHolder = new HeaderViewHolder(headView);
                break;
            case VIEW_TYPE_NORMAL:
            default:
                // 正常状态 ，项目条目
                View view = LayoutInflater.from(context).inflate(R.layout.item_today_selection, parent, false);
                viewHolder = new NormalViewHolder(view);
                break;

        }
        return viewHolder;
    }

    /**
     * RecyclerView binds through this overload. Payloads go to question rows, while the header
     * ignores them and binds in full.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {

        // The divider is hidden on the row at adapter position getItemCount() - 2. For example,
        // with 10 items that is position 9; every other row shows it.
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            // position 0 is the header
            bindNormal(viewHolder, position - 1, payloads);
            // This compares the adapter position, before the shift by one that is used for items.
            if (position == getItemCount() - 2) {
                viewHolder.splitView.setVisibility(View.GONE);
            } else {
                viewHolder.splitView.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            bindHeader(viewHolder);
        }
    }

    /**
     * Handles three cases: an empty list hides the banner container, one banner shows a static
     * image, and two or more start the carousel.
     */
    public void bindBanner(final HeaderViewHolder holder) {
        if (banners.size() == 0) {
            holder.bannerRL.setVisibility(View.GONE);
        } else {
            holder.bannerRL.setVisibility(View.VISIBLE);
            BannerView banner = holder.banner;
            SimpleDraweeView onlyOneBannerSDV = holder.onlyOneBannerSDV;
            if (banners != null && banners.size() > 0) {
                if (banners.size() == 1) {
                    onlyOneBannerSDV.setVisibility(View.VISIBLE);
                    // The holder may be reused after an earlier bind with several banners, so a
                    // carousel that still has images is cleared and hidden.
                    if (banner.hasImages()) {
                        banner.setImages(null);
                        banner.setVisibility(View.GONE);
                    }
                    // The height follows a 2.36 width-to-height ratio of the display width minus
                    // the x40 dimension. For example, a 1080 px display with x40 at 40 px gives
                    // curWidth 1040 and a height of (int) (1040 / 2.36) = 440.
                    int curWidth = (int) (DeviceUtils.getDisplayWidth(context) - context.getResources().getDimension(R.dimen.x40));
                    ViewGroup.LayoutParams params = onlyOneBannerSDV.getLayoutParams();
                    params.height = (int) (curWidth / 2.36);
                    ImageLoader.with(context).load(banners.get(0).getPicUri()).placeholder(R.drawable.bg_post_image, false).error(R.drawable.bg_post_image).fallback(R.drawable.bg_post_image).corners(8, context.getResources().getColor(R.color.white)).into(onlyOneBannerSDV);
                    onlyOneBannerSDV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is logged through StatLogger as a banner_click JSON event
                            // before navigating; a JSONException is only printed, so navigation
                            // still happens.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("page_name", "\u9996\u9875");
                                jsonObject.put("banner_id", (banners.get(0).getId()));
                                jsonObject.put("banner_name", banners.get(0).getTitle());
                                jsonObject.put("position_name", "\u9996\u9875banner");
                                jsonObject.put("tab_name", "");
                                StatLogger.logJson("banner_click", jsonObject);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The banner's forward URI is wrapped in an EntryItem, and
                            // SchemeRouter decides where it leads.
                            EntryItem entryItem = new EntryItem();
                            entryItem.setForward(banners.get(0).getFuri());
                            SchemeRouter.openEntry(context, entryItem);
                        }
                    });
                } else {
                    onlyOneBannerSDV.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    List<String> images = new ArrayList<>();
                    final List<AdBean> shownBanners = new ArrayList<>();
                    // Banners with an empty picture URI are skipped, and images and shownBanners
                    // grow together so their indices match. For example, banners A, B (no picture)
                    // and C give images of A and C, and a click at position 1 opens C.
                    for (AdBean bean : banners) {
                        if (!TextUtils.isEmpty(bean.getPicUri())) {
                            images.add(bean.getPicUri());
                            shownBanners.add(bean);
                        }
                    }
                    // Uses the same 2.36 ratio sizing as the single-banner case.
                    int curWidth = (int) (DeviceUtils.getDisplayWidth(context) - context.getResources().getDimension(R.dimen.x40));
                    ViewGroup.LayoutParams params = banner.getLayoutParams();
                    params.height = (int) (curWidth / 2.36);
                    banner.setBannerStyle(1);

                    //图片加载器类
                    banner.setBannerImageLoader(new BannerImageLoader());
                    //轮播图片集合
                    banner.setImages(images);
                    banner.setBannerAnimation(Transformer.Default);
                    //轮播图片是否允许滚动
                    banner.setViewPagerIsScroll(true);
                    //轮播图片滚动时间
                    banner.setDelayTime(3000);
                    //镜像预加载轮播图片缓存数量
                    banner.setOffscreenPageLimit(3);
                    //点指示器位置
                    banner.setIndicatorGravity(7);
                    //轮播图片点击
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            EntryItem entryItem = new EntryItem();
                            // position is used as an index into the banners that have a picture.
                            entryItem.setForward(shownBanners.get(position).getFuri());
                            SchemeRouter.openEntry(context, entryItem);
                        }
                    });
                    banner.start();
                    banner.startAutoPlay();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header at position 0, so an empty items list gives a count of 1.
        return items.size() + 1;

    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Marks every item with this question id as wanted and adds one to its askCount. position
     * becomes the last match's index plus 1 for the header; for example, a match at index 1 in a
     * 3-item list gives position 2. With no match, position stays 0, so the header is the row
     * notified.
     */
    public void addWantAsk(String questionId) {
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            TodaySelectionBean.RpbdBean item = items.get(i);
            if (item.getQuestionId().equals(questionId)) {
                items.get(i).wantAsk = true;
                items.get(i).askCount = items.get(i).askCount + 1;
                position = i + 1;
            }
        }
        // The payload makes the row redraw only its want-to-ask part instead of running a full
        // bind.
        notifyItemChanged(position, WANT_ASK_PAYLOAD);
    }

    /**
     * Uses the same search as addWantAsk, setting hasCollection and adding one to collectCount,
     * then redraws only the collection part.
     */
    public void setCollected(String questionId) {
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            TodaySelectionBean.RpbdBean item = items.get(i);
            if (item.getQuestionId().equals(questionId)) {
                items.get(i).hasCollection = true;
                items.get(i).collectCount = items.get(i).collectCount + 1;
                position = i + 1;
            }
        }
        notifyItemChanged(position, COLLECTION_PAYLOAD);
    }

    /**
     * Reverses setCollected: clears hasCollection and subtracts one from collectCount for each
     * matching item.
     */
    public void setUncollected(String questionId) {
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            TodaySelectionBean.RpbdBean item = items.get(i);
            if (item.getQuestionId().equals(questionId)) {
                items.get(i).hasCollection = false;
                items.get(i).collectCount = items.get(i).collectCount - 1;
                position = i + 1;
            }
        }
        notifyItemChanged(position, COLLECTION_PAYLOAD);
    }

    /**
     * Reverses addWantAsk: clears wantAsk and subtracts one from askCount, then notifies with the
     * want-to-ask payload.
     */
    public void cancelWantAsk(String questionId) { //取消想问
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            TodaySelectionBean.RpbdBean item = items.get(i);
            if (item.getQuestionId().equals(questionId)) {
                items.get(i).wantAsk = false;
                items.get(i).askCount = items.get(i).askCount - 1;
                position = i + 1;
            }
        }
        notifyItemChanged(position, WANT_ASK_PAYLOAD);
    }

    /**
     * Receives question ids from bean.getQuestionId() and the state the user asked for, true to
     * collect or to want the question.
     */
    public interface OnItemActionListener {
        void onCollection(String hostId, boolean collect);

        void onWantQuestion(String hostId, boolean want);
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topic_layout_1)
        LinearLayout topicLayout1;

        @BindView(R.id.topic_layout_2)
        LinearLayout topicLayout2;

        @BindView(R.id.go_high_quality_read)
        LinearLayout goHighQualityRead;

        @BindView(R.id.image_high_quality_read_1)
        SimpleDraweeView imageHighQualityRead1;

        @BindView(R.id.text_high_quality_read_number_1)
        TextView textHighQualityReadNumber1;

        @BindView(R.id.high_quality_read_topic_1)
        TextView highQualityReadTopic1;

        @BindView(R.id.high_quality_read_title_1)
        TextView highQualityReadTitle1;

        @BindView(R.id.image_high_quality_read_2)
        SimpleDraweeView imageHighQualityRead2;

        @BindView(R.id.text_high_quality_read_number_2)
        TextView textHighQualityReadNumber2;

        @BindView(R.id.high_quality_read_topic_2)
        TextView highQualityReadTopic2;

        @BindView(R.id.high_quality_read_title_2)
        TextView highQualityReadTitle2;

        @BindView(R.id.banner)
        BannerView banner;

        @BindView(R.id.onlyOneBannerSDV)
        SimpleDraweeView onlyOneBannerSDV;

        @BindView(R.id.bannerRL)
        RelativeLayout bannerRL;

        @BindView(R.id.high_quality_title)
        LinearLayout highQualityTitle;

        @BindView(R.id.high_quality_layout)
        LinearLayout highQualityLayout;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fields are filled the same way through TodaySelectionAdapter$NormalViewHolder_ViewBinding;
     * the adapter toggles some layouts in pairs, for example oneImageLayout against
     * threeImageLayout.
     */
    class NormalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.one_image_text)
        TextView oneImageText;

        @BindView(R.id.one_image_label_text_view)
        TextView oneImageLabelTextView;

        @BindView(R.id.one_image_label_layout)
        LinearLayout oneImageLabelLayout;

        @BindView(R.id.one_image)
        SimpleDraweeView oneImage;

        @BindView(R.id.one_image_layout)
        LinearLayout oneImageLayout;

        @BindView(R.id.three_image_text)
        TextView threeImageText;

        @BindView(R.id.nine_grid_layout)
        NineGridLayout nineGridLayout;

        @BindView(R.id.three_image_label_text_view)
        TextView threeImageLabelTextView;

        @BindView(R.id.three_image_label_layout)
        LinearLayout threeImageLabelLayout;

        @BindView(R.id.three_image_layout)
        LinearLayout threeImageLayout;

        @BindView(R.id.want_question_image_view)
        ImageView wantQuestionImageView;

        @BindView(R.id.want_question_text_view)
        TextView wantQuestionTextView;

        @BindView(R.id.want_question_layout)
        LinearLayout wantQuestionLayout;

        @BindView(R.id.answer_image_view)
        ImageView answerImageView;

        @BindView(R.id.answer_text_view)
        TextView answerTextView;

        @BindView(R.id.answer_layout)
        LinearLayout answerLayout;

        @BindView(R.id.collection_image_view)
        ImageView collectionImageView;

        @BindView(R.id.collection_text_view)
        TextView collectionTextView;

        @BindView(R.id.collection_layout)
        LinearLayout collectionLayout;

        /**
         * The divider below the row, which onBindViewHolder hides on one row.
         */
        @BindView(R.id.split_view)
        View splitView;

        @BindView(R.id.teacher_accept_label)
        ImageView teacherAcceptLabel;

        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 定点刷新的唯一标识
     */
    private static final String COLLECTION_PAYLOAD = "collection";

    /**
     * Sent by addWantAsk and cancelWantAsk and matched in bindNormalWithPayloads; only equality
     * with the case label matters, not the text itself.
     */
    private static final String WANT_ASK_PAYLOAD = "wank_ask";

    /**
     * Matched in bindNormalWithPayloads to redraw only the answer part.
     */
    private static final String ANSWER_SUCCESS_PAYLOAD = "answer_success";
}
