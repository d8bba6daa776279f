/*
 * Shows a teacher's home tab: an expandable introduction and two goods previews of at most two
 * items each, with count labels and icons that open the full lists. onCreateView binds the
 * annotated views with ButterKnife, and initViews sets up both adapters empty with item clicks
 * that open a product detail screen. bindData must then be called with the detail data to fill
 * each section or hide it. The last rpbd record passed in is kept in teacherDetail, so count and
 * icon clicks can use its tid and tnme. Clicks made before bindData, or after it received null
 * data, only send the tracking call.
 */
package com.lorrorex.courser.teacher.view;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.teacher.TeachrtDetailData;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.textview.ExpandableTextView;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.lorrorex.courser.product.widget.headerview.HeaderViewPagerFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class TeacherDetailHomeFragment extends HeaderViewPagerFragment {

    private View rootView;

    /**
     * Comes from ButterKnife.bind. Its unbind in onDestroy sets the bound view fields to null, so
     * nothing may touch them after that.
     */
    private Unbinder unbinder;

    @BindView(R.id.view_teacher_intro)
    View mTeacherIntroContainer;

    @BindView(R.id.teacher_info_introduction)
    ExpandableTextView teacherIntroductionTextView;
    @BindView(R.id.fragmentTeacherItemcclstCount)
    TextView mCourseGoodsCountTv;
    @BindView(R.id.fragmentTeacherItemcclstView)
    View mCourseGoodsContainer;
    @BindView(R.id.rv_teacher_course_goods)
    RecyclerView mCourseGoodsRv;

    @BindView(R.id.fragmentTeacherItemsclstView)
    View mSingleGoodsContainer;

    @BindView(R.id.fragmentTeacherItemsclstCount)
    TextView mSingleGoodesCountTv;

    @BindView(R.id.rv_teacher_single_goods)
    RecyclerView mSingleGoodsRv;

    private GoodsListAdapter2 courseGoodsAdapter , singleGoodsAdapter;

    /**
     * Set from rpbd by bindData, and reset to null when bindData gets null data or a null rpbd.
     */
    private TeachrtDetailData.Rpbd teacherDetail;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_teacher_main, container,false);
        // Binding must happen before initViews, which uses the bound RecyclerViews and the text
        // view.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @OnClick({R.id.fragmentTeacherItemCountcclstIcom, R.id.fragmentTeacherItemcclstCount, R.id.fragmentTeacherItemCountsclstIcom, R.id.fragmentTeacherItemsclstCount})
    @SensorsDataInstrumented
    public void onClick(View view){
        switch (view.getId()){
            // The icon and the count label in each section lead to the same screen, so two ids
            // share one branch.
            case R.id.fragmentTeacherItemCountcclstIcom:
            case R.id.fragmentTeacherItemcclstCount:
                if(teacherDetail!=null){
                    ViewUtility.skipToTeacherDiscountActivity(getContext(), teacherDetail.tid,teacherDetail.tnme);
                }
                break;
            case R.id.fragmentTeacherItemCountsclstIcom:
            case R.id.fragmentTeacherItemsclstCount:
                //查看老师的全部热销课程
                if(teacherDetail!=null){
                    ViewUtility.skipToTeacherHotActivity(getContext(),teacherDetail.tid,teacherDetail.tnme);
                }
                break;
        }
        // Runs for every click, including ones that did not navigate because teacherDetail was
        // null.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }


    public void initViews() {
        teacherIntroductionTextView.setViewClick(new ExpandableTextView.OnExpandStateListener() {
            @Override
            public void onExpandStateChanged(boolean expanded) {
                // Only expanding is tracked, and it is sent under the same event name to both
                // analytics channels.
                if(expanded){
                    StatisticsHelper.trackEvent("Teacher_HomeMoreFile");
                    CourserApplication.getAnalyticsAgent().onEvent("Teacher_HomeMoreFile");
                }
            }
        });

        mCourseGoodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        courseGoodsAdapter = new GoodsListAdapter2(getContext(),false);
        courseGoodsAdapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes the adapter's current list, which after bindData holds at most
                // two items.
                GoodsInformation goodsInformation = courseGoodsAdapter.getGoodsList().get(position);
                if(goodsInformation!=null){
                    ViewUtility.skipToProductDetailActivity(getContext(),goodsInformation.prid);
                }
            }
        });
        // Both adapters get the same page source string, so items from either list are tagged with
        // the same origin.
        courseGoodsAdapter.setPageSource("老师个人主页");
        mCourseGoodsRv.setAdapter(courseGoodsAdapter);

        mSingleGoodsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        singleGoodsAdapter = new GoodsListAdapter2(getContext(),false);
        singleGoodsAdapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodsInformation goodsInformation = singleGoodsAdapter.getGoodsList().get(position);
                if(goodsInformation!=null){
                    ViewUtility.skipToProductDetailActivity(getContext(),goodsInformation.prid);
                }
            }
        });
        singleGoodsAdapter.setPageSource("老师个人主页");
        mSingleGoodsRv.setAdapter(singleGoodsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    public void bindData(TeachrtDetailData teachrtDetailData){
        // teacherDetail is always overwritten, so a null input also turns off the click navigation
        // set up by an earlier call.
        if(teachrtDetailData!=null&&teachrtDetailData.rpbd!=null){
            teacherDetail = teachrtDetailData.rpbd;
        }else{
            teacherDetail = null;
        }
        // The introduction appears only when psnl is non-empty; otherwise its whole container is
        // hidden.
        if(teachrtDetailData!=null && teachrtDetailData.rpbd!=null && teacherIntroductionTextView!=null && !TextUtils.isEmpty(teachrtDetailData.rpbd.psnl)){
            teacherIntroductionTextView.setText(teachrtDetailData.rpbd.psnl);
            mTeacherIntroContainer.setVisibility(View.VISIBLE);
        }else {
            mTeacherIntroContainer.setVisibility(View.GONE);
        }

        if(teachrtDetailData!=null && teachrtDetailData.rpbd!=null){
            // The count shows only when it is positive. A value of 0 or less leaves the label
            // empty, though the list below may still show items.
            if(teachrtDetailData.rpbd.cccnt>0){
                mCourseGoodsCountTv.setText(String.valueOf(teachrtDetailData.rpbd.cccnt));
            }else {
                mCourseGoodsCountTv.setText("");
            }
            List<GoodsInformation> courseGoodsList = teachrtDetailData.rpbd.cclst;
            if(courseGoodsList!=null && courseGoodsList.size()>0){
                // Only the first two items are shown. For example, with 5 items in cclst the
                // adapter gets subList(0,2), items 0 and 1, while the label still shows cccnt.
                if(courseGoodsList.size()>2){
                    courseGoodsAdapter.setData(courseGoodsList.subList(0,2));
                }else{
                    courseGoodsAdapter.setData(courseGoodsList);
                }
                mCourseGoodsContainer.setVisibility(View.VISIBLE);
            }else {
                mCourseGoodsContainer.setVisibility(View.GONE);
            }

            //热销课程
            if(teachrtDetailData.rpbd.sccnt>0){
                mSingleGoodesCountTv.setText(String.valueOf(teachrtDetailData.rpbd.sccnt));
            }else {
                mSingleGoodesCountTv.setText("");
            }
            List<GoodsInformation> singleGoodsNList = teachrtDetailData.rpbd.sclst;
            if(singleGoodsNList!=null && singleGoodsNList.size()>0){
                if(singleGoodsNList.size()>2){
                    singleGoodsAdapter.setData(singleGoodsNList.subList(0,2));
                }else{
                    singleGoodsAdapter.setData(singleGoodsNList);
                }
                mSingleGoodsContainer.setVisibility(View.VISIBLE);
            }else {
                mSingleGoodsContainer.setVisibility(View.GONE);
            }
        }else{
            // With no data both sections are hidden. Their count labels keep their earlier text,
            // but it is not visible.
            mCourseGoodsContainer.setVisibility(View.GONE);
            mSingleGoodsContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public View getScrollableView() {
        // The whole inflated layout is this tab's scrolling view, unlike the dynamic tab, which
        // returns its RecyclerView.
        return rootView;
    }
}
