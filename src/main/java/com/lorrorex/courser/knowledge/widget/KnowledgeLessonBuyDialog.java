/*
 * Shows a centered two-button dialog that either offers a lesson purchase plus a teacher contact,
 * or offers going back to the lesson plus a test, and can switch its body to a WeChat QR image.
 * The constructor only stores the type, which initViews uses during onCreate to size the window.
 * bindButtons then sets both buttons' text, colors and click actions, and showWeChatQrCode swaps
 * the text area for an image. Both use views that initViews looks up, so they must be called after
 * the dialog has been created, for example after show(). Every button click is debounced by view
 * id, does nothing without a listener, and dismisses the dialog.
 */
package com.lorrorex.courser.knowledge.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.WeChatFeedBackData;
import com.lorrorex.courser.common.util.ActivityNavigator;

import image.loader.core.ImageLoader;

public class KnowledgeLessonBuyDialog extends Dialog {

    private static final String TAG = "KnowledgeLessonBuyDialog";

    /**
     * 购买
     */
    public static final int TYPE_BUY = 0;
    /**
     * 回到课程
     */
    public static final int TYPE_LEARN = 1;
    /**
     * 做测试
     */
    public static final int TYPE_TEST = 2;

    /**
     * Kept to open the WeChat feedback screen and to get the image loader for the QR code.
     */
    private Context context;
    private TextView rightButton;
    private TextView leftButton;
    private ConstraintLayout contentRoot;
    private TextView contentHint;

    private LessonBuyListener listener;
    /**
     * Fixed at construction and read only by initViews and getType to pick the window size;
     * bindButtons takes its own type argument instead.
     */
    private int type;
    private ImageView discountImage;
    private ImageView wechatQrImage;
    private ImageView closeImage;


    /**
     * Only stores the arguments; no views exist until onCreate runs.
     */
    public KnowledgeLessonBuyDialog(@NonNull Context context, int type) {
        super(context, R.style.DataSheet);
        this.context = context;
        this.type = type;
        MyLogger.e(TAG, "KnowledgeLessonBuyDialog");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_knowledge_lesson_buy_dialog);
        MyLogger.e(TAG, "onCreate");
        initViews();
    }

    /**
     * Runs inside onCreate after setContentView, so findViewById can resolve the layout's views
     * here and not earlier.
     */
    private void initViews() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // TYPE_LEARN gets an x520 by x480 window. Every other value, TYPE_BUY and TYPE_TEST
        // included, falls to the x600 by x400 size.
        if (type == TYPE_LEARN) {
            lp.width = (int) AppRes.getDimension(R.dimen.x520); // 宽度
            lp.height = (int) AppRes.getDimension(R.dimen.x480); // 高度
        } else {
            lp.width = (int) AppRes.getDimension(R.dimen.x600);
            lp.height = (int) AppRes.getDimension(R.dimen.x400);
        }

        // The attributes object is edited in place, but the window only applies it once it is
        // passed back through setAttributes.
        getWindow().setAttributes(lp);
        wechatQrImage = findViewById(R.id.imgWeChat);
        contentRoot = findViewById(R.id.textContentRoot);
        closeImage = findViewById(R.id.imgClose);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        leftButton = findViewById(R.id.tvBtnLeft);
        rightButton = findViewById(R.id.tvBtnRight);
        contentHint = findViewById(R.id.tvContentHint);
        discountImage = findViewById(R.id.kmContactTeacherDiscount);
    }

    public int getType() {
        return type;
    }

    /**
     * The argument, not the stored type, picks the branch: TYPE_BUY gives the buy layout, and any
     * other value gives the learn/test layout. The two branches swap styles, so the filled blue
     * background with white text moves between the right and left button. Calling it again
     * replaces the previous click listeners.
     */
    public void bindButtons(int type) {
        if (type == TYPE_BUY) {
            discountImage.setVisibility(View.VISIBLE);

            contentHint.setText(AppRes.getString(R.string.knowledge_tree_lesson_suggest_buy));
            leftButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_study_dialog_to_buy));
            leftButton.setTextColor(AppRes.getColor(R.color.cl_0082fe));
            leftButton.setBackground(AppRes.getDrawable(R.drawable.bg_330082fe_44_corner));
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The debounce is keyed by the view id, so both branches share one
                    // repeat-click window per button.
                    if (ClickUtils.preventRepeatedClick(R.id.tvBtnLeft)) {
                        if (listener != null) {
                            listener.onBuy();
                            dismiss();
                        }
                    }
                }
            });

            rightButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_study_dialog_contact_teacher));
            rightButton.setTextColor(AppRes.getColor(R.color.cl_ffffff));
            rightButton.setBackground(AppRes.getDrawable(R.drawable.bg_0082fe_44_corner));
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.preventRepeatedClick(R.id.tvBtnRight)) {
                        // This button opens the feedback screen directly instead of calling the
                        // listener, yet it still does nothing when no listener has been set.
                        if (listener != null) {
                            ActivityNavigator.openWeChatFeedBack(context);
                            dismiss();
                        }
                    }
                }
            });
        } else {
            contentHint.setText(AppRes.getString(R.string.knowledge_tree_lesson_suggest_learn_content));
            // GONE, not INVISIBLE, so the discount image frees its space in the layout for this
            // branch.
            discountImage.setVisibility(View.GONE);

            leftButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_node_button_go_to_lesson));
            leftButton.setTextColor(AppRes.getColor(R.color.cl_ffffff));
            leftButton.setBackground(AppRes.getDrawable(R.drawable.bg_0082fe_44_corner));
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After a successful callback the dialog dismisses itself, so the listener
                    // does not need to close it.
                    if (ClickUtils.preventRepeatedClick(R.id.tvBtnLeft)) {
                        if (listener != null) {
                            listener.onGoToLesson();
                            dismiss();
                        }
                    }
                }
            });

            rightButton.setText(AppRes.getString(R.string.knowledge_tree_lesson_study_dialog_test));
            rightButton.setTextColor(AppRes.getColor(R.color.cl_0082fe));
            rightButton.setBackground(AppRes.getDrawable(R.drawable.bg_330082fe_44_corner));
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ClickUtils.preventRepeatedClick(R.id.tvBtnRight)) {
                        if (listener != null) {
                            listener.onTest();
                            dismiss();
                        }
                    }
                }
            });
        }

    }

    public void setListener(LessonBuyListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks that the buttons fire: onBuy from the buy layout, and onGoToLesson and onTest from
     * the learn layout.
     */
    public interface LessonBuyListener {

        /**
         * 取消
         */
        void onCancel();

        /**
         * 购买
         */
        void onBuy();

        /**
         * 去测试
         */
        void onTest();

        /**
         * 回到课程
         */
        void onGoToLesson();
    }

    /**
     * Hides the discount image and the whole text block and shows the QR image view. result and
     * its getData() must be non-null. When qrCodeUrl is empty nothing is loaded, and the image
     * view is shown with whatever it already holds. The same drawable serves as the placeholder,
     * the error image and the fallback.
     */
    public void showWeChatQrCode(WeChatFeedBackData result) {
        discountImage.setVisibility(View.GONE);
        contentRoot.setVisibility(View.GONE);
        wechatQrImage.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(result.getData().qrCodeUrl)) {
            ImageLoader.getInstance(context)
                    .loadSource(result.getData().qrCodeUrl)
                    .setTargetWidth(6)
                    .setPlaceHolder(R.drawable.bg_post_image, false)
                    .setErrorResId(R.drawable.bg_post_image)
                    .setFallback(R.drawable.bg_post_image)
                    .into(wechatQrImage);
        }
    }
}
