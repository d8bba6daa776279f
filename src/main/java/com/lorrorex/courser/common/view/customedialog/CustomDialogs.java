/*
 * Builds the app's dialogs through static factory methods. Most of them inflate or create a
 * content view, pick a Dialog subclass and style, set the window's gravity and size, and wire the
 * view's clicks to the caller's listener and to dismiss(). The CustomDialog builders and newDialog
 * return null instead of a dialog when the context is a finishing Activity, so callers must
 * null-check their results. Several sheets are returned without being shown, such as the share,
 * login, eye care, SD card and send-to-third ones, and the caller must call show() on them; the
 * others show themselves before returning. The later overloads go through build and wrap, and the
 * list dialogs turn a tapped label into a FeedbackItem or ConsultItem by its index in the label
 * list. The class has no fields, so nothing is kept between calls; the notice dialog only reads
 * values from SessionState.
 */
package com.lorrorex.courser.common.view.customedialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.adapter.pager.HeaderFooterAdapter;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.dialog.CustomDialog.CustomDialogClickListener;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeMapData;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeLearnInfo;
import com.lorrorex.courser.bean.main.GradeSelectInfo;
import com.lorrorex.courser.bean.my.CourseContinueOrderBean;
import com.lorrorex.courser.bean.product.ActivityServiceInfo;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.product.ProductCouponData;
import com.lorrorex.courser.bean.rtm.RtmDialogType;
import com.lorrorex.courser.bottle.Bottle;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SdCardChooseListener;
import com.lorrorex.courser.common.view.share.CopyPasswordView;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.drainageredpacket.RedPacketDialog;
import com.lorrorex.courser.drainageredpacket.RedPacketViewController;
import com.lorrorex.courser.errorbook.view.DialogSignView;
import com.lorrorex.courser.goldenbean.view.widget.GoldenBeanDialog;
import com.lorrorex.courser.knowledge.adapter.ClassInfosDialogAdapter;
import com.lorrorex.courser.knowledge.widget.KnowledgeGraspLevelView;
import com.lorrorex.courser.live.widget.EyeCareNoteView;
import com.lorrorex.courser.live.widget.EyeCareView;
import com.lorrorex.courser.live.widget.LoadingDialog;
import com.lorrorex.courser.main.adapter.FeedbackMsgAdapter;
import com.lorrorex.courser.main.view.AdDialog;
import com.lorrorex.courser.main.widget.GradeSelectView;
import com.lorrorex.courser.main.widget.LoginDialogView;
import com.lorrorex.courser.main.widget.UpdateGradePromoteView;
import com.lorrorex.courser.main.widget.VersionUpgradeView;
import com.lorrorex.courser.mvp.impl.CouponModel;
import com.lorrorex.courser.my.adapter.ChooseCouponAdapter;
import com.lorrorex.courser.my.view.feedback.CustomNewDateTimeWheelView;
import com.lorrorex.courser.my.view.userinfo.CustomDataTimerWheelView;
import com.lorrorex.courser.my.view.userinfo.CustomeWheelView;
import com.lorrorex.courser.product.adapter.RvCouponAdapter;
import com.lorrorex.courser.product.adapter.promotion.ProductServiceDialogAdapter;
import com.lorrorex.courser.product.widget.CouponItemDecoration;
import com.lorrorex.courser.product.widget.headerview.DynamicHeightDraweeView;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.studycenter.activity.CourseDetailActivity;
import com.lorrorex.courser.studycenter.view.SendToThirdView;
import com.lorrorex.courser.ui.dialog.BottomDialog;
import com.lorrorex.courser.ui.dialog.CenterDialog;
import com.lorrorex.courser.ui.dialog.NoticeDialog;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import image.loader.core.ImageLoader;

/**
 * 自定义弹出框
 */
public class CustomDialogs {

    /**
     * Builds a CustomDialog with a title, a message and two labelled buttons, shows it and returns
     * it, and each button press goes to listener. The left and right labels go to the left and
     * right buttons in parameter order.
     */
    public static CustomDialog showTitleDialog(Context context, String title, String message, String leftButtonStr,
                                               String rigthButtonStr,
                                               CustomDialogClickListener listener) {

        // The same guard opens each CustomDialog builder in this class. A context that is not an
        // Activity, such as an application context, passes through. A finishing Activity gets null
        // back and no window is created, so callers must handle a null result.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setLeftText(leftButtonStr);
        dialog.setRightText(rigthButtonStr);
        dialog.setListener(listener);
        dialog.show();

        return dialog;
    }

    /**
     * Same as showTitleDialog but with no title set, so only the message and the two buttons carry
     * text.
     */
    public static CustomDialog showSimpleDialog(Context context, String message, String leftButtonStr, String rigthButtonStr,
                                                CustomDialogClickListener listener) {

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setMessage(message);
        dialog.setLeftText(leftButtonStr);
        dialog.setRightText(rigthButtonStr);
        dialog.setListener(listener);

        dialog.show();
        return dialog;
    }

    /**
     * One-button variant: only the left button gets a label, and setHideRightButton(true) removes
     * the right one. The left button is then the only button the user can press.
     */
    public static CustomDialog showSingleButtonDialog(Context context, String message, String leftButtonStr,
                                                      CustomDialogClickListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setMessage(message);
        dialog.setLeftText(leftButtonStr);
        dialog.setHideRightButton(true);
        dialog.setListener(listener);
        dialog.show();

        return dialog;
    }

    /**
     * Untitled two-button dialog that leaves the screen behind it undimmed.
     */
    public static CustomDialog showCustomDialog(Context context, String message, String leftButtonStr, String rigthButtonStr,
                                                CustomDialogClickListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setMessage(message);
        dialog.setLeftText(leftButtonStr);
        dialog.setRightText(rigthButtonStr);
        dialog.setListener(listener);
        // FLAG_DIM_BEHIND is cleared on the window before show(), so the dialog appears without
        // the dark shade that the style would otherwise draw over the screen behind it.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();

        return dialog;
    }

    /**
     * 创建加载对话框
     */
    public static Dialog showLoadingDialog(Context ctx, String msg, boolean cancelable, boolean show) {
        // Inflates dialog_progress_view and wraps it in a LoadingDialog. msg replaces the layout's
        // text only when it is non-empty; null or "" keeps whatever text the layout defines. With
        // show false the dialog is returned hidden and the caller decides when to show it.
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return null;
        }

        LinearLayout layout = (LinearLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_progress_view, null);
        TextView view = (TextView) layout.findViewById(R.id.dialog_progress_textview);
        if (!TextUtils.isEmpty(msg)) {
            view.setText(msg);
        }

        // cancelable drives both the back-key cancel and the outside-tap cancel, so callers cannot
        // allow one without the other through this method.
        LoadingDialog dialog = new LoadingDialog(ctx, R.style.Dialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        // The content is laid out MATCH_PARENT in both directions inside the dialog window, so its
        // size depends on the window the Dialog style gives it.
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        if (show) {
            dialog.show();
        }

        return dialog;
    }

    /**
     * 创建进度对话框
     */
    public static Dialog showProgressDialog(Context ctx, String msg, boolean cancelable, boolean show) {
        // Identical to showLoadingDialog except that the content sits in a plain Dialog rather
        // than a LoadingDialog. Keep the two in step when the layout, the style or the cancel
        // rules change.
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return null;
        }

        LinearLayout layout = (LinearLayout) ((LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_progress_view, null);
        TextView view = (TextView) layout.findViewById(R.id.dialog_progress_textview);
        if (!TextUtils.isEmpty(msg)) {
            view.setText(msg);
        }

        Dialog dialog = new Dialog(ctx, R.style.Dialog);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        if (show) {
            dialog.show();
        }

        return dialog;
    }


    public static ProgressDialog showSystemProgressDialog(Context ctx, String title, String msg, boolean cancelable,
                                                          boolean show) {
        // Uses the platform ProgressDialog with a spinner, title and msg. It returns null for a
        // finishing Activity and returns the dialog unshown when show is false.
        if (ctx instanceof Activity && ((Activity) ctx).isFinishing()) {
            return null;
        }

        ProgressDialog progressDialog = new ProgressDialog(ctx);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(cancelable);
        if (show)
            progressDialog.show();
        return progressDialog;
    }

    /**
     * 服务包对话框
     */
    public static void showServiceDialog(Context context, List<ActivityServiceInfo.AddService> addServices) {


        // Bottom sheet listing addServices in a RecyclerView through ProductServiceDialogAdapter.
        // The close icon dismisses it and an outside tap cancels it. The method returns nothing,
        // so callers keep no handle to close the sheet from code.
        RelativeLayout inflate = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_productdetail_service, null);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        // params is the window's own attribute object. The gravity, width and height written into
        // it are pushed to the window by window.setAttributes further down, after the list has
        // been filled.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height comes from a fixed dimension resource, not from the content, so the sheet
        // height does not follow the number of services.
        params.height = (int) AppRes.getDimension(R.dimen.y750);

        RecyclerView rv_service = (RecyclerView) inflate.findViewById(R.id.rv_service);
        ImageView iv_productDetail_service_close = (ImageView) inflate.findViewById(R.id.iv_productDetail_service_close);
        iv_productDetail_service_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        rv_service.setLayoutManager(new LinearLayoutManager(context));
        HeaderFooterAdapter<ActivityServiceInfo.AddService> adapter = new ProductServiceDialogAdapter();
        rv_service.setAdapter(adapter);
        // setItems runs after setAdapter, so the adapter is already attached to rv_service when it
        // receives the list.
        adapter.setItems(addServices);

