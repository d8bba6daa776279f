/*
 * Drives the user-address screen by forwarding list, save and detail requests to a
 * UserAddressRepository and reporting results to the view. It also turns a region id into an
 * address string from the bundled area.txt asset, which formatArea parses lazily and keeps in
 * areaData for later calls. A successful save is announced by posting a ModifyAddressEvent on the
 * default EventBus instead of calling the view. onDestroy nulls the model, and the request methods
 * call it without a null check, so they must not be called after onDestroy.
 */
package com.lorrorex.courser.exchange.presenter;

import android.content.Context;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressList;
import com.lorrorex.courser.bean.my.UserAddressModify;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.eventbus.my.ModifyAddressEvent;
import com.lorrorex.courser.contract6.UserAddressContract;
import com.lorrorex.courser.api.UserAddressRepository;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddressPresenterImpl implements UserAddressContract.Presenter {
    UserAddressContract.View2 view;
    UserAddressContract.Model model;
    /**
     * Parsed contents of area.txt. It stays null until loadAreaData succeeds, and it is set back
     * to null if reading or parsing throws, so the next formatArea call tries the asset again.
     */
    private SchoolAddress areaData;

    public AddressPresenterImpl(UserAddressContract.View2 view) {
        this.view = view;
        model = new UserAddressRepository();
    }

    /**
     * Reads and parses the asset only while areaData is null. Any exception is swallowed, which
     * leaves areaData null so formatArea falls back to an empty string.
     */
    private void loadAreaData(Context context) {
        if (areaData == null) {
            try {
                String txt = FileUtils.readAssetText(context, "area.txt");
                areaData = GsonUtil.GsonToBean(txt, SchoolAddress.class);
            } catch (Exception e) {
                areaData = null;
            }
        }
    }


    @Override
    public void onDestroy() {
        if (model != null) {
            model = null;
        }
    }


    @Override
    public void refreshAddresses() {
        model.loadAddressList(new ResultCallback2<UserAddressList>() {
            @Override
            public void onCacheSuccess(UserAddressList userAddressList) {
                view.showMessage("");
            }

            @Override
            public void onSuccess(UserAddressList userAddressList) {
                if (userAddressList.rpco == 200) {
                    view.showError(userAddressList.rpbd);
                } else {
                    view.showMessage("");
                }
            }
        });
    }


    /**
     * 保存地址
     */
    @Override
    public void saveAddress(UserAddressModify modifyAddress) {
        // Success produces no direct view call; whatever subscribes to ModifyAddressEvent reacts
        // instead. A non-200 reply shows the server msg, and a null reply shows nothing at all.
        model.modifyAddress(modifyAddress, new ResultCallback2<UserAddressModify>() {
            @Override
            public void onCacheSuccess(UserAddressModify jsonData) {
                view.showMessage(null);
            }

            @Override
            public void onSuccess(UserAddressModify jsonData) {
                if (jsonData != null && jsonData.rpco == 200) {
                    EventBus.getDefault().post(new ModifyAddressEvent());
                } else if (jsonData != null) {
                    view.showMessage(jsonData.msg);
                }
            }
        });
    }

    @Override
    public void deleteAddress(long addressId) {
        model.loadAddressDetail(addressId, new ResultCallback2<UserAddressDetail>() {
            @Override
            public void onCacheSuccess(UserAddressDetail userAddressDetail) {
                view.showMessage("");
            }

            @Override
            public void onSuccess(UserAddressDetail userAddressDetail) {
                if (userAddressDetail.rpco == 200) {
                    view.showError(userAddressDetail.rpbd);
                } else {
                    view.showMessage("");
                }
            }
        });
    }


    @Override
    public String formatArea(Context context, Integer rgid) {
        // The result is "" when rgid is not positive, when the area asset cannot be loaded, or
        // when no entry is found. rgid is unboxed in the test below, so a null rgid throws
        // NullPointerException.
        String area = "";
        if (rgid > 0) {
            // The lookup map is rebuilt on every call from the three-level tree data → childs →
            // childs and holds only third-level entries. If two entries share an rgid, the later
            // one in iteration order overwrites the earlier.
            HashMap<Integer, SchoolAddress.Districts> resultDisMap = new HashMap<>();
            loadAreaData(context);
            if (areaData != null) {
                int length = areaData.data.size();
                for (int i = 0; i < length; i++) {
                    int lengthchild = areaData.data.get(i).childs.size();
                    for (int j = 0; j < lengthchild; j++) {
                        int lengthchild2 = areaData.data.get(i).childs.get(j).childs.size();
                        for (int k = 0; k < lengthchild2; k++) {
                            resultDisMap.put(areaData.data.get(i).childs.get(j).childs.get(k).rgid, areaData.data.get(i).childs.get(j).childs.get(k));
                        }
                    }
                }
            }
            // An rgid that matches no third-level entry leaves the area empty.
            SchoolAddress.Districts district = resultDisMap.get(rgid);
            if (district != null) {
                MyLogger.e("tscp", district.addr + "");
                area = district.addr;
            }
        }
        return area;
    }

}
