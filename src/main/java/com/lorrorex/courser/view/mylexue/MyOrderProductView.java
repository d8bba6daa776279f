/*
 * Shows the product section of an order detail: the first product's cover, name and quantity, the
 * order price or live-ticket price, the express fee and the order total. setData stores the order
 * and uses the first product's entity type and count to decide whether to show a quantity and what
 * it is. refreshView then fills the views from the order. The quantity control is a bounded
 * counter over buyNumber, minBuyNumber and maxBuyNumber. The string setters fill the same views
 * without an order. When a BuyNumberListener is set, it is called from updateAdjustButtons,
 * adjustBuyNumber and setVoucherView, so the host hears the quantity on every refresh, every tap
 * and every voucher change.
 */
package com.lorrorex.courser.view.mylexue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.model.contact.MerchandiseInfo;
import com.lorrorex.courser.model.contact.MyOrder;
import com.lorrorex.courser.model.contact.VoucherData;
import com.lorrorex.courser.util.ImageRender;

import org.apache.http.util.TextUtils;

/**
 * Description: 订单详情 商品信息界面
 */
public class MyOrderProductView extends RelativeLayout implements View.OnClickListener {

    private TextView productNameText;

    private View priceMoneyContainer;

    private View priceTicketContainer;

    private TextView ticketCountText;

    private View priceUnitView;

    private TextView priceText;

    private ImageView freePriceImage;

    private View priceTypeSeparator;

    private TextView ticketText;

    private View expressFeeContainer;

    private TextView expressFeeText;

    private View expressFeeUnitView;

    private ImageView expressFreeImage;

    private TextView totalMoneyText;

    private ImageView coverImage;

    private View expressContainer;

    private View buyNumberContainer;

    private View adjustContainer;

    private TextView buyNumberText;

    private TextView adjustNumText;

    private ImageView minusButton;

    private ImageView addButton;

    private TextView totalPriceText;

    private TextView ticketTitleText;

    private TextView ticketDescText;

    private LinearLayout totalPriceContainer;
    private LinearLayout ticketContainer;

    /**
     * 是否显示购买数量
     */
    private boolean showNumber;

    /**
     * 是否可以调整购买数量
     */
    private boolean canAdjustNumber;

    /**
     * Upper bound for buyNumber, 5 after initViews; the add button is disabled and increases are
     * clamped here.
     */
    private int maxBuyNumber;

    /**
     * Lower bound for buyNumber, 1 after initViews; the minus button is disabled and decreases are
     * clamped here.
     */
    private int minBuyNumber;

    private int buyNumber;

    private int entityType;

    /**
     * 数量调整按钮事件监听
     */
    private BuyNumberListener buyNumberListener;

    /**
     * Null until setData receives a non-null order; refreshView then skips every order-based view.
     */
    private MyOrder order;

    public MyOrderProductView(Context context) {
        super(context);
        initViews();
    }

    public MyOrderProductView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyOrderProductView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation, normally before an order or listener is set, so it only draws
        // the hidden quantity row and the button states.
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

    public void setData(MyOrder order) {
        // A null order is ignored, leaving the previous order and its views unchanged.
        if (order == null) {
            return;
        }
        // Quantity and entity type reset on each call, so values from an earlier order do not
        // carry over.
        buyNumber = 1;
        entityType = 4;
        this.order = order;
        {
            if (null != this.order.products && this.order.products.size() > 0
                    && this.order.products.get(0).product_cover != null) {
                String imageUrl = this.order.products.get(0).product_cover.url == null ? null
                        : this.order.products.get(0).product_cover.url;
                ImageRender.getInstance().setImage(coverImage, imageUrl, 0);
            }
            if (null != this.order.products && this.order.products.size() > 0) {
                entityType = this.order.products.get(0).entity_type;
                // canAdjustNumber must already be set: with adjustment off the product's count is
                // used, with it on the quantity stays 1.
                if (!canAdjustNumber) {
                    buyNumber = this.order.products.get(0).count;
                }
            }

            // Entity types 1 and 5 hide the quantity row, and every other type shows it with
            // buyNumber. For example, type 4 with count 2 and adjustment off shows 2.
            if (entityType == 1
                    || entityType == 5) {
                setShowNumber(false);
            } else {
                setShowNumber(true);
                setBuyNumber(buyNumber);
            }

        }
        refreshView();
    }

