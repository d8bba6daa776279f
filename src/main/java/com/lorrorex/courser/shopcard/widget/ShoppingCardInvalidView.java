/*
 * Shows one unavailable shopping-cart entry as a swipeable card whose body only raises an
 * "unavailable" toast when tapped. The card's margins and background depend on the item's
 * getQuantity() value. Callers first set the listener and the edit flag with setIsEdit, then call
 * setGoodsInformation. That bind reads the flag to choose between two modes: outside edit mode the
 * card can swipe to show a delete button; in edit mode swiping is off and the left tick area
 * reports onCheck. Nothing rebinds by itself, so flag changes show only after the next
 * setGoodsInformation.
 */
package com.lorrorex.courser.shopcard.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.view.goodslist.NewCommonTeacherView;
import com.lorrorex.courser.common.view.widget.SwipeMenuLayout;
import com.lorrorex.courser.shopcard.model.ShopCardState;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：失效的购物项
 */
public class ShoppingCardInvalidView extends RelativeLayout implements View.OnClickListener {
    /**
     * Card body inside the swipe layout; setCurrentContentBackground restyles it,
     * updateContentMargin shifts it, and a tap on it only shows the unavailable toast.
     */
    private RelativeLayout contentLayout;
    private View blockLineView;
    private LorrorexTitle titleView;
    private TextView onlyTitleView;
    /**
     * Separator below the card, made visible for the cases styled as the top or middle of a group.
     */
    private FrameLayout dividerLine;
    private TextView courseTimeView;
    private TextView playTimesView;
    private NewCommonTeacherView teacherView;
    private TextView priceTagView;
    private TextView priceView;
    private View leftView;
    private Button checkButton;
    private OnInvalidCardClickListener listener;

    /**
     * Read by setGoodsInformation, setCurrentContentBackground and onClick; setIsEdit only stores
     * it, so it must be set before binding to take effect.
     */
    private boolean isEdit = false;
    private View leftContainerView;
    private SwipeMenuLayout swipeMenuLayout;
    private Button deleteButton;

    /**
     * onCheck carries no item data; onDelete is passed item.getPrice() from the delete button
     * handler.
     */
    public interface OnInvalidCardClickListener {
        void onCheck();

        void onDelete(long productId);
    }

    public ShoppingCardInvalidView(Context context) {
        this(context, null);
    }

