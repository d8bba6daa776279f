/*
 * Holds the shopping-cart response and flattens its grouped products into a single list of
 * ShopCardState rows. isSuccess also requires rpbd, and getShopCardDataModelList returns an empty
 * list unless isSuccess passes. Each cart group shares a validity flag and an optional activity. A
 * product's position within its group sets its recommended flag, its gift count, its sold-out flag
 * and its quantity code. Subtitle and cover text are delegated to GoodsDisplayUtils.
 */
package com.lorrorex.courser.bean.shopcard;

import android.text.TextUtils;

import com.lorrorex.base.bean.BaseData;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.common.util.GoodsDisplayUtils;
import com.lorrorex.courser.shopcard.model.ShopCardState;

import java.util.ArrayList;
import java.util.List;

public class ShopCardProductListResult extends BaseData {
    public ShopCardRpbd rpbd;

    /**
     * 判断是否为正确的接口返回
     *
     * @return true 为正确的接口返回数据
     */
    @Override
    public boolean isSuccess() {
        // A response that reports success but has no rpbd is treated as a failure.
        return super.isSuccess() && rpbd != null;
    }


    public static class ShopCardRpbd {

        /**
         * cartProducts : [{"valid":true,"activityVo":{}},{"valid":true,"activityVo":{},"productVoList":[{}]}]
         * selectedCount : 3
         * count : 5
         * cartTotalPrice : 3062000
         * cartTotalDiscounts : 358800
         * moduleId : 400
         */

        public List<CartProductsBean> cartProducts;
        public int uid;
        public int selectedCount;
        public long count;
        public int cartTotalPrice;
        public int cartTotalDiscounts;
        public int moduleId;

        /**
         * One group of products that share a valid flag and an optional activityVo.
         */
        public static class CartProductsBean {

            /**
             * valid : true
             * activityVo : {}
             * productVoList : [{}]
             */

            public boolean valid;
            public ShopCardActivityInfo activityVo;
            public List<GoodsInformation> productVoList;

        }
    }


