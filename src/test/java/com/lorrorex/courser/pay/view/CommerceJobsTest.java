/*
 * Drives the course pay flows end to end in Robolectric against a local API server. Each test
 * queues JSON answers for the paths it will hit, opens a page through ActivityNavigator, builds
 * the started activity from the intent the shadow recorded, taps through it, and then reads the
 * request bodies the server logged. setUp gives every test a fresh server with the example answers
 * and a logged-in session, so answers a test sets afterwards add to those. Prices travel in cents:
 * 9900 is shown as ¥99.
 */
package com.lorrorex.courser.pay.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/** Commerce job: a course bought from its detail's button; an order confirmed with coupon and address; pays stay unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CommerceJobsTest {

    private Application app;
    /**
     * Set anew in setUp; its logged requests, listed under paths with a leading slash, are what
     * the assertions read.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so getRequests sees only this test's calls; the example answers
        // are loaded onto it right after.
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        // Clearing before logging in means no user left by an earlier test can stand in for the
        // test login.
        Session.initInstance().clearUserInfo();
        TestServer.logIn();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void buyButtonOfACourseLeadsToItsPayPageAndThePayStaysUnpaid() throws Exception {
        // The course's cart status (cart/v1/productStatus) comes from the example answers.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"code\":200,\"data\":{\"goodsInfo\":{\"prid\":3001,"
                + "\"title\":\"Math Course\",\"goodsType\":\"course\",\"gdtp\":\"RMB\",\"potm\":9900,\"invt\":10,"
                + "\"canBuyOnly\":true,\"tstat\":2},\"activityServiceInfo\":{},\"renewalPlanInfo\":{}}}");
        TestServer.answer("lexuemall/goods/detail/v1/buy_status", "{\"code\":200,\"data\":{\"buyType\":0}}");
        TestServer.answer("order/v1/check", "{\"rpco\":601}");
        // The pre-order answer sets the price the pay page shows and its only pay channel, already
        // checked.
        TestServer.answer("op/v1/pre", "{\"rpco\":200,\"rpbd\":{\"nam\":\"Math Course\",\"pid\":3001,\"ppr\":9900,"
                + "\"mxc\":1,\"pch\":[{\"typ\":\"ALI_PAY\",\"showName\":\"Alipay\",\"checked\":true}]}}");
        TestServer.answer("op/v1/pay", "{\"rpco\":200,\"rpbd\":{\"oid\":9002,\"nep\":true,\"pat\":[{\"ptt\":\"APP\","
                + "\"ptl\":\"ALI_PAY\",\"tok\":\"order-info\"}]}}");
        // The navigator only records the start on the application's shadow; the test builds the
        // activity itself from that intent.
        ActivityNavigator.openProductDetail(app, 3001, false, null, null);
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView buy = detail.findViewById(R.id.productDetailBuy);
        // Waits until the detail has loaded and the button shows its buy label; a click before
        // that could hit a button the answer has not set up yet.
        assertTrue(TestServer.await(() -> buy.isShown() && "立即购买".equals(buy.getText().toString())));
        buy.performClick();
        // Peeks rather than takes, so the wait leaves the intent queued for the next line.
        assertTrue(TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView due = pay.findViewById(R.id.tvNeedPayPrice);
        // ppr 9900 cents is shown as ¥99, with no decimals for a whole amount.
        assertTrue(TestServer.await(() -> "¥99".equals(due.getText().toString())));
        // A course needs no delivery address, so the address block stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.address_info_layout_container).getVisibility());
        ((CheckBox) pay.findViewById(R.id.cbRead)).setChecked(true);
        // The pay buttons' guard keeps the last tap for 2 s, an earlier test's too: this tap comes later.
        ClickUtils.preventRepeatedPayClick(View.NO_ID);
        // Paying needs the agreement box ticked, done on the line above.
        pay.findViewById(R.id.btPay).performClick();
        assertTrue(TestServer.await(() -> !server.getRequests("/op/v1/pay").isEmpty()));
        // The body wraps its fields in rqbd; pid and tpa must match the course id and its full
        // price, 3001 and 9900, since no coupon or balance is used here.
        JSONObject sent = new JSONObject(server.getRequests("/op/v1/pay").get(0).body).getJSONObject("rqbd");
        assertEquals(3001, sent.getLong("pid"));
        assertEquals(9900, sent.getLong("tpa"));
        // The pay stand-in answers unpaid, which closes the pay page without asking for a pay result.
        assertTrue(TestServer.await(pay::isFinishing));
        // With nep true in the pay answer, the pay-result path must have seen no request.
        assertTrue(server.getRequests("/pay/v1/success").isEmpty());
    }

    @Test
    public void aPayTheBalanceCoversAsksForThePayResultAndClosesThePage() throws Exception {
        TestServer.answer("order/v1/check", "{\"rpco\":601}");
        // cub 20000 is a balance larger than the price 9900, so ticking balance pay can cover it
        // all.
        TestServer.answer("op/v1/pre", "{\"rpco\":200,\"rpbd\":{\"nam\":\"Math Course\",\"pid\":3001,\"ppr\":9900,"
                + "\"cub\":20000,\"mxc\":1,\"pch\":[{\"typ\":\"ALI_PAY\",\"showName\":\"Alipay\"}]}}");
        // nep false marks that nothing remains to pay through a channel.
        TestServer.answer("op/v1/pay", "{\"rpco\":200,\"rpbd\":{\"oid\":9003,\"nep\":false}}");
        TestServer.answer("pay/v1/success", "{\"rpco\":200,\"rpbd\":{}}");
        ActivityNavigator.openPay(app, "3001", 0, null, null, null, 0);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView due = pay.findViewById(R.id.tvNeedPayPrice);
        // Any text means the pre-order answer has been shown; only then is the balance box ticked.
        assertTrue(TestServer.await(() -> due.getText().length() > 0));
        ((CheckBox) pay.findViewById(R.id.cbRechargePay)).setChecked(true);
        // 9900 due, less up to 20000 of balance, leaves 0.
        assertEquals("¥0", due.getText().toString());
        ((CheckBox) pay.findViewById(R.id.cbRead)).setChecked(true);
        // Resets the pay-click guard again, for the same reason as in the first test.
        ClickUtils.preventRepeatedPayClick(View.NO_ID);
        pay.findViewById(R.id.btPay).performClick();
        // Nothing is left to pay: the page asks for the pay result by order id and closes.
        assertTrue(TestServer.await(() -> !server.getRequests("/pay/v1/success").isEmpty()));
        assertTrue(TestServer.await(pay::isFinishing));
        // Only the 9900 needed is sent as balance used, not the whole 20000.
        assertEquals(9900, new JSONObject(server.getRequests("/op/v1/pay").get(0).body).getJSONObject("rqbd").getLong("cub"));
    }

    @Test
    public void confirmingCreatesTheOrderAndThePayStaysUnpaid() throws Exception {
        TestServer.answer("order/v1/check", "{\"rpco\":601}");
        // The pre-order answer carries the 9900 price; the coupons themselves come from the coupon
        // path answered below.
        TestServer.answer("order/v1/pre", "{\"rpco\":200,\"rpbd\":{\"nam\":\"Math Course\",\"pid\":3001,\"ppr\":9900,"
                + "\"mxc\":1,\"couponName\":\"Coupons\",\"nex\":true,"
                + "\"multipleCoupons\":{}}}");
        // The default address fills the address block, which the test waits for by the consignee's
        // name.
        TestServer.answer("member/v1/getDefaultAddress", "{\"rpco\":200,\"rpbd\":{\"aid\":7,\"cnge\":\"Li Lei\","
                + "\"ptmb\":\"13800000000\",\"cin\":\"Beijing\",\"addt\":\"No. 1 Street\",\"cicd\":100000}}");
        TestServer.answer("lexuemall/coupon/v1/coupons_for_goods_payment", "{\"code\":200,\"data\":{\"canUse\":true,"
                + "\"coupons\":[{\"couponStatus\":\"1\",\"couponNumber\":\"CP-88\",\"couponName\":\"Coupon 10\","
                + "\"couponFaceValue\":1000}]}}");
        // fep 8900 is the 9900 price less the 1000 coupon; the channel tip is what the third-party
        // pay page must show.
        TestServer.answer("order/v1/create", "{\"rpco\":200,\"rpbd\":{\"oid\":9001,\"fep\":8900,\"crt\":77,"
                + "\"pch\":[{\"typ\":\"ALI_PAY\",\"showName\":\"Alipay\",\"tip\":\"Instalments\",\"checked\":true}]}}");
        TestServer.answer("cartpay/v1/order", "{\"rpco\":200,\"rpbd\":{\"pat\":[{\"ptt\":\"APP\",\"ptl\":\"ALI_PAY\","
                + "\"tok\":\"order-info\"}]}}");
        ActivityNavigator.openOrderConfirm(app, "3001", 0, null, null);
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View address = confirm.findViewById(R.id.address_info_layout_container);
        // The name appearing marks that the page's loads have come back before anything is tapped.
        assertTrue(TestServer.await(() -> TestServer.findText(address, "Li Lei") != null));
        confirm.findViewById(R.id.ticket_container).performClick();
        ChooseCouponsListActivity coupons = Robolectric.buildActivity(ChooseCouponsListActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        RecyclerView rows = coupons.findViewById(R.id.chooseCouponsListview);
        // One coupon answered yields two rows, so position 1 is the coupon and position 0 the
        // other row.
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 2));
        // Robolectric does not lay the list out by itself; measuring and laying out with a tall
        // height creates holders for both rows, without which findViewHolderForAdapterPosition
        // returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rbChoose).performClick();
        // Choosing a coupon closes the list at once, handing the choice back to the confirm page.
        assertTrue(coupons.isFinishing());
        ((CheckBox) confirm.findViewById(R.id.cbRead)).setChecked(true);
        ClickUtils.preventRepeatedPayClick(View.NO_ID);
        confirm.findViewById(R.id.btPay).performClick();
        // Confirming creates the order and then closes the confirm page.
        assertTrue(TestServer.await(confirm::isFinishing));
        JSONObject order = new JSONObject(server.getRequests("/order/v1/create").get(0).body).getJSONObject("rqbd");
        assertEquals("CP-88", order.getString("cno"));
        assertEquals(3001, order.getLong("pid"));
        // tpa 8900 = 9900 price − 1000 coupon face value; cno is the chosen coupon's number.
        assertEquals(8900, order.getLong("tpa"));
        // The address goes inside exp, with the consignee's name under nam.
        assertEquals("Li Lei", order.getJSONObject("exp").getString("nam"));

        // The confirm page started the third-party pay page before finishing; its intent is still
        // queued on the shadow.
        Intent payIntent = shadowOf(confirm).getNextStartedActivity();
        assertNotNull(payIntent);
        ThirdPayActivity pay = Robolectric.buildActivity(ThirdPayActivity.class, payIntent).setup().get();
        // The channel list shows the tip from the create answer's pch.
        assertNotNull(TestServer.findText(pay.findViewById(R.id.payChannelList), "Instalments"));
        pay.findViewById(R.id.btSubmit).performClick();
        assertTrue(TestServer.await(() -> !server.getRequests("/cartpay/v1/order").isEmpty()));
        // Lets the pay answer's work run for a while before checking that the page stays open.
        TestServer.settle(300);
        // The pay request carries the order id 9001 that the create answer returned.
        assertEquals(9001, new JSONObject(server.getRequests("/cartpay/v1/order").get(0).body)
                .getJSONObject("rqbd").getLong("oid"));
        assertFalse(pay.isFinishing());
    }
}
