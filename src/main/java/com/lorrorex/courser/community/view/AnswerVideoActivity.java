/*
 * Video screen that reads an answer's video details from its launching Intent, shows them in an
 * AnswerVideoContainView and starts playback after a short delay. On destroy it publishes the
 * player's current position as a VideoPositionEvent on the default EventBus, then releases its
 * view bindings.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.community.weight.AnswerVideoContainView;
import com.lorrorex.courser.eventbus.knowledge.VideoPositionEvent;

import org.greenrobot.eventbus.EventBus;

public class AnswerVideoActivity extends BaseActivity {
  public static final String EXTRA_ANSWER_ID = "ANSWERID";
  public static final String EXTRA_QUESTION_ID = "QUESTIONID";
  public static final String EXTRA_SUBJECT_ID = "SUBJECTID";
  public static final String EXTRA_COVER_IMAGE_URL = "COVERIMAGEURL";
  public static final String EXTRA_VIDEO_PATH = "VIDEOPATH";
  public static final String EXTRA_CURRENT_POSITION = "CURRENTPOSITION";
  public static final String EXTRA_DURATION = "DURATION";

  public String answerId;
  public String questionId;
  public String coverImageUrl;
  public String videoPath;
  public long subjectId;
  public int currentPosition;
  public int duration;

  @BindView(R.id.productDetailPlayLay)
  AnswerVideoContainView productDetailPlayLay;

  private Unbinder unbinder;

  private final Handler handler = new Handler();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // System UI is hidden before the layout is set and again on every resume.
    hideSystemUi();
    setContentView(R.layout.activity_answer_video);
    // Binding must follow setContentView, since the lookup searches the decor view for
    // productDetailPlayLay.
    unbinder = ButterKnife.bind(this);
    answerId = getIntent().getStringExtra(EXTRA_ANSWER_ID);
    questionId = getIntent().getStringExtra(EXTRA_QUESTION_ID);
    // Missing extras give 0 for subject id, start position and duration, and null for the strings.
    subjectId = getIntent().getLongExtra(EXTRA_SUBJECT_ID, 0);
    coverImageUrl = getIntent().getStringExtra(EXTRA_COVER_IMAGE_URL);
    videoPath = getIntent().getStringExtra(EXTRA_VIDEO_PATH);
    currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
    duration = getIntent().getIntExtra(EXTRA_DURATION, 0);
    productDetailPlayLay.hideForeground();
    // Playback starts 800 ms after creation. The Handler is tied to the main looper because the
    // activity is created on it, so playVideo runs on the UI thread.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        playVideo(answerId, questionId, subjectId, coverImageUrl, videoPath, currentPosition, duration);
      }
    }, 800);
  }

  private void hideSystemUi() {
    DeviceUtils.hideSystemUI(getWindow().getDecorView());
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Removes the pending start so playVideo cannot run after the screen is destroyed.
    handler.removeCallbacksAndMessages(null);
    // Reads the position before unbind nulls productDetailPlayLay. Reversing these two lines would
    // throw NullPointerException.
    EventBus.getDefault().post(VideoPositionEvent.build(productDetailPlayLay.getCurrentPosition()));
    unbinder.unbind();
  }

  @Override protected void onResume() {
    super.onResume();
    hideSystemUi();
  }

  /**
   * Passes the details to the view first, then starts playback of the same path.
   */
  public void playVideo(String answerId, String questionId, long subjectId, String coverImageUrl, String videoPath, int currentPosition, int duration) {
    productDetailPlayLay.setVideoInfo(answerId, questionId, subjectId, coverImageUrl, videoPath, currentPosition, duration);
    productDetailPlayLay.play(videoPath);
  }
}
