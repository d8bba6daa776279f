/*
 * Shows one product's course catalogue as an expandable tree list, with a header of title, labels
 * and time, and starts lesson downloads from its rows. The product id from the launching intent
 * drives a chain of calls: onProductDetailLoaded fills the header and asks for the course list,
 * and onCourseDataLoaded flattens that list into CourseItem rows through buildCourseItems,
 * addCardItems and addCourseItems. Expanding an unexpanded group row requests its cards, and
 * onCourseCardLoaded inserts the new rows at that row's position. A download click goes through
 * the storage permission check, requestDownload and downloadCourse to an auth check, and
 * onAuthResult then calls playVideo. The selected item, course and parent card, the user id, the
 * scratch itemList and the single loadingDialog reference are shared across these callbacks.
 */
package com.lorrorex.courser.productdetail.view;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.bean.live.LiveData;
import com.lorrorex.courser.bean.main.GoodsLabelBean;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCollectGoodData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseCardData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseData;
import com.lorrorex.courser.bean.productdetail.ProductDetailData;
import com.lorrorex.courser.bean.studycenter.BrowseDataBean;
import com.lorrorex.courser.bean.studycenter.DownloadUrlBean;
import com.lorrorex.courser.cache.PreferenceHelper;
import com.lorrorex.courser.common.base.BaseActivity;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.courser.common.util.AppUtils;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.custom.CommonHeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialog;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.goodslist.GoodsDescribeLabelView;
import com.lorrorex.courser.common.view.title.LorrorexTitle;
import com.lorrorex.courser.live.contract.LiveActionCallback;
import com.lorrorex.courser.live.presenter.LivePresenter;
import com.lorrorex.courser.productdetail.contract.ProductDetailCourseCallback;
import com.lorrorex.courser.productdetail.contract.ProductDetailCourseCardCallback;
import com.lorrorex.courser.productdetail.contract.ProductDetailPlayCallback;
import com.lorrorex.courser.productdetail.adapter.CourseListAdapter;
import com.lorrorex.courser.productdetail.presenter.CoursePlayPresenter;
import com.lorrorex.courser.productdetail.presenter.ProductDetailCoursePresenter;
import com.lorrorex.courser.productdetail.presenter.ProductDetailPresenter;
import com.lorrorex.courser.productdetail.widget.tree.CourseItem;
import com.lorrorex.courser.productdetail.widget.tree.CourseItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ProductDetailCourseCardActivity extends BaseActivity implements LiveActionCallback.LiveListener, ProductDetailCourseCallback.VideoView, ProductDetailCourseCardCallback.CourseListener, ProductDetailPlayCallback.PlayListener {

    private RecyclerView courseListView;
    private CourseListAdapter courseListAdapter;
    private RefreshLayout refreshLayout;
    public ProductDetailCoursePresenter playPresenter;
    private LorrorexTitle titleView;
    private GoodsDescribeLabelView describeLabelView;
    private TextView videoTimeView;
    private long productId;
    private ProductDetailPresenter detailPresenter;
    private CoursePlayPresenter downloadPresenter;
    private ProductDetailData productDetail;
    /**
     * Set by downloadCourse together with selectedRpbd, then read by reportPageData, by the auth
     * request and later by playVideo when the auth result arrives.
     */
    private ProductDetailCourseCardData.Crsws selectedCourse;
    private ProductDetailCourseCardData.Rpbd selectedRpbd;
    /**
     * Copied from the logged-in user on each row button click and later passed to startPlay.
     */
    private String userLeid;
    /**
     * One slot for whichever loading dialog is open now; showing a new one replaces the reference,
     * and each presenter callback dismisses whatever it holds.
     */
    private Dialog loadingDialog;
    private View tagView;
    private LivePresenter livePresenter;
    /**
     * Request code that onRequestPermissionsResult matches to know that the answer belongs to the
     * download flow.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 1;
    /**
     * Saved on each row button click, so the download can resume from the permission callback,
     * which has no access to the clicked row.
     */
    private CourseItem selectedItem;
    private ProductDetailCourseData courseData;

    /**
     * Scratch buffer that addCardItems and addCourseItems append to; it is replaced by a new list
     * before each build, and the result is handed to the adapter through setItems or insertItems.
     */
    protected List<CourseItem> itemList = new ArrayList<>();
    /**
     * Built lazily on first need and reused on later denials.
     */
    private CustomDialog permissionDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productdetail_coursecar);

        // A missing extra yields -1, which initPresenters treats as no product, so no detail load
        // starts and the error view stays in its loading state.
        productId = getIntent().getLongExtra("prid", -1);
        // Views and the adapter are built before the presenters, because presenter callbacks write
        // to the header views and the adapter.
        initViews();
        initPresenters();
    }

    private void initPresenters() {
        detailPresenter = new ProductDetailPresenter(this, this);
        // Only positive ids start the chain; the course list is requested only after the detail
        // arrives.
        if (productId > 0) {
            detailPresenter.loadProductDetail(productId);
        }

        playPresenter = new ProductDetailCoursePresenter(this);
        livePresenter = new LivePresenter(this);
        downloadPresenter = new CoursePlayPresenter(this);
    }

    public void initViews() {
        final CommonHeadBar commonHeadBar = (CommonHeadBar) findViewById(R.id.courseCarHeadbar);

        commonHeadBar.setLeftButtonType(1);
        commonHeadBar.setOnHeadBarClickListener(new CommonHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(CommonHeadBar.HeadBarButton headBarButton) {
                if (headBarButton == CommonHeadBar.HeadBarButton.Back) {
                    finish();
                }
            }
        });
        titleView = (LorrorexTitle) findViewById(R.id.courseCarTitle);
        videoTimeView = (TextView) findViewById(R.id.courseCarVideoTime);
        describeLabelView = (GoodsDescribeLabelView) findViewById(R.id.tvDescribeLabel);
        tagView = findViewById(R.id.courseCarTag);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.productDetailCourseFragment);
        // All pull gestures and load-more are turned off, so the refresh layout only serves as a
        // container for the list.
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        courseListView = (RecyclerView) findViewById(R.id.productDetailFragmentCourseListView);
        courseListView.setLayoutManager(new LinearLayoutManager(this));
        courseListAdapter = new CourseListAdapter(courseListView, this, itemList, 3, R.drawable.productdetails_contents_u, R.drawable.productdetails_contents_more);
        courseListView.setAdapter(courseListAdapter);
        // Handles taps on buttons inside a row, dispatched by the id of the tapped view.
        courseListAdapter.setCourseItemListener(new CourseListAdapter.CourseItemListener() {

            @Override
            public void onItemClick(View view, CourseItem item) {
                // Rows without a data payload can't identify a lesson or card, so they are
                // ignored.
                if (item == null || item.data == null) return;

                // Kept before the login check so the permission callback can later find the row
                // whose download was asked for.
                selectedItem = item;
                UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                // A missing or logged-out user goes to the login screen, and the tapped action is
                // dropped.
                if (userInfo == null || !userInfo.getLoginState()) {
                    ViewUtility.skipToUserLoginActivity(ProductDetailCourseCardActivity.this);
                    return;
                } else {
                    userLeid = userInfo.leid;
                    switch (view.getId()) {
                        case R.id.download_video:
                            // The download itself waits for the permission; the analytics event is
                            // logged whether or not permission is granted yet.
                            checkStoragePermission();
                            CourserApplication.getAnalytics().onEvent("CoursePage_Detail_DownloadVideo");
                            break;
                        case R.id.download_learning_materials:
                            CourserApplication.getAnalytics().onEvent("CoursePage_Detail_DataButton");
                            handleMaterials(item);
                            break;
                        case R.id.fourView:
                            // Only lesson rows (Crsws) react to the watch button.
                            if (item.data instanceof ProductDetailCourseCardData.Crsws && (ProductDetailCourseCardData.Crsws) item.data != null) {
                                CourserApplication.getAnalytics().onEvent("CoursePage_Detail_WatchButton");
                                ProductDetailCourseCardData.Rpbd rpbd = (ProductDetailCourseCardData.Rpbd) item.getParent().data;
                                if (productDetail != null && productDetail.rpbd != null) {
                                    if (videoTimeView.getVisibility() != View.GONE) {
                                        long tedm = productDetail.rpbd.tedm;
                                    }
                                    int cateid = productDetail.rpbd.cateid;
                                    String title = productDetail.rpbd.title;
                                }
                                showToast("", ToastManager.TOAST_TYPE.ATTENTION);
                            }
                            break;
                        case R.id.fragmentCoursePdf:
                            handleLearningPdf(item);
                            break;
                        case R.id.fragmentCourseThreePdf:
                            handleThreePdf(item);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Row taps that expand a group: only rows not yet expanded trigger a network load of their
        // children.
        courseListAdapter.setCourseItemClickListener(new CourseItemClickListener() {
            @Override
            public void onItemClick(CourseItem item, int position) {
                // Top-level rows carry ProductDetailCourseData.Rpbd and are looked up by stid;
                // nested card rows carry ProductDetailCourseCardData.Rpbd and are looked up by
                // trid. The level, id and position go with the request so the reply can build
                // child keys and be inserted right after this row.
                if (item.data instanceof ProductDetailCourseData.Rpbd) {
                    if (!item.isExpanded()) {
                        ProductDetailCourseData.Rpbd rpbd = (ProductDetailCourseData.Rpbd) item.data;
                        playPresenter.loadCourseCard(
                                rpbd.stid,
                                item.getLevel(),
                                productId, (String) item.getId(), position);

                        // Shown after the request is sent; onCourseCardLoaded dismisses it on
                        // every path.
                        loadingDialog = CustomDialogs.showLoading(ProductDetailCourseCardActivity.this, "", true, true);
                    }
                } else if ((item.data instanceof ProductDetailCourseCardData.Rpbd) && !item.isExpanded()) {
                    ProductDetailCourseCardData.Rpbd rpbd = (ProductDetailCourseCardData.Rpbd) item.data;
                    playPresenter.loadCourseCard(
                            rpbd.trid,
                            item.getLevel(),
                            productId, (String) item.getId(), position);

                    loadingDialog = CustomDialogs.showLoading(ProductDetailCourseCardActivity.this, "", true, true);
                }
            }
        });

        final RelativeLayout errorView = (RelativeLayout) findViewById(R.id.courseCarError);
        // The error view starts in its loading state and stays there until the product detail or
        // the course data arrives.
        setupErrorView(errorView);
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * Builds the analytics payload from the loaded product and from selectedCourse, so it must run
     * only after downloadCourse has set selectedCourse.
     */
    private void reportPageData() {
        JSONObject data = new JSONObject();
        try {
            data.put("page_name", "");
            data.put("course_id", String.valueOf(productDetail.rpbd.csid));
            data.put("course_name", selectedCourse.cstt);
            // JSONObject.put with a null value removes the key, so these four fields are left out
            // of the payload.
            data.put("course_grade", null);
            data.put("course_subject", null);
            data.put("teacher_id", null);
            data.put("teacher_name", null);
            data.put("course_type", String.valueOf(productDetail.rpbd.cateid));
            data.put("product_id", String.valueOf(productDetail.rpbd.prid));
            data.put("product_name", productDetail.rpbd.title);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StatisticsHelper.trackEvent("", data);
    }

    private void handleLearningPdf(CourseItem item) {
        if (item.data instanceof ProductDetailCourseData.Rpbd) {
            ProductDetailCourseData.Rpbd rpbd = (ProductDetailCourseData.Rpbd) item.data;
        }
    }

    private void handleThreePdf(CourseItem item) {
        if (item.data instanceof ProductDetailCourseCardData.Rpbd) {
            ProductDetailCourseCardData.Rpbd rpbd = (ProductDetailCourseCardData.Rpbd) item.data;
        }
    }

    private void handleMaterials(CourseItem item) {
        if (item.data instanceof ProductDetailCourseCardData.Crsws) {
            ProductDetailCourseCardData.Crsws crsws = (ProductDetailCourseCardData.Crsws) item.data;
        }
    }

    /**
     * If the permission is missing, the request is asynchronous and the flow continues in
     * onRequestPermissionsResult; if it is already held, the download proceeds at once with the
     * saved row.
     */
    private void checkStoragePermission() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        } else {
            requestDownload(selectedItem);
        }
    }

    /**
     * Shown when the user has denied storage access for good; its right button opens this app's
     * system settings page, and the left button does nothing here.
     */
    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = CustomDialogs.showDialog(ProductDetailCourseCardActivity.this, getResources().getString(R.string.permission_request_title), getResources().getString(R.string.first_open_storage_permission), getResources().getString(R.string.cancel_text), getResources().getString(R.string.permission_setting), new CustomDialog.DialogClickListener() {
                @Override
                public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                    if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                        AppUtils.openOwnAppSettings(ProductDetailCourseCardActivity.this);
                    }
                }
            });
        }

        if (permissionDialog != null && !permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant, the download resumes with the row saved before the request.
        if (requestCode == REQUEST_STORAGE_PERMISSION
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            requestDownload(selectedItem);
        } else if (requestCode == REQUEST_STORAGE_PERMISSION && grantResults.length > 0
                && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showPermissionDialog();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Only lesson rows whose parent row is a card (CourseCardData.Rpbd) can be downloaded;
     * top-level and card rows are ignored.
     */
    private void requestDownload(CourseItem item) {
        if (item.data instanceof ProductDetailCourseCardData.Crsws
                && item.getParent().data instanceof ProductDetailCourseCardData.Rpbd) {
            downloadCourse(item);
        }
    }

    /**
     * Records the lesson and its parent card for the later callbacks, logs analytics, then picks a
     * path by connection type. With no connection it shows an error toast and stops. On Wi-Fi it
     * checks access right away. On other networks the stored wifi_switch preference decides: when
     * it is on, the user must confirm first, and when it is off the download is refused with a
     * toast.
     */
    private void downloadCourse(CourseItem course) {
        selectedCourse = (ProductDetailCourseCardData.Crsws) course.data;
        selectedRpbd = (ProductDetailCourseCardData.Rpbd) course.getParent().data;
        // Runs before the network check, so the event is logged even when the device is offline.
        reportPageData();
        if (!NetworkUtils.isConnected(ProductDetailCourseCardActivity.this)) {
            ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }

        if (NetworkUtils.isWifiConnected(ProductDetailCourseCardActivity.this)) {
            loadingDialog = CustomDialogs.showLoading(ProductDetailCourseCardActivity.this, "", false, true);
            // The device id comes from the player's native helper, based on the app's files
            // directory. The value "2" passed here is the value onAuthResult tests before it calls
            // playVideo.
            downloadPresenter.checkAuth(String.valueOf(selectedCourse.csid), IjkMediaPlayer.getNativeDid(getFilesDir().getPath()), String.valueOf(selectedCourse.rsturd), 1, null, 1, productId, selectedRpbd.trid, "2", selectedCourse.cstt);
        } else {
            // Defaults to false when never stored, so mobile-data downloads are refused until the
            // preference is set.
            final boolean wifi_switch = (Boolean) PreferenceHelper.get(ProductDetailCourseCardActivity.this, "wifi_switch", false);
            if (wifi_switch) {
                CustomDialogs.showDialog(ProductDetailCourseCardActivity.this,"",
                        getString(R.string.course_main_dialog_download_non_wifi_title),
                        getString(R.string.course_main_dialog_non_wifi_left),
                        getString(R.string.course_main_dialog_download_non_wifi_right), new CustomDialog.DialogClickListener() {

                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                                // Only the right button goes on to the same auth request as on
                                // Wi-Fi; other buttons send nothing.
                                if (dialogButton == CustomDialog.DialogButton.RIGHT) {
                                    loadingDialog = CustomDialogs.showLoading(ProductDetailCourseCardActivity.this, "", false, true);
                                    downloadPresenter.checkAuth(String.valueOf(selectedCourse.csid), IjkMediaPlayer.getNativeDid(getFilesDir().getPath()), String.valueOf(selectedCourse.rsturd), 1, null, 1, productId, selectedRpbd.trid, "2", selectedCourse.cstt);
                                }
                            }
                        });
            } else {
                ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, R.string.can_not_download_non_wifi, ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    /**
     * Takes the video URL from the auth reply and starts playback with the product detail, the
     * lesson and card saved by downloadCourse, and the whole auth reply serialized as JSON.
     * Nothing starts if the product detail hasn't loaded.
     */
    private void playVideo(AuthUserData playInfo) {
        String videoUrl = playInfo.rpbd.getVideoUrl();
        if (productDetail == null || productDetail.rpbd == null) return;
        
        playPresenter.startPlay(productId,
                selectedCourse.rsturd,
                videoUrl,
                userLeid,
                GsonUtil.GsonString(playInfo),
                productDetail.rpbd.title,
                selectedCourse.cstt,
                selectedCourse.csid,
                productDetail.rpbd.cateid,
                selectedRpbd.trid,
                selectedCourse.tstcut,
                selectedCourse.pens);
    }

    @Override
    public void onProductDetailLoaded(ProductDetailData data) {
        if (data == null || data.rpbd == null) {
            setupErrorView(BaseErrorView.ErrorState.NoData);
            return;
        }

        productDetail = data;
        hideErrorView();
        courseListAdapter.setIcdv(data.rpbd.icdv);
        playPresenter.loadCourseList(productId);

        showCourseHeader(data);
    }

    private void showCourseHeader(ProductDetailData data) {
        // The first character of each non-empty lasb entry becomes a recommend badge; for example
        // {"Hot","New",""} gives ["H","N"]. With no entries, null is passed to the title.
        List<String> recommend = null;
        if (data.rpbd.lasb != null && data.rpbd.lasb.length > 0) {
            recommend = new ArrayList<>();
            for (String s : data.rpbd.lasb) {
                if (!TextUtils.isEmpty(s)) {
                    recommend.add(s.substring(0, 1));
                }
            }
        }
        titleView.setTitleColor(getResources().getColor(R.color.black));
        titleView.setTitleSize(this.getResources().getDimension(R.dimen.x40));
        titleView.setTitleMaxLines(1);
        titleView.setTitleWithRecommend(recommend, data.rpbd.title, false);

        List<GoodsLabelBean> list = buildGoodsLabels(data);
        // With at least one label, the label view is cleared and refilled. With none, the whole
        // tag container is hidden.
        if (list != null && list.size() > 0){
            describeLabelView.removeAllViews();
            describeLabelView.setData(buildGoodsLabels(data));
        }else {
            tagView.setVisibility(View.GONE);
        }

        // Categories 8 to 11 hide the time row; every other category shows tedm as a date followed
        // by hour and minute.
        if (data.rpbd.cateid == 8 || data.rpbd.cateid == 9 || data.rpbd.cateid == 10 || data.rpbd.cateid == 11) {
            videoTimeView.setVisibility(View.GONE);
        } else {
            videoTimeView.setText(DateTimeUtils.getTimeStrYMD(data.rpbd.tedm) + " " + DateTimeUtils.getCurrentTimeStrHourMinute(data.rpbd.tedm));
        }
    }

    /**
     * Label order is fixed: each lage entry with type 1, then latp as a single type 2 label, then
     * each ladc entry with type 3. Null array entries are skipped, but empty strings in the arrays
     * are kept. For example lage {"A",null}, latp "B" and ladc {"C"} give A/1, B/2, C/3.
     */
    public List<GoodsLabelBean> buildGoodsLabels(ProductDetailData productDetail) {
        List<GoodsLabelBean> list = new ArrayList<>();
        if(productDetail.rpbd.lage != null && productDetail.rpbd.lage.length > 0) {
            for (String s: productDetail.rpbd.lage) {
                if (s == null) {
                    continue;
                }
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                goodsLabelBean.name = s;
                goodsLabelBean.type = 1;
                list.add(goodsLabelBean);
            }
        }
        if(productDetail.rpbd.latp != null && productDetail.rpbd.latp.length() > 0) {
            GoodsLabelBean goodsLabelBean2 = new GoodsLabelBean();
            goodsLabelBean2.name = productDetail.rpbd.latp;
            goodsLabelBean2.type = 2;
            list.add(goodsLabelBean2);
        }
        if(productDetail.rpbd.ladc != null && productDetail.rpbd.ladc.length > 0) {
            for (String s: productDetail.rpbd.ladc) {
                if (s == null) {
                    continue;
                }
                GoodsLabelBean goodsLabelBean = new GoodsLabelBean();
                goodsLabelBean.name = s;
                goodsLabelBean.type = 3;
                list.add(goodsLabelBean);
            }
        }
        return list;
    }

    @Override
    public void onAuthResult(AuthUserData auth, String courseId, String tlmerId, long playId, String authType, String source) {
        // The loading dialog is dismissed before any branch, so every reply ends the wait.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        if (auth != null) {
            if (auth.rpbd != null) {
                // A pass with authType "1" only shows a notice, and with "2" it starts playback. A
                // refusal shows the server's message, or the fallback when that message is empty.
                if (auth.rpbd.pass) {
                    if (authType.equals("1")) {
                        showToast("", ToastManager.TOAST_TYPE.ATTENTION);
                    } else if (authType.equals("2")) {
                        playVideo(auth);
                    }
                } else {
                    ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, getSafeText(auth.rpbd.msg));
                }
            } else {
                ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, getSafeText(auth.msg));
            }
        } else {
            // With no reply at all, the fallback message is shown.
            ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, getSafeText(""));
        }
    }
    /**
     * Returns the text unless it is null or empty, in which case a fixed fallback message is
     * returned.
     */
    private String getSafeText(String text){
        if (TextUtils.isEmpty(text)) {
            return "休息一下，请稍后再试 ^_^！";
        }
        return text;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCourseCardLoaded(ProductDetailCourseCardData result, int maxLevel, String key, int insertPosition) {
        if (result == null || result.rpbd == null) {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, "", ToastManager.TOAST_TYPE.ATTENTION);
            return;
        } else {
            if (maxLevel <= 1){
                if (result.rpbd.size() <= 0) {
                    if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
                    ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, "", ToastManager.TOAST_TYPE.ATTENTION);
                    return;
                }
            }else if (maxLevel == 2){
                if (result.rpbd.size() <= 0 ||
                        (result.rpbd.get(0).crsws == null && result.rpbd.get(0).tklst == null)) {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, "", ToastManager.TOAST_TYPE.ATTENTION);
                    return;
                }
            } else if (maxLevel == 3){
                if (result.rpbd.size() <= 0 ||
                        result.rpbd.get(0).crsws == null || result.rpbd.get(0).crsws.size() <= 0 ) {
                    if (loadingDialog != null && loadingDialog.isShowing())
                        loadingDialog.dismiss();
                    ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, "", ToastManager.TOAST_TYPE.ATTENTION);
                    return;
                }
            }
            // A fresh list, so only the new children are inserted rather than the whole tree.
            itemList = new ArrayList<>();
            // Children start one level below the expanded row, and maxLevel is passed as the role.
            // For example, expanding a level-1 row with key "12_1_0" gives role 1, so each card
            // becomes a level-2 row under "12_1_0" and its lessons become level-3 rows under that
            // card's id.
            addCardItems(result.rpbd, maxLevel + 1, maxLevel, key, false);
            courseListAdapter.insertItems(itemList, insertPosition);

            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        }
    }


    @Override
    public void onCourseDataLoaded(ProductDetailCourseData result) {
        if (result == null || result.rpbd == null) {
            setupErrorView(BaseErrorView.ErrorState.NoData);
            return;
        }

        hideErrorView();
        courseData = result;
        itemList = new ArrayList<>();
        buildCourseItems();
        courseListAdapter.setItems(itemList);
    }

    /**
     * Keeps the first row for each id and drops later ones, keeping the order; the map serves only
     * as a set of ids seen. For example ids [a,b,a] become [a,b].
     */
    private void removeDuplicateItems(List<CourseItem> items) {
        List<CourseItem> removedItems = new ArrayList<>();
        Map<Object, Integer> existingKeys = new HashMap<>();

        for (CourseItem item : items) {
            if (existingKeys.containsKey(item.getId())) continue;
            removedItems.add(item);
            existingKeys.put(item.getId(), 1);
        }
        items.clear();
        items.addAll(removedItems);
    }

    /**
     * Each top-level entry becomes a level-1 row with key "<stid>_1_0" and parent "0". Its cards
     * are then added from level 2 with role 1 in first-request mode, which the next call builds
     * on. Null entries are skipped.
     */
    private void buildCourseItems() {
        if (courseData == null || courseData.rpbd == null) return;
        for (ProductDetailCourseData.Rpbd rpbd : courseData.rpbd) {
            if (rpbd == null) continue;
            String course_id = rpbd.stid + "_1_0";
            itemList.add(new CourseItem(course_id, "0", 1, rpbd.stme, rpbd));
            addCardItems(rpbd.tklst, 2, 1, course_id, true);
        }
    }

    // Flattens nested cards into list items; cards with role 2 or 3 get their own row only on the first request.
    private void addCardItems(List<ProductDetailCourseCardData.Rpbd> items, int level, int role, String parentPosition, boolean isFirstRequest) {
        // A null or empty card list adds nothing and ends this branch of the recursion.
        if (items == null || items.size() <= 0) return;
        for (int j = 0; j < items.size(); j++) {
            ProductDetailCourseCardData.Rpbd item = items.get(j);
            // Each key is the card's trid plus level plus the parent key, so keys hold the whole
            // ancestor chain; for example trid 7 at level 2 under "12_1_0" gives "7_2_12_1_0".
            String course_id = item.trid + "_" + level + "_" + parentPosition;
            if (isFirstRequest && (role == 2 || role == 3)) {
                itemList.add(new CourseItem(course_id, parentPosition, level, item.trnme, item));
            }
            // For roles 2 and 3, lessons hang from the parent key instead of the card's own key,
            // one level deeper. Any other role adds the card row and nests its lessons under the
            // card.
            if (role == 2 || role == 3) {
                addCourseItems(item.crsws, level + 1, parentPosition);
            } else {
                itemList.add(new CourseItem(course_id, parentPosition, level, item.trnme, item));
                addCourseItems(item.crsws, level + 1, course_id);
            }
            // On the first request, role rises with depth: level 2 has role 1, level 3 role 2,
            // level 4 role 3. From level 5, role 4 falls back to the plain card-row branch.
            if (isFirstRequest) {
                addCardItems(item.tklst, level + 1, role + 1, course_id, isFirstRequest);
            } else {
                // On later expansions, sub-cards keep the same level and parent with role 0, so
                // they appear as siblings rather than deeper rows, and this recursion stops past
                // level 3.
                if (level <= 3) {
                    addCardItems(item.tklst, level, 0, parentPosition, isFirstRequest);
                }
            }
        }
    }

    /**
     * Each lesson becomes a row keyed by csid plus level plus parent key, titled by cstt; a null
     * or empty list adds nothing.
     */
    private void addCourseItems(List<ProductDetailCourseCardData.Crsws> items, int level, String parentPosition) {
        if (items == null || items.size() <= 0) return;
        for (int j = 0; j < items.size(); j++) {
            ProductDetailCourseCardData.Crsws crsws = items.get(j);
            String course_id = crsws.csid + "_" + level + "_" +  parentPosition;
            itemList.add(new CourseItem(course_id, parentPosition, level, crsws.cstt, crsws));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A loading dialog still open would otherwise stay attached to the destroyed activity's
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    public void onLiveDataLoaded(LiveData result, long courseId, long productId, long categoryId, String teacher, String userCateName) {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        if (result != null ) {
            if (result.rpbd != null) {
                ViewUtility.skipToLiveActivity(ProductDetailCourseCardActivity.this, productId, "", courseId, categoryId, teacher, userCateName, result);
            } else {
                ToastManager.getInstance().showToastCenter(ProductDetailCourseCardActivity.this, result.msg);
            }
        }
    }

    @Override
    public void onCacheCourseClicked() {
        ViewUtility.skipToCacheCourseActivity(ProductDetailCourseCardActivity.this);
    }

    @Override
    public void onCollectGoodLoaded(ProductDetailCollectGoodData data) { }

    @Override
    public void onBrowseDataLoaded(BrowseDataBean bean) {

    }

    @Override
    public void onDownloadUrlLoaded(DownloadUrlBean bean) {

    }
}
