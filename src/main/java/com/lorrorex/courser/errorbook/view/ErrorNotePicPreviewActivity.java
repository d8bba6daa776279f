/*
 * Shows a full-screen, swipeable pager of error-note screenshots and sends user actions to a mark
 * presenter, which reports back through the MarkView methods. onCreate reads the launch extras
 * into from, markingType and lastPageMode, sets up the views in initView, and gives the list type
 * and role to the presenter. It then asks the presenter either to rebuild the list handed over by
 * the detail page (from 3) or to load screenshots by topic and page. Page swipes, toolbar clicks
 * and ToggleTitleBarEvent drive the presenter and the controls. The title bar, button column and
 * description slide out and back together, tracked by controlsVisible.
 */
package com.lorrorex.courser.errorbook.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.errorbook.adapter.ErrorNotePicPagerAdapter;
import com.lorrorex.courser.errorbook.presenter.ErrorNoteDetailPresenter;
import com.lorrorex.courser.eventbus.errorbook.ToggleTitleBarEvent;
import com.lorrorex.courser.errorbook.contract.ErrorNoteMarkContract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The presenter created in onCreate keeps this activity as its view until onDestroy calls
 * presenter.onDestroy.
 */
public class ErrorNotePicPreviewActivity extends BaseActivity implements ErrorNoteMarkContract.MarkView {
    /**
     * The three launch methods all go through startActivityWithExtras, which always puts all
     * eleven keys, so the defaults given to the getters in onCreate only apply to intents built
     * elsewhere.
     */
    private static final String FROM_KEY = "extra_key_from"; //页面来源
    private static final String MARKING_TYPE_KEY = "extra_markingType"; //角色类型
    private static final String TOPIC_ID_KEY = "extra_key_topic_id"; //切片id
    private static final String PAGE_NUMBER_KEY = "extra_key_current_page_number"; //当前页面
    private static final String LAST_PAGE_MODE_KEY = "extra_key_last_page_mode"; //上一页面的模式
    private static final String SUBJECT_ID_KEY = "extra_key_subject_id"; //科目id
    private static final String SUBJECT_CODE_KEY = "extra_key_subject_code"; //学科编码
    private static final String START_TIME_KEY = "extra_key_start_time"; //开始时间
    private static final String END_TIME_KEY = "extra_key_end_time"; //结束时间
    private static final String LAST_TAB_KEY = "extra_key_last_tab";
    private static final String FROM_DETAIL_POSITION_KEY = "extra_key_from_detail_position"; // 从详情页进入的时候的poisition

    /**
     * Only the teacher value is compared: a markingType equal to it hides the mark and edit column
     * in initView.
     */
    private static final String ROLE_TEACHER = "teacher";
    private static final String ROLE_STUDENT = "student";

    @BindView(R.id.ll_title_bar)
    View mTitleBar;
    @BindView(R.id.vp_note_detail)
    ViewPager mDetailVp;
    @BindView(R.id.tv_title_bar_title)
    TextView mErrorNoteTitleTv;
    @BindView(R.id.iv_error_note_mark)
    ImageView mMarkInTitleIv;
    @BindView(R.id.iv_error_note_edit)
    ImageView mNoteEditIv;
    @BindView(R.id.iv_error_note_preview_detail)
    ImageView mNotePreviewDetailIv;//图片预览模式的查看详情
    @BindView(R.id.ll_error_note_btns)
    LinearLayout mNoteRightBtnView;
    @BindView(R.id.sv_note_desc_container)
    View mNoteDescContainerView;
    @BindView(R.id.tv_error_note_desc)
    TextView mNoteDescTv;
    @BindView(R.id.rl_note_user_guide)
    RelativeLayout mNoteUserGuideView;
    @BindView(R.id.tv_error_note_edit)
    TextView mErrorNoteEditTv;

    private Unbinder unbinder;
    private Dialog loadingDialog;
    private ErrorNotePicPagerAdapter adapter;

    //页面来源：1 按切片进入，2 按科目筛选，3 从详情页进入
    private int from;
    //String 角色类型：学生:student/老师:teacher
    private String markingType;

