/*
 * Shows the header row of an evaluation: avatar, decoration frame, privilege badges, name, date
 * and an optional reply entry. setData binds all of these from a Pcat. A click on the reply entry
 * opens the teacher review screen for data.cid. The views are created in onFinishInflate, so the
 * view must be inflated from XML. setShowReply must be called before setData, because the reply
 * entry is decided only in bindData. onClick reads the tags that bindData sets on the reply views.
 */
package com.lorrorex.courser.productdetail.widget.evaluate;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.productdetail.EvaluateData;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.privilege.PrivilegeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Desc 评论header定制View
 */

public class EvaluateHeaderView extends RelativeLayout implements View.OnClickListener {

    private SimpleDraweeView userIcon;
    private TextView userName;
    private TextView userDate;
    private PrivilegeView privilegeView;
    private SimpleDraweeView decorationIcon;
    private View replyView;
    private ImageView replyImg;
    private TextView replyText;

    private EvaluateData.Pcat data;

    /**
     * False by default, which keeps the reply entry hidden and without listeners.
     */
    private boolean showReply = false;

    public EvaluateHeaderView(Context context) {
        super(context);
    }

    public EvaluateHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EvaluateHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_evaluate_header, this, false);
        addView(root);
        userIcon = root.findViewById(R.id.evaluateHeaderUserIcon);
        userName = root.findViewById(R.id.evaluateHeaderUserName);
        userDate = root.findViewById(R.id.evaluateHeaderUserDate);
        privilegeView = root.findViewById(R.id.privilegeView);
        decorationIcon = root.findViewById(R.id.evaluateHeaderUserDecoration);
        replyView = root.findViewById(R.id.evaluateHeaderReply);
        replyImg = root.findViewById(R.id.evaluateHeaderReplyImg);
        replyText = root.findViewById(R.id.evaluateHeaderReplyText);

    }

    public void setData(EvaluateData.Pcat data) {
        this.data = data;
        bindData();
    }

    public void setShowReply(boolean showReply) {
        this.showReply = showReply;
    }

    private void bindData() {
        // With null data, every child keeps what it showed before.
        if (data == null) {
            return;
        }

        privilegeView.setData(data.libertyUrls);

        //装饰url
        image.loader.core.ImageLoader.with(getContext()).load(data.decorateUrl).scaleType(6).into(decorationIcon);
        //用户icon
        image.loader.core.ImageLoader.with(getContext())
                .load(data.uic)
                .circleCrop(getContext().getResources().getColor(R.color.cl_000000))
                .placeholder(R.drawable.my_unloaded_portrait, true)
                .error(R.drawable.my_unloaded_portrait)
                .placeholder(R.drawable.my_unloaded_portrait)
                .into(userIcon);

        String name = data.una;
        // A null or empty una falls back to the fixed default name.
        if (TextUtils.isEmpty(name)) {
            name = "小明";
        }
        // An rtp of 0 shows the name plainly. Any other value colours the whole name with
        // cl_ffff5546, since the span runs from 0 to name.length over a string equal to name.
        if (data.rtp == 0) {
            userName.setText(name);
        } else {
            SpannableString spannableString = new SpannableString("" + name);
            int color = getResources().getColor(R.color.cl_ffff5546);
            spannableString.setSpan(new ForegroundColorSpan(color), 0, name.length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            userName.setText(spannableString);
        }
        // cti is formatted by DateTimeUtils.getYYMMDDStr.
        userDate.setText(DateTimeUtils.getYYMMDDStr(data.cti));
        // The reply entry appears only when both showReply and data.rsi are true. In every other
        // case the listeners are cleared, so a view rebound to other data keeps no old click
        // handler.
        if (showReply) {//是否显示回复
            if (data.rsi) {//是否被回复
                replyView.setVisibility(View.VISIBLE);
                replyText.setTextColor(getResources().getColor(R.color.cl_099fff));
                replyImg.setBackgroundResource(R.drawable.reply_icon);

                // The container, icon and text share this listener and each get the tag "yes",
                // which onClick checks before navigating.
                replyView.setOnClickListener(this);
                replyImg.setOnClickListener(this);
                replyText.setOnClickListener(this);
                replyView.setTag("yes");
                replyImg.setTag("yes");
                replyText.setTag("yes");
            } else {
                replyView.setVisibility(View.GONE);
                replyView.setOnClickListener(null);
                replyImg.setOnClickListener(null);
                replyText.setOnClickListener(null);
            }
        } else {
            replyView.setVisibility(View.GONE);
            replyView.setOnClickListener(null);
            replyImg.setOnClickListener(null);
            replyText.setOnClickListener(null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The three reply ids are handled the same way, whichever of them received the tap.
        switch (view.getId()) {
            case R.id.evaluateHeaderReply:// 跳转老师回复页面
            case R.id.evaluateHeaderReplyImg:
            case R.id.evaluateHeaderReplyText:
                // A tag of "no" shows a limit toast and stops. Any other tag opens the teacher
                // review screen with data.cid.
                if (view.getTag().equals("no")) {
                    ToastManager.getInstance().showToastCenter(getContext(), "老师的回复已经超过5条了哦，不能再回复了");
                    break;
                }
                ViewUtility.skipToTeacherReviewActivity(getContext(), data.cid);
                break;
            default:
                break;
        }
        // Runs after the switch, so every click is reported to Sensors Data, including one that
        // only showed the toast.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
