/*
 * Shows the user's saved addresses in a pull-to-refresh list and opens the add-or-edit screen,
 * either for a tapped entry or for a new address. onCreate binds the views, then creates the
 * presenter and adapter, then calls setupListeners, which wires the list and the button and starts
 * the first load. Every load goes through loadAddressData: it shows the loading state and asks the
 * presenter to refresh, and the presenter answers through showError with the data or showMessage
 * on failure. A ModifyAddressEvent on the default EventBus or a call to onRefreshData reloads the
 * whole list.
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
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.contract6.UserAddressContract;
import com.lorrorex.courser.eventbus.my.ModifyAddressEvent;
import com.lorrorex.courser.exchange.presenter.AddressPresenterImpl;
import com.lorrorex.courser.my.adapter.AddressAdapter;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressManageActivity extends BaseActivity implements View.OnClickListener, UserAddressContract.View2
{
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

    private AddressAdapter adapter;
    private UserAddressContract.Presenter presenter;
    /**
     * Holds the last list the presenter delivered, and onClick reads its size for the ten-address
     * limit. It starts empty, so adding is allowed before the first load returns, and it becomes
     * null if the presenter delivers null.
     */
    private List<UserAddressInfo> addressList = new ArrayList<>();

    /**
     * Uses both adapter and presenter, so onCreate must create them before calling this; the
     * method ends by starting the first load.
     */
    private void setupListeners(){
        setupErrorView(defaultErrorView);

        // Only pull-to-refresh is offered; the list arrives whole, with no paging.
        subFragmentRefreshLayout.setEnableLoadMore(false);
        subFragmentRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onRefreshData();
            }
        });
        btAddAddress.setOnClickListener(this);

        addressManageRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressManageRecyclerView.setAdapter(adapter);
        // The position indexes the adapter's own list, so the tsct and aid passed on come from the
        // same entry the tapped row displays.
        adapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View itemView, int position) {
                MyLogger.e("tsct",adapter.getAddresses().get(position).tsct+"");
                ActivityNavigator.openAddOrEditAddress(AddressManageActivity.this,adapter.getAddresses().get(position).tsct,adapter.getAddresses().get(position).aid);
            }
        });

        loadAddressData();
    }

    /**
     * The loading state stays up until the presenter calls showError or showMessage.
     */
    private void loadAddressData(){
        setupErrorView(BaseErrorView.ErrorState.Loading);
        presenter.refreshAddresses();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manage);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without it the bus would keep calling onEvent
        // on a destroyed activity.
        EventBus.getDefault().register(this);

        // Created after ButterKnife.bind, so the views exist, and before setupListeners, which
        // needs both objects.
        presenter = new AddressPresenterImpl(this);
        adapter = new AddressAdapter(this);

        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The presenter gets its own onDestroy before the reference is dropped, and the adapter's
        // rows are cleared.
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        if (adapter != null) {
            adapter.clearAddresses();
            adapter = null;
        }
    }

    /**
     * The event's contents are not read; any ModifyAddressEvent just triggers a full reload.
     */
    @Subscribe
    public void onEvent(ModifyAddressEvent model) {
        loadAddressData();
    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        loadAddressData();
    }

    /**
     * Failure path: it stops the refresh spinner and shows the error state. The message text is
     * not displayed, and addressList keeps its previous value.
     */
    @Override
    public void showMessage(String message) {
        subFragmentRefreshLayout.finishRefresh();
        setupErrorView(BaseErrorView.ErrorState.Error);
    }

    /**
     * Receives the loaded addresses as an Object and casts them to a list. A null or empty list
     * goes to finishPage for the no-data view; otherwise the adapter gets it. Example: with three
     * entries, all three are shown and addressList.size() is 3 for the limit check.
     */
    @Override
    public void showError(Object data) {
        subFragmentRefreshLayout.finishRefresh();
        hideErrorView();
        addressList = (List<UserAddressInfo>) data;
        if(addressList==null||addressList.size()==0){
            finishPage();
        }else {
            adapter.setAddresses(addressList);
        }
    }

    /**
     * Shows the no-data state with its image and text; it is reached here when the loaded list is
     * null or empty.
     */
    @Override
    public void finishPage() {
        setupErrorView(BaseErrorView.ErrorState.NoData, R.drawable.search_nocontent, R.string.view_shared_errorview_no_data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btAddAdress:
                // Ten or more stored addresses block adding with an error toast, while 9 still
                // opens the add screen. A null list counts as below the limit.
                if(addressList!=null&&addressList.size()>=10){
                    ToastManager.getInstance().showToastCenter("你添加的地址已达最多限制，不能继续添加", ToastManager.TOAST_TYPE.ERROR);
                }else {
                    // Passing 0L for both ids, instead of an entry's tsct and aid as the item
                    // click does, is the add path.
                    ActivityNavigator.openAddOrEditAddress(this,0L,0L);
                }
                break;
            default:
                break;
        }
    }
}
