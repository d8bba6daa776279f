/*
 * Wraps the inflated logistics state layout, holding the layout's root plus a typed reference to
 * each of its thirty-five identified child views. inflate inflates the layout and hands the result
 * to bind; bind can also be called on a tree built elsewhere. bind checks every required ID in
 * sequence and throws an exception naming the first ID it cannot find, so a binding is returned
 * only when all thirty-five views were found. To add a view, four things must change together: a
 * field, a constructor parameter and its assignment, a lookup in bind, and the matching argument
 * in the final constructor call.
 */
package com.lorrorex.courser.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;

public final class LogisticsStateBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot; it holds the exact view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields are final and assigned only from checked lookups in bind, so none is ever
   * null on a returned binding.
   */
  @NonNull
  public final RelativeLayout emptyView;

  /**
   * Typed as the image-loading library's SimpleDraweeView rather than ImageView, so if the layout
   * declares a plain ImageView under this ID, the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCoursePic;

  @NonNull
  public final ImageView ivLogisticsAddAddr;

  @NonNull
  public final ImageView ivLogisticsAddr;

  @NonNull
  public final ImageView ivLogisticsArrow;

  @NonNull
  public final ImageView ivLogisticsIcon;

  /**
   * The three divider fields and lineLogisticsState are typed TextView, so the views under those
   * IDs must be TextViews or subclasses for bind to succeed.
   */
  @NonNull
  public final TextView lineDividerOne;

  @NonNull
  public final TextView lineDividerThree;

  @NonNull
  public final TextView lineDividerTwo;

  @NonNull
  public final TextView lineLogisticsState;

  @NonNull
  public final LinearLayout llDeliveryTime;

  @NonNull
  public final LinearLayout llExpressMsg;

  @NonNull
  public final LinearLayout llGoodsMsg;

  @NonNull
  public final LinearLayout llOrderMsg;

  @NonNull
  public final RelativeLayout rlLogisticsAddAddr;

  @NonNull
  public final RelativeLayout rlLogisticsAddr;

  @NonNull
  public final RelativeLayout rlLogisticsMsgRoot;

  /**
   * Typed as the app's CommonHeadBar, so the view under this ID must be that class or a subclass
   * for the lookup to assign.
   */
  @NonNull
  public final CommonHeadBar titleLogisticsState;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvCopyExpressNum;

  @NonNull
  public final TextView tvCopyOrderNum;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvGoodsNum;

  @NonNull
  public final TextView tvGoodsTotalPrice;

  @NonNull
  public final TextView tvLogisticsMsg;

  @NonNull
  public final TextView tvLogisticsMsgState;

  @NonNull
  public final TextView tvOrderMsgText;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvReceiverTel;

  @NonNull
  public final TextView tvReviseAddress;

  /**
   * Private, so only bind creates instances; it copies its thirty-six references without checks,
   * relying on bind having rejected any missing view first.
   */
  private LogisticsStateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout emptyView, @NonNull SimpleDraweeView ivCoursePic,
      @NonNull ImageView ivLogisticsAddAddr, @NonNull ImageView ivLogisticsAddr,
      @NonNull ImageView ivLogisticsArrow, @NonNull ImageView ivLogisticsIcon,
      @NonNull TextView lineDividerOne, @NonNull TextView lineDividerThree,
      @NonNull TextView lineDividerTwo, @NonNull TextView lineLogisticsState,
      @NonNull LinearLayout llDeliveryTime, @NonNull LinearLayout llExpressMsg,
      @NonNull LinearLayout llGoodsMsg, @NonNull LinearLayout llOrderMsg,
      @NonNull RelativeLayout rlLogisticsAddAddr, @NonNull RelativeLayout rlLogisticsAddr,
      @NonNull RelativeLayout rlLogisticsMsgRoot, @NonNull CommonHeadBar titleLogisticsState,
      @NonNull TextView tvActualPrice, @NonNull TextView tvClassName,
      @NonNull TextView tvCopyExpressNum, @NonNull TextView tvCopyOrderNum,
      @NonNull TextView tvCourseName, @NonNull TextView tvDeliveryTime,
      @NonNull TextView tvExpressNum, @NonNull TextView tvGoodsNum,
      @NonNull TextView tvGoodsTotalPrice, @NonNull TextView tvLogisticsMsg,
      @NonNull TextView tvLogisticsMsgState, @NonNull TextView tvOrderMsgText,
      @NonNull TextView tvOrderNum, @NonNull TextView tvReceiverAddress,
      @NonNull TextView tvReceiverName, @NonNull TextView tvReceiverTel,
      @NonNull TextView tvReviseAddress) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.ivCoursePic = ivCoursePic;
    this.ivLogisticsAddAddr = ivLogisticsAddAddr;
    this.ivLogisticsAddr = ivLogisticsAddr;
    this.ivLogisticsArrow = ivLogisticsArrow;
    this.ivLogisticsIcon = ivLogisticsIcon;
    this.lineDividerOne = lineDividerOne;
    this.lineDividerThree = lineDividerThree;
    this.lineDividerTwo = lineDividerTwo;
    this.lineLogisticsState = lineLogisticsState;
    this.llDeliveryTime = llDeliveryTime;
    this.llExpressMsg = llExpressMsg;
    this.llGoodsMsg = llGoodsMsg;
    this.llOrderMsg = llOrderMsg;
    this.rlLogisticsAddAddr = rlLogisticsAddAddr;
    this.rlLogisticsAddr = rlLogisticsAddr;
    this.rlLogisticsMsgRoot = rlLogisticsMsgRoot;
    this.titleLogisticsState = titleLogisticsState;
    this.tvActualPrice = tvActualPrice;
    this.tvClassName = tvClassName;
    this.tvCopyExpressNum = tvCopyExpressNum;
    this.tvCopyOrderNum = tvCopyOrderNum;
    this.tvCourseName = tvCourseName;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvExpressNum = tvExpressNum;
    this.tvGoodsNum = tvGoodsNum;
    this.tvGoodsTotalPrice = tvGoodsTotalPrice;
    this.tvLogisticsMsg = tvLogisticsMsg;
    this.tvLogisticsMsgState = tvLogisticsMsgState;
    this.tvOrderMsgText = tvOrderMsgText;
    this.tvOrderNum = tvOrderNum;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverTel = tvReceiverTel;
    this.tvReviseAddress = tvReviseAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogisticsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogisticsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that root is the layout's own top view; with true the inflater
    // would return the parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_logistics_state, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so a missing view throws after the layout has already been
      // placed in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogisticsStateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks to the code after this block with id still set to the missing ID;
    // the block otherwise always ends in a return.
    missingId: {
      // Lookups follow the sorted order of the ID names. For example, if tv_receiver_tel is
      // absent, the thirty-three lookups before it succeed, tv_revise_address is never checked,
      // and the exception names tv_receiver_tel.
      id = R.id.emptyView;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_course_pic;
      SimpleDraweeView ivCoursePic = rootView.findViewById(id);
      if (ivCoursePic == null) {
        break missingId;
      }

      id = R.id.iv_logistics_add_addr;
      ImageView ivLogisticsAddAddr = rootView.findViewById(id);
      if (ivLogisticsAddAddr == null) {
        break missingId;
      }

      id = R.id.iv_logistics_addr;
      ImageView ivLogisticsAddr = rootView.findViewById(id);
      if (ivLogisticsAddr == null) {
        break missingId;
      }

      id = R.id.iv_logistics_arrow;
      ImageView ivLogisticsArrow = rootView.findViewById(id);
      if (ivLogisticsArrow == null) {
        break missingId;
      }

      id = R.id.iv_logistics_icon;
      ImageView ivLogisticsIcon = rootView.findViewById(id);
      if (ivLogisticsIcon == null) {
        break missingId;
      }

      id = R.id.line_divider_one;
      TextView lineDividerOne = rootView.findViewById(id);
      if (lineDividerOne == null) {
        break missingId;
      }

      id = R.id.line_divider_three;
      TextView lineDividerThree = rootView.findViewById(id);
      if (lineDividerThree == null) {
        break missingId;
      }

      id = R.id.line_divider_two;
      TextView lineDividerTwo = rootView.findViewById(id);
      if (lineDividerTwo == null) {
        break missingId;
      }

      id = R.id.line_logistics_state;
      TextView lineLogisticsState = rootView.findViewById(id);
      if (lineLogisticsState == null) {
        break missingId;
      }

      id = R.id.ll_delivery_time;
      LinearLayout llDeliveryTime = rootView.findViewById(id);
      if (llDeliveryTime == null) {
        break missingId;
      }

      id = R.id.ll_express_msg;
      LinearLayout llExpressMsg = rootView.findViewById(id);
      if (llExpressMsg == null) {
        break missingId;
      }

      id = R.id.ll_goods_msg;
      LinearLayout llGoodsMsg = rootView.findViewById(id);
      if (llGoodsMsg == null) {
        break missingId;
      }

      id = R.id.ll_order_msg;
      LinearLayout llOrderMsg = rootView.findViewById(id);
      if (llOrderMsg == null) {
        break missingId;
      }

      id = R.id.rl_logistics_add_addr;
      RelativeLayout rlLogisticsAddAddr = rootView.findViewById(id);
      if (rlLogisticsAddAddr == null) {
        break missingId;
      }

      id = R.id.rl_logistics_addr;
      RelativeLayout rlLogisticsAddr = rootView.findViewById(id);
      if (rlLogisticsAddr == null) {
        break missingId;
      }

      id = R.id.rl_logistics_msg_root;
      RelativeLayout rlLogisticsMsgRoot = rootView.findViewById(id);
      if (rlLogisticsMsgRoot == null) {
        break missingId;
      }

      // The lookup is generic, so a view found under this ID that is not a CommonHeadBar fails at
      // the assignment rather than at the null check.
      id = R.id.title_logistics_state;
      CommonHeadBar titleLogisticsState = rootView.findViewById(id);
      if (titleLogisticsState == null) {
        break missingId;
      }

      id = R.id.tv_actual_price;
      TextView tvActualPrice = rootView.findViewById(id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_copy_express_num;
      TextView tvCopyExpressNum = rootView.findViewById(id);
      if (tvCopyExpressNum == null) {
        break missingId;
      }

      id = R.id.tv_copy_order_num;
      TextView tvCopyOrderNum = rootView.findViewById(id);
      if (tvCopyOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = rootView.findViewById(id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_express_num;
      TextView tvExpressNum = rootView.findViewById(id);
      if (tvExpressNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_num;
      TextView tvGoodsNum = rootView.findViewById(id);
      if (tvGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_total_price;
      TextView tvGoodsTotalPrice = rootView.findViewById(id);
      if (tvGoodsTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_logistics_msg;
      TextView tvLogisticsMsg = rootView.findViewById(id);
      if (tvLogisticsMsg == null) {
        break missingId;
      }

      id = R.id.tv_logistics_msg_state;
      TextView tvLogisticsMsgState = rootView.findViewById(id);
      if (tvLogisticsMsgState == null) {
        break missingId;
      }

      id = R.id.tv_order_msg_text;
      TextView tvOrderMsgText = rootView.findViewById(id);
      if (tvOrderMsgText == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = rootView.findViewById(id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = rootView.findViewById(id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_receiver_tel;
      TextView tvReceiverTel = rootView.findViewById(id);
      if (tvReceiverTel == null) {
        break missingId;
      }

      id = R.id.tv_revise_address;
      TextView tvReviseAddress = rootView.findViewById(id);
      if (tvReviseAddress == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Most arguments
      // are TextViews, so a swap compiles silently but wires a field to the wrong view.
      return new LogisticsStateBinding((RelativeLayout) rootView, emptyView, ivCoursePic,
          ivLogisticsAddAddr, ivLogisticsAddr, ivLogisticsArrow, ivLogisticsIcon, lineDividerOne,
          lineDividerThree, lineDividerTwo, lineLogisticsState, llDeliveryTime, llExpressMsg,
          llGoodsMsg, llOrderMsg, rlLogisticsAddAddr, rlLogisticsAddr, rlLogisticsMsgRoot,
          titleLogisticsState, tvActualPrice, tvClassName, tvCopyExpressNum, tvCopyOrderNum,
          tvCourseName, tvDeliveryTime, tvExpressNum, tvGoodsNum, tvGoodsTotalPrice, tvLogisticsMsg,
          tvLogisticsMsgState, tvOrderMsgText, tvOrderNum, tvReceiverAddress, tvReceiverName,
          tvReceiverTel, tvReviseAddress);
    }
    // Resolves the failing integer ID to its package:type/entry resource name, so the message
    // names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
