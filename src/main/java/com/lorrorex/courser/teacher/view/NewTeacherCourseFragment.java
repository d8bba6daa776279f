/*
 * Teacher page section that shows two goods lists, recommend and audition. Each list has its own
 * GoodsListAdapter, a container, and a count label that opens the full list screen. onCreateView
 * inflates the layout, binds fields through ButterKnife and calls initViews, which wires the
 * adapters and shows the error scroll view. onActivityCreated then calls loadData, which reads
 * teacher_id from the arguments set by newInstance and observes two view-model LiveData sources. A
 * status-1 result goes to showRecommend or showAudition. Each shows its section when the list has
 * items, and otherwise hides it and shows NoData once the other section is also gone. Both
 * sections share the error scroll view and the base error view.
 */
package com.lorrorex.courser.teacher.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.util.ViewUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.base.DataResource;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.teacher.NewTeacherCourseData;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.main.adapter.GoodsListAdapter;
import com.lorrorex.courser.product.widget.headerview.BaseHeaderFragment;
import com.lorrorex.courser.teacher.TeacherCourseViewModel;

import java.util.List;

public class NewTeacherCourseFragment extends BaseHeaderFragment<TeacherCourseViewModel> {

    /**
     * The generated binding assigns these package-private fields. They are null until onCreateView
     * and again after unbind.
     */
    @BindView(R.id.fragmentTeacherItemcclstCount)
    TextView tv_recommend_count;
    @BindView(R.id.fragmentTeacherItemcclstView)
    LinearLayout ll_recommend_container;
    @BindView(R.id.rv_teacher_course_goods)
    RecyclerView rv_recommend;
    @BindView(R.id.fragmentTeacherItemsclstView)
    LinearLayout ll_audition_Container;
    @BindView(R.id.fragmentTeacherItemsclstCount)
    TextView tv_audition_count;
    @BindView(R.id.rv_teacher_single_goods)
    RecyclerView rv_audition;
    @BindView(R.id.defaultErrorScrollView)
    NestedScrollView defaultErrorScrollView;
    @BindView(R.id.errorView)
    RelativeLayout errorView;

    /**
     * Read from the arguments in loadData and used by the count-label clicks. It stays 0 if there
     * are no arguments.
     */
    private long teacherId;
    private GoodsListAdapter recommendAdapter;
    private GoodsListAdapter auditionAdapter;

    /**
     * Kept so getRootView can return the inflated layout.
     */
    private View rootView;
    private Unbinder unbinder;

    private void loadData() {
        // Without arguments, nothing is requested and both sections keep their layout-defined
        // visibility.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        teacherId = bundle.getLong("teacher_id");
        // The fragment is the lifecycle owner, so callbacks arrive only while it is at least
        // started, and the observers are removed when it is destroyed.
        viewModel.fetchRecommend(teacherId)
                .observe(this, new Observer<DataResource<NewTeacherCourseData>>() {
                    @Override
                    public void onChanged(@Nullable DataResource<NewTeacherCourseData> recommendData) {
                        if (recommendData == null) {
                            return;
                        }
                        // Only status 1 is rendered. Any other status leaves the view unchanged,
                        // with the error scroll view still shown from initViews.
                        if (recommendData.status == 1) {
                            NewTeacherCourseData data = recommendData.data;
                            showRecommend(data);
                        }
                    }
                });
        viewModel.fetchWonderfulTrial(teacherId)
                .observe(this, new Observer<DataResource<NewTeacherCourseData>>() {
                    @Override
                    public void onChanged(@Nullable DataResource<NewTeacherCourseData> auditionData) {
                        if (auditionData == null) {
                            return;
                        }
                        if (auditionData.status == 1) {
                            NewTeacherCourseData data = auditionData.data;
                            showAudition(data);
                        }
                    }
                });
    }

    /**
     * Stores the id under the same "teacher_id" key that loadData reads, so the fragment should be
     * created through this method.
     */
    public static NewTeacherCourseFragment newInstance(long teacherId) {
        NewTeacherCourseFragment fragment = new NewTeacherCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("teacher_id", teacherId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void initViews() {
        // Shown from the start. It stays visible until a section with data hides it.
        defaultErrorScrollView.setVisibility(View.VISIBLE);
        // Registers errorView with the base fragment so that showErrorType and hideErrorView act
        // on it.
        this.attachErrorView(errorView);
        rv_recommend.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new GoodsListAdapter(getContext(), false);
        recommendAdapter.setClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current list, so a tap opens the goods shown
                // in that row.
                NewGoodsInformation information = recommendAdapter.getGoodsList().get(position);
                if (information != null) {
                    ActivityNavigator.openProductDetailWithSales(getContext(), "", information.goodsId, "");
                }
            }
        });
        recommendAdapter.setSourceTag("老师个人主页");
        rv_recommend.setAdapter(recommendAdapter);

