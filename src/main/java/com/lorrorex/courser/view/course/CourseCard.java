/*
 * Renders one course as a list card. setData(Course) stores the course, and renderCourse fills in
 * the title, teacher, cover image, watch count, price, struck-through original price, type icon,
 * purchase label, subject and tag row. The child views are looked up only in onFinishInflate, so
 * the card must be inflated from an XML layout before any setter runs. A second setData overload
 * fills the same views from a sub-video and reads the teacher from the last stored course. Taps on
 * the card body or the tag row open the stored course through CourseNavigator.
 */
package com.lorrorex.courser.view.course;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.image.loader.DraweeImageLoader;
import com.lorrorex.courser.R;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.model.contact.CourseSubVideo;
import com.lorrorex.courser.model.contact.TagData;
import com.lorrorex.courser.util.AppUtils;
import com.lorrorex.courser.view.CourseNavigator;
import com.lorrorex.courser.view.widget.TabListView.TagItem;
import com.lorrorex.courser.view.widget.TabListView.TagListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 课程卡片
 */
public class CourseCard extends RelativeLayout implements View.OnClickListener {

	private SimpleDraweeView cover;
	private TextView title;
	private TextView teacherName;
	private TextView subjectName;
	private TextView watchCount;
	private TextView costCoin;
	private TextView originCostCoin, daysRemaining;
	private View bottomLine;
	private View bottomSpaceLine;
	private View watchCountSpace;
	private View playingTip;
	private ImageView typeIcon;
	private View tagContainer;
	private TagListView tagListView;
	private View cardLayout;
	private RelativeLayout leftLayout;
	private LinearLayout detailLayout;
	/**
	 * Subject text that takes precedence over the course's suggest_name when it is not empty.
	 */
	private String subjectOverride;
	/**
	 * Reused on every render. buildTagItems clears it and refills it, and it is then handed to
	 * tagListView.
	 */
	private List<TagItem> tagItems = new ArrayList<TagItem>();
	private boolean displayBoutFlag = false;
	private boolean needSpecialDislay = true;
	private View.OnClickListener clickListener = new CourseCardClickListener(this);
	private ImageView costCoinIcon;
	/**
	 * The last non-null course given to setData. It is read by renderCourse, by the sub-video
	 * overload for the teacher name, and by onClick.
	 */
	Course course;

	public CourseCard(Context context) {
		super(context);
	}

