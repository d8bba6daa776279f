/*
 * Backs the user profile screen. It loads grades, user info and school data, uploads an avatar and
 * saves profile changes through UserProfileApi. It also resolves province, city and district lists
 * from a bundled area.txt JSON file, which loadAddressData parses once into addressData for reuse.
 * Provinces are cached in a list, and cities and districts in maps keyed by parent id. School
 * lookups are announced as a LoadSchoolEvent on the default EventBus rather than through the view.
 */
package com.lorrorex.courser.exchange.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.GsonUtil;
import com.lorrorex.courser.bean.my.SchoolAddress;
import com.lorrorex.courser.bean.my.SettingUserInfo;
import com.lorrorex.courser.bean.my.UserInfo;
import com.lorrorex.courser.bean.my.UserSchoolBean;
import com.lorrorex.courser.bean.user.RegisterGuideGrades;
import com.lorrorex.courser.bean.user.UpdateUserDataBean;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.eventbus.my.LoadSchoolEvent;
import com.lorrorex.courser.api.UserProfileApi;
import com.lorrorex.courser.contract6.UserProfileContract;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SchoolAddressPresenter implements UserProfileContract.Presenter {

    UserProfileContract.View2 view;
    UserProfileContract.Model model;
    /**
     * Parsed content of area.txt. It stays null until the first lookup, and stays null if reading
     * or parsing fails.
     */
    private SchoolAddress addressData;
    private List<SchoolAddress.ProviceBean> provinces;
    /**
     * Cities per province id; only non-empty lists are stored.
     */
    private HashMap<Integer, List<SchoolAddress.CityBean>> cityMap;
    /**
     * Districts per city id, stored only when non-empty.
     */
    private HashMap<Integer, List<SchoolAddress.Districts>> districtMap;
    /**
     * Shared working list for getCities. Each uncached lookup clears and refills it, and it is
     * returned to the caller.
     */
    private List<SchoolAddress.CityBean> cities = new ArrayList<>();

    public SchoolAddressPresenter(UserProfileContract.View2 view) {
        this.view = view;
        this.model = new UserProfileApi();
    }

    /**
     * Reads and parses only while addressData is null, so a failed read is retried on the next
     * lookup. Any exception is swallowed and leaves addressData null.
     */
    private void loadAddressData(Context context) {
        if (addressData == null) {
            try {
                addressData = GsonUtil.GsonToBean(FileUtils.readFile(context, "area.txt"), SchoolAddress.class);
            } catch (Exception ee) {
                addressData = null;
            }
        }
    }
    @Override
    public void initView() {
        // Requests the grade list. A 200 reply goes to showGrades; any other reply shows its msg,
        // and a missing reply or a failure shows an empty message.
        model.loadRegisterGrades(new ResultCallback2<RegisterGuideGrades>() {
            @Override
            public void onSuccess(RegisterGuideGrades data) {
                if(data!=null && data.rpco==200){
                    view.showGrades(data);
                }else{
                    view.showMessage(data != null ? data.msg : "");
                }
            }

            @Override
            public void onFailure(RegisterGuideGrades data) {
                view.showMessage("");
            }
        });
    }

    @Override
    public List<SchoolAddress.ProviceBean> getProvinces(Context context) {
        // A non-empty cached list is returned as is; a null or empty cache triggers another read.
        if (provinces != null && provinces.size() > 0) {
            return provinces;
        }
        try {
            loadAddressData(context);
            if (addressData != null) {
                List<SchoolAddress.ProviceBean> beans = addressData.data;
                if (beans != null && beans.size() > 0) {
                    // The provinces are copied into a new list, so the cache is a separate list
                    // object from addressData.data.
                    provinces = new ArrayList<>();
                    int size = beans.size();
                    for (int x = 0; x < size; x++)
                        provinces.add(beans.get(x));
                }
            }
        } catch (Exception ee) {
        }
        // Null when the file cannot be read or lists no provinces.
        return provinces;
    }

    @Override
    public void onDestroy() {
        if(model != null){
            // Every request method dereferences model, so none of them may be called after
            // onDestroy.
            model = null;
        }
    }

    @Override
    public List<SchoolAddress.CityBean> getCities(Context context, Integer provinceId) {
        // A cache hit needs a non-empty list stored under this province id.
        if (cityMap != null && cityMap.get(provinceId) != null && cityMap.get(provinceId).size() > 0) {
            return cityMap.get(provinceId);
        }
        try {
            loadAddressData(context);
            if (addressData != null) {
                cities.clear();
                int size = addressData.data.size();
                for (int i = 0; i < size; i++) {
                    // Every province whose rgid matches adds its childs, so repeated ids would
                    // merge their cities into one list.
                    if (addressData.data.get(i).rgid == provinceId) {
                        cities.addAll(addressData.data.get(i).childs);
                    }
                }
                if (cities != null && cities.size() > 0) {
                    if (cityMap == null) {
                        cityMap = new HashMap<>();
                    }
                    // cache a copy, the shared list is cleared on the next lookup
                    cityMap.put(provinceId, new ArrayList<>(cities));
                }
            }
        } catch (Exception ee) {

        }
        // On a cache miss the caller gets the shared list itself. Example: getCities(ctx, 11)
        // fills it with province 11's cities and caches a copy under 11. A later uncached
        // getCities(ctx, 12) clears and refills the same list, so the first caller's list now
        // holds province 12's cities, while the map still holds 11's copy. If addressData is null,
        // the list keeps whatever the previous call left.
        return cities;
    }

    @Override
    public List<SchoolAddress.Districts> getDistricts(Context context, Integer provinceId, Integer cityId) {
        // Districts are cached by city id alone, so two provinces containing the same city id
        // share one cache entry; provinceId only narrows the search on a miss.
        if (districtMap != null && districtMap.get(cityId) != null && districtMap.get(cityId).size() > 0) {
            return districtMap.get(cityId);
        }
        try {
            loadAddressData(context);
            // The search has two stages: first the cities of every matching province, then the
            // districts of every matching city among them.
            List<SchoolAddress.CityBean> provinceCities = new ArrayList<>();
            if (addressData != null) {
                int size, i;
                size = addressData.data.size();
                for (i = 0; i < size; i++) {
                    if (addressData.data.get(i).rgid == provinceId) {
                        provinceCities.addAll(addressData.data.get(i).childs);
                    }
                }
                List<SchoolAddress.Districts> result = new ArrayList<>();
                size = provinceCities.size();
                if (size > 0) {
                    for (i = 0; i < size; i++) {
                        if (provinceCities.get(i).rgid == cityId) {
                            result.addAll(provinceCities.get(i).childs);
                        }
                    }
                }
                if (result.size() > 0) {
                    if (districtMap == null) {
                        districtMap = new HashMap<>();
                    }
                    // The same list object is cached and returned, so changes made by the caller
                    // also change the cache.
                    districtMap.put(cityId, result);
                    return result;
                }
            }
        } catch (Exception ee) {

        }
        // Null when nothing matched, the data could not be read or any exception occurred, whereas
        // getCities returns a list in these cases.
        return null;
    }

    protected void postLoadSchoolEvent(String schoolId, List<UserSchoolBean.SchoolInfo> schoolInfoList) {
        // Subscribers of the default EventBus receive the school id as text together with the
        // school list.
        LoadSchoolEvent event = LoadSchoolEvent.build(schoolId, schoolInfoList);
        EventBus.getDefault().post(event);
    }

    @Override
    public void selectSchool(final Integer schoolId) {
        model.loadUserSchool(schoolId, new ResultCallback2<UserSchoolBean>() {
            @Override
            public void onSuccess(UserSchoolBean data) {
                if (data.rpco == 200) {
                    // The id is converted to decimal text, so 42 becomes "42".
                    postLoadSchoolEvent("" + String.valueOf(schoolId), data.rpbd);
                } else {
                    view.showMessage(data.msg);
                }
            }
            @Override
            public void onFailure(UserSchoolBean data) {
                view.showMessage("");
            }
        });
    }

    @Override
    public void uploadAvatar(final File file) {

        model.uploadAvatar(file, new ResultCallback2<UpdateUserDataBean>() {
            @Override
            public void onSuccess(UpdateUserDataBean data) {
                if(data!=null && data.rpco==200){
                    // Shows the local file that was sent, not anything taken from the reply.
                    view.showAvatar(file);
                }else{
                    view.showMessage("上传头像失败");
                }
            }

            @Override
            public void onFailure(UpdateUserDataBean data) {
                view.showMessage("上传头像失败");
            }
        });
    }

    @Override
    public void saveUserInfo(SettingUserInfo userInfo) {
        model.updateUserInfo(userInfo, new ResultCallback2<UpdateUserDataBean>() {
            @Override
            public void onSuccess(UpdateUserDataBean data) {
                if (data != null && data.rpco == 200) {
                    // A 200 reply passes a fixed progress text to showUploadError.
                    view.showUploadError("正在更新");
                } else if (data != null) {
                    // A 500 with a non-empty msg shows it through showMessage. A 500 without one,
                    // or no reply at all, falls back to onFailure's fixed text. Any other code
                    // passes msg to showUploadError.
                    if (data.rpco == 500 && data.msg != null && !TextUtils.isEmpty(data.msg)) {
                        view.showMessage(data.msg);
                    } else if (data.rpco == 500 && (data.msg == null || TextUtils.isEmpty(data.msg))) {
                        // Calling onFailure(null) directly reuses its fixed failure message.
                        onFailure(null);
                    } else {
                        view.showUploadError(data.msg);
                    }
                } else {
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(UpdateUserDataBean data) {
                view.showMessage("更新用户信息失败");
            }
        });
    }

    @Override
    public void release() {
        // Requests the current user info. A 200 reply with rpbd goes to showUserInfo; other
        // replies show their msg, and a failure shows an empty message.
        model.loadUserInfo(new ResultCallback2<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                if (data.rpco == 200 && data.rpbd != null) {
                    view.showUserInfo(data);
                } else {
                    view.showMessage(data.msg);
                }
            }
            @Override
            public void onFailure(UserInfo data) {
                view.showMessage("");
            }
        });
    }

}
