/*
 * Builds a teacher's introduction page. After the activity is created, the teacher id from the
 * arguments drives a view-model fetch. Its observed result fills a poster-and-play-button video
 * area and a qualification line, then appends sections for teaching experience, achievements and
 * personal traits. Playback needs Wi-Fi or the user's consent from a dialog, kept in
 * playOnMobileAllowed; that flag also decides whether leaving Wi-Fi stops a running video.
 * Scrolling past the player or pausing the fragment also stops playback.
 */
package com.lorrorex.courser.teacher.view;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.teacher.TeacherIntroductionData;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.base.NetWorkChangeEvent;
import com.lorrorex.courser.product.widget.headerview.BaseHeaderFragment;
import com.lorrorex.courser.product.widget.videoPlay.ProductVideoViewControl;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.teacher.TeacherIntroductionViewModel;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class TeacherIntroductionFragment extends BaseHeaderFragment<TeacherIntroductionViewModel>
{
    private View rootView;
    private LinearLayout contentLayout;
    private TextView qualificationView;
    private TextView numberView;
    private RelativeLayout videoContainer;
    private ProductVideoViewControl videoControl;
    /**
     * Promotion video URL stored by setupVideo and played by the play button, the dialog's confirm
     * button and playVideo.
     */
    private String videoPath;
    /**
     * Container width captured in setupVideo; the poster, mask and player are all sized 16:9 from
     * it.
     */
    private int videoWidth;
    /**
     * Set only by the non-Wi-Fi dialog (true on the right button, false on the left). It lasts for
     * the fragment's lifetime and lets playback and network changes skip the Wi-Fi rule.
     */
    private boolean playOnMobileAllowed = false;

    /**
     * Negative times render as a fixed label instead of a date, so an end time of -1 shows that
     * label after the dash.
     */
    private String formatDate(long time) {
        if (time < 0) {
            return "至今";
        }
        return DateTimeUtils.getTimeStrYM(time);
    }

    /**
     * Observes for this fragment's lifecycle and renders only status 1 with a non-null info block.
     * Each emission appends views rather than replacing them.
     */
    private void loadTeacherIntroduction(long teacherId) {
        viewModel.fetchIntroduction(teacherId).observe(this, new Observer<DataResource<TeacherIntroductionData>>() {
            @Override
            public void onChanged(@Nullable DataResource<TeacherIntroductionData> teacherIntroductionDataDataResource) {
                if (teacherIntroductionDataDataResource == null) {
                    return;
                }
                if (teacherIntroductionDataDataResource.status == 1) {
                    TeacherIntroductionData data = teacherIntroductionDataDataResource.data;
                    if (data == null || data.getRpbd() == null) {
                        return;
                    }
                    TeacherIntroductionData.IntroductionInfo rpbd = data.getRpbd();
                    setupVideo(rpbd.getVideoPosterImage(), rpbd.getPromotionVideo());
                    setQualification(rpbd.getTeacherQualification(),rpbd.getTeacherCertification());
                    // Experience and achievement sections depend on their show flags; the video,
                    // qualification and personal-info steps decide visibility from their own
                    // inputs.
                    if(rpbd.isShowTeachingExperience()) {
                        addTeachingExperience(rpbd.getTeachingExperienceResponses());
                    }
                    if(rpbd.isShowTeachingAchievement()) {
                        addAchievements(rpbd.getTeachingAchievements());
                    }
                    addPersonalInfo(rpbd.getPersonalInfo());
                }
            }
        });
    }

    /**
     * Without a bundle nothing loads; a bundle lacking the key yields id 0, getLong's default.
     */
    private void loadFromArguments() {
        Bundle args = getArguments();
        if(args == null){
            return;
        }
        loadTeacherIntroduction(args.getLong("teacher_id"));
    }

    /**
     * Stores the id under the same key loadFromArguments reads, so it survives fragment
     * recreation.
     */
    public static TeacherIntroductionFragment newInstance(long teacherId) {
        TeacherIntroductionFragment fragment = new TeacherIntroductionFragment();
        Bundle args = new Bundle();
        args.putLong("teacher_id", teacherId);
        fragment.setArguments(args);
        return fragment;
    }

    private void initView(View rootView) {
        contentLayout = rootView.findViewById(R.id.ll_contentView);
        videoContainer = rootView.findViewById(R.id.rl_video_container);
        qualificationView = rootView.findViewById(R.id.tv_qualification);
        numberView = rootView.findViewById(R.id.tv_number);
        videoControl = rootView.findViewById(R.id.videoViewControl);
        ViewUtils.goneView(videoControl.getFullScreenBtn());
        NestedScrollView scrollview = rootView.findViewById(R.id.scrollview);
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // E.g. a 540px player with 15dp = 45px gives a threshold of 585, so playback stops
                // once scrollY reaches 585.
                int height = videoControl.getHeight();
                int margin =  height + DensityUtil.dp2px(15.0F);
                // Stop the video once it has scrolled out of view
                if (videoControl.isVideoPlaying() && scrollY >= margin) {
                    videoControl.dismiss();
                }
            }
        });
    }

    /**
     * Appended after any earlier section with a 25dp top gap, so call order sets the on-screen
     * order.
     */
    public void addAchievements(List<String> achievements) {
        ListTileView achievementView = new ListTileView(getContext());
        achievementView.setData("教学成就", achievements);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dp2px(25.0F);
        contentLayout.addView(achievementView, layoutParams);
    }

    /**
     * Skipped for empty text or a detached fragment; otherwise adds a bold heading and an indented
     * body spaced 15dp below it and 25dp above what follows.
     */
    public void addPersonalInfo(String info) {
        if (TextUtils.isEmpty(info) || getContext() == null) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setText("个人特色");
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppRes.getDimension(R.dimen.x32));
        tv.setTextColor(AppRes.getColor(R.color.cl_ff131313));
        tv.setCompoundDrawablePadding(DensityUtil.dp2px(7.0F));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtil.dp2px(25.0F);
        contentLayout.addView(tv, params);

        TextView tv1 = new TextView(getContext());
        // Size is set in pixels, so the 13dp value goes through dp2px to stay density-independent.
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(13.0F));
        tv1.setTextColor(getResources().getColor(R.color.cl_ff646464));
        tv1.setText(info);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.leftMargin = DensityUtil.dp2px(9.0F);
        params1.topMargin = DensityUtil.dp2px(15.0F);
        params1.bottomMargin = DensityUtil.dp2px(25.0F);
        contentLayout.addView(tv1, params1);
    }

    /**
     * Needs both a poster URL and a video URL, or the whole area is hidden. Children are stacked
     * in order (rounded poster, translucent rounded mask, centered 60dp play button), so each
     * later one draws on top.
     */
    public void setupVideo(final String path, final String videoPath) {
        if (videoContainer == null || TextUtils.isEmpty(path) || TextUtils.isEmpty(videoPath)) {
            ViewUtils.goneView(videoContainer);
            return;
        }
        this.videoPath = videoPath;
        // The container's current width is the base for every 16:9 size, so it must already be
        // laid out here.
        this.videoWidth = videoContainer.getWidth();
        ImageView pic = new ImageView(getContext());
        pic.setScaleType(ImageView.ScaleType.FIT_XY);
        videoContainer.addView(pic);
        ViewUtils.resetSize16and9(pic, videoWidth);
        MyLogger.e("TAG", "path ============== " + path);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(6.0F)));
        Glide.with(pic.getContext()).load(path).apply(options).into(pic);
        final View maskView = new View(getContext());
        videoContainer.addView(maskView);
        ViewUtils.resetSize16and9(maskView, videoWidth);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.cl_33000000));
        // Same 6dp radius as the poster's corners so the mask lines up with the image.
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(6.0F));
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        maskView.setBackground(gradientDrawable);

        final ImageView videoPlay = new ImageView(getContext());
        int buttonSize = DisplayUtils.dip2px(BaseApplication.getAppContext(), 60);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoPlay.setLayoutParams(params);
        videoPlay.setImageResource(R.drawable.teacher_but_player);
        videoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtils.isWifiConnected(BaseApplication.getAppContext()) || playOnMobileAllowed) {
                    playVideo(videoPath);
                } else {
                    showNonWifiDialog();
                }
            }
        });
        videoContainer.addView(videoPlay);
    }

    public void addTeachingExperience(List<TeacherIntroductionData.IntroductionInfo.TeachingExperienceResponsesBean> responses) {
        if (responses == null || responses.isEmpty()) {
            return;
        }
        List<String> contents = new ArrayList<>();
        for (int i = 0, size = responses.size(); i < size; i++) {
            TeacherIntroductionData.IntroductionInfo.TeachingExperienceResponsesBean experiences = responses.get(i);
            if (experiences != null) {
                long startTime = experiences.getStartTime();
                long endTime = experiences.getEndTime();
                String experienceDesc = experiences.getExperienceDescription();
                // The newline is a format argument, giving the date range, a line break, then the
                // description; a null description prints as the text null.
                String timeDuration = String.format(Locale.getDefault(), "%s-%s%s%s",
                        formatDate(startTime), formatDate(endTime), "\n", experienceDesc);
                contents.add(timeDuration);
            }
        }
        ListTileView teachingExpView = new ListTileView(getContext());
        teachingExpView.setData("教学经历", contents);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtil.dp2px(25.0F);
        contentLayout.addView(teachingExpView, layoutParams);
    }

    /**
     * Raises the player above the poster, mask and button, sizes it to the stored width, then
     * shows and starts it.
     */
    public void playVideo(String path) {
        StatLogger.logInfo("Teacher_VideoView");
        videoContainer.bringChildToFront(videoControl);
        ViewUtils.resetSize16and9(videoControl, videoWidth);
        ViewUtils.visibleView(videoControl);
        videoControl.show();
        videoControl.playVideo(videoPath);
    }

    /**
     * Ends a running video when the event key is anything but wifi, unless mobile playback was
     * already allowed.
     */
    @Subscribe
    public void onNetWorkChanged(NetWorkChangeEvent networkEvent) {
        if (videoControl.isPlaying()) {
            if (!networkEvent.getEventKey().equals("wifi")) {
                if (playOnMobileAllowed) {
                    return;
                }
                if (videoControl != null) {
                    videoControl.quit();
                }
            }
        }
    }

    public void showNonWifiDialog() {
        CustomDialogs.showTitleAndButtonsDialog(getActivity(),
                getResources().getString(R.string.course_main_dialog_play_non_wifi_title),
                Gravity.CENTER,
                "取消",R.color.cl_999999,
                "确定", R.color.cl_0081f2,
                new CustomDialog.CustomDialogClickListener() {
                    @Override
                    public void onCustomDialogClick(CustomDialog.DialogButton button) {
                        // Right grants mobile playback for the rest of the fragment's life and
                        // starts the video; left withdraws it; any other button changes nothing.
                        if (button == CustomDialog.DialogButton.RIGHT) {
                            playOnMobileAllowed = true;
                            playVideo(videoPath);
                        }
                        if (button == CustomDialog.DialogButton.LEFT) {
                            playOnMobileAllowed = false;
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until here so the views cached in onCreateView exist before the observer
        // writes to them.
        loadFromArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_teacher_introduction, parent, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoControl !=null ) {
            videoControl.unregisterEventBus();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoControl != null) {
            // Playback ends whenever the fragment pauses; the mobile-playback consent is kept.
            videoControl.quit();
        }
    }

    @Override
    public View getScrollableView() {
        // Looked up on every call, so it works only after onCreateView has set rootView.
        return rootView.findViewById(R.id.scrollview);
    }

    /**
     * A certificate number takes priority over the qualification text; with neither, both views
     * are hidden.
     */
    public void setQualification(String qualification, String number) {
        qualificationView.setText("教学资质");
        String text = "";
        if (!TextUtils.isEmpty(number)) {
            ViewUtils.visibleView(qualificationView, numberView);
            text = String.format(Locale.getDefault(), "教师资格证编号:   %s", number);
            ViewUtils.setText(numberView, text);
        } else if (!TextUtils.isEmpty(text = qualification)) {
            ViewUtils.visibleView(qualificationView, numberView);
            text = String.format(Locale.getDefault(), "教师资质:   %s", qualification);
            ViewUtils.setText(numberView, text);
        } else {
            ViewUtils.goneView(qualificationView, numberView);
        }
    }
}
