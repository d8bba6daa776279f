/*
 * Runs the home screen: a subject tab strip over a content ViewPager, a grade picker popup,
 * sign-in state in the head bar, and a drag-to-reorder tab editor. onCreateView creates the
 * presenters and model, wires the views and starts loadData. The presenter reports back through
 * onSubjectsLoaded, which reconciles the server subject list with the stored one, saves it and
 * rebuilds the pager through updatePager. The editor copies subjects into a drag adapter;
 * confirming writes new sortIds, saves them and rebuilds the pager. The shared state is subjects,
 * isDragging and dragAdapter, and EventBus registration waits for the head bar's first layout.
 */
package com.lorrorex.courser.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.bean.GradeShowListBean;
import com.lorrorex.courser.bean.main.CategoryListData;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.bean.user.RegisterGuideNewGrades;
import com.lorrorex.courser.cache.AppConfigManager;
import com.lorrorex.courser.common.dragedit.SubjectDragAdapter;
import com.lorrorex.courser.common.adapter.custom.AdapterListeners;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.custom.MainHeadBar;
import com.lorrorex.courser.common.view.custom.viewpagerindicator.HomeTitleSlidingView;
import com.lorrorex.courser.common.view.tab.DragGridView;
import com.lorrorex.courser.common.view.tab.TabEditView;
import com.lorrorex.courser.database.greendao.bean.Skin;
import com.lorrorex.courser.database.greendao.bean.SkinEnum;
import com.lorrorex.courser.database.greendao.bean.Subject;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.sign.contract.SignContract;
import com.lorrorex.courser.sign.presenter.SignPresenterImpl;
import com.lorrorex.courser.eventbus.main.ChangeGradeEvent;
import com.lorrorex.courser.eventbus.main.ShowMainBottomViewEvent;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.eventbus.my.UpdateUserGradeEvent;
import com.lorrorex.courser.main.contract.MainContract;
import com.lorrorex.courser.main.contract.SubjectRepository;
import com.lorrorex.courser.main.adapter.GradeShowAdapter;
import com.lorrorex.base.adapter.custom.BaseRecyclerAdapter;
import com.lorrorex.courser.main.adapter.MainPagerAdaper;
import com.lorrorex.courser.main.presenter.MainPresenter;
import com.lorrorex.courser.main.presenter.SubjectModel;
import com.lorrorex.courser.search.view.SearchActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the callback for the subject presenter, the grade-loading model, the sign presenter and
 * the drag grid, so each of those reports results straight into the overrides below.
 */
public class MainFragment extends BaseFragment implements AdapterView.OnItemClickListener, DragGridView.OnChangeTipListener, SignContract.SignView2, MainContract.DragCallback, SubjectRepository.GradeView {

    private MainHeadBar headBar;

    private HomeTitleSlidingView titleView;//tab滑动指示器

    /**
     * Built in onCreateView with this fragment as its GradeView; it supplies the stored subject
     * list and the ordered list the pager shows.
     */
    SubjectRepository.Model subjectModel;//学科数据model

    MainContract.Presenter categoryPresenter;//学科数据presenter

    private ViewPager contentPager;//内容展示viewpager

    private RelativeLayout arrowLayout;//编辑Tab的顶部带有箭头的视图

    private ImageView arrowImage;//编辑Tab-箭头图片

    private TabEditView tabEditView;//编辑TAB

    private DragGridView dragGridView;//拖拽tab列表

    private SubjectDragAdapter dragAdapter;//拖拽adapter

    private TextView indicatorText;//编辑完成

    /**
     * After buildSubjects this holds the recommend entry at index 0 followed by the server
     * subjects. It is replaced when the server list is reconciled and again after each edit
     * confirmation.
     */
    private List<Subject> subjects;//TAB数据源

    /**
     * One list instance that updatePager clears and refills, so pagerAdapter can keep holding the
     * same reference across rebuilds.
     */
    private List<Subject> pagerSubjects;//展示pager数据源

    MainPagerAdaper pagerAdapter;//内容adapter

    private RelativeLayout errorLayout;//报错层

    /**
     * True from expandTabEdit until collapseTabEdit; onSubjectsLoaded reads it to push fresh data
     * into an open editor.
     */
    private boolean isDragging = false;//是否处于拖拽状态

