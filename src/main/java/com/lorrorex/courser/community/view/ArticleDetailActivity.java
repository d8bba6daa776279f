/*
 * Shows one community article: the article page loads in a WebView, with praise and read counts, a
 * comment list and a comment input box below it. onCreate binds the views through Butter Knife,
 * creates the presenter and asks it for the article using the id from the launching Intent. The
 * presenter answers through the ArticleReplyView callbacks such as showArticleShare, showReplies,
 * setFollowState and showReplyCount. articleDetail, set in showArticleShare, is the shared state
 * read by the praise toggle, the praise view and the share dialog; the click handler and share
 * dialog check it for null, while updatePraiseView and showReplyCount assume it is set. Downloaded
 * images are written as JPEG files to external storage and registered with the media store.
 */
package com.lorrorex.courser.community.view;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.community.contract.ArticleReplyContract;
import com.lorrorex.courser.community.presenter.ArticlePresenter;
import com.lorrorex.courser.bean.community.ArticleReplyListBean;
import com.lorrorex.courser.bean.community.ArticleShareDetailBean;
import com.lorrorex.courser.bean.share.ShareWebBean;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.share.CustomSharedView;
import com.lorrorex.courser.community.adapter.ArticleCommentAdapter;
import com.lorrorex.courser.coffee.util.KeyboardUtils;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.umeng.socialize.media.UMImage;

