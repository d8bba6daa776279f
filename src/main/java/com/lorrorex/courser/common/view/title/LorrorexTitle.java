/*
 * Renders a row of small tag labels and a course title in one view, and indents the title's first
 * line so it starts after the tags. Callers first set style values (size, color, max lines, bold,
 * tag-to-title size ratio) through setters. They then call setTagsAndTitle or one of the
 * setTitleWith… methods; these store the 荐, gift, 联报 and grey flags, build the final tag list and
 * a slot count, and pass both to renderTitle. renderTitle rebuilds the tag layout's children on
 * each call and indents the title by putting a drawable span over a leading space. The span's
 * width comes from the slot count, the tag width and the gift label. Style setters take effect
 * only on the next render call.
 */
package com.lorrorex.courser.common.view.title;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.view.widget.postcard.DrawableSpan;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签+标题组合控件
 */
@SuppressLint("AppCompatCustomView")
public class LorrorexTitle extends RelativeLayout {

    /**
     * Both views come from view_lorrorex_title and are only assigned in initView, so every
     * constructor must call it before any setter renders tags or title.
     */
    TextView titleView;
    LinearLayout classTypeLayout;

    //荐标签
    private boolean recommendFlag = false;
    //是否为灰色
    private boolean greyStyle = false;
    //赠品标签
    private boolean giftFlag = false;
    //联报标签
    private boolean reportFlag = false;
    //分类标签尺寸相对于普通标签字体大小的百分比
    private double courseTypeInNormalPercent = 0.7;
    //字体大小
    private float titleSize = 0;
    //字体颜色
    private int titleColor = 0;
    //字体最大行数
    private int titleMaxLines = 0;
    //缩放的字体大小
    private float scaledTitleSize = 0;
    // title 行间距
    private float lineSpacingExtra = -1;

    /**
     * Read on each render that has a title: true gives the bold default typeface, false the normal
     * one.
     */
    private boolean titleBold = false;

    /**
     * Kept from the constructor so renderTitle can create the tag and gift TextViews.
     */
    Context context;

    public LorrorexTitle(Context context) {
        super(context);
        this.context = context;
        initView(context, null);
    }