    /**
     * Formats a note's createDate in milliseconds as year/month/day hour:minute, using the device
     * locale and default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());

    /**
     * Filled first thing in initView; hideControls uses its x and y as slide distances, so the
     * guide path at the end of initView can call hideControls safely.
     */
    private Point screenSize;

    /**
     * Starts true because the layout shows the controls; it is set when an animation starts, not
     * when it ends, so toggleControls can flip it again mid-animation.
     */
    private boolean controlsVisible = true;

    //上次选中的页面位置，用于判断滑动方向
    private int currentPosition;

    /**
     * Created in onCreate before initView, because the page listener added there calls it.
     */
    private ErrorNoteMarkContract.MarkPresenter presenter;

    /**
     * Only launchFromDetail passes a non-zero value. Non-zero skips the user guide, shows the text
     * edit button when from is 3, and makes the detail button simply finish.
     */
    private int lastPageMode = 0; // 上一页面的模式，默认 0

    /**
     * Puts every extra, with null or zero where a launch path has nothing to pass, so onCreate
     * reads the same set of keys on every path.
     */
    private static void startActivityWithExtras(Context context, String topicId, int pageNumber, int from, String subjectId, long startTime, long endTime, int lastTab, String subjectCode, int lastPageMode, int fromDetailPositionKey, String markingType) {
        Intent intent = new Intent(context, ErrorNotePicPreviewActivity.class);
        intent.putExtra(FROM_KEY, from)
                .putExtra(TOPIC_ID_KEY, topicId)
                .putExtra(PAGE_NUMBER_KEY, pageNumber)
                .putExtra(LAST_PAGE_MODE_KEY, lastPageMode)
                .putExtra(SUBJECT_ID_KEY, subjectId)
                .putExtra(START_TIME_KEY, startTime)
                .putExtra(END_TIME_KEY, endTime)
                .putExtra(LAST_TAB_KEY, lastTab)
                .putExtra(FROM_DETAIL_POSITION_KEY, fromDetailPositionKey)
                .putExtra(SUBJECT_CODE_KEY, subjectCode)
                .putExtra(MARKING_TYPE_KEY, markingType);
        context.startActivity(intent);
    }


    /**
     * from 1: the presenter loads by topicId and pageNumber, and a teacher markingType hides the
     * mark and edit column.
     */
    public static void launchFromTopic(Context context, String topicId, int pageNumber, String markingType) {
        startActivityWithExtras(context, topicId, pageNumber, 1, null, 0, 0, 0, null, 0, 0, markingType);
    }

    /**
     * from 3: no topic is sent and pageNumber is fixed at 1; onCreate calls initShots with the
     * position and mode instead of loading.
     */
    public static void launchFromDetail(Context context, int lastPageMode, int fromDetailPositionKey) {
        startActivityWithExtras(context, null, 1, 3, null, 0, 0, 0, null, lastPageMode, fromDetailPositionKey, "");
    }

    /**
     * from 2: the subject and time range reach presenter.setQueryParams in onCreate before loading
     * starts.
     */
    public static void launchFromSubject(Context context, String topicId, int pageNumber, String subjectId, String subjectCode, long startTime, long endTime, int lastTab) {
        startActivityWithExtras(context, topicId, pageNumber, 2, subjectId, startTime, endTime, lastTab, subjectCode, 0, 0, "");
    }

