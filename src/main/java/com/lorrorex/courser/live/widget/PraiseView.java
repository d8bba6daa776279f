/*
 * Shows a praise overlay for a danmaku message. setMessage stores the message and a self-insert
 * flag, and refresh decides whether anything is shown and picks the single or multiple path. Each
 * path plays a Lottie asset from assets and posts a once-per-second countdown on the shared
 * BaseApplication handler. That countdown keeps the student grid hidden for the first seconds,
 * then reveals it and updates the closing text. Both paths reuse the countdown field and the same
 * handler, and stopAnimation cancels the animation and clears every pending callback and message
 * on that handler.
 */
package com.lorrorex.courser.live.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.DisplayUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.live.adapter.PriseStudentAdapter;

import java.util.List;

/**
 * 点赞view
 */
public class PraiseView extends RelativeLayout {
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;
    @BindView(R.id.llStudent)
    LinearLayout llStudent;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvTimeCount)
    TextView tvTimeCount;
    /**
     * Set by setMessage and read by refresh, so setMessage must come first; a null message makes
     * refresh hide the view.
     */
    NewDanmakuBean message;
    /**
     * When true, refresh may insert the logged-in user at the front of a list of two or more
     * praising users.
     */
    boolean allowSelfInsert;
    PriseStudentAdapter adapter;

    /**
     * Reset to 10 by showMultiplePraise or 6 by showSinglePraise, then decremented once per posted
     * tick until it reaches 0.
     */
    public int countdown = 5;

    /**
     * Used to pick the bottom margin of the student row from the screen's height-to-width ratio.
     */
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // From API 17 getRealSize includes system decoration areas, so the ratio reflects the full
        // physical display; older versions fall back to getSize.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point;

    }



    /**
     * Kept by every constructor before initView runs, because initView inflates the layout and
     * builds the grid with it.
     */
    private Context context;




    public PraiseView(Context context) {
        super(context);
        this.context = context;

        initView();
    }

    public PraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();

    }

    public PraiseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }




    private void initView() {
        // Passing this as the parent attaches the inflated layout to this view, and the bind call
        // then fills the @BindView fields from it.
        ButterKnife.bind(LayoutInflater.from(context).inflate(R.layout.prise_layout, this));

        // Starts with five columns; each show method replaces the layout manager to fit the actual
        // user count.
        listview.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new PriseStudentAdapter(context);
        listview.setAdapter(adapter);


        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only hides the view. Cancelling the animation and the posted ticks is left to
                // stopAnimation.
                setVisibility(GONE);
            }
        });
    }



    /**
     * Skipped when the views were never bound.
     */
    public void stopAnimation() {
        if(animationView!=null){
            animationView.loop(false);
            animationView.cancelAnimation();
            animationView.removeAllAnimatorListeners();
            // A null token removes every pending callback and message on the application handler,
            // including any countdown runnable.
            BaseApplication.getHandler().removeCallbacksAndMessages(null);
        }
    }

    public void refresh() {
        // Hides and stops when the message is missing, is not a praise, or has a null or empty
        // user list.
        if (message == null || !message.isPraise() || message.getPraiseUsers() == null || message.getPraiseUsers().size() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        List<NewDanmakuBean.UserInfo> praiseUsers = message.getPraiseUsers();
        // The self-insert check only runs for a logged-in session, and it matches users by
        // comparing leId with the session user's leid.
        if (praiseUsers != null && Session.initInstance().isLogin()) {
            boolean isPraise = false;
            for (NewDanmakuBean.UserInfo user : praiseUsers) {
                if (user.getLeId() != null && user.getLeId().equals(Session.initInstance().getUserInfo().leid)) {
                    isPraise = true;
                    break;
                }
            }

            // Requiring more than one user means a single-praise list never gets the current user
            // added.
            if (praiseUsers.size() > 1 && allowSelfInsert && !isPraise) {
                NewDanmakuBean.UserInfo user = new NewDanmakuBean.UserInfo();
                user.setLeId(Session.initInstance().getUserInfo().leid);
                user.setName(Session.initInstance().getUserInfo().nick);
                user.setPortrait(Session.initInstance().getUserInfo().himg);
                // Inserts into the list returned by getPraiseUsers, so the size checked below
                // counts the inserted user. For example, 3 users become 4 and take the multiple
                // path.
                praiseUsers.add(0, user);
            }
        }
        adapter.setUsers(praiseUsers);
        // With one user whose entry or leId is null, the adapter still gets the list but no
        // animation or countdown starts.
        if (praiseUsers.size() == 1) {
            if(praiseUsers.get(0)==null || praiseUsers.get(0).getLeId()==null){
                return;
            }
            showSinglePraise();
        } else {
            showMultiplePraise(praiseUsers.size());
        }


    }



    /**
     * The grid stays invisible until the countdown tick that brings the count below 8.
     */
    public void showMultiplePraise(int size) {
        listview.setVisibility(INVISIBLE);

        setVisibility(VISIBLE);
        // Column count equals the user count up to five. For example, 3 users give 3 columns,
        // while 8 users give 5 columns over two rows of 5 and 3.
        if (size <= 5) {
            listview.setLayoutManager(new GridLayoutManager(context, size));
        } else {
            listview.setLayoutManager(new GridLayoutManager(context, 5));
        }

        Point screenSize = getScreenSize(getContext());

        // Example: 1280x960 gives 0.75, so the margin is 50dp; 1920x1080 gives exactly 0.5625,
        // which is not greater, so it is 1dp.
        RelativeLayout.LayoutParams layoutParamsTmp = (RelativeLayout.LayoutParams) llStudent.getLayoutParams();
        // 宽高比不足 16:9 时加大底部边距
        if(screenSize.y/(double)screenSize.x>0.5625){


            layoutParamsTmp.bottomMargin = DisplayUtils.dip2px(context, 50f);
        }else{
            layoutParamsTmp.bottomMargin = DisplayUtils.dip2px(context, 1f);
        }

        animationView.setAnimation("animation/praisemore/data.json");
        animationView.setImageAssetsFolder("animation/praisemore/images"); // 图像文件

        // Loops with an infinite repeat count, so the view is hidden by the 10-second countdown
        // and not by the animation ending.
        animationView.loop(true);
        animationView.removeAllUpdateListeners();
        animationView.removeAllAnimatorListeners();
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
            }
        });
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Runs only once the looping animation actually ends. It then stops looping and
                // clears all pending handler work.
                animationView.loop(false);
                if (BaseApplication.getHandler() != null) {
                    BaseApplication.getHandler().removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animationView.setRepeatCount(ValueAnimator.INFINITE);

        animationView.playAnimation();
        if (tvTimeCount != null)
            tvTimeCount.setText("10s后自动关闭");

        // 启动定时器
        if (BaseApplication.getHandler() != null) {
            // Trace: the first tick runs after 1s and sets 9, and the grid stays invisible for 9
            // and 8. It shows from 7, and the tick that reaches 0 hides the view after 10s in
            // total.
            countdown = 10;
            BaseApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    countdown--;

                    if (countdown >= 8) {
                        listview.setVisibility(View.INVISIBLE);
                    } else {
                        listview.setVisibility(View.VISIBLE);
                    }
                    if (tvTimeCount != null) {
                        if (countdown > 0) {
                            tvTimeCount.setText(countdown + "s后自动关闭");
                        } else {
                            // When the count reaches 0 the text is left at "1s" and the view is
                            // hidden in the same tick.
                            tvTimeCount.setText("1s后自动关闭");
                            setVisibility(GONE);
                        }

                    }
                    if (countdown > 0) {
                        // Re-posts itself each second, so only one runnable per show call is
                        // queued at a time.
                        BaseApplication.getHandler().postDelayed(this, 1000);
                    } else {
                        setVisibility(View.GONE);
                        BaseApplication.getHandler().removeCallbacks(this);
                    }
                }
            }, 1000);
        }

    }

    public void showSinglePraise() {
        listview.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        // A single user always gets one column.
        listview.setLayoutManager(new GridLayoutManager(context, 1));

        Point screenSize = getScreenSize(getContext());

        RelativeLayout.LayoutParams layoutParamsTmp = (RelativeLayout.LayoutParams) llStudent.getLayoutParams();
        // 宽高比不足 16:9 时加大底部边距
        if(screenSize.y/(double)screenSize.x>0.5625){
            // Uses 55dp, compared with 50dp in the multiple path, under the same ratio test.
            layoutParamsTmp.bottomMargin = DisplayUtils.dip2px(context, 55f);
        }else{
            layoutParamsTmp.bottomMargin = DisplayUtils.dip2px(context, 1f);
        }

        animationView.setAnimation("animation/praiseone/data.json");
        animationView.setImageAssetsFolder("animation/praiseone/images"); // 图像文件
        animationView.removeAllUpdateListeners();
        animationView.removeAllAnimatorListeners();

        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {

            }
        });
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

                setVisibility(GONE);
                if (BaseApplication.getHandler() != null) {
                    BaseApplication.getHandler().removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Plays once; onAnimationEnd then hides the view and clears the handler, ending any
        // remaining countdown ticks.
        animationView.setRepeatCount(0);
        animationView.playAnimation();
        if (tvTimeCount != null) {
            tvTimeCount.setText("6s后自动关闭");
        }
        if (BaseApplication.getHandler() != null) {
            // Trace: ticks set 5, 4, 3, 2, 1, 0 at one-second steps, and the grid shows from 4
            // onward. Reaching 0 only stops the ticks, so hiding depends on the animation end or
            // the close button.
            countdown = 6;
            BaseApplication.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    countdown--;

                    if (countdown > 4) {
                        listview.setVisibility(View.INVISIBLE);
                    } else {
                        listview.setVisibility(View.VISIBLE);
                    }
                    if (tvTimeCount != null) {
                        if (countdown > 0) {
                            tvTimeCount.setText(countdown + "s后自动关闭");
                        } else {
                            tvTimeCount.setText("1s后自动关闭");
                        }

                    }
                    if (countdown > 0) {
                        BaseApplication.getHandler().postDelayed(this, 1000);
                    } else {
                        BaseApplication.getHandler().removeCallbacks(this);
                    }
                }
            }, 1000);
        }
    }

    public NewDanmakuBean getMessage() {
        return message;
    }

    /**
     * Only stores both values. The caller must call refresh afterwards for the view to change.
     */
    public void setMessage(NewDanmakuBean message, boolean allowSelfInsert) {
        this.message = message;
        this.allowSelfInsert = allowSelfInsert;
    }
}
