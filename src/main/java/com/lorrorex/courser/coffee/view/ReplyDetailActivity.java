/*
 * Shows a comment and its replies in a pull-to-refresh list, with a reply input box and a
 * back-to-top button. It is the view side of ReplyContract. onCreate registers with EventBus,
 * binds the views, wires the listeners, and then initData reads the comment id and creates the
 * presenter, which starts the first fetch. The presenter reports back through showReplies,
 * showMoreReplies, the loading, empty and error callbacks, and setRefreshing. commentId goes with
 * every presenter call. replyCommentId, set by taps in the adapter, decides which reply a sent
 * message answers. Bus events from other screens refresh the list or the adapter until onDestroy
 * unregisters.
 */
package com.lorrorex.courser.coffee.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.coffee.adapter.ReplyDetailAdapter;
import com.lorrorex.courser.coffee.contract.ReplyContract;
import com.lorrorex.courser.coffee.presenter.ReplyPresenter;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.widget.postcard.VoicePlayerManager;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;
import com.lorrorex.courser.coffee.view.widget.postinput.PostInputBoxView;
import com.lorrorex.courser.coffee.view.widget.postinput.PostInputModel;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogBuilder;
import com.lorrorex.courser.eventbus.cafe.CollectionTypeChangeEvent;
import com.lorrorex.courser.eventbus.cafe.FocusOnChangeEvent;
import com.lorrorex.courser.eventbus.cafe.StarTypeChangeEvent;
import com.lorrorex.courser.eventbus.user.LoginSuccessEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 回复详情
 */
public class ReplyDetailActivity extends BaseActivity implements ReplyContract.ReplyView {
  /**
   * Intent extras read by initView, initData and shouldOpenKeyboard. keyboard_state and right_btn
   * default to false when absent.
   */
  public static final String EXTRA_KEYBOARD_STATE = "keyboard_state";
  public static final String EXTRA_COMMENT_ID = "comment_id";
  public static final String EXTRA_RIGHT_BTN = "right_btn";
  public static final String EXTRA_POST_ID = "post_id";

  /**
   * Passed to EasyPermissions and matched again in onPermissionsGranted to resume voice input.
   */
  public static final int REQUEST_CODE_RECORD_AUDIO = 0x01C6;

