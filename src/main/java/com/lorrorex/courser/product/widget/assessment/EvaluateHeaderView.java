/*
 * Shows the header of an evaluation: the commenter's avatar and decoration image, name, date, a
 * credit rating label, and a reply entry that opens the teacher review screen. Child views are
 * found after XML inflation, and setData stores the bean and rebinds everything. Reply visibility
 * depends on three inputs, checked in this order. The first is showReply, which must be set
 * through setShowReply before setData because that setter does not rebind. The second is the
 * bean's rsi flag. The third is hideReply, which is applied last and hides the entry whatever the
 * others say.
 */
package com.lorrorex.courser.product.widget.assessment;

import android.content.Context;
import android.graphics.Color;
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

import androidx.annotation.RequiresApi;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.product.PcatBean;
import com.lorrorex.courser.common.util.ActivityNavigator;

import image.loader.core.ImageLoader;

/**
 * 评价头部：用户信息与回复入口
 */
public class EvaluateHeaderView extends RelativeLayout implements View.OnClickListener {

    private SimpleDraweeView userIcon;

    private TextView userName;

    private TextView dateView;

    private View replyView;

    private ImageView replyIcon;

    private TextView replyText;

    private RatingLabelView ratingLabel;

    private PcatBean data;

    private SimpleDraweeView decorationIcon;

    /**
     * Defaults to false, so the reply entry stays hidden until a caller opts in.
     */
    private boolean showReply = false;

    /**
     * Only the two-argument setData writes this, so the one-argument form reuses the last value.
     */
    private boolean hideReply;

    public EvaluateHeaderView(Context context) {
        super(context);
    }

    public EvaluateHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public EvaluateHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void inflateViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_evaluate_header, this, false);
        addView(rootView);

        userIcon = (SimpleDraweeView) rootView.findViewById(R.id.evaluateHeaderUserIcon);
        userName = (TextView) rootView.findViewById(R.id.evaluateHeaderUserName);
        dateView = (TextView) rootView.findViewById(R.id.evaluateHeaderUserDate);
        replyView = rootView.findViewById(R.id.evaluateHeaderReply);
        replyIcon = (ImageView) rootView.findViewById(R.id.evaluateHeaderReplyImg);
        replyText = (TextView) rootView.findViewById(R.id.evaluateHeaderReplyText);
        ratingLabel = (RatingLabelView) rootView.findViewById(R.id.rating_label_view);
        decorationIcon = (SimpleDraweeView) rootView.findViewById(R.id.evaluateHeaderUserDecoration);

    }

    /**
     * Reached only from bindData after its null check, so data is non-null here. An empty color
     * string falls back to a fixed color, and the margin passed is 0.
     */
    private void bindRating() {
        if (ratingLabel != null) {
            String color = TextUtils.isEmpty(data.creditBackgroundColor) ? "#ffc7cbff" : data.creditBackgroundColor;
            ratingLabel.setData(data.creditLevel, Color.parseColor(color), 0);
        }
    }

    private void bindData() {
        if (data == null) {
            return;
        }

        ImageLoader.with(getContext()).load(data.durl).mode(6).into(decorationIcon);
        // The avatar uses the my_portrait drawable as its placeholder, error and fallback image
        // over a fixed background color.
        ImageLoader.with(getContext()).load(data.uic)
                .backgroundColor(getContext().getResources().getColor(R.color.cl_000000))
                .placeholder(R.drawable.my_portrait, true)
                .error(R.drawable.my_portrait)
                .fallback(R.drawable.my_portrait)
                .into(userIcon);

        String un = data.una;

        // A missing name is replaced by a fixed default, so the span range below never covers an
        // empty string.
        if (TextUtils.isEmpty(data.una)) {
            un = "小明";
        }

        // Any non-zero rtp colors the whole name with a highlight color; rtp 0 keeps the plain
        // text.
        if (data.rtp == 0) {
            userName.setText(un);
        } else {
            String warpUn = "" + un;
            SpannableString ss = new SpannableString(warpUn);
            ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.cl_fff52016));
            ss.setSpan(span, 0, un.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            userName.setText(ss);
        }

        dateView.setText(DateTimeUtils.getYYMMDDStr(data.cti));

        if (showReply) {
            if (data.rsi) {  // 回复tip
                replyView.setVisibility(VISIBLE);
                replyText.setTextColor(getResources().getColor(R.color.cl_099fff));
                replyIcon.setBackgroundResource(R.drawable.reply_icon);
                replyView.setOnClickListener(this);
                replyIcon.setOnClickListener(this);
                replyText.setOnClickListener(this);

                // onClick reads these tags. The same value is set on all three views, so a click
                // on any of them behaves alike.
                replyView.setTag("yes");
                replyIcon.setTag("yes");
                replyText.setTag("yes");
            } else {  // 不展示tip
                // Listeners are removed as well as the entry hidden, so no click stays wired from
                // an earlier binding.
                replyView.setVisibility(GONE);
                replyView.setOnClickListener(null);
                replyIcon.setOnClickListener(null);
                replyText.setOnClickListener(null);
            }
        } else {
            replyView.setVisibility(GONE);
            replyView.setOnClickListener(null);
            replyIcon.setOnClickListener(null);
            replyText.setOnClickListener(null);
        }

        bindRating();

        // Applied after the branch above, so hideReply hides the entry even when showReply and rsi
        // are both set; the listeners remain attached in that case.
        if (hideReply) {
            ViewUtils.goneView(replyView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.evaluateHeaderReply:
            case R.id.evaluateHeaderReplyImg:
            case R.id.evaluateHeaderReplyText:
                // Clicks arrive here only through listeners set in bindData. A "no" tag shows a
                // toast instead of opening the teacher review for data.cid.
                if (v.getTag().equals("no")) {
                    ToastManager.getInstance().showToastCenter("老师的回复已经超过5条了哦，不能再回复了");
                } else {
                    ActivityNavigator.openTeacherReview(getContext(), data.cid);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflateViews();
    }

    public void setData(PcatBean data, boolean hideReply) {
        this.data = data;
        this.hideReply = hideReply;
        bindData();
    }

    public void setData(PcatBean data) {
        this.data = data;
        bindData();
    }

    /**
     * Only stores the flag; call setData afterwards for it to take effect.
     */
    public void setShowReply(boolean showReply){
        this.showReply = showReply;
    }
}
