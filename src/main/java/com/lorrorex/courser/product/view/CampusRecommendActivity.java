/*
 * Shows the recommended course goods for one campus in a vertical list. launch passes a title and
 * a campus id as intent extras. onCreate binds the views, reads both extras and hands the id to a
 * CampusRecommendPresenter, then sets up the title and the list. Goods arrive through
 * showRecommendGoods and are appended to the adapter. Tapping an item opens that product's detail
 * page for the same campus.
 */
package com.lorrorex.courser.product.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.campus.presenter.CampusRecommendPresenter;
import com.lorrorex.courser.main.adapter.GoodsListAdapter2;
import com.lorrorex.courser.product.widget.CourseItemDecoration;

import java.util.List;

/**
 * 全部校区推荐
 */
public class CampusRecommendActivity extends BaseActivity {
    /**
     * Keys shared by launch, which writes the extras, and onCreate, which reads them back.
     */
    private static final String TITLE_KEY = "title";
    private static final String CAMPUS_ID_KEY = "campusId";
    @BindView(R.id.campusNameTV)
    TextView campusNameTV;
    @BindView(R.id.campusRV)
    RecyclerView campusRV;

    private Unbinder unbinder;
    CampusRecommendPresenter presenter;
    private GoodsListAdapter2 goodsAdapter;
    /**
     * Starts empty, but onCreate replaces it with getStringExtra, which returns null when launch
     * was not given a value.
     */
    String campusTitle = "";
    String campusId = "";

    public static void launch(Context context, String title, String campusId) {
        Intent intent = new Intent(context, CampusRecommendActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(CAMPUS_ID_KEY, campusId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置内容视图
        setContentView(R.layout.activity_campus_recommend);

        unbinder = ButterKnife.bind(this);
        campusTitle = getIntent().getStringExtra(TITLE_KEY);
        campusId = getIntent().getStringExtra(CAMPUS_ID_KEY);
        presenter = new CampusRecommendPresenter(this);
        // The presenter receives the id here and again in initData, whose updateSchoolId call is
        // the step marked as the data request.
        presenter.setSchoolIdSilently(campusId);
        // 初始化数据
        initData();
        // 初始化视图
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the bound view fields after the base teardown; the unbinder throws if it is used
        // twice.
        unbinder.unbind();
    }


    private void initData() {
        //请求数据
        presenter.updateSchoolId(campusId);
    }

    private void initView() {
        campusNameTV.setText(campusTitle);
        //校区课推荐
        campusRV.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsListAdapter2(this, true);
        goodsAdapter.setCampusDisplay(false, 1);
        goodsAdapter.setOnItemClickListener(new GoodsListAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only views tagged with a GoodsInformation open a detail page, and other tags are
                // ignored; the school id is taken from the presenter, not from the campusId field,
                // and the last two arguments are left empty.
                if (view.getTag() instanceof GoodsInformation) { //打开商品信息
                    GoodsInformation goods = (GoodsInformation) view.getTag();
                    ActivityNavigator.openProductDetailWithSchool(CampusRecommendActivity.this, goods.prid, presenter.getSchoolId(), "", "");
                }
            }
        });
        campusRV.addItemDecoration(new CourseItemDecoration());
        campusRV.setAdapter(goodsAdapter);
    }

    public void showRecommendGoods(List<GoodsInformation> recommendGoods) {
        // A null or empty result returns early so the list keeps what it already shows; otherwise
        // the goods are appended rather than replacing existing items.
        if (recommendGoods == null || recommendGoods.size() <= 0) {
            return;
        }
        goodsAdapter.addGoods(recommendGoods);
    }
}
