/*
 * Draws one mission row: an icon, a title, a description, an action button and, depending on the
 * mission type, either a step indicator or a progress line with a coin total. The type and the
 * button state are int codes. setMissionType chooses which optional parts are visible, and
 * setButtonState chooses the button's background and label. Rows are set up from XML attributes in
 * initView or through setters that return the view for chaining. Visibility changes apply in call
 * order, so a later setSteps or visibility setter overrides what setMissionType chose, and the
 * reverse.
 */
package com.lorrorex.courser.goldenbean.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import image.loader.core.ImageLoader;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BeanMissionItemView extends RelativeLayout {

    /**
     * Mission type codes for setMissionType: NONE hides all optional parts, STEP shows only the
     * step view, and PROGRESS and COMPLETED both show the progress line and the coin total.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_STEP = 1;
    public static final int TYPE_PROGRESS = 2;
    public static final int TYPE_COMPLETED = 3;

    /**
     * Button state codes for setButtonState; STATE_HIDDEN falls into the default branch and is
     * singled out there.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_RECEIVE = 1;
    public static final int STATE_COMPLETE = 2;
    public static final int STATE_HIDDEN = 10000;

    /**
     * Fallback for missing XML attributes; a mission type of -1 means the attribute was absent,
     * and setMissionType is then skipped.
     */
    private static final int UNSET = -1;

    private Unbinder unbinder;
    private Resources resources;
    /**
     * Receives taps on the action button; with none set, taps are ignored.
     */
    private View.OnClickListener onHandlerClickListener;

    @BindView(R.id.iv_mission_icon)
    SimpleDraweeView mMissionIconIv;
    @BindView(R.id.tv_mission_des)
    TextView mMissionDesTv;
    @BindView(R.id.tv_mission_progress_des)
    TextView mMissionProgressDesTv;
    @BindView(R.id.btn_mission_handler)
    Button mMissionHandlerBtn;
    @BindView(R.id.tv_mission_title)
    TextView mMissionTitleTv;
    @BindView(R.id.view_mission_step)
    BeanMissionStepView mMissionStepView;
    @BindView(R.id.tv_mission_bean_total)
    TextView mMissionBeanTotalTv;

    private int missionType;
    private int buttonState;

    public BeanMissionItemView(Context context) {
        super(context);
        // Defaults are set before initView because initView only overrides them when attributes
        // are given.
        missionType = TYPE_NONE;
        buttonState = STATE_DEFAULT;
        initView(null);
    }

    public BeanMissionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        missionType = TYPE_NONE;
        buttonState = STATE_DEFAULT;
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.item_bean_mission, this, true);
        unbinder = ButterKnife.bind(this);
        resources = getContext().getResources();

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BeanMissionItemView);
            // Values are fetched by index into the styleable array, so these numbers must match
            // the position of each attribute in the BeanMissionItemView styleable.
            int iconResId = typedArray.getResourceId(1, UNSET);
            String title = typedArray.getString(2);
            missionType = typedArray.getInteger(3, UNSET);
            buttonState = typedArray.getInteger(0, STATE_DEFAULT);
            // Recycled before the setters run, since every value has already been copied into a
            // local.
            typedArray.recycle();

            if (missionType > UNSET) {
                setMissionType(missionType);
            }
            setTitle(title);
            setIconResource(iconResId);
            setButtonState(buttonState);
        }
    }

    @OnClick({R.id.btn_mission_handler})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_mission_handler) {
            if (onHandlerClickListener != null) {
                onHandlerClickListener.onClick(view);
            }
        }
    }

    public BeanMissionItemView setButtonState(@ButtonState int state) {

        this.buttonState = state;
        Drawable drawable;
        // Example: STATE_RECEIVE and STATE_COMPLETE clear the label and use their own pulse
        // backgrounds; STATE_DEFAULT or any other code gets the forward background and the label
        // "前往"; STATE_HIDDEN gets a fully transparent color and keeps whatever label was there.
        switch (state) {
            case STATE_RECEIVE:
                drawable = resources.getDrawable(R.drawable.pulse_receive_button);
                setButtonText("");
                break;
            case STATE_COMPLETE:
                drawable = resources.getDrawable(R.drawable.pulse_complete_button);
                setButtonText("");
                break;
            default:
                if (state == STATE_HIDDEN) {
                    drawable = resources.getDrawable(R.color.cl_00000000);
                } else {
                    drawable = resources.getDrawable(R.drawable.myicon_mission_btn_forward);
                    setButtonText("前往");
                }
                break;
        }
        mMissionHandlerBtn.setBackground(drawable);
        return this;
    }

    public BeanMissionItemView setButtonText(String text) {
        mMissionHandlerBtn.setText(text);
        return this;
    }

    public BeanMissionItemView setButtonTextColor(@ColorRes int colorId) {
        mMissionHandlerBtn.setTextColor(resources.getColor(colorId));
        return this;
    }

    public BeanMissionItemView setBeanTotal(int total) {
        String title = String.format("可领取%s金币", total);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(title);
        // With total 0 nothing is highlighted; otherwise the pattern, a nonzero digit followed by
        // any digits, covers the whole number, so 120 gives one span over "120".
        if (total > 0) {
            Pattern pattern = Pattern.compile("[1-9]([0-9]?)+");
            Matcher matcher = pattern.matcher(title);
            int start, end;
            while (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cl_FF9F00)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        mMissionBeanTotalTv.setText(spannableStringBuilder);
        return this;
    }

    public BeanMissionItemView setBeanTotalVisibility(int visibility) {
        mMissionBeanTotalTv.setVisibility(visibility);
        return this;
    }

    public BeanMissionItemView setMissionDesc(String desc) {
        mMissionDesTv.setText(desc);
        return this;
    }

    public BeanMissionItemView setIconResource(@DrawableRes int drawableId) {

        mMissionIconIv.setImageResource(drawableId);
        return this;
    }

    public BeanMissionItemView setIconUrl(String imageUrl) {

        mMissionIconIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mMissionIconIv.setImageResource(R.drawable.bg_bean_mission_image_place_holder_shape);
        // The placeholder shape is set first and stays when the URL is null or empty; otherwise
        // the loader is asked to load the URL into the same view.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.with(getContext())
                    .setType(1).load(imageUrl).into(mMissionIconIv);
        }

        return this;
    }

    public BeanMissionItemView setProgressDesc(String desc) {
        // Colors each number in the text from its first nonzero digit: "3/10" gets spans over "3"
        // and "10", "05" only one over "5", and a lone "0" none.
        Pattern pattern = Pattern.compile("[1-9]([0-9]?)+");
        Matcher matcher = pattern.matcher(desc);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(desc);
        int start, end;
        while (matcher.find()) {
            start = matcher.start();
            end = matcher.end();
            spannableStringBuilder.setSpan(new ForegroundColorSpan(resources.getColor(R.color.cl_FF9F00)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mMissionProgressDesTv.setText(spannableStringBuilder);
        return this;
    }

    public BeanMissionItemView setProgressDescVisibility(int visibility) {
        mMissionProgressDesTv.setVisibility(visibility);
        return this;
    }

    public BeanMissionItemView setTitle(String title) {
        mMissionTitleTv.setText(title);
        return this;
    }

    public BeanMissionItemView setOnHandlerClickListener(OnClickListener onHandlerClickListener) {
        this.onHandlerClickListener = onHandlerClickListener;
        return this;
    }

    public BeanMissionItemView setSteps(List<BeanMissionStepView.StepItem> stepItems) {
        // At least two steps are needed to show the step view; null, empty or a single step hides
        // it whatever the mission type.
        if (stepItems != null && stepItems.size() > 1) {
            mMissionStepView.setSteps(stepItems).rebuildViews();
            mMissionStepView.setVisibility(VISIBLE);
        }else {
            mMissionStepView.setVisibility(GONE);
        }
        return this;
    }

    public BeanMissionItemView setMissionType(int missionType) {

        this.missionType = missionType;
        // Codes other than the four types leave all three visibilities unchanged.
        switch (missionType) {
            case TYPE_NONE:
                mMissionProgressDesTv.setVisibility(GONE);
                mMissionStepView.setVisibility(GONE);
                mMissionBeanTotalTv.setVisibility(GONE);
                break;
            case TYPE_STEP:
                mMissionProgressDesTv.setVisibility(GONE);
                mMissionStepView.setVisibility(VISIBLE);
                mMissionBeanTotalTv.setVisibility(GONE);
                break;
            case TYPE_PROGRESS:
            case TYPE_COMPLETED:
                mMissionProgressDesTv.setVisibility(VISIBLE);
                mMissionStepView.setVisibility(GONE);
                mMissionBeanTotalTv.setVisibility(VISIBLE);
                break;
        }
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Source-only marker on setButtonState's parameter; it carries no list of allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ButtonState {}

    @Retention(RetentionPolicy.SOURCE)
    @interface ProgressType {}

}