    public LorrorexTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context, attrs);
    }

    public LorrorexTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context, attrs);
    }

    public double getCourseTypeInNormalPercent() {
        return courseTypeInNormalPercent;
    }

    /**
     * Only setTitleSize reads this ratio, so changing it afterwards does not rescale tag text
     * until setTitleSize is called again.
     */
    public void setCourseTypeInNormalPercent(double courseTypeInNormalPercent) {
        this.courseTypeInNormalPercent = courseTypeInNormalPercent;
    }

    /**
     * Inflates into this view itself, so the layout's titleTV and classTypeLL become children of
     * this RelativeLayout; attrs is accepted but not read.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_lorrorex_title, this);
        titleView = view.findViewById(R.id.titleTV);
        classTypeLayout = view.findViewById(R.id.classTypeLL);
    }

    /**
     * scaledTitleSize uses the ratio in force at this call, so setCourseTypeInNormalPercent must
     * come first to affect tag text. For example, titleSize 40 with the default 0.7 gives 28 px
     * tag text. A size of 0 makes renderTitle fall back to dimension resources for both the tags
     * and the title.
     */
    public void setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        scaledTitleSize = (float) (this.titleSize * courseTypeInNormalPercent);
    }

    /**
     * 0 means unset, and renderTitle then uses the default dark color; greyStyle overrides any
     * color set here.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * 0 means unset, and the title then renders with at most 2 lines.
     */
    public void setTitleMaxLines(int titleMaxLines) {
        this.titleMaxLines = titleMaxLines;
    }

    public void setTitleLineSpacingExtra(int extra) {
        lineSpacingExtra = extra;
    }

    public void setTitleBlod(boolean titleBlod) {
        this.titleBold = titleBlod;
    }


    /**
     * 通用的显示标签逻辑
     *
     * @param type  这个课程目前是什么板块
     * @param title 课程标题
     */
    public void setTypeAndTitle(String type, String title) {
        // An empty or null type becomes a null list, which setTagsAndTitle treats like an empty
        // one, so only the stored flags produce tags.
        List<String> courseTypes = new ArrayList<>();
        if (!TextUtils.isEmpty(type))
            courseTypes.add(type);
        else
            courseTypes = null;
        setTagsAndTitle(courseTypes, title);
    }

    /**
     * Flags stored by earlier calls stay in effect here. A caller's non-empty list is copied, and
     * 荐 and 联报 are inserted at the copy's front. flagSize is the tag-slot count used for the
     * title's left offset.
     */
    public void setTagsAndTitle(List<String> tags, String title) {
        int flagSize;
        // Without caller tags, the tag row is shown only when 荐, gift or 联报 is set. The gift label
        // is added later by renderTitle, so it adds no entry here and leaves flagSize at 0.
        if (tags == null || tags.size() == 0) {
            tags = new ArrayList<>();
            if (recommendFlag) {
                classTypeLayout.setVisibility(VISIBLE);
                tags.add(0, "荐");
                flagSize = 1;
            } else {
                if (giftFlag) {
                    classTypeLayout.setVisibility(VISIBLE);
                } else {
                    classTypeLayout.setVisibility(GONE);
                }
                flagSize = 0;
            }
            // 联报 is inserted at index 0 after 荐, so it always comes first. flagSize becomes 1
            // alone (width is 联报's) or 3 with 荐 (width is the square 荐's).
            if (reportFlag) {
                flagSize = recommendFlag ? 3 : 1;
                classTypeLayout.setVisibility(VISIBLE);
                tags.add(0, "联报");
            }
        } else {
            tags = new ArrayList<>(tags);
            classTypeLayout.setVisibility(VISIBLE);
            // With caller tags, each tag counts as one square slot.
            flagSize = tags.size();
            if (recommendFlag) {
                tags.add(0, "荐");
                flagSize = tags.size();
            }
            // 联报 is twice as wide as a square tag, but renderTitle multiplies by the last tag's
            // width, which is square here, so one extra slot is counted. For example, tags [A]
            // with 荐 and 联报 become [联报, 荐, A] and flagSize 4.
            if (reportFlag) {
                tags.add(0, "联报");
                flagSize = tags.size() + 1;
            }
        }
        renderTitle(tags, title, flagSize);
    }


    /**
     * 这里尺寸为 dimen 资源转化成的像素值
     */
    private void renderTitle(List<String> courseTypes, String title, int flagSize) {

        /**
         * 课程板块部分视图
         */
        int width = 0;

        // Children are rebuilt on every call, so tags and the gift label from earlier renders
        // never pile up.
        if (classTypeLayout.getChildCount() > 0) {
            classTypeLayout.removeAllViews();
        }
        if (courseTypes != null && courseTypes.size() > 0) {
            for (String item : courseTypes) {
                TextView monthView = new TextView(context);
                LinearLayout.LayoutParams textParams;
                // 联报 is two title sizes wide and one tall; every other tag is a square of the
                // title size, or uses the x68/x34 dimensions when no size was set. width is
                // overwritten for each tag, so after the loop it holds the last tag's width, and
                // leftOffset multiplies that value.
                if (item.equals("联报")) {
                    if (titleSize != 0) {
                        textParams = new LinearLayout.LayoutParams(((int) titleSize) << 1, ((int) titleSize));
                        width = ((int) titleSize) << 1;
                    } else {
                        textParams = new LinearLayout.LayoutParams((int) AppRes.getDimension(R.dimen.x68), (int) AppRes.getDimension(R.dimen.x34));
                        width = ((int) AppRes.getDimension(R.dimen.x68));
                    }
                } else {
                    if (titleSize != 0) {
                        textParams = new LinearLayout.LayoutParams(((int) titleSize), ((int) titleSize));
                        width = ((int) titleSize);
                    } else {
                        textParams = new LinearLayout.LayoutParams((int) AppRes.getDimension(R.dimen.x34), (int) AppRes.getDimension(R.dimen.x34));
                        width = ((int) AppRes.getDimension(R.dimen.x34));
                    }
                }
                // This x8 right margin is the same per-slot gap that leftOffset adds.
                textParams.rightMargin = ((int) AppRes.getDimension(R.dimen.x8));
                if (scaledTitleSize != 0) {
                    monthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTitleSize);
                } else {
                    monthView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x24));
                }

                monthView.setLayoutParams(textParams);
                monthView.setText(item);
                monthView.setGravity(Gravity.CENTER);

                // 荐 and 联报 share the filled push background with white text; other tags use the
                // type background with grey or blue text.
                if (greyStyle) {
                    if (item.equals("荐") || item.equals("联报")) {
                        monthView.setBackground(AppRes.getDrawable(R.drawable.bg_lexuetitle_push_grey));
                        monthView.setTextColor(AppRes.getColor(R.color.white));
                    } else {
                        monthView.setBackground(AppRes.getDrawable(R.drawable.bg_lexuetitle_type_grey));
                        monthView.setTextColor(AppRes.getColor(R.color.cl_a1a1a1));
                    }
                } else {
                    if (item.equals("荐") || item.equals("联报")) {
                        monthView.setBackground(AppRes.getDrawable(R.drawable.bg_lexuetitle_push_blue));
                        monthView.setTextColor(AppRes.getColor(R.color.white));
                    } else {
                        monthView.setBackground(AppRes.getDrawable(R.drawable.bg_lexuetitle_type_blue));
                        monthView.setTextColor(AppRes.getColor(R.color.cl_0099ff));
                    }
                }
                monthView.setTypeface(Typeface.DEFAULT);
                classTypeLayout.addView(monthView);
            }
        }

        /**
         * 赠品视图
         */

        int giftViewWidth = 0;
        // The gift label goes in at index 0 so it sits before all tags. Its width plus margin is
        // tracked separately because flagSize does not count it.
        if (giftFlag) {
            TextView giftView = new TextView(context);
            LinearLayout.LayoutParams giftParams = new LinearLayout.LayoutParams((int) AppRes.getDimension(R.dimen.x64), (int) AppRes.getDimension(R.dimen.x32));
            giftView.setText("赠品");
            giftView.setTextColor(AppRes.getColor(R.color.white));
            giftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x22));
            if (greyStyle) {
                giftView.setBackground(AppRes.getDrawable(R.drawable.bg_lexuetitle_push_grey));
            } else {
                giftView.setBackground(AppRes.getDrawable(R.drawable.bg_red_radius_4));
            }
            giftParams.rightMargin = ((int) AppRes.getDimension(R.dimen.x8));
            giftView.setTypeface(Typeface.DEFAULT);
            giftView.setGravity(Gravity.CENTER);
            giftView.setLayoutParams(giftParams);
            classTypeLayout.addView(giftView, 0);
            giftViewWidth = (int) AppRes.getDimension(R.dimen.x64) + (int) AppRes.getDimension(R.dimen.x8);
        }

        /**
         * 课程标题部分
         */
        if (!StringUtils.isEmpty(title)) {
            // The leading space is the character the drawable span replaces below; without it the
            // span would cover the title's first character.
            SpannableString spanString = new SpannableString(" " + title);
            // 设置最大行数
            if (titleMaxLines != 0) {
                titleView.setMaxLines(titleMaxLines);
            } else {
                titleView.setMaxLines(2);
            }
            // 设置字体大小
            if (titleSize != 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            } else {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x34));
            }
            // 设置字体颜色
            if (greyStyle) {
                titleView.setTextColor(AppRes.getColor(R.color.cl_a1a1a1));
            } else {
                if (titleColor != 0) {
                    titleView.setTextColor(titleColor);
                } else {
                    titleView.setTextColor(AppRes.getColor(R.color.cl_ff131313));
                }
            }
            // 设置加粗
            titleView.setTypeface(Typeface.DEFAULT);
            if (titleBold) {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            titleView.setText(title);

            // 计算起始标签的宽度来设置左边距
            int leftOffset = (int) ((AppRes.getDimension(R.dimen.x8) + width) * flagSize) + giftViewWidth;

            // leftOffset is (gap + width) × flagSize + gift width. For example, titleSize 30, tags
            // [A, B], gap g and no gift give (g + 30) × 2. Padding is cleared so only the span
            // indents the first line.
            titleView.setPadding(0, 0, 0, 0);
            Drawable drawable = AppRes.getDrawable(R.drawable.lexuetitle_left);
            // The drawable is leftOffset wide and x34 tall, so the span reserves exactly that
            // horizontal space before the title text.
            drawable.setBounds(0, 0, leftOffset, ((int) AppRes.getDimension(R.dimen.x34)));
            spanString.setSpan(new DrawableSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(spanString);
        }
    }

    /**
     * 课程是否经过推荐
     */
    public void setTitleWithRecommend(List<String> tags, String title, boolean recommendFlag) {
        // The flag is stored and stays in effect for later calls; the other flags keep their
        // earlier values.
        this.recommendFlag = recommendFlag;
        this.setTagsAndTitle(tags, title);
    }

    /**
     * 课程是否为联报课程
     */
    public void setTitleWithReport(boolean reportFlag, List<String> tags, String title) {
        // Only reportFlag changes here; 荐, gift and grey keep their earlier values.
        this.reportFlag = reportFlag;
        this.setTagsAndTitle(tags, title);
    }

    /**
     * 是否显示推荐 是否灰色显示 是否为赠品课程
     */
    public void setTitleWithFlags(List<String> tags, String title, boolean recommendFlag, boolean greyStyle, boolean giftFlag) {
        // reportFlag keeps whatever value an earlier call stored.
        this.recommendFlag = recommendFlag;
        this.greyStyle = greyStyle;
        this.giftFlag = giftFlag;
        this.setTagsAndTitle(tags, title);
    }

    /**
     * 是否显示推荐 是否灰色显示 是否为赠品课程 是否为联报课程
     */
    public void setTitleWithAllFlags(List<String> tags, String title, boolean recommendFlag, boolean greyStyle, boolean giftFlag, boolean reportFlag) {
        this.recommendFlag = recommendFlag;
        this.greyStyle = greyStyle;
        this.giftFlag = giftFlag;
        this.reportFlag = reportFlag;
        this.setTagsAndTitle(tags, title);
    }

    /**
     * Sets plain text directly, skipping the tags and the indent span; it replaces any spanned
     * title shown before.
     */
    public void setText(String text) {
        titleView.setText(text);
    }

}