        rv_audition.setLayoutManager(new LinearLayoutManager(getContext()));
        auditionAdapter = new GoodsListAdapter(getContext(), false);
        auditionAdapter.setClickListener(new GoodsListAdapter.GoodsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Uses the audition adapter's own list, so positions are not mixed up with the
                // recommend list.
                NewGoodsInformation information = auditionAdapter.getGoodsList().get(position);
                if (information != null) {
                    ActivityNavigator.openProductDetailWithSales(getContext(), "", information.goodsId, "");
                }
            }
        });
        auditionAdapter.setSourceTag("老师个人主页");
        rv_audition.setAdapter(auditionAdapter);
    }

    /**
     * 精选课程，对应接口 cot 是列表
     */
    public void showRecommend(NewTeacherCourseData data) {
        // The section is shown only when cot has items. Null data, a null rpbd, or a null or empty
        // cot all take the else branch.
        if (data != null
                && data.rpbd != null
                && data.rpbd.cot != null
                && !data.rpbd.cot.isEmpty()) {
            defaultErrorScrollView.setVisibility(View.GONE);
            hideErrorView();
            ViewUtils.visibleView(ll_recommend_container);
            List<NewGoodsInformation> recommend = data.rpbd.cot;
            recommendAdapter.setGoods(recommend);
            // Hides the count label when siz is at least tot. For example, siz 20 with tot 12
            // hides it, while siz 5 with tot 12 keeps it so the full list can still be opened.
            if (data.rpbd.siz >= data.rpbd.tot) {
                ViewUtils.goneView(tv_recommend_count);
            }
        } else {
            ViewUtils.goneView(ll_recommend_container);
            // Shows NoData only if the other section is already gone. The outcome depends on the
            // other container's current visibility, so it depends on which response arrives first.
            if (ll_audition_Container.getVisibility() == View.GONE) {
                showErrorType(BaseErrorView.ErrorState.NoData);
            }
        }
    }

    /**
     * 精彩试听
     */
    public void showAudition(NewTeacherCourseData data) {
        if (data != null
                && data.rpbd != null
                && data.rpbd.cot != null
                && !data.rpbd.cot.isEmpty()) {
            defaultErrorScrollView.setVisibility(View.GONE);
            hideErrorView();
            ViewUtils.visibleView(ll_audition_Container);
            List<NewGoodsInformation> recommend = data.rpbd.cot;
            auditionAdapter.setGoods(recommend);
            // Same rule as the recommend count: the label is hidden when siz is at least tot.
            if (data.rpbd.siz >= data.rpbd.tot) {
                ViewUtils.goneView(tv_audition_count);
            }
        } else {
            ViewUtils.goneView(ll_audition_Container);
            if (ll_recommend_container.getVisibility() == View.GONE) {
                // Makes the error scroll view visible before showing NoData, so the state is shown
                // even if a data callback had hidden it earlier.
                defaultErrorScrollView.setVisibility(View.VISIBLE);
                showErrorType(BaseErrorView.ErrorState.NoData);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onCreateView has bound the views, so the callbacks can touch
        // them.
        loadData();
    }

    @OnClick({R.id.fragmentTeacherItemcclstCount,
            R.id.fragmentTeacherItemsclstCount})
    public void onClick(View view) {
        // Both labels open the same list screen. Only the type string differs, and it must match a
        // value that NewCommonCourseListActivity maps to a title. Each click also logs its own
        // stat event.
        switch (view.getId()) {
            case R.id.fragmentTeacherItemcclstCount:
                ActivityNavigator.openNewCommonCourseList(
                        getContext(),
                        teacherId,
                        "recommend_list");
                StatLogger.logInfo("Teacher_OnSaleList");
                break;
            case R.id.fragmentTeacherItemsclstCount:
                StatLogger.logInfo("Teacher_FreeList");
                ActivityNavigator.openNewCommonCourseList(
                        getContext(),
                        teacherId,
                        "wonderful_trial_list");
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_teacher_course, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy without a prior onCreateView. After unbind, every bound
        // field is null.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public View getRootView() {
        return rootView;
    }
}