        window.setAttributes(params);

        // The DataSheetAnimation window animation is set before show(), so it already applies when
        // the sheet first appears.
        dialog.getWindow().setWindowAnimations(R.style.DataSheetAnimation);
        dialog.show();
        // Outside-tap cancel is turned on after show(), and it applies to any tap made after that
        // point.
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Bottom sheet describing a gift: giftName as the title, giftContent when present, and
     * giftPicture when its data are complete. goodsGiftBean must be non-null because its fields
     * are read directly. The close icon dismisses the sheet.
     */
    public static void showContributeDialog(Context context, ActivityServiceInfo.GoodsGiftBean goodsGiftBean) {
        RelativeLayout inflate = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_productdetail_contribute, null);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        dialog.setContentView(inflate);
        TextView tv_contribute_title = (TextView) inflate.findViewById(R.id.tv_contribute_title);
        TextView tv_contribute_content = (TextView) inflate.findViewById(R.id.tv_contribute_content);
        DynamicHeightDraweeView iv_contribute_img = (DynamicHeightDraweeView) inflate.findViewById(R.id.iv_contribute_img);
        ImageView iv_productDetail_contribute_close = (ImageView) inflate.findViewById(R.id.iv_productDetail_contribute_close);

        tv_contribute_title.setText(goodsGiftBean.giftName);
        //活动内容
        String content = goodsGiftBean.giftContent;
        // Null or empty giftContent sets the content line to GONE, so it leaves no blank gap above
        // the picture.
        if (!TextUtils.isEmpty(content)) {
            tv_contribute_content.setText(content);
            tv_contribute_content.setVisibility(View.VISIBLE);
        } else {
            tv_contribute_content.setVisibility(View.GONE);
        }

        //活动图片
        ActivityServiceInfo.GiftPictureBean giftPicture = goodsGiftBean.giftPicture;
        // The picture is shown only when giftPicture exists, has a url, and has positive weight
        // and height. The positive check also keeps the ratio below finite and greater than zero.
        if (giftPicture!=null&&giftPicture.url!=null
                && giftPicture.weight > 0 && giftPicture.height > 0) {
            iv_contribute_img.setVisibility(View.VISIBLE);
            // The float cast comes before the division. For example, height 300 and weight 600
            // give 0.5, while integer division would give 0. That ratio is then handed to the
            // DynamicHeightDraweeView.
            float heightRatio = (float) giftPicture.height / goodsGiftBean.giftPicture.weight;
            iv_contribute_img.setHeightRatio(heightRatio);

            // The same bg_post_image drawable serves as placeholder, error and fallback image, so
            // a slow, failed or missing load all look alike. A white border is drawn around the
            // picture.
            ImageLoader.with(context)
                    .placeholder(R.drawable.bg_post_image, false)
                    .error(R.drawable.bg_post_image)
                    .fallback(R.drawable.bg_post_image)
                    .border(3, AppRes.getColor(R.color.white))
                    .load(goodsGiftBean.giftPicture.url)
                    .into(iv_contribute_img);

        }else{
            // Without complete picture data the image view is GONE, so only the title and content
            // remain in the sheet.
            iv_contribute_img.setVisibility(View.GONE);
        }


        iv_productDetail_contribute_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        AppRes.getDimension(R.dimen.y920);
        // Same bottom gravity, full width and y750 height as the service sheet. Both sheets share
        // the DataSheet style and animation.
        params.height = (int) AppRes.getDimension(R.dimen.y750);


        window.setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.DataSheetAnimation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 优惠券对话框
     */
    public static Dialog showCouponDialog(Context context, List<ProductCouponData.DataBean> data, int position, List<Integer> listId, String source) {


        // Bottom sheet listing coupons with RvCouponAdapter; it is shown and returned. Coupon
        // clicks go to a CouponClickEvent built from position, listId, source, data and the
        // adapter.
        LinearLayout inflate = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.dialog_coupon_layout, null);

