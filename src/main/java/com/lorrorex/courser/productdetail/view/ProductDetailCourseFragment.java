/*
 * Shows a product's course outline as an expandable tree in a RecyclerView and starts an access
 * check when a lesson row is tapped. onCreateView builds the views and adapter, then creates the
 * presenters and requests the top-level course list, so setProductId must be called before the
 * view is created. onCourseDataLoaded flattens subjects, cards and coursewares into CourseItem
 * rows that carry level numbers. Tapping a collapsed node asks the presenter for its children, and
 * onCourseCardLoaded inserts them after that row. Tapping a courseware row stores it in
 * pendingItem and, depending on its tctp value, runs an auth check or a live load; the result
 * callbacks close the shared loading dialog and show a toast with the outcome.
 */
package com.lorrorex.courser.productdetail.view;

import android.app.Dialog;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.live.LiveData;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseCardData;
import com.lorrorex.courser.bean.productdetail.ProductDetailCourseData;
import com.lorrorex.courser.bean.productdetail.ProductDetailData;
import com.lorrorex.courser.bean.studycenter.DownloadUrlBean;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.live.contract.LiveActionCallback;
import com.lorrorex.courser.live.presenter.LivePresenter;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.lorrorex.courser.productdetail.contract.ProductDetailCourseCallback;
import com.lorrorex.courser.productdetail.contract.ProductDetailPlayCallback;
import com.lorrorex.courser.productdetail.adapter.CourseListAdapter;
import com.lorrorex.courser.productdetail.presenter.CoursePlayPresenter;
import com.lorrorex.courser.productdetail.presenter.ProductDetailCoursePresenter;
import com.lorrorex.courser.productdetail.widget.tree.CourseItem;
import com.lorrorex.courser.productdetail.widget.tree.CourseItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Course tab fragment for product detail page.
 */
public class ProductDetailCourseFragment extends HeaderViewPagerFragment implements LiveActionCallback.ResultListener, ProductDetailCourseCallback.VideoView, ProductDetailPlayCallback.Listener {

