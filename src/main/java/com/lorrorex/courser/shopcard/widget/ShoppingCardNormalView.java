/*
 * Shows one purchasable shopping-cart entry as a swipeable card: title, teachers, price, promotion
 * row, gift area and a select tick. setData stores the item and runs bindItem. bindItem also reads
 * the edit flag and gift count, so setIsEdit and setGiftNum must come before setData. Taps on the
 * tick, delete, promotion and gift views go through onClick to the OnShopCardClickListener,
 * passing ids read from the stored item. Tapping the card body opens the product detail screen.
 * setCurrentContentBackground styles the card by the item's getQuantity() value and runs again
 * each time the swipe menu closes.
 */
package com.lorrorex.courser.shopcard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;
import com.lorrorex.courser.shopcard.model.ShopCardState;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：购物项
 */
public class ShoppingCardNormalView extends RelativeLayout implements View.OnClickListener {
    private final String TAG = ShoppingCardNormalView.class.getSimpleName();
    private RelativeLayout contentLayout;
    private LinearLayout targetActivityList;
    private View blockLineView;
    private LorrorexTitle titleView;
    private FrameLayout dividerLine;
    private TextView courseTimeView;
    private TextView playTimesView;
    private NewCommonTeacherView teacherView;
    private TextView priceTagView;
    private TextView productPriceView;
    private TextView discountPriceView;
    private TextView productGiftView;
    private View leftView;
    private Button checkButton;
    private TextView discountsTypeView;
    private TextView discountsUpdateView;
    private TextView salesStringView;
    private TextView updateSendProductView;
    private RelativeLayout giftLayout;
    private RelativeLayout rightLayout;
    private View bottomEmptyView;

    /**
     * Null until setData succeeds; bindItem, setCurrentContentBackground and the click handlers
     * all read it.
     */
    private ShopCardState.SettleDetail item;
    // 监听器的设置
    private OnShopCardClickListener listener;
    private boolean isEdit = false;
    private View leftContainerView;
    private SwipeMenuLayout swipeMenuLayout;
    private Button deleteButton;

    /**
     * Starts at -1; when bindItem shows the gift button, zero or less shows "选赠品" and any positive
     * count shows "修改赠品". It is read only during bindItem, so setGiftNum must precede setData.
     */
    private int giftNum = -1;

    /**
     * The handlers in this class pass item.getPrice() to onDelete, onSelect and onDeselect.
     * onChangeDiscount gets (getOriginalPrice(), getPrice()), and onGiftClick gets
     * (getOriginalPrice(), getDeadline()).
     */
    public interface OnShopCardClickListener {
        void onDelete(long productId);

        void onSelect(long productId);

        void onDeselect(long productId);

        void onChangeDiscount(long activityId, long productId);

        void onGiftClick(long productId, long activityId);

        void onTargetActivityClick();
    }

    public ShoppingCardNormalView(Context context) {
        this(context, null);
    }

    public ShoppingCardNormalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingCardNormalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * requestLayout is needed because changed LayoutParams margins take effect only in the next
     * layout pass.
     */
    private void updateContentMargin(boolean flush) {// 处于flush状态时边距首末都为0，非flush状态时是上下各自 -12dp
        RelativeLayout.LayoutParams lay = ((RelativeLayout.LayoutParams) contentLayout.getLayoutParams());
        if (flush) {
            lay.setMargins(0, 0, 0, 0);
        } else {
            lay.setMargins(0, -DeviceUtils.dip2px(getContext(), 12), 0, -DeviceUtils.dip2px(getContext(), 12));
        }
        contentLayout.requestLayout();
    }

