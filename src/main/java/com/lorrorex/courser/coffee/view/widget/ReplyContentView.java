package com.lorrorex.courser.coffee.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.viewmodel.PostContent;
import com.lorrorex.courser.coffee.view.widget.ninegrid.NineGridLayout;
import com.lorrorex.courser.coffee.view.widget.postcard.PostVoiceView;
import com.lorrorex.courser.coffee.view.widget.postcard.VoiceActionListener;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;

@SuppressLint("AppCompatCustomView")
public class ReplyContentView extends LinearLayout {

    @BindView(R.id.post_text)
    TextView replyText;
    @BindView(R.id.post_body_voice_bund_l)
    LinearLayout postBodyVoiceBundL;
    @BindView(R.id.post_voice_view)
    PostVoiceView postVoiceView;
    @BindView(R.id.post_image_layout)
    NineGridLayout postImageLayout;
    private PostContent postContent;
    private VoiceActionListener listener;

    /**
     * Attached only to the trailing marker of truncated text. A tap re-renders the full text
     * through expand.
     */
    ClickableSpan expandSpan = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            expand();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
        }
    };

    public ReplyContentView(Context context) {
        this(context, null);
    }

    public ReplyContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReplyContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching it, then added by hand. It becomes this view's
        // child, and the bindings resolve inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coffee_reply_content, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    // Returns the offset at which the text must be cut to fit maxLineCount lines, or -1 if it fits.
    private int findTruncateIndex(TextView textView, String content, int width, int maxLineCount) {
        MyLogger.i("Morgan", "宽度是" + width);
        TextPaint paint = textView.getPaint();
        // Measured with the TextView's own paint at the given width, so the line breaks match what
        // will be drawn at that width.
        StaticLayout staticLayout = new StaticLayout(content, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        if (staticLayout.getLineCount() > maxLineCount) {
            return staticLayout.getLineStart(maxLineCount) - 1;
        } else {
            return -1;
        }
    }

    private void showPlainText(String content) {
        replyText.setText(content);
    }

    private void showStyledText(String content) {
        ForegroundColorSpan nameColorSpan = getForegroundColorSpan();
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(content);
        // Offset 2 skips the two-character "回复" prefix, so the span covers exactly the user name.
        // Requires getUser() to be non-null.
        spanStr.setSpan(nameColorSpan, 2, 2 + postContent.getUser().getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replyText.setMovementMethod(LinkMovementMethod.getInstance());
        replyText.setText(spanStr);
    }

    private void showTruncatedStyledText(String content, int truncateIndex) {
        ForegroundColorSpan nameColorSpan = getForegroundColorSpan();
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        // Drops two more characters before the cut, then appends "... 全部". With truncateIndex 119,
        // 117 characters are kept and shortStr is 123 long.
        String shortStr = content.substring(0, truncateIndex - 2) + "... " + "全部";
        spanStr.append(shortStr);
        spanStr.setSpan(nameColorSpan, 2, 2 + postContent.getUser().getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replyText.setMovementMethod(LinkMovementMethod.getInstance());
        // The last three characters are the space and "全部", which is offsets 120 to 123 in the
        // example above.
        spanStr.setSpan(expandSpan, shortStr.length() - 3, shortStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.cl_ff0082fe)), shortStr.length() - 3, shortStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        replyText.setMovementMethod(LinkMovementMethod.getInstance());
        replyText.setText(spanStr);
    }

    private void showTruncatedPlainText(String content, int truncateIndex) {
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        String shortStr = content.substring(0, truncateIndex - 2) + "... " + "全部";
        spanStr.append(shortStr);
        spanStr.setSpan(expandSpan, shortStr.length() - 3, shortStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.cl_ff0082fe)), shortStr.length() - 3, shortStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to a ClickableSpan; without it the marker would
        // not respond.
        replyText.setMovementMethod(LinkMovementMethod.getInstance());
        replyText.setText(spanStr);
    }

    private void bindReplyText() {
        PostUser postUser = postContent.getUser();
        // Without a user name there is no prefix to colour, so the plain path is used. expand
        // repeats this same test, so both paths agree.
        if (postUser == null || TextUtils.isEmpty(postUser.getUserName())) {
            String text = postContent.getText();
            int truncateIndex = findTruncateIndex(replyText, text, getContext().getResources().getDimensionPixelSize(R.dimen.x600), 4);
            if (truncateIndex == -1) {
                showPlainText(text);
            } else {
                showTruncatedPlainText(text, truncateIndex);
            }
        } else {
            String text = "回复" + postUser.getUserName() + ": " + postContent.getText();
            // Measured with the "回复name: " prefix included, because the prefix takes room on the
            // first line.
            int truncateIndex = findTruncateIndex(replyText, text, getContext().getResources().getDimensionPixelSize(R.dimen.x600), 4);
            if (truncateIndex == -1) {
                showStyledText(text);
            } else {
                showTruncatedStyledText(text, truncateIndex);
            }
        }
    }

    @NonNull
    private ForegroundColorSpan getForegroundColorSpan() {
        // Moderators get a fixed colour; everyone else gets cl_ff0082fe. Reached only when the
        // user and name are present.
        return postContent.getUser().isModerator() ? new ForegroundColorSpan(Color.argb(255, 219, 85, 75)) : new ForegroundColorSpan(getContext().getResources().getColor(R.color.cl_ff0082fe));
    }

    /**
     * Images and voice are set visible or gone on every call, so no attachment from a previous
     * post stays shown. The text is bound last.
     */
    private void bindAttachments() {
        if (postContent.hasImages()) {
            postImageLayout.setImagesData(postContent.getImages());
            postImageLayout.setListener(listener);
            postImageLayout.setVisibility(View.VISIBLE);
        } else {
            postImageLayout.setVisibility(View.GONE);
        }
        if (postContent.hasVoice()) {
            postVoiceView.setData(postContent.getVoice());
            postVoiceView.setListener(listener);
            postVoiceView.setVisibility(View.VISIBLE);
        } else {
            postVoiceView.setVisibility(View.GONE);
        }
        bindReplyText();
    }

    /**
     * Stores the post and rebinds everything. Later expand calls read this same object.
     */
    public void setData(PostContent postContent) {
        this.postContent = postContent;
        bindAttachments();
    }

    /**
     * Shows the untruncated text with the same colouring as the short form, minus the marker.
     */
    public void expand() {
        PostUser postUser = postContent.getUser();
        if (postUser != null && !TextUtils.isEmpty(postUser.getUserName())) {
            showStyledText("回复" + postUser.getUserName() + ": " + postContent.getText());
        } else {
            showPlainText(postContent.getText());
        }
    }

    /**
     * Takes effect at the next setData, which hands the listener to the image grid and the voice
     * view.
     */
    public void setListener(VoiceActionListener listener) {
        this.listener = listener;
    }
}
