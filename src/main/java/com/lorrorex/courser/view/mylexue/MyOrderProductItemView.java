/*
 * Renders one product of an order, chosen by its index, with a cover, name, unit price, line
 * total, live-ticket price, voucher text and a quantity control. bindOrder stores the order and
 * index, takes the quantity from the product unless adjustment is on, and then refreshView fills
 * the texts. The quantity control reads showNumber, canAdjustNumber, buyNumber and the min and max
 * bounds, which the public setters change. The plus and minus buttons step buyNumber within those
 * bounds and report it through BuyNumberListener. Most setters only store a value, so refreshView
 * must run afterwards for the screen to match.
 */
package com.lorrorex.courser.view.mylexue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.model.contact.MerchandiseInfo;
import com.lorrorex.courser.model.contact.MyOrder;
import com.lorrorex.courser.util.ImageRender;

import org.apache.http.util.TextUtils;

/**
 * Description:订单商品item界面
 */
public class MyOrderProductItemView extends RelativeLayout implements View.OnClickListener {
    private TextView productNameText;

    private View priceMoneyContainer;

    private View priceTicketContainer;

    private TextView ticketCountText;

    private View priceUnitView;

    private TextView priceText;

    private ImageView freePriceImage;

    private View priceTypeSeparator;

    private TextView ticketText;

    private ImageView coverImage;

    private View buyNumberContainer;

    private View adjustContainer;

    private TextView buyNumberText;

    private TextView adjustNumText;

    private ImageView minusButton;

    private ImageView addButton;

    private TextView totalPriceText;

    private TextView voucherNameText;

    private TextView voucherDescText;

    /**
     * 是否显示购买数量
     */
    private boolean showNumber;

    /**
     * 是否可以调整购买数量
     */
    private boolean canAdjustNumber;

    /**
     * Upper bound for buyNumber, 5 after initViews; at this value the add button is disabled and
     * increases are clamped.
     */
    private int maxBuyNumber;

    /**
     * Lower bound for buyNumber, 1 after initViews; at this value the minus button is disabled and
     * decreases are clamped.
     */
    private int minBuyNumber;

    /**
     * Quantity shown by the control and multiplied by the unit price to get the line total.
     */
    private int buyNumber;

    private int entityType;

    /**
     * 数量调整按钮事件监听
     */
    private BuyNumberListener buyNumberListener;

    /**
     * Null until bindOrder receives a non-null order; refreshView skips every order-based view
     * while it is null.
     */
    private MyOrder order;

    /**
     * Index into order.products; each read of a product first checks that size() is greater than
     * this index.
     */
    private int currentIndex;

    public MyOrderProductItemView(Context context) {
        super(context);
        initViews();
    }

