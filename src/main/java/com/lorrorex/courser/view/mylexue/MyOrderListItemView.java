/*
 * Shows one order as a row in an order list. initViews inflates the row and routes both the
 * comment button and the content area to onClick. setData stores the order and loads the first
 * product's cover, then refreshView fills the name, price, status label and comment button. The
 * first product supplies the name, cover and comment state, while the whole order supplies the
 * price and status. A tap opens either the product comment screen or the order detail screen
 * through CourseNavigator, and both paths read the stored order, so setData has to run before the
 * row is tapped.
 */
package com.lorrorex.courser.view.mylexue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.model.contact.MyOrder;
import com.lorrorex.courser.util.DateTimeUtils;
import com.lorrorex.courser.util.ImageRender;
import com.lorrorex.courser.view.CourseNavigator;

/**
 * Description:我的订单item
 */
public class MyOrderListItemView extends LinearLayout implements View.OnClickListener {

    private ImageView coverImage;

    private TextView productNameText;

    private TextView statusText;

    private TextView priceText;

    private View priceUnitView;

    private TextView expireText;

    private View shortDivider;

    private View longDivider;

    private View statusSeparator;

    private Button commentButton;

    private View contentContainer;

    /**
     * Null until setData receives a non-null order; refreshView leaves all order-based views
     * untouched while it is null.
     */
    private MyOrder order;

    /**
     * Values of order.order_status matched by refreshView's switch; any value outside 1 to 5 falls
     * through to the unknown label.
     */
    public static final int STATUS_UNKNOWN = 0;

    public static final int STATUS_UNPAID = 1;

    public static final int STATUS_PAID = 2;

    public static final int STATUS_SHIPPED = 3;

    public static final int STATUS_RECEIVED = 4;

    public static final int STATUS_EXPIRED = 5;

    public static final int STATUS_PAID_DEFAULT = 2;


    public MyOrderListItemView(Context context) {
        super(context);
        // Each constructor inflates the layout into this view, so the child views exist before any
        // setter or refresh runs.
        initViews();
    }

