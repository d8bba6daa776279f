/*
 * Pairs the view of the older me page, which takes counts, balance, gifts, the service phone and
 * privilege data through setters, with a presenter whose methods start the loads behind them.
 */
package com.lorrorex.courser.main.contract;

import com.lorrorex.base.BasePresenter;
import com.lorrorex.courser.bean.CommonBooleanIntegerBean;
import com.lorrorex.courser.bean.my.mybalance.MyBalanceData;
import com.lorrorex.courser.bean.my.teacher.TeacherProfile;
import com.lorrorex.courser.messagebox.contract.MessageRedPointListener;
import com.lorrorex.courser.shopcard.contract.ShopCartContract;

import java.util.List;

/**
 * Contract of the older "me" page (MyLorrorexFragment).
 */
public interface MyLorrorexContract {

    /**
     * Extending the cart view lets the shop cart presenter drive this view; the default method
     * below routes its cart count callback, so implementers only write updateCartCount.
     */
    interface MyLorrorexView extends ShopCartContract.CartView {
        void setGiftCount(int count);

        void setGoldenBeanNum(int beanNum);

        void setGiftList(List<TeacherProfile.TeacherRpbd.GftsBean> teacherGift);

        void setLessonCount(int courseNum);

        void setBalance(MyBalanceData myBalanceData);

        void updateCartCount(CommonBooleanIntegerBean data);

        void setCouponCount(int count);

        void setServicePhone(String phone);

        void setPrivileges(String decorateUrl, List<String> privileges);

        /**
         * The presenter arrives typed as Object, so an implementer must cast it to the presenter
         * type it expects.
         */
        void setPresenter(Object presenter);

        /** The cart count reply of ShopCartPresenter goes to updateCartCount. */
        @Override
        default void onCartCountResult(CommonBooleanIntegerBean data) {
            updateCartCount(data);
        }
    }

    interface MyLorrorexPresenter extends BasePresenter {
        /**
         * The listener passed in receives the unread message count, not the view.
         */
        void loadUnreadMessageCount(MessageRedPointListener listener);

        void loadPrivileges();

        void loadTeacherProfile();

        void loadBalance();

        void loadGoldenBeanCount();

        /** Also gives the number of courses signed up for (setLessonCount). */
        void loadCouponCount();

        void loadServicePhone();
    }
}
