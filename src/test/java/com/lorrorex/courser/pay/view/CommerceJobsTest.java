package com.lorrorex.courser.pay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.common.util.ActivityNavigator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/** Commerce job J12: confirm an order with its coupon and address, then pay (answered unpaid). */
@RunWith(RobolectricTestRunner.class)
public class CommerceJobsTest {

    private Application app;
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        Session.initInstance().clearUserInfo();
        TestServer.logIn();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void confirmingCreatesTheOrderAndThePayStaysUnpaid() throws Exception {
        TestServer.answer("order/v1/check", "{\"rpco\":601}");
        TestServer.answer("order/v1/pre", "{\"rpco\":200,\"rpbd\":{\"nam\":\"Math Course\",\"pid\":3001,\"ppr\":9900,"
                + "\"mxc\":1,\"couponName\":\"Coupons\",\"nex\":true,"
                + "\"multipleCoupons\":{}}}");
        TestServer.answer("member/v1/getDefaultAddress", "{\"rpco\":200,\"rpbd\":{\"aid\":7,\"cnge\":\"Li Lei\","
                + "\"ptmb\":\"13800000000\",\"cin\":\"Beijing\",\"addt\":\"No. 1 Street\",\"cicd\":100000}}");
        TestServer.answer("lexuemall/coupon/v1/coupons_for_goods_payment", "{\"code\":200,\"data\":{\"canUse\":true,"
                + "\"coupons\":[{\"couponStatus\":\"1\",\"couponNumber\":\"CP-88\",\"couponName\":\"Coupon 10\","
                + "\"couponFaceValue\":1000}]}}");
        TestServer.answer("order/v1/create", "{\"rpco\":200,\"rpbd\":{\"oid\":9001,\"fep\":8900,\"crt\":77,"
                + "\"pch\":[{\"typ\":\"ALI_PAY\",\"showName\":\"Alipay\",\"checked\":true}]}}");
        TestServer.answer("cartpay/v1/order", "{\"rpco\":200,\"rpbd\":{\"pat\":[{\"ptt\":\"APP\",\"ptl\":\"ALI_PAY\","
                + "\"tok\":\"order-info\"}]}}");
        ActivityNavigator.openOrderConfirm(app, "3001", 0, null, null);
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.await(() -> !server.getRequests("/member/v1/getDefaultAddress").isEmpty()));
        confirm.findViewById(R.id.ticket_container).performClick();
        ChooseCouponsListActivity coupons = Robolectric.buildActivity(ChooseCouponsListActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        RecyclerView rows = coupons.findViewById(R.id.chooseCouponsListview);
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 2));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbChoose).performClick();
        assertTrue(coupons.isFinishing());
        ((CheckBox) confirm.findViewById(R.id.cbRead)).setChecked(true);
        confirm.findViewById(R.id.btPay).performClick();
        assertTrue(TestServer.await(confirm::isFinishing));
        JSONObject order = new JSONObject(server.getRequests("/order/v1/create").get(0).body).getJSONObject("rqbd");
        assertEquals("CP-88", order.getString("cno"));
        assertEquals(3001, order.getLong("pid"));
        assertEquals(8900, order.getLong("tpa"));
        assertEquals("Li Lei", order.getJSONObject("exp").getString("nam"));

        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        assertNotNull(payIntent);
        ThirdPayActivity pay = Robolectric.buildActivity(ThirdPayActivity.class, payIntent).setup().get();
        pay.findViewById(R.id.btSubmit).performClick();
        assertTrue(TestServer.await(() -> !server.getRequests("/cartpay/v1/order").isEmpty()));
        TestServer.settle(300);
        assertEquals(9001, new JSONObject(server.getRequests("/cartpay/v1/order").get(0).body)
                .getJSONObject("rqbd").getLong("oid"));
        assertFalse(pay.isFinishing());
    }
}