    public MyOrderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MyOrderListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML inflation, normally before setData, so refreshView finds no order and
        // changes nothing.
        refreshView();
    }

    public void setData(MyOrder order) {
        // A null order is ignored, leaving the previous order and its rendering in place.
        if (order == null) {
            return;
        }
        this.order = order;
        {
            // The cover comes from the first product's cover object. Otherwise the image view
            // is given no url, so it does not keep the cover of an earlier order.
            if (null != this.order.products && this.order.products.size() > 0
                    && this.order.products.get(0).product_cover != null) {
                String imageUrl = this.order.products.get(0).product_cover.url == null ? null
                        : this.order.products.get(0).product_cover.url;
                ImageRender.getInstance().setImage(coverImage, imageUrl, 0);
            } else {
                ImageRender.getInstance().setImage(coverImage, null, 0);
            }
        }
        refreshView();
    }

    private void refreshView() {
        if (null != order) {
            // With no products the name is not cleared, so a reused row keeps the previous order's
            // name.
            if (null != order.products && order.products.size() > 0) {
                productNameText.setText(order.products.get(0).product_name);
            }

            // 订单价格
            if (order.total_price <= 0) {
                // A total of zero or less shows the free label and hides the currency unit; for
                // example 0 shows the label, while 30 shows "30" with the unit.
                priceUnitView.setVisibility(View.GONE);
                priceText.setText("免费");
            } else {
                priceUnitView.setVisibility(View.VISIBLE);
                priceText.setText(order.total_price + "");
            }

            // Both texts and the separator are reset on every refresh, so a reused row does not
            // keep an earlier order's countdown.
            String statusTipText = "";
            String statusExpireText = "";
            statusSeparator.setVisibility(View.GONE);
            switch (order.order_status) {
                case STATUS_UNPAID: {
                    // An unpaid order with time left shows the pending label, the remaining time
                    // and the separator. Once time_left is 0 or below, it shows the same expired
                    // label as STATUS_EXPIRED and no time.
                    if (order.time_left > 0) {
                        statusTipText = "待付款";
                        statusExpireText = "剩余"
                                + DateTimeUtils.getHHMMSSTimeStr(order.time_left);
                        statusSeparator.setVisibility(View.VISIBLE);
                    } else {
                        statusTipText = "已过期";
                    }
                }
                break;
                case STATUS_PAID: {
                    statusTipText = "已付款";
                }
                break;

                case STATUS_SHIPPED: {
                    statusTipText = "已发货";
                }
                break;

                case STATUS_RECEIVED: {
                    statusTipText = "已收货";
                }
                break;

                case STATUS_EXPIRED: {
                    statusTipText = "已过期";
                }
                break;

                case STATUS_UNKNOWN:
                default: {
                    statusTipText = "未知";
                }
                break;
            }
            statusText.setText(statusTipText);
            expireText.setText(statusExpireText);
        }
        // The comment button is only updated when the first product has a cover object; otherwise
        // it keeps whatever state it had before.
        if (order != null && order.products != null && order.products.size() > 0
                && order.products.get(0).product_cover != null) {
            // 是否评论按钮状态
            setStartCommentView(order.products.get(0).commented);
        }
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the parent attaches the layout to this LinearLayout, so the lookups
        // below search the inflated children.
        View rootView = inflater.inflate(R.layout.view_myorder_list_itemview, this);
        coverImage = (ImageView) rootView.findViewById(R.id.product_cover_imageview);
        productNameText = (TextView) rootView.findViewById(R.id.product_description);
        statusText = (TextView) rootView.findViewById(R.id.product_status_tip_text);
        priceText = (TextView) rootView.findViewById(R.id.procuct_price_text);
        priceUnitView = rootView.findViewById(R.id.procuct_price_unit);
        expireText = (TextView) rootView.findViewById(R.id.product_expire_tip_text);
        shortDivider = rootView.findViewById(R.id.product_itemview_short_divider);
        longDivider = rootView.findViewById(R.id.product_itemview_long_divider);
        statusSeparator = rootView.findViewById(R.id.product_status_tip_seperator);
        commentButton = (Button) rootView.findViewById(R.id.order_comment_start_comment);
        // Both clickable areas share this view as listener, and onClick tells them apart by id.
        commentButton.setOnClickListener(this);
        contentContainer =  rootView.findViewById(R.id.product_content_container);
        contentContainer.setOnClickListener(this);
    }

    public void setDivider(boolean isLong) {
        // Exactly one divider is visible: true shows the long one, false the short one.
        shortDivider.setVisibility(isLong ? View.GONE : View.VISIBLE);
        longDivider.setVisibility(isLong ? View.VISIBLE : View.GONE);
    }

    /**
     * description:设置评论按钮的状态
     *
     * @param commentServerState 服务器返回的评论状态，0为隐藏，2为已评价
     */
    public void setStartCommentView(int commentServerState) {
        // State 0 hides the button. State 2 shows it disabled, with the already-evaluated text,
        // colour and disabled background. Any other value shows it enabled with the evaluate text;
        // for example 1 gives a visible, enabled evaluate button.
        if (commentServerState == 0) {
            commentButton.setVisibility(GONE);
        } else {
            commentButton.setVisibility(VISIBLE);
        }

        commentButton.setEnabled(commentServerState != 2);

        commentButton.setText(commentServerState == 2 ? "已评价" : "我要评价");
        commentButton.setTextColor(getResources().getColor(
                commentServerState == 2 ? R.color.goods_already_evaluated
                        : R.color.goods_not_evaluated));
        commentButton
                .setBackground(getResources().getDrawable(
                        commentServerState == 2 ? R.drawable.order_list_btn_disabled
                                : R.drawable.order_list_btn_normal));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_comment_start_comment: {
                // The analytics event is logged on every tap, even when the first product has no
                // cover and no screen opens.
                CourserApplication.getAnalytics().onEvent("CommodityEvaluate");
                if (order.products != null && order.products.size() > 0 && order.products.get(0).product_cover != null) {
                    // Opens the comment screen for the first product only, passing its id, name
                    // and cover url, the flag true, and the order's total price.
                    CourseNavigator.openProductComment(getContext(), order.products.get(0).product_id, order.products.get(0).product_name
                            , order.products.get(0).product_cover.url == null ? null : order.products.get(0).product_cover.url,
                            true, order.total_price);
                }
            }
            break;
            case R.id.product_content_container:{
                // The detail screen receives the whole stored order object.
                CourseNavigator.openOrderDetail(getContext(), order);
            }
            break;
            default:
                break;
        }
    }
}
