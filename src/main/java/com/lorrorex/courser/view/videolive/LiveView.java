/*
 * Shows one live course as a list card: cover image, name, date and time line, a status label with
 * its own colour, subject, teacher, price and tags. Each constructor inflates the layout and looks
 * up the child views in initViews. setData stores the LiveCourse, loads the cover through
 * ImageRender and calls bindData, which fills the fields and then calls updateStatus and bindTags.
 * onClick reads the same stored course: a playback course opens its video by video_id, and any
 * other status opens the live course page. setDivider picks the short or the long divider
 * depending on whether the card is last.
 */
package com.lorrorex.courser.view.videolive;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.R;
import com.lorrorex.courser.model.contact.LiveCourse;
import com.lorrorex.courser.model.contact.TagData;
import com.lorrorex.courser.util.ImageRender;
import com.lorrorex.courser.view.CourseNavigator;
import com.lorrorex.courser.view.widget.TabListView.TagItem;
import com.lorrorex.courser.view.widget.TabListView.TagListView;

import java.util.ArrayList;
import java.util.List;

public class LiveView extends LinearLayout implements
		View.OnClickListener {

	/**
	 * Values compared against LiveCourse.live_status. getStatusLabel treats any other value like
	 * STATE_UNKNOWN, and getStatusColor gives unknown values the STATE_ENROLL colour.
	 */
	public static final int STATE_UNKNOWN = 0;

	public static final int STATE_ENROLL = 1;// 报名中

	public static final int STATE_BROADCASTING = 2;// 直播中

	public static final int STATE_FINISHED = 3;// 已结束

	public static final int STATE_PLAYBACK = 4;// 直播录像

	private ImageView coverImage;

	private ImageView playingIcon;

	private TextView nameText;

	private TextView descriptionText;

	private TextView teacherText;

	private View watchCountSpace;

	private TextView subStatusText;

	private TextView seatText;

	private View seatContainer;

	private TextView statusText;

	private View shortDivider;

	private View longDivider;

	private TextView subjectText;

	private String subjectName;

	private ImageView costIcon;

	private TextView costText;

	private View cardLayout;

	private View playingLayout;

	private TagListView tagListView;

	private View tagContainer;

	/**
	 * Reused buffer: fillTagItems empties and refills it on every bind, then bindTags hands it to
	 * tagListView.setTags.
	 */
	private List<TagItem> tagItems = new ArrayList<TagItem>();

	private RelativeLayout leftLayout;

	private LinearLayout detailLayout;

	private LiveCourse liveCourse;

	public LiveView(Context context) {
		super(context);
		initViews();
	}

	public LiveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public LiveView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	/**
	 * Binds here only when setData has already stored a course; otherwise the layout defaults stay
	 * until setData runs.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if (liveCourse != null) {
			bindData();
		}
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	/**
	 * Card clicks split on status: STATE_PLAYBACK opens the recorded video by video_id, and every
	 * other value, unknown ones included, opens the live course page. A click before setData does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.view_live_course_card_rl:
				if (liveCourse != null) {
					if (liveCourse.live_status != STATE_PLAYBACK) {
						CourseNavigator.openLiveCourse(getContext(), liveCourse);
					}
					if (liveCourse.live_status == STATE_PLAYBACK) {
						CourseNavigator.openVideo(getContext(), liveCourse.video_id);
					}
				}
				break;
			// The status text reacts only for playback courses; for other statuses it is just a
			// label.
			case R.id.livecourse_status_text:
				if (liveCourse != null && liveCourse.live_status == STATE_PLAYBACK) {
					openPlayback();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * A null course is ignored, so the previous course and its views stay as they were. The cover
	 * is loaded only when live_cover is present; its url is passed on even when null.
	 */
	public void setData(LiveCourse course) {
		if (course != null) {
			this.liveCourse = course;
			if (liveCourse.live_cover != null) {
				ImageRender.getInstance()
						.setImage(coverImage,
								liveCourse.live_cover.url == null ? null
										: liveCourse.live_cover.url, 0);
			}
			bindData();
		}
	}

	private void bindData() {
		if (liveCourse != null) {
			// An empty name leaves the name view unchanged rather than clearing it.
			if (!TextUtils.isEmpty(liveCourse.live_name)) {
				String nameStr = TextUtils
						.isEmpty(liveCourse.live_name) ? "" : liveCourse.live_name;
				nameText.setText(nameStr);
			}
			// The format resource receives date, start and end in that order, so it must hold
			// three matching placeholders.
			String description = String.format(getContext().getResources()
							.getString(R.string.live_courses_description_format),
					liveCourse.live_date,
					liveCourse.live_start,
					liveCourse.live_end);
			descriptionText.setText(description);

			updateStatus();
			//显示科目名称
			if (!TextUtils.isEmpty(liveCourse.live_subject_name)) {
				subjectText.setText(liveCourse.live_subject_name);
				subjectText.setVisibility(VISIBLE);
			} else {
				subjectText.setVisibility(GONE);
			}
			// Without a teacher the text is cleared and the spacer next to it is hidden, so no gap
			// is left.
			if (!TextUtils.isEmpty(liveCourse.teacher_name)) {
				teacherText.setText(liveCourse.teacher_name);
				watchCountSpace.setVisibility(View.VISIBLE);
			} else {
				teacherText.setText("");
				watchCountSpace.setVisibility(View.GONE);
			}

			// Real price wins over original price. For example, real 30 and original 50 shows
			// "30"; real 0 and original 50 shows "50"; both 0 or less hides the icon and shows the
			// free text.
			int origPrice = liveCourse.orig_price;
			int realPrice = liveCourse.real_price;
			if (origPrice > 0 || realPrice > 0) {
				costIcon.setImageResource(R.drawable.speciallist_price);
			}

			costIcon.setVisibility((origPrice <= 0 && realPrice <= 0) ? GONE : VISIBLE);
			costText.setText(realPrice > 0 ?
							String.valueOf(realPrice) : (origPrice <= 0) ?
							getContext().getResources().getString(R.string.course_card_cost_free) :
							String.valueOf(origPrice)
			);
			if(liveCourse.tagList == null || liveCourse.tagList.size() <= 0){
				tagContainer.setVisibility(GONE);
			}else{
				tagContainer.setVisibility(VISIBLE);
			}
			bindTags(liveCourse.tagList);
		}
	}

	private void bindTags(List<TagData> tagList) {
		if (tagList != null && tagList.size() > 0) {
			tagContainer.setVisibility(VISIBLE);
			fillTagItems(tagList);
			tagListView.setTags(tagItems);

		} else {
			tagContainer.setVisibility(GONE);
		}
	}

	/**
	 * Each item's id is its index in tagList, and tags with an empty name are skipped, so ids can
	 * have gaps: names "a", "", "b" give items with ids 0 and 2.
	 */
	private void fillTagItems(List<TagData> tagList) {
		if (tagItems != null && tagItems.size() > 0) {
			tagItems.clear();
		}
		for (int i = 0; i < tagList.size(); i++) {
			TagItem tag = new TagItem();
			tag.setId(i);
			tag.setChecked(true);
			if (!TextUtils.isEmpty(tagList.get(i).tag_name)) {
				tag.setTitle(tagList.get(i).tag_name);
				tagItems.add(tag);
			}
		}
	}

	/**
	 * inflate with this as the parent attaches the layout and returns this view, so
	 * root.findViewById and findViewById search the same tree.
	 */
	private void initViews() {
		View root = LayoutInflater.from(getContext()).inflate(
				R.layout.view_live_itemview, this);
		coverImage = (ImageView) root
				.findViewById(R.id.livecourse_cover_imageview);
		playingIcon = (ImageView) root
				.findViewById(R.id.post_live_playing);
		nameText = (TextView) root.findViewById(R.id.livecourse_name);
		descriptionText = (TextView) root
				.findViewById(R.id.livecourse_description);
		statusText = (TextView) root.findViewById(R.id.livecourse_status_text);
		teacherText = (TextView) root.findViewById(R.id.view_live_coursecard_teacher_name);
		watchCountSpace = root.findViewById(R.id.view_live_coursecard_watch_count_space);
		subStatusText = (TextView) root
				.findViewById(R.id.livecourse_sub_status_text);
		seatText = (TextView) root
				.findViewById(R.id.livecourse_seat_text);
		seatContainer = root.findViewById(R.id.livecourse_seat_container);
		statusText.setOnClickListener(this);
		shortDivider = root.findViewById(R.id.itemview_short_divider);
		longDivider = root.findViewById(R.id.itemview_long_divider);
		subjectText = (TextView) root.findViewById(R.id.view_subject_name);
		costIcon = (ImageView) findViewById(R.id.view_live_coursecard_cost_coin_icon);
		costText = (TextView) findViewById(R.id.view_live_coursecard_cost_coin);
		cardLayout = findViewById(R.id.view_live_course_card_rl);
		playingLayout = findViewById(R.id.post_live_playing_ll);
		tagListView = (TagListView) findViewById(R.id.live_taglistview);
		leftLayout = (RelativeLayout) findViewById(R.id.view_live_left_rl);
		detailLayout = (LinearLayout) findViewById(R.id.view_course_detail_ll);
		tagContainer = findViewById(R.id.live_course_tag_container);
		cardLayout.setOnClickListener(this);
	}

	/**
	 * The playing icon's drawable is cast to AnimationDrawable, so the layout must give it an
	 * animation drawable. The animation runs and the playing layout shows only while broadcasting;
	 * in every other status it is stopped and hidden.
	 */
	private void updateStatus() {
		statusText.setText(getStatusLabel(liveCourse.live_status));
		AnimationDrawable animationDrawablePlaying = (AnimationDrawable) playingIcon.getDrawable();
		if (liveCourse.live_status == STATE_BROADCASTING){
			// 启动动画
			animationDrawablePlaying.start();
			playingLayout.setVisibility(VISIBLE);
		}else{
			if (animationDrawablePlaying.isRunning())
				animationDrawablePlaying.stop();
			playingLayout.setVisibility(GONE);
		}

		// The default colour is set first, and the switch below overrides it only for bought
		// enrolments.
		statusText.setTextColor(getStatusColor(liveCourse.live_status));
		// The seat row and sub-status start hidden, so each branch turns on only what it needs,
		// and a reused card keeps nothing from its previous course.
		seatContainer.setVisibility(GONE);
		subStatusText.setVisibility(GONE);
		switch (liveCourse.live_status) {
			case STATE_ENROLL:
				if (liveCourse.has_bought) {
					subStatusText.setVisibility(VISIBLE);
					statusText.setText(R.string.live_detail_has_enroll);
					statusText.setTextColor(getContext().getResources().getColor(R.color.live_course_status_finished_text_color));
				}  else {
					// Taken seats are total minus left, clamped to 0..total. For example, total 50
					// and left 20 shows "30人/50人". If left equals total the seat count is 0 and
					// the text is cleared, but the row stays visible.
					if (liveCourse.left_head > 0) {
						// 空位信息
						seatContainer.setVisibility(VISIBLE);
						int max = liveCourse.total_head;
						int seat = max - liveCourse.left_head;
						if (seat < 0) {
							seat = 0;
						}
						if (seat > max) {
							seat = max;
						}
						if(seat > 0) {
							seatText.setText(seat + "人/" + max +"人");
						}else{
							seatText.setText("");
						}
					} else {
						// No seats left: the status label switches to the full text.
						subStatusText.setVisibility(VISIBLE);
						statusText.setText(R.string.live_detail_enroll_full);
					}
				}
				break;
			case STATE_BROADCASTING:
				// A bought course that is broadcasting shows the start-class label in place of the
				// plain status.
				if (liveCourse.has_bought) {
					subStatusText.setVisibility(VISIBLE);
					statusText.setText(R.string.live_detail_start_class);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Exactly one divider is visible: the long one for the last card and the short one otherwise.
	 */
	public void setDivider(boolean isLast) {
		shortDivider.setVisibility(isLast ? GONE : VISIBLE);
		longDivider.setVisibility(isLast ? VISIBLE : GONE);
	}

	private String getStatusLabel(int status) {
		switch (status) {
			case STATE_UNKNOWN:
				return "未知";
			case STATE_ENROLL:
				return "报名中";
			case STATE_BROADCASTING:
				return "直播中";
			case STATE_FINISHED:
				return "已结束";
			case STATE_PLAYBACK:
				return "直播录像";
			default:
				return "未知";
		}
	}

	private int getStatusColor(int status) {
		switch (status) {
			case STATE_UNKNOWN:
			default:
			case STATE_ENROLL:
				return getContext().getResources().getColor(
						R.color.live_course_status_enroll_text_color);
			case STATE_BROADCASTING:
				return getContext().getResources().getColor(
						R.color.live_course_status_broadcasting_text_color);
			case STATE_FINISHED:
				return getContext().getResources().getColor(
						R.color.live_course_status_finished_text_color);
			case STATE_PLAYBACK:
				return getContext().getResources().getColor(
						R.color.live_course_status_playback_text_color);
		}
	}

	private void openPlayback() {
	}

}
