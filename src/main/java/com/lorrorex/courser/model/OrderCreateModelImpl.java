/*
 * Implements the order-creation model over HTTP. GET requests read an order, the product preview
 * and the default address, and POST requests check the password for a balance token and create the
 * order. Every request passes its cached and fresh results to the caller's ResultCallback2
 * unchanged. submitOrder assembles a nested JSON body from product, address and payment values,
 * using the two private builders for course ids and coupon numbers. If building a JSON body
 * throws, the stack trace is printed and the callback is never called.
 */
package com.lorrorex.courser.model;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.GetRequest;
import com.lorrorex.base.callback2.PostJsonRequest;
import com.lorrorex.base.api.ApiEndpoints;
import com.lorrorex.base.util.RSAUtils;
import com.lorrorex.courser.bean.cartpay.SpecialCoupons;
import com.lorrorex.courser.bean.my.UserAddressDetail;
import com.lorrorex.courser.bean.my.UserAddressInfo;
import com.lorrorex.courser.bean.my.recharge.BalanceTokenData;
import com.lorrorex.courser.bean.pay.CouponBean;
import com.lorrorex.courser.bean.pay.order.ProductData;
import com.lorrorex.courser.bean.pay.order.create.OrderCreateData;
import com.lorrorex.courser.contract7.OrderCreateContract;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderCreateModelImpl implements OrderCreateContract.OrderCreateModel {

    @Override
    public void fetchOrder(String orderNo, final ResultCallback2<OrderCreateData> callback) {
        new GetRequest<OrderCreateData>(orderUrl(orderNo), OrderCreateData.class)
                .setTag(this)
                .execute(new BaseDataCallback<OrderCreateData>() {
                    @Override
                    public void onCacheSuccess(OrderCreateData orderCreateData) {
                        callback.onCacheSuccess(orderCreateData);
                    }

                    @Override
                    public void onSuccess(OrderCreateData orderCreateData) {
                        callback.onSuccess(orderCreateData);
                    }
                });
    }

    @Override
    public void loadBalanceToken(String pwd, final ResultCallback2<BalanceTokenData> callback) {
        JSONObject params = new JSONObject();
        try {
            // Whole seconds from the millisecond clock: for example, 12345 ms divided by 1000
            // gives 12.
            params.put("tsrq", System.currentTimeMillis() / 1000);
            params.put("rqbd", pwd);
            params.put("rqds", "aaa");
            params.put("rqed", "aaa");
            params.put("ver", 1);
            // The body sent is what RSAUtils.getRSAJson returns for params, not params itself.
            new PostJsonRequest<BalanceTokenData>(balanceTokenUrl(), BalanceTokenData.class)
                    .setTag(this)
                    .setJsonParams(RSAUtils.getRSAJson(params))
                    .execute(new BaseDataCallback<BalanceTokenData>() {
                        @Override
                        public void onCacheSuccess(BalanceTokenData orderCreateData) {
                            callback.onCacheSuccess(orderCreateData);
                        }

                        @Override
                        public void onSuccess(BalanceTokenData orderCreateData) {
                            callback.onSuccess(orderCreateData);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadProduct(String product, long addressId, final ResultCallback2<ProductData> callback) {
        // productUrl adds the address id only when it is positive.
        new GetRequest<ProductData>(productUrl(product, addressId), ProductData.class)
                .setTag(this)
                .execute(new BaseDataCallback<ProductData>() {
                    @Override
                    public void onCacheSuccess(ProductData productData) {
                        callback.onCacheSuccess(productData);
                    }

                    @Override
                    public void onSuccess(ProductData productData) {
                        callback.onSuccess(productData);
                    }
                });
    }

    @Override
    public void loadAddress(final ResultCallback2<UserAddressDetail> callback) {
        new GetRequest<UserAddressDetail>(addressUrl(), UserAddressDetail.class)
                .setTag(this)
                .execute(new BaseDataCallback<UserAddressDetail>() {
                    @Override
                    public void onCacheSuccess(UserAddressDetail userAddressInfo) {
                        callback.onCacheSuccess(userAddressInfo);
                    }

                    @Override
                    public void onSuccess(UserAddressDetail userAddressInfo) {
                        callback.onSuccess(userAddressInfo);
                    }
                });
    }

    @Override
    public void submitOrder(String pwd, int fullCount, long addressId, long cash, long balance, ProductData productData, UserAddressInfo userAddressInfo, String note, String schoolId, List<String> courseIdList, final ResultCallback2<OrderCreateData> callback) {
        JSONObject params = new JSONObject();
        try {
            // rpbd collects the order fields and is nested under rqbd in the outer envelope built
            // further down.
            JSONObject rpbd = new JSONObject();
            // The product-derived keys aid, cno, school_id, cub, pid and courseIdList are written
            // only when productData and its rpbd exist; otherwise the body carries just the
            // payment and address parts.
            if (null != productData && null != productData.rpbd) {
                // A zero or negative addressId leaves aid out.
                if (addressId > 0) {
                    rpbd.put("aid", addressId);
                }
                // The product's con value is sent under the key cno, and only when it is
                // non-empty.
                if (!TextUtils.isEmpty(productData.rpbd.con)) {
                    rpbd.put("cno", productData.rpbd.con);
                }
                if (!TextUtils.isEmpty(schoolId)) {
                    rpbd.put("school_id", schoolId);
                }
                // Here balance goes out as cub, while cash goes out as tpa below.
                rpbd.put("cub", balance);
                rpbd.put("pid", productData.rpbd.pid);
                // courseIdList is added only for a non-empty list, so the builder's null return
                // never reaches this put.
                if (courseIdList != null && courseIdList.size() > 0) {
                    rpbd.put("courseIdList", buildCourseIdArray(courseIdList));
                }
            }
            // This is written even without product data; a null or empty pwd leaves bat out.
            if (!TextUtils.isEmpty(pwd)) {
                rpbd.put("bat", pwd);
            }
            rpbd.put("cou", fullCount);
            rpbd.put("tpa", cash);
            // buildCouponArray returns null when there are no coupons, and putting null into an
            // org.json object removes the key, so specialCoupons is then absent from the body.
            rpbd.put("specialCoupons", buildCouponArray(productData));
            JSONObject exp = new JSONObject();
            // Without address info no exp object is attached, and the note is dropped too, because
            // it is only written inside this branch.
            if (null != userAddressInfo) {
                exp.put("add", userAddressInfo.addt);
                exp.put("cin", userAddressInfo.cin);
                exp.put("nam", userAddressInfo.cnge);
                if (!TextUtils.isEmpty(note)) {
                    exp.put("not", note);
                }
                exp.put("ptl", userAddressInfo.ptmb);
                exp.put("tel", userAddressInfo.psmb);
                // The cicd value is sent under zip as a string, built by concatenating it with an
                // empty string.
                exp.put("zip", "" + userAddressInfo.cicd);
                rpbd.put("exp", exp);
            }
            // The envelope carries a seconds timestamp under tsrp (loadBalanceToken uses tsrq),
            // the body under rqbd, empty rqds and rqed, and version 1.
            params.put("tsrp", System.currentTimeMillis() / 1000);
            params.put("rqbd", rpbd);
            params.put("rqds", "");
            params.put("rqed", "");
            params.put("ver", 1);
            new PostJsonRequest<OrderCreateData>(submitUrl(), OrderCreateData.class)
                    .setTag(this)
                    .setJsonParams(params)
                    .execute(new BaseDataCallback<OrderCreateData>() {
                        @Override
                        public void onCacheSuccess(OrderCreateData orderCreateData) {
                            callback.onCacheSuccess(orderCreateData);
                        }

                        @Override
                        public void onSuccess(OrderCreateData orderCreateData) {
                            callback.onSuccess(orderCreateData);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the ids in list order into a JSON array and returns null for a null or empty list.
     */
    private JSONArray buildCourseIdArray(List<String> product) {
        if (null != product && product.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (String courseId : product) {
                jsonArray.put(courseId);
            }
            return jsonArray;
        }
        return null;
    }

    /**
     * Collects the coupon number of each coupon in product.rpbd.multipleCoupons, in list order. It
     * returns null when the product, its rpbd, the coupon holder or its list is null, or when the
     * list is empty.
     */
    private JSONArray buildCouponArray(ProductData product) {
        if (null == product || null == product.rpbd) {
            return null;
        }
        SpecialCoupons specialCoupons = product.rpbd.multipleCoupons;
        if (null != specialCoupons) {
            List<CouponBean> coupons = specialCoupons.coupons;
            if (null != coupons && coupons.size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (CouponBean coupon : coupons) {
                    jsonArray.put(coupon.getCouponNumber());
                }
                return jsonArray;
            }
        }
        return null;
    }

    public String orderUrl(String orderNo) {
        // The order number fills the order check endpoint's placeholder.
        return String.format(ApiEndpoints.orderCheckUrl, orderNo);
    }

    public String balanceTokenUrl() {
        return ApiEndpoints.checkPayPwdUrl;
    }


    /**
     * For example, addressId 12 appends &aid=12 after the formatted product URL, while 0 or below
     * appends nothing.
     */
    public String productUrl(String product, long addressId) {
        if (addressId > 0) {
            return String.format(ApiEndpoints.orderPreUrl, product) + "&aid=" + addressId;
        } else {
            return String.format(ApiEndpoints.orderPreUrl, product);
        }
    }

    public String addressUrl() {
        return String.format(ApiEndpoints.defaultAddressUrl);
    }

    public String submitUrl() {
        return String.format(ApiEndpoints.orderCreateUrl);
    }
}
