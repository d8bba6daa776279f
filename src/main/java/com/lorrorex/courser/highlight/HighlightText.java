/*
 * Turns text marked with <em>…</em> into styled text: the markers are removed and each enclosed
 * run gets a colored foreground span. The result is set on a TextView with LinkMovement as its
 * movement method. Both builders split the text around the pattern and walk the matches in step,
 * tracking where each highlighted run starts in the rebuilt plain text. The ellipsized variant
 * lays that text out with StaticLayout. When it exceeds maxLines it cuts the text, appends "...",
 * and clips or drops the spans that fall past the cut.
 */
package com.lorrorex.courser.highlight;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.textview.HighlightSpanInfo;
import com.lorrorex.courser.common.view.textview.LinkMovement;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 关键字高亮显示
 *
 */

public class HighlightText {

    /**
     * The non-greedy group 2 is the highlighted text: "<em>a</em>b<em>c</em>" gives two matches,
     * "a" and "c".
     */
    private static final String EM_PATTERN = "(<em>)(.*?)(</em>)";
    private static final String ELLIPSIS_TEXT = "...";

    /**
     * 设置文本高亮
     */
    public static void setHighlightText(TextView textView, String text) {
        SpannableStringBuilder ssb = buildHighlightSpans(textView, text);
        if (ssb == null) {
            return;
        }
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovement.getInstance());
    }

    /**
     * 设置文本高亮,如果超过给定行数，加省略号
     *
     * @param textView 需要设置的textview
     * @param text     文本
     * @param maxWidth 文本的最大宽
     * @param maxLines 最大行数
     */
    public static void setEllipsizedHighlightText(TextView textView, String text, int maxWidth,
                                                  int maxLines) {

        // 构建修改文本，加上省略号
        SpannableStringBuilder ssb = buildEllipsizedSpans(textView, text, maxWidth, maxLines);

        // 设置text
        textView.setText(ssb);
        textView.setMovementMethod(LinkMovement.getInstance());
    }

    /**
     * 构建和高亮文字相关的span
     */
    @Nullable
    private static SpannableStringBuilder buildHighlightSpans(TextView textView, String text) {
        // 按照初定的规则截取字符串
        Pattern pattern = Pattern.compile(EM_PATTERN);
        // split keeps the plain segments between matches. Example: "ab<em>cd</em>e<em>f</em>"
        // gives ["ab", "e"], because String.split drops trailing empty segments.
        String[] split = pattern.split(text);
        Matcher matcher = pattern.matcher(text);
        int start = 0;
        if (split != null && split.length > 0) {
            // The first span begins after the leading plain segment.
            start = split[0].length();
        }

        //遍历这些span，构建修改后的文字
        int i = 0;
        List<HighlightSpanInfo> spans = new ArrayList<>();
        String plainText = "";
        // Tracing "ab<em>cd</em>e<em>f</em>": the first match spans [2,4) and builds "abcd", then
        // start becomes 4 + 1 = 5; the second spans [5,6) and builds "abcdef".
        while (matcher.find()) {
            HighlightSpanInfo spanInfo = new HighlightSpanInfo();
            spanInfo.setStart(start);
            int length = matcher.group(2).length();
            spanInfo.setEnd(start + length);
            spanInfo.setText(matcher.group(2));
            spanInfo.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color
                    .cl_ff0082fe)));
            spans.add(spanInfo);

            // Appends the segment before this match plus its text; once the segments run out, only
            // the text is added.
            if (split.length > 0 && split.length > i) {
                plainText += (split[i] + matcher.group(2));
                i++;
            } else {
                plainText += matcher.group(2);
            }

            if (i < split.length && split.length > 0) {
                // The next span starts after this one and after the plain segment that follows it.
                start = spanInfo.getEnd() + split[i].length();
            } else {
                start = spanInfo.getEnd();
            }
        }
        // Appends the last segment when the matches did not use it; with no matches this is the
        // whole text.
        if (i < split.length) {//剩下一部分文字
            plainText += split[split.length - 1];
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(plainText);

        // 设置span
        for (HighlightSpanInfo span : spans) {
            // Span ends come from segment lengths, so clamping keeps setSpan inside the built
            // text.
            int spanEnd = Math.min(span.getEnd(), plainText.length());
            ssb.setSpan(span.getSpan(), span.getStart(),
                    spanEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 当文字超过给定行数时，在截断处加上省略号
     *
     * @param textView 需要显示的textview
     * @param text     文本
     * @param maxWidth 文本的最大宽
     * @param maxLines 最大行数
     */
    @Nullable
    private static SpannableStringBuilder buildEllipsizedSpans(TextView textView, String text,
                                                               int maxWidth, int maxLines) {
        // 按照规则截取字符串
        Pattern pattern = Pattern.compile(EM_PATTERN);
        // Rebuilds the plain text and span positions in the same way as buildHighlightSpans.
        String[] split = pattern.split(text);
        Matcher matcher = pattern.matcher(text);
        int start = 0;
        if (split != null && split.length > 0) {
            start = split[0].length();
        }

        //遍历这些span，构建修改后的文字
        int i = 0;
        List<HighlightSpanInfo> spans = new ArrayList<>();
        String plainText = "";
        while (matcher.find()) {
            HighlightSpanInfo spanInfo = new HighlightSpanInfo();
            spanInfo.setStart(start);
            int length = matcher.group(2).length();
            spanInfo.setEnd(start + length);
            spanInfo.setText(matcher.group(2));
            spanInfo.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.cl_ff0082fe)));
            spans.add(spanInfo);

            if (split.length > 0 && split.length > i) {
                plainText += (split[i] + matcher.group(2));
                i++;
            } else {
                plainText += matcher.group(2);
            }

            if (i < split.length) {
                start = spanInfo.getEnd() + split[i].length();
            } else {
                start = spanInfo.getEnd();
            }
        }
        if (i < split.length && split.length > 0) {//剩下一部分文字
            plainText += split[split.length - 1];
        }

        //根据给定的宽度和行数计算省略号位置
        boolean isNeedEllipsize = false;
        int startEllipsize = findEllipsisIndex(textView, plainText, maxWidth, maxLines);
        // Both 0 and -1 mean no ellipsis, so a cut at index 0 is treated as fitting.
        if (startEllipsize > 0) {
            isNeedEllipsize = true;
        }
        if (isNeedEllipsize && startEllipsize > 0) {
            plainText = plainText.substring(0, startEllipsize) + ELLIPSIS_TEXT;
        }

        //根据setStart/setEnd修改文字span
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(plainText);
        int spanLimitEnd = plainText.length();
        if (isNeedEllipsize) {
            // Spans end at the kept characters, index 37 in that example.
            spanLimitEnd -= ELLIPSIS_TEXT.length();//减去那三个点
        }
        for (HighlightSpanInfo span : spans) {
            // Spans starting in the cut-off part are dropped. The others are clipped so the dots
            // keep their own color.
            if (span.getStart() < spanLimitEnd) {
                int spanEnd = Math.min(span.getEnd(), spanLimitEnd);
                ssb.setSpan(span.getSpan(), span.getStart(), spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        //加上三个点的样式
        if (isNeedEllipsize) {
            // The dots get a color resource of their own, separate from the highlights.
            ssb.setSpan(new ForegroundColorSpan(textView.getContext().getResources().getColor(R.color.cl_ff007aff)),
                    plainText.length() - ELLIPSIS_TEXT.length(), plainText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ssb;
    }

    /**
     * 找到需要加省略号的字符index,不需要返回-1
     *
     * @param textView 需要显示的textview
     * @param text     文本
     * @param maxWidth 文本的最大宽
     * @param maxLines 最大行数
     * @return >0: 需要加省略号的字符下标  <0：不需要加省略号
     */
    private static int findEllipsisIndex(TextView textView, String text, int maxWidth, int maxLines) {
        TextPaint textPaint = textView.getPaint();
        // Measured with the TextView's own paint at maxWidth, line spacing multiplier 1.0, no
        // extra spacing and no padding.
        StaticLayout layout = new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        if (layout.getLineCount() > maxLines) {
            // getLineStart(maxLines) is the first character of the first line beyond the limit;
            // stepping back three leaves room for "..." on the last kept line.
            int startEllipsize = layout.getLineStart(maxLines);
            return startEllipsize - ELLIPSIS_TEXT.length();
        }
        return -1;
    }
}
