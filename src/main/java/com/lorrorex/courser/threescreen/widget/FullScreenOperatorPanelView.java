/*
 * Full-screen control overlay that inflates its own layout and passes user actions to a single
 * OperatorPanelListener. The two check boxes forward their state changes. The drawer and speed
 * buttons slide their panels in or out. A speed picked in ChooseSpeedView updates the speed button
 * text and is then forwarded. Both sliding panels move along translationX over 200 ms and share
 * one animating flag, so a toggle is ignored while either slide runs. Each forwarded click and
 * check change is also reported to the Sensors Data tracking helper.
 */
package com.lorrorex.courser.threescreen.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrorex.courser.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 说明：全屏时的操作面板
 */
public class FullScreenOperatorPanelView extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ImageView openDrawerButton;
    private ConstraintLayout drawer;
    private ConstraintLayout panelContent;

    private ChooseSpeedView speedView;
    private RelativeLayout16_9 ratioLayout;
    private PopupWindow speedPopup;

    // 正在动画
    private boolean animating;

    public FullScreenOperatorPanelView(@NonNull Context context) {
        this(context, null);
    }

    public FullScreenOperatorPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenOperatorPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaching to this view makes inflate return this view, so the lookups below search this
        // view's own children.
        View view = layoutInflater.inflate(R.layout.view_full_screen_operator_panne, this, true);

        panelContent = view.findViewById(R.id.operator_pannel_content);
        openDrawerButton = view.findViewById(R.id.open_drawer);
        CheckBox openDanmuButton = view.findViewById(R.id.open_danmaku);
        CheckBox openEyeProctectButton = view.findViewById(R.id.eye_care);
        TextView speedButton = view.findViewById(R.id.speed);

        ratioLayout = view.findViewById(R.id.layout16_9);
        drawer = view.findViewById(R.id.drawer);
        speedView = view.findViewById(R.id.chooseSpeedView);

        openDanmuButton.setOnCheckedChangeListener(this);
        openEyeProctectButton.setOnCheckedChangeListener(this);
        openDrawerButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);

        // Runs on every speed pick; the button text is written before the listener is called, and
        // the listener may be null until setOnViewClickListener runs.
        speedView.setOnViewClickListener(new ChooseSpeedView.OnSpeedChangeListener() {
            @Override
            public void onSpeedChanged(double speed) {
                // Concatenating with an empty string prints the double as it is, so 1.0 shows as
                // "1.0" and 1.25 as "1.25".
                speedButton.setText(speed + "");
                if (listener != null) {
                    listener.onSpeedChanged(speed);
                }
            }
        });
    }

    /**
     * Forwards the new state first and then records the tap; the listener gets the check box
     * itself so it can tell the two boxes apart by id.
     */
    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * For the drawer and speed buttons the matching panel is toggled; for every clicked id,
     * including others, the panel content is hidden and the listener is told in the same call.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_drawer:
                toggleDrawer(drawer);
                break;
            case R.id.speed:
                toggleDrawer(speedView);
                break;

        }
        panelContent.setVisibility(View.GONE);
        if (listener != null) {
            listener.onPanelItemClick(v);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Does nothing while a slide runs; a VISIBLE view slides out and a GONE or INVISIBLE one
     * slides in.
     */
    public void toggleDrawer(View drawer) {
        if (animating) return;
        if (drawer.getVisibility() == View.VISIBLE) {
            slideOut(drawer);
        } else {
            slideIn(drawer);
        }
    }

    /**
     * The view is made visible at animation start so the slide can be seen, and moves from one
     * width to the right back to its place.
     */
    public void slideIn(View view) {
        // If the view has never been laid out its width is 0, so it appears in place with no
        // visible slide.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", view.getWidth(), 0);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled slide clears the flag but leaves visibility as it was.
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(200).start();
    }

    /**
     * The view stays visible while it moves right by its width and becomes GONE only at the end,
     * so toggleDrawer still treats it as visible until then.
     */
    public void slideOut(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, view.getWidth());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(200).start();
    }

    /**
     * Closes at most one thing per call, in this order: the drawer, else the speed panel, else the
     * panel content; while a slide is running, the first two cases do nothing.
     */
    public void hidePanels() {
        if (drawer.getVisibility() == View.VISIBLE) {
            toggleDrawer(drawer);
        } else if (speedView.getVisibility() == View.VISIBLE) {
            toggleDrawer(speedView);
        } else {
            setPanelContentVisibility(View.GONE);
        }
    }

    public double getCurrentSpeed() {
        return speedView.getCurrentSpeed();
    }

    public void setPanelContentVisibility(int visibility) {
        panelContent.setVisibility(visibility);
    }

    /**
     * Single receiver for all panel events; setting a new one replaces the old, and null turns
     * forwarding off because every call site checks for null.
     */
    private OperatorPanelListener listener;

    public void setOnViewClickListener(OperatorPanelListener listener) {
        this.listener = listener;
    }

    /**
     * onPanelItemClick fires after the panel content has been hidden and any panel toggle has
     * started.
     */
    public interface OperatorPanelListener {
        void onSpeedChanged(double speed);

        void onPanelItemClick(View itemView);

        void onCheckedChanged(CompoundButton button, boolean checked);
    }
}