import image.loader.core.ImageLoader;
import image.loader.core.callback.ImageLoadCallbacks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends BaseActivity implements ArticleReplyContract.ArticleReplyView {
    public static final String ARTICLE_ID_KEY = "article_id";//往详情界面跳转的字段
    private static final int DEFAULT_REQUEST_CODE = 0x001;
    public static final String WEBKIT_URL_KEY = "BUNDLE_CUSTOM_WEBKIT_URL";
    public String webUrl;
    public String webTitle;
    public static final String WEBKIT_TITLE_KEY = "BUNDLE_CUSTOM_WEBKIT_TITLE";
    public static final String SHOW_RIGHT_BTN_KEY = "SHOW_RIGHT_BTN";
    ShareWebBean shareBean;
    String contentText;
    private String contentUrl;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageArray;
    private Uri imageUri;

    @BindView(R.id.article_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.wv_article_content)
    WebView mWebView;
    @BindView(R.id.rv_article_comment)
    RecyclerView recyclerView;
    @BindView(R.id.head_bar)
    CommonHeadBar headBar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_root_container)
    LinearLayout llRootContainer;
    @BindView(R.id.input_edit_view)
    EditText inputEditView;
    @BindView(R.id.send_text_view)
    TextView sendTextView;
    @BindView(R.id.input_box_layout)
    LinearLayout inputBoxLayout;
    @BindView(R.id.praise_text)
    TextView praiseText;
    @BindView(R.id.read_number_text)
    TextView readNumberText;
    @BindView(R.id.high_quality_title)
    LinearLayout highQualityTitle;
    @BindView(R.id.empty_view)
    FrameLayout emptyView;
    @BindView(R.id.praise_and_title_layout)
    LinearLayout praiseAndTitleLayout;
    private Unbinder unbinder;
    private ArticleCommentAdapter commentAdapter;
    private ArticleReplyContract.ArticleReplyPresenter presenter;
    /**
     * Null until showArticleShare delivers the article; showReplyCount changes its isPraise and
     * praiseCount in place, so the praise view always renders from this one object.
     */
    private ArticleShareDetailBean.RpbdBean articleDetail;
    /**
     * Reset to false when a page starts loading and set to true by onReceivedError.
     */
    private boolean loadFailed = false;


    /**
     * 获取上一个界面传递过来的文章id
     */
    private String getArticleId() {
        // Starts as an empty string only for the no-Intent case; with an Intent, getStringExtra
        // returns null when the key was not supplied, and that null is what gets passed to the
        // presenter.
        String articleId = "";
        if (getIntent() != null) {
            articleId = getIntent().getStringExtra(ARTICLE_ID_KEY);
        }
        return articleId;
    }

    /**
     * 返回评论框中的内容
     */
    private String getInputText() {
        // Trimmed, so a box holding only spaces yields an empty string here even though the send
        // button's text watcher counts the untrimmed length.
        return inputEditView.getText().toString().trim();
    }

    private void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
        errorView.setErrorType(BaseErrorView.ErrorState.Error);
    }


    /**
     * 初始化页面的所有控件
     */
    private void initViews() {
        headBar.setTitle("文章详情");
        headBar.setRightButtonType(3);
        headBar.setFocusable(true);
        // The input box starts unfocusable so it cannot grab focus on launch; onViewClicked makes
        // it focusable again when the user taps it.
        inputEditView.setFocusable(false);
        //程序运行后，软键盘默认不弹出
        hideMethodPanel();
        // Listeners, WebView and list are set up before the error view is placed over the root
        // container and switched to the loading state.
        initListeners();
        initWebView();
        initRecyclerView();
        setupErrorView((ViewGroup) findViewById(R.id.ll_root_container));
        setupErrorView(BaseErrorView.ErrorState.Loading);

    }

    /**
     * 初始化webView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);  //允许使用js
        webSettings.setDomStorageEnabled(true); //设置适应Html5的一些方法
        webSettings.setDatabaseEnabled(true);
        // The WebView database goes into an app-private directory named database, created by
        // getDir if absent.
        String databasePath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        // 8 * 1024 * 1024 is 8388608 bytes, an 8 MiB application cache limit.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = this.getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(false);// 不允许加载本地文件html  --> file域下执行任意JavaScript代码
        webSettings.setAllowFileAccessFromFileURLs(false); //不允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setAllowUniversalAccessFromFileURLs(false); //不允许通过file url加载的Javascript可以访问其他的源
        webSettings.setAppCacheEnabled(true);//设置启用或禁用缓存
        // LOAD_NO_CACHE makes the page be fetched from the network on every load, even with the
        // app cache enabled above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置缓存模式
        webSettings.setGeolocationEnabled(true); //启用地理定位
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clears the failure flag for each new page load so an earlier error does not
                // carry over.
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
                // Any load error for the page switches the screen to the base activity's error
                // view.
                showErrorView();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the host handled the navigation; since nothing
                // else is done here, links tapped inside the article do not navigate anywhere.
                return true;
            }
        });

        praiseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (articleDetail != null && presenter != null) {
                    // 修改点赞状态，刷新界面
                    int type = articleDetail.isPraise ? 2 : 1;
                    presenter.followArticle(getArticleId(), type);
                }
            }
        });

    }

    // 初始化RecyclerView
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * 通知系统框架重新扫描相册，避免了手动修改系统相册
     */
    private void notifySystemGallery(final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //保存图片后发送广播通知更新数据库
                ContentValues values = new ContentValues();
                // The row points at the absolute path of the saved file and declares it a JPEG,
                // matching the format saveBitmap compresses to.
                values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
                values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");

                getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values);
                sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
                ToastManager.getInstance().showLongToast("保存成功");
            }
        });
    }

    /**
     * 保存图片
     */
    private void saveBitmap(final Bitmap bitmap, String url) {
        // Files go into a folder named courser at the root of external storage, created on first
        // use together with any missing parents.
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "courser");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The file name is the last path segment of the image URL, for example /img/cover.png
        // gives cover.png; a URL ending in a slash would give an empty name.
        String[] split = url.split("/");
        String fileName = split[split.length - 1];
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
            // The bitmap is always written as JPEG at quality 100, whatever extension the file
            // name taken from the URL carries.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            /* 通知系统重新扫描相册 */
            notifySystemGallery(file);
        } catch (final IOException e) {
            // The failure toast is posted to the UI thread because this method may run on whatever
            // thread the image loader used for its callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastManager.getInstance().showLongToast("保存失败" + e.toString());
                }
            });
            e.printStackTrace();
        } finally {
            // Closes the stream again on every path, which also covers an exception thrown before
            // the close in the try block.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 初始化所有监听器
     */
    private void initListeners() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //刷新数据
                if (presenter != null) {
                    // Pulling up for more calls reportArticle on the presenter; setFollowState is
                    // where the load-more spinner is finished.
                    presenter.reportArticle(getArticleId());
                }
            }
        });
        headBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton button) {
                switch (button) {

                    case Share:
                        showShareDialog();
                        break;
                    case Back:
                        finish();
                        break;
                }
            }
        });
        // Reuses the comment length filter from AnswerDetailActivity, so both screens cap comment
        // input the same way.
        inputEditView.setFilters(new InputFilter[]{new AnswerDetailActivity.CommentLengthFilter(this)});
        inputEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is enabled whenever the box holds any text.
                if (s.length() > 0) {//回调  输入中
                    sendTextView.setEnabled(true);
                } else {
                    sendTextView.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }



    private void showShareDialog() {
        // Nothing happens until the article detail has arrived, because every share field comes
        // from it.
        if (articleDetail != null) {
            // The thumbnail is a bundled icon, not an image taken from the article.
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.icon_share);
            UMImage thumb = new UMImage(this, bmp);
            ArticleShareDetailBean.RpbdBean data = articleDetail;
            CustomDialogs.showShareDialog(ArticleDetailActivity.this,
                    data.articleName,
                    data.articleShareContent,
                    data.shareArticleUrl,
                    thumb,
                    4,
                    data.articleId,
                    CustomSharedView.ShareType.wap).show();
        }
    }

    @Override
    public void showArticleShare(ArticleShareDetailBean.RpbdBean shareDetail) {
        mWebView.loadUrl("");
        String articleUrl = shareDetail.articleUrl;
        String versionStr = null;
        String clientStr = null;
        try {
            versionStr = URLEncoder.encode(AppUtils.getAppVersionName(this), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // The client value is a fixed string; encoding it leaves it unchanged.
            clientStr = URLEncoder.encode("gk", "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The query is parsed once from the server URL, so each check asks whether the server
        // already supplied that parameter, while contains("?") is re-evaluated on the growing
        // string so only the first added parameter starts with a question mark.
        Uri uri = Uri.parse(articleUrl);
        if (TextUtils.isEmpty(uri.getQueryParameter("version"))) {
            // For example, a URL of /a?id=5 with none of the three parameters becomes
            // /a?id=5&version=V&os=Android&client=gk, and /a becomes
            // /a?version=V&os=Android&client=gk, where V is the URL-encoded app version name.
            articleUrl += articleUrl.contains("?") ? "&version=" + versionStr : "?version=" + versionStr;
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("os"))) {
            articleUrl += articleUrl.contains("?") ? "&os=Android" : "?os=Android";
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("client"))) {
            articleUrl += articleUrl.contains("?") ? "&client=" + clientStr : "?client=" + clientStr;
        }
        mWebView.loadUrl(articleUrl);
        readNumberText.setText("" + shareDetail.readCount);
        // The detail is stored only after the page load starts, and updatePraiseView below depends
        // on it being set.
        articleDetail = shareDetail;
        updatePraiseView();
    }

    /**
     * Must only be called once articleDetail is non-null; it picks the selected or normal praise
     * icon from isPraise and shows the text produced by getPraiseText.
     */
    private void updatePraiseView() {
        //点赞状态有变化，刷新点赞数量，和点赞图标
        Drawable drawableRight;
        if (articleDetail.isPraise) {
            drawableRight = getResources().getDrawable(R.drawable.list_coffee_praise_selected);
        } else {
            drawableRight = getResources().getDrawable(R.drawable.list_read_praise_normal);
        }

        // setCompoundDrawables draws a drawable at its current bounds, so bounds are set to its
        // minimum size first; without them the icon would have zero size and not appear.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        // 设置图标在TextView的位置，顺序为left、top、right、bottom：
        praiseText.setCompoundDrawables(drawableRight, null, null, null);
        praiseText.setText(articleDetail.getPraiseText());
    }

    @Override
    public void setFollowState(boolean isLoadMore) {
        // true finishes the current load-more and allows further ones; false finishes it and marks
        // that no more data exists, so the footer stops offering to load.
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoading() {
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void hideLoading() {
        setupErrorView(BaseErrorView.ErrorState.NoData);
    }

    @Override
    public void showReplies(List<ArticleReplyListBean.RpbdBean.ContentBean> content) {
        // An empty list hides the comment section title and shows the empty placeholder; a
        // non-empty list does the reverse.
        if (content.size() == 0) {
            // 没有数据
            highQualityTitle.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

        } else {
            highQualityTitle.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        hideMethodPanel();
        // Each call builds a new adapter from the given list and replaces the old one, discarding
        // any comments appended before.
        commentAdapter = new ArticleCommentAdapter(this, content);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setPraiseListener(new ArticleCommentAdapter.PraiseListener() {
            @Override
            public void onPraiseClick(final String answerId, int followState) {
                // A praise tap on a comment sends that comment's id and its state to
                // collectArticle; the result returns through showFollowResult.
                if (presenter != null) {
                    //点赞
                    presenter.collectArticle(answerId, followState);
                }
            }
        });

    }

    @Override
    public void appendReplies(List<ArticleReplyListBean.RpbdBean.ContentBean> content) {
        //增加新数据
        if (commentAdapter != null) {
            // Appending only works after showReplies has created the adapter; calls made before
            // that are dropped.
            commentAdapter.addComments(content);
        }

    }

    @Override
    public void hideEmpty() {
        hideErrorView();
    }

    @Override
    public void showEmpty() {
        // Runs after a comment is posted: the box is cleared, the keyboard closed and focus kept
        // on the input so the next comment can be typed straight away.
        inputEditView.setText("");
        KeyboardUtils.hideKeyboard(inputEditView);
        headBar.setFocusable(false);
        inputEditView.setFocusable(true);
        inputEditView.setFocusableInTouchMode(true);
        inputEditView.requestFocus();
        showToast("评论成功\n请您耐心等待审核", ToastManager.TOAST_TYPE.DONE);
    }

    @Override
    public void showReplyCount(int followState) {
        // Reads articleDetail without a null check, so this must follow showArticleShare; for
        // example, with praiseCount 10, a followState of 1 sets isPraise true and makes it 11, and
        // any other value sets isPraise false and makes it 9.
        articleDetail.isPraise = followState == 1;
        if (followState == 1) {
            articleDetail.praiseCount++;
        } else {
            articleDetail.praiseCount--;
        }
        updatePraiseView();
    }

    @Override
    public void showFollowResult(String replyId, int followState) {
        if (commentAdapter != null) {
            // The adapter finds the comment by replyId and updates its praise state; nothing
            // happens if no list has been shown yet.
            commentAdapter.updatePraiseState(replyId, followState);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Binding must follow setContentView, because Butter Knife looks the views up in the
        // inflated layout.
        unbinder = ButterKnife.bind(this);
        // The presenter is created before initViews so the listeners registered there can reach
        // it.
        presenter = new ArticlePresenter(this);
        // onRefreshData at the end of onCreate sends the same shareArticle request again, so the
        // article is requested twice when the screen opens.
        presenter.shareArticle(getArticleId());
        initViews();
        onRefreshData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields and the two click listeners; this throws if the bindings
        // were already cleared.
        unbinder.unbind();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        presenter.shareArticle(getArticleId());
    }

    @OnClick({R.id.input_edit_view, R.id.send_text_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.input_edit_view:
                // Focus moves from the head bar to the input box, which initViews made
                // unfocusable, and then the keyboard is opened on it.
                headBar.setFocusable(false);
                inputEditView.setFocusable(true);
                inputEditView.setFocusableInTouchMode(true);
                inputEditView.requestFocus();
                KeyboardUtils.showKeyboard(inputEditView);
                break;
            case R.id.send_text_view:
                // Sends the trimmed text, which can be empty when the box holds only whitespace.
                presenter.replyArticle(getArticleId(), getInputText());
                break;
        }
    }

    public void shareWebPage() {
        if (shareBean != null) {
            // Appending "" turns a null image URL into the text null before it is loaded; a failed
            // load shows no share dialog and no message.
            ImageLoader.with(ArticleDetailActivity.this).load(shareBean.imageUrl + "").into(new ImageLoadCallbacks.BitmapLoadListener() {
                @Override
                public void onLoadFailed() {
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {

                    UMImage thumb = new UMImage(ArticleDetailActivity.this, bitmap);
                    // Every shared string is also concatenated with "", so a null field shows up
                    // as the text null.
                    CustomDialogs.showShareDialogForced(
                            ArticleDetailActivity.this,
                            shareBean.title + "",
                            shareBean.description + "",
                            shareBean.shareUrl + "",
                            thumb, 3,
                            "0",
                            CustomSharedView.ShareType.wap).show();

                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("page_name", "ArticleDetailActivity");
                        // A share event with this page's name is logged only after the dialog has
                        // been shown.
                        com.lorrorex.courser.analytics.StatLogger.logJson("Share", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }

    }

    public void downloadImage(final String url) {
        // The URL is used both to fetch the image and, in saveBitmap, to name the saved file; a
        // failed or null load saves nothing.
        ImageLoader.with(ArticleDetailActivity.this).load(url).into(new ImageLoadCallbacks.BitmapLoadListener() {
            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap != null) {
                    saveBitmap(bitmap, url);
                }
            }
        });
    }
}