  @BindView(R.id.headBar)
  CommonHeadBar headBar;
  @BindView(R.id.coffeehouse_cafe_detail_input_box)
  PostInputBoxView inputBoxView;
  @BindView(R.id.grayBackgroundView)
  LinearLayout grayBackgroundView;
  @BindView(R.id.replyRecycleView)
  RecyclerView replyRecycleView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.errorLayout)
  RelativeLayout errorLayout;

  @BindView(R.id.to_top_btn)
  ImageView returnTopView;

  private ReplyContract.ReplyPresenter presenter;
  /**
   * All four must be held before voice input starts. If any one is missing, hasPermissions returns
   * false and the whole request is made again.
   */
  private String[] permissions = {Manifest.permission.RECORD_AUDIO,
      Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};
  private ReplyDetailAdapter adapter;

  private Dialog loadingDialog = null;

  /**
   * Overwritten in initData from the intent, and becomes null if that extra is missing. It is both
   * the input model's id and the id sent with every presenter call here.
   */
  private String commentId = "";
  /**
   * Empty means a sent message answers the comment itself. onReplyClick sets it to a reply's id,
   * and onUserClick resets it to empty.
   */
  private String replyCommentId = "";

  /**
   * Cleared by the first call to shouldOpenKeyboard, so the keyboard_state extra is honored at
   * most once per activity instance.
   */
  private boolean firstLoad = true;
  private boolean showRightButton = false;

  private String postId = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_reply_detail);
    // Registration happens before the views are bound and before the presenter exists, which is
    // why the event handlers check presenter and adapter for null.
    EventBus.getDefault().register(this);
    ButterKnife.bind(this);
    // Order matters: initView sets up the error view and the initial input model, the listeners
    // only use presenter when they fire, and initData creates the presenter last and starts the
    // first fetch.
    initView();
    setupListeners();
    initData();
    StatLogger.logInfo("CommentDetails");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering stops the bus from holding the destroyed activity and delivering events to it.
    EventBus.getDefault().unregister(this);
  }

  /**
   * Type 3 and the comment id are fixed, and only the addressed user varies. That user is null
   * before replies load, then the first item's author, then whoever the user last tapped.
   */
  private PostInputModel createInputModel(PostUser postAuthor) {
    PostInputModel model = new PostInputModel();
    model.setType(3);
    model.setUser(postAuthor);
    model.setId(commentId);

    return model;
  }

  private void initErrorView() {
    RelativeLayout errorLayout = this.errorLayout;
    // Installs the error layout with an x86 dimension offset, then shows the Loading state until
    // the presenter reports.
    setupErrorView(errorLayout, errorLayout.getContext().getResources().getDimensionPixelSize(R.dimen.x86));
    setupErrorView(BaseErrorView.ErrorState.Loading);
  }

  private void setupListeners() {
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.deleteReply(commentId);
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        presenter.unlikeReply(commentId);
        refreshLayout.resetNoMoreData();
      }
    });

    inputBoxView.setInputViewOnClickListener(new PostInputBoxView.InputViewListener() {
      @Override
      public void onInputPanelToggled(boolean onToggle) {
        // The gray overlay follows the input panel: it is visible and absorbs clicks while the
        // panel is open, and is gone and non-clickable when it is closed.
        if (onToggle) {
          grayBackgroundView.setClickable(true);
          grayBackgroundView.setVisibility(View.VISIBLE);
        } else {
          grayBackgroundView.setClickable(false);
          grayBackgroundView.setVisibility(View.GONE);
        }
      }

      @Override
      public void onMediaTypeSelected(int inputType) {
        // Only input type 2 (voice) needs a permission check. Other types do nothing in this
        // callback.
        if (inputType == 2) {
          // 发送语音帖，需要申请权限
          if (!EasyPermissions.hasPermissions(ReplyDetailActivity.this, permissions)) {
            // When permission is missing, voice input starts later from onPermissionsGranted
            // instead of here.
            EasyPermissions.requestPermissions(ReplyDetailActivity.this, AppRes.getString(R.string.open_record_audio_permission),
                REQUEST_CODE_RECORD_AUDIO, permissions);
          } else {
            inputBoxView.startVoiceInputSafely();
          }
        }
      }

      @Override
      public void onSendMessage(String imagePath, String content, int inputType, String imageUrl) {
        inputBoxView.openMediaPanel();
        // replyCommentId is sent as the reply target and is empty when the message answers the
        // comment itself.
        presenter.submitReply(replyCommentId, commentId, content, inputType, imageUrl);
      }
    });

    replyRecycleView
        .addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
              LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
              // Despite the variable name, this is the last visible position. The button shows
              // once it exceeds 10: position 11 shows it, and position 10 hides it.
              int firstPosition = linearLayoutManager.findLastVisibleItemPosition();
              if (firstPosition > 10) {
                returnTopView.setVisibility(View.VISIBLE);
              } else {
                returnTopView.setVisibility(View.GONE);
              }
            }
          }
        });
  }

  private void initData() {
    commentId = getIntent().getStringExtra(EXTRA_COMMENT_ID);
    presenter = new ReplyPresenter(this);
    // Starts the first fetch for the comment. onRefreshData repeats this same call.
    presenter.likeReply(commentId);
  }

  private void initView() {
    initErrorView();
    // This static footer text is shared by every ClassicsFooter in the process, not only the one
    // on this screen.
    ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.footer_finish);

    refreshLayout.setEnableFooterFollowWhenNoMoreData(true);

    replyRecycleView.setLayoutManager(new LinearLayoutManager(this));
    headBar.setTitle("详情");
    // right_btn adds a header button that opens the post named by post_id. Without right_btn,
    // post_id is read but never used.
    showRightButton = getIntent().getBooleanExtra(EXTRA_RIGHT_BTN, false);
    postId = getIntent().getStringExtra(EXTRA_POST_ID);
    if (showRightButton) {
      headBar.setRightButtonType(4);
      headBar.getRightTextView().setText("查看原贴");
    }

    headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
      @Override
      public void onHeadBarClick(CommonHeadBar.HeadBarButton buttonType) {
        switch (buttonType) {
          case Back:
            finish();
            break;
          case Right:
            ActivityNavigator.openPostDetail(ReplyDetailActivity.this, postId, false);
            break;
          default:
            break;
        }
      }
    });
    // The input box gets a model with no user until showReplies can supply the first item's
    // author.
    inputBoxView.setData(createInputModel(null));
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void showToast(String message, ToastManager.TOAST_TYPE toastType) {
    ToastManager.getInstance().showToastCenter(message, toastType);
  }

  @Override
  public void showLoading() {
    super.setEmptyErrorView(R.drawable.coffee_post_deleted, R.string.reply_delete);
    super.setupErrorView(BaseErrorView.ErrorState.NoData);
  }

  @Override
  public void showLoading(boolean isCancel) {
    // The dialog is built only once. The isCancel value from that first call fixes its
    // cancelability, and later calls only re-show it when it is hidden.
    if (loadingDialog == null) {
      loadingDialog = CustomDialogBuilder.getInstance(getContext()).createLoadingDialog(true,
          getResources().getString(R.string.api_common_request_tip));
      loadingDialog.setCanceledOnTouchOutside(false);
      loadingDialog.setCancelable(isCancel);
    } else if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  @Override
  public void showEmpty(int resId, int strId, int btnText, int btnTextStr) {
    super.setEmptyErrorView(0, R.string.coffee_empty_text);
    setupErrorView(BaseErrorView.ErrorState.NoData);
  }

  @Override
  public void hideLoadingState() {
    super.hideErrorView();
  }

  @Override
  public void hideLoading() {
    setupErrorView(BaseErrorView.ErrorState.Error);
  }

  @Override
  public void resetInputBox() {
    inputBoxView.resetInput();
  }

  @Override
  public void dismissLoading() {
    // Hides either the dialog or the error view, never both. The dialog builder is released in
    // either case.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    } else {
      super.hideErrorView();
    }
    CustomDialogBuilder.getInstance(getContext()).release();
  }

  @Override
  public void setRefreshing(boolean isPullDown) {
    // true ends a load-more normally. false ends it and marks that no more data remains, a state
    // that the refresh listener and showReplies undo with resetNoMoreData.
    if (isPullDown) {
      refreshLayout.finishLoadMore();
    } else {
      refreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void showEmpty() {
    if (refreshLayout != null) {
      refreshLayout.finishRefresh();
    }
  }

  @Override
  public void showReplies(List<PostItem> items) {
    // Each full load replaces the adapter, so the listener below is attached again and appends
    // start over from these items.
    adapter = new ReplyDetailAdapter(this, items);
    replyRecycleView.setAdapter(adapter);

    // An empty list keeps the previous input model. Otherwise the reply target defaults to the
    // author in the first item's header.
    if (items.size() > 0) {
      inputBoxView.setData(createInputModel(items.get(0).getHeader().getUser()));
    }

    if (shouldOpenKeyboard(items)) {
      inputBoxView.returnToKeyboard();
    }

    adapter.setListener(new ReplyDetailAdapter.ReplyActionListener() {
      @Override
      public void onUserClick(PostUser author) {
        if (CoffeeHelper.isLoggedIn(ReplyDetailActivity.this)) {
          // Tapping a user addresses that user but answers the comment itself, so any earlier
          // reply target is dropped.
          replyCommentId = "";
          inputBoxView.setData(createInputModel(author));
          inputBoxView.returnToKeyboard();
        } else {
          ActivityNavigator.openLogin(ReplyDetailActivity.this);
        }
      }

      @Override
      public void onReplyClick(String replyId, PostUser author) {
        if (CoffeeHelper.isLoggedIn(ReplyDetailActivity.this)) {
          replyCommentId = replyId;
          inputBoxView.setData(createInputModel(author));
          // The keyboard opens 200 ms after the new model is set, not at once.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              inputBoxView.returnToKeyboard();
            }
          }, 200);
        } else {
          ActivityNavigator.openLogin(ReplyDetailActivity.this);
        }
      }

      @Override
      public void onRefreshRequested() {
        presenter.unlikeReply(commentId);
      }
    });

    // A fresh list turns loading more back on after an earlier no-more-data state.
    refreshLayout.resetNoMoreData();
  }

  @Override
  public void showMoreReplies(List<PostItem> items) {
    // Relies on showReplies having created the adapter first.
    adapter.appendItems(items);
  }

  private boolean shouldOpenKeyboard(List<PostItem> replies){
    // Example: launched with keyboard_state true, a first load that returns exactly one item opens
    // the keyboard. Any later load, or a first load with 0 or 2 items, does not.
    boolean hasShowKeyboard = replies != null && replies.size() == 1 && firstLoad && getIntent().getBooleanExtra(EXTRA_KEYBOARD_STATE,false);
    //保证只弹出一次
    firstLoad = false;
    return hasShowKeyboard;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops the shared voice player so that playback does not continue while the screen is not in
    // front.
    VoicePlayerManager.getInstance().stop();
  }

  @Override
  public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    super.onPermissionsGranted(requestCode, perms);
    // Only the voice request resumes input here. Other request codes are left to the base class.
    if (requestCode == REQUEST_CODE_RECORD_AUDIO) {
      inputBoxView.startVoiceInputSafely();
    }
  }

  @Override
  protected void onRefreshData() {
    super.onRefreshData();
    presenter.likeReply(commentId);
  }

  @OnClick(R.id.grayBackgroundView)
  public void onViewClicked() {
    // A tap on the overlay hides it and calls openMediaPanel on the input box, the same call made
    // after sending.
    grayBackgroundView.setVisibility(View.GONE);
    inputBoxView.openMediaPanel();
  }

  @OnClick({R.id.to_top_btn})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.to_top_btn) {
      replyRecycleView.scrollToPosition(0);
    }
  }

  @Subscribe
  public void onEvent(LoginSuccessEvent event) {
    if (presenter != null) {
      presenter.unlikeReply(commentId);
    }
  }

  @Subscribe
  public void onEvent(FocusOnChangeEvent event) {
    // A focus-on event triggers a full refetch of the comment. A focus-off event only redraws the
    // existing rows.
    if (event.isFocusOn) {
      if (presenter != null) {
        presenter.likeReply(commentId);
      }
    } else {
      if (adapter != null) {
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Subscribe
  public void onEvent(StarTypeChangeEvent event) {
    // Events that arrive before the first load are ignored, including their error messages.
    if (adapter != null) {
      adapter.onStarChanged(event);
      if (!TextUtils.isEmpty(event.errorMsg)) {
        showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
      }
    }
  }

  @Subscribe
  public void onEvent(CollectionTypeChangeEvent event) {
    if (adapter != null) {
      adapter.onCollectionChanged(event);
      if (!TextUtils.isEmpty(event.errorMsg)) {
        showToast(event.errorMsg, ToastManager.TOAST_TYPE.ERROR);
      }
    }
  }
}