    public MyOrderProductItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyOrderProductItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation, before any order is bound, so only the quantity control is
        // drawn, and it stays hidden because showNumber starts false.
        refreshView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_buy_number_adjust_minus: {
                adjustBuyNumber(false);
            }
            break;
            case R.id.order_buy_number_adjust_add: {
                adjustBuyNumber(true);
            }
            break;
            default:
                break;
        }
    }

    /**
     * description:设置购买数量调节事件监听
     *
     * @param listener 数量调节事件监听
     */
    public void setAdjustBuyNumberListener(BuyNumberListener listener) {
        buyNumberListener = listener;
    }

    /**
     * description:绑定订单数据
     * @param order 订单对象
     * @param currentIndex 商品在订单中的位置
     */
    public void bindOrder(MyOrder order, int currentIndex) {
        // A null order is ignored and the previous binding stays in place.
        if (order == null) {
            return;
        }
        this.currentIndex = currentIndex;
        // buyNumber resets to 1 on each binding, so with adjustment on, a rebound view starts at 1
        // rather than at the previous quantity.
        buyNumber = 1;
        entityType = 4;
        this.order = order;
        {
            // The cover is only set when the product at currentIndex exists and has a cover
            // object; otherwise the image view keeps its previous image.
            if (null != this.order.products && this.order.products.size() > currentIndex
                    && this.order.products.get(this.currentIndex).product_cover != null) {
                String imageUrl = this.order.products.get(currentIndex).product_cover.url == null ? null
                        : this.order.products.get(currentIndex).product_cover.url;
                ImageRender.getInstance().setImage(coverImage, imageUrl, 0);
            }
            if (null != this.order.products && this.order.products.size() > currentIndex) {
                entityType = this.order.products.get(currentIndex).entity_type;
                // With adjustment off, the product's stored count is shown, so a count of 3 shows
                // 3. With adjustment on, the quantity stays at 1. setCanAdjustNumber must
                // therefore be called before bindOrder for this choice to follow it.
                if (!canAdjustNumber) {
                    buyNumber = this.order.products.get(currentIndex).count;
                }
            }

            // bindOrder turns the quantity row on for every product it binds.
            setShowNumber(true);
            setBuyNumber(buyNumber);
        }
        refreshView();
    }

    public void refreshView() {
        if (null != order) {
            if (null != order.products && order.products.size() > currentIndex) {
                MerchandiseInfo product = order.products.get(currentIndex);
                productNameText.setText(order.products.get(currentIndex).product_name);

                int entityType = order.products.get(currentIndex).entity_type;
            }

            // 先判断是否直播券 还需要再判断一次订单状态
            if (order.accept_live_ticket != 0 && order.order_status == MyOrderListItemView.STATUS_PAID) {
                // A paid order that accepts a live ticket shows only the ticket price. That price
                // is formatted from live_ticket_price and live_ticket_name, with a default name
                // when the name is empty. Every other order shows the money price instead.
                priceMoneyContainer.setVisibility(View.GONE);
                priceTicketContainer.setVisibility(View.VISIBLE);
                String ticketText = getResources().getString(
                        R.string.product_pay_my_ticket_price_format, order.live_ticket_price,
                        TextUtils.isEmpty(order.live_ticket_name) ? "直播券" : order.live_ticket_name);
                ticketCountText.setText(ticketText);
            } else {
                priceMoneyContainer.setVisibility(View.VISIBLE);
                priceTicketContainer.setVisibility(View.GONE);
                // 订单价格
                if (order.accept_live_ticket != 0) {
                    // An order that accepts a ticket but is not in the paid status shows the
                    // ticket price next to the money price, split by the separator view.
                    priceTypeSeparator.setVisibility(View.VISIBLE);
                    ticketText.setVisibility(View.VISIBLE);
                    String ticketText = getResources().getString(
                            R.string.product_pay_my_ticket_price_format, order.live_ticket_price,
                            TextUtils.isEmpty(order.live_ticket_name) ? "直播券" : order.live_ticket_name);
                    this.ticketText.setText(ticketText);
                } else {
                    priceTypeSeparator.setVisibility(View.GONE);
                    ticketText.setVisibility(View.GONE);
                }
            }

            if (null != order.products && order.products.size() > currentIndex) {
                // A real price of zero or less shows the free image and hides both the unit and
                // the number.
                if (order.products.get(currentIndex).real_price <= 0) {
                    freePriceImage.setVisibility(View.VISIBLE);
                    priceUnitView.setVisibility(View.GONE);
                    priceText.setVisibility(View.GONE);
                } else {
                    freePriceImage.setVisibility(View.GONE);
                    priceUnitView.setVisibility(View.VISIBLE);
                    priceText.setVisibility(View.VISIBLE);
                    priceText.setText(order.products.get(currentIndex).real_price + "");
                }
                // The line total is real_price times buyNumber; for example 30 and 2 give "¥60".
                // adjustBuyNumber does not call refreshView, so the total only changes when
                // refreshView is called again.
                totalPriceText.setText("¥"+(order.products.get(currentIndex).real_price * buyNumber));
            }

            // The voucher texts are only written when a title is present; with no title they keep
            // their earlier text.
            if (!android.text.TextUtils.isEmpty(order.voucher_title)) {
                voucherNameText.setText(order.voucher_title + "");
                voucherDescText.setText(order.voucher_desc + "");
            }
        }
        // These two calls run even without an order, so the quantity control follows the current
        // flags and bounds.
        updateBuyNumberVisibility();
        updateAdjustButtons();
    }

    /**
     * description:更新购买数量是否可修改
     */
    private void updateBuyNumberVisibility() {
        // showNumber off hides the whole quantity row; otherwise canAdjustNumber picks between the
        // plus/minus control and a plain number.
        if (showNumber) {
            buyNumberContainer.setVisibility(View.VISIBLE);
            if (canAdjustNumber) {
                adjustContainer.setVisibility(View.VISIBLE);
                buyNumberText.setVisibility(View.GONE);
                adjustNumText.setText(buyNumber + "");
            } else {
                adjustContainer.setVisibility(View.GONE);
                buyNumberText.setVisibility(View.VISIBLE);
                buyNumberText.setText(buyNumber + "");
            }
        } else {
            buyNumberContainer.setVisibility(View.GONE);
        }
    }

    /**
     * description:更新加按钮/减按钮enable状态
     */
    private void updateAdjustButtons() {
        // Both buttons are re-enabled first and then disabled at the bounds. With min 1, max 5 and
        // buyNumber 1 only minus is disabled; at 5 only add is. When min equals max, both are
        // disabled.
        adjustNumText.setText(buyNumber + "");
        addButton.setEnabled(true);
        minusButton.setEnabled(true);
        if (buyNumber <= minBuyNumber) {
            minusButton.setEnabled(false);
        }
        if (buyNumber >= maxBuyNumber) {
            addButton.setEnabled(false);
        }
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Passing this as the parent attaches the layout to this RelativeLayout, so the lookups
        // below search the inflated children.
        View rootView = inflater.inflate(R.layout.view_order_detail_item, this);

        productNameText = (TextView) rootView.findViewById(R.id.product_name_text);
        priceMoneyContainer = rootView.findViewById(R.id.procuct_purchase_price_money_container);
        priceTicketContainer = rootView.findViewById(R.id.procuct_purchase_price_ticket_container);
        ticketCountText = (TextView) rootView.findViewById(R.id.procuct_purchase_price_ticket_count_text);
        priceUnitView = rootView.findViewById(R.id.procuct_purchase_price_unit);
        priceText = (TextView) rootView.findViewById(R.id.procuct_purchase_price_text);

        freePriceImage = (ImageView) rootView.findViewById(R.id.procuct_purchase_price_free_image);
        priceTypeSeparator = rootView.findViewById(R.id.procuct_price_type_seperator);
        ticketText = (TextView) rootView.findViewById(R.id.procuct_price_ticket_text);

        coverImage = (ImageView) rootView.findViewById(R.id.product_cover_imageview);

        buyNumberContainer = rootView.findViewById(R.id.order_buy_number_container);
        adjustContainer = rootView.findViewById(R.id.order_buy_number_adjust_container);
        minusButton = (ImageView) rootView.findViewById(R.id.order_buy_number_adjust_minus);
        addButton = (ImageView) rootView.findViewById(R.id.order_buy_number_adjust_add);
        buyNumberText = (TextView) rootView.findViewById(R.id.order_buy_number_num_text);
        adjustNumText = (TextView) rootView.findViewById(R.id.order_buy_number_adjust_num_text);
        totalPriceText = (TextView) rootView.findViewById(R.id.tvProductTotlePrice);
        voucherNameText = (TextView) rootView.findViewById(R.id.tvVoucherName);
        voucherDescText = (TextView) rootView.findViewById(R.id.tvVoucherDisc);


        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

        // Defaults: quantity 1 within the range 1 to 5, with the row hidden and not adjustable
        // until the setters or bindOrder change them.
        maxBuyNumber = 5;
        minBuyNumber = 1;
        buyNumber = 1;
        canAdjustNumber = false;
        showNumber = false;
        entityType = 4;
    }

    /**
     * description:设置商品名称
     *
     * @param productName
     */
    public void setProductName(String productName) {
        productNameText.setText(productName);
    }

    /**
     * description:设置商品价格
     *
     * @param productPrice
     */
    public void setProductPrice(String productPrice) {
        // productPrice must be an integer string; null or any other text makes Integer.parseInt
        // throw NumberFormatException. The text is written in both branches, though it is hidden
        // when the price is zero or less.
        if (Integer.parseInt(productPrice) <= 0) {
            freePriceImage.setVisibility(View.VISIBLE);
            priceUnitView.setVisibility(View.GONE);
            priceText.setVisibility(View.GONE);
        } else {
            freePriceImage.setVisibility(View.GONE);
            priceUnitView.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.VISIBLE);
        }

        priceText.setText(productPrice);
    }

    /**
     * description:设置商品图片链接
     *
     * @param imageUrl
     */
    public void setProductImageUrl(String imageUrl) {
        ImageRender.getInstance().setImage(coverImage, imageUrl == null ? null : imageUrl, 0);
    }

    /**
     * description:数量
     *
     * @param isShow
     */
    public void setShowNumber(boolean isShow) {
        this.showNumber = isShow;
    }

    /**
     * description:设置是否可以调整数量
     *
     * @param canAdjust
     */
    public void setCanAdjustNumber(boolean canAdjust) {
        // Unlike the other setters, this one redraws the quantity row at once, but it does not
        // update the buttons' enabled states.
        this.canAdjustNumber = canAdjust;
        updateBuyNumberVisibility();
    }

    /**
     * description:设置最大购买数量
     *
     * @param number
     */
    public void setMaxBuyNumber(int number) {
        // The new bound reaches the buttons only at the next refreshView or tap, and buyNumber is
        // not clamped here.
        this.maxBuyNumber = number;
    }

    /**
     * description:设置最小购买数量
     *
     * @param number
     */
    public void setMinBuyNumber(int number) {
        this.minBuyNumber = number;
    }

    /**
     * description:设置当前的购买数量
     *
     * @param number
     */
    public void setBuyNumber(int number) {
        // Stored without checking the bounds and shown at the next refresh. A later tap clamps it:
        // 8 with max 5 becomes 5 after add, but after minus it becomes 7.
        this.buyNumber = number;
    }

    /**
     * description:获取当前购买数量
     *
     * @return
     */
    public int getBuyNumber() {
        return buyNumber;
    }

    /**
     * description:调整数量增减接口
     *
     * @param isIncrease
     */
    private void adjustBuyNumber(boolean isIncrease) {
        // Steps by one and clamps, so with max 5 a tap on add at 5 leaves 5. The buttons then
        // update, and the listener receives the value even when it did not change.
        if (isIncrease) {
            buyNumber++;
            if (buyNumber >= maxBuyNumber) {
                buyNumber = maxBuyNumber;
            }
        } else {
            buyNumber--;
            if (buyNumber <= minBuyNumber) {
                buyNumber = minBuyNumber;
            }
        }

        updateAdjustButtons();

        if (buyNumberListener != null) {
            buyNumberListener.onBuyNumberChanged(buyNumber);
        }
    }

    /**
     * Description: 数量调节事件监听
     */
    public interface BuyNumberListener {
        /**
         * Called with the quantity after each plus or minus tap.
         */
        void onBuyNumberChanged(int number);
    }
}
