/*
 * Lets the user pick a shipping address from their saved list and passes the choice to other
 * screens as a SelectUserAddressInfoEvent over EventBus. onCreate binds views, registers for
 * events and creates the presenter and adapter before initView, which needs both and starts the
 * first load. The list result arrives in showError, which stores it in addressList and either
 * fills the adapter or shows the no-data state. Tapping a row posts that address and closes the
 * page. If the page instead closes after a ModifyAddressEvent, onDestroy posts a fallback address
 * chosen by postSelectedAddress.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.eventbus.my.ModifyAddressEvent;
import com.lorrorex.courser.eventbus.my.SelectUserAddressInfoEvent;
import com.lorrorex.courser.contract6.UserAddressContract;
import com.lorrorex.courser.exchange.presenter.AddressPresenterImpl;
import com.lorrorex.courser.my.adapter.AddressSelectAdapter;
import com.lorrorex.courser.session.SessionState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择收货地址界面
 */

public class SelectAddressActivity extends BaseActivity implements View.OnClickListener, UserAddressContract.View2 {
    /**
     * These fields are non-private because the generated binding class assigns them directly when
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.headbar)
    HeadBar headbar;
    @BindView(R.id.addressManageRecyclerView)
    RecyclerView addressManageRecyclerView;
    @BindView(R.id.subFragmentRefreshLayout)
    SmartRefreshLayout subFragmentRefreshLayout;
    @BindView(R.id.btAddAdress)
    Button btAddAddress;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;

    private UserAddressContract.Presenter presenter;
    /**
     * Holds the last list delivered to showError; it starts empty, may be replaced by null, and
     * drives both the 10-address limit and the fallback post.
     */
    private List<UserAddressInfo> addressList = new ArrayList<>();
    private AddressSelectAdapter adapter;
    /**
     * Set once a row is tapped, so that onDestroy does not post a second address.
     */
    private boolean selected = false;
    /**
     * Set when a ModifyAddressEvent arrives; it enables the fallback post in postSelectedAddress.
     */
    private boolean needRefresh = false;

    private void initView() {
        // Registers the bound error container with BaseActivity before loadAddresses sets the
        // Loading state.
        setupErrorView(defaultErrorView);
        // Only pull-down refresh is enabled; the whole list comes from one request.
        subFragmentRefreshLayout.setEnableLoadMore(false);
        subFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                onRefreshData();
            }
        });
        headbar.setRightButtonType(4);
        headbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openAddressManage(SelectAddressActivity.this);
            }
        });
        btAddAddress.setOnClickListener(this);
        addressManageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must already exist here, which is why onCreate creates it before calling
        // initView.
        addressManageRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AddressSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Posts the tapped address before finishing; the list is read from the adapter,
                // not from addressList.
                EventBus.getDefault().post(SelectUserAddressInfoEvent.build("", adapter.getAddresses().get(position)));
                adapter.notifyDataSetChanged();
                finish();
                // finish() only schedules teardown, so this flag is set before onDestroy runs
                // postSelectedAddress.
                selected = true;
            }
        });
        loadAddresses();
    }

    /**
     * 载入地址列表
     */
    private void loadAddresses() {
        // Loading covers the list until showError or showMessage replaces it.
        setupErrorView(BaseErrorView.ErrorState.Loading);
        presenter.refreshAddresses();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadAddresses();
    }

    /**
     * 如果地址发生了变化,当返回时，将修改后的用户地址信息传递到之前的页面
     */
    private void postSelectedAddress() {
        // Nothing is posted if a row was already chosen or if no address changed while this page
        // was open.
        if (!selected && needRefresh) {
            if (addressList != null && addressList.size() > 0) {
                for (int i = 0; i < addressList.size(); i++) {
                    //已设置过最新的，直接返回
                    if (SessionState.getInstance().getLastUpdateTime() == addressList.get(i).aid) {
                        EventBus.getDefault().post(SelectUserAddressInfoEvent.build("", addressList.get(i)));
                        return;
                    }
                }
                //找到默认的地址并返回
                for (int i = 0; i < addressList.size(); i++) {
                    // If no aid matched, the first address flagged isdf is posted.
                    if (addressList.get(i).isdf) {
                        EventBus.getDefault().post(SelectUserAddressInfoEvent.build("", addressList.get(i)));
                        return;
                    }
                }
                // With no match and no default, a null address is posted so listeners still
                // receive an event.
                EventBus.getDefault().post(SelectUserAddressInfoEvent.build("", null));
            } else {
                EventBus.getDefault().post(SelectUserAddressInfoEvent.build("", null));
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // The message text is ignored; the refresh animation stops and the generic error state is
        // shown.
        subFragmentRefreshLayout.finishRefresh();
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    @Override
    public void finishPage() {
        // Shows the NoData state with the search-no-content image and the shared no-data text.
        setupErrorView(BaseErrorView.ErrorState.NoData, R.drawable.search_nocontent, R.string.view_shared_errorview_no_data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btAddAdress:
                // At 10 or more stored addresses, adding is refused with a centred error toast; a
                // null list allows adding.
                if (addressList != null && addressList.size() >= 10) {
                    ToastManager.getInstance().showToastCenter("你添加的地址已达最多限制，不能继续添加", ToastManager.TOAST_TYPE.ERROR);
                } else {
                    ActivityNavigator.openAddOrEditAddress(SelectAddressActivity.this, 0, 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Binding must come after setContentView so the views exist, and before initView, which
        // uses them.
        ButterKnife.bind(this);
        // Registration lets onEvent receive address changes; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        presenter = new AddressPresenterImpl(this);
        adapter = new AddressSelectAdapter(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The fallback selection is posted during teardown, before unregistering and before the
        // presenter and adapter are released.
        postSelectedAddress();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.onComplete();
            presenter = null;
        }
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
    }


    @Override
    public void showError(Object data) {
        subFragmentRefreshLayout.finishRefresh();
        hideErrorView();
        // The payload is cast to the address list; a null or empty list shows the no-data page
        // instead of filling the adapter.
        addressList = (List<UserAddressInfo>) data;
        if (null == addressList || addressList.size() == 0) {
            finishPage();
        } else {
            // Row taps read from the adapter's list, which is set here.
            adapter.setAddresses(addressList);
        }
    }

    @Subscribe
    public void onEvent(ModifyAddressEvent event) {
        loadAddresses();
        needRefresh = true;
    }
}