    /**
     * Must run after from, markingType and lastPageMode are read, because every branch below
     * depends on them.
     */
    private void initView() {
        screenSize = DeviceUtils.getRealScreenSize(this);
        //从详情页进入时不显示时间和描述
        adapter = new ErrorNotePicPagerAdapter(getSupportFragmentManager());
        // Pages opened from the detail page (from 3) show neither time nor description.
        adapter.setShowTime(from != 3);
        adapter.setShowDesc(from != 3);
        mDetailVp.setAdapter(adapter);
        // Keeps two pages on each side alive, so short swipes back and forth do not recreate
        // fragments.
        mDetailVp.setOffscreenPageLimit(2);
        mDetailVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The presenter is told first and may call back into showNoteInfo or setMarkState
                // for the new page.
                presenter.onPageSelected(position);
                // Direction comes from the previously selected index. Going from 2 to 3 logs a
                // left slide; 3 to 2 logs a right slide. An equal index also logs a right slide.
                if (currentPosition < position) {
                    StatLogger.logInfo("picturemode_leftslide");
                } else {
                    StatLogger.logInfo("picturemode_rightslide");
                }
                currentPosition = position;
            }
        });

        // The flag means "guide already dismissed": hideUserGuide writes true, so the default
        // false shows the guide on first use.
        boolean showGuide = (boolean) SharedPrefsUtil.getDefault(this, "error_note_show_user_guide", false);
        // The controls are hidden while the guide covers the screen; tapping the guide brings them
        // back.
        if (lastPageMode == 0 && !showGuide) {
            mNoteUserGuideView.setVisibility(View.VISIBLE);
            hideControls();
        }
        // Visibility per entry path; the role check at the end of the method still has the last
        // word on the button column.
        if (from == 3) {
            mNoteRightBtnView.setVisibility(View.GONE);

            if (lastPageMode == 0) {
                mErrorNoteEditTv.setVisibility(View.GONE);
            } else {
                mErrorNoteEditTv.setVisibility(View.VISIBLE);
            }

        } else if (from == 2) {
            mErrorNoteEditTv.setVisibility(View.GONE);
            mNoteRightBtnView.setVisibility(View.VISIBLE);

        } else if (from == 1) {

            mErrorNoteEditTv.setVisibility(View.GONE);
            mNoteRightBtnView.setVisibility(View.VISIBLE);

        }
        // Whatever the from branches set, a teacher role hides the column and any other role shows
        // it. That includes the empty string sent by launchFromDetail and launchFromSubject, so
        // the from 3 hiding above does not last.
        if (TextUtils.equals(markingType, ROLE_TEACHER)) {
            mNoteRightBtnView.setVisibility(View.GONE);
        } else {
            mNoteRightBtnView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ll_title_bar_back,
            R.id.rl_note_user_guide,
            R.id.iv_error_note_mark,
            R.id.iv_error_note_edit,
            R.id.tv_error_note_edit,
            R.id.iv_error_note_preview_detail})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_title_bar_back:
                finish();
                break;
            // Dismissing the guide is persisted, and the controls hidden in initView slide back.
            case R.id.rl_note_user_guide:
                hideUserGuide();
                showControls();
                break;
            case R.id.iv_error_note_mark:
                // The presenter decides between marking and unmarking the current page and reports
                // the result through setMarkState.
                presenter.onKeyPointClick(mDetailVp.getCurrentItem());
                StatLogger.logInfo("viewpicture_focus");
                break;
            case R.id.tv_error_note_edit:
            case R.id.iv_error_note_edit: {

                // Prefers the remote imgUrl and falls back to localPath; nothing happens when
                // there is no current fragment or it has no screenshot.
                ErrorNotePicPreviewFragment currentFragment = adapter.getCurrentFragment();
                ScreenShotInNoteDetail screenShot = currentFragment != null ? currentFragment.getScreenShot() : null;
                if (screenShot != null) {
                    String imagePath = null;
                    if (!TextUtils.isEmpty(screenShot.getImgUrl())) {
                        imagePath = screenShot.getImgUrl();
                    } else if (!TextUtils.isEmpty(screenShot.getLocalPath())) {
                        imagePath = screenShot.getLocalPath();
                    }
                    ActivityNavigator.openDoodling(
                            this,
                            imagePath,
                            ErrorNoteDetailPresenter.class.getName());
                    StatLogger.logInfo("viewpicture_brush");
                }
            }
            break;
            case R.id.iv_error_note_preview_detail:
                // A non-zero mode only comes from the detail page, so finishing returns there
                // instead of opening another detail screen.
                if (lastPageMode != 0) {
                    finish();
                } else {
                    ErrorNotePicPreviewFragment currentFragment = adapter.getCurrentFragment();
                    // Opens detail by the current screenshot's topicId only when the adapter has
                    // pages and a current fragment with a screenshot.
                    if (adapter.getCount() > 0 && currentFragment != null && currentFragment.getScreenShot() != null) {
                        ActivityNavigator.openErrorNoteDetailById(this, currentFragment.getScreenShot().getTopicId());
                        StatLogger.logInfo("viewpicture_detail");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the first layout already uses the full-screen flags.
        hideSystemUi();
        setContentView(R.layout.activity_error_note_pic_preview);
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this);
        presenter = new ErrorNoteDetailPresenter(this);
        // Defaults to the topic path (1) when the extra is absent.
        from = getIntent().getIntExtra(FROM_KEY, 1);
        markingType = getIntent().getStringExtra(MARKING_TYPE_KEY);
        String topicId = getIntent().getStringExtra(TOPIC_ID_KEY);
        int pageNumber = getIntent().getIntExtra(PAGE_NUMBER_KEY, 0);
        lastPageMode = getIntent().getIntExtra(LAST_PAGE_MODE_KEY, 0);
        initView();
        // The list type and role are set before any load call, so the presenter has them when
        // results arrive.
        presenter.setListType(from);
        presenter.setRole(markingType);
        if (from == 2) {
            String subjectId = getIntent().getStringExtra(SUBJECT_ID_KEY);
            String subjectCode = getIntent().getStringExtra(SUBJECT_CODE_KEY);
            long startTime = getIntent().getLongExtra(START_TIME_KEY, 0);
            long endTime = getIntent().getLongExtra(END_TIME_KEY, 0);
            int lastTab = getIntent().getIntExtra(LAST_TAB_KEY, 0);
            presenter.setQueryParams(subjectId, subjectCode, startTime, endTime, lastTab);
        }
        // from 3 reuses the detail page's list through initShots; the other paths load by topicId
        // and pageNumber.
        if (from == 3) {
            int fromDetailPosition = getIntent().getIntExtra(FROM_DETAIL_POSITION_KEY, 0);
            presenter.initShots(fromDetailPosition, lastPageMode);
        } else {
            presenter.loadShots(topicId, pageNumber);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters, unbinds the views and stops the presenter. Dismissing a still-showing
        // dialog keeps its window from outliving the activity.
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDetailInCurrentPage(ScreenShotInNoteDetail screenShotInNote) {
        // Updates only the fragment the adapter reports as current; it does nothing if there is
        // none.
        ErrorNotePicPreviewFragment currentFragment = adapter.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.updateScreenShot(screenShotInNote);
        }
    }

    @Override
    public void showNoteList(List<ScreenShotInNoteDetail> screenShots, int currentIndex) {
        // Fills the header from the entry at currentIndex before handing the list to the adapter.
        // A null or empty list skips the header but is still passed on and the pager still moves.
        if (screenShots != null && screenShots.size() > 0) {
            ScreenShotInNoteDetail screenShot = screenShots.get(currentIndex);
            if (screenShot != null) {
                showNoteInfo(screenShot.getCreateDate(), screenShot.isPoint(), screenShot.getDescription());
            }
        }
        adapter.setData(screenShots);
        mDetailVp.setCurrentItem(currentIndex);
    }


    @Override
    public void hideControls() {
        // Each view moves out and fades over 150 ms: the title bar up by its own height, the
        // buttons right by the screen width, the description down by the screen height.
        mTitleBar.animate().translationY(-mTitleBar.getHeight()).alpha(0).setDuration(150).start();
        mNoteRightBtnView.animate().translationX(screenSize.x).alpha(0).setDuration(150).start();
        mNoteDescContainerView.animate().translationY(screenSize.y).alpha(0).setDuration(150).start();
        controlsVisible = false;
    }

    @Override
    public void showNoteInfo(long createDate, boolean isKeyPoint, String noteDesc) {
        showNoteDate(createDate);
        // The flag is inverted. A note that is already a key point gives canMark false, which
        // shows the cancel-mark image.
        setMarkState(!isKeyPoint);
        showNoteDesc(noteDesc);
    }

    @Override
    public void exitPage() {
        // Guards against a second finish when the presenter asks to leave while the activity is
        // already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void setMarkState(boolean canMark) {
        if (canMark) {
            mMarkInTitleIv.setImageResource(R.drawable.bg_error_note_marking_selector);
        } else {
            mMarkInTitleIv.setImageResource(R.drawable.bg_error_note_cancel_mark_selector);
        }
    }

    @Override
    public void showLoading() {
        // Created once and reused; it is shown only if not already showing, so repeated calls do
        // not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = CustomDialogBuilder.from(this).createLoadingDialog(true, "加载中...");
        }
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public int getCurrentPosition() {
        return mDetailVp.getCurrentItem();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // Hidden rather than dismissed, so showLoading can show the same dialog again;
            // onDestroy dismisses it.
            loadingDialog.hide();
        }
    }

    private void showControls() {
        mTitleBar.animate().translationY(0).alpha(1).setDuration(150).start();
        // A zero offset puts the buttons back where they were laid out, even if hideControls has
        // not finished. The description uses the same rule on y.
        mNoteRightBtnView.animate().translationX(0).alpha(1).setDuration(150).start();
        mNoteDescContainerView.animate().translationY(0).alpha(1).setDuration(150).start();
        controlsVisible = true;
    }

    /**
     * Reached through ToggleTitleBarEvent; it flips the controls based on the flag, not on the
     * views' current positions.
     */
    private void toggleControls() {
        if (controlsVisible) {
            hideControls();
        } else {
            showControls();
        }
    }

    private void showNoteDesc(String desc) {
        // from 3 always hides the description; elsewhere an empty or null text hides the view
        // instead of leaving a blank box.
        if (from != 3) {
            if (TextUtils.isEmpty(desc)) {
                mNoteDescTv.setVisibility(View.GONE);
            } else {
                mNoteDescTv.setText(desc);
                mNoteDescTv.setVisibility(View.VISIBLE);
            }
        } else {
            mNoteDescTv.setVisibility(View.GONE);
        }
    }

    private void hideSystemUi() {
        // API 19 and above adds immersive sticky, so bars revealed by a swipe hide again; older
        // releases get the same flags without it.
        getWindow().getDecorView().setSystemUiVisibility(
                Build.VERSION.SDK_INT >= 19 ?
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        : View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private void showNoteDate(long createDate) {
        // A date of zero or less hides the title; otherwise the title shows, for example,
        // 2020/01/05 14:30 for the matching milliseconds.
        if (from != 3) {
            if (createDate > 0) {
                mErrorNoteTitleTv.setText(dateFormat.format(new Date(createDate)));
                mErrorNoteTitleTv.setVisibility(View.VISIBLE);
            } else {
                mErrorNoteTitleTv.setVisibility(View.GONE);
            }
        } else {
            mErrorNoteTitleTv.setVisibility(View.GONE);
        }
    }

    private void hideUserGuide() {
        mNoteUserGuideView.setVisibility(View.GONE);
        // Persisting true makes the guide check in initView skip the guide on later visits.
        SharedPrefsUtil.putDefault(this, "error_note_show_user_guide", true);
    }

    /**
     * The event is delivered without a thread mode, so it runs on the posting thread; since it
     * animates views, it must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(ToggleTitleBarEvent event) {
        if (event != null) {
            toggleControls();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Dialogs and similar windows can bring the system bars back; applying the flags again
        // when focus returns restores full screen.
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @Override
    public void showToast(String text, ToastManager.TOAST_TYPE type) {
        // A null or empty message is replaced by a fixed network message, so the toast is never
        // blank.
        super.showToast(TextUtils.isEmpty(text) ? "网络不给力" : text, type);
    }

    @Override
    public void refreshPages() {
        // The pager asks the adapter again for its pages, picking up changes made by the
        // presenter.
        adapter.notifyDataSetChanged();
    }
}
