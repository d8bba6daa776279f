/*
 * Builds, entirely in code, a layer over a live-room player that shows one pushed product card and
 * a product list panel. bindProduct fills the card from an LXIMProduct, restarts a 16-second
 * countdown that fades the card out, logs an exposure event and closes the list if it is open.
 * Tapping the store button asks the presenter for goods with liveRoomGoodsId, and showGoods fills
 * the adapter, switches between the list and the empty state, and reports visibility to the
 * listener. Tapping the card first requests a pay task id and then hands a LureProductPayParam to
 * the click listener whether or not the request succeeds. Detaching releases the presenter and
 * stops the timer and the animators.
 */
package com.lorrorex.courser.threescreen.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.threescreen.LureProductPayBean;
import com.lorrorex.courser.bean.threescreen.LureProductPayParam;
import com.lorrorex.courser.live.api.GoodsContract;
import com.lorrorex.courser.live.repository.LureProductRepository;
import com.lorrorex.courser.barrage.LureProductPresenter;
import com.lorrorex.courser.main.view.ItemSpacingDecoration;
import com.lorrorex.courser.threescreen.adapter.ChatProductAdapter;
import com.lorrorex.courser.threescreen.widget.BlurringView;
import com.lorrorex.courser.threescreen.widget.ChatProductView;
import com.lorrorex.courser.threescreen.widget.ViewBinder;
import com.lorrorex.im.model.LXIMPrice;
import com.lorrorex.im.model.product.LXIMExpiry;
import com.lorrorex.im.model.product.LXIMGrade;
import com.lorrorex.im.model.product.LXIMProduct;
import com.lorrorex.im.model.product.LXIMTag;
import com.lorrorex.im.model.product.LXIMTeacher;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在直播间播放器上显示的推广商品类型View
 * 在此类中处理GoodsPresenter生命周期，请用该类管理GoodsPresenter
 * 完全用Programmatically生成所有的view
 */


