/*
 * Lays out post text with clickable topics and an optional cut. Every setter stores state
 * (fullText, maxLine, contentWidth, expanded) and calls render, which rebuilds the spanned text
 * from fullText each time. render measures the text with a StaticLayout and picks one of three
 * results: text that fits in maxLine lines is shown as is, expanded text gets the collapse link,
 * and any other text is cut at the last allowed line with room for the full-text link. Tapping
 * "full text" only notifies the listeners, so the caller must call expand(); collapse resets the
 * state itself.
 */
package com.lorrorex.courser.common.view.textview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text of a post or answer: "#topic#" parts are highlighted and clickable, and text longer than
 * the line limit is cut with a "全文" (full text) link that asks the listener to expand it.
 */
public class ContainTopicTextView extends AppCompatTextView {

    /**
     * A topic is a pair of # around at least one character that is neither # nor a newline. For
     * example, "#java# hi" marks "#java#", while "##" and a topic broken by a line end do not
     * match.
     */
    private static final Pattern TOPIC = Pattern.compile("#[^#\\n]+#");
    private static final String MORE = "...全文";
    private static final String LESS = " 收起";
    private static final int LINK_COLOR = 0xFF0082FE;

    /**
     * Clicks on the text. Every callback is optional: a caller implements the ones it needs.
     */
    public interface ContentClickListener {
        default void onContentClick() {
        }

        default void onTopicClick() {
        }

        default void onExpand() {
        }

        default void onCollapse() {
        }
    }

    /** Clicks on the "full text" / "collapse" links. */
    public interface OnExpandListener {
        void onExpand();

        void onCollapse();
    }

    private CharSequence fullText = "";
    /**
     * Integer.MAX_VALUE means no limit: render then shows the whole text without measuring it.
     */
    private int maxLine = Integer.MAX_VALUE;
    /**
     * Zero or less makes render fall back to the view's own width minus its padding.
     */
    private int contentWidth;
    private boolean expanded;
    private ContentClickListener contentListener;
    private OnExpandListener expandListener;

    public ContainTopicTextView(Context context) {
        this(context, null);
    }

    public ContainTopicTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ContainTopicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LinkMovementMethod sends taps to the ClickableSpans, and the transparent highlight keeps
        // a tapped span from being tinted.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentListener != null) {
                    contentListener.onContentClick();
                }
            }
        });
    }

    /**
     * The two setListener overloads fill separate fields, so both kinds of listener can be set at
     * once and each is told about expand and collapse.
     */
    public void setListener(ContentClickListener listener) {
        this.contentListener = listener;
    }

    public void setListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    /** Maximum lines shown before the text is cut. */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        render();
    }

    /** Sets the text, measured against contentWidth pixels to decide where it is cut. */
    public void setText(CharSequence text, int contentWidth) {
        // The extra width parameter means this overload does not replace TextView.setText; a plain
        // setText call skips topics and cutting. Any new text starts collapsed.
        this.fullText = text == null ? "" : text;
        this.contentWidth = contentWidth;
        this.expanded = false;
        render();
    }

    /** Sets the text led by its topic ("#topic# text"); an empty topic is left out. */
    public void setText(String topic, CharSequence text, int contentWidth) {
        CharSequence body = text == null ? "" : text;
        if (topic == null || topic.isEmpty()) {
            setText(body, contentWidth);
        } else {
            // Example: topic "java" and text "hi" become "#java# hi", which the topic pattern then
            // marks as a link.
            setText(new SpannableStringBuilder("#").append(topic).append("# ").append(body), contentWidth);
        }
    }

    public void setContent(CharSequence text, int contentWidth) {
        setText(text, contentWidth);
    }

    /** Shows the whole text with a "收起" (collapse) link. */
    public void expand() {
        expanded = true;
        render();
    }

    /** Drops the listeners. */
    public void release() {
        contentListener = null;
        expandListener = null;
    }

    private void render() {
        SpannableStringBuilder full = withTopics(fullText);
        // Before the first layout getWidth is 0, so without a contentWidth the text is shown
        // uncut.
        int width = contentWidth > 0 ? contentWidth : getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || maxLine == Integer.MAX_VALUE) {
            super.setText(full, BufferType.SPANNABLE);
            return;
        }
        TextPaint paint = getPaint();
        // The layout uses the view's paint and line spacing, so its line count follows the view's
        // own text.
        StaticLayout layout = new StaticLayout(full, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), false);
        if (layout.getLineCount() <= maxLine) {
            super.setText(full, BufferType.SPANNABLE);
            return;
        }
        if (expanded) {
            full.append(link(LESS, false));
            super.setText(full, BufferType.SPANNABLE);
            return;
        }
        // Example: maxLine 3 takes the end of the third line (index 2). A trailing newline there
        // is dropped so the link stays on that line.
        int end = layout.getLineEnd(maxLine - 1);
        if (end > layout.getLineStart(maxLine - 1) && full.charAt(end - 1) == '\n') {
            end--;
        }
        float moreWidth = paint.measureText(MORE);
        // Characters are removed from the end of the last kept line until that line plus the link
        // fits the width. With width 300 and a 60px link, a 280px line is trimmed until it is at
        // most 240px.
        while (end > 0 && paint.measureText(full, layout.getLineStart(maxLine - 1), end) + moreWidth > width) {
            end--;
        }
        SpannableStringBuilder cut = new SpannableStringBuilder(full.subSequence(0, end));
        // The link is appended as its own span, and cut still carries the topic spans copied from
        // full.
        cut.append(link(MORE, true));
        super.setText(cut, BufferType.SPANNABLE);
    }

    private SpannableStringBuilder link(String text, final boolean expand) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // expand is fixed when the link is made: true for the full-text link, false for
                // the collapse link.
                if (expand) {
                    if (expandListener != null) {
                        expandListener.onExpand();
                    }
                    if (contentListener != null) {
                        contentListener.onExpand();
                    }
                } else {
                    // Collapse clears the state and re-renders before telling the listeners, so
                    // they see the cut text.
                    expanded = false;
                    render();
                    if (expandListener != null) {
                        expandListener.onCollapse();
                    }
                    if (contentListener != null) {
                        contentListener.onCollapse();
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links share the topic colour and drop the default underline.
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    private SpannableStringBuilder withTopics(CharSequence text) {
        // Copying into a new builder means each render starts without spans added by earlier
        // renders.
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        Matcher m = TOPIC.matcher(text);
        while (m.find()) {
            sb.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (contentListener != null) {
                        contentListener.onTopicClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(false);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }
}
