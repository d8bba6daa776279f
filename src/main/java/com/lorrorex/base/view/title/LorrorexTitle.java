/*
 * A title view that shows a row of small tag labels in front of the title text. It inflates a
 * layout with a main title TextView, a second TextView that gets the same size and typeface, and a
 * LinearLayout holding the tags. Most setTitle overloads set style flags and then go through
 * applyTitle, which builds the tag list, may prepend "联报", and turns any list of more than one tag
 * into the single "联报". renderTags then rebuilds the tag views and puts a leading image span in
 * the title whose width matches the tag row, so the first line of text starts after the tags. The
 * style flags stay set between calls.
 */
package com.lorrorex.base.view.title;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.Nullable;

import com.lorrorex.base.AppResources;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class LorrorexTitle extends RelativeLayout {

	private boolean prependFirstTag = false;

	/**
	 * When set, grey backgrounds and text colours win over both the highlight and the default
	 * scheme.
	 */
	private boolean greyStyle = false;// 灰色样式

	/**
	 * When set, renderTags puts a "赠品" label first in the tag row, and applyTitle keeps the row
	 * visible even when there are no types.
	 */
	private boolean extraLeadingView = false;

	/**
	 * When set, applyTitle puts "联报" at the front of the tag list.
	 */
	private boolean prependSecondTag = false;

	/**
	 * Used only when greyStyle is off; in that case every tag gets the same highlighted background
	 * and white text.
	 */
	private boolean highlightStyle = false;

	/**
	 * type / title height is in proportion
	 */
	private double courseTypeInNormalPercent = 0.6;

	/**
	 * 课程标题size（px）
	 */
	private float titleSize = 0;

	/**
	 * 课程标题颜色
	 */
	private int titleColor = 0;

	/**
	 * 课程标题最大行数
	 */
	private int titleMaxLines = 0;

	/**
	 * 授课类型size（px）
	 */
	private float backTextSize = 0;

	/**
	 * 行间距
	 */

	private float lineSpacingExtra = -1f;

	/**
	 * 是否加粗
	 */
	private boolean titleBold = false;

	/**
	 * Used to create the tag TextViews and to load the bold typeface from assets.
	 */
	Context context;
	
	LinearLayout classTypeLayout;
	
	TextView titleView;
	
	/**
	 * Receives the same text size and typeface as titleView; its text is not set in this class.
	 */
	private TextView titleBackView;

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

	public LorrorexTitle(Context context) {
		super(context);
		this.context = context;
		initView(context, null);
	}

	// 授课类型的标签放在前面
	private void renderTags(List<String> tags, String title, int moreWidthTagNum) {
		// Old tags are removed, so each call replaces the tag row instead of adding to it.
		if (classTypeLayout.getChildCount() > 0) {
			classTypeLayout.removeAllViews();
		}

		// Holds the width of the last tag sized. Every tag gets the same width, so it works as the
		// width of one tag.
		int subjectLayoutWidth = 0;

		if (tags != null && tags.size() > 0) {
			for (String tag : tags) {
				TextView tagView = new TextView(context);
				LinearLayout.LayoutParams params;

				// Both branches size the tag the same way. With a titleSize of 30 px, a tag is 60
				// by 30 px; with titleSize 0, the default dimensions are used.
				if (tag.equals("联报")) {
					if (this.titleSize == 0) {
						params = new LinearLayout.LayoutParams((int) AppRes.getDimension(AppResources.Dimen.x58),
								(int) AppRes.getDimension(AppResources.Dimen.x32));
						subjectLayoutWidth = (int) AppRes.getDimension(AppResources.Dimen.x58);
					} else {
						params = new LinearLayout.LayoutParams((int) this.titleSize << 1, (int) this.titleSize);
						subjectLayoutWidth = (int) this.titleSize << 1;
					}

				} else {
					if (this.titleSize == 0) {
						params = new LinearLayout.LayoutParams((int) AppRes.getDimension(AppResources.Dimen.x58),
								(int) AppRes.getDimension(AppResources.Dimen.x32));
						subjectLayoutWidth = (int) AppRes.getDimension(AppResources.Dimen.x58);
					} else {
						params = new LinearLayout.LayoutParams((int) this.titleSize << 1, (int) this.titleSize);
						subjectLayoutWidth = (int) this.titleSize << 1;
					}
				}

				params.rightMargin = (int) AppRes.getDimension(AppResources.Dimen.x8);
				// backTextSize is set by setTitleSize; when it is 0, a default dimension is used.
				if (this.backTextSize != 0) {
					tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.backTextSize);
				} else {
					tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(AppResources.Dimen.x22));
				}
				tagView.setLayoutParams(params);
				tagView.setText(tag);
				tagView.setGravity(Gravity.CENTER);

				// Priority is grey, then highlight, then default. In the grey and default schemes,
				// "荐" and "联报" get their own background.
				if (greyStyle) {
					if (tag.equals("荐") || tag.equals("联报")) {
						tagView.setBackground(AppRes.getDrawable(AppResources.Drawable.bg_lexuetitle_push_grey));
						tagView.setTextColor(AppRes.getColor(AppResources.Color.white));
					} else {
						tagView.setBackground(AppRes.getDrawable(AppResources.Drawable.bg_lexuetitle_type_grey));
						tagView.setTextColor(AppRes.getColor(AppResources.Color.cl_a1a1a1));
					}
				} else {
					if (highlightStyle) {
						if (tag.equals("荐") || tag.equals("联报")) {
							tagView.setBackground(AppRes.getDrawable(AppResources.Drawable.shape_bg_fe5a3e_corner_5));
							tagView.setTextColor(AppRes.getColor(AppResources.Color.white));
						} else {
							tagView.setBackground(AppRes.getDrawable(AppResources.Drawable.shape_bg_fe5a3e_corner_5));
							tagView.setTextColor(AppRes.getColor(AppResources.Color.white));
						}
					} else {
						if (tag.equals("荐") || tag.equals("联报")) {
							tagView.setBackground(AppRes.getDrawable(AppResources.Drawable.bg_lexuetitle_new_connection_subject));
							tagView.setTextColor(AppRes.getColor(AppResources.Color.white));
						} else {
							tagView.setBackground(AppRes.getDrawable(AppResources.Drawable.bg_lexuetitle_new_subject));
							tagView.setTextColor(AppRes.getColor(AppResources.Color.white));
						}
					}
				}
				tagView.setTypeface(Typeface.DEFAULT);
				classTypeLayout.addView(tagView);
			}
		}

		int pushLayoutWidth = 0;
		// 是否有 "赠"标签
		if (extraLeadingView) {
			TextView tagView = new TextView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) AppRes.getDimension(AppResources.Dimen.x64),
					(int) AppRes.getDimension(AppResources.Dimen.x32));
			tagView.setText("赠品");
			tagView.setTextColor(AppRes.getColor(AppResources.Color.white));
			tagView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(AppResources.Dimen.x22));

			if (greyStyle) {
				tagView.setBackground(AppRes.getDrawable(AppResources.Drawable.bg_lexuetitle_push_grey));
			} else {
				tagView.setBackground(AppRes.getDrawable(AppResources.Drawable.bg_red_radius_4));
			}
			params.rightMargin = (int) AppRes.getDimension(AppResources.Dimen.x8);

			tagView.setTypeface(Typeface.DEFAULT);

			tagView.setGravity(Gravity.CENTER);

			tagView.setLayoutParams(params);

			// Inserting at index 0 puts "赠品" in front of the type tags.
			classTypeLayout.addView(tagView, 0);

			// The extra label's width plus its right margin, added to the space reserved in front
			// of the title.
			pushLayoutWidth = (int) AppRes.getDimension(AppResources.Dimen.x64) + (int) AppRes.getDimension(AppResources.Dimen.x8);
		}

		if (!StringUtils.isEmpty(title)) {
			// The leading space is the single character that the image span replaces.
			SpannableString spannableString = new SpannableString(" " + title);

			// A titleMaxLines of 0 means unset, and the title then gets 2 lines.
			if (this.titleMaxLines != 0) {
				titleView.setMaxLines(this.titleMaxLines);
			} else {
				titleView.setMaxLines(2);
			}

			if (titleSize != 0) {
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize);
				titleBackView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.titleSize);
			} else {
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(AppResources.Dimen.x34));
				titleBackView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(AppResources.Dimen.x34));
			}

			if (greyStyle) {
				titleView.setTextColor(AppRes.getColor(AppResources.Color.cl_a1a1a1));
			} else {
				if (this.titleColor != 0) {
					titleView.setTextColor(this.titleColor);
				} else {
					titleView.setTextColor(AppRes.getColor(AppResources.Color.cl_ff131313));
				}
			}

			titleView.setText(title);

			// Reserved width is (margin + tag width) * moreWidthTagNum + the extra label width.
			// With a tag 60 px wide, an 8 px margin and one tag, that is 68 px. With a count of 0
			// and no extra label, it is 0, and the text starts at the left edge.
			final float streamWidth = AppRes.getDimension(AppResources.Dimen.x8) + subjectLayoutWidth;
			final int streamWidthFinal = (int) (streamWidth * moreWidthTagNum) + pushLayoutWidth;
			
			titleView.setPadding(0, 0, 0, 0);
			
			Drawable d = AppRes.getDrawable(AppResources.Drawable.lexuetitle_left);
			// The drawable is stretched to the reserved width, so it takes up horizontal space in
			// front of the first line.
			d.setBounds(0, 0, streamWidthFinal, (int) AppRes.getDimension(AppResources.Dimen.x34));
			ImageTagSpan span = new ImageTagSpan(d);
			// The span covers only the leading space, so the title text itself draws normally
			// after it.
			spannableString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			titleView.setText(spannableString);

		}
	}

	private void initView(Context context, AttributeSet attrs) {
		View view = LayoutInflater.from(context).inflate(AppResources.Layout.view_lorrorex_title, this);
		titleView = (TextView) view.findViewById(AppResources.Id.titleTV);
		titleBackView = (TextView) view.findViewById(AppResources.Id.titleTVBack);
		
		classTypeLayout = (LinearLayout) view.findViewById(AppResources.Id.classTypeLL);
		
	}

	public double getCourseTypeInNormalPercent() {
		return courseTypeInNormalPercent;
	}

	public void setCourseTypeInNormalPercent(double courseTypeInNormalPercent) {
		this.courseTypeInNormalPercent = courseTypeInNormalPercent;
	}

	public void setText(String title) {
		titleView.setText(title);
	}

	/**
	 * An empty type becomes null, so applyTitle treats it as having no types.
	 */
	public void setTitle(String type, String title) {
		List<String> typeList = new ArrayList<>();
		if (!TextUtils.isEmpty(type)) {
			typeList.add(type);
		} else {
			typeList = null;
		}
		setTitle(typeList, title);
	}

	/**
	 * 设置是否加粗
	 * 
	 * @param blod
	 */
	public void setTitleBlod(boolean blod) {
		this.titleBold = blod;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	/**
	 * Same single-type wrapping as setTitle(String, String), but the caller chooses whether to
	 * load the bold face.
	 */
	public void setTitleHasNewTextFace(String type, String title, boolean hasNewTextFace) {
		List<String> typeList = new ArrayList<>();
		if (!TextUtils.isEmpty(type)) {
			typeList.add(type);
		} else {
			typeList = null;
		}
		applyTitle(typeList, title, hasNewTextFace);
	}

	public void setTitleLineSpacingExtra(int lineSpacingExtra) {
		this.lineSpacingExtra = lineSpacingExtra;
	}

	/**
	 * 设置标题最大行数
	 * 
	 * @param titleMaxLines
	 */
	public void setTitleMaxLines(int titleMaxLines) {
		this.titleMaxLines = titleMaxLines;
	}

	/**
	 * 设置标题大小
	 * 
	 * @param titleSize
	 */
	public void setTitleSize(float titleSize) {
		// The tag text size is derived from the title size at this moment. For example, 30 px *
		// 0.6 = 18 px. Changing the percent afterwards does not update it.
		this.titleSize = titleSize;
		this.backTextSize = (float) ((double) titleSize * this.courseTypeInNormalPercent);
	}

	public void setTitle(List<String> type, String title) {
		// This path always loads the bold face.
		applyTitle(type, title, true);
	}

	public void setTitle(List<String> title2, List<String> title, String titleName) {
		List<String> allTags = new ArrayList<>();
		if (title2 != null && title2.size() > 0) {
			allTags.addAll(title2);
		}
		if (title != null && title.size() > 0) {
			allTags.addAll(title);
		}
		classTypeLayout.setVisibility(View.VISIBLE);
		// Skips applyTitle: no bold face, no prepended tags and no merging into one tag. Every tag
		// is shown, and space is reserved for all of them.
		renderTags(allTags, titleName, allTags.size());
	}

	/**
	 * @param type
	 * @param title
	 * @param hasNewTextFace
	 */
	public void setTitle(List<String> type, String title, boolean hasNewTextFace) {
		applyTitle(type, title, hasNewTextFace);
	}

	/**
	 * The flag stays set and affects later setTitle calls too.
	 */
	public void setTitle(boolean prependSecondTag, List<String> type, String title) {
		this.prependSecondTag = prependSecondTag;
		setTitle(type, title);
	}

	public void setTitle(boolean highlightStyle, boolean prependSecondTag, List<String> type, String title) {
		this.highlightStyle = highlightStyle;
		setTitle(prependSecondTag, type, title);
	}

	/**
	 * Passes on to the two-argument setTitle, which always loads the bold face whatever
	 * hasNewTextFace is.
	 */
	public void setTitle(List<String> type, String title, boolean hasNewTextFace, boolean greyStyle, boolean extraLeadingView) {
		this.greyStyle = greyStyle;
		this.extraLeadingView = extraLeadingView;
		setTitle(type, title);
	}

	public void setTitle(List<String> type, String title, boolean hasNewTextFace, boolean greyStyle, boolean extraLeadingView, boolean prependSecondTag) {
		this.greyStyle = greyStyle;
		this.extraLeadingView = extraLeadingView;
		this.prependSecondTag = prependSecondTag;
		setTitle(type, title);
	}

	/**
	 * 设置主标题
	 * 
	 * @param type
	 *            授课方式
	 * @param title
	 *            主标题
	 * @param hasNewTextFace
	 *            是否使用加粗字体
	 */
	private void applyTitle(List<String> type, String title, boolean hasNewTextFace) {

		// The typeface is loaded from assets on every call.
		if (hasNewTextFace) {
			Typeface titleTypeface = Typeface.createFromAsset(this.context.getAssets(), "Roboto_Bold.ttf");
			titleView.setTypeface(titleTypeface);
			titleBackView.setTypeface(titleTypeface);
		}
		int labelCount;
		// With no types, the tag row is shown only if a prepended tag or the extra label will fill
		// it.
		if (null == type || 0 == type.size()) {
			type = new ArrayList<>();
			if (prependFirstTag) {
				classTypeLayout.setVisibility(VISIBLE);
				type.add(0, "荐");
				labelCount = 1;
			} else {
				if (this.extraLeadingView) {
					classTypeLayout.setVisibility(View.VISIBLE);
				} else {
					classTypeLayout.setVisibility(View.GONE);
				}
				labelCount = 0;
			}
			if (prependSecondTag) {
				classTypeLayout.setVisibility(View.VISIBLE);
				type.add(0, "联报");
				labelCount = type.size();
			}
		} else {
			classTypeLayout.setVisibility(View.VISIBLE);
			labelCount = type.size();
			if (prependFirstTag) {
				// Prepending inserts into the list the caller passed, so the caller sees the added
				// tags.
				type.add(0, "荐");
				labelCount = type.size();
			}

			if (prependSecondTag) {
				type.add(0, "联报");
				labelCount = type.size() + 1;
			}

		}
		
		// Any list with more than one tag becomes just "联报" with a count of 1. For example,
		// ["A","B"], or ["A"] once "联报" is prepended, both end up as a single "联报" label.
		if(type.size()>1){
			type=new ArrayList<String>();
			type.add("联报");
			labelCount=1;
		}

		renderTags(type, title, labelCount);

	}

}
