package com.lorrorex.base.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.dialog.DialogHelper;

public class SchemeFactory {

    // 协议头
    public static final String SCHEME = "lexuegaokao://";

    /**
     * The button listener is empty, so confirming leads to no further action here.
     */
    private static void showSchemeIllegalDialog(Context context) {
        DialogHelper.showCustomDialog(context, "新版本才能体验，请尽快升级", "确定", new CustomDialog.CustomDialogClickListener() {
            @Override
            public void onCustomDialogClick(CustomDialog.DialogButton whichButton) {
            }
        });
    }

    /**
     * A null item is ignored.
     */
    public static void startByForward(Context context, EntryItem item) {
        if (item != null) {
            startByForward(context, item.getForward());
        }
    }

    public static void startByForward(Context context, String forward) {
        if (forward == null) return;

        if (forward.startsWith("lexuegaokao://http://") || forward.startsWith("lexuegaokao://https://")) {
            ARouter.getInstance().build("/app/custom_webview_activity").withString("BUNDLE_CUSTOM_WEBKIT_TITLE", "")
                    .withString("BUNDLE_CUSTOM_WEBKIT_URL", forward.substring("lexuegaokao://".length())).withBoolean("SHOW_RIGHT_BTN", true)
                    .navigation();
        } else if (forward.startsWith("offline://http://") || forward.startsWith("offline://https://")) {
            ARouter.getInstance().build("/app/campus_webview_activity").withString("BUNDLE_CUSTOM_WEBKIT_TITLE", "")
                    .withString("BUNDLE_CUSTOM_WEBKIT_URL", forward.substring("offline://".length())).withBoolean("SHOW_RIGHT_BTN", true)
                    .navigation();
        } else if (forward.startsWith("http://") || forward.startsWith("https://")) {
            ARouter.getInstance().build("/app/custom_webview_activity").withString("BUNDLE_CUSTOM_WEBKIT_TITLE", "")
                    .withString("BUNDLE_CUSTOM_WEBKIT_URL", forward).withBoolean("SHOW_RIGHT_BTN", true)
                    .navigation();
        } else if (forward.startsWith(SCHEME)) {
            Uri uri = Uri.parse(forward);
            if (uri == null) {
                showSchemeIllegalDialog(context);
                return;
            }

            String action = uri.getHost();
            if (action == null) {
                showSchemeIllegalDialog(context);
                return;
            }

            // Hosts other than the three cases below match nothing, so neither navigation nor the
            // dialog happens.
            switch (action) {

                case "login":
                    ARouter.getInstance().build("/app/login_activity").navigation();
                    break;

                case "splash":
                    ARouter.getInstance().build("/app/splash_activity").navigation();
                    break;
                case "productDetail":
                    String prid = uri.getQueryParameter("productID");
                    // A missing or non-digit productID leaves productId at 0, which is still
                    // passed as "prid".
                    long productId = 0;
                    if (!TextUtils.isEmpty(prid) && TextUtils.isDigitsOnly(prid)) {
                        productId = Long.parseLong(prid);
                    }

                    ARouter.getInstance().build("/app/product_detail_activity")
                            .withLong("prid", productId).navigation();
                    break;
            }

        } else {
            // Any prefix other than the four checked above.
            showSchemeIllegalDialog(context);
        }
    }
}
