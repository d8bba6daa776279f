/*
 * Drives the signed-in commerce screens against a local API server. Each test registers canned
 * answers, opens a screen through ActivityNavigator, builds each started activity from its intent
 * with started(), and then checks two things: what the screen shows, and the requests the server
 * recorded (path, query and body). Answers registered after a screen is open serve that screen's
 * later requests, such as reloads and the next pages. Lists are measured and laid out by hand so
 * their rows exist as children.
 */
package com.lorrorex.courser.my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.cartpay.view.OrderDetailActivity;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.my.RefundSuccessEvent;
import com.lorrorex.courser.pay.view.ThirdPayActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/**
 * Commerce jobs: my orders, refunds, logistics, address book, balance and recharge,
 * coupons, course card.
 */
@RunWith(RobolectricTestRunner.class)
public class CommerceJobsTest {

    /**
     * The Robolectric application, used as the context for the navigator calls that need no
     * activity.
     */
    private Application app;
    /**
     * The server returned by fresh(), kept so tests can read the requests it recorded.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        Session.initInstance().clearUserInfo();
        // Every screen here is opened by a signed-in user.
        TestServer.logIn();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void newAddressIsSentAndListed() throws Exception {
        // The list starts empty, so a single row later can only come from a reload.
        TestServer.answer("member/v1/getAddressList", "{\"rpco\":200,\"rpbd\":[]}");
        TestServer.answer("member/v1/modifyAddress", "{\"rpco\":200}");
        ActivityNavigator.openAddressManage(app);
        AddressManageActivity list = started(shadowOf(app).getNextStartedActivity());
        // Waits for the first list request, so the list screen has finished loading before the add
        // button is pressed.
        assertTrue(TestServer.await(() -> !server.getRequests("/member/v1/getAddressList").isEmpty()));
        list.findViewById(R.id.btAddAdress).performClick();
        AddOrEditAddressActivity edit = started(shadowOf(list).getNextStartedActivity());
        edit.findViewById(R.id.order_address_confirm).performClick();
        TestServer.settle(100);
        // Confirming with empty fields sends nothing.
        assertTrue(server.getRequests("/member/v1/modifyAddress").isEmpty());
        ((EditText) edit.findViewById(R.id.order_address_name)).setText("Li Lei");
        ((EditText) edit.findViewById(R.id.order_address_parent_mobile)).setText("13800000000");
        ((TextView) edit.findViewById(R.id.order_address_province_name)).setText("Beijing Haidian");
        ((EditText) edit.findViewById(R.id.order_address_detail)).setText("No. 1 Street");
        // Registered before confirming, so the reload that follows the save returns the new row.
        TestServer.answer("member/v1/getAddressList", "{\"rpco\":200,\"rpbd\":[{\"aid\":7,\"cnge\":\"Li Lei\","
                + "\"ptmb\":\"13800000000\",\"cin\":\"Beijing Haidian\",\"addt\":\"No. 1 Street\",\"isdf\":true}]}");
        edit.findViewById(R.id.order_address_confirm).performClick();
        assertTrue(TestServer.await(edit::isFinishing));
        List<LocalApiServer.Request> sent = server.getRequests("/member/v1/modifyAddress");
        // Exactly one save request, even though the confirm button was pressed twice.
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).body, sent.get(0).body.contains("\"cnge\":\"Li Lei\"")
                && sent.get(0).body.contains("\"addt\":\"No. 1 Street\""));
        // The list screen was left open behind the edit screen; its adapter is read without
        // building it again.
        RecyclerView rows = list.findViewById(R.id.addressManageRecyclerView);
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 1));
    }

    @Test
    public void orderListOpensTheDetailWhereTheOrderIsCancelled() throws Exception {
        // Two orders: 5001 with ors 1 and 5002 with ors 4, each with no products.
        TestServer.answer("cartorder/v1/list", "{\"rpco\":200,\"rpbd\":{\"cot\":[{\"oid\":5001,\"ors\":1,\"top\":9900,"
                + "\"pet\":1900000,\"cti\":1000000,\"prs\":[]},{\"oid\":5002,\"ors\":4,\"top\":0,\"prs\":[]}]}}");
        // The detail's amounts are in hundredths, so the 9900 it holds shows as ¥99.
        TestServer.answer("cartorder/v1/find", "{\"rpco\":200,\"rpbd\":{\"cti\":1000000,\"cogs\":[{\"prs\":[{\"pid\":3001}]}],"
                + "\"pch\":[{\"typ\":\"ALI_PAY\",\"showName\":\"Alipay\",\"tip\":\"Instalments\"}],\"ode\":{\"oid\":5001,"
                + "\"ors\":\"1\",\"pet\":1900000,\"opy\":9900,\"pri\":{\"fep\":9900}}}}");
        TestServer.answer("cartorder/v1/cancel", "{\"rpco\":200}");
        ActivityNavigator.openOrderList(app);
        OrderListActivity orders = started(shadowOf(app).getNextStartedActivity());
        RecyclerView rows = orders.findViewById(R.id.myOrderListview);
        // The adapter may be set only once the answer arrives, so it is checked for null first.
        assertTrue(TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // The first page asks for every status, with cur counting from 1.
        assertTrue(server.getRequests("/cartorder/v1/list").stream().anyMatch(r -> "sta=ALL&cur=1".equals(r.query)));
        // RecyclerView creates its child rows only in layout; a 4000 px tall box holds both rows,
        // so getChildAt(0) and getChildAt(1) exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        assertEquals("5001", ((TextView) rows.getChildAt(0).findViewById(R.id.tvOrderID)).getText().toString());
        // The second row shows the status text that the list maps from ors 4.
        assertEquals("已完成", ((TextView) rows.getChildAt(1).findViewById(R.id.tvstatus)).getText().toString());

        rows.getChildAt(0).performClick();
        OrderDetailActivity detail = started(shadowOf(orders).getNextStartedActivity());
        TextView status = detail.findViewById(R.id.tvstatus);
        assertTrue(TestServer.await(() -> "待支付".equals(status.getText().toString())));
        assertEquals("¥99", ((TextView) detail.findViewById(R.id.tvTotle)).getText().toString());
        ((CheckBox) detail.findViewById(R.id.cbRead)).setChecked(true);
        detail.findViewById(R.id.btPay).performClick();
        ThirdPayActivity repay = started(shadowOf(detail).getNextStartedActivity());
        // The tip of the single pay channel in the detail answer appears in the pay screen's
        // channel list.
        assertNotNull(TestServer.findText(repay.findViewById(R.id.payChannelList), "Instalments"));
        detail.findViewById(R.id.btCancelOrder).performClick();
        // The bottom-left button of the custom dialog confirms the cancel, which sends the request
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.customer_dialog_bottom_left).performClick();
        assertTrue(TestServer.await(detail::isFinishing));
        // Only the order id goes in the cancel query, as oi.
        assertEquals("oi=5001", server.getRequests("/cartorder/v1/cancel").get(0).query);
    }

    @Test
    public void balanceShowsTheAmountAndARechargeStaysUnpaid() throws Exception {
        // A balance of 1250 hundredths is shown as 12.50.
        TestServer.answer("account/v1/balance", "{\"rpco\":200,\"rpbd\":{\"baat\":1250,\"note\":\"For courses only\"}}");
        // A plain activity serves as the screen that opens the wallet, so the started intent is
        // read from its shadow.
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyBalance(me);
        MyBalanceActivity wallet = started(shadowOf(me).getNextStartedActivity());
        TextView amount = wallet.findViewById(R.id.tvbalance);
        assertTrue(TestServer.await(() -> "12.50".equals(amount.getText().toString())));
        assertEquals("For courses only", ((TextView) wallet.findViewById(R.id.tvNote)).getText().toString());
        // Registered after the balance loaded and before the list is opened, so only the list
        // screen asks for it.
        TestServer.answer("account/v1/trans", "{\"rpco\":200,\"rpbd\":{\"cot\":[{\"time\":1700000000000,\"trac\":\"-99.00\","
                + "\"transId\":\"T-1\",\"transType\":\"Course\"},{\"time\":1700000000000,\"trac\":\"+50.00\",\"transId\":\"T-2\","
                + "\"transType\":\"Recharge\"}]}}");
        wallet.findViewById(R.id.btTrans).performClick();
        TransListActivity trans = started(shadowOf(wallet).getNextStartedActivity());
        RecyclerView transRows = trans.findViewById(R.id.myTransListView);
        assertTrue(TestServer.await(() -> transRows.getAdapter().getItemCount() == 2));
        // The statement asks for page 1 with 20 rows per page.
        assertEquals("cur=1&size=20", server.getRequests("/account/v1/trans").get(0).query);
        transRows.measure(0, 0);
        transRows.layout(0, 0, 1080, 4000);
        // The trac amount is shown as it comes, sign included.
        assertEquals("-99.00", ((TextView) transRows.getChildAt(0).findViewById(R.id.tvTrac)).getText().toString());
        // rcmip 1 and rcmap 5000 are the limits the hint must show as 1-5000.
        TestServer.answer("account/v1/rechargeConfig", "{\"rpco\":200,\"rpbd\":{\"rcmip\":1,\"rcmap\":5000,"
                + "\"rcps\":[],\"pychs\":[{\"key\":\"ALI_PAY\",\"name\":\"Alipay\",\"checked\":true}]}}");
        TestServer.answer("account/v1/addRecharge", "{\"rpco\":200,\"rpbd\":[{\"ptt\":\"APP\",\"ptl\":\"ALI_PAY\","
                + "\"tok\":\"order-info\"}]}");
        wallet.findViewById(R.id.btAddRecharge).performClick();
        RechargeActivity recharge = started(shadowOf(wallet).getNextStartedActivity());
        EditText amountField = recharge.findViewById(R.id.etRecharge);
        // The hint is set only once the config arrives, so the wait covers both a null hint and
        // the old text.
        assertTrue(TestServer.await(() -> amountField.getHint() != null && amountField.getHint().toString().contains("1-5000")));
        recharge.findViewById(R.id.btSubmit).performClick();
        TestServer.settle(100);
        // Submitting with no amount sends no request.
        assertTrue(server.getRequests("/account/v1/addRecharge").isEmpty());
        amountField.setText("50");
        // The total follows the typed amount.
        assertEquals("¥50", ((TextView) recharge.findViewById(R.id.tvTotle)).getText().toString());
        recharge.findViewById(R.id.btSubmit).performClick();
        assertTrue(TestServer.await(() -> !server.getRequests("/account/v1/addRecharge").isEmpty()));
        // The chosen channel and the amount go in the query as pcst and reat.
        assertEquals("pcst=ALI_PAY&reat=50", server.getRequests("/account/v1/addRecharge").get(0).query);
        TestServer.settle(200);
        // Creating the recharge order leaves the screen open, since no payment result comes back.
        assertTrue(!recharge.isFinishing());
    }

    @Test
    public void couponsListTheUsableCouponsAndTheirCourses() throws Exception {
        // The coupon answer uses a code and data shape instead of rpco and rpbd, with two valid
        // coupons.
        TestServer.answer("coupon/v2/user_coupons", "{\"code\":200,\"data\":{\"content\":[{\"couponStatus\":\"valid\","
                + "\"couponName\":\"10 off\",\"couponNumber\":\"CP-1\",\"couponFaceValue\":1000},"
                + "{\"couponStatus\":\"valid\",\"couponName\":\"20 off\",\"couponNumber\":\"CP-2\",\"couponFaceValue\":2000}]}}");
        TestServer.answer("goods/v1/getGoodsListByCouponId", "{\"rpco\":200,\"rpbd\":{\"pcat\":{\"cot\":[{\"prid\":3001,"
                + "\"title\":\"Math Course\"},{\"prid\":3002,\"title\":\"Physics\"},{\"prid\":3003,\"title\":\"English\"}]}}}");
        ActivityNavigator.openMyCoupons(app);
        MyCouponsActivity coupons = started(shadowOf(app).getNextStartedActivity());
        RecyclerView rows = coupons.findViewById(R.id.myCouponsListview);
        assertTrue(TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // Coupon pages count from 0, unlike the cur=1 of the other lists.
        assertTrue(server.getRequests("/coupon/v2/user_coupons").stream()
                .anyMatch(r -> r.query.startsWith("show_status=FREE&page_index=0")));
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // The click goes to each row's rootView, not to the row itself.
        rows.getChildAt(0).findViewById(R.id.rootView).performClick();
        TheCommodityListActivity goods = started(shadowOf(coupons).getNextStartedActivity());
        RecyclerView goodsRows = goods.findViewById(R.id.recyclerView);
        assertTrue(TestServer.await(() -> goodsRows.getAdapter().getItemCount() == 3));
        // The first coupon's number is sent as cgid, followed by further parameters.
        assertTrue(server.getRequests("/goods/v1/getGoodsListByCouponId").get(0).query.startsWith("cgid=CP-1&"));
    }

    @Test
    public void courseCardIsRedeemedAndTheHistoryReloads() throws Exception {
        // The history starts empty, so a row after the redeem can only come from a reload.
        TestServer.answer("goods/v1/exchangeHistory", "{\"rpco\":200,\"rpbd\":[]}");
        TestServer.answer("goods/v1/exchange", "{\"rpco\":200,\"rpbd\":true}");
        ActivityNavigator.openMyExchange(app);
        MyExChangeActivity exchange = started(shadowOf(app).getNextStartedActivity());
        // Exactly one history request before anything is typed.
        assertTrue(TestServer.await(() -> server.getRequests("/goods/v1/exchangeHistory").size() == 1));
        // The done button stays disabled until both the code and the password are filled.
        assertTrue(!exchange.findViewById(R.id.doneBT).isEnabled());
        ((EditText) exchange.findViewById(R.id.codeET)).setText("CARD1");
        ((EditText) exchange.findViewById(R.id.passwordET)).setText("PW22");
        // Registered before the click, so the reload after a successful redeem returns this one
        // record.
        TestServer.answer("goods/v1/exchangeHistory", "{\"rpco\":200,\"rpbd\":[{\"title\":\"Math Course\",\"desc\":\"Card CARD1\"}]}");
        exchange.findViewById(R.id.doneBT).performClick();
        RecyclerView history = exchange.findViewById(R.id.historyExChangeRV);
        // For the one record answered, the adapter reports 2 items, so the count is compared with
        // 2.
        assertTrue(TestServer.await(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2));
        // Code and password are sent in the query as coid and pswd.
        assertEquals("coid=CARD1&pswd=PW22", server.getRequests("/goods/v1/exchange").get(0).query);
    }

    @Test
    public void refundIsAppliedFromTheOrderAndListed() throws Exception {
        // An order with ors 4 and mrc 1, with no goods; opy 9900 is shown as ¥99.
        TestServer.answer("cartorder/v1/find", "{\"rpco\":200,\"rpbd\":{\"cogs\":[],\"tip\":\"Math Course\",\"ode\":{"
                + "\"oid\":5003,\"ors\":\"4\",\"mrc\":1,\"crt\":1700000000000,\"opy\":9900,\"pri\":{}}}}");
        TestServer.answer("cartrefund/v1/apply", "{\"rpco\":200}");
        TestServer.answer("cartrefund/v1/list", "{\"rpco\":200,\"rpbd\":{\"cot\":[{\"rid\":61,\"oid\":5003,"
                + "\"sta\":\"REFUND_SUCCESS\",\"rti\":1700000000000,\"prs\":[]},{\"rid\":62,\"oid\":5002,"
                + "\"sta\":\"REFUND_REJECT\",\"prs\":[]}]}}");
        // A plain activity serves both as the opener of the detail and, later, as the opener of
        // the refund list.
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openOrderDetail(orders, 5003);
        OrderDetailActivity detail = started(shadowOf(orders).getNextStartedActivity());
        // The refund button shows before the detail comes: wait for the answered order, then for the button.
        assertTrue(TestServer.await(() -> "¥99".equals(((TextView) detail.findViewById(R.id.tvTotle)).getText().toString())));
        // Once the order has loaded, the refund button must still be visible.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btRefund).getVisibility());
        detail.findViewById(R.id.btRefund).performClick();
        RefundCommitActivity apply = started(shadowOf(detail).getNextStartedActivity());
        ((EditText) apply.findViewById(R.id.etRes)).setText("Bought twice");
        apply.findViewById(R.id.btCommit).performClick();
        // The bottom-left dialog button confirms the refund before it is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.customer_dialog_bottom_left).performClick();
        assertTrue(TestServer.await(apply::isFinishing));
        // The refund request carries its fields inside rqbd in a JSON body, unlike the query
        // strings used elsewhere.
        JSONObject refund = new JSONObject(server.getRequests("/cartrefund/v1/apply").get(0).body).getJSONObject("rqbd");
        assertEquals(5003, refund.getLong("oid"));
        assertEquals("Bought twice", refund.getString("rea"));

        ActivityNavigator.openRefundList(orders);
        RefundListActivity refunds = started(shadowOf(orders).getNextStartedActivity());
        RecyclerView rows = refunds.findViewById(R.id.myRefundListview);
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 2));
        // Refunds are paged with 10 rows, not the 20 of the balance statement.
        assertEquals("cur=1&size=10", server.getRequests("/cartrefund/v1/list").get(0).query);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // The first row shows the state text mapped from REFUND_SUCCESS.
        assertEquals("退款成功", ((TextView) rows.getChildAt(0).findViewById(R.id.tvRefundState)).getText().toString());
        // Registered after the list loaded, so only the detail screen receives it.
        TestServer.answer("cartrefund/v1/detail", "{\"rpco\":200,\"rpbd\":{\"rid\":61,\"oid\":5003,\"sta\":\"2\","
                + "\"rea\":\"Bought twice\",\"prs\":[]}}");
        View row = rows.getChildAt(0).findViewById(R.id.rootView);
        // A row with no height could not be touched, so it must be laid out before it is clicked.
        assertTrue(row.getHeight() > 0);
        row.performClick();
        RefundDetailActivity shown = started(shadowOf(refunds).getNextStartedActivity());
        assertTrue(TestServer.await(() -> "Bought twice".equals(((TextView) shown.findViewById(R.id.tvRea)).getText().toString())));
        // The detail is asked for by the refund id of the row, 61, not by the order id.
        assertEquals("rid=61", server.getRequests("/cartrefund/v1/detail").get(0).query);
    }

    @Test
    public void logisticsListLeadsToTheTracking() throws Exception {
        // The logistics answer uses the code and data shape; only the first parcel has a record id
        // and an express code.
        TestServer.answer("user/logistics/page", "{\"code\":200,\"data\":{\"content\":[{\"orderId\":5001,"
                + "\"recordId\":\"R-1\",\"goodsName\":\"Workbook\",\"expressCode\":\"SF100\"},{\"orderId\":5002,\"goodsName\":\"Atlas\"}]}}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openLogisticsList(me);
        LogisticsListActivity parcels = started(shadowOf(me).getNextStartedActivity());
        // The list view is looked up again on each poll, since it may not exist until the page has
        // loaded.
        assertTrue(TestServer.await(() -> {
            RecyclerView rows = parcels.findViewById(R.id.rlv_logistics);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2;
        }));
        // The first page is requested in a JSON body with page_index 1 and no status filter.
        assertTrue(server.getRequests("/user/logistics/page").stream()
                .anyMatch(r -> r.body.contains("\"page_index\":1") && !r.body.contains("status")));

        TestServer.answer("user/logistics/trails", "{\"code\":200,\"data\":{\"companyName\":\"SF Express\","
                + "\"expressNum\":\"SF100\",\"state\":2,\"receiverAddress\":\"No. 1 Street\",\"receiverPhone\":\"13800000000\","
                + "\"detailList\":[{\"context\":\"Left the warehouse\"}]}}");
        RecyclerView rows = parcels.findViewById(R.id.rlv_logistics);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // The tap goes to the row's message block, which opens the tracking.
        rows.getChildAt(0).findViewById(R.id.rl_logistics_msg_root).performClick();
        LogisticsTrackingActivity tracking = started(shadowOf(parcels).getNextStartedActivity());
        TextView number = tracking.findViewById(R.id.tv_express_delivery_num);
        assertTrue(TestServer.await(() -> "SF100".equals(number.getText().toString())));
        // Tracking is asked for by the row's recordId, not by its order id.
        assertEquals("id=R-1", server.getRequests("/user/logistics/trails").get(0).query);
    }

    @Test
    public void aShippedParcelWhoseLatestTrailHasNoStatusIsListed() throws Exception {
        // A parcel with status 2 whose only trail entry holds just a context, with no status of
        // its own.
        TestServer.answer("user/logistics/page", "{\"code\":200,\"data\":{\"content\":[{\"orderId\":5001,"
                + "\"recordId\":\"R-1\",\"goodsName\":\"Workbook\",\"status\":2,"
                + "\"expressResponse\":{\"detailList\":[{\"context\":\"Left the warehouse\"}]}}]}}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openLogisticsList(me);
        LogisticsListActivity parcels = started(shadowOf(me).getNextStartedActivity());
        assertTrue(TestServer.await(() -> {
            RecyclerView rows = parcels.findViewById(R.id.rlv_logistics);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1;
        }));
        RecyclerView rows = parcels.findViewById(R.id.rlv_logistics);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // The parcel must still produce a laid-out row, not merely an adapter item.
        assertEquals(1, rows.getChildCount());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T started(Intent intent) {
        assertNotNull(intent);
        try {
            // The class comes from the intent's component, so the intent must be explicit.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // Built with the intent itself, so its extras, such as the order id, reach the screen.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion rather than as a checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aRefundReloadListsEachParcelOnce() throws Exception {
        // One order holding two express records, one for each parcel.
        TestServer.answer("cartorder/v1/find", "{\"rpco\":200,\"rpbd\":{\"cogs\":[],\"ode\":{\"oid\":5004,\"ors\":\"4\","
                + "\"opy\":9900,\"pri\":{},\"exp\":{\"recordList\":[{\"exc\":\"SF Express\",\"expressNo\":\"SF100\"},"
                + "{\"exc\":\"YTO\",\"expressNo\":\"YT200\"}]}}}}");
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openOrderDetail(orders, 5004);
        OrderDetailActivity detail = started(shadowOf(orders).getNextStartedActivity());
        ViewGroup parcels = detail.findViewById(R.id.llExp);
        // Each record adds one child view to the parcel block.
        assertTrue(TestServer.await(() -> parcels.getChildCount() == 2));
        // A refund-success event from the refund screen makes the open detail request the order
        // again.
        EventBus.getDefault().post(RefundSuccessEvent.build("RefundCommitActivity"));
        assertTrue(TestServer.await(() -> server.getRequests("/cartorder/v1/find").size() == 2));
        TestServer.settle(100);
        // The reload replaces the parcel views, so there are still two, not four.
        assertEquals(2, parcels.getChildCount());
    }

    @Test
    public void aSmallRefundKeepsItsMinusSign() {
        // Minus 50 hundredths becomes -0.50: the amount is below one whole unit, yet it keeps its
        // minus sign.
        assertEquals("-0.50", com.lorrorex.base.util.StringUtils.convertFen2YuanString(-50));
        // Minus 150 hundredths becomes -1.50, with the sign kept when the whole part is not zero.
        assertEquals("-1.50", com.lorrorex.base.util.StringUtils.convertFen2YuanString(-150));
    }
}