    /**
     * Walks group i, then product j within it. Null groups, null product lists and null products
     * are skipped, so rows keep group-then-product order.
     */
    public List<ShopCardState> getShopCardDataModelList() {

        List<ShopCardState> list = new ArrayList<ShopCardState>();
        if (isSuccess()) {
            if (null != rpbd && null != rpbd.cartProducts) {
                for (int i = 0; i < rpbd.cartProducts.size(); i++) {

                    ShopCardRpbd.CartProductsBean cartProductsBean = rpbd.cartProducts.get(i);
                    if (null != cartProductsBean && null != cartProductsBean.productVoList) {
                        // The gift counter runs through the whole group but is stored only on the
                        // group's last product. For a group of three with gifts at j=0 and j=2,
                        // the row for j=2 gets count 2 and the others keep the ShopCardState
                        // default.
                        int count = 0;
                        ShopCardActivityInfo activityInfos = rpbd.cartProducts.get(i).activityVo;

                        for (int j = 0; j < cartProductsBean.productVoList.size(); j++) {
                            GoodsInformation cartProductBean = cartProductsBean.productVoList.get(j);

                            if (null != cartProductBean) {
                                ShopCardState shopCardState = new ShopCardState();
                                ShopCardState.CartItemInfo info = new ShopCardState.CartItemInfo();

                                if (activityInfos != null) {
                                    // Only a group's first product can be recommended. It is
                                    // recommended when the group is valid and giveType is between
                                    // 2 and 7, or whenever the group is invalid. A valid group
                                    // with giveType 8 gives false.
                                    if (cartProductsBean.valid && activityInfos.giveType >= 2 && activityInfos.giveType <= 7 && j == 0) {
                                        shopCardState.setRecommended(true);
                                    } else if (!cartProductsBean.valid && j == 0) {
                                        shopCardState.setRecommended(true);
                                    } else {
                                        shopCardState.setRecommended(false);
                                    }
                                    info.setPinned(activityInfos.isHighestLevel);
                                    info.setTitle(rpbd.cartProducts.get(i).activityVo.activityTitle);
                                    info.setCode(rpbd.cartProducts.get(i).activityVo.headerActivityType);
                                } else {
                                    if (!cartProductsBean.valid && j == 0) {
                                        shopCardState.setRecommended(true);
                                    } else {
                                        shopCardState.setRecommended(false);
                                    }
                                }
                                if (cartProductBean.gift) {
                                    count++;
                                }
                                if (j == cartProductsBean.productVoList.size() - 1) {
                                    shopCardState.setCount(count);
                                }

                                // Only the first product of an invalid group gets cart-item ids,
                                // holding the prid of every non-null product in that group.
                                if (!cartProductsBean.valid && j == 0) {
                                    List<Long> idList = new ArrayList<Long>();
                                    for (int k = 0; k < cartProductsBean.productVoList.size(); k++) {
                                        if (null != cartProductsBean.productVoList.get(k)) {
                                            idList.add(cartProductsBean.productVoList.get(k).prid);
                                        }
                                    }
                                    info.setIds(idList);
                                }

                                // Every row gets the full id list of its own group, rebuilt for
                                // each product.
                                List<Long> idList = new ArrayList<Long>();
                                for (int k = 0; k < cartProductsBean.productVoList.size(); k++) {
                                    if (null != cartProductsBean.productVoList.get(k)) {
                                        idList.add(cartProductsBean.productVoList.get(k).prid);
                                    }
                                }
                                shopCardState.setIds(idList);

                                info.setEnabled(cartProductsBean.valid);

                                // onSale is true only for the recommended first product of raw
                                // group index 0. If that group is skipped, no row is on sale.
                                if (shopCardState.isRecommended() && i == 0 && j == 0) {
                                    info.setOnSale(true);
                                } else {
                                    info.setOnSale(false);
                                }

                                shopCardState.setVisible(cartProductsBean.valid);
                                ShopCardState.SettleDetail detail = new ShopCardState.SettleDetail();

                                detail.setBuyable(cartProductBean.gift);
                                if (null != activityInfos) {
                                    // enrolled is true only when activityStatus equals exactly
                                    // "VALID".
                                    if (activityInfos.activityStatus.equals("VALID")) {
                                        detail.setEnrolled(true);
                                    } else {
                                        detail.setEnrolled(false);
                                    }

                                    detail.setSettled(activityInfos.selectGift);
                                    detail.setDeadline(activityInfos.ruleId);
                                    detail.setOriginalPrice(activityInfos.activityId);
                                    detail.setDisplayText(activityInfos.activityMatch);
                                    detail.setDesc(activityInfos.activityName);
                                    detail.setDate(activityInfos.activityType);
                                    // soldOut can be true only on a group's last product, and only
                                    // when giveType is between 2 and 7 and activityMatch is
                                    // non-empty. Every other path sets it false, which the
                                    // quantity code below relies on.
                                    if (j == cartProductsBean.productVoList.size() - 1) {

                                        if (activityInfos.giveType >= 2 && activityInfos.giveType <= 7) {
                                            if (!TextUtils.isEmpty(activityInfos.activityMatch)) {
                                                detail.setSoldOut(true);
                                            } else {
                                                detail.setSoldOut(false);
                                            }
                                        } else {
                                            detail.setSoldOut(false);
                                        }
                                    } else {
                                        detail.setSoldOut(false);
                                    }
                                } else {
                                    detail.setSoldOut(false);
                                }
                                detail.setAmount(cartProductBean.activityCount);
                                detail.setPrice(cartProductBean.prid);
                                detail.setTitle(cartProductBean.title);
                                // Concatenating with "" compares the text form of isrm, so the
                                // value 2 becomes refundable.
                                detail.setRefundable(TextUtils.equals(cartProductBean.isrm + "", "2") ? true : false);
                                detail.setSubtitle(getGoodsPlayTimes(cartProductBean));
                                detail.setCourseId(cartProductBean.currPrice);
                                detail.setTags(cartProductBean.lasb);
                                detail.setCoverUrl(getGoodsValidity(cartProductBean));
                                detail.setLabel(cartProductBean.timeShowType);
                                ShopCardState.SettleDetail.LessonTime lessonTime = new ShopCardState.SettleDetail.LessonTime();
                                // Without lessonOpenTime, an empty LessonTime is still attached,
                                // so classTime is never left unset.
                                if (null != cartProductBean.lessonOpenTime) {
                                    lessonTime.setStartMillis(cartProductBean.lessonOpenTime.lessonOpenTimeFrom);
                                    lessonTime.setEndMillis(cartProductBean.lessonOpenTime.lessonOpenTimeTo);
                                    lessonTime.setText(cartProductBean.lessonOpenTime.openTimeDisplay);
                                }
                                detail.setClassTime(lessonTime);
                                // free is true when the text form of productChecked is "1".
                                detail.setFree(TextUtils.equals("1", cartProductBean.productChecked + "") ? true : false);
                                detail.setTeachers(cartProductBean.tdal);

                                // Quantity code by position: a single product gets 1, and the
                                // first of several gets 2. The last gets 5 if sold out, else 3,
                                // and middle ones get 4. A group of four gives 2, 4, 4, then 3 or
                                // 5.
                                if (cartProductsBean.productVoList.size() == 1) {
                                    detail.setQuantity(1);
                                } else if (cartProductsBean.productVoList.size() == 2) {
                                    if (j == 0) {
                                        detail.setQuantity(2);
                                    } else if (detail.isSoldOut()) {
                                        detail.setQuantity(5);
                                    } else {
                                        detail.setQuantity(3);
                                    }
                                } else {
                                    if (j == 0) {
                                        detail.setQuantity(2);
                                    } else if (j == cartProductsBean.productVoList.size() - 1 && detail.isSoldOut()) {
                                        detail.setQuantity(5);
                                    } else if (j == cartProductsBean.productVoList.size() - 1 && !detail.isSoldOut()) {
                                        detail.setQuantity(3);
                                    } else {
                                        detail.setQuantity(4);
                                    }
                                }

                                shopCardState.setSettleDetail(detail);
                                shopCardState.setCartItem(info);
                                list.add(shopCardState);
                            }
                        }
                    }
                }
            }
        }

        return list;
    }

