/*
 * Screen that lists the campuses passed in through its launch Intent and lets the user either open
 * a campus's detail page or pick a campus. open puts the list into the Intent as a Serializable
 * extra. onCreate binds the views, builds the RecyclerView in initView, then reads the extra back
 * and gives it to the adapter, or shows the no-data error state. Picking a campus posts a
 * CampusSelectedEvent on the default EventBus and closes the screen, so the choice leaves only
 * through that event. The ButterKnife binding made in onCreate is released in onDestroy.
 */
package com.lorrorex.courser.bean.product;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.product.CampusSelectedEvent;
import com.lorrorex.courser.main.view.EdgeSpacingDecoration;
import com.lorrorex.courser.product.adapter.campus.CampusListAdapter;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 校区选择页面
 */
public class CampusSelectActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.rv_campus)
    RecyclerView mCampusRv;

    private CampusListAdapter mCampusListAdapter;

    private static final String EXTRA_KEY_CAMPUS_LIST = "extra_key_campus_list";

    /**
     * Must run after ButterKnife.bind, because it uses mCampusRv. It must also run before the list
     * is read, because it creates the adapter that onCreate fills.
     */
    private void initView() {
        mCampusRv.setLayoutManager(new LinearLayoutManager(this));
        mCampusRv.addItemDecoration(new EdgeSpacingDecoration(
                (int) AppRes.getDimension(R.dimen.x15)));
        mCampusListAdapter = new CampusListAdapter();
        mCampusListAdapter.setMode(CampusListAdapter.ItemMode.SHOW_DETAIL);
        mCampusRv.setAdapter(mCampusListAdapter);
        mCampusListAdapter.setClickListener(new CampusListAdapter.OnCampusClickListener() {
            @Override
            public void onClick(CampusInList campus, @CampusListAdapter.ClickType final int type) {
                // 1: 打开校区详情, 其他: 选中校区并返回
                if (type == CampusListAdapter.ClickType.DETAIL_CLICK) {
                    ActivityNavigator.openCampusDetail(CampusSelectActivity.this, campus.getSchoolId());
                } else {
                    // The event is posted before finish(). No activity result is set, so a caller
                    // that wants the selection has to subscribe to CampusSelectedEvent.
                    EventBus.getDefault().post(CampusSelectedEvent.build(campus));
                    finish();
                }
            }
        });
        // The light status bar flag needs API 23, so older devices keep their default status bar
        // look.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(AppRes.getColor(R.color.white));
        }

        // Creates the error view in the container and hides it at once, so the list shows by
        // default. onCreate switches it to NoData only when the list is empty.
        setupErrorView((ViewGroup)findViewById(R.id.ll_campus_select_container),0);
        hideErrorView();
    }

    /**
     * The Serializable cast throws ClassCastException when the List implementation is not
     * Serializable; ArrayList passes. Its elements must also be serializable for the extra to be
     * written.
     */
    public static void open(Context context, @NonNull List<CampusInList> campusLists){
        final Intent intent = new Intent(context,CampusSelectActivity.class);
        intent.putExtra(EXTRA_KEY_CAMPUS_LIST, (Serializable) campusLists);
        // A non-Activity context, such as the application context, can start an activity only with
        // FLAG_ACTIVITY_NEW_TASK.
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_select);
        unbinder = ButterKnife.bind(this);
        initView();
        // Expects the extra that open() puts in. The cast is unchecked, so the element type is not
        // verified at this point.
        final List<CampusInList> campusLists = (List<CampusInList>) getIntent()
                .getSerializableExtra(EXTRA_KEY_CAMPUS_LIST);
        // An empty list puts the error view prepared in initView into its NoData state instead of
        // filling the adapter.
        if(campusLists.size() > 0){
            mCampusListAdapter.setCampuses(campusLists);
        } else {
            setupErrorView(BaseErrorView.ErrorState.NoData);
        }
    }

    /**
     * Releases the views bound in onCreate. The binder throws if it is unbound a second time.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
