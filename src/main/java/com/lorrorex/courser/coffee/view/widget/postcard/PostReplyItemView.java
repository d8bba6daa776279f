/*
 * Renders one reply line in a post card: the replier's name, an optional reply label and the name
 * of the user replied to, then a full-width colon and the reply text. A link matching the scheme
 * pattern is cut from the text and a marker line is appended. The whole string is measured and cut
 * to two lines at a fixed width. The names are then coloured with spans. An attached voice clip is
 * handed to the embedded PostVoiceView together with the listener held at that moment.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostReply;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 回复的内容view
 */
public class PostReplyItemView extends RelativeLayout {
    private TextView contentView;
    /**
     * Its length of 4 characters, spaces included, is used to work out where the replied-to name
     * starts.
     */
    private final String replyLabel = " 回复 ";
    private PostVoiceView voiceView;
    private VoiceActionListener listener;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fields are looked up only once inflation ends, so setData must not run before this.
        bindViews();
    }

    /**
     * 初始化view
     */
    private void bindViews() {
        contentView = (TextView) findViewById(R.id.post_replay_all_content);
        voiceView = (PostVoiceView) findViewById(R.id.post_body_voice_view);
    }

    /**
     * 判断回复主要体是否空
     *
     * @param postReply
     * @return
     */
    private boolean isQuoteEmpty(PostReply postReply) {
        return postReply.getToUser() == null || TextUtils.isEmpty(postReply.getToUser().getUserName());
    }

    /**
     * 设置数据不同的样式
     *
     * @param postReply 这是装填数据的bean类对象
     */
    public void setData(PostReply postReply) {

        // Layout of the built string is name, a space when the reply is from the post owner, then
        // either the label and the target's name or a single space.
        StringBuilder fromUserIdBuilder = new StringBuilder(postReply.getFromUser().getUserName());
        if (postReply.isFromPostOwner()) {
            fromUserIdBuilder.append(" ");
        }
        if (!isQuoteEmpty(postReply)) {
            fromUserIdBuilder.append(replyLabel).append(postReply.getToUser().getUserName());
        } else {
            fromUserIdBuilder.append(" ");
        }

        String postReplyContent = postReply.getContent();

        //得到跳转链接
        String jumpLink = null;
        // Only the first match is used. The link runs from the scheme to the first space or the
        // end of the text.
        Matcher matcher = Pattern.compile("lexuegaokao://([^ ]*)").matcher(postReplyContent.toString());
        if (matcher.find()) {
            jumpLink = "lexuegaokao://" + matcher.group(1);
        }
        //有跳转链接，去掉链接并在末尾添加传送门
        if (!TextUtils.isEmpty(jumpLink)) {
            // replace removes every copy of that exact link string, not only the first.
            postReplyContent = postReplyContent.replace(jumpLink, "");
            postReplyContent += "\n<<传送门>>";
        }

        // 冒号
        fromUserIdBuilder.append("：").append(postReplyContent);

        //对内容进行省略
        int offset = measureTruncateOffset(contentView, fromUserIdBuilder.toString(), getContext().getResources().getDimensionPixelSize(R.dimen.x600), 2);
        String content;
        // With the third line starting at 50, offset is 47 and the text keeps its first 45
        // characters plus "...".
        if (offset > 0) {
            content = fromUserIdBuilder.toString().substring(0, offset - 2) + "...";
        } else {
            content = fromUserIdBuilder.toString();
        }

        SpannableString spannableString = new SpannableString(content);

        // 评论人
        int fromUserIdColor = getResources().getColor((postReply.getFromUser().getRole() == 5 || postReply.getFromUser().getRole() == 1) && !postReply.isAnonymous() ? R.color.cl_ffff5546 : R.color.cl_0082fe);
        // Roles 5 and 1 get the first colour only when the reply is not anonymous. The span covers
        // just the replier's name.
        spannableString.setSpan(new ForegroundColorSpan(fromUserIdColor), 0, postReply.getFromUser().getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 被评论人
        if (!TextUtils.isEmpty(postReply.getFromUser().getUserId())) {
            // For "Ann", a post-owner reply to "Bob" puts Bob at 3 + 1 + 4 = 8.
            int pos = postReply.getFromUser().getUserName().length() + (postReply.isFromPostOwner() ? 1 : 0) + replyLabel.length();
            if (postReply.getToUser() != null) {
                int toUserIdColor = getResources().getColor(postReply.getToUser().isModerator() ? R.color.cl_ffff5546 : R.color.cl_0082fe);
                // The span is set only when the name ends strictly before the string's end, so a
                // name cut by truncation stays uncoloured.
                if (pos < spannableString.length() && pos + postReply.getToUser().getUserName().length() < spannableString.length()) {
                    spannableString.setSpan(new ForegroundColorSpan(toUserIdColor), pos, pos + postReply.getToUser().getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        contentView.setText(spannableString);

        // The voice view is hidden first; its own setData shows it again when a voice exists.
        voiceView.setVisibility(View.GONE);
        if (postReply.getVoice() != null) {
            voiceView.setData(postReply.getVoice());
            voiceView.setListener(listener);
        }

    }

    /**
     * 设置监听事件
     *
     * @param listener
     */
    public void setListener(VoiceActionListener listener) {
        // Only stored here; the voice view receives it on the next setData call.
        this.listener = listener;
    }

    /**
     * 根据内容的长度和屏幕的长度比例，进行省略内容
     *
     * @param textView
     * @param text       文本 文字中内容
     * @param maxWidth   文本宽度
     * @param maxLineNum 设置内容占用最大的行数量
     * @return 返回得到的数值
     */
    private int measureTruncateOffset(TextView textView, String text, int maxWidth, int maxLineNum) {
        // Lays the text out at maxWidth with the content view's paint. When it needs more than
        // maxLineNum lines, it returns the start of the first extra line minus 3; otherwise it
        // returns -1.
        String widthText = "宽度是" + maxWidth;
        //得到当前的画笔
        TextPaint textPaint = textView.getPaint();
        //定义一个静态的布局
        StaticLayout staticLayout = new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);

        int indexOverLine = -1;

        if (staticLayout.getLineCount() > maxLineNum) {
            //获取此行的offset
            indexOverLine = staticLayout.getLineStart(maxLineNum) - 3;
        }

        return indexOverLine;
    }

    public PostReplyItemView(Context context) {
        super(context);
    }

    public PostReplyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostReplyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