        Dialog dialog = new Dialog(context, R.style.DataSheet);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) AppRes.getDimension(R.dimen.y750);

        RecyclerView rv_coupon = (RecyclerView) inflate.findViewById(R.id.rv_coupon);
        ImageView iv_coupon_close = (ImageView) inflate.findViewById(R.id.iv_coupon_close);

        // Nested scrolling is disabled, so rv_coupon scrolls on its own inside the fixed-height
        // sheet. setHasFixedSize(true) means the list's size does not change when its adapter
        // contents change.
        rv_coupon.setNestedScrollingEnabled(false);
        rv_coupon.setHasFixedSize(true);
        rv_coupon.setLayoutManager(new LinearLayoutManager(context));

        RvCouponAdapter adapter = new RvCouponAdapter(context);
        rv_coupon.setAdapter(adapter);
        adapter.setItems(data);

        rv_coupon.addItemDecoration(new CouponItemDecoration(rv_coupon.getContext(), 1, 0, 1)
                .setDividerStyle(R.color.default_background_color, 26, 12, 12));

        // A new CouponModel is created for each dialog, so no model instance is shared between two
        // coupon sheets.
        CouponModel couponModel = new CouponModel();

        // CouponClickEvent receives the same data list and adapter instance that the sheet
        // displays, plus the caller's position, listId and source.
        adapter.setClickListener(new CouponClickEvent(context, position, listId, couponModel, source, data, adapter));

        iv_coupon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        window.setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.DataSheetAnimation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    /**
     * 续费成功
     */
    public static void showContinueOrderSuccessDialog(Context context, CourseContinueOrderBean.DataBean dataBean, Boolean isOpenCourse) {
        // Bottom sheet confirming a renewal, with a start-date tip and the renewal coupons; the
        // tv_order_succ_ikonw text dismisses it. When isOpenCourse is true it uses the smaller
        // sheet and list heights (y775 and y315), otherwise the larger ones (y1000 and y540).
        // isOpenCourse is a Boolean that the if unboxes, so it must not be null.
        ConstraintLayout inflate = (ConstraintLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_course_continue_order_succ_layout, null);

        Dialog dialog = new Dialog(context, R.style.DataSheet);
        dialog.setContentView(inflate);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (isOpenCourse) {
            params.height = (int) AppRes.getDimension(R.dimen.y775);
        } else {
            params.height = (int) AppRes.getDimension(R.dimen.y1000);
        }

        RecyclerView rv_coupon = inflate.findViewById(R.id.rv_order_succ_coupon);

        TextView order_succ_ikonw = inflate.findViewById(R.id.tv_order_succ_ikonw);
        order_succ_ikonw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView order_succ_time_tip = inflate.findViewById(R.id.tv_order_succ_time_tip);
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        // getTimeStrMD formats the renewal start time. That text is appended first, and its length
        // marks where the coloured part ends.
        String timeStr = DateTimeUtils.getTimeStrMD(dataBean.getRenewalStartTime());
        spanStr.append(timeStr);
        // length is read before the sign-up sentence is appended, so the cl_32BE64 span covers
        // only the date. For example, a five-character date gives a span from index 0 to 5, and
        // the goods name and the rest of the sentence keep the default colour.
        int length = spanStr.length();
        spanStr.append("报名" + dataBean.getGoodsName() + "课程可使用");
        spanStr.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_32BE64)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        order_succ_time_tip.setText(spanStr);

        // The list's own layout params object is changed in place and no setLayoutParams call
        // follows. The view has not been laid out yet, so its first layout picks up the new width
        // and height.
        ViewGroup.LayoutParams layoutParams = rv_coupon.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        if (isOpenCourse) {
            layoutParams.height = (int) AppRes.getDimension(R.dimen.y315);
        } else {
            layoutParams.height = (int) AppRes.getDimension(R.dimen.y540);
        }

        rv_coupon.setLayoutManager(new LinearLayoutManager(context));
        ChooseCouponAdapter adapter = new ChooseCouponAdapter(context);
        rv_coupon.setAdapter(adapter);

        // The coupons come straight from dataBean.getRenewalCoupons(); the adapter is attached
        // before it receives them.
        adapter.setCoupons(dataBean.getRenewalCoupons());

        window.setAttributes(params);

        dialog.getWindow().setWindowAnimations(R.style.DataSheetAnimation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Share sheet with hidePlatform false. The dialog is returned unshown; createShareDialog is
     * the variant that also shows it.
     */
    public static Dialog showShareDialog(Context context, String title, String desc, String url,
                                         UMImage image, int goodsId, String shareSource, CustomSharedView.ShareType type) {
        return showShareDialogCore(context, title, desc, url, image, goodsId, shareSource, type, false);
    }

    /**
     * Same share sheet with hidePlatform true, which is passed to setCustomPlatforms.
     * CustomSharedView decides what that flag changes.
     */
    public static Dialog showShareDialogForced(Context context, String title, String desc, String url,
                                               UMImage image, int goodsId, String shareSource, CustomSharedView.ShareType type) {
        return showShareDialogCore(context, title, desc, url, image, goodsId, shareSource, type, true);
    }

    /**
     * 商品分享弹出框
     */
    public static Dialog showSharedGoodsDialog(Context context, String title, String desc,
                                               UMImage image, int goodsId, GoodsInfo goodsInfo,
                                               PasswordData pwdData, CustomSharedView.ShareType type, boolean hidePlatform) {
        // Goods share sheet: setProductShare gives CustomSharedView the goods id, goodsInfo,
        // pwdData, texts, image and type, instead of a page url. The dialog is returned unshown,
        // and setParentDialog hands the view the dialog that holds it.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_shared_view, null);
        CustomSharedView sharedView = (CustomSharedView) layout.findViewById(R.id.dialog_custom_shared_view);
        sharedView.setCustomPlatforms(hidePlatform);
        sharedView.setProductShare(goodsId, goodsInfo, pwdData, title, desc, image, type);
        // A minimum width of 10000 pixels stretches the content to the full width the window
        // allows.
        layout.setMinimumWidth(10000);
        Dialog dialog;
        // Orientation is read from the app configuration once, when the dialog is built: landscape
        // picks the DataSheetLand style and any other orientation picks DataSheet. A rotation
        // later on does not change the style already chosen.
        boolean isLandscape = AppRes.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            dialog = new Dialog(context, R.style.DataSheetLand);
        } else {
            dialog = new Dialog(context, R.style.DataSheet);
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        // The edited attributes go to the dialog through onWindowAttributesChanged, and the
        // content is set after that.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        sharedView.setParentDialog(dialog);
        return dialog;
    }

    /**
     * Common body of showShareDialog and showShareDialogForced. setShareContent gets goodsId,
     * shareSource, title, desc, url, image and type, and the window setup matches
     * showSharedGoodsDialog, including the orientation-based style. The dialog is returned
     * unshown.
     */
    public static Dialog showShareDialogCore(Context context, String title, String desc,
                                             String url, UMImage image, int goodsId, String shareSource,
                                             CustomSharedView.ShareType type, boolean hidePlatform) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_shared_view, null);
        CustomSharedView sharedView = (CustomSharedView) layout.findViewById(R.id.dialog_custom_shared_view);
        sharedView.setCustomPlatforms(hidePlatform);
        sharedView.setShareContent(goodsId, shareSource, title, desc, url, image, type);
        layout.setMinimumWidth(10000);
        Dialog dialog;
        boolean isLandscape = AppRes.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (isLandscape) {
            dialog = new Dialog(context, R.style.DataSheetLand);
        } else {
            dialog = new Dialog(context, R.style.DataSheet);
        }
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        sharedView.setParentDialog(dialog);
        return dialog;
    }

    /**
     * Bottom wheel picker over dataRage, starting at initPosition, with wheelListener receiving
     * the wheel's events. Unlike most view-based sheets here it is shown before it returns, and
     * setParentDialog is called only after show().
     */
    public static Dialog showWheelDialog(Context context,
                                         List<String> dataRage, int initPosition,
                                         CustomeWheelView.WheelListener wheelListener) {
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_wheel_view, null);
        CustomeWheelView wheelView = (CustomeWheelView) layout.findViewById(R.id.dialog_costomer_wheel_view);
        wheelView.setWheelListener(wheelListener);
        wheelView.setStringListAdapter(dataRage, initPosition);
        // The wheel view's own show() runs before the dialog is configured around it, once its
        // listener and adapter are set.
        wheelView.show();
        layout.setMinimumWidth(10000);

        final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();

        wheelView.setParentDialog(dialog);

        return dialog;
    }

    /**
     * 时间区间选择对话框
     *
     * @see CustomDataTimerWheelView
     */
    public static Dialog showDataTimerWheelDialog(Context context,
                                                  CustomDataTimerWheelView.DataWheelListener dataWheelListener, long time) {
        // Date wheel in a bottom sheet. The wheel is preset from time through setDateFromTimestamp
        // before dataWheelListener is attached. The dialog is shown before setParentDialog hands
        // it to the wheel.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_data_timer_wheel_view, null);
        CustomDataTimerWheelView wheelView = (CustomDataTimerWheelView) layout
                .findViewById(R.id.dialog_costomer_data_wheel_view);
        wheelView.setDateFromTimestamp(time);
        wheelView.setWheelListener(dataWheelListener);
        layout.setMinimumWidth(10000);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();

        wheelView.setParentDialog(dialog);

        return dialog;
    }


    /**
     * 日期选择对话框
     *
     * @see CustomNewDateTimeWheelView
     */
    public static Dialog showDateTimeWheelDialog(Context context,
                                                 CustomNewDateTimeWheelView.WheelListener dataWheelListener, long time) {
        // Same flow for CustomNewDateTimeWheelView: setTimestamp(time) runs before
        // setWheelListener, and the dialog is shown before the wheel receives it through
        // setParentDialog.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_date_time_wheel_view, null);
        CustomNewDateTimeWheelView wheelView = (CustomNewDateTimeWheelView) layout
                .findViewById(R.id.dialog_custom_wheel_view);
        wheelView.setTimestamp(time);
        wheelView.setWheelListener(dataWheelListener);
        layout.setMinimumWidth(10000);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();

        wheelView.setParentDialog(dialog);

        return dialog;
    }

    public static Dialog showSdCardChooseDialog(Context context,
                                                SdCardChooseListener listener) {
        // Bottom sheet that wraps SDCardChooseView, which receives listener and then the dialog.
        // It is returned unshown, so the caller must call show().
        Dialog dialog = null;
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_dialog_sdcardchoose_view, null);
        SDCardChooseView sdCardChooseView = (SDCardChooseView) layout
                .findViewById(R.id.dialog_custom_sdcardchoose_view);
        sdCardChooseView.setListener(listener);
        layout.setMinimumWidth(10000);
        dialog = new Dialog(context, R.style.DataSheet);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);

        sdCardChooseView.setParentDialog(dialog);

        return dialog;
    }

    /**
     * 赋予title style
     */
    public static CustomDialog showTitleAndButtonsDialog(Context context, String title, int gravity, String leftButtonStr, int leftColor,
                                                         String rigthButtonStr, int rightColor,
                                                         CustomDialogClickListener listener) {
        // Two-button dialog with a title but no message. gravity goes to setMessageGravity.
        // leftColor and rightColor go straight to the text-colour setters, so pass colour values,
        // not resource ids; showColorButtonDialog is the variant that resolves ids through AppRes.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setLeftText(leftButtonStr);
        dialog.setLeftTextColor(leftColor);
        dialog.setRightText(rigthButtonStr);
        dialog.setRightTextColor(rightColor);
        dialog.setListener(listener);
        dialog.setTitle(title);
        dialog.setMessageGravity(gravity);
        dialog.show();

        return dialog;
    }


    /**
     * 赋予title style
     */
    public static CustomDialog showTitledCheckboxDialog(Context context, String title, String message, String leftButtonStr,
                                                        CustomDialogClickListener listener) {
        // Titled message dialog with one left button; the right button is hidden.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setLeftText(leftButtonStr);

        dialog.setHideRightButton(true);
        dialog.setListener(listener);
        dialog.show();

        return dialog;
    }


    /**
     * 赋予title style
     */
    public static CustomDialog showTitleDialogWithFlags(Context context, String title, int gravity, String leftButtonStr, int leftColor,
                                                        String rigthButtonStr, int rightColor,
                                                        CustomDialogClickListener listener) {
        // Same content as showTitleAndButtonsDialog, but shown in immersive full-screen mode.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setLeftText(leftButtonStr);
        dialog.setLeftTextColor(leftColor);
        dialog.setRightText(rigthButtonStr);
        dialog.setRightTextColor(rightColor);
        dialog.setListener(listener);
        dialog.setTitle(title);
        dialog.setMessageGravity(gravity);

        // The window is non-focusable while show() runs and the system UI flags are applied to its
        // decor view. Clearing FLAG_NOT_FOCUSABLE afterwards lets the dialog take key input focus
        // again.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from API 19, so older releases skip the immersive
        // flags and show the dialog with the default system bars.
        if (Build.VERSION.SDK_INT >= 19) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        return dialog;
    }


    /**
     * 赋予title style
     */
    public static CustomDialog showTitleDialogWithExtra(Context context, String title, String message, String attachedMessage,
                                                        String leftButtonStr, String rigthButtonStr,
                                                        CustomDialogClickListener listener) {
        // Two-button dialog with a title, a message and an attached second message passed to
        // setAttachedMessage.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setAttachedMessage(attachedMessage);
        dialog.setLeftText(leftButtonStr);
        dialog.setRightText(rigthButtonStr);
        dialog.setListener(listener);
        dialog.show();

        return dialog;
    }

    /**
     * 版本更新弹出框
     */
    public static Dialog showVersionUpgradeDialog(Context context, boolean update, String updateInfo,
                                                  VersionUpgradeView.OnUpgradeListener listener) {
        // Centered version-upgrade prompt: VersionUpgradeView gets listener and the update flag
        // with updateInfo. The string "layout_inflater" is the value of
        // Context.LAYOUT_INFLATER_SERVICE. The dialog is returned unshown, and the view holds a
        // reference to it.
        android.widget.LinearLayout layout = (android.widget.LinearLayout) ((android.view.LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.dialog_version_upgrade_view, null);
        VersionUpgradeView view = (VersionUpgradeView) layout.findViewById(R.id.dialog_version_upgrade_view);
        view.setListener(listener);
        view.setData(update, updateInfo);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER_VERTICAL;
        lp.width = android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER_VERTICAL;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        view.setParentDialog(dialog);
        return dialog;
    }

    /**
     * Ad popup in an AdDialog that loads photoUrl and closePhotoUrl into the two drawee views. A
     * tap on closeBG only dismisses. A tap on the ad image calls openWebPage with an empty title
     * and courseId as its third argument, then dismisses. The dialog is shown before it returns.
     */
    public static Dialog showAdDialog(Context context, String photoUrl, String closePhotoUrl, String courseId) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_advertisement, null, false);
        Dialog dialog = new AdDialog(context, view);

        SimpleDraweeView adImageView = view.findViewById(R.id.adImage);
        // 关闭图片
        SimpleDraweeView adCloseBtn = view.findViewById(R.id.adCloseBtn);

        ImageLoader.with(context).load(photoUrl).into(adImageView);
        ImageLoader.with(context).load(closePhotoUrl).into(adCloseBtn);
        view.findViewById(R.id.closeBG).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebPage(context, "", courseId);
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 年级选择弹出框
     */
    public static Dialog showGradeSelectDialog(Context context, long chooseId, List<GradeSelectInfo> list, GradeSelectView.OnGradeSelectListener clickListener) {
        // Centered grade picker with width x640 on a transparent window background.
        // GradeSelectView receives the current chooseId and list, and an outside tap does not
        // close the dialog.
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        int width = (int) AppRes.getDimension(R.dimen.x640);

        Window window = dialog.getWindow();
        // getWindow() is null-checked here. Without a window the width and background steps are
        // skipped, and the dialog still shows with its style defaults.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        GradeSelectView gradeSelectView = new GradeSelectView(context);
        gradeSelectView.setOnViewClickListener(clickListener);
        gradeSelectView.setGradeData(chooseId, list);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(gradeSelectView);
        dialog.show();

        return dialog;
    }

    /**
     * 设置知识点功力级别弹窗
     */
    public static Dialog showKnowledgePointDialog(Context context, String title, KnowledgeTreeNodeLearnInfo resultModelFilter, NoticeDialog.NoticeDialogListener listener) {
        // Shows a knowledge point's grasp level in a NoticeDialog sized x486 by x362 on a
        // transparent background. tvBtn reports onConfirm to listener and then dismisses; outside
        // taps also close the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.view_knowledge_promote_point_dialog, null, false);
        Dialog dialog = new NoticeDialog(context, view);

        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) AppRes.getDimension(R.dimen.x486);
            params.height = (int) AppRes.getDimension(R.dimen.x362);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
        }


        TextView mTvTitle = view.findViewById(R.id.tvTitle);
        KnowledgeGraspLevelView knowledgeGraspLevelView = view.findViewById(R.id.knowledgePointGraspLevel);
        mTvTitle.setText(title);

        float textSize = AppRes.getDimension(R.dimen.x24);

        String showText = resultModelFilter.learnLevelShowText;
        int textColor = AppRes.getColor(R.color.cl_646464);
        // Color.parseColor throws IllegalArgumentException when learnLevelLightColor is not a
        // colour string such as #RRGGBB. The method then ends before the dialog is shown.
        int lightColor = Color.parseColor(resultModelFilter.learnLevelLightColor);

        int lightType = 0;

        // The x24 text size is truncated to int, while the x7 dimension is passed to setData as a
        // float.
        knowledgeGraspLevelView.setData(showText, (int) textSize, textColor, AppRes.getDimension(R.dimen.x7), lightColor, lightType);


        TextView tvBtn = view.findViewById(R.id.tvBtn);
        dialog.setCanceledOnTouchOutside(true);
        // 确认
        tvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null; onConfirm runs before the dialog is dismissed.
                listener.onConfirm();
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Full-screen login dialog holding LoginDialogView, which gets listener and, through
     * setParentDialog, the dialog itself. It is returned unshown.
     */
    public static Dialog showLoginDialog(Context context, CustomDialogClickListener listener) {
        android.widget.LinearLayout layout = (android.widget.LinearLayout) ((android.view.LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.dialog_login_view, null);
        LoginDialogView view = (LoginDialogView) layout.findViewById(R.id.dialog_login_view);
        view.setOnClickListener(listener);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.FullScreenDialogStyle);
        Window window = dialog.getWindow();

        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.width = 80;
        lp.gravity = android.view.Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        // -1 is MATCH_PARENT, so this call after setContentView makes the window fill the screen
        // in both directions and replaces the width set in lp.
        window.setLayout(-1, -1);
        view.setParentDialog(dialog);
        return dialog;
    }

    public static Dialog showMapSelectDialog(Context context,
                                             boolean isShowBaidu, boolean isShowGaode, final OnClickListener listener) {

        // Bottom sheet with one button per map choice plus cancel. isShowBaidu and isShowGaode
        // make each choice button VISIBLE or GONE. Each of the three buttons goes to listener
        // first and then closes the sheet, so listener must tell them apart by view id.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_dialog_map_select,
                null);

        View v = layout.findViewById(R.id.mapLL);
        layout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        final OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                // dismiss runs only while the dialog is still showing, so a listener that already
                // closed it does not trigger a second dismiss.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };

        Button baiDuButton,gaodeButton;
        baiDuButton = v.findViewById(R.id.baiduBT);
        gaodeButton = v.findViewById(R.id.gaodeBT);
        baiDuButton.setOnClickListener(clickListener);
        gaodeButton.setOnClickListener(clickListener);
        baiDuButton.setBackgroundResource(R.drawable.top_white_selector);
        gaodeButton.setBackgroundResource(R.drawable.top_white_selector);

        v.findViewById(R.id.cancleBT).setOnClickListener(clickListener);

        if (isShowBaidu) {
            baiDuButton.setVisibility(View.VISIBLE);
        } else {
            baiDuButton.setVisibility(View.GONE);
        }
        if (isShowGaode) {
            gaodeButton.setVisibility(View.VISIBLE);
        } else {
            gaodeButton.setVisibility(View.GONE);
        }

        android.view.WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * 软件公告弹出框
     */
    public static void showNoticeDialog(Context context,String noticeText, boolean isShowDialog, NoticeDialog.NoticeDialogListener listener) {

        // Notice popup in a NoticeDialog, x580 wide on a transparent background, which outside
        // taps do not close. Its title, crowd text and, when shown, confirm text are read from
        // SessionState once, while the dialog is built.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_show_notice, null, false);
        Dialog dialog = new NoticeDialog(context, view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) AppRes.getDimension(R.dimen.x580);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(false);
        TextView mTvContent = (TextView) view.findViewById(R.id.text_content);
        TextView tvShowResult = (TextView) view.findViewById(R.id.tvShowResult);
        View divider = view.findViewById(R.id.line_height_y50);

        TextView tvRenovationTitle = (TextView) view.findViewById(R.id.tv_renovationTitle);
        TextView tvRenovationCrowd = (TextView) view.findViewById(R.id.tv_renovationCrowd);
        tvRenovationTitle.setText(SessionState.getInstance().getNoticeText());
        tvRenovationCrowd.setText(SessionState.getInstance().getChannelName());


        // When isShowDialog is true, the divider is hidden and tvShowResult is shown with the
        // session share url. When it is false, the divider shows and tvShowResult is GONE, which
        // leaves imgClose as the only button that closes the dialog.
        if (isShowDialog) {
            divider.setVisibility(View.GONE);
            tvShowResult.setVisibility(View.VISIBLE);
            tvShowResult.setText(SessionState.getInstance().getShareUrl());
        } else {
            divider.setVisibility(View.VISIBLE);
            tvShowResult.setVisibility(View.GONE);
        }


        mTvContent.setHighlightColor(AppRes.getColor(android.R.color.transparent));
        // Appending "" turns a null noticeText into the four letters null on screen. The
        // transparent highlight set just above keeps touched text from showing a highlight colour.
        mTvContent.setText(noticeText + "");
        //确认
        tvShowResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be non-null; it is notified before the dialog closes.
                listener.onConfirm();
                dialog.dismiss();
            }
        });
        // 关闭图片
        view.findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * 拨打电话的弹出框
     */
    public static Dialog showPhoneCallDialog(Context context,
                                             List<String> list, final OnClickListener listener) {

        // Bottom sheet with one call button per entry in list plus a cancel button, all sharing
        // one click listener. Number buttons notify listener and then close the sheet; cancel only
        // closes it. An empty list adds no number buttons and leaves only cancel.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_dialog_phone,
                null);

        View v = layout.findViewById(R.id.shcoolLL);
        LinearLayout phoneLL = (LinearLayout) v.findViewById(R.id.phoneLL);
        Button cancleBT = (Button) v.findViewById(R.id.cancelBT);
        layout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        final OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's id is compared with the cancel button's id. Buttons created in
                // code keep View.NO_ID, so each of them differs from cancel and reaches listener.
                if (cancleBT.getId() != v.getId()) {
                    listener.onClick(v);
                }
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };

        cancleBT.setOnClickListener(clickListener);

        // A single number gets one button with the rounded dialog background and no divider. With
        // several numbers, the first gets the top selector, the last the bottom selector and the
        // others the list selector, and a y1-tall cl_E8E8E8 divider follows each button except the
        // last. For example, three numbers give button, divider, button, divider, button.
        if (list.size() == 1) {
            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) AppRes.getDimension(R.dimen.y84));
            Button button = new Button(context);
            button.setText("拨打  " + list.get(0));
            button.setTextSize(16);
            button.setTextColor(AppRes.getColor(R.color.custom_dialog_text_color_selector));
            button.setBackground(AppRes.getDrawable(R.drawable.custom_dialog_background));
            button.setLayoutParams(llp);
            phoneLL.addView(button);
            button.setOnClickListener(clickListener);
        } else {
            for (int i = 0; i < list.size(); i++) {
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) AppRes.getDimension(R.dimen.y84));
                Button button = new Button(context);
                // Each button is added to phoneLL before its text, size, colour and params are
                // set; the setters below update the already-added view.
                if (i == 0) {
                    button.setBackground(AppRes.getDrawable(R.drawable.top_white_selector));
                    phoneLL.addView(button);
                    LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) AppRes.getDimension(R.dimen.y1));
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(llp1);
                    imageView.setBackgroundColor(AppRes.getColor(R.color.cl_E8E8E8));
                    phoneLL.addView(imageView);
                } else if (i == list.size() - 1) {
                    button.setBackground(AppRes.getDrawable(R.drawable.bottom_white_selector));
                    phoneLL.addView(button);
                } else {
                    button.setBackground(AppRes.getDrawable(R.drawable.list_selector));
                    phoneLL.addView(button);
                    LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) AppRes.getDimension(R.dimen.y1));
                    ImageView imageView = new ImageView(context);
                    imageView.setLayoutParams(llp1);
                    imageView.setBackgroundColor(AppRes.getColor(R.color.cl_E8E8E8));
                    phoneLL.addView(imageView);
                }
                button.setTextColor(AppRes.getColor(R.color.custom_dialog_text_color_selector));
                button.setText("拨打  " + list.get(i));
                button.setTextSize(16);
                button.setLayoutParams(llp);
                button.setOnClickListener(clickListener);
            }
        }
        // The whole number column then gets the dialog background, behind the per-button
        // selectors.
        phoneLL.setBackground(AppRes.getDrawable(R.drawable.custom_dialog_background));

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * Untitled two-button dialog whose SpannableString message goes through setMessageSilently
     * instead of setMessage.
     */
    public static CustomDialog showSpannableDialog(Context context, SpannableString message,
                                                   String leftButtonStr, String rigthButtonStr,
                                                   CustomDialogClickListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setLeftText(leftButtonStr);
        dialog.setRightText(rigthButtonStr);
        dialog.setListener(listener);
        dialog.setMessageSilently(message);
        dialog.show();
        return dialog;
    }

    /**
     * 显示复制浮窗
     */
    public static Dialog showCopyTextDialog(final Context context, final String content) {
        // Small sheet with a copy button. A tap puts content on the clipboard through
        // android.text.ClipboardManager and closes the sheet. It is shown before it returns.
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_text_copy, null);
        TextView copyButton = (TextView) layout.findViewById(R.id.view_copy_button);
        copyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(content);
                dialog.dismiss();
            }
        });

        layout.setMinimumWidth(10000);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }


    /**
     * Titled two-button dialog with message gravity and button text colours. As in
     * showTitleAndButtonsDialog, the colours are values, not resource ids.
     */
    public static CustomDialog showStyledDialog(Context context, String title, String message, int gravity, String leftButtonStr, int leftColor,
                                                String rigthButtonStr, int rightColor,
                                                CustomDialogClickListener listener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog dialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setLeftText(leftButtonStr);
        dialog.setLeftTextColor(leftColor);
        dialog.setRightText(rigthButtonStr);
        dialog.setRightTextColor(rightColor);
        dialog.setListener(listener);
        dialog.setMessageGravity(gravity);
        dialog.show();

        return dialog;
    }


    /**
     * 赋予description style
     */
    public static CustomDialog showFlaggedDialog(Context context, String message, String leftButtonStr,
                                                 String rigthButtonStr,
                                                 CustomDialogClickListener listener) {
        // Untitled two-button dialog shown in immersive mode, with the same not-focusable,
        // system-UI, clear-flag sequence as showTitleDialogWithFlags.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }

        CustomDialog customDialog = new CustomDialog(context, R.style.Custome_Dialog_Style);
        customDialog.setMessage(message);
        customDialog.setLeftText(leftButtonStr);
        customDialog.setRightText(rigthButtonStr);
        customDialog.setListener(listener);
        customDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        customDialog.show();
        if (Build.VERSION.SDK_INT >= 19) {
            customDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        customDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return customDialog;
    }

    public static RedPacketDialog showDrainageRedPacketDialog(Context context, RedPacketViewController viewController, int width, int height, int viewType) {

        // width, height, the Dialog style, viewController and viewType are all set through
        // RedPacketDialog.Builder, and the built dialog is shown before it returns.
        RedPacketDialog dialog = new RedPacketDialog.Builder(context).setWidth(width).setHeight(height).setStyle(R.style.Dialog)
                .setViewManager(viewController)
                .setViewType(viewType)
                .build();
        dialog.show();


        return dialog;
    }


    public static Dialog showRtmConnectionDialog(Context context, int i, RtmDialogType rtmDialogType, String title, String content, final CustomDialogClickListener mListener) {
        // Full-size dialog with a title, content, an action button and a close view. The action
        // button reports LEFT to mListener only when mListener is non-null, and it does not close
        // the dialog. The close view dismisses without notifying mListener.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_rtm_connection_or_answer_question_dialog, null, false);
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tvTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextView tvTimeOut = dialogView.findViewById(R.id.tv_timeout);
        TextView tvContent = dialogView.findViewById(R.id.tvDialogContent);
        TextView tvBtnUpdate = dialogView.findViewById(R.id.tvBtnUpdate);
        tvBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCustomDialogClick(CustomDialog.DialogButton.LEFT);
                }
            }
        });
        // Null or empty content and title become empty text, so any text the layout defines is
        // replaced.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        } else {
            tvContent.setText("");
        }
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("");
        }

        RelativeLayout close = dialogView.findViewById(R.id.imageClose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * DataSheet-styled notice with an optional body. Its button reports LEFT to a non-null
     * mListener and does not close the dialog, and outside taps do not close it either.
     */
    public static Dialog showCommunityAuthorityDialog(Context context, String title, String content, final CustomDialogClickListener mListener) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.view_community_user_authority_dialog, null, false);
        final Dialog dialog = new Dialog(context, R.style.DataSheet);

        TextView tvTitle = dialogView.findViewById(R.id.tvDialogTitle);
        TextView tvContent = dialogView.findViewById(R.id.tvDialogContent);
        TextView tvBtnUpdate = dialogView.findViewById(R.id.tvBtnUpdate);
        RelativeLayout relBg = dialogView.findViewById(R.id.relBg);
        tvBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCustomDialogClick(CustomDialog.DialogButton.LEFT);
                }
            }
        });
        // With body text the title aligns left above it. Without body text the body is GONE and
        // the title is centred on its own.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
            tvTitle.setGravity(Gravity.LEFT);
        } else {
            tvContent.setVisibility(View.GONE);

            tvContent.setText("");
            tvTitle.setGravity(Gravity.CENTER);
        }
        tvTitle.setText(title);

        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * 显示复制密码对话框
     */
    public static Dialog showCopyPasswordDialog(Context context, String password) {
        // Centered full-width dialog holding CopyPasswordView for password. Its height is 0.618 of
        // the real screen height, and it is shown before it returns.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_copy_password_view, null);
        CopyPasswordView sharedView = (CopyPasswordView) layout.findViewById(R.id.dialog_custom_copy_password_view);
        sharedView.setData(password);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(layout);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        sharedView.setParentDialog(dialog);

        //设置高度

        int height = DeviceUtils.getRealScreenSize(context).y;
        // The real screen height is scaled by 0.618 and truncated; for example, 2000 pixels give
        // 1236.
        int h = (int) (height * 0.618);
        // setLayout comes after setContentView and sets both the MATCH_PARENT width and the
        // computed height on the window.
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, h);
        dialog.show();

        return dialog;
    }

    /**
     * 升级提示
     */
    public static Dialog showUpdateGradeDialog(Context context, String promoteText, UpdateGradePromoteView.OnPromoteClickListener listener) {
        // The view is built with the application context while the dialog uses context, so the
        // view's theme and resources resolve against the application rather than the dialog.
        UpdateGradePromoteView view = new UpdateGradePromoteView(BaseApplication.getContext());
        view.setPromoteText(promoteText);
        view.setOnViewClickListener(listener);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        // Any dismissal, whether from the view, from back or from code, reaches
        // listener.onDismiss() when listener is non-null.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    public static Dialog showLandSelectDialog(Context context,
                                              final OnClickListener listener) {
        // Option sheet from the landscape select layout with the share button and its line hidden.
        // The two options are labelled from text_error_note_capture and text_error_note_picture.
        // Each of the three visible buttons goes to listener and then closes the sheet. It is
        // shown in immersive mode with the same focus-flag sequence as showTitleDialogWithFlags.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_selectview_land,
                null);
        View v = layout.findViewById(R.id.view_custom_selector_container);
        layout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        final OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        Button shareBt = (Button) v.findViewById(R.id.view_custom_selector_share);
        shareBt.setVisibility(View.GONE);
        v.findViewById(R.id.view_custom_selector_share_line).setVisibility(View.GONE);

        v.findViewById(R.id.view_custom_selector_cancle).setOnClickListener(
                clickListener);
        Button button1 = (Button) v.findViewById(R.id.view_custom_selector_first);
        button1.setOnClickListener(clickListener);
        button1.setText(R.string.text_error_note_capture);
        button1.setBackgroundResource(R.drawable.top_white_selector);
        Button button2 = (Button) v.findViewById(R.id.view_custom_selector_second);
        button2.setText(R.string.text_error_note_picture);
        button2.setOnClickListener(clickListener);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return dialog;
    }

    /**
     * 拍照/图片选择对话框
     */
    public static Dialog showSelectDialog(Context context,
                                          final OnClickListener listener) {
        // Same option sheet in the portrait layout, labelled with text_capture and text_picture.
        // It is shown without the immersive step and returned already showing, and listener must
        // tell the buttons apart by view id.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_selectview,
                null);
        View v = layout.findViewById(R.id.view_custom_selector_container);
        layout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        Button shareBt = (Button) v.findViewById(R.id.view_custom_selector_share);
        shareBt.setVisibility(View.GONE);
        v.findViewById(R.id.view_custom_selector_share_line).setVisibility(View.GONE);

        v.findViewById(R.id.view_custom_selector_cancle).setOnClickListener(
                clickListener);
        Button button1 = (Button) v.findViewById(R.id.view_custom_selector_first);
        button1.setOnClickListener(clickListener);
        button1.setText(R.string.text_capture);
        button1.setBackgroundResource(R.drawable.top_white_selector);
        Button button2 = (Button) v.findViewById(R.id.view_custom_selector_second);
        button2.setText(R.string.text_picture);
        button2.setOnClickListener(clickListener);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    /**
     * 升级弹窗
     */
    public static Dialog showBottleUpdateDialog(Context context, Bottle bottle) {
        // Level-up popup in a GoldenBeanDialog of x520 by y720 pixels. The background and icon
        // resources come from bottle.getLeave(), and the text adds bottle.getTitle(); submit only
        // dismisses.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_bottle_update, null, false);
        final Dialog dialog = new GoldenBeanDialog(context,
                AppRes.getDimensionPixelSize(R.dimen.x520),
                AppRes.getDimensionPixelSize(R.dimen.y720), dialogView);
        final ImageView updateBackGround = (ImageView) dialogView.findViewById(R.id.updateBackground);
        final ImageView updateIcon = (ImageView) dialogView.findViewById(R.id.updateIcon);
        final TextView updateText = (TextView) dialogView.findViewById(R.id.updateText);
        final View submit = dialogView.findViewById(R.id.submit);
        updateBackGround.setImageResource(bottle.getLeave().getUpdateBackgroundRes());
        updateIcon.setImageResource(bottle.getLeave().getUpdateIconRes());
        updateText.setText("升级为" + bottle.getTitle());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // bottle_update_anim is given a LinearInterpolator, so it runs at a constant rate. It
        // starts on the background before show().
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.bottle_update_anim);
        animation.setInterpolator(new LinearInterpolator());
        updateBackGround.startAnimation(animation);
        dialog.show();
        return dialog;
    }

    /**
     * 金币欢迎弹窗
     */
    public static Dialog showGoldenBeanWelcomeDialog(Context context, String url) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_golden_bean_welecome, null, false);
        final Dialog dialog = new GoldenBeanDialog(context, dialogView);
        dialogView.findViewById(R.id.showGoldenBean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping showGoldenBean opens the web page at url with its title and then closes the
        // dialog.
        dialogView.findViewById(R.id.showGoldenBean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openWebPage(context, "金币攻略", url);
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    public static void showKnowledgeMapDialog(Context context, List<KnowledgeMapData.ClassInfos> data, int position,
                                              CourseDetailActivity.ClassSelectListener selectListener) {


        // Bottom sheet listing class infos, with position passed to ClassInfosDialogAdapter. It is
        // y750 tall, uses the DataSheet animation and closes on outside taps.
        RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.layout_knowledge_map_dialog, null);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) AppRes.getDimension(R.dimen.y750);
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.listview);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        HeaderFooterAdapter<KnowledgeMapData.ClassInfos> adapter = new ClassInfosDialogAdapter(position);
        recyclerView.setAdapter(adapter);
        adapter.setItems(data);
        // A tap reports pos, the index in data, to selectListener.onSelected and then dismisses.
        // selectListener must be non-null.
        adapter.setOnItemClickListener(new HeaderFooterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, Object item) {
                selectListener.onSelected(pos);
                dialog.dismiss();
            }
        });
        // This runs on every dismissal, including the one after a selection, so a selection
        // produces onSelected followed by cancel, while back or an outside tap produces cancel
        // only.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectListener.cancel();
            }
        });
        window.setAttributes(params);
        dialog.getWindow().setWindowAnimations(R.style.DataSheetAnimation);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Centered dialog holding EyeCareView with listener; outside taps close it. It is returned
     * unshown.
     */
    public static Dialog showEyeCareDialog(Context context, EyeCareView.EyeCareListener listener) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_eyecare_view, null);
        EyeCareView eyeCareView = (EyeCareView) layout.findViewById(R.id.dialog_eyecare_view);
        eyeCareView.setListener(listener);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.CENTER;
        lp.width = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        eyeCareView.setParentDialog(dialog);
        return dialog;
    }

    /**
     * Same layout flow for EyeCareNoteView, but outside taps do not close it. It is returned
     * unshown.
     */
    public static Dialog showEyeCareNoteDialog(Context context, EyeCareNoteView.EyeCareNoteListener listener) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_eyecare_note_view, null);
        EyeCareNoteView eyeCareNoteView = (EyeCareNoteView) layout.findViewById(R.id.dialog_eyecare_note_view);
        eyeCareNoteView.setListener(listener);
        layout.setMinimumWidth(10000);
        Dialog dialog = new Dialog(context, R.style.DataSheet);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.CENTER;
        lp.width = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(layout);
        eyeCareNoteView.setParentDialog(dialog);
        return dialog;
    }

    /**
     * 反馈对话框
     */
    public static Dialog showFeedbackDialog(Context context, final List<String> list, final FeedbackItemListener listener) {
        // Bottom list of labels from list, drawn by FeedbackMsgAdapter, plus a cancel row. Taps
        // that reach clickListener become a FeedbackItem, which is passed to listener before the
        // sheet closes.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_my_feedback_view, null);
        layout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context, R.style.DataSheet);

        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {

                // A label is read only when the tapped view is a Button. The cancel row is a
                // LinearLayout, so type stays null, list.indexOf(null) is -1 for a list without
                // null entries, and fromIndex(-1) gives CANCEL_ITEM.
                String type = null;
                if (v instanceof Button) {
                    type = ((Button) v).getText().toString();
                }
                // indexOf finds the first equal label, so duplicate labels map to the first one.
                // For example, with list A, B, C a tap on C gives index 2 and THIRD_ITEM. From the
                // sixth label on, fromIndex also returns CANCEL_ITEM.
                FeedbackItem item = FeedbackItem.fromIndex(list.indexOf(type));
                // listener must be non-null; it is called before the sheet closes.
                listener.onItemSelected(item);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };


        RecyclerView recyclerView = layout.findViewById(R.id.rlv_feedback);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        FeedbackMsgAdapter feedbackMsgAdapter = new FeedbackMsgAdapter(list, clickListener);
        recyclerView.setAdapter(feedbackMsgAdapter);

        LinearLayout CancelButton = layout.findViewById(R.id.view_custom_selector_cancel);

        CancelButton.setOnClickListener(clickListener);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }



    /**
     * Same list with normal rows in cl_ff999999 and the first row equal to selectItem in
     * cl_ff0082fe. selectItem must be non-null because equals is called on it, and no row is
     * marked when nothing matches.
     */
    public static Dialog showFeedbackDialogWithSelection(Context context, final List<String> list, String selectItem, final FeedbackItemListener listener) {
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_my_feedback_view, null);
        layout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context, R.style.DataSheet);

        LinearLayout CancelButton = layout.findViewById(R.id.view_custom_selector_cancel);
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here a view that is not a Button yields "", so cancel gives CANCEL_ITEM unless
                // list contains an empty label, in which case it maps to that label's item.
                String type = "";
                if (v instanceof Button) {
                    type = ((Button) v).getText().toString();
                }
                FeedbackItem item = FeedbackItem.fromIndex(list.indexOf(type));
                listener.onItemSelected(item);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };

        CancelButton.setOnClickListener(clickListener);

        RecyclerView recyclerView = layout.findViewById(R.id.rlv_feedback);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        FeedbackMsgAdapter feedbackMsgAdapter = new FeedbackMsgAdapter(list, clickListener);
        feedbackMsgAdapter.setNormalTextColor(R.color.cl_ff999999);
        for (int i = 0; i < list.size(); i++) {
            // The loop stops at the first match. The styles are set before setAdapter, so the
            // first bind already uses them.
            if (selectItem.equals(list.get(i))) {
                feedbackMsgAdapter.setSelectedStyle(R.color.cl_ff0082fe, i);
                break;
            }
        }
        recyclerView.setAdapter(feedbackMsgAdapter);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    public static Dialog showSendToThirdDialog(Context context, String title, String content) {
        // Bottom sheet with SendToThirdView for title and content. It is returned unshown, and the
        // dialog is handed to the view.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_dialog_send_to_third_view, null);
        SendToThirdView sharedView = (SendToThirdView) layout.findViewById(R.id.dialog_custom_send_view);
        sharedView.setShareContent(title, content);
        layout.setMinimumWidth(10000);
        Dialog dialog = null;
        dialog = new Dialog(context, R.style.DataSheet);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);

        sharedView.setParentDialog(dialog);

        return dialog;
    }

    public static Dialog showSignDialog(WrongTopicTagsBean tagsBean, final Context context, DialogSignView.SignListener signListener) {
        // Landscape-styled bottom sheet in which DialogSignView shows tagsBean and reports to
        // signListener. It is returned unshown.
        Dialog dialog = null;
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_sign_view, null);
        DialogSignView signView = (DialogSignView) layout
                .findViewById(R.id.dialog_sign_view);
        signView.setData(tagsBean, signListener);

        layout.setMinimumWidth(10000);
        dialog = new Dialog(context, R.style.DataSheetLand);
        Window dialogWindow = dialog.getWindow();
        // FLAG_NOT_FOCUSABLE is added and not cleared here, so the window does not take key input
        // focus while it is shown.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;

        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);

        signView.setParentDialog(dialog);

        return dialog;
    }

    public static Dialog showErrorNoteSelectDialog(Context context,
                                                   final OnClickListener listener) {
        // Portrait option sheet with the error-note labels text_error_note_capture and
        // text_error_note_picture. It is otherwise built like showSelectDialog and shown before it
        // returns.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_selectview,
                null);
        View v = layout.findViewById(R.id.view_custom_selector_container);
        layout.setMinimumWidth(10000);
        final Dialog dialog = new Dialog(context, R.style.DataSheet);
        OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        };
        Button shareBt = (Button) v.findViewById(R.id.view_custom_selector_share);
        shareBt.setVisibility(View.GONE);
        v.findViewById(R.id.view_custom_selector_share_line).setVisibility(View.GONE);

        v.findViewById(R.id.view_custom_selector_cancle).setOnClickListener(
                clickListener);
        Button button1 = (Button) v.findViewById(R.id.view_custom_selector_first);
        button1.setOnClickListener(clickListener);
        button1.setText(R.string.text_error_note_capture);
        button1.setBackgroundResource(R.drawable.top_white_selector);
        Button button2 = (Button) v.findViewById(R.id.view_custom_selector_second);
        button2.setText(R.string.text_error_note_picture);
        button2.setOnClickListener(clickListener);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = -1000;
        lp.gravity = Gravity.BOTTOM;
        lp.width = 80;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }

    public static Dialog showPermissionDialog(Context context, String permissionMessage, CustomDialogClickListener listener) {
        // BottomDialog showing permissionMessage. agreed reports RIGHT and disagreed reports LEFT
        // to listener, and each then dismisses. Outside taps do not close it, and listener must be
        // non-null.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_permisson, null, false);
        final Dialog dialog = new BottomDialog(context, dialogView);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvPermissionContent = (TextView) dialogView.findViewById(R.id.text_content);
        tvPermissionContent.setHighlightColor(AppRes.getColor(android.R.color.transparent));
        tvPermissionContent.setText(permissionMessage);
        dialogView.findViewById(R.id.agreed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCustomDialogClick(CustomDialog.DialogButton.RIGHT);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.disagreed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCustomDialogClick(CustomDialog.DialogButton.LEFT);
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    public static Dialog showUserMessageDialog(Context context, CenterDialog.CenterDialogListener listener) {
        // Centered agreement dialog, x588 wide on a transparent background, whose text embeds four
        // clickable document titles that each open a web page. Outside taps do not close it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_get_user_message, null, false);
        Dialog dialog = new CenterDialog(context, view);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) AppRes.getDimension(R.dimen.x588);
            window.setAttributes(params);
            window.setBackgroundDrawableResource(R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(false);
        TextView mTvContent = (TextView) view.findViewById(R.id.text_content);
        mTvContent.setHighlightColor(AppRes.getColor(android.R.color.transparent));
        String intro = "您在使用示例平台服务之前，请认真阅读并充分理解“服务协议”和“隐私政策”各条款（未成年人应在法定监护人陪同下阅读），使用我们的服务时可能会收集、存储、使用您的相关信息，包括但不限于姓名、电话、地区、出生日期、性别等，您可以阅读";
        String serviceTitle = "《服务协议》";
        String privacyTitle = "《隐私政策》";
        String sdkTitle = "《第三方SDK清单》";
        String personalInfoTitle = "《收集个人信息清单》";
        // 各个链接在整段文字中的起止位置
        int serviceStart = intro.length();
        // Offsets follow the concatenation below. With L as the intro length, the service title
        // spans L to L+6. The privacy title spans L+7 to L+13, after one separator. The SDK title
        // of ten characters spans L+14 to L+24. The personal-info title of ten characters spans
        // L+25 to L+35.
        int serviceEnd = serviceStart + serviceTitle.length();
        int privacyStart = serviceEnd + "、".length();
        int privacyEnd = privacyStart + privacyTitle.length();
        int sdkStart = privacyEnd + "、".length();
        int sdkEnd = sdkStart + sdkTitle.length();
        int personalInfoStart = sdkEnd + "和".length();
        int personalInfoEnd = personalInfoStart + personalInfoTitle.length();
        // The order here must match the offset arithmetic above: intro, service title, separator,
        // privacy title, separator, SDK title, joining character, personal-info title, then the
        // closing sentence. Changing a title or separator without updating the offsets shifts
        // every span after it.
        SpannableStringBuilder builder = new SpannableStringBuilder(intro + serviceTitle + "、" + privacyTitle + "、" + sdkTitle + "和" + personalInfoTitle
                + "了解详细信息。如您同意，请点击“同意并进入”开始接受我们的服务。");
        // Each link gets a ClickableSpan that opens its page and turns off underlining, plus a
        // ForegroundColorSpan in cl_ff0082fe over the same range. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge outside the span.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.openWebPage(context, "服务协议", "https://files.example/static/protocal.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, serviceStart, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_ff0082fe)), serviceStart, serviceEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.openWebPage(context, "隐私政策", "https://files.example/share/20181017/create_privacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_ff0082fe)), privacyStart, privacyEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.openWebPage(context, "第三方SDK清单", "https://files.example/static/SDK_describe.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, sdkStart, sdkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_ff0082fe)), sdkStart, sdkEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ActivityNavigator.openWebPage(context, "收集个人信息清单", "https://files.example/static/personall_information.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, personalInfoStart, personalInfoEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.setSpan(new ForegroundColorSpan(AppRes.getColor(R.color.cl_ff0082fe)), personalInfoStart, personalInfoEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //可以被点击的链接
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is what routes taps on the ClickableSpans to their onClick, and the
        // transparent highlight set earlier hides the highlight colour on a tapped link.
        mTvContent.setText(builder);
        //确认
        view.findViewById(R.id.agreed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.disagreed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm();
            }
        });

        dialog.show();
        return dialog;
    }
    /**
     * Maps a tapped label's position to a value: positions 0 to 4 give FIRST_ITEM to FIVE_ITEM,
     * and any other index, including -1 from indexOf, gives CANCEL_ITEM.
     */
    public enum FeedbackItem {
        FIRST_ITEM, SECOND_ITEM, THIRD_ITEM, FOURTH_ITEM, FIVE_ITEM, CANCEL_ITEM;

        public static FeedbackItem fromIndex(int index) {
            switch (index) {
                case 0:
                    return FIRST_ITEM;
                case 1:
                    return SECOND_ITEM;
                case 2:
                    return THIRD_ITEM;
                case 3:
                    return FOURTH_ITEM;
                case 4:
                    return FIVE_ITEM;
                default:
                    return CANCEL_ITEM;
            }
        }
    }

    /**
     * Receives one FeedbackItem per tap, and CANCEL_ITEM is one of the values it can receive.
     */
    public interface FeedbackItemListener {
        public void onItemSelected(FeedbackItem feedbackItem);
    }

    /**
     * Items of a consult or action list, in list order; CANCEL_ITEM for the cancel row.
     */
    public enum ConsultItem {
        FIRST_ITEM, SECOND_ITEM, THIRD_ITEM, FOURTH_ITEM, FIFTH_ITEM, CANCEL_ITEM;

        /**
         * Each FeedbackItem name except FIVE_ITEM matches a ConsultItem constant, so valueOf maps
         * it, and FIVE_ITEM is mapped by hand to FIFTH_ITEM. Renaming a constant in one enum
         * without the other makes valueOf throw IllegalArgumentException.
         */
        static ConsultItem from(FeedbackItem item) {
            return item == FeedbackItem.FIVE_ITEM ? FIFTH_ITEM : valueOf(item.name());
        }
    }

    /**
     * Told which item of a list dialog was tapped; both callbacks are called, implement either.
     */
    public interface ConsultItemListener {
        default void onItemClick(ConsultItem item) {
        }

        default void onItemSelected(ConsultItem item) {
        }
    }

    /** Bottom list dialog of labels; the tapped item goes to listener. Shown before it returns. */
    public static Dialog showListDialog(Context context, List<String> items, final ConsultItemListener listener) {
        // Adapts listener to showFeedbackDialog: each item is converted with ConsultItem.from and
        // sent to onItemClick, then onItemSelected. A null listener is allowed, and the tap then
        // only closes the sheet.
        return showFeedbackDialog(context, items, new FeedbackItemListener() {
            @Override
            public void onItemSelected(FeedbackItem feedbackItem) {
                if (listener != null) {
                    ConsultItem item = ConsultItem.from(feedbackItem);
                    listener.onItemClick(item);
                    listener.onItemSelected(item);
                }
            }
        });
    }

    /**
     * Alias of showListDialog with the same item mapping.
     */
    public static Dialog showConsultDialog(Context context, List<String> items, ConsultItemListener listener) {
        return showListDialog(context, items, listener);
    }

    /**
     * List-dialog overload named show; the show overloads further down build one- or two-button
     * CustomDialogs instead.
     */
    public static Dialog show(Context context, List<String> items, ConsultItemListener listener) {
        return showListDialog(context, items, listener);
    }

    /** List dialog with the current choice marked. */
    public static Dialog showSingleChoiceDialog(Context context, List<String> options, String current,
                                                FeedbackItemListener listener) {
        // Delegates to showFeedbackDialogWithSelection, so current must be non-null and must equal
        // a label to be marked.
        return showFeedbackDialogWithSelection(context, options, current, listener);
    }

    /** Sheet offering camera or gallery; the tapped button goes to listener. */
    public static Dialog showPhotoSourceDialog(Context context, OnClickListener listener) {
        // showSelectDialog already shows the sheet. The check shows it only if it is not showing.
        Dialog dialog = showSelectDialog(context, listener);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /** The date picker sheet starting at time (milliseconds). */
    public static Dialog showDateWheelDialog(Context context, CustomDataTimerWheelView.DataWheelListener listener,
                                             long time) {
        return showDataTimerWheelDialog(context, listener, time);
    }

    /** The renewal success dialog for a renewal bought with a coupon. */
    public static void showRenewalCouponDialog(Context context, CourseContinueOrderBean.DataBean dataBean,
                                               boolean isOpenCourse) {
        showContinueOrderSuccessDialog(context, dataBean, isOpenCourse);
    }

    /** Loading dialog; see {@link #showLoadingDialog(Context, String, boolean, boolean)}. */
    public static Dialog showLoading(Context context, String msg, boolean cancelable, boolean show) {
        return showLoadingDialog(context, msg, cancelable, show);
    }

    /**
     * Creates this package's CustomDialog with Custome_Dialog_Style, or returns null when context
     * is a finishing Activity. build and the titled showCustomDialog overload start from it.
     */
    private static com.lorrorex.courser.common.view.customedialog.CustomDialog newDialog(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return null;
        }
        return new com.lorrorex.courser.common.view.customedialog.CustomDialog(context,
                R.style.Custome_Dialog_Style);
    }

    /**
     * Shared builder for the later helpers. A null or empty title leaves the title unset, right
     * decides between one and two buttons, and listener is set just before show(). It returns null
     * only when newDialog does.
     */
    private static com.lorrorex.courser.common.view.customedialog.CustomDialog build(Context context, String title,
            String message, String left, String right, CustomDialogClickListener listener) {
        com.lorrorex.courser.common.view.customedialog.CustomDialog dialog = newDialog(context);
        if (dialog == null) {
            return null;
        }
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        // message is set even when it is null; createConfirmDialog passes null here.
        dialog.setMessage(message);
        dialog.setLeftText(left);
        // Only a null right label hides the right button; an empty string still keeps it.
        if (right == null) {
            dialog.setHideRightButton(true);
        } else {
            dialog.setRightText(right);
        }
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    private static CustomDialogClickListener wrap(
            final com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        // Adapts the package's DialogClickListener to CustomDialogClickListener by forwarding the
        // pressed button. A null listener stays null, so build then sets no listener.
        return listener == null ? null : new CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton which) {
                listener.onCustomDialogClick(which);
            }
        };
    }

    /** One-button message dialog. */
    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showCheckboxDialog(Context context,
            String message, String button, CustomDialogClickListener listener) {
        // Same call to build as showAlertDialog and showMessageDialog: untitled, one button.
        return build(context, null, message, button, null, listener);
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showAlertDialog(Context context,
            String message, String button, CustomDialogClickListener listener) {
        return build(context, null, message, button, null, listener);
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showMessageDialog(Context context,
            String message, String button, CustomDialogClickListener listener) {
        return build(context, null, message, button, null, listener);
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog show(Context context,
            String message, String button,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        // Overload taking the package's DialogClickListener, wrapped before it reaches build.
        return build(context, null, message, button, null, wrap(listener));
    }

    /** Titled one-button dialog. */
    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showTitledAlertDialog(Context context,
            String title, String message, String button, CustomDialogClickListener listener) {
        return build(context, title, message, button, null, listener);
    }

    /** Two-button message dialog (left, right). */
    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showConfirmDialog(Context context,
            String message, String left, String right, CustomDialogClickListener listener) {
        return build(context, null, message, left, right, listener);
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showConfirmDialog(Context context,
            String message, String left, String right,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        return build(context, null, message, left, right, wrap(listener));
    }

    /** Titled two-button dialog with a second message line (extra) under the message. */
    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showConfirmDialog(Context context,
            String title, String message, String extra, String left, String right,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        com.lorrorex.courser.common.view.customedialog.CustomDialog dialog =
                build(context, title, message, left, right, wrap(listener));
        // extra is attached after show(), and only when it is non-empty. A null dialog from a
        // finishing Activity skips this step.
        if (dialog != null && !TextUtils.isEmpty(extra)) {
            dialog.setAttachedMessage(extra);
        }
        return dialog;
    }

    /** Two-button dialog with the message gravity and button colours (colour resource ids). */
    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showColorButtonDialog(Context context,
            String message, int gravity, String left, int leftColorRes, String right, int rightColorRes,
            CustomDialogClickListener listener) {
        com.lorrorex.courser.common.view.customedialog.CustomDialog dialog =
                build(context, null, message, left, right, listener);
        // The colour resource ids are resolved with AppRes.getColor here, unlike showStyledDialog,
        // which takes colour values. Gravity and colours are applied after build has shown the
        // dialog.
        if (dialog != null) {
            dialog.setMessageGravity(gravity);
            dialog.setLeftTextColor(AppRes.getColor(leftColorRes));
            dialog.setRightTextColor(AppRes.getColor(rightColorRes));
        }
        return dialog;
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showConfirmDialog(Context context,
            String message, int gravity, String left, int leftColorRes, String right, int rightColorRes,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        // Wraps listener and delegates to showColorButtonDialog, so the colours are resource ids
        // here as well.
        return showColorButtonDialog(context, message, gravity, left, leftColorRes, right, rightColorRes,
                wrap(listener));
    }

    /** Two-button dialog, with a title when title is not empty. */
    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showDialog(Context context,
            String title, String message, String left, String right, CustomDialogClickListener listener) {
        // A null or empty title gives an untitled dialog, and a null right gives a single button.
        return build(context, title, message, left, right, listener);
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showDialog(Context context,
            String title, String message, String left, String right,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        return build(context, title, message, left, right, wrap(listener));
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showDialog(Context context,
            String message, String left, String right,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        return build(context, null, message, left, right, wrap(listener));
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog show(Context context,
            String title, String message, String left, String right,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        return build(context, title, message, left, right, wrap(listener));
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog create(Context context,
            String message, String left, String right,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        // Despite its name, this also shows the dialog before returning it, because it goes
        // through build.
        return build(context, null, message, left, right, wrap(listener));
    }

    public static CustomDialog showCustomDialog(Context context, String message, String left, String right,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        // Wraps listener and goes to the untitled undimmed showCustomDialog.
        return showCustomDialog(context, message, left, right, wrap(listener));
    }

    /** Titled two-button dialog without dimming the screen behind it. */
    public static CustomDialog showCustomDialog(Context context, String title, String message, String left,
                                                String right, CustomDialogClickListener listener) {
        // Undimmed titled variant built on newDialog. Unlike build it calls setTitle even with an
        // empty title, and it always shows both buttons.
        com.lorrorex.courser.common.view.customedialog.CustomDialog dialog = newDialog(context);
        if (dialog == null) {
            return null;
        }
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setLeftText(left);
        dialog.setRightText(right);
        dialog.setListener(listener);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.show();
        return dialog;
    }

    public static CustomDialog showCustomDialog(Context context, String title, String message, String left,
            String right, com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        // Wraps listener and goes to the titled undimmed variant above.
        return showCustomDialog(context, title, message, left, right, wrap(listener));
    }

    /** Titled two-button dialog with a second line (extra), without dimming. */
    public static CustomDialog showCustomDialog(Context context, String title, String message, String extra,
            String left, String right,
            com.lorrorex.courser.common.view.customedialog.CustomDialog.DialogClickListener listener) {
        // extra is attached after show(), and only when it is non-empty.
        CustomDialog dialog = showCustomDialog(context, title, message, left, right, wrap(listener));
        if (dialog != null && !TextUtils.isEmpty(extra)) {
            dialog.setAttachedMessage(extra);
        }
        return dialog;
    }

    public static com.lorrorex.courser.common.view.customedialog.CustomDialog showTwoButtonDialog(Context context,
            String message, String left, String right, CustomDialogClickListener listener) {
        return build(context, null, message, left, right, listener);
    }

    /** Titled two-button dialog without a message. */
    public static com.lorrorex.courser.common.view.customedialog.CustomDialog createConfirmDialog(Context context,
            String title, String left, String right, CustomDialogClickListener listener) {
        // Passes null as the message, so only the title and the two buttons carry text.
        return build(context, title, null, left, right, listener);
    }

    /** Share sheet for a page; see {@link #showShareDialog}. Shown before it returns. */
    public static Dialog createShareDialog(Context context, String title, String desc, String url, UMImage image,
                                           int goodsId, String shareSource, CustomSharedView.ShareType type) {
        // showShareDialog returns the sheet unshown, and this shows it when it is not already
        // showing.
        Dialog dialog = showShareDialog(context, title, desc, url, image, goodsId, shareSource, type);
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /** Share sheet for an image. */
    public static Dialog createImageShareDialog(Context context, String title, String desc, String url, UMImage image,
                                                int goodsId, String shareSource, CustomSharedView.ShareType type) {
        // Alias of createShareDialog; nothing image-specific is set here.
        return createShareDialog(context, title, desc, url, image, goodsId, shareSource, type);
    }

    public static Dialog showImageShareDialog(Context context, String title, String desc, String url, UMImage image,
                                              int goodsId, String shareSource, CustomSharedView.ShareType type) {
        // Alias of createShareDialog, shown before it returns.
        return createShareDialog(context, title, desc, url, image, goodsId, shareSource, type);
    }
}