    public ShoppingCardInvalidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so the layout is inflated and the child views looked
     * up exactly once per instance.
     */
    public ShoppingCardInvalidView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * With flush false, both vertical margins become minus 12dp; if dip2px returned 24, the
     * margins would be (0, -24, 0, -24), so the body reaches 24px beyond its slot above and below.
     */
    private void updateContentMargin(boolean flush) {// 处于flush状态时边距首末都为0，非flush状态时是上下各自 -12dp
        RelativeLayout.LayoutParams lay = ((RelativeLayout.LayoutParams) contentLayout.getLayoutParams());
        if (flush) {
            lay.setMargins(0, 0, 0, 0);
        } else {
            lay.setMargins(0, -DeviceUtils.dip2px(getContext(), 12), 0, -DeviceUtils.dip2px(getContext(), 12));
        }
        contentLayout.invalidate();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout to this view, so view.findViewById and
        // plain findViewById search the same children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_buy_course_order_item_invalid_content, this);
        titleView = (LorrorexTitle) view.findViewById(R.id.tvTitle);
        courseTimeView = (TextView) findViewById(R.id.tvCourseTime);
        playTimesView = (TextView) findViewById(R.id.tvPlayTimes);
        teacherView = (NewCommonTeacherView) findViewById(R.id.tvTeacher);
        priceTagView = (TextView) findViewById(R.id.tvPriceTag);
        priceView = (TextView) findViewById(R.id.tvPrice);
        checkButton = (Button) view.findViewById(R.id.btnCheck);
        leftView = view.findViewById(R.id.viewLeft);
        blockLineView = view.findViewById(R.id.viewBlockLine);
        contentLayout = (RelativeLayout) view.findViewById(R.id.relContent);
        onlyTitleView = (TextView) view.findViewById(R.id.tvOnlyTitle);
        dividerLine = (FrameLayout) view.findViewById(R.id.tvDividerLine);
        leftContainerView = view.findViewById(R.id.llLeft);
        // The body of an unavailable item opens nothing; every tap just shows an error toast.
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastManager.getInstance().showToastCenter("该商品已失效", ToastManager.TOAST_TYPE.ERROR);
            }
        });
        swipeMenuLayout = (SwipeMenuLayout) view.findViewById(R.id.swipeMenuLayout);
        deleteButton = (Button) view.findViewById(R.id.btnDelete);
    }

    /**
     * 设置SwipeMenuLayout中布局背景
     */
    private void setCurrentContentBackground(ShopCardState.SettleDetail item) {
        // getQuantity() selects the styling: 2, 3 and 4 are marked TOP, BOTTOM and MIDDLE, while 1
        // and 5 also depend on flags; any other value changes nothing and keeps whatever styling
        // the view already had.
        switch (item.getQuantity()) {
            case 1:
                // Quantity 1 uses the top-of-group drawables with the divider only when the item
                // is sold out and edit mode is off; otherwise it hides the divider and uses the
                // standalone card and right-corner delete drawables.
                if (item.isSoldOut() && !isEdit) {
                    dividerLine.setVisibility(VISIBLE);
                    deleteButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_shape_red_top_16_corner));
                    contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_cornerbg_top_selector));
                } else {
                    dividerLine.setVisibility(GONE);
                    deleteButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_shape_red_right_16_corner));
                    contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.shop_card_list_cornerbg_selector));
                }
                // Cases 1 and 2 keep the negative 12dp margins, while 3, 4 and 5 reset the margins
                // to zero.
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
                // Quantity 5 is styled as a group bottom in edit mode and as a middle row
                // otherwise.
                if (isEdit) {
                    dividerLine.setVisibility(GONE);
                    deleteButton.setBackground(getContext().getResources().getDrawable(R.drawable.bg_shape_red_bottom_16_corner));
                    contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_cornerbg_bottom_selector));
                } else {
                    dividerLine.setVisibility(VISIBLE);
                    deleteButton.setBackground(getContext().getResources().getDrawable(R.color.cl_ff3b30));
                    contentLayout.setBackground(getContext().getResources().getDrawable(R.drawable.goods_goodslist_squarebg_selector));
                }

                updateContentMargin(true);
                break;
            default:
        }
    }

    @Override
    public void onClick(View v) {
        // All three left-side ids share one path, and taps count only in edit mode with a listener
        // set; outside edit mode they are ignored.
        switch (v.getId()) {
            case R.id.btnCheck:
            case R.id.llLeft:
            case R.id.viewLeft:
                if (listener != null && isEdit) {
                    listener.onCheck();
                }
                break;
        }
    }

    public void setOnShoppingCardInvalidViewClickListener(OnInvalidCardClickListener listener) {
        this.listener = listener;
    }


    /**
     * A null item returns at once and leaves the previous content and handlers in place.
     */
    public void setGoodsInformation(final ShopCardState.SettleDetail item) {
        if (item == null) {
            return;
        }

        // The handler captures this item, so a delete reports the item last bound; with no
        // listener the tap does nothing and the menu stays open.
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onDelete(item.getPrice());
                    swipeMenuLayout.closeMenu();
                }
            }
        });

        setCurrentContentBackground(item);
        // In edit mode swiping is turned off and the close callback removed; otherwise each close
        // of the menu runs setCurrentContentBackground again for the captured item.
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
                    setCurrentContentBackground(item);
                }
            });
        }
        titleView.setTitleSize(AppRes.getDimensionPixelSize(R.dimen.x32));
        titleView.setTitle(item.getTags(), item.getTitle(), item.isRefundable(), true, item.isBuyable());
        // 课程周期和时长
        if (!TextUtils.isEmpty(item.getSubtitle())) {
            playTimesView.setText(item.getSubtitle());
            playTimesView.setVisibility(VISIBLE);
        } else {
            playTimesView.setVisibility(INVISIBLE);
        }

        // getCoverUrl() text goes into courseTimeView here; the check just below may replace it.
        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            courseTimeView.setText(item.getCoverUrl());
            courseTimeView.setVisibility(VISIBLE);
        } else {
            courseTimeView.setVisibility(INVISIBLE);
        }

        // When the lesson is open and classTime exists, its display time replaces the text set
        // above and forces the view visible.
        if (item.isLessonOpen() && item.classTime != null) {
            courseTimeView.setVisibility(VISIBLE);
            courseTimeView.setText(item.classTime.getDisplayTime());
        }

        // 价格显示
        priceTagView.setVisibility(INVISIBLE);
        priceView.setVisibility(INVISIBLE);
        // 老师信息  老师头像和老师名字
        if (item.getTeachers() != null && item.getTeachers().size() > 0) {
            List<String> urls = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (int j = 0; j < item.getTeachers().size(); j++) {
                GoodsInformation.Teacher teacher = item.getTeachers().get(j);
                urls.add(teacher.tion);
                names.add(teacher.tnme);
            }
            teacherView.setVisibility(VISIBLE);
            teacherView.setMultiTeacherNameAndPic(urls, names);
        } else {
            teacherView.setVisibility(GONE);
        }

        // Click handlers are attached on each bind; onClick itself filters taps by isEdit.
        checkButton.setOnClickListener(this);
        leftView.setOnClickListener(this);
        leftContainerView.setOnClickListener(this);

        // In edit mode the tick icon follows isFree(); outside edit mode a disabled icon is always
        // shown.
        if (isEdit) {
            if (item.isFree()) {
                checkButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_selection_n));
            } else {
                checkButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_not_selection_n));
            }
        } else {
            checkButton.setBackground(getContext().getResources().getDrawable(R.drawable.icon_not_selection_disable));
        }

    }

    /**
     * Only stores the flag; call setGoodsInformation afterward to restyle the card and switch
     * swiping.
     */
    public void setIsEdit(boolean edit) {
        this.isEdit = edit;
    }

}