    /**
     * Delegates the subtitle text for a row to GoodsDisplayUtils.
     */
    private String getGoodsPlayTimes(GoodsInformation goodsInfoBean) {
        return GoodsDisplayUtils.getGoodsCountText(goodsInfoBean);
    }

    //老师名字总长度达到24个字后，后边的姓名不再显示
    //如果大于3个老师，取前三个老师的名字
    private String getTeacherName(GoodsInformation goodsInfo) {
        // Looks at the first three teachers at most. A name is appended only if the current buffer
        // length plus the name length is under 24, and each name adds two trailing spaces. For
        // names of 10 and 10 characters, the first makes the buffer 4+10+2=16, and the second is
        // dropped since 16+10=26. The prefix is added only when i is 0, so a skipped first name
        // leaves later names without it.
        StringBuffer buffer = new StringBuffer();

        if (null != goodsInfo.tdal && goodsInfo.tdal.size() > 0) {
            int index = goodsInfo.tdal.size() > 3 ? 3 : goodsInfo.tdal.size();
            for (int i = 0; i < index; i++) {
                if (null != goodsInfo.tdal.get(i).tnme && buffer.toString().length() + goodsInfo.tdal.get(i).tnme.length() < 24) {
                    if (i == 0) {
                        buffer.append("老师: ");
                    }
                    buffer.append(goodsInfo.tdal.get(i).tnme + "  ");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Delegates to GoodsDisplayUtils; the result is stored as the row's coverUrl.
     */
    private String getGoodsValidity(GoodsInformation goodsInfoBean) {
        return GoodsDisplayUtils.getGoodsTimeText(goodsInfoBean);
    }
}