    private RelativeLayout classLevelLayout;//年级标签
    private TextView classLevelText;//年级文字
    private View gradePopView;//下拉显示view
    private RecyclerView gradeRecycler;//年级选择recycler
    private List<GradeShowListBean> grades = new ArrayList<>();//年级数据列表
    private GradeShowAdapter gradeAdapter;//年级adapter
    private PopupWindow gradePopup;//下拉显示年级弹窗

    private SignPresenterImpl signPresenter;
    /**
     * Set by showSignState from the three known sign states.
     */
    private boolean hasSignedIn = false;//判断是否已经签到

    /**
     * 30 × 60 × 1000 = 1,800,000 ms, which is thirty minutes; onHiddenChanged compares the time
     * since the fragment was last shown against this value.
     */
    private static final long refreshInterval = 30 * 60 * 1000;//刷新间隔

    /**
     * Starts at 0, so the first time the fragment becomes visible the elapsed time always exceeds
     * refreshInterval.
     */
    private long lastShownTime;//上次刷新时间

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_main_home, null);
        // The presenters and model must exist before initViews and loadData, because both of those
        // call into them.
        categoryPresenter = new MainPresenter(this);
        //data module
        subjectModel = new SubjectModel(this);
        signPresenter = new SignPresenterImpl(getActivity(), this);
        initViews(view);
        // onLazyLoad also calls loadData, so the same requests can be issued again once the
        // lazy-load hook fires.
        loadData();
        return view;
    }

    private void initViews(View view) {
        headBar = view.findViewById(R.id.discoverfragment_headbar);
        titleView = view.findViewById(R.id.titleView);
        contentPager = view.findViewById(R.id.mainViewPager);
        arrowLayout = view.findViewById(R.id.mainfragment_arrowRL);
        arrowImage = view.findViewById(R.id.arrowIV);
        tabEditView = view.findViewById(R.id.mainfragment_tabeditview_container);
        dragGridView = view.findViewById(R.id.tabeditview_dragGridView);
        indicatorText = view.findViewById(R.id.tabeditview_indicator);
        errorLayout = view.findViewById(R.id.homeerrorView);
        classLevelLayout = view.findViewById(R.id.classLevelRL);
        classLevelText = view.findViewById(R.id.classLevelTV);
        // Tapping the grade label opens the full-screen grade picker.
        classLevelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradePopup();
            }
        });

        // The popup content is inflated once here; showGradePopup wraps this same view in a
        // PopupWindow the first time it is needed.
        gradePopView = View.inflate(getActivity(), R.layout.view_grade_pop, null);
        RelativeLayout bgGrade = gradePopView.findViewById(R.id.bg_grade);
        // The backdrop around the grade list closes the popup when tapped.
        bgGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradePopup != null && gradePopup.isShowing()) {
                    gradePopup.dismiss();
                }
            }
        });
        gradeRecycler = gradePopView.findViewById(R.id.gradeRecycler);
        gradeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        gradeAdapter = new GradeShowAdapter();
        gradeRecycler.setAdapter(gradeAdapter);
        gradeAdapter.setOnItemViewClickListener(new BaseRecyclerAdapter.OnItemViewClickListener<GradeShowListBean>() {
            @Override
            public void onItemViewClick(View convertView, int position, GradeShowListBean bean) {
                // Single selection: every grade is cleared before the tapped one is marked. This
                // keeps at most one highlighted row even if the data arrived with several
                // selected.
                for (GradeShowListBean grade : gradeAdapter.getData()) {
                    grade.isSelect = false;
                }
                bean.isSelect = true;
                gradeAdapter.notifyDataSetChanged();
                classLevelText.setText(bean.gname);
                // This fragment also subscribes to ChangeGradeEvent, so once it is registered this
                // post triggers a subject reload on the recommend tab.
                EventBus.getDefault().post(ChangeGradeEvent.build(bean.gid));
                if (gradePopup != null && gradePopup.isShowing()) {
                    gradePopup.dismiss();
                }
            }
        });

        dragGridView.setChangeTipListener(this);
        dragGridView.setOnItemClickListener(this);

        arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor's visibility decides the direction. Collapsing drops dragAdapter so
                // the next expand builds a fresh adapter from the current subjects.
                if (tabEditView.getVisibility() == View.GONE) {
                    arrowLayout.setBackgroundResource(0);
                    expandTabEdit();
                } else {
                    arrowLayout.setBackgroundResource(R.drawable.home_whitecover);
                    collapseTabEdit();
                    dragAdapter = null;
                }
            }
        });

        //主TAB设置
        titleView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position is bounds-checked against subjects. The item therefore matches the
                // selected tab only while subjects and the pager list share the same order.
                Subject item = null;
                if (subjects != null && subjects.size() > position) {
                    item = subjects.get(position);
                }

                // Re-feeds the titles with the true flag so the strip redraws after a page change,
                // for example to drop the new-subject marker cleared below.
                titleView.setSubjects(subjectModel.getPagerSubjects(), true);

                // Visiting a page that is flagged as new records the visit in the model and clears
                // the flag in memory, so the marker shows only until the first visit.
                if (item != null && item.getNew_coming() == true) {
                    subjectModel.markVisited(item.getSubjectId());
                    item.setNew_coming(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //设置滑动tab点击事件监控
        titleView.setOnPagerTitleItemClickListener(new HomeTitleSlidingView.OnPagerTitleItemClickListener() {
            @Override
            public void onTitleClick(int position) {
                // Position 0 is the recommend tab, because its sortId 0 always sorts first; it
                // reports a different analytics event from the subject tabs.
                if (position == 0) {
                    CourserApplication.analytics().onEvent("HomePage_SubjectsLabel_Recommend");
                } else {
                    CourserApplication.analytics().onEvent("HomePage_SubjectsLabel");
                }
            }

            @Override
            public void onTitleDoubleTap(int position) {

            }
        });

        // Registration waits for the head bar's first layout pass. Removing the listener right
        // away keeps EventBus from seeing a second register call on later layouts, which it would
        // reject for an already registered subscriber.
        headBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                EventBus.getDefault().register(MainFragment.this);
                headBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The error layer starts in the loading state and stays there until onSubjectsLoaded,
        // onLoadComplete or onError changes it.
        initErrorView(errorLayout);
        showErrorView(BaseErrorView.ErrorState.Loading);
    }

    private void showGradePopup() {
        // The popup is created lazily on the first tap and then reused; the focusable flag set in
        // the constructor lets it take touch and key input.
        if (gradePopup == null) {
            gradePopup = new PopupWindow(gradePopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            gradePopup.setBackgroundDrawable(new ColorDrawable(0xb3000000));
            // This second call replaces the colour drawable set just above, so the empty
            // BitmapDrawable is the background that actually takes effect.
            gradePopup.setBackgroundDrawable(new BitmapDrawable());
            gradePopup.setOutsideTouchable(true);
        }
        // With match-parent size, NO_GRAVITY and a 0,0 offset the popup covers the window; the
        // anchor view only supplies the window token.
        gradePopup.showAtLocation(classLevelText, Gravity.NO_GRAVITY, 0, 0);
    }

    private void loadData() {
        // The model reload, the page-1 subject request and the sign-state request are independent.
        // Their results come back through onGradesLoaded or onGradesFailed, onSubjectsLoaded, and
        // showSignState.
        subjectModel.reload();
        categoryPresenter.loadSubjects(1);
        signPresenter.loadSignState();

        initHeadBar();
    }

    /**
     * 设置滑动指示器的样式
     */
    private void applyTabStyle() {
        // Colours come from the stored PUSH_TEXT skin when one exists, falling back to blue and
        // grey for empty fields. A non-empty but malformed colour string makes Color.parseColor
        // throw.
        Skin skin = DaoUtil.getDbSkinInstance().queryModel(SkinEnum.PUSH_TEXT.getIndex());
        if (skin != null) {
            titleView.setIndicatorColor(StringUtils.isEmpty(skin.getSelected()) ? getResources().getColor(R.color.cl_0099ff) : Color.parseColor(skin.getSelected()));
            titleView.setSelectedTextColorString(StringUtils.isEmpty(skin.getSelected()) ? "#0099ff" : skin.getSelected());
            titleView.setTextColor(StringUtils.isEmpty(skin.getNormal()) ? getResources().getColor(R.color.cl_646464) : Color.parseColor(skin.getNormal()));
        } else {
            titleView.setIndicatorColor(getResources().getColor(R.color.cl_0099ff));
            titleView.setSelectedTextColorString("#0099ff");
            titleView.setTextColor(getResources().getColor(R.color.cl_646464));
        }

        titleView.setIndicatorHeight(4);
        titleView.setShouldExpand(false);
        titleView.setDividerPaddingTopBottom(8);
        titleView.setTextSize((int) getResources().getDimension(R.dimen.x26));
        titleView.setTabBackground(R.color.transparent);
        titleView.setFadeEnabled(true);
        titleView.setZoomMax(0.3f);
        // The padding is the x28 dimension plus 30% of the text-size dimension, both converted to
        // dp; the 0.3 equals the zoomMax set above. For example, if they convert to 28 and 26, the
        // result is 28 + (int) 7.8 = 35.
        int leftRightPadding = DeviceUtils.px2dip(getActivity(), getResources().getDimension(R.dimen.x28)) + (int) (DeviceUtils.px2dip(getActivity(), getResources().getDimension(R.dimen.x26)) * 0.3);
        titleView.setTabPaddingLeftRight(leftRightPadding);
        titleView.setSelected(true);

    }

    /**
     * 初始化顶部bar按钮
     */
    private void initHeadBar() {
        headBar.setRightButtonType(1);
        headBar.setVisibility(View.VISIBLE);
        headBar.setOnHeadBarClickListener(new MainHeadBar.OnHeadBarClickListener() {
            @Override
            public void onHeadBarClick(MainHeadBar.HeadBarButton type) {

                // Search logs an event and opens the search screen. Message opens the message
                // screen. SignIn opens the task page only for a logged-in session and otherwise
                // sends the user to login.
                switch (type) {
                    case Search:
                        StatisticsHelper.track("search_button_click");
                        Intent intent = new Intent(getActivity(), SearchActivity.class);//搜索页面
                        getActivity().startActivity(intent);
                        break;
                    case Message:
                        ViewUtility.skipToMyMessageActivity(hostActivity);
                        break;
                    case SignIn:
                        if (Session.initInstance().isLogin()) {
                            ViewUtility.skipToBeanMissionActivity(getActivity());
                            StatisticsHelper.track("view_tasks_page");
                        } else {
                            ViewUtility.skipToUserLoginActivity(hostActivity);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 年级加载完毕
     *
     * @param grades
     */
    @Override
    public void onGradesLoaded(RegisterGuideNewGrades grades) {
        // Only the first data entry's list is used, so an empty data list would make get(0) throw
        // before the fallback is reached. A null or empty grade list falls back to the three
        // built-in grades.
        List<GradeShowListBean> gradeShow = grades.getData().get(0).gradeShowList;
        if (gradeShow != null && gradeShow.size() > 0) {
            gradeAdapter.clear();
            gradeAdapter.setData(grades.getData().get(0).gradeShowList);
        } else {
            fillDefaultGrades();
        }
        updateSelectedGrade();
    }

    //更新选中年级
    private void updateSelectedGrade() {
        // With a user, grad 0 is treated like grade 3: the label and stored grade become "3" and
        // the entry with gid 3 or the matching name is selected. Any other grad selects the entry
        // with that gid. For example, grad 2 with the defaults selects gid 2 and stores "2". If no
        // gid matches, nothing is selected and the label and stored grade are left unchanged.
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (null != userInfoDetail) {
            for (GradeShowListBean grade : gradeAdapter.getData()) {
                grade.isSelect = false;
                if (userInfoDetail.grad == 0) {
                    classLevelText.setText("高三");
                    AppConfigManager.getInstance().setCurrentGrade("3");
                    if (grade.gid == 3 || TextUtils.equals(grade.gname, "高三")) {
                        grade.isSelect = true;
                    }
                } else {//其他年级
                    if (grade.gid == userInfoDetail.grad) {
                        AppConfigManager.getInstance().setCurrentGrade(String.valueOf(grade.gid));
                        classLevelText.setText(grade.gname);
                        grade.isSelect = true;
                    }
                }
            }
            gradeAdapter.notifyDataSetChanged();
        } else {//无用户信息
            classLevelText.setText("高三");
            AppConfigManager.getInstance().setCurrentGrade("3");
            for (GradeShowListBean grade : gradeAdapter.getData()) {
                grade.isSelect = false;
                if (grade.gid == 3 || TextUtils.equals(grade.gname, "高三")) {
                    grade.isSelect = true;
                }
            }
            gradeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 年级加载失败
     *
     * @param error
     */
    @Override
    public void onGradesFailed(RegisterGuideNewGrades error) {
        // On failure the picker still gets the three default grades, so the label and selection
        // are always set.
        fillDefaultGrades();
        updateSelectedGrade();
    }

    //填充默认年级
    private void fillDefaultGrades() {
        // Builds gid 1 to 3 with names from gradeName and preselects gid 3; updateSelectedGrade
        // may then move the selection to the user's grade.
        grades.clear();
        for (int i = 1; i <= 3; i++) {
            GradeShowListBean gradeShowListBean = new GradeShowListBean();
            gradeShowListBean.gid = i;
            gradeShowListBean.gname = gradeName(i);
            gradeShowListBean.isSelect = i == 3;
            grades.add(gradeShowListBean);
        }
        gradeAdapter.clear();
        gradeAdapter.setData(grades);
    }

    /**
     * 加载数据中
     */
    @Override
    public void showLoading() {
        showErrorView(BaseErrorView.ErrorState.Loading);
    }

    /**
     * 数据加载完毕
     */
    @Override
    public void onLoadComplete() {
        hideErrorView();
    }

    /**
     * 数据加载成功
     *
     * @param data
     */
    @Override
    public void onSubjectsLoaded(CategoryListData data) {

        // A null result returns before hideErrorView, so the error layer keeps whatever state it
        // had.
        if (data == null) return;
        hideErrorView();
        List<Subject> dbSubjects = subjectModel.getSubjects();
        List<CategoryListData.DataBean> rpbds = data.getData();
        // A null list from the model is treated as a failure and shows the network error. subjects
        // keeps its old value, and updatePager below still runs on it.
        if (dbSubjects != null) {
            if (dbSubjects.size() > 0) { //数据库有数据
                //比较服务器返回来的学科数据
                if ((dbSubjects.size() - 1) == rpbds.size()) {//推荐+学科
                    boolean checkPass = true;
                    for (int i = 1; i < dbSubjects.size(); i++) {
                        if (dbSubjects.get(i).getSubjectId() != rpbds.get(i - 1).getCgid()) {
                            checkPass = false;
                            break;
                        }
                    }

                    if (checkPass) {//无新增或删除
                        // Keeping the stored objects preserves their sortIds, visit flags and tsup
                        // values.
                        subjects = dbSubjects;
                    } else {
                        // A rebuild here passes false, so tsup is not copied and sortIds follow
                        // the server order. Items without a tsup are later skipped by the tsup
                        // check in updatePager.
                        buildSubjects(rpbds, false);
                        subjectModel.saveSubjects(subjects);
                    }
                } else {//新增或删除
                    buildSubjects(rpbds, false);
                    subjectModel.saveSubjects(subjects);
                }

            } else { //数据库无数据
                //根据返回数值建立学科信息
                buildSubjects(rpbds, true);
                subjectModel.saveSubjects(subjects);//保存数据
            }
        } else { //错误情况
            showErrorView(BaseErrorView.ErrorState.NetworkNotAvailable);
        }

        updatePager(rpbds);

        // While the editor is open, its adapter gets a copy of the new list, so reordering in the
        // grid does not touch subjects until the user confirms.
        if (isDragging) {//正处于拖拽状态
            dragAdapter.notifyDataSetChanged();//更新dragadapter

            List<Subject> changeSubjects = new ArrayList<Subject>();
            for (Subject subject : subjects) {
                changeSubjects.add(subject);
            }
            dragAdapter.resetSubjects(changeSubjects);//给拖拽arrayadapter赋值
        }

    }

    /**
     * 数据加载失败
     *
     * @param status
     * @param error
     */
    @Override
    public void onError(BaseErrorView.ErrorState status, String error) {
        showErrorView(status);
    }

    /**
     * Server entries become sortIds 1 to n, all flagged as new, and a recommend entry with id 100
     * and sortId 0 is put in front. For example, server [7, 9] gives [100/0, 7/1, 9/2].
     */
    private void buildSubjects(List<CategoryListData.DataBean> rpbds, boolean withTsup) {
        subjects = new ArrayList<Subject>();
        if (rpbds != null) {
            int len = rpbds.size();
            CategoryListData.DataBean rpbd;
            Subject item;
            for (int i = 0; i < len; i++) {
                rpbd = rpbds.get(i);
                item = new Subject();
                item.video_subject_name = rpbd.getCina();
                item.video_subject_id = rpbd.getCgid();
                if (withTsup) {
                    item.setTsup(rpbd.getTsup());
                }
                item.setSortId(i + 1);//预留出序列化 0 的位置给推荐
                item.setNew_coming(true);
                subjects.add(item);
            }
        }

        Subject recommend = new Subject();
        recommend.video_subject_name = getResources().getString(R.string.mainfragment_title_push);
        recommend.sortId = 0;//置于'推荐'于顶端
        // Id 100 is also one of the ids that expandTabEdit locks against dragging.
        recommend.video_subject_id = 100;
        subjects.add(0, recommend);
    }

    /**
     * 更新滑动指示器和horizontal ViewPager
     */
    private void updatePager(List<CategoryListData.DataBean> rpbds) {
        // The comparator sorts by ascending sortId; sortIds are small list positions, so
        // subtracting them cannot overflow.
        if (subjects == null || subjects.size() == 0) return;
        //按照sortid进行排序
        Collections.sort(subjects, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                Subject first = (Subject) o1;
                Subject second = (Subject) o2;
                return first.sortId - second.sortId;
            }
        });

        // A server tsup that differs from a stored non-empty tsup marks that subject as new again
        // and stores the new value. If either side is empty, the subject is left alone.
        if (rpbds != null) {//根据服务器数据更新tsup
            int rpbdsize = rpbds.size();//服务器返回Subject个数
            List<Integer> subjectsId = new ArrayList<>();
            List<Subject> cloneSubjects = new ArrayList<>();
            for (Subject item : subjects) {
                int subjectid = item.getSubjectId();
                cloneSubjects.add(item);
                subjectsId.add(subjectid);
            }

            // Index 0 is the recommend entry after the sort, because its sortId is 0; it has no
            // server counterpart.
            cloneSubjects.remove(0);//去除'推荐'tab

            int tsupId;
            CategoryListData.DataBean rpbd;
            for (int i = 0; i < rpbdsize; i++) {
                rpbd = rpbds.get(i);
                tsupId = rpbd.getCgid();
                if (subjectsId.contains(tsupId)) {
                    String newtsup = rpbd.getTsup();
                    Iterator<Subject> iterator = cloneSubjects.iterator();
                    while (iterator.hasNext()) {
                        Subject dbItem = iterator.next();
                        if (dbItem.getSubjectId() == tsupId && !StringUtils.isEmpty(dbItem.getTsup()) && !StringUtils.isEmpty(newtsup)) {
                            if (!(dbItem.getTsup().equals(newtsup))) {
                                // cloneSubjects holds the same objects as subjects, so indexOf
                                // finds dbItem itself and the edit lands in subjects.
                                int pos = subjects.indexOf(dbItem);
                                Subject originalItem = subjects.get(pos);
                                originalItem.setNew_coming(true);
                                originalItem.setTsup(newtsup);
                                // The whole list is saved each time a tsup change is found, so
                                // several changes in one response mean several saves.
                                subjectModel.saveSubjects(subjects);
                            }
                            // Removing the matched item means each stored subject is compared
                            // against at most one server entry.
                            iterator.remove();
                            break;
                        }
                    }
                }

            }
        }

        if (pagerSubjects == null) {
            pagerSubjects = new ArrayList<>();
        } else {
            pagerSubjects.clear();
        }
        // The pager shows the model's pager list rather than subjects directly, so what the pager
        // shows depends on what the model returns after the last save.
        pagerSubjects.addAll(subjectModel.getPagerSubjects());

        // The adapter is created once and later fed new data. Setting it on the pager again each
        // time forces the pager to rebuild its pages.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdaper(getFragmentManager(), pagerSubjects);
        } else {
            pagerAdapter.setNewData(pagerSubjects);
        }
        contentPager.setAdapter(pagerAdapter);

        titleView.setViewPager(contentPager);
        titleView.setSubjects(pagerSubjects, false);

        pagerAdapter.notifyDataSetChanged();

        //viewpager设置默认项
        contentPager.setCurrentItem(0);

        applyTabStyle();
    }

    //tabedit展开逻辑
    private void expandTabEdit() {
        if (tabEditView != null) {
            // Without subjects the editor does not open and isDragging stays false.
            if (subjects == null) return;
            isDragging = true;
            //默认不可拖拽Position
            List<Integer> invalidPosition = new ArrayList<Integer>();
            for (int i = 0; i < subjects.size(); i++) {
                // Entries with id 100 or 101 are passed to the grid as positions that cannot be
                // dragged.
                if (subjects.get(i).getSubjectId() == 100
                        || subjects.get(i).getSubjectId() == 101) {
                    invalidPosition.add(i);
                }
            }
            dragGridView.setInvalidePosition(invalidPosition);

            // The copy lets the grid reorder freely; subjects only takes the new order when an
            // item click or the done button reads it back.
            List<Subject> changeSubjects = new ArrayList<Subject>();
            for (Subject subject : subjects) {
                changeSubjects.add(subject);
            }

            // The selected tab index is used directly on the copy, so it must fall within the
            // subjects list.
            dragAdapter = new SubjectDragAdapter(getContext(), changeSubjects, changeSubjects.get(titleView.getSelectedPosition()));
            dragGridView.setAdapter(dragAdapter);//给拖拽girdview赋值adapter
            int parentHeight = CourserApplication.getScreenHeight();

            tabEditView.setVisibility(View.VISIBLE);
            // The editor grows from 0 to the full screen height in 100 ms while accelerating.
            ValueAnimator moveAnimator = createHeightAnimator(tabEditView, 0, parentHeight);
            moveAnimator.setInterpolator(new AccelerateInterpolator());
            moveAnimator.start();

            RotateAnimation operateAnimation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            // fillAfter keeps the arrow flipped after the 180-degree turn instead of snapping
            // back.
            operateAnimation.setFillAfter(true);
            operateAnimation.setDuration(100);
            arrowImage.startAnimation(operateAnimation);

            // Posts true on expand and false on collapse; subscribers decide what the bottom view
            // does.
            EventBus.getDefault().post(ShowMainBottomViewEvent.build(true));
        }
    }

    //tabedit收起逻辑
    private void collapseTabEdit() {
        isDragging = false;
        // Collapsing starts from the current height. Visibility turns GONE only when the animation
        // ends, so during those 100 ms the editor still counts as open.
        ValueAnimator animator = createHeightAnimator(tabEditView, tabEditView.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tabEditView.setVisibility(View.GONE);
            }
        });
        animator.start();

        RotateAnimation operateAnimation = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        operateAnimation.setFillAfter(true);
        operateAnimation.setDuration(100);
        arrowImage.startAnimation(operateAnimation);

        EventBus.getDefault().post(ShowMainBottomViewEvent.build(false));
    }

    //tabedit高度动画
    private ValueAnimator createHeightAnimator(final View view, int start, int end) {

        ValueAnimator animator = ValueAnimator.ofInt(start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // ofInt produces Integer values, so the cast is always valid; each frame rewrites
                // the layout height.
                int value = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });

        animator.setDuration(100);

        return animator;
    }

    @Override
    public boolean onBackPressed() {//判断是否处于拖拽状态
        // Back is consumed while the editor is visible and closes it; otherwise the host handles
        // it.
        if (tabEditView.getVisibility() == View.VISIBLE) {
            collapseTabEdit();
            return true;
        }

        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The first page is re-initialised only when it is a HomeFragment and more than
            // refreshInterval has passed. For example, showing it again 31 minutes later gives
            // 1,860,000 > 1,800,000 and refreshes. lastShownTime is updated on every show, refresh
            // or not.
            long now = System.currentTimeMillis();

            if (pagerAdapter != null) {
                Fragment f = pagerAdapter.getItem(0);
                if (f != null && (f instanceof HomeFragment)) {
                    if (now - lastShownTime > refreshInterval) {
                        HomeFragment hf = (HomeFragment) f;
                        hf.initData();
                    }
                }
            }
            lastShownTime = now;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made on the head bar's first layout.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View convertView, int position, long id) {
        // Only clicks from the drag grid act here. The new order is saved with sortIds 0 to n-1 by
        // position, read back from the model, and the pager is rebuilt without a server list, so
        // no tsup check runs.
        if (parent.getId() == R.id.tabeditview_dragGridView) {//切换当前item，然后收起tabedit
            collapseTabEdit();
            arrowLayout.setBackgroundResource(R.drawable.home_whitecover);
            indicatorText.setText("");
            indicatorText.setTextColor(getResources().getColor(R.color.cl_999999));
            indicatorText.setClickable(false);
            subjects = dragAdapter.getSubjects();
            for (int i = 0; i < subjects.size(); i++) {
                subjects.get(i).setSortId(i);
            }
            subjectModel.saveSubjects(subjects);
            subjects = subjectModel.getPagerSubjects();
            //拖拽+选中条目  重新设置titleview position
            if (position == 0) {
                titleView.setSelectedPosition(position);
            }
            updatePager(null);
            // Runs after the rebuild, which has just reset the pager to page 0.
            contentPager.setCurrentItem(position);
        }
        // Runs for every click, including ones from other parents.
        SensorsDataAutoTrackHelper.trackListView(parent, convertView, position);
    }

    //当处于拖拽状态中时的 切换Listener
    @Override
    public void onChangeTip() {
        // Called when the grid reports a change; it turns the hint into an active done button and
        // attaches a fresh listener each time.
        indicatorText.setText(getResources().getString(R.string.mainfragment_drag_done));
        indicatorText.setTextColor(getResources().getColor(R.color.cl_0099ff));
        indicatorText.setClickable(true);
        indicatorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collapseTabEdit();
                indicatorText.setText("");
                indicatorText.setTextColor(getResources().getColor(R.color.cl_999999));
                indicatorText.setClickable(false);
                // Same save path as an item click, but afterwards the pager jumps to wherever the
                // adapter's selected subject now sits in the new list.
                subjects = dragAdapter.getSubjects();
                for (int i = 0; i < subjects.size(); i++) {
                    subjects.get(i).setSortId(i);
                }
                subjectModel.saveSubjects(subjects);
                subjects = subjectModel.getPagerSubjects();
                updatePager(null);
                contentPager.setCurrentItem(dragAdapter.findSelectedIndex(subjects));
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MyMsgRedPointUpdateEvent event) {
        if (event == null) return;
        if (headBar == null) return;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The lazy-load hook repeats the whole load: model, subjects, sign state and head bar.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The sign state is re-read on every resume.
        if (signPresenter != null) {
            signPresenter.loadSignState();
        }
    }

    //切换年级后，切换为推荐页面
    @Subscribe
    public void onEvent(ChangeGradeEvent event) {
        categoryPresenter.loadSubjects(1);
        titleView.setSelectedPosition(0);
    }

    @Subscribe
    public void onEvent(UpdateUserGradeEvent event) {
        categoryPresenter.loadSubjects(1);
        titleView.setSelectedPosition(0);
        // Unlike a grade change, a user-grade update also reloads the model.
        subjectModel.reload();
    }

    /**
     * 签到状态
     */
    @Override
    public void showSignState(String signState) {
        // Each of the three known states sets the sign icon and red mark; any other string leaves
        // them unchanged.
        switch (signState) {
            case "NOT_SIGN_IN":
                hasSignedIn = false;
                headBar.setSignImage(false);
                headBar.setSignInRed(false);
                break;
            case "NOT_COLLECT":
                hasSignedIn = true;
                headBar.setSignImage(true);
                headBar.setSignInRed(true);
                break;
            case "COLLECT_YET":
                hasSignedIn = true;
                headBar.setSignImage(true);
                headBar.setSignInRed(false);
                break;
        }
    }

    /**
     * Grades 1 to 3 map to their names, and every other value maps to 高三.
     */
    private String gradeName(int grade) {
        String gradeName = "";
        switch (grade) {
            case 1:
                gradeName = "高一";
                break;
            case 2:
                gradeName = "高二";
                break;
            case 3:
                gradeName = "高三";
                break;
            default:
                gradeName = "高三";
                break;
        }
        return gradeName;
    }
}
