/*
 * Implements the payment model over HTTP. GET requests read an order, the product preview
 * (optionally with address and course ids) and the default address, while POST requests obtain a
 * balance token and submit the payment. Each request passes its cached and fresh results to the
 * caller's ResultCallback2 unchanged. submitPay builds a nested JSON body from product, coupon,
 * course, sales and address values with the two private array builders. If a JSON body cannot be
 * built, the stack trace is printed and the callback never fires.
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
import com.lorrorex.courser.bean.pay.order.pay.PayData;
import com.lorrorex.courser.contract7.PayContract;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayModelImpl implements PayContract.PayModel {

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
    public void loadProduct(String product, long addressId, String courseIds, final ResultCallback2<ProductData> callback) {
        // productUrl appends aid and course_ids only when they are present, so the same endpoint
        // serves both plain and filtered previews.
        new GetRequest<ProductData>(productUrl(product, addressId, courseIds), ProductData.class)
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

    /**
     * Splits the comma-separated ids into a JSON array of strings. String.split drops trailing
     * empty pieces, so "a,b," gives ["a","b"], while "," gives no pieces and the method returns
     * null.
     */
    private JSONArray buildCourseIdArray(String courseids) {
        if (!TextUtils.isEmpty(courseids)) {
            String[] ids = courseids.split(",");
            if (null != ids && ids.length > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String courseId : ids) {
                    jsonArray.put(courseId);
                }
                return jsonArray;
            }
        }
        return null;
    }

    /**
     * Precondition: product and product.rpbd must be non-null, which submitPay ensures by calling
     * this only inside its null check. Returns the coupon numbers in list order, or null when
     * there is no coupon holder or its list is null or empty.
     */
    private JSONArray buildCouponArray(ProductData product) {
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

    /**
     * Parameter names differ from PayModel.submitPay: the second argument, couponIds here, is sent
     * as che when non-empty, and the thirteenth, source here, becomes courseIdList. cash goes out
     * as cub and thirdPay as tpa.
     */
    @Override
    public void submitPay(String pwd, String couponIds, int fullCount, long addressId, long cash, ProductData productData, UserAddressInfo userAddressInfo, String payType,
                          long thirdPay, String activityId, String salesId, String taskId, String source, long salesType, final ResultCallback2<PayData> callback) {
        JSONObject params = new JSONObject();
        try {
            JSONObject rpbd = new JSONObject();
            // The product keys aid, con, specialCoupons, pve, pid and renewalPhaseId are written
            // only when productData and its rpbd are non-null.
            if (null != productData && null != productData.rpbd) {
                if (addressId > 0) {
                    rpbd.put("aid", addressId);
                }
                if (!TextUtils.isEmpty(productData.rpbd.con)) {
                    rpbd.put("con", productData.rpbd.con);
                }
                // A null from buildCouponArray makes org.json drop the key, so no specialCoupons
                // entry is sent when there are no coupons.
                rpbd.put("specialCoupons", buildCouponArray(productData));
                if (!TextUtils.isEmpty(productData.rpbd.pve)) {
                    rpbd.put("pve", productData.rpbd.pve);
                }
                rpbd.put("pid", productData.rpbd.pid);
                // salesType is sent as renewalPhaseId only when it is positive: 3 sends
                // renewalPhaseId 3, and 0 sends nothing.
                if (salesType > 0) {
                        rpbd.put("renewalPhaseId", salesType);
                }
            }
            if (!TextUtils.isEmpty(pwd)) {
                rpbd.put("bat", pwd);
            }
            if(!TextUtils.isEmpty(couponIds)){
                rpbd.put("che", couponIds);
            }
            // If the split yields no pieces, the builder returns null and the key is dropped, as
            // with a source of ",".
            if(!TextUtils.isEmpty(source)){
                rpbd.put("courseIdList", buildCourseIdArray(source));
            }
            rpbd.put("cou", fullCount);
            rpbd.put("cub", cash);
            rpbd.put("tpa", thirdPay);
            rpbd.put("pch", payType);
            // A non-empty salesId also sets isConversionSales to true; when salesId is empty, both
            // keys are absent.
            if (!TextUtils.isEmpty(salesId)) {
                rpbd.put("isConversionSales", true);
                rpbd.put("salesId", salesId);
            }
            if (!TextUtils.isEmpty(taskId)) {
                rpbd.put("taskId", taskId);
            }
            JSONObject exp = new JSONObject();
            // The exp object is attached only when address info exists, and activityId travels
            // inside it under not, so it is lost when userAddressInfo is null.
            if (null != userAddressInfo) {
                exp.put("add", userAddressInfo.addt);
                exp.put("cin", userAddressInfo.cin);
                exp.put("nam", userAddressInfo.cnge);
                if (!TextUtils.isEmpty(activityId)) {
                    exp.put("not", activityId);
                }
                exp.put("ptl", userAddressInfo.ptmb);
                exp.put("tel", userAddressInfo.psmb);
                // cicd is sent under zip as a string, built by concatenation.
                exp.put("zip", "" + userAddressInfo.cicd);
                rpbd.put("exp", exp);
            }
            // The envelope has the same shape as in OrderCreateModelImpl: a seconds timestamp
            // under tsrp, the body under rqbd, empty rqds and rqed, and version 1.
            params.put("tsrp", System.currentTimeMillis() / 1000);
            params.put("rqbd", rpbd);
            params.put("rqds", "");
            params.put("rqed", "");
            params.put("ver", 1);
            new PostJsonRequest<PayData>(payUrl(), PayData.class)
                    .setTag(this)
                    .setJsonParams(params)
                    .execute(new BaseDataCallback<PayData>() {
                        @Override
                        public void onCacheSuccess(PayData payData) {
                            callback.onCacheSuccess(payData);
                        }

                        @Override
                        public void onSuccess(PayData payData) {
                            callback.onSuccess(payData);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadBalanceToken(String pwd, final ResultCallback2<BalanceTokenData> callback) {
        JSONObject params = new JSONObject();
        try {
            // Timestamp in whole seconds, so 12345 ms gives 12; the key here is tsrq, unlike tsrp
            // in submitPay.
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

    public String orderUrl(String orderNo) {
        return String.format(ApiEndpoints.orderCheckUrl, orderNo);
    }

    public String balanceTokenUrl() {
        return ApiEndpoints.checkPayPwdUrl;
    }

    /**
     * Builds the preview URL in this order: the formatted base, then &aid= for a positive
     * addressId, then &course_ids= for a non-empty string. For example, addressId 3 and "a,b" give
     * base&aid=3&course_ids=a,b, with the course string appended as given.
     */
    public String productUrl(String product, long addressId, String courseId) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(String.format(ApiEndpoints.preOpUrl, product));
        if (addressId > 0) {
            buffer.append("&aid=" + addressId);
        }
        if(!TextUtils.isEmpty(courseId)){
            buffer.append("&course_ids=" + courseId);
        }
        return buffer.toString();
    }

    public String addressUrl() {
        return String.format(ApiEndpoints.defaultAddressUrl);
    }

    public String payUrl() {
        return String.format(ApiEndpoints.payOpUrl);
    }

}
