/*
 * Looks up every view field of LogisticsStateActivity by resource id and stores it on the
 * activity, and `unbind` sets the same fields back to null. ButterKnife builds this binding when
 * the activity calls `ButterKnife.bind`, so all ids must be present in whatever layout the
 * activity has set by then. The binding keeps the activity in `target` until `unbind` runs.
 * `unbind` can succeed only once per binding object.
 */
package com.lorrorex.courser.my.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public class LogisticsStateActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until the first `unbind`, and that null
     * is what makes a second `unbind` fail.
     */
    private LogisticsStateActivity target;

    /**
     * Searches from the window's decor view, so the activity must have called `setContentView`
     * before this runs, or the lookups find nothing.
     */
    @UiThread
    public LogisticsStateActivity_ViewBinding(LogisticsStateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each `findRequiredViewAsType` call finds the view under `source` by id and casts it to the
     * given class. It throws an exception naming the quoted field when the id is missing or the
     * type does not match, so a layout change surfaces here rather than as a later null. The
     * divider and state-line fields are looked up as `TextView`, so those layout elements must be
     * `TextView`s or subclasses of it. If one lookup throws, the fields after it stay unset.
     */
    @UiThread
    public LogisticsStateActivity_ViewBinding(LogisticsStateActivity target, View source) {
        this.target = target;

        // The quoted string is only used to build the error message, so it should keep matching
        // the field name when a field is renamed.
        target.titleLogisticsState = Utils.findRequiredViewAsType(source, R.id.title_logistics_state, "field 'titleLogisticsState'", CommonHeadBar.class);
        target.ivLogisticsIcon = Utils.findRequiredViewAsType(source, R.id.iv_logistics_icon, "field 'ivLogisticsIcon'", ImageView.class);
        target.tvLogisticsMsgState = Utils.findRequiredViewAsType(source, R.id.tv_logistics_msg_state, "field 'tvLogisticsMsgState'", TextView.class);
        target.tvLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.tv_logistics_msg, "field 'tvLogisticsMsg'", TextView.class);
        target.rlLogisticsMsgRoot = Utils.findRequiredViewAsType(source, R.id.rl_logistics_msg_root, "field 'rlLogisticsMsgRoot'",  RelativeLayout.class);
        target.ivLogisticsAddr = Utils.findRequiredViewAsType(source, R.id.iv_logistics_addr, "field 'ivLogisticsAddr'", ImageView.class);
        target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
        target.tvReceiverTel = Utils.findRequiredViewAsType(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'", TextView.class);
        target.tvReviseAddress = Utils.findRequiredViewAsType(source, R.id.tv_revise_address, "field 'tvReviseAddress'", TextView.class);
        target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
        target.lineDividerOne = Utils.findRequiredViewAsType(source, R.id.line_divider_one, "field 'lineDividerOne'", TextView.class);
        target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
        target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
        target.llGoodsMsg = Utils.findRequiredViewAsType(source, R.id.ll_goods_msg, "field 'llGoodsMsg'", LinearLayout.class);
        target.tvGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_total_price, "field 'tvGoodsTotalPrice'", TextView.class);
        target.lineDividerTwo = Utils.findRequiredViewAsType(source, R.id.line_divider_two, "field 'lineDividerTwo'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        target.tvOrderMsgText = Utils.findRequiredViewAsType(source, R.id.tv_order_msg_text, "field 'tvOrderMsgText'", TextView.class);
        target.lineDividerThree = Utils.findRequiredViewAsType(source, R.id.line_divider_three, "field 'lineDividerThree'", TextView.class);
        target.tvCopyOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_num, "field 'tvCopyOrderNum'", TextView.class);
        target.llOrderMsg = Utils.findRequiredViewAsType(source, R.id.ll_order_msg, "field 'llOrderMsg'", LinearLayout.class);
        target.tvCopyExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_copy_express_num, "field 'tvCopyExpressNum'", TextView.class);
        target.llExpressMsg = Utils.findRequiredViewAsType(source, R.id.ll_express_msg, "field 'llExpressMsg'", LinearLayout.class);
        target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
        target.llDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_delivery_time, "field 'llDeliveryTime'", LinearLayout.class);
        target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
        // Unlike the others, this id is camel-case (`emptyView`), so it must match the layout
        // exactly as written.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'",  RelativeLayout.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvExpressNum = Utils.findRequiredViewAsType(source, R.id.tv_express_num, "field 'tvExpressNum'", TextView.class);
        target.lineLogisticsState = Utils.findRequiredViewAsType(source, R.id.line_logistics_state, "field 'lineLogisticsState'", TextView.class);
        target.ivLogisticsArrow = Utils.findRequiredViewAsType(source, R.id.iv_logistics_arrow, "field 'ivLogisticsArrow'", ImageView.class);
        target.rlLogisticsAddAddr = Utils.findRequiredViewAsType(source, R.id.rl_logistics_add_addr, "field 'rlLogisticsAddAddr'", RelativeLayout.class);
        target.rlLogisticsAddr = Utils.findRequiredViewAsType(source, R.id.rl_logistics_addr, "field 'rlLogisticsAddr'", RelativeLayout.class);
        target.ivLogisticsAddAddr = Utils.findRequiredViewAsType(source, R.id.iv_logistics_add_addr, "field 'ivLogisticsAddAddr'", ImageView.class);
    }

    /**
     * Subclasses that override this must call it. It reads `target` into a local and clears the
     * field before touching any view. That ordering means a repeated call hits the null check and
     * throws instead of nulling fields a second time.
     */
    @Override
    @CallSuper
    public void unbind() {
        LogisticsStateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each view reference lets the views be collected with the window even while the
        // activity object is still reachable. Any field added to the constructor needs a matching
        // line here.
        target.titleLogisticsState = null;
        target.ivLogisticsIcon = null;
        target.tvLogisticsMsgState = null;
        target.tvLogisticsMsg = null;
        target.rlLogisticsMsgRoot = null;
        target.ivLogisticsAddr = null;
        target.tvReceiverName = null;
        target.tvReceiverTel = null;
        target.tvReviseAddress = null;
        target.tvCourseName = null;
        target.lineDividerOne = null;
        target.ivCoursePic = null;
        target.tvClassName = null;
        target.tvGoodsNum = null;
        target.llGoodsMsg = null;
        target.tvGoodsTotalPrice = null;
        target.lineDividerTwo = null;
        target.tvActualPrice = null;
        target.tvOrderMsgText = null;
        target.lineDividerThree = null;
        target.tvCopyOrderNum = null;
        target.llOrderMsg = null;
        target.tvCopyExpressNum = null;
        target.llExpressMsg = null;
        target.tvDeliveryTime = null;
        target.llDeliveryTime = null;
        target.tvReceiverAddress = null;
        target.emptyView = null;
        target.tvOrderNum = null;
        target.tvExpressNum = null;
        target.lineLogisticsState = null;
        target.ivLogisticsArrow = null;
        target.rlLogisticsAddAddr = null;
        target.rlLogisticsAddr = null;
        target.ivLogisticsAddAddr = null;
    }
}
