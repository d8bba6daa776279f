/*
 * Hosts either an in-class game page or a test paper page, one at a time, and reports each change
 * to a WebTestActionListener. Every show call removes all children before adding its new web view.
 * Each stop or close call removes all children, hides this view and drops its reference. isGaming
 * controls games: showGame does nothing unless it is true, so startGame sets it before calling
 * showGame. The caller can also set it through setGaming.
 */
package com.lorrorex.courser.threescreen.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.lorrorex.base.api.AppConfig;
import com.lorrorex.courser.bean.live.game.LiveGameCocosMessage;
import com.lorrorex.courser.live.widget.GameWebView;
import com.lorrorex.courser.live.widget.TestPaperWebView;
import com.lorrorex.im.model.LXTestPaper;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;

/**
 * 自定义View
 */
public class WebTestView extends FrameLayout {


    private TestPaperWebView paperWebView;
    private GameWebView gameWebView;
    private WebTestActionListener actionListener;
    /**
     * Set by startGame and setGaming and cleared by stopGame; showGame checks it first.
     */
    private boolean isGaming = false;


    public WebTestView(@NonNull Context context) {
        this(context, null);
    }

    public WebTestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebTestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void stopGame(LXLiveGamesBean mLXLiveGamesBean) {
        isGaming = false;
        if (actionListener != null) {
            actionListener.onGameStopped();
        }
        // Removes every child, so a test paper showing at the same time is taken off screen as
        // well, though paperWebView keeps its reference.
        removeAllViews();
        setVisibility(GONE);
        gameWebView = null;
    }

    public void closeTestPaper(LXTestPaper testPaperBean) {
        if (paperWebView != null) {
            paperWebView.hide();
        }

        // Calls hide on the paper first, then removes it and notifies the listener only after this
        // view is hidden.
        removeAllViews();
        setVisibility(GONE);
        paperWebView = null;
        if (actionListener != null) {
            actionListener.onTestPaperClosed();
        }
    }

    public boolean isGaming() {
        return isGaming;
    }

    public void startGame(LXLiveGamesBean mLXLiveGamesBean, String gameMsg) {
        isGaming = true;
        if (actionListener != null) {
            actionListener.onGameStarted();
        }
        showGame(mLXLiveGamesBean, gameMsg);
    }

    /**
     * Does nothing when no game view exists, so the callback is not called in that case.
     */
    public void callGameFunction(String para, CallBackFunction function) {
        if (gameWebView != null) {
            gameWebView.sendMessageToGame(para, function);
        }
    }


    public void showGame(final LXLiveGamesBean gamesBean, String msg) {
        if (isGaming) {
            // Needs both a published game id and a game URL. Without them nothing changes, even
            // though startGame has already reported the start.
            if (gamesBean != null && !TextUtils.isEmpty(gamesBean.getPublishGameId()) && !TextUtils.isEmpty(gamesBean.getGameUrl())) {
                if (gameWebView != null) {
                    removeAllViews();
                    gameWebView = null;
                }
                gameWebView = new GameWebView(getContext());
                gameWebView.setRoomData(msg);
                gameWebView.setOnWebClickListener(new GameWebView.OnWebClickListener() {
                    @Override
                    public void onGameMessage(LiveGameCocosMessage gameMessage) {
                        if (actionListener != null) {
                            actionListener.onGameMessage(gameMessage);
                        }
                    }

                    @Override
                    public boolean onWebTouch() {
                        // Returning false leaves touches to the game page.
                        return false;
                    }
                });
                removeAllViews();
                addView(gameWebView);
                setVisibility(VISIBLE);
                if (actionListener != null) {
                    actionListener.onGameViewShown();
                }
                // The URL is built from the current host in AppConfig and loaded only after the
                // view is attached and the listener told.
                gameWebView.loadUrl(gamesBean.getGameUrlWithParam(AppConfig.getCurrentHost()));
            }
        }
    }

    public void showTestPaper(LXTestPaper mLXTestPaper, String msg, String liveCourseId) {
        if (paperWebView != null) {
            removeAllViews();
            paperWebView = null;
        }
        paperWebView = new TestPaperWebView(getContext());
        removeAllViews();
        addView(paperWebView);
        setVisibility(VISIBLE);
        if (actionListener != null) {
            actionListener.onTestPaperShown();
        }
        // The test paper must be non-null, since its id is read without a check.
        paperWebView.startLiveTestPaper(mLXTestPaper.getTestPaperId(), msg, liveCourseId);
    }

    public void updateTestPaper(LXTestPaper mLXTestPaper) {
        if (paperWebView != null) {
            // Does nothing unless a test paper view is currently showing.
            paperWebView.submitTestPaper(mLXTestPaper);
        }
    }

    public void setGaming(boolean gaming) {
        isGaming = gaming;
    }


    public interface WebTestActionListener {
        void onGameStarted();

        void onGameStopped();

        void onTestPaperShown();

        void onTestPaperClosed();

        void onGameViewShown();

        void onGameMessage(LiveGameCocosMessage mLiveGameCocosMessage);
    }

    public void setWebActionListener(WebTestActionListener webActionListener) {
        this.actionListener = webActionListener;
    }
}
