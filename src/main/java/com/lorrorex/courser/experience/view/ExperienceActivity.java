/*
 * Shows subject tabs in a ViewPager with a grade filter popup above them. onCreate makes the
 * presenter and resets the static gradeId, and initView starts loadData, which asks the presenter
 * for grades and subjects. Results come back through onGradesLoaded, which builds filter groups
 * for the FilterView, and onSubjectsLoaded, which fills the pager. Picking a grade in the popup
 * updates the header text and gradeId, then posts an ExperienceRefeshEvent naming this class. The
 * error view covers the loading, offline and failed states, and its retry reloads both lists.
 */
package com.lorrorex.courser.experience.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.experience.GradeListData;
import com.lorrorex.courser.bean.experience.SubjectListData;
import com.lorrorex.courser.common.dragedit.FilterAdapter.FilterGroup;
import com.lorrorex.courser.common.dragedit.FilterAdapter.FilterItem;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.LorroRexMallTitleSlidingView;
import com.lorrorex.courser.common.view.filter.FilterView;
import com.lorrorex.courser.eventbus.experience.ExperienceRefeshEvent;
import com.lorrorex.courser.experience.adapter.SubjectPagerAdapter;
import com.lorrorex.courser.experience.contract.SubjectGradeContract;
import com.lorrorex.courser.experience.presenter.GradeSubjectPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExperienceActivity extends BaseActivity implements SubjectGradeContract.View2, View.OnClickListener {

    private LorroRexMallTitleSlidingView slidingTabView;
    private ViewPager viewPager;
    /**
     * Replaced only when a non-empty subject list arrives, then handed to the pager adapter.
     */
    private List<SubjectListData.Rpbd> subjects;
    private SubjectPagerAdapter pagerAdapter;
    /**
     * Must exist before initView runs, because initView calls loadData.
     */
    private SubjectGradeContract.Presenter presenter;

    private TextView filterText;
    private FilterView filterView;
    private PopupWindow popupWindow;
    /**
     * Rebuilt from scratch on each grades result, so stale groups never mix with new ones.
     */
    private ArrayList<FilterGroup> filterGroups;

    /**
     * Static, so other classes can read it without a reference to this screen. It is reset in
     * onCreate, and 0 matches the "全部" entry.
     */
    public static int gradeId = 0;

    private FilterView.OnFilterListener filterListener = new FilterView.OnFilterListener() {
        @Override
        public void onFilterChanged(String selectTitle, String selectValue) {
            // An empty value leaves both the header text and gradeId unchanged.
            if(TextUtils.isEmpty(selectValue)){
                return;
            }
            // The value has the form key=value; "cid=0" shows "全部", and any other value shows the
            // chosen title.
            filterText.setText(selectValue.equals("cid=0")?"全部":selectTitle);

            String gId = "";
            gId = TextUtils.isEmpty(selectValue)?gId:selectValue;
            // Keeps the text after the first '=', so "cid=12" gives "12". Integer.valueOf below
            // throws if that remainder is not numeric.
            gId = gId.substring(gId.indexOf("=")+1, gId.length());
            // Posts only on a real change, so choosing the current grade again sends nothing.
            if(gradeId != Integer.valueOf(gId)){
                gradeId = Integer.valueOf(gId);
                EventBus.getDefault().post(ExperienceRefeshEvent.build(ExperienceActivity.class.getSimpleName()));
            }
        }

        @Override
        public void onRetry() {
            // Retry from the filter view reloads the subject list only.
            presenter.loadSubjects("Grade");
        }
    };

    /**
     * Builds one group keyed "cid" and titled 年级. When grades exist, a selected "全部" item with
     * value "0" comes first, then one item per grade with title lpvna and value lasb. A null or
     * empty list yields a group with no items. filterText must already be bound, which initView
     * does.
     */
    private void buildGradeFilter(GradeListData result) {
        if (result == null) return;
        filterGroups = new ArrayList<FilterGroup>();
        FilterGroup rewordSortGroup = new FilterGroup();
        rewordSortGroup.setKey("cid");
        rewordSortGroup.setTitle("年级");
        List<FilterItem> categoryList = new ArrayList<FilterItem>();
        List<GradeListData.Rpbd> grades = result.rpbd;
        if(grades != null && grades.size() > 0){
            FilterItem filterItem = new FilterItem();
            filterItem.setTitle("全部");
            filterItem.setValue("0");
            filterItem.setSelected(true);
            categoryList.add(filterItem);

            for(int i=0;i < grades.size(); i++){
                GradeListData.Rpbd grade = grades.get(i);
                filterItem = new FilterItem();
                filterItem.setTitle(grade.lpvna);
                filterItem.setValue(grade.lasb+"");
                filterItem.setSelected(false);
                // A grade whose lasb is 0 is selected alongside "全部", and its name replaces the
                // header text.
                if(grade.lasb == 0){
                    filterItem.setSelected(true);
                    filterText.setText(grade.lpvna);
                }
                categoryList.add(filterItem);
            }
        }
        rewordSortGroup.setItems(categoryList);
        filterGroups.add(rewordSortGroup);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new GradeSubjectPresenter(this);
        setContentView(R.layout.activity_experience);
        // A static field outlives the activity, so a grade chosen on an earlier visit would
        // otherwise carry over into this one.
        gradeId = 0;
        initView();
        // Runs after initView, so the offline state replaces the Loading state already shown; the
        // requests from loadData have still been sent.
        if(!NetworkUtils.isConnected(this)){
            setupErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }
    }

    private void initView(){
        //体验课列表主页面
        slidingTabView = (LorroRexMallTitleSlidingView) findViewById(R.id.experience_slidingView);
        viewPager = (ViewPager) findViewById(R.id.experienceViewPager);
        
        //页面加载失败异常页面
        setupErrorView((RelativeLayout) findViewById(R.id.experienceListMainErrorView), getResources().getDimensionPixelSize(R.dimen.x1));
        // Attaches the retry listener only after the error container is registered just above.
        initErrorListener();
        setupErrorView(BaseErrorView.ErrorState.Loading);
        loadData();

        findViewById(R.id.header_filter_btn_container).setOnClickListener(this);
        findViewById(R.id.header_filter_btn).setOnClickListener(this);
        filterText = (TextView) findViewById(R.id.tvFilter);
        filterText.setOnClickListener(this);
        // Created up front so onGradesLoaded can hand it the groups.
        filterView = new FilterView(this);
        filterView.setOnFilterListener(filterListener);
    }

    /**
     * adds the ability to retry when an error occurs
     */
    private void initErrorListener() {
        errorView.setErrorListener(new BaseErrorView.ErrorRetryListener() {
            @Override
            public void onRetry() {
                loadData();
            }
        });
    }

    /**
     * Issues both requests; their results arrive separately in onGradesLoaded and
     * onSubjectsLoaded. The error view's retry also calls this.
     */
    private void loadData() {
        presenter.loadGrades("Subject");
        presenter.loadSubjects("Grade");
    }

    @Override
    public void showMessage(String message) {
        // Any failure switches to the Error state; the toast appears only when the message is
        // non-empty.
        setupErrorView(BaseErrorView.ErrorState.Error);
        if (!TextUtils.isEmpty(message)) {
            ToastManager.getInstance().showToastCenter(message, ToastManager.TOAST_TYPE.ERROR);
        }
    }

    @Override
    public void onGradesLoaded(GradeListData result) {
        // A null result keeps whatever filter data was shown before.
        if (result == null) return;
        buildGradeFilter(result);
        filterView.setData(filterGroups);
    }

    @Override
    public void onSubjectsLoaded(SubjectListData result) {
        if (result == null) return;
        // Hides the error view as soon as any non-null result arrives. If its list is empty, the
        // pager keeps its earlier content.
        hideErrorView();
        List<SubjectListData.Rpbd> ls = result.rpbd;
        if (ls != null && ls.size() > 0) {
            subjects = result.rpbd;
            setupViewPager();
        }
    }

    private void setupViewPager(){
        // The adapter is made once and refreshed with setData afterwards. setAdapter still runs on
        // every load so the pager and tabs rebind and go back to the first tab.
        if(pagerAdapter == null){
            pagerAdapter = new SubjectPagerAdapter(getSupportFragmentManager(), subjects);
        }else{
            pagerAdapter.setData(subjects);
        }
        viewPager.setAdapter(pagerAdapter);
        slidingTabView.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
        styleSlidingTabs();
    }

    private void styleSlidingTabs(){
        slidingTabView.setShouldExpand(false);
        slidingTabView.setDividerPaddingTopBottom(8);
        slidingTabView.setIndicatorColor(getResources().getColor(R.color.cl_ff0082fe));
        slidingTabView.setIndicatorHeight(3);
        slidingTabView.setTextSize((int)getResources().getDimension(R.dimen.x28));
        slidingTabView.setSelectedTextColor(getResources().getColor(R.color.cl_ff0082fe));
        slidingTabView.setTextColor(getResources().getColor(R.color.cl_000000));
        slidingTabView.setTabBackground(R.color.transparent);
        slidingTabView.setFadeEnabled(true);
        slidingTabView.setZoomMax(0.2f);
        // Tab padding is the x28 size in dip plus a fifth of it, which matches the 0.2 zoom set
        // above. For example, 14 dip gives (int)2.8 = 2, plus 14, for 16.
        int paddingLeftRight = (int)(0.2*DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28)))+
                DeviceUtils.px2dip(this, getResources().getDimension(R.dimen.x28));
        slidingTabView.setTabPaddingLeftRight(paddingLeftRight);
        slidingTabView.setSelected(true);
    }

    private void ensurePopupWindow(View anchor){
        // Created lazily once and reused on every later opening.
        if(popupWindow == null){
            DisplayMetrics appMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(appMetrics);
            // Full screen width with content height; the content view is set later in
            // showFilterPopup.
            popupWindow = new PopupWindow(null, appMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable and outside-touchable, so a tap outside the popup dismisses it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
        }
    }

    private void showFilterPopup(View anchor){
        // Normally filterView already exists from initView; it is recreated here only if it is
        // null.
        if(filterView == null){
            filterView = new FilterView(this);
            filterView.setOnFilterListener(filterListener);
        }
        ensurePopupWindow(anchor);
        filterView.popupWindow = popupWindow;
        popupWindow.setContentView(filterView);
        // Anchored to the decor view passed from onClick and placed with BOTTOM gravity.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM,0, 0);
        popupWindow.update();
        filterView.show();
        filterView.setFocusable(true);
        filterView.setFocusableInTouchMode(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All three header views open the same filter popup.
        switch (v.getId()){
            case R.id.header_filter_btn_container:
            case R.id.header_filter_btn:
            case R.id.tvFilter:
                showFilterPopup(getWindow().getDecorView());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a still-showing popup from leaking its window
        // when the activity goes away.
        if(popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

}