	public CourseCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Every field below is bound here, so the setters throw NullPointerException if they are
	 * called on a card created in code and never inflated.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bindViews();
	}

	/**
	 * Only stored here. It shows up the next time setData(Course) renders, so call it before
	 * setData.
	 */
	public void setSubjectName(String subject) {
		this.subjectOverride = subject;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * A null course is ignored, and the card keeps whatever it showed before.
	 */
	public void setData(Course course) {
		if (course != null) {
			this.course = course;
			renderCourse();
		}
	}

	/**
	 * Applies the same price and original-price rules as renderCourse, but to the sub-video's own
	 * price fields. The type icon is hidden.
	 */
	public void setData(CourseSubVideo courseSubVideo) {
		if (courseSubVideo == null) {
			clearContent();
		} else {
			this.title.setText(courseSubVideo.sub_video_title);
			//授课方是否有老师
			if (!TextUtils.isEmpty(course.teacher_name)) {
				teacherName.setText(course.teacher_name);
				watchCountSpace.setVisibility(View.VISIBLE);
			} else {
				teacherName.setText("");
				watchCountSpace.setVisibility(View.GONE);
			}
			DraweeImageLoader loader = new DraweeImageLoader(getContext(), cover, (courseSubVideo.sub_video_cover == null ? "" : courseSubVideo.sub_video_cover.url));
			loader.scaleType(ScalingUtils.ScaleType.CENTER_CROP).load();
			watchCount.setText(String.format(getContext().getResources().getString(R.string.course_card_watch_count_format), AppUtils.getCountText(courseSubVideo.sub_video_plays)));
			costCoinIcon.setImageResource(courseSubVideo.real_diamond_price > 0 ? R.drawable.speciallist_price : courseSubVideo.sub_video_price <= 0 ? R.drawable.home_gold_yellow : R.drawable.home_gold_yellow);
			costCoin.setText(courseSubVideo.real_diamond_price > 0 ? String.valueOf(courseSubVideo.real_diamond_price) : courseSubVideo.sub_video_price <= 0 ? getContext().getResources().getString(R.string.course_card_cost_free) : String.valueOf(courseSubVideo.sub_video_price));
			costCoinIcon.setVisibility((courseSubVideo.real_diamond_price <= 0 && courseSubVideo.sub_video_price <= 0) ? GONE : VISIBLE);

			if (courseSubVideo.diamond_price > 0 && courseSubVideo.diamond_price > courseSubVideo.real_diamond_price) {
				originCostCoin.setVisibility(View.VISIBLE);
				originCostCoin.setText((courseSubVideo.real_diamond_price > 0 ? "原价：" : "原价：¥") + courseSubVideo.diamond_price);
			} else if (courseSubVideo.orig_price > courseSubVideo.sub_video_price) {
				originCostCoin.setVisibility(View.VISIBLE);
				originCostCoin.setText("原价：" + courseSubVideo.orig_price + (courseSubVideo.sub_video_price > 0 ? "" : "金币"));
			} else {
				originCostCoin.setVisibility(View.GONE);
			}
			typeIcon.setVisibility(View.GONE);
		}
	}

	/**
	 * Exactly one of the two bottom views is visible: the divider line when has is true, the
	 * spacer otherwise.
	 */
	public void setDivider(boolean has) {
		bottomLine.setVisibility(has ? View.VISIBLE : View.GONE);//显示课程与课程之间的分割线，隐藏
		bottomSpaceLine.setVisibility(has ? View.GONE : View.VISIBLE);
	}

	/**
	 * The teacher spacer is hidden when there is no teacher, so the watch count sits against the
	 * left edge.
	 */
	private void renderCourse() {
		if (course == null) {
			clearContent();
		} else {
			title.setText("" + course.video_title);
			if (!TextUtils.isEmpty(course.teacher_name)) {
				teacherName.setText(course.teacher_name);
				watchCountSpace.setVisibility(View.VISIBLE);
			} else {
				teacherName.setText("");
				watchCountSpace.setVisibility(View.GONE);
			}

			DraweeImageLoader loader = new DraweeImageLoader(getContext(), cover, (course.video_cover == null ? "" : course.video_cover.url));
			loader.scaleType(ScalingUtils.ScaleType.CENTER_CROP).load();
			watchCount.setText(String.format(getContext().getResources().getString(R.string.course_card_watch_count_format), AppUtils.getCountText(course.watcher_count)));
			// Price choice: a positive real_diamond_price wins and shows that number. Otherwise a
			// video_price of 0 or less shows the free string with the icon hidden, and any other
			// value shows video_price. For example, real_diamond_price 30 shows "30" with the
			// special price icon.
			costCoinIcon.setImageResource(course.real_diamond_price > 0 ? R.drawable.speciallist_price : course.video_price <= 0 ? R.drawable.list_free_icon : R.drawable.list_gold_icon);
			costCoin.setText(course.real_diamond_price > 0 ? String.valueOf(course.real_diamond_price) : course.video_price <= 0 ? getContext().getResources().getString(R.string.course_card_cost_free) : String.valueOf(course.video_price));
			costCoinIcon.setVisibility((course.real_diamond_price <= 0 && course.video_price <= 0) ? GONE : VISIBLE);

			// The first branch needs diamond_price above real_diamond_price, and adds the ¥ prefix
			// only when there is no real diamond price. For example, diamond_price 50 with real 30
			// gives the original-price label followed by 50. Otherwise, orig_price 20 with
			// video_price 0 gives 20 followed by the coin suffix.
			if (course.diamond_price > 0 && course.diamond_price > course.real_diamond_price) {
				originCostCoin.setVisibility(View.VISIBLE);
				originCostCoin.setText((course.real_diamond_price > 0 ? "原价：" : "原价：¥") + course.diamond_price);
			} else if (course.orig_price > course.video_price) {
				originCostCoin.setVisibility(View.VISIBLE);
				originCostCoin.setText("原价：" + course.orig_price + (course.video_price > 0 ? "" : "金币"));
			} else {
				originCostCoin.setVisibility(View.GONE);
			}
			// video_type values 3, 2 and 4 each select their own icon. Any other value falls back
			// to the last drawable.
			typeIcon.setImageResource(course.video_type == 3 ? R.drawable.home_video_zhenti : course.video_type == 2 ? R.drawable.home_video_liti : course.video_type == 4 ? R.drawable.home_video_videolive : R.drawable.home_video_dazhao);
			if (course.real_diamond_price > 0 && (course.expiration_time > 0 || course.expiration > 0)) {
				int expiration_day = 0;
				if (course.expiration_time > 0) {
					expiration_day = course.expiration_time;
				} else {
					expiration_day = course.expiration;
				}
			}

			// The days-remaining view is reused here only to show the purchased label for bought
			// courses.
			if (course.bought) {
				daysRemaining.setText("已购买");
				daysRemaining.setVisibility(View.VISIBLE);
			} else {
				daysRemaining.setVisibility(View.GONE);
			}
			// The override from setSubjectName wins. Otherwise suggest_name is shown, or the view
			// is hidden when that is empty.
			if (!TextUtils.isEmpty(subjectOverride)) {
				subjectName.setText(subjectOverride);
				subjectName.setVisibility(View.VISIBLE);
			} else {
				if (TextUtils.isEmpty(course.suggest_name)) {
					subjectName.setVisibility(View.GONE);
				} else {
					subjectName.setText(course.suggest_name);
					subjectName.setVisibility(View.VISIBLE);
				}
			}
			if (course.tagList != null && course.tagList.size() > 0) {
				tagContainer.setVisibility(View.INVISIBLE);
			} else {
				tagContainer.setVisibility(View.GONE);
			}

			// updateTags makes the final visibility decision for the tag container.
			updateTags(course.tagList);
		}
	}

	private void updateTags(List<TagData> tags) {
		if (tags != null && tags.size() > 0) {
			tagContainer.setVisibility(View.VISIBLE);
			buildTagItems(tags);
			tagListView.setTags(tagItems);
		} else {
			tagContainer.setVisibility(View.GONE);
		}
	}

	/**
	 * The id is the index in the source list, and tags with empty names are skipped. So ["a", "",
	 * "b"] produces two items with ids 0 and 2.
	 */
	private void buildTagItems(List<TagData> tags) {
		if (tagItems != null && tagItems.size() > 0) {
			tagItems.clear();
		}
		for (int i = 0; i < tags.size(); i++) {
			TagItem tagItem = new TagItem();
			tagItem.setId(i);
			tagItem.setChecked(true);
			if (!TextUtils.isEmpty(tags.get(i).tag_name)) {
				tagItem.setTitle(tags.get(i).tag_name);
				tagItems.add(tagItem);
			}
		}
	}

	public void setDisplayBoutFlag(boolean flag) {
		displayBoutFlag = flag;
	}

	public void setNeedSpecialDislay(boolean need) {
		needSpecialDislay = need;
	}

	private void clearContent() {
	}

	/**
	 * Shows or hides the marker for the course that is currently playing.
	 */
	public void setCurrentPlaying(boolean flag) {
		playingTip.setVisibility(flag ? View.VISIBLE : View.GONE);
	}

	private void bindViews() {
		title = (TextView) findViewById(R.id.view_course_coursecard_title);
		teacherName = (TextView) findViewById(R.id.view_course_coursecard_teacher_name);
		subjectName = (TextView) findViewById(R.id.view_subject_name);
		cover = (SimpleDraweeView) findViewById(R.id.view_course_coursecard_imageview);
		watchCountSpace = findViewById(R.id.view_course_coursecard_watch_count_space);
		watchCount = (TextView) findViewById(R.id.view_course_coursecard_watch_count);
		costCoin = (TextView) findViewById(R.id.view_course_coursecard_cost_coin);
		originCostCoin = (TextView) findViewById(R.id.view_course_coursecard_origin_cost_coin);
		// setFlags replaces all paint flags, which leaves only strike-through and anti-aliasing on
		// the original-price text.
		originCostCoin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
		daysRemaining = (TextView) findViewById(R.id.view_course_days_remaining);
		costCoinIcon = (ImageView) findViewById(R.id.view_course_coursecard_cost_coin_icon);
		bottomLine = findViewById(R.id.view_course_coursecard_bottom_line);
		bottomSpaceLine = findViewById(R.id.view_course_coursecard_bottom_space_line);
		playingTip = findViewById(R.id.view_course_courseview_teacher_playing_tip);
		typeIcon = (ImageView) findViewById(R.id.view_course_coursecard_type);
		tagContainer = findViewById(R.id.courseinfofragment_course_tag_container);
		tagListView = (TagListView) findViewById(R.id.courseinfofragment_taglistview);
		cardLayout = findViewById(R.id.view_course_card_rl);
		leftLayout = (RelativeLayout) findViewById(R.id.view_course_left_rl);
		detailLayout = (LinearLayout) findViewById(R.id.view_course_detail_ll);
		tagContainer.setOnClickListener(this); //跳转课程详情
		cardLayout.setOnClickListener(this);//跳转课程详情
	}

	/**
	 * The card body and the tag container both route to the same course page, because bindViews
	 * registers this listener on both of them.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_course_card_rl:
			case R.id.courseinfofragment_course_tag_container:
				CourseNavigator.openCourse(getContext(), course, 1);
				break;
			default:
				break;
		}
	}
}