    public void refreshView() {
        if (null != order) {
            if (null != order.products && order.products.size() > 0) {
                MerchandiseInfo product = order.products.get(0);
                productNameText.setText(order.products.get(0).product_name);

                int entityType = order.products.get(0).entity_type;
                // Entity types 4, 6 and 7 show the express section; a later step hides it again
                // when order.express is null.
                if (entityType == 4
                        || entityType == 6
                        || entityType == 7) {
                    expressContainer.setVisibility(View.VISIBLE);
                } else {
                    expressContainer.setVisibility(View.GONE);
                }
            }

            // 先判断是否直播券 还需要再判断一次订单状态
            if (order.accept_live_ticket != 0 && order.order_status == MyOrderListItemView.STATUS_PAID) {
                // A paid order that accepts a live ticket shows only the formatted ticket price,
                // with a default ticket name when the name is empty. Every other order shows the
                // money price.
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
                    // ticket price next to the money price, with the separator between them.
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


            // order_price fills both the unit price and the product total text, while total_price
            // fills the order total. For example, order_price 0 shows the free image, but the
            // product total text still reads 0.
            int price = order.order_price;
            if (price <= 0) {
                freePriceImage.setVisibility(View.VISIBLE);
                priceUnitView.setVisibility(View.GONE);
                priceText.setVisibility(View.GONE);
            } else {
                freePriceImage.setVisibility(View.GONE);
                priceUnitView.setVisibility(View.VISIBLE);
                priceText.setVisibility(View.VISIBLE);
                priceText.setText(price + "");
            }
            totalPriceText.setText(price + "");
            totalMoneyText.setText(order.total_price + "");

            if (order.express != null) {

                // Any express object keeps the fee row visible. A fee above 0 shows the number
                // with its unit, and the free image stays hidden in both branches.
                if (order.express.express_price > 0) {
                    expressFeeContainer.setVisibility(View.VISIBLE);
                    expressFreeImage.setVisibility(View.GONE);
                    expressFeeUnitView.setVisibility(View.VISIBLE);
                    expressFeeText.setText(order.express.express_price + "");
                } else { // 运费不大于0时显示免费
                    expressFeeContainer.setVisibility(View.VISIBLE);
                    expressFreeImage.setVisibility(View.GONE);
                    expressFeeUnitView.setVisibility(View.GONE);
                    expressFeeText.setText("免费");
                }
            } else {
                // Without express info the whole express section is hidden, overriding the
                // entity-type choice made above.
                expressContainer.setVisibility(View.GONE);
            }
        }

        // These run even when order is null, and updateAdjustButtons calls the listener, so every
        // refreshView reports the quantity.
        updateBuyNumberVisibility();
        updateAdjustButtons();
    }

    /**
     * description:更新购买数量是否可修改
     */
    private void updateBuyNumberVisibility() {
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
        // The buttons are enabled and then disabled at the bounds; with min 1, max 5 and buyNumber
        // 1 only minus is disabled. Because this method also calls the listener, a tap reports the
        // quantity twice: once here and once in adjustBuyNumber.
        adjustNumText.setText(buyNumber + "");
        addButton.setEnabled(true);
        minusButton.setEnabled(true);
        if (buyNumber <= minBuyNumber) {
            minusButton.setEnabled(false);
        }
        if (buyNumber >= maxBuyNumber) {
            addButton.setEnabled(false);
        }
        if (buyNumberListener != null) {
            buyNumberListener.onBuyNumberChanged(buyNumber);
        }
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Passing this as the parent attaches the layout to this RelativeLayout, so the lookups
        // below search the inflated children.
        View rootView = inflater.inflate(R.layout.view_myorder_product_detail_view, this);

        productNameText = (TextView) rootView.findViewById(R.id.product_name_text);
        priceMoneyContainer = rootView.findViewById(R.id.procuct_purchase_price_money_container);
        priceTicketContainer = rootView.findViewById(R.id.procuct_purchase_price_ticket_container);
        ticketCountText = (TextView) rootView.findViewById(R.id.procuct_purchase_price_ticket_count_text);
        priceUnitView = rootView.findViewById(R.id.procuct_purchase_price_unit);
        priceText = (TextView) rootView.findViewById(R.id.procuct_purchase_price_text);

        freePriceImage = (ImageView) rootView.findViewById(R.id.procuct_purchase_price_free_image);
        priceTypeSeparator = rootView.findViewById(R.id.procuct_price_type_seperator);
        ticketText = (TextView) rootView.findViewById(R.id.procuct_price_ticket_text);

        expressFeeContainer = rootView.findViewById(R.id.order_express_fee_text_container);
        expressFeeText = (TextView) rootView.findViewById(R.id.order_express_fee_text);
        expressFeeUnitView = rootView.findViewById(R.id.order_express_fee_unit);
        expressFreeImage = (ImageView) rootView.findViewById(R.id.order_express_fee_free_image);

        totalMoneyText = (TextView) rootView.findViewById(R.id.order_total_money_text);

        coverImage = (ImageView) rootView.findViewById(R.id.product_cover_imageview);
        expressContainer = rootView.findViewById(R.id.order_express_container);

        buyNumberContainer = rootView.findViewById(R.id.order_buy_number_container);
        adjustContainer = rootView.findViewById(R.id.order_buy_number_adjust_container);
        minusButton = (ImageView) rootView.findViewById(R.id.order_buy_number_adjust_minus);
        addButton = (ImageView) rootView.findViewById(R.id.order_buy_number_adjust_add);
        buyNumberText = (TextView) rootView.findViewById(R.id.order_buy_number_num_text);
        adjustNumText = (TextView) rootView.findViewById(R.id.order_buy_number_adjust_num_text);

        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);

        totalPriceText = (TextView) rootView.findViewById(R.id.tvProductTotlePrice);
        totalPriceContainer = (LinearLayout) rootView.findViewById(R.id.producttotleprice_container);

        ticketTitleText = (TextView) rootView.findViewById(R.id.tvTicketTitle);
        ticketDescText = (TextView) rootView.findViewById(R.id.tvTicketDesc);
        ticketContainer = (LinearLayout) rootView.findViewById(R.id.ticket_container);

        // Defaults: quantity 1 within the range 1 to 5, with the row hidden and not adjustable
        // until setData or the setters change them.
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
     * description:设置快递费用
     *
     * @param fee
     */
    public void setExpressFee(String fee) {
        // fee must parse as an int, or Integer.parseInt throws. For example "12" shows 12 with its
        // unit, and "0" shows the free label text without the unit.
        int feeValue = Integer.parseInt(fee);
        expressFeeContainer.setVisibility(View.VISIBLE);
        expressFreeImage.setVisibility(View.GONE);

        if (feeValue > 0) {
            expressFeeUnitView.setVisibility(View.VISIBLE);
            expressFeeText.setText(fee);
        } else {
            expressFeeUnitView.setVisibility(View.GONE);
            expressFeeText.setText("免费");
        }
    }

    /**
     * description:设置总价
     *
     * @param money
     */
    public void setTotalMoney(String money) {
        totalMoneyText.setText(money);
    }

    public void setProductTotlePrice(String productTotlePrice) {
        totalPriceText.setText(productTotlePrice);
    }

    public void setVoucherView(VoucherData voucherData){
        // voucherData must be non-null. After the texts change, the listener is called with the
        // unchanged quantity.
        ticketTitleText.setText(voucherData.voucher_title);
        ticketDescText.setText(voucherData.voucher_desc);
        if (buyNumberListener != null) {
            buyNumberListener.onBuyNumberChanged(buyNumber);
        }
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
        // Redraws the quantity row at once, but not the buttons' enabled states; those follow at
        // the next refreshView or tap.
        this.canAdjustNumber = canAdjust;
        updateBuyNumberVisibility();
    }

    /**
     * description:设置最大购买数量
     *
     * @param number
     */
    public void setMaxBuyNumber(int number) {
        // The new bound reaches the add button only at the next refresh or tap, and buyNumber is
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
     * description:默认值为1
     *
     * @param number
     */
    public void setBuyNumber(int number) {
        // Stored without checking the bounds. A later tap clamps it; for example 8 with max 5
        // becomes 5 after add.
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
     * @param isIncrease false：减；true ： 增
     */
    private void adjustBuyNumber(boolean isIncrease) {
        // Steps by one and clamps, so a tap at the bound leaves the value as it was; the listener
        // is still notified afterwards.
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
         * Receives the current quantity after taps, refreshes and voucher changes.
         */
        void onBuyNumberChanged(int number);
    }
}