public class MultiLureProductView extends RelativeLayout implements
        View.OnClickListener,
        GoodsContract.GoodsView {

    private static final String TAG = "MultiLureProductView";

    /**
     * 自动隐藏商品控件前的毫秒数
     */
    private static long AUTO_HIDE_MILLIS = TimeUnit.SECONDS.toMillis(16);

    /**
     * 展示推广商品的控件
     */
    private ChatProductView chatProductView;

    /**
     * Wraps the card, its close button and the countdown text, so one alpha animation and one
     * visibility flag show or hide all three; isChatProductShowing reads this visibility.
     */
    private RelativeLayout chatProductContainer;
    /**
     * 展示继续商品列表的按钮
     */
    private ImageView showProductListButton;
    /**
     * 承装商品列表的容器
     */
    private FrameLayout productListContainer;
    /**
     * 商品列表RecyclerView空状态控件容器
     */
    private LinearLayout emptyContainer;
    /**
     * 商品列表Adapter
     */
    private ChatProductAdapter productAdapter;

    /**
     * 商品列表RecyclerView
     */
    private RecyclerView productRecyclerView;

    /**
     * 服务器直播间ID
     */
    private String liveRoomGoodsId;
    /**
     * 商品点击监听器
     */
    private ViewBinder<LureProductPayParam> productClickListener;
    /**
     * Sits below the card, stretched between the card's left and right edges; the auto-hide timer
     * rewrites it once per second.
     */
    private TextView countdownText;
    /**
     * Created on the first bindProduct and reused after that; every bind cancels and restarts it,
     * so the countdown always runs in full for the latest product.
     */
    private CountDownTimer autoHideTimer;
    /**
     * Receives this view as its GoodsView when the field is initialised; the store-button tap asks
     * it for goods, and onDetachedFromWindow releases it.
     */
    private GoodsContract.GoodsModel presenter = new LureProductPresenter(this);
    /**
     * Built on the first hideChatProduct call and reused; onDetachedFromWindow sets it to null, so
     * the next hide after a re-attach builds a new one.
     */
    private ObjectAnimator hideAnimator;
    /**
     * Built on the first showChatProduct call and reused; set to null on detach in the same way as
     * hideAnimator.
     */
    private ObjectAnimator showAnimator;
    //这个值为true 则播放器中的点击事件不再拦截处理用来关闭商品列表
    private boolean outsideHandleHideProductList;
    /**
     * Receives true when showGoods opens the list and false when hideProductList closes it; it may
     * be null.
     */
    private ProductListVisibilityListener productListVisibilityListener;

    public MultiLureProductView(Context context) {
        // Delegates so that both constructors build the same child views.
        this(context, null);
    }

    //完全用Programmatically生成所有的view
    public MultiLureProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // RelativeLayout draws later children on top, so adding the store button, then the list
        // panel, then the card container puts the card above the list and the list above the
        // button.
        initViews();
    }


    /**
     * Used by the close button: it fades the card out and also cancels the timer, so onFinish does
     * not start a second hide later.
     */
    private void dismissChatProduct() {
        hideChatProduct();
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
        }
    }

    private void initViews() {
        initShowProductListButton();
        initProductList();
        initChatProductView();
    }

    /**
     * Builds the card container at the parent's bottom. It starts GONE and only becomes visible
     * when showChatProduct's fade starts.
     */
    private void initChatProductView() {
        chatProductContainer = new RelativeLayout(getContext());
        chatProductView = new ChatProductView(getContext());
        chatProductView.setBackgroundResource(R.drawable.bg_chat_room_product_shape);
        // The card needs an id because the close button and the countdown text position themselves
        // with RIGHT_OF, ALIGN_TOP and BELOW rules that point to it.
        chatProductView.setId(View.generateViewId());
        LayoutParams chatProductViewParams = new LayoutParams((int) getResources().getDimension(R.dimen.x580), LayoutParams.WRAP_CONTENT);
        chatProductView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // A tap does nothing until a click listener is set. The product is read back from
                // the view tag that bindProduct writes.
                if (productClickListener != null) {
                    Object data = chatProductView.getTag();
                    if (data instanceof LXIMProduct) {
                        final LXIMProduct product = (LXIMProduct) data;
                        // Without link params there is no product id, so no pay request is sent,
                        // but the click event below is still logged.
                        if (product.getLinkParams() != null) {
                            LureProductRepository repository = new LureProductRepository();
                            // The request sends liveRoomGoodsId, not the product id. Both
                            // callbacks build a param with the product's id and differ only in the
                            // task id.
                            repository.requestLureProductPay(liveRoomGoodsId, new ResultCallback2<LureProductPayBean>() {
                                @Override
                                public void onFail(LureProductPayBean lureProductPayBean) {
                                    LureProductPayParam payParam = new LureProductPayParam();
                                    payParam.setProductId(product.getLinkParams().getProductId());
                                    payParam.setTaskId("");
                                    productClickListener.bindView(v, payParam);
                                }

                                @Override
                                public void onSuccess(LureProductPayBean lureProductPayBean) {
                                    LureProductPayParam payParam = new LureProductPayParam();
                                    payParam.setProductId(product.getLinkParams().getProductId());
                                    // A task id is used only when the response succeeded, has data
                                    // and has a non-empty taskId; any other response falls back to
                                    // an empty string, the same as onFail.
                                    if (lureProductPayBean != null && lureProductPayBean.isSucceed()
                                            && lureProductPayBean.getData() != null
                                            && !TextUtils.isEmpty(lureProductPayBean.getData().taskId)) {
                                        payParam.setTaskId(lureProductPayBean.getData().taskId);
                                    } else {
                                        payParam.setTaskId("");
                                    }
                                    productClickListener.bindView(v, payParam);
                                }
                            });
                        }
                        //同时上报点击事件
                        trackProductEvent("show_RecommendGood_click", product);
                    }
                }
            }
        });
        chatProductContainer.addView(chatProductView, chatProductViewParams);

        ImageView closeChatProduct = new ImageView(getContext());
        closeChatProduct.setImageResource(R.drawable.live_icon_close);
        // The close button is x40 wide, sits x10 to the right of the card, and spans from the
        // card's top to its bottom.
        LayoutParams closeParams = new LayoutParams((int) getResources().getDimension(R.dimen.x40), LayoutParams.WRAP_CONTENT);
        closeParams.leftMargin = (int) getResources().getDimension(R.dimen.x10);
        closeParams.addRule(RelativeLayout.RIGHT_OF, chatProductView.getId());
        closeParams.addRule(RelativeLayout.ALIGN_TOP, chatProductView.getId());
        closeParams.addRule(RelativeLayout.ALIGN_BOTTOM, chatProductView.getId());
        closeChatProduct.setScaleType(ImageView.ScaleType.FIT_CENTER);
        closeChatProduct.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChatProduct();
            }
        });
        chatProductContainer.addView(closeChatProduct, closeParams);

        countdownText = new TextView(getContext());
        // The dimension resource already gives pixels, so COMPLEX_UNIT_PX keeps the text from
        // being scaled a second time.
        countdownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x16));
        countdownText.setTextColor(getResources().getColor(R.color.cl_999999));
        countdownText.setGravity(Gravity.CENTER);
        LayoutParams countDownParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countDownParams.topMargin = (int) getResources().getDimension(R.dimen.x10);
        countDownParams.addRule(RelativeLayout.BELOW, chatProductView.getId());
        countDownParams.addRule(RelativeLayout.ALIGN_LEFT, chatProductView.getId());
        countDownParams.addRule(RelativeLayout.ALIGN_RIGHT, chatProductView.getId());
        chatProductContainer.addView(countdownText, countDownParams);


        LayoutParams chatProductContainerParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The container sits x20 from the left, x30 from the right and y20 above the parent's
        // bottom.
        chatProductContainerParam.setMargins((int) AppRes.getDimension(R.dimen.x20), 0, (int) getResources().getDimension(R.dimen.x30),
                (int) getResources().getDimension(R.dimen.y20));
        chatProductContainerParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(chatProductContainer, chatProductContainerParam);
        chatProductContainer.setVisibility(GONE);
    }

    /**
     * Builds a full-height list panel, x620 wide, at the parent's top. It stacks a faint
     * background image, a blur view over it, the empty-state block and the RecyclerView, in that
     * drawing order, and it starts GONE.
     */
    private void initProductList() {
        productListContainer = new FrameLayout(getContext());
        LayoutParams productListViewParams = new LayoutParams((int) AppRes.getDimension(R.dimen.x620), LayoutParams.MATCH_PARENT);
        productListViewParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        productListContainer.setVisibility(GONE);
        addView(productListContainer, productListViewParams);

        //加入毛玻璃view效果
        FrameLayout.LayoutParams blurViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ImageView bgView = new ImageView(getContext());
        bgView.setScaleType(ImageView.ScaleType.FIT_XY);
        bgView.setImageDrawable(AppRes.getDrawable(R.drawable.bg_blurtrans));
        bgView.setAlpha(0.2f);
        // The negative margins let the background image reach 30 px past the container's bottom
        // edge and 10 px past its right edge.
        blurViewParams.bottomMargin = -30;
        blurViewParams.rightMargin = -10;
        productListContainer.addView(bgView, blurViewParams);

        BlurringView blurView = new BlurringView(getContext());
        blurView.setBlurRadius(25);
        blurView.setDownsampleFactor(1);
        blurView.setOverlayColor(AppRes.getColor(R.color.cl_3F424242));
        // The blur view takes the background image as its source, and the overlay colour is drawn
        // on top of the blurred result.
        blurView.setBlurredView(bgView, -1);
        blurView.invalidate();
        productListContainer.addView(blurView, blurViewParams);

        emptyContainer = new LinearLayout(getContext());
        // The empty-state block is as tall as the display is wide and is centred in the panel;
        // showGoods and updateErrorState switch it on and off.
        FrameLayout.LayoutParams parmas = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DeviceUtils.getDisplayWidth(getContext()));
        parmas.gravity = Gravity.CENTER;
        emptyContainer.setVisibility(View.GONE);
        productListContainer.addView(emptyContainer, parmas);

        emptyContainer.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams emptyParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emptyParams.gravity = Gravity.CENTER;
        // The y255 top margin pushes the icon down inside that block.
        emptyParams.topMargin = (int) AppRes.getDimension(R.dimen.y255);

        ImageView emptyIcon = new ImageView(getContext());
        emptyIcon.setImageResource(R.drawable.search_nocontent);
        emptyContainer.addView(emptyIcon, emptyParams);

        TextView emptyTitle = new TextView(getContext());
        // Appends a tilde to the text of the string resource.
        emptyTitle.setText(String.format("%s~", getResources().getText(R.string.main_tip_empty)));
        emptyTitle.setTextColor(getResources().getColor(R.color.white));
        emptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
        LinearLayout.LayoutParams emptyTitleLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        emptyTitleLayoutParams.gravity = Gravity.CENTER;
        emptyTitleLayoutParams.topMargin = (int) getResources().getDimension(R.dimen.y36);
        emptyContainer.addView(emptyTitle, emptyTitleLayoutParams);


        productRecyclerView = new RecyclerView(getContext());
        productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        FrameLayout.LayoutParams listParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int spaceX = (int) AppRes.getDimension(R.dimen.x20);
        int spaceY = (int) AppRes.getDimension(R.dimen.y20);
        productRecyclerView.setPadding(spaceX, 0, spaceX, 0);
        ItemSpacingDecoration decoration = new ItemSpacingDecoration(spaceY);
        decoration.setEdgeOffsets(spaceY, spaceY);
        productRecyclerView.addItemDecoration(decoration);
        // The adapter is created during construction, so setOnProductClickListener can pass its
        // listener to it at any later time; showGoods gives it the data.
        productAdapter = new ChatProductAdapter();
        productRecyclerView.setAdapter(productAdapter);

        productListContainer.addView(productRecyclerView, listParams);
    }

    /**
     * The store button is x80 by y80, placed x28 from the left and y105 above the bottom. It stays
     * GONE until setShowProductListButtonVisible(true) or hideProductList shows it.
     */
    private void initShowProductListButton() {
        showProductListButton = new ImageView(getContext());
        showProductListButton.setOnClickListener(this);
        LayoutParams params = new LayoutParams((int) AppRes.getDimension(R.dimen.x80), (int) AppRes.getDimension(R.dimen.y80));
        params.leftMargin = (int) AppRes.getDimension(R.dimen.x28);
        params.bottomMargin = (int) AppRes.getDimension(R.dimen.y105);
        params.addRule(ALIGN_PARENT_BOTTOM);
        showProductListButton.setLayoutParams(params);
        showProductListButton.setImageResource(R.drawable.live_icon_store);
        showProductListButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
        showProductListButton.setVisibility(View.GONE);
        addView(showProductListButton);
    }

    /**
     * Cancelling the hide animator still fires its onAnimationEnd, which sets GONE. Cancelling
     * before a start keeps the two fades from running on alpha at the same time, and lets the show
     * fade's onAnimationStart set VISIBLE after that callback.
     */
    private void cancelAnimations() {
        if (hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
        }
        if (showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
        }
    }

    /**
     * Course fields are always empty strings. Product id and name come from the product, or are
     * empty when product is null (the store-button tap); the id is also empty when the product has
     * no link params.
     */
    private void trackProductEvent(String event, LXIMProduct product) {
        JSONObject eventJson = new JSONObject();
        String id = "";
        String name = "";
        if (product != null) {
            id = product.getLinkParams() != null ? String.valueOf(product.getLinkParams().getProductId()) : "";
            name = product.getTitle();
        }
        try {
            eventJson.put("course_id", "");
            eventJson.put("course_name", "");
            eventJson.put("product_id", id);
            eventJson.put("product_name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatLogger.logJson(event, eventJson);
    }

    /**
     * Fades the container's alpha from 0 to 1 over 200 ms and makes it VISIBLE as soon as the fade
     * starts.
     */
    private void showChatProduct() {
        cancelAnimations();
        if (showAnimator == null) {
            showAnimator = ObjectAnimator.ofFloat(chatProductContainer, "alpha", 0, 1);
            showAnimator.setDuration(200);
            showAnimator.addListener(new EmptyAnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    chatProductContainer.setVisibility(VISIBLE);
                }
            });
        }
        showAnimator.start();
    }

    /**
     * Fades alpha from 1 to 0 over 200 ms. The container becomes GONE only when the fade ends, so
     * it still takes taps while it fades.
     */
    private void hideChatProduct() {
        cancelAnimations();
        if (hideAnimator == null) {
            hideAnimator = ObjectAnimator.ofFloat(chatProductContainer, "alpha", 1, 0);
            hideAnimator.setDuration(200);
            hideAnimator.addListener(new EmptyAnimatorListener() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    chatProductContainer.setVisibility(GONE);
                }
            });
        }

        hideAnimator.start();
    }

    /**
     * Lets the host show or hide the store button; showGoods and hideProductList also switch it.
     */
    public void setShowProductListButtonVisible(boolean visible) {
        if (showProductListButton != null) {
            showProductListButton.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * Swaps the list panel for the store button and reports false. It is called on an outside
     * touch, from bindProduct, or by the host.
     */
    public void hideProductList() {
        productListContainer.setVisibility(GONE);
        showProductListButton.setVisibility(VISIBLE);
        if (productListVisibilityListener != null) {
            productListVisibilityListener.onVisibilityChanged(false);
        }
    }


    /**
     * True from the start of a show fade until a hide fade ends or is cancelled, since visibility
     * changes only in those callbacks.
     */
    public boolean isChatProductShowing() {
        return chatProductContainer.getVisibility() == VISIBLE;
    }

    /**
     * These getters hand internal children to the host, which can change them directly and bypass
     * the methods here.
     */
    public RelativeLayout getmChatProductContainer() {
        return chatProductContainer;
    }

    /**
     * 返回缺省content控件
     *
     * @return view
     */
    public LinearLayout getmEmptyContainer() {
        return emptyContainer;
    }

    public FrameLayout getmProductListContainer() {
        return productListContainer;
    }

    public ImageView getmShowProductListBtn() {
        return showProductListButton;
    }


    protected void hideErrorView() {
        emptyContainer.setVisibility(View.GONE);
    }

    public boolean isProductListShowing() {
        return productListContainer.getVisibility() == VISIBLE;
    }

    /**
     * Loading hides the empty state; every other state shows it, for example NoData from
     * showGoods.
     */
    protected void updateErrorState(BaseErrorView.ErrorState errorState) {
        if (errorState == BaseErrorView.ErrorState.Loading) {
            emptyContainer.setVisibility(GONE);
        } else {
            emptyContainer.setVisibility(VISIBLE);
        }
    }


    /**
     * Left empty, like showToast and hideProgress: this view shows no progress or toast for the
     * presenter.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void showToast(String message, ToastManager.TOAST_TYPE type) {

    }

    /**
     * Only the store button registers this listener. It hides the empty state before the request,
     * asks for the goods of liveRoomGoodsId, and logs a click with no product.
     */
    @Override
    public void onClick(View v) {
        if (v == showProductListButton) {
            updateErrorState(BaseErrorView.ErrorState.Loading);
            presenter.onGoodsSelected(liveRoomGoodsId);
            trackProductEvent("RecommendGoodsList_click", null);
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the presenter and stops the timer so no tick or hide runs after detach.
        // Listeners are removed before each cancel so the hide end callback does not fire during
        // teardown, and the animators are set to null so a re-attached view builds new ones.
        super.onDetachedFromWindow();
        presenter.release();
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
        }

        // Also stops any ViewPropertyAnimator running on the container.
        chatProductContainer.animate().setListener(null);
        chatProductContainer.animate().cancel();
        if (hideAnimator != null) {
            hideAnimator.removeAllListeners();
            hideAnimator.cancel();
            hideAnimator = null;
        }
        if (showAnimator != null) {
            showAnimator.removeAllListeners();
            showAnimator.cancel();
            showAnimator = null;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Closes the list on a down event that no child consumed, unless the host has taken over
        // closing. Returning true consumes that down, so the rest of the gesture does not reach
        // the base handler.
        if (!outsideHandleHideProductList && event.getAction() == MotionEvent.ACTION_DOWN && productListContainer.getVisibility() == VISIBLE) {
            //商品列表展示中
            //点击其他区域关闭商品列表
            hideProductList();
            return true;
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void showGoods(List<NewGoodsInformation> goods) {
        // The adapter receives the goods even when they are null or empty. Any non-empty list
        // shows the RecyclerView; otherwise the empty state shows. In both cases the panel opens,
        // the store button hides and the listener receives true.
        productAdapter.setData(goods, liveRoomGoodsId);
        if (goods != null && goods.size() > 0) {
            productRecyclerView.setVisibility(VISIBLE);
            hideErrorView();
        } else {
            updateErrorState(BaseErrorView.ErrorState.NoData);
            productRecyclerView.setVisibility(GONE);
        }
        showProductListButton.setVisibility(GONE);
        productListContainer.setVisibility(View.VISIBLE);
        if (productListVisibilityListener != null) {
            productListVisibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * Must be set before the store button or the card is tapped, because both requests send it;
     * showGoods also passes it to the adapter.
     */
    public void setLiveRoomGoodsId(String liveRoomGoodsId) {
        this.liveRoomGoodsId = liveRoomGoodsId;
    }

    /**
     * One listener serves both the card and the adapter's rows.
     */
    public void setOnProductClickListener(ViewBinder<LureProductPayParam> productClickListener) {
        this.productClickListener = productClickListener;
        productAdapter.setClickListener(productClickListener);
    }

    /**
     * 这个值为true 则播放器中的点击事件不再拦截处理用来关闭商品列表
     *
     * @param outsideHandle 外部处理点击关闭商品列表
     */
    public void setOutSideHandleHideProductList(boolean outsideHandle) {
        this.outsideHandleHideProductList = outsideHandle;
    }

    public void setProductListShowChangeListener(ProductListVisibilityListener productListVisibilityListener) {
        this.productListVisibilityListener = productListVisibilityListener;
    }

    /**
     * Does nothing for null. It fills the card, stores the product as the card's tag for the click
     * handler, then restarts the countdown, fades the card in, logs an exposure event and closes
     * the list.
     */
    public void bindProduct(LXIMProduct product) {
        if (product == null) {
            return;
        }

        String tag = null;
        // Only the first tag's label becomes the title prefix. It stays null when the list is
        // missing or empty, or when its first entry is null.
        if (product.getTag() != null
                && product.getTag().size() > 0
                && product.getTag().get(0) != null) {
            tag = product.getTag().get(0).getLabelName();
        }
        chatProductView.setTitle(tag, product.getTitle());
        chatProductView.setTag(product);
        chatProductView.setRushVisible(product.isHot());

        String validDate = null;
        LXIMExpiry expiry = product.getExpiry();
        if (expiry != null) {
            // Type 1 shows a start-to-end date range. Any other type shows a relative period; for
            // example, a duration of 30 gives text saying the product is valid for 30 days after
            // purchase.
            if (expiry.getEffectiveTimeType() == 1) {
                validDate = String.format("%s — %s",
                        DateTimeUtils.getTimeStrYerMonDat(expiry.getEffectiveStartTime()),
                        DateTimeUtils.getTimeStrYerMonDat(expiry.getEffectiveEndTime()));
            } else {
                validDate = "购买后" + expiry.getEffectiveDuration() + "天内有效";
            }
        }

        // With no expiry the card gets an empty string rather than a bare prefix.
        validDate = validDate != null ? "有效期: " + validDate : "";
        chatProductView.setValidDate(validDate);
        List<String> tags = new ArrayList<>();
        // Only the first grade's label is used, and then every type label follows in order; for
        // example, one grade and two type labels give three tags.
        if (product.getGrade() != null && product.getGrade().size() > 0) {
            LXIMGrade grade = product.getGrade().get(0);
            if (grade != null) {
                tags.add(grade.getLabelName());
            }
        }

        if (product.getTypeLabel() != null && product.getTypeLabel().size() > 0) {
            for (LXIMTag modelTag : product.getTypeLabel()) {
                tags.add(modelTag.getLabelName());
            }
        }

        chatProductView.setProductTag(tags);
        List<ChatProductView.TeacherInfo> teacherInfos = new ArrayList<>();
        for (LXIMTeacher teacher : product.getTeacher()) {
            // String concatenation turns the numeric teacher id into text.
            teacherInfos.add(new ChatProductView.TeacherInfo(teacher.getTeacherId() + "", teacher.getTeacherName(), teacher.getUserIcon()));
        }
        chatProductView.setTeacher(teacherInfos);

        LXIMPrice price = product.getPrice();
        // When there is no price, setPrice is skipped and the card keeps the price it showed
        // before.
        if (price != null) {
            chatProductView.setPrice(price.getDiscount(), price.getOriginal(), product.isHiddenPrice());
        }
        chatProductView.setClassCount(product.getLessonTimes());

        // Cancels any running countdown, so the restarted one begins again at the full
        // AUTO_HIDE_MILLIS.
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
        }
        if (autoHideTimer == null) {
            // Ticks every 1000 ms for 16 s, and onFinish fades the card out.
            autoHideTimer = new CountDownTimer(AUTO_HIDE_MILLIS, 1000) {
                @Override
                public void onFinish() {
                    hideChatProduct();
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division floors the seconds: with 15,400 ms left the text shows 15,
                    // and the first tick shows about 16.
                    String text = String.format("%sS后自动关闭", millisUntilFinished / 1000);
                    countdownText.setText(text);
                }
            };
        }
        autoHideTimer.start();
        showChatProduct();
        //同时上报曝光事件
        trackProductEvent("show_RecommendGood", product);
        //同时关闭商品列表
        if (isProductListShowing()) {
            // Opening the card closes the list, so only one of the two panels is up at a time.
            hideProductList();
        }
    }

    /**
     * Implemented by the host to follow when the list panel opens (true) or closes (false).
     */
    public interface ProductListVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }

    /**
     * No-op base class, so the show and hide animators override only the one callback each of them
     * needs.
     */
    private static class EmptyAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