    /**
     * Listeners for delete, gift, left container, promotion list, bottom filler and
     * discount-update views are set once here; the tick button and leftView listeners are reset on
     * every bind in bindItem.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_buy_course_order_item_content, this);

        checkButton = (Button) view.findViewById(R.id.btnCheck);
        leftContainerView = view.findViewById(R.id.llLeft);
        contentLayout = (RelativeLayout) view.findViewById(R.id.relContent);
        productGiftView = (TextView) view.findViewById(R.id.tvProductGift);
        titleView = (LorrorexTitle) view.findViewById(R.id.tvTitle);
        courseTimeView = (TextView) view.findViewById(R.id.tvCourseTime);
        playTimesView = (TextView) view.findViewById(R.id.tvPlayTimes);
        teacherView = (NewCommonTeacherView) view.findViewById(R.id.tvTeacher);
        productPriceView = (TextView) view.findViewById(R.id.tvProductPrice);
        discountsTypeView = (TextView) view.findViewById(R.id.tvProductDiscountsType);
        salesStringView = (TextView) view.findViewById(R.id.tvProductSalesString);
        discountsUpdateView = (TextView) view.findViewById(R.id.tvProductDiscountsUpdate);
        dividerLine = (FrameLayout) view.findViewById(R.id.tvDividerLine);
        discountPriceView = (TextView) view.findViewById(R.id.tvProductDiscountPrice);
        updateSendProductView = (TextView) view.findViewById(R.id.tvUpdateSendProduct);
        deleteButton = (Button) view.findViewById(R.id.btnDelete);
        giftLayout = (RelativeLayout) view.findViewById(R.id.relGift);
        rightLayout = (RelativeLayout) view.findViewById(R.id.relRight);

        // Before setData the item is null and taps do nothing; afterwards the detail screen is
        // opened with item.getPrice() as its id argument.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {// 打开商品详情页
                    ActivityNavigator.openProductDetailWithSales(getContext(), "", item.getPrice(), "");
                }
            }
        });
        deleteButton.setOnClickListener(this);
        leftView = view.findViewById(R.id.viewLeft);
        updateSendProductView.setOnClickListener(this);
        leftContainerView.setOnClickListener(this);
        leftView.setOnClickListener(this);
        swipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
        blockLineView = view.findViewById(R.id.viewBlockLine);
        priceTagView = (TextView) view.findViewById(R.id.tvPriceTag);
        targetActivityList = (LinearLayout) view.findViewById(R.id.llTargetActivityProList);
        targetActivityList.setOnClickListener(this);
        bottomEmptyView = view.findViewById(R.id.viewBottomEmpty);
        bottomEmptyView.setOnClickListener(this);
        discountsUpdateView.setOnClickListener(this);
    }

    /**
     * Precondition: item is non-null, which setData guarantees. The steps run in this order:
     * styling, swipe mode, title, tick, subtitle and time, teachers, price, promotion row, then
     * gift area.
     */
    private void bindItem() {
        setCurrentContentBackground();
        // Editing turns swiping off; otherwise each close of the swipe menu restyles the card
        // through setCurrentContentBackground.
        if (isEdit) {
            swipeMenuLayout.setSwipeEnable(false);
            swipeMenuLayout.setSwipeMenuLayoutListener(null);
        } else {
            swipeMenuLayout.setSwipeEnable(true);
            swipeMenuLayout.setSwipeMenuLayoutListener(new SwipeMenuLayout.SwipeMenuListener() {
                @Override
                public void open() {
                }

                @Override
                public void close() {
                    setCurrentContentBackground();
                }
            });
        }
        titleView.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
        titleView.setTitle(item.getTags(), item.getTitle(), item.isRefundable(), false, item.isBuyable());

        // A buyable item hides the tick and leftView and removes their listeners;
        // leftContainerView keeps its listener from initViews, so a tap there still reaches the
        // select and deselect path.
        if (item.isBuyable()) {// 可购买状态
            checkButton.setVisibility(INVISIBLE);
            leftView.setVisibility(INVISIBLE);
            checkButton.setOnClickListener(null);
            leftView.setOnClickListener(null);
        } else {// 不可购买才显示check框
            checkButton.setVisibility(VISIBLE);
            leftView.setVisibility(VISIBLE);
            checkButton.setOnClickListener(this);
            leftView.setOnClickListener(this);
            // The tick icon reflects isFree(): the selected icon when true, the unselected icon
            // when false.
            if (item.isFree()) {
                checkButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_selection_n));
            } else {
                checkButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_not_selection_n));
            }
        }

        // 课程周期和时长
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            playTimesView.setText(item.getSubtitle());
            playTimesView.setVisibility(VISIBLE);
        } else {
            playTimesView.setVisibility(INVISIBLE);
        }

        // getCoverUrl() text is shown in courseTimeView; the class-time check below may replace
        // it.
        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            courseTimeView.setVisibility(VISIBLE);
            courseTimeView.setText(item.getCoverUrl());
        } else {
            courseTimeView.setVisibility(INVISIBLE);
        }

        // An open lesson with a classTime replaces the text above with the display time and forces
        // the view visible.
        if (item.isLessonOpen() && item.classTime != null) {
            courseTimeView.setVisibility(VISIBLE);
            courseTimeView.setText(item.classTime.getDisplayTime());
        }

        // 老师信息  老师头像和老师名字
        if (item.getTeachers() != null && item.getTeachers().size() > 0) {
            List<String> urls = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (int j = 0; j < item.getTeachers().size(); j++) {
                GoodsInformation.Teacher teacher = item.getTeachers().get(j);
                urls.add(teacher.tion);
                names.add(teacher.tnme);
            }
            this.teacherView.setVisibility(VISIBLE);
            this.teacherView.setMultiTeacherNameAndPic(urls, names);
        } else {
            teacherView.setVisibility(GONE);
        }

        // 商品原始价格,价格为0为免费的商品
        if (item.isBuyable()) {
            priceTagView.setVisibility(VISIBLE);
            productPriceView.setText("0");
        } else {
            if (item.getCourseId() > 0) {
                priceTagView.setVisibility(VISIBLE);
                productPriceView.setText(StringUtils.convertFen2YuanString(item.getCourseId()));
            } else {
                priceTagView.setVisibility(INVISIBLE);
                productPriceView.setText("免费");
            }

        }

        /*  下边是商品是否参加活动的状态显示情况
         *   存在于任何状态
         */
        if (item.getOriginalPrice() > 0 && !item.isBuyable()) {
            targetActivityList.setVisibility(VISIBLE);
            discountsTypeView.setVisibility(VISIBLE);
            salesStringView.setVisibility(VISIBLE);
            discountsUpdateView.setVisibility(VISIBLE);
            bottomEmptyView.setVisibility(GONE);
            // A description of exactly "未开始" greys the promotion text; any other or empty
            // description uses black.
            if (!TextUtils.isEmpty(item.getDesc()) && item.getDesc().equals("未开始")) {
                salesStringView.setTextColor(getContext().getResources().getColor(R.color.cl_999999));
            } else {
                salesStringView.setTextColor(getContext().getResources().getColor(R.color.cl_000000));
            }
            // The enrolled branch uses a red bordered label showing getDate(). The update action
            // "修改" appears only when getAmount() is above 1, so an amount of 1 hides it.
            if (item.isEnrolled()) {// 是参加过的活动
                discountsTypeView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_red_radius_15_border));
                discountsTypeView.setTextColor(getContext().getResources().getColor(R.color.cl_f6444b));
                discountsTypeView.setText(item.getDate() + "");
                if (!TextUtils.isEmpty(item.getDesc())) {
                    salesStringView.setVisibility(VISIBLE);
                    salesStringView.setText(item.getDesc());
                } else {
                    salesStringView.setVisibility(INVISIBLE);
                }
                if (item.getAmount() > 1) {// 可修改
                    discountsUpdateView.setVisibility(VISIBLE);
                    discountsUpdateView.setText("修改");
                    discountsUpdateView.setTextColor(getContext().getResources().getColor(R.color.cl_151515));
                } else {
                    discountsUpdateView.setVisibility(INVISIBLE);
                }
            } else {// 未参加过的活动
                discountsTypeView.setText(item.getDate() + "");
                discountsTypeView.setTextColor(getContext().getResources().getColor(R.color.cl_ffffff));
                discountsTypeView.setBackground(getContext().getResources().getDrawable(R.drawable.bg_grey_radius_15));
                if (!TextUtils.isEmpty(item.getDesc())) {
                    salesStringView.setText(item.getDesc());
                } else {
                    salesStringView.setText("活动已失效，请重新选择其他活动");
                }
                if (item.getAmount() > 0) {// 可修改
                    discountsUpdateView.setVisibility(VISIBLE);
                    discountsUpdateView.setText("重选");
                    discountsUpdateView.setTextColor(getContext().getResources().getColor(R.color.cl_f6444b));
                } else {
                    discountsUpdateView.setVisibility(INVISIBLE);
                }
            }
        } else {
            discountsTypeView.setVisibility(GONE);
            salesStringView.setVisibility(GONE);
            discountsUpdateView.setVisibility(GONE);
            targetActivityList.setVisibility(GONE);
            bottomEmptyView.setVisibility(VISIBLE);
        }

        // 赠品显示
        if (isEdit) {// 编辑状态不展示剩余信息
            giftLayout.setVisibility(GONE);
        } else {// 非编辑状态
            if (item.isSoldOut()) {// 售完或已经购买
                if (!TextUtils.isEmpty(item.getDisplayText())) {
                    discountPriceView.setVisibility(VISIBLE);
                    discountPriceView.setText(item.getDisplayText());
                } else {
                    discountPriceView.setVisibility(INVISIBLE);
                }
                if (item.isSettled()) {// 是购物车结算状态，显示赠礼品
                    updateSendProductView.setVisibility(VISIBLE);
                    if (giftNum<=0) {// 没有赠品
                        updateSendProductView.setText("选赠品");
                    } else {
                        updateSendProductView.setText("修改赠品");
                    }

                } else {
                    updateSendProductView.setVisibility(INVISIBLE);
                }
                giftLayout.setVisibility(VISIBLE);
            } else {// 售卖状态
                giftLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Every branch reads ids from item at tap time, so taps report whatever item setData last
     * bound.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCheck:
            case R.id.llLeft:
            case R.id.viewLeft:
                if (listener != null && item != null) {
                    // The tick acts as a toggle: an item whose isFree() is true reports
                    // onDeselect, any other reports onSelect.
                    if (item.isFree()) {
                        listener.onDeselect(item.getPrice());
                    } else {
                        listener.onSelect(item.getPrice());
                    }
                }
                break;
            case R.id.btnDelete:// 删除操作
                if (listener != null && item != null) {
                    listener.onDelete(item.getPrice());
                    swipeMenuLayout.closeMenu();
                }
                break;
            // Discount changes are reported only while getOriginalPrice() is positive, the same
            // value passed as the first argument.
            case R.id.tvProductDiscountsUpdate:// 修改优惠活动
                if (listener != null && item != null) {
                    if (item.getOriginalPrice() > 0) {
                        listener.onChangeDiscount(item.getOriginalPrice(), item.getPrice());
                    }
                }
                break;
            // Gift changes need both isSettled() and a positive getOriginalPrice(), matching the
            // case in which bindItem can show this button.
            case R.id.tvUpdateSendProduct:// 修改赠品
                if (listener != null && item != null) {
                    if (item.isSettled() && item.getOriginalPrice() > 0) {
                        listener.onGiftClick(item.getOriginalPrice(), item.getDeadline());
                    }
                }
                break;
            // Only enrolled items report the promotion-list tap; others ignore it.
            case R.id.llTargetActivityProList:// 点击可以额参加活动体
                if (listener != null) {
                    if (item.isEnrolled()) {// 以参加过的，点击跳转
                        listener.onTargetActivityClick();
                    }
                }
                break;
            // This filler is visible only when the promotion row is hidden. It reports
            // onChangeDiscount only when getOriginalPrice() is positive, which while the filler
            // shows happens only for buyable items.
            case R.id.viewBottomEmpty:// 点击可以额参加活动体
                if (listener != null && item != null) {
                    if (item.getOriginalPrice() > 0) {
                        listener.onChangeDiscount(item.getOriginalPrice(), item.getPrice());
                    }
                }
                break;
        }
    }

    /**
     * 设置当前View的背景样式
     */
    public void setCurrentContentBackground() {
        switch (item.getQuantity()) {
            case 1:
                // Quantity 1 adopts top-of-group styling only when sold out and not editing, since
                // that is when bindItem shows the gift area below the card.
                if (item.isSoldOut() && !isEdit) {
                    dividerLine.setVisibility(VISIBLE);
                    deleteButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_shape_red_top_16_corner));
                    contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_cornerbg_top_selector));
                } else {
                    dividerLine.setVisibility(GONE);
                    deleteButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_shape_red_right_16_corner));
                    contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shop_card_list_cornerbg_selector));
                }
                updateContentMargin(false);
                break;
            case 2:// TOP
                dividerLine.setVisibility(VISIBLE);
                deleteButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_shape_red_top_16_corner));
                contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_cornerbg_top_selector));
                updateContentMargin(false);
                break;
            case 3:// BOTTOM
                dividerLine.setVisibility(GONE);
                deleteButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_shape_red_bottom_16_corner));
                contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_cornerbg_bottom_selector));
                updateContentMargin(true);// 上下边距归零
                break;
            case 4:// MIDDLE
                dividerLine.setVisibility(VISIBLE);
                deleteButton.setBackground(getContext().getResources().getDrawable(R.color.cl_ff3b30));
                contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_squarebg_selector));
                updateContentMargin(true);// 上下边距归零
                break;
            case 5:
                if (isEdit) {
                    dividerLine.setVisibility(GONE);
                    deleteButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_shape_red_bottom_16_corner));
                    contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_cornerbg_bottom_selector));
                } else {
                    dividerLine.setVisibility(VISIBLE);
                    deleteButton.setBackground(getContext().getResources().getDrawable(R.color.cl_ff3b30));
                    contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_squarebg_selector));
                }
                updateContentMargin(true);// 上下边距归零
                break;
            default:
        }
    }

    /**
     * A null item is ignored, leaving the previous item and display untouched; otherwise the whole
     * card is rebound.
     */
    public void setData(ShopCardState.SettleDetail item) {
        if (item != null) {
            this.item = item;
            bindItem();
        }
    }

    public void setShopCardClickListener(OnShopCardClickListener listener) {
        this.listener = listener;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    /**
     * Only stores the flag; it affects styling, swipe and gift display from the next setData
     * onward.
     */
    public void setIsEdit(boolean edit) {
        this.isEdit = edit;
    }
}