    /**
     * Scratch list that buildCourseItems and addCardItems append to. Each build replaces it with a
     * new list, so after the first load it is no longer the list the adapter was constructed with;
     * new rows reach the adapter only through setItems or insertItems.
     */
    protected List<CourseItem> items = new ArrayList<>();
    public ProductDetailCoursePresenter coursePresenter;
    private View rootView;
    private RecyclerView courseListView;
    private CourseListAdapter courseAdapter;
    private ProductDetailData productDetail;
    /**
     * Copied from rpbd.opath on each updateProductDetail call.
     */
    private boolean pathOpened;
    private long productId;
    private RefreshLayout refreshLayout;
    private LivePresenter livePresenter;
    private ProductDetailCourseData courseData;
    /**
     * One slot shared by every request. Each new request overwrites the reference, and every
     * result callback dismisses whichever dialog is current.
     */
    private Dialog loadingDialog;
    private CoursePlayPresenter playPresenter;
    /**
     * The courseware row tapped most recently. It is set before the request starts, consumed by
     * retryPlayback and dropped in onDestroy.
     */
    private CourseItem pendingItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs first so the adapter and error view exist before initPresenters sends the
        // list request with the productId set so far.
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_productdetail_course, container, false);
        initViews(rootView);
        initPresenters();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, an auth or live result arriving after destruction would still find the
        // tapped row in retryPlayback.
        pendingItem = null;
    }

    public void setProductId(long prid) {
        this.productId = prid;
    }

    /**
     * Null data, or data without rpbd, is ignored and the earlier detail is kept. setPathOpened is
     * only called when opath is true, so a later false value never resets an adapter that is
     * already open. The stored detail is also read by initViews when the view is created later,
     * and by the live branch for tdal.
     */
    public void updateProductDetail(ProductDetailData data) {
        if (data == null || data.rpbd == null) {
            return;
        }
        this.productDetail = data;
        pathOpened = productDetail.rpbd.opath;
        if (pathOpened && this.courseAdapter != null) {
            courseAdapter.setPathOpened(pathOpened);
        }
        if (courseAdapter != null) {
            courseAdapter.setIcdv(productDetail.rpbd.icdv);
            courseAdapter.notifyDataSetChanged();
        }
    }

    private void initPresenters() {
        coursePresenter = new ProductDetailCoursePresenter(this);
        // productId is still 0 here if setProductId was never called.
        coursePresenter.loadCourseList(productId);
        livePresenter = new LivePresenter(this);
        playPresenter=new CoursePlayPresenter(this);
    }

    public void initViews(View view) {
        // Refresh, load-more and over-scroll are all turned off, so this layout only acts as a
        // container.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.productDetailCourseFragment);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

        courseListView = (RecyclerView) view.findViewById(R.id.productDetailFragmentCourseListView);
        courseListView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        courseAdapter = new CourseListAdapter(courseListView, getHostActivity(), items, 3, R.drawable.productdetails_contents_u, R.drawable.productdetails_contents_more);
        courseListView.setAdapter(courseAdapter);

        // Handles taps on views inside a row. Only fourView and fragmentCourseVideoExperience lead
        // to an action, and every action needs a logged-in user.
        courseAdapter.setCourseItemListener(new CourseListAdapter.CourseItemListener() {
            @Override
            public void onItemClick(View view, CourseItem item) {
                if (item == null || item.data == null) {
                    return;
                }
                UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                // A logged-out user is sent to the login screen, and the method returns before any
                // tracking or request.
                if (userInfo == null || !userInfo.getLoginState()) {
                    ViewUtility.skipToUserLoginActivity(getHostActivity());
                    return;
                }

                int id = view.getId();
                if (id == R.id.fourView || id == R.id.fragmentCourseVideoExperience) {
                    CourserApplication.getEventTracker().onEvent("");
                    if (item.data instanceof ProductDetailCourseCardData.Crsws) {
                        // The row is remembered before the switch, so it is kept even when tctp
                        // matches no case.
                        pendingItem = item;
                        ProductDetailCourseCardData.Crsws data = (ProductDetailCourseCardData.Crsws) item.data;
                        if (data != null) {
                            switch (data.tctp) {
                                case 1:
                                        // The cast assumes the parent row holds a
                                        // ProductDetailCourseCardData.Rpbd; any other data type
                                        // throws ClassCastException. The device id comes from
                                        // IjkMediaPlayer using the app files directory path.
                                        ProductDetailCourseCardData.Rpbd parentChapter = (ProductDetailCourseCardData.Rpbd) item.getParent().data;
                                        playPresenter.checkAuth(String.valueOf(data.csid),
                                                IjkMediaPlayer.getNativeDid(getHostActivity().getFilesDir().getPath()),
                                                String.valueOf(data.rsturd), 1, null, 1, productId , parentChapter.trid ,"", data.cstt);
                                        loadingDialog= CustomDialogs.showLoadingDialog(getHostActivity(), "", true, true);
                                    break;
                                case 2:
                                    // When the product detail is missing or its tdal list is
                                    // empty, nothing is requested and no dialog appears.
                                    if (productDetail != null && productDetail.rpbd != null && productDetail.rpbd.tdal != null && productDetail.rpbd.tdal.size() > 0) {
                                        // Uses the first trbs entry's tid, for example 42 for a
                                        // list starting with tid 42, and 0 when trbs is null or
                                        // empty.
                                        long sectionId = (data.trbs != null && data.trbs.size() > 0) ? data.trbs.get(0).tid : 0;
                                        livePresenter.loadLive(data.csid, productId, sectionId, data.cstt, productDetail.rpbd.tdal.get(0).tid + "", productDetail.rpbd.rsturd);
                                        loadingDialog = CustomDialogs.showLoadingDialog(getHostActivity(), "", true, true);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        });

        // Handles taps on tree node rows. Nodes that are already expanded send no request. Subject
        // rows ask for their cards by stid and card rows by trid; the level, string id and adapter
        // position are passed along so onCourseCardLoaded can insert the children after the tapped
        // row.
        courseAdapter.setCourseItemClickListener(new CourseItemClickListener() {

            @Override
            public void onItemClick(CourseItem item, int position) {
                if (item.data instanceof ProductDetailCourseData.Rpbd) {
                    if (item.isExpanded()) {
                        return;
                    }
                    ProductDetailCourseData.Rpbd data = (ProductDetailCourseData.Rpbd) item.data;
                    coursePresenter.loadCourseCard(data.stid, item.getLevel(), productId, (String) item.getId(), position);
                    loadingDialog = CustomDialogs.showLoadingDialog(getHostActivity(), "", true, true);
                } else if (item.data instanceof ProductDetailCourseCardData.Rpbd) {
                    if (item.isExpanded()) {
                        return;
                    }
                    ProductDetailCourseCardData.Rpbd data = (ProductDetailCourseCardData.Rpbd) item.data;
                    coursePresenter.loadCourseCard(data.trid, item.getLevel(), productId, (String) item.getId(), position);
                    loadingDialog = CustomDialogs.showLoadingDialog(getHostActivity(), "", true, true);
                }
            }
        });
        courseAdapter.setExpandable(true);

        // Applies a detail that updateProductDetail stored before the adapter existed. Unlike that
        // method, it passes pathOpened whether it is true or false.
        if (productDetail != null) {
            this.courseAdapter.setPathOpened(pathOpened);
            this.courseAdapter.setIcdv(productDetail.rpbd.icdv);
        }

        setupErrorView((RelativeLayout) view.findViewById(R.id.errorView));
        // The list starts in the Loading error state until onCourseDataLoaded either hides the
        // error view or switches it to NoData.
        setupErrorView(BaseErrorView.ErrorState.Loading);
    }

    @Override
    public View getScrollableView() {
        return courseListView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCourseCardLoaded(final ProductDetailCourseCardData data, final int level, final String subjectId, final int position) {
        if (data == null || data.rpbd == null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastManager.getInstance().showToastCenter(getContext(), "", ToastManager.TOAST_TYPE.ATTENTION);
            return;
        }
        if (level <= 1 && data.rpbd.size() <= 0) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastManager.getInstance().showToastCenter(getContext(), "", ToastManager.TOAST_TYPE.ATTENTION);
            return;
        }
        if (level == 2 && (data.rpbd.size() <= 0 || (data.rpbd.get(0).crsws == null && data.rpbd.get(0).tklst == null))) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastManager.getInstance().showToastCenter(getContext(), "", ToastManager.TOAST_TYPE.ATTENTION);
            return;
        }
        if (level == 3 && (data.rpbd.size() <= 0 || data.rpbd.get(0).crsws == null || data.rpbd.get(0).crsws.size() <= 0)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ToastManager.getInstance().showToastCenter(getContext(), "", ToastManager.TOAST_TYPE.ATTENTION);
            return;
        }
        this.items = new ArrayList<>();
        // The children are built one level deeper, with cardCategory equal to the tapped level and
        // top false. For example, tapping a level-2 card gives addCardItems(rpbd, 3, 2, subjectId,
        // false). No card rows are added at category 2; coursewares go to level 4. The recursion
        // then uses category 0, which adds the nested cards as level-3 rows, and every deeper
        // tklst stays flattened at level 3.
        addCardItems(data.rpbd, level + 1, level, subjectId, false);
        // insertItems receives only the new rows and the tapped row's position.
        courseAdapter.insertItems(items, position);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onCourseDataLoaded(ProductDetailCourseData data) {
        // Null data, or data without rpbd, shows the NoData state and keeps the current rows.
        if (data == null || data.rpbd == null) {
            setupErrorView(BaseErrorView.ErrorState.NoData);
            return;
        }
        hideErrorView();
        this.courseData = data;
        this.items = new ArrayList<>();
        buildCourseItems();
        // A successful load rebuilds the whole tree and replaces the adapter content, which also
        // drops any expansions the user made.
        courseAdapter.clear();
        courseAdapter.setItems(items);
    }

    /**
     * Keeps the first item for each id in its original order and rewrites source in place. For
     * example, ids [a, b, a] become [a, b]. Only the presence of a key in the map matters.
     */
    private void removeDuplicateItems(List<CourseItem> source) {
        List<CourseItem> result = new ArrayList<>();
        Map<Object, Integer> keys = new HashMap<>();
        for (CourseItem item : source) {
            if (!keys.containsKey(item.getId())) {
                result.add(item);
                keys.put(item.getId(), 1);
            }
        }
        source.clear();
        source.addAll(result);
    }

    /**
     * Each non-null subject becomes a level-1 row whose id is stid as a string. Its tklst cards
     * are then added from level 2 with category 1 and top set to true, so nested cards below them
     * are also expanded here.
     */
    private void buildCourseItems() {
        if (courseData == null || courseData.rpbd == null) {
            return;
        }
        for (ProductDetailCourseData.Rpbd data : courseData.rpbd) {
            if (data != null) {
                String subId = data.stid + "";
                CourseItem item = new CourseItem(subId, "", 1, data.stme, data);
                items.add(item);
                addCardItems(data.tklst, 2, 1, subId, true);
            }
        }
    }

    /**
     * A row key joins trid, level and parent id as text. For example, trid 7 at level 2 under
     * subject "15" gives "7215". When top is true, a category-1 card gets its own row, and its
     * coursewares hang under that card's key. Category 2 and 3 cards get a row whose parent is
     * subjectId, and their coursewares also hang under subjectId. Recursion goes one level deeper
     * with category + 1 and this card's key as parent. When top is false, rows are added only
     * while level is 3 or less.
     */
    private void addCardItems(List<ProductDetailCourseCardData.Rpbd> cards, int level, int cardCategory, String subjectId, boolean top) {
        if (cards == null || cards.size() <= 0) {
            return;
        }
        for (ProductDetailCourseCardData.Rpbd card : cards) {
                String key = card.trid + "" + level + "" + subjectId;
            if (top && (cardCategory == 2 || cardCategory == 3)) {
                    CourseItem item = new CourseItem(key, subjectId, level, card.trnme, card);
                    items.add(item);
                }
            if (cardCategory == 2 || cardCategory == 3) {
                addCourseWareItems(card.crsws, level + 1, subjectId);
                } else {
                    CourseItem item = new CourseItem(key, subjectId, level, card.trnme, card);
                    items.add(item);
                addCourseWareItems(card.crsws, level + 1, key);
                }

            if (top) {
                addCardItems(card.tklst, level + 1, cardCategory + 1, key, top);
            } else if (level <= 3) {
                addCardItems(card.tklst, level, 0, subjectId, top);
            }
        }
    }

    /**
     * Each courseware becomes a row titled cstt, keyed as csid + level + subject, with subject as
     * its parent id.
     */
    private void addCourseWareItems(List<ProductDetailCourseCardData.Crsws> courseWares, int level, String subject) {
        if (courseWares == null || courseWares.size() <= 0) {
            return;
        }
        for (ProductDetailCourseCardData.Crsws ware : courseWares) {
                String key = ware.csid + "" + level + "" + subject;
                CourseItem item = new CourseItem(key, subject, level, ware.cstt, ware);
                items.add(item);
        }
    }

    @Override
    public void onAuthResult(AuthUserData data, String phone, String name, long cardFaceId, String playBackRoot, String playBackAut) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (data == null) {
            ToastManager.getInstance().showToastCenter(getHostActivity(), emptyIfNull(""));
            return;
        }
        if (data.rpbd == null) {
            ToastManager.getInstance().showToastCenter(getHostActivity(), emptyIfNull(data.msg));
            return;
        }
        if (!data.rpbd.pass) {
            ToastManager.getInstance().showToastCenter(getHostActivity(), emptyIfNull(data.rpbd.msg));
        } else {
            if (playBackRoot.equals("")) {
                retryPlayback();
            } else {
                ToastManager.getInstance().showToastCenter(getHostActivity(), emptyIfNull(data.rpbd.msg));
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty, so a toast never
     * receives null from here.
     */
    private String emptyIfNull(String data) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        return data;
    }

    @Override
    public void onLiveResult(LiveData data, long prid, long cstt, long fclid, String liveVideoType, String videoClarity) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (data == null) {
            return;
        }
        if (data.rpbd != null) {
            retryPlayback();
        } else {
            ToastManager.getInstance().showToastCenter(getHostActivity(), data.msg);
        }
    }

    /**
     * When a courseware row is pending, this shows an attention toast and clears pendingItem, so a
     * second result cannot act on the same row. Without a pending courseware row, it shows a
     * generic toast.
     */
    private void retryPlayback() {
        if (pendingItem != null && pendingItem.data instanceof ProductDetailCourseCardData.Crsws) {
                ProductDetailCourseCardData.Crsws data = (ProductDetailCourseCardData.Crsws) pendingItem.data;
                ToastManager.getInstance().showToastCenter(getContext(), "", ToastManager.TOAST_TYPE.ATTENTION);
                pendingItem = null;
            } else {
                ToastManager.getInstance().showToastCenter(getHostActivity(), emptyIfNull(""));
        }
    }


    /**
     * The fragment does nothing with download URLs.
     */
    @Override
    public void onDownloadUrlLoaded(DownloadUrlBean data) {

    }

    /**
     * The fragment does nothing when data is cleared.
     */
    @Override
    public void onDataCleared() {

    }
}
