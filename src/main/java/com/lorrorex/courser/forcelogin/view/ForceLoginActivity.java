/*
 * Shows a forced login screen: a looping background video behind a login/register panel that fades
 * out over one second. onCreate registers on EventBus, inflates the layout, and runs initView to
 * size the video, start it and fade the panel. On Lollipop and later it also makes the status bar
 * translucent. Both buttons open the login screen. LoginSuccessEvent and RegisterSuccessEvent lead
 * to the home screen and finish this activity. onPause releases the video, and onResume reloads it
 * and replays the fade. onDestroy unregisters both this activity and the video control.
 */
package com.lorrorex.courser.forcelogin.view;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.user.LoginData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.course.contract.CourseContract;
import com.lorrorex.courser.course.impl.CourseViewImpl;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessEvent;
import com.lorrorex.courser.eventbus.user.RegisterSuccessForceEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.user.view.contract2.DataView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForceLoginActivity extends
        BaseActivity implements CourseContract.CoursePresenter,
        View.OnClickListener {
    CourseContract.CourseView presenter;
    BackgroundVideoViewControl productVideo;
    LinearLayout loginLayout;
    Button loginButton;
    Button registerButton;
    Window window;
	
	
	
	@Override
	public void loadData() {
	}
	
	
	@Override
	public void refresh() {
	}
	
	/**
	 * Only opens the home screen; finishing the activity is left to each caller.
	 */
	private void closeLoginDialog() {
        ActivityNavigator.openHome(ForceLoginActivity.this);
	}
	
	/**
	 * One alpha 1→0 animation is shared by initView and onResume; each call replaces its listener
	 * and restarts it.
	 */
	private AlphaAnimation fadeAnimation = new AlphaAnimation(1, 0);
	public void initView() {
        loginLayout = findViewById(R.id.llForceLogin);
        loginButton = findViewById(R.id.btLogin);
        registerButton = findViewById(R.id.btRegister);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);

		productVideo = (BackgroundVideoViewControl) findViewById(R.id.productDetailPlayLay);

		int screenWidth = DeviceUtils.getDisplayWidth(this);
		int screenHeight = DeviceUtils.getDisplayHeight(this);
		// Integer division, so any height/width below 2 gives 1. For 1080x2340, ratio is 2, so the
		// layout fills the height with width 2340*1080/1902 = 1328. For 1080x1920, ratio is 1, so
		// width stays 1080 and height is 1080*1920/1080 = 1920.
		int ratio = screenHeight / screenWidth;
		if (ratio > 1) {
            int videoLayWidth = (screenHeight * 1080 / 1902);
            productVideo.getLayoutParams().width = videoLayWidth;
            productVideo.getLayoutParams().height = screenHeight;
		} else {
            int vieoLayHeight = (screenWidth * 1920 / 1080);
            productVideo.getLayoutParams().width = screenWidth;
            productVideo.getLayoutParams().height = vieoLayHeight;
		}
		productVideo.show();
        // Plays the raw login video through an android.resource URI built from the package name
        // and the resource id.
        productVideo.setVideoUri(Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/" + R.raw.login_2));

		fadeAnimation.setDuration(1000);
		fadeAnimation.setAnimationListener(new Animation.AnimationListener() {



			@Override
			public void onAnimationStart(Animation animation) {


			}

			@Override
			public void onAnimationEnd(Animation animation) {
                // The panel leaves the layout only once the fade has finished.
                loginLayout.setVisibility(View.GONE);


			}

			@Override
			public void onAnimationRepeat(Animation animation) {


			}

		});
		loginLayout.startAnimation(fadeAnimation);
		
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Login and register both open the same login screen.
		if (id == R.id.btLogin || id == R.id.btRegister) {
            ActivityNavigator.openLogin(ForceLoginActivity.this);
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setHidePassword(true);
		// Registered before the views exist. onDestroy is the only place that unregisters it.
		EventBus.getDefault().register(this);
		presenter = new CourseViewImpl(this);
        // The layout must be set before initView, which looks up its views.
        setContentView(R.layout.activity_forcelogin);

		StatusBarUtils.setStatusBarColorWithDarkIcons(ForceLoginActivity.this, AppRes.getColor(R.color.white), true);
		initView();

		// From Lollipop on, the status bar is made translucent and transparent so the video shows
		// behind it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			// transparent status bar
            window = ForceLoginActivity.this.getWindow();

			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

			window.setStatusBarColor(Color.TRANSPARENT);
		}

		StatLogger.logInfo("forced_page");

	}
	
	@Override
	protected void onDestroy() {
		// The video control registered itself on EventBus during inflation, so it is unregistered
		// here along with this activity.
		productVideo.unregisterEvents();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
		
	}
	
	@Subscribe
	public void onEvent(LoginSuccessEvent event) {
        ActivityNavigator.openHome(ForceLoginActivity.this);
        ForceLoginActivity.this.finish();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out);

    }

    /**
     * Handles a login response by its rpco and brco codes. When rpco is 200 and the body is
     * present, 206 saves the user, posts the login and grade events and goes home. 20100 or 20115
     * saves the user and opens set-password with bptk. 20201 saves the user and posts
     * RegisterSuccessEvent. Any other brco shows bmsg.
     */
    private DataView<LoginData> loginCallback = new DataView<LoginData>() {

        @Override
		public void onResult(LoginData responseObject) {
			if (responseObject != null) {
				// Written for every non-null response, before any code is checked.
				SharedPrefsUtil.putDefault(ForceLoginActivity.this, "read_status", true);

				UserInfoDetail data = responseObject.rpbd;
				if (data != null && responseObject.rpco == 200) {
					if (data.brco == 206) {
						Session.initInstance().saveUserInfo(responseObject.rpbd);
						ToastManager.getInstance().showToastCenter(responseObject.rpbd.bmsg, ToastManager.TOAST_TYPE.DONE);
						
						// With default posting, this also runs this activity's own
						// LoginSuccessEvent handler synchronously, which opens home and finishes
						// as well.
						EventBus.getDefault().post(LoginSuccessEvent.build());
						EventBus.getDefault().post(UpdateUserGradeEvent.build(responseObject.rpbd.grad));

						closeLoginDialog();

						ForceLoginActivity.this.finish();

					} else if (data.brco == 20100
							|| data.brco == 20115) {
						closeLoginDialog();
						Session.initInstance().saveUserInfo(responseObject.rpbd);

						ActivityNavigator.openSetPasswordBeforeLogin(ForceLoginActivity.this, responseObject.rpbd.bptk, false);
						ForceLoginActivity.this.finish();
					} else if (data.brco == 20201) {
						closeLoginDialog();
						Session.initInstance().saveUserInfo(responseObject.rpbd);

						EventBus.getDefault().post(RegisterSuccessEvent.build());

						ForceLoginActivity.this.finish();
					} else {
						ToastManager.getInstance().showToastCenter(responseObject.rpbd.bmsg, ToastManager.TOAST_TYPE.ERROR);
					}
				} else {
					ToastManager.getInstance().showToastCenter(responseObject.msg, ToastManager.TOAST_TYPE.ERROR);
				}

			} else {
				ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
			}
		}

		@Override
		public void onUpdate(LoginData responseObject) {

			if (responseObject != null) {
				ToastManager.getInstance().showToastCenter(responseObject.msg, ToastManager.TOAST_TYPE.ERROR);
			} else {
				ToastManager.getInstance().showToastCenter("网络不给力", ToastManager.TOAST_TYPE.ERROR);
			}

		}
	};

    @Subscribe
    public void onEvent(RegisterSuccessEvent event) {
        // Opens home at once. After 1500 ms, on this thread's Handler, it posts
        // RegisterSuccessForceEvent and finishes.
        ActivityNavigator.openHome(ForceLoginActivity.this);
        Handler handler;
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {

                EventBus.getDefault().post(RegisterSuccessForceEvent.build());
                ForceLoginActivity.this.finish();
            }
        }, 1500);
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// Releases the player; onResume loads the video again.
		productVideo.onHostPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs after onCreate, so the first launch loads the video and starts the
		// fade twice.
		productVideo.show();

        productVideo.setVideoUri(Uri.parse("android.resource://" + BaseApplication.getInstance().getPackageName() + "/" + R.raw.login_2));

		fadeAnimation.setDuration(1000);
		fadeAnimation.setAnimationListener(new Animation.AnimationListener() {



            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loginLayout.setVisibility(View.GONE);


            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

        });
        loginLayout.startAnimation(fadeAnimation);
	}

    @Override
	protected void onStart() {
		super.onStart();
	}
	
	
}
