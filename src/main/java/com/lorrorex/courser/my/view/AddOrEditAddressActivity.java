/*
 * Lets the user add a delivery address or edit or delete an existing one, depending on whether an
 * address id arrives in the intent. In edit mode onCreate shows a loading state and calls the
 * presenter, and showError receives the loaded UserAddressInfo and fills the form. submit checks
 * the form, copies it into the shared address object, tags it with a mode and sends it through
 * presenter.saveAddress. City choice is delegated to another screen, and the chosen value arrives
 * through the SelectedAddrEvent handler. A ModifyAddressEvent closes the page. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.lorrorex.courser.my.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.error.BaseErrorView;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.NetworkUtils;
import com.lorrorex.base.util.StringUtils;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.UserAddressModify;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.my.ModifyAddressEvent;
import com.lorrorex.courser.eventbus.my.SelectedAddrEvent;
import com.lorrorex.courser.contract6.UserAddressContract;
import com.lorrorex.courser.exchange.presenter.AddressPresenterImpl;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;
import com.lorrorex.courser.session.SessionState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 修改、添加收货地址
 */
public class AddOrEditAddressActivity extends BaseActivity implements View.OnClickListener,
        UserAddressContract.View2 {
    /**
     * Mode values that submit writes into address.mdmk to tell the save request what to do.
     */
    public static final int MODE_ADD = 0;
    public static final int MODE_EDIT = 1;
    public static final int MODE_DELETE = 2;
    public static final String EXTRA_CREATE_TIME = "create_time";
    public static final String EXTRA_ADDRESS_ID = "address_id";
    @BindView(R.id.headbarAddAddress)
    HeadBar headbarAddAddress;
    @BindView(R.id.order_address_confirm)
    Button orderAddressConfirm;
    @BindView(R.id.order_address_btn_container)
    LinearLayout orderAddressBtnContainer;
    @BindView(R.id.order_address_name)
    EditText addressName;
    @BindView(R.id.order_address_parent_mobile)
    EditText addressParentMobile;
    @BindView(R.id.order_address_city_right_arrow)
    ImageView orderAddressCityRightArrow;
    @BindView(R.id.order_address_selected_city_tip)
    TextView orderAddressSelectedCityTip;
    @BindView(R.id.order_address_province_name)
    TextView orderAddressProvinceName;
    @BindView(R.id.address_detail_city_item_parent)
    RelativeLayout addressDetailCityItemParent;
    @BindView(R.id.order_address_detail)
    EditText addressDetail;
    @BindView(R.id.order_address_is_default)
    CheckBox addressIsDefault;
    @BindView(R.id.rl_order_address_is_default)
    RelativeLayout rlOrderAddressIsDefault;
    @BindView(R.id.defaultErrorView)
    RelativeLayout defaultErrorView;

    /**
     * Created in onCreate; onDestroy calls its onDestroy and clears it, so it is null after that.
     */
    private UserAddressContract.Presenter presenter;
    /**
     * Edited in place by submit. Add mode creates it empty in onCreate, and edit mode replaces it
     * in showError, so it must be non-null before submit runs.
     */
    private UserAddressInfo address;
    /**
     * Zero means no city was picked on this screen; set from SelectedAddrEvent.
     */
    private int cityId;
    private long addressId;
    private long createTime;
    /**
     * Time of the last tap on the confirm button, whether or not that tap submitted.
     */
    private long lastSubmitTime;
    /**
     * True until the first submit that gets past validation; after that, the confirm button falls
     * back to the 500 ms check.
     */
    private boolean canSubmit = true;


    private void bindClickListeners() {
        orderAddressProvinceName.setOnClickListener(this);
        orderAddressSelectedCityTip.setOnClickListener(this);
        rlOrderAddressIsDefault.setOnClickListener(this);
        orderAddressConfirm.setOnClickListener(this);
    }

    private boolean isSubmitCooldownPassed() {
        // Passes only when more than 500 ms have gone by since the last confirm tap.
        return System.currentTimeMillis() - lastSubmitTime > 500;
    }

    private void loadAddress() {
        // The same call serves both edit-mode startup and onRefreshData, and the address it yields
        // is handled in showError.
        presenter.deleteAddress(addressId);
    }

    private void fillForm() {//填写表单
        // Copies the fields of address into the form; submit later does the reverse mapping.
        addressName.setText(address.cnge);
        addressParentMobile.setText(address.ptmb);
        orderAddressProvinceName.setText(address.cin);
        addressDetail.setText(address.addt);
        addressIsDefault.setChecked(address.isdf);
    }

    @Override
    public void showError(Object data) {
        // Ends the loading state that onCreate set for edit mode, shows the delete action and the
        // buttons that onCreate hid, and fills the form from the received UserAddressInfo.
        hideErrorView();//隐藏错误view
        headbarAddAddress.getRightTextView().setVisibility(View.VISIBLE);
        orderAddressBtnContainer.setVisibility(View.VISIBLE);
        address = ((UserAddressInfo) data);
        fillForm();//填写表单

    }

    @Override
    public void showMessage(String err) {

        hideErrorView();
        // A null or empty message switches the page to the full error state; any other text is
        // shown only as a toast and leaves the form usable.
        if (err == null || TextUtils.isEmpty(err)) {
            setupErrorView(BaseErrorView.ErrorState.Error);
        } else {
            ToastManager.getInstance().showToastCenter(err, ToastManager.TOAST_TYPE.ERROR);
        }
    }


    //提交
    public void submit(int editMode) {
        // Without a network connection nothing is sent and canSubmit is left unchanged.
        if (!NetworkUtils.isConnected(BaseApplication.getContext())) {
            ToastManager.getInstance().showToastCenter(R.string.no_internet_available, ToastManager.TOAST_TYPE.ERROR);
            return;
        }
        String addressDetailString = addressDetail.getText().toString();
        String addressNameString = addressName.getText().toString();
        String addressParentMobileString = addressParentMobile.getText().toString();
        String addressProvinceNameString = orderAddressProvinceName.getText().toString();
        boolean isDefault = addressIsDefault.isChecked();
        // The do-while(false) block lets MODE_DELETE break out and skip every field check. For
        // other modes, the first failing check shows its toast and returns, in this order: name
        // (through isNikenameCorrect with 20), parent mobile not empty, city not empty, and detail
        // not empty and at most 50 characters. Example: a 51-character detail is rejected.
        do {
            if (editMode == MODE_DELETE) {
                break;
            }
            if (!StringUtils.isNikenameCorrect(addressNameString, 20)) {
                ToastManager.getInstance().showToastCenter(R.string.address_correct_user_info, ToastManager.TOAST_TYPE.ERROR);
                return;
                //家长手机
            } else if (TextUtils.isEmpty(addressParentMobileString)) {
                ToastManager.getInstance().showToastCenter(R.string.address_correct_parents_phone, ToastManager.TOAST_TYPE.ERROR);
                return;
            } else if (TextUtils.isEmpty(addressProvinceNameString)) {
                ToastManager.getInstance().showToastCenter(R.string.address_select_city_area, ToastManager.TOAST_TYPE.ERROR);
                return;
            } else if (TextUtils.isEmpty(addressDetailString) || addressDetailString.length() > 50) {
                ToastManager.getInstance().showToastCenter(R.string.address_correct_receive_address, ToastManager.TOAST_TYPE.ERROR);
                return;
            }
        } while (false);
        address.tsct = createTime;
        address.isdf = isDefault;
        address.addt = addressDetailString;
        // With no new city picked, an edited address keeps the city code it already had.
        if (cityId != 0) {
            address.cicd = cityId;
        }

        address.cin = addressProvinceNameString;
        address.ptmb = addressParentMobileString;
        address.cnge = addressNameString;
        address.mdmk = editMode;
        UserAddressInfo mAddress = address;
        // The edited address travels to the presenter as the rqbd field of a UserAddressModify
        // wrapper.
        UserAddressModify userAddressModify = new UserAddressModify();
        userAddressModify.rqbd = mAddress;
        presenter.saveAddress(userAddressModify);
        // Set only after a request has been sent, so taps that fail validation or find no network
        // still count as a first attempt.
        canSubmit = false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_address_confirm:
                // Example: with canSubmit false, taps at 0, 300, 700 and 1300 ms submit only at
                // 1300. lastSubmitTime is updated on every tap, so the tap at 700 is measured from
                // 300, which is only 400 ms earlier.
                if (canSubmit) {
                    submit(MODE_EDIT);
                } else if (isSubmitCooldownPassed()) {
                    submit(MODE_EDIT);
                }

                lastSubmitTime = System.currentTimeMillis();
                break;
            case R.id.order_address_selected_city_tip:
            case R.id.order_address_province_name:
                // Several SessionState values are cleared before the select-school screen opens.
                SessionState.getInstance().setTabIndex(null);
                SessionState.getInstance().setPageSize(null);
                SessionState.getInstance().setTotalCount(null);
                SessionState.getInstance().setAutoPlay(false);
                SessionState.getInstance().setPosition(0);
                ActivityNavigator.openSelectSchool(this);
                break;
            case R.id.rl_order_address_is_default:
                // Checking the box needs confirmation, and only the LEFT dialog button toggles it;
                // unchecking happens at once, without a dialog.
                if (!addressIsDefault.isChecked()) {
                    CustomDialogs.showSimpleDialog(this, "确定设置为默认地址？", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                            switch (dialogButton) {
                                case LEFT:
                                    addressIsDefault.setChecked(!addressIsDefault.isChecked());
                                    break;
                            }
                        }
                    });
                } else {
                    addressIsDefault.setChecked(!addressIsDefault.isChecked());
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_address);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        EventBus.getDefault().register(this);
        // Both extras default to 0, and an addressId of 0 selects add mode.
        createTime = getIntent().getLongExtra(EXTRA_CREATE_TIME, 0);//获取创建时间
        addressId = getIntent().getLongExtra(EXTRA_ADDRESS_ID, 0);//获取地址id
        //配置绑定presenter
        presenter = new AddressPresenterImpl(this);
        // The error container is attached before any state such as Loading is set on it.
        setupErrorView(defaultErrorView);//设置错误view
        headbarAddAddress.getRightTextView().setTextColor(getResources().getColor(R.color.cl_131313));
        if (addressId != 0) {
            setupErrorView(BaseErrorView.ErrorState.Loading);
            headbarAddAddress.setTitle(getResources().getString(R.string.address_edit_default_title));
            headbarAddAddress.setRightButtonType(4);
            headbarAddAddress.getRightTextView().setText("删除");

            // The bottom buttons stay invisible until showError delivers the loaded address.
            orderAddressBtnContainer.setVisibility(View.INVISIBLE);
            headbarAddAddress.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialogs.showSimpleDialog(AddOrEditAddressActivity.this, "确定删除此地址？", "确定", "取消", new CustomDialog.CustomDialogClickListener() {
                        @Override
                        public void onCustomDialogClick(CustomDialog.DialogButton dialogButton) {
                            switch (dialogButton) {
                                case LEFT:
                                    // Delete goes through submit, so the network check still
                                    // applies but field validation is skipped.
                                    submit(MODE_DELETE);
                                    break;
                            }
                        }
                    });
                }
            });
            loadAddress();
        } else {
            address = new UserAddressInfo();
            hideErrorView();
            headbarAddAddress.setTitle(getResources().getString(R.string.address_add_default_title));
            headbarAddAddress.getRightTextView().setVisibility(View.INVISIBLE);//右边的标题隐藏
        }
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in onCreate, so no event reaches a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (null != presenter) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    //选中地址事件
    @Subscribe
    public void onEvent(SelectedAddrEvent selectedAddrEvent) {
        // Integer.decode accepts decimal, "0x" hex and leading-zero octal, so "0x10" gives 16 and
        // "010" gives 8; a key that is not numeric throws NumberFormatException.
        cityId = Integer.decode(selectedAddrEvent.getEventKey());
        orderAddressProvinceName.setText("");
        orderAddressProvinceName.setText(selectedAddrEvent.attressString);
    }

    @Subscribe
    public void onEvent(ModifyAddressEvent modifyAddressEvent) {
        // Any ModifyAddressEvent closes this page.
        finish();
    }

    @Override
    public void finishPage() {

    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        // Sends the same presenter call as edit-mode startup again.
        loadAddress();
    }
}
