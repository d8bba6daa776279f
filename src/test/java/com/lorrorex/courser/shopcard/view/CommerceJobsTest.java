/*
 * Robolectric tests walk the shopping jobs through real screens, with the local API server
 * answering every call. The jobs are adding a course to the cart, changing the selection, removing
 * items, checking out and paying, picking gifts, applying a coupon, and handling an empty or
 * null-holding cart. Before each test, setUp starts a fresh server, loads the example answers,
 * clears the user and logs in; after each test, leaveNoWork ends what it left running. Each test
 * registers answers before the tap that triggers their request. Registering a path again replaces
 * its answer, so later steps see new cart contents. The helpers cartJson and answerCart build the
 * cart answers, and row lays out a list so its rows exist before they are tapped.
 */
package com.lorrorex.courser.shopcard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.cartpay.view.CartPayActivity;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.pay.OnChooseCouponEvent;
import com.lorrorex.courser.mall.view.ChooseGiftProductActivity;
import com.lorrorex.courser.product.view.ProductDetailNewActivity;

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
 * Commerce job: adding a course to the cart from its detail, the cart's selection, removal and total, then checkout;
 * the cart's gift picker.
 */
@RunWith(RobolectricTestRunner.class)
public class CommerceJobsTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        // The example answers load first, so any answer a test registers afterwards for the same
        // path replaces the example one.
        TestServer.answerExamples();
        Session.initInstance().clearUserInfo();
        TestServer.logIn();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void addingSelectingAndRemovingItemsUpdateTheTotal() throws Exception {
        // This detail answer marks the record course as able to be bought on its own and keeps it
        // in stock. That lets the add-to-cart button come up enabled.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"code\":200,\"data\":{\"goodsInfo\":{\"prid\":102,"
                + "\"title\":\"English\",\"lessonType\":\"record\",\"tstat\":2,\"invt\":10,\"canBuyOnly\":true},"
                + "\"activityServiceInfo\":{}}}");
        TestServer.answer("lexuemall/goods/detail/v1/buy_status", "{\"code\":200,\"data\":{\"buyType\":0}}");
        // boolRes false tells the detail page the course is not yet in the cart, so the button
        // offers adding it.
        TestServer.answer("cart/v1/productStatus", "{\"rpco\":200,\"rpbd\":{\"boolRes\":false}}");
        TestServer.answer("cart/v1/productCount", "{\"rpco\":200,\"rpbd\":{\"intRes\":1}}");
        // The add call and the following list call both answer with the two-item cart, 101 and 102
        // both checked, total 8000.
        answerCart("cart/v1/add", true, true, 8000);
        answerCart("cart/v1/list", true, true, 8000);
        ActivityNavigator.openProductDetail(RuntimeEnvironment.getApplication(), 102, false, null, null);
        // openProductDetail starts its screen from the application context. The intent it started
        // is therefore taken from the application's shadow, not from an activity's.
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        TextView add = detail.findViewById(R.id.productDetailAddShoppingCart);
        // The label and the enabled state come from the network answers, so the test polls for
        // both before tapping.
        assertTrue(TestServer.await(() -> "加入购物车".equals(add.getText().toString()) && add.isEnabled()));
        add.performClick();
        assertTrue(TestServer.await(() -> !server.getRequests("/cart/v1/add").isEmpty()));
        // The query shows how the add call is built. The product id is the course's 102, -1 stands
        // for no activity id, and the item is not a gift.
        assertEquals("productId=102&activityId=-1&isGift=false", server.getRequests("/cart/v1/add").get(0).query);

        detail.findViewById(R.id.ll_productDetailShoppingCart).performClick();
        ShopCardActivity cart = Robolectric.buildActivity(ShopCardActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView total = cart.findViewById(R.id.all_price);
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        // The total is shown in whole yuan from a cent amount: cartTotalPrice 8000 becomes "80".
        // It reads the list answer, not a sum over the rows.
        assertTrue(TestServer.await(() -> "80".equals(total.getText().toString())));
        assertEquals(2, rows.getAdapter().getItemCount());

        // These answers are registered before the checkbox tap, so the unselect call and the
        // reload after it see product 102 unchecked and a 5000 total.
        answerCart("cart/v1/unSelect", true, false, 5000);
        answerCart("cart/v1/list", true, false, 5000);
        // Row 1 is product 102, the second product in the group. Its checkbox sits inside the
        // row's content view.
        row(rows, 1).findViewById(R.id.shop_cart_content).findViewById(R.id.btnCheck).performClick();
        assertTrue(TestServer.await(() -> "50".equals(total.getText().toString())));
        // The unselect call names only the product that was tapped.
        assertEquals("productId=102", server.getRequests("/cart/v1/unSelect").get(0).query);

        // After removal only product 101 is left. cartJson(false, ...) drops the second product,
        // and both the remove and list answers carry that one-item cart.
        TestServer.answer("cart/v1/remove", cartJson(false, true, false, 5000));
        TestServer.answer("cart/v1/list", cartJson(false, true, false, 5000));
        row(rows, 1).findViewById(R.id.shop_cart_content).findViewById(R.id.btnDelete).performClick();
        // The list answer is registered before the delete tap, so the adapter shrinking to one row
        // shows the list reloaded after the delete.
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 1));
        assertEquals("productIds=102", server.getRequests("/cart/v1/remove").get(0).query);
        // The total still reads "50" because the remaining cart answer's cartTotalPrice is 5000.
        assertEquals("50", total.getText().toString());

        // Checkout: no order waits for pay (601), so the checkout shows the cart's goods and pays them.
        TestServer.answer("cart/v1/settle", "{\"rpco\":200}");
        // rpco 601 is the create-order answer the comment above relies on: no unpaid order is
        // waiting, so checkout goes on to the pre-pay screen.
        TestServer.answer("order/v1/create", "{\"rpco\":601}");
        // The pre-pay answer lists product 101 at 5000 cents and one Alipay channel with an
        // "Instalments" tip, already checked. The assertions that follow read both back from the
        // screen.
        TestServer.answer("cartop/v1/pre", "{\"rpco\":200,\"rpbd\":{\"tpa\":5000,\"cogs\":[{\"prs\":[{\"pid\":101,"
                + "\"nam\":\"Math\",\"pri\":5000,\"cou\":1}]}],\"pch\":[{\"typ\":\"ALI_PAY\",\"showName\":\"Alipay\","
                + "\"tip\":\"Instalments\",\"checked\":true}]}}");
        TestServer.answer("cartop/v1/pay", "{\"rpco\":200,\"rpbd\":{\"oid\":9003,\"nep\":true,\"pat\":[{\"ptt\":\"APP\","
                + "\"ptl\":\"ALI_PAY\",\"tok\":\"order-info\"}]}}");
        cart.findViewById(R.id.submit_tv).performClick();
        // Checkout starts its next screen only after the settle and create answers arrive, so the
        // test polls until a started activity is queued.
        assertTrue(TestServer.await(() -> shadowOf(cart).peekNextStartedActivity() != null));
        CartPayActivity pay = Robolectric.buildActivity(CartPayActivity.class, shadowOf(cart).getNextStartedActivity())
                .setup().get();
        assertTrue(TestServer.await(() -> TestServer.findText(pay.findViewById(R.id.llGoods), "Math") != null));
        // tpa 5000 in the pre-pay answer is shown as "¥50".
        assertEquals("¥50", ((TextView) pay.findViewById(R.id.tvTotle)).getText().toString());
        assertNotNull(TestServer.findText(pay.findViewById(R.id.payChannelList), "Instalments"));
        ((CheckBox) pay.findViewById(R.id.cbRead)).setChecked(true);
        // The pay buttons' guard keeps the last tap for 2 s, an earlier test's too: this tap comes later.
        ClickUtils.preventRepeatedPayClick(View.NO_ID);
        pay.findViewById(R.id.btPay).performClick();
        assertTrue(TestServer.await(() -> !server.getRequests("/cartop/v1/pay").isEmpty()));
        // The pay request wraps its fields in an "rqbd" object. The total has to go back as 5000
        // cents, and the channel as the checked ALI_PAY.
        JSONObject sent = new JSONObject(server.getRequests("/cartop/v1/pay").get(0).body).getJSONObject("rqbd");
        assertEquals(5000, sent.getLong("tpa"));
        assertEquals("ALI_PAY", sent.getString("pch"));
        // The pay stand-in answers unpaid, and the checkout closes.
        assertTrue(TestServer.await(pay::isFinishing));
    }

    @Test
    public void theCartsGiftLinkAndGiftOfferOpenTheGiftPicker() throws Exception {
        // The cart's group has met activity 7's rule 71, which gives gifts the user picks.
        TestServer.answer("cart/v1/list", "{\"rpco\":200,\"rpbd\":{\"cartProducts\":[{\"valid\":true,\"activityVo\":{"
                + "\"giveType\":2,\"activityStatus\":\"VALID\",\"activityId\":7,\"ruleId\":71,\"selectGift\":true,"
                + "\"activityType\":\"满赠\",\"activityMatch\":\"已满足，可选2件赠品\"},\"productVoList\":[{\"prid\":101,"
                + "\"title\":\"Math\",\"currPrice\":5000,\"productChecked\":1}]}],\"cartTotalPrice\":5000,\"count\":1}}");
        // The gift list for activity 7 and rule 71 holds two gifts, so the picker should show 2
        // rows with "Pen" second.
        TestServer.answer("activity/v1/getGiveFreePruducts", "{\"rpco\":200,\"rpbd\":{\"pageNum\":1,\"list\":["
                + "{\"prid\":201,\"title\":\"Notebook\"},{\"prid\":202,\"title\":\"Pen\"}]}}");
        TestServer.answer("activity/v1/getActivityGiftSimple", "{\"rpco\":200,\"rpbd\":{\"giftCount\":2,\"giftList\":[]}}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        // openShopCardForResult needs an activity to start from, so a bare Activity hosts it. The
        // cart intent is read from that activity's shadow.
        ActivityNavigator.openShopCardForResult(me);
        ShopCardActivity cart = Robolectric.buildActivity(ShopCardActivity.class, shadowOf(me).getNextStartedActivity())
                .setup().get();
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 1));
        // Row 0 is the only group. Its gift link shows the pick-gifts label because activityVo
        // sets selectGift with giveType 2.
        TextView pick = row(rows, 0).findViewById(R.id.tvUpdateSendProduct);
        assertEquals("选赠品", pick.getText().toString());
        pick.performClick();
        ChooseGiftProductActivity picker = Robolectric.buildActivity(ChooseGiftProductActivity.class,
                shadowOf(cart).getNextStartedActivity()).setup().get();
        RecyclerView gifts = picker.findViewById(R.id.rv_present);
        assertTrue(TestServer.await(() -> gifts.getAdapter().getItemCount() == 2));
        // The row text is matched with its leading space, exactly as the row renders the title.
        assertTrue(TestServer.texts(row(gifts, 1)).contains(" Pen"));
        // The picker asks for gifts by the activity id and rule id taken from the cart group's
        // activityVo: 7 and 71.
        assertTrue(server.getRequests("/activity/v1/getGiveFreePruducts").get(0).query.startsWith("itemId=7&ruleId=71"));

        // The checkout's 806 answer offers the gifts; "选赠品" opens the same picker.
        cart.showCountUpdate(7, 71);
        // showCountUpdate raises a dialog. The pick-gifts text in the dialog's window is found and
        // tapped, as a user would.
        TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选赠品").performClick();
        Intent offered = shadowOf(cart).getNextStartedActivity();
        assertEquals(ChooseGiftProductActivity.class.getName(), offered.getComponent().getClassName());
        // The extras of the picker opened from the cart row serve as the reference. The dialog
        // route must send an intent with the same keys and equal values.
        Bundle ids = picker.getIntent().getExtras();
        // Comparing the key sets first means the value loop cannot pass when one intent holds
        // extras the other lacks.
        assertEquals(ids.keySet(), offered.getExtras().keySet());
        for (String key : ids.keySet()) {
            assertEquals(ids.get(key), offered.getExtras().get(key));
        }
    }

    /** Removing the cart's last item empties the list and shows the empty cart. */
    @Test
    public void removingTheLastItemEmptiesTheCart() throws Exception {
        // The cart starts with product 101 alone, so deleting row 0 removes its last item.
        TestServer.answer("cart/v1/list", cartJson(false, true, false, 5000));
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openShopCardForResult(me);
        ShopCardActivity cart = Robolectric.buildActivity(ShopCardActivity.class, shadowOf(me).getNextStartedActivity())
                .setup().get();
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 1));

        // The empty answer keeps the totals and the count at 0 with an empty product array. Both
        // the remove call and the reload that follows return it.
        String empty = "{\"rpco\":200,\"rpbd\":{\"cartProducts\":[],\"cartTotalPrice\":0,\"cartTotalDiscounts\":0,\"count\":0}}";
        TestServer.answer("cart/v1/remove", empty);
        TestServer.answer("cart/v1/list", empty);
        row(rows, 0).findViewById(R.id.shop_cart_content).findViewById(R.id.btnDelete).performClick();
        // Both conditions are polled together because the remove request and the empty view
        // appearing happen asynchronously after the tap.
        assertTrue(TestServer.await(() -> !server.getRequests("/cart/v1/remove").isEmpty()
                && cart.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE));
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /**
     * The helper always builds the two-product cart; the flag named first sets product 101's
     * checked state. For example, answerCart(path, true, false, 5000) gives 101 checked, 102
     * unchecked, total 5000.
     */
    private static void answerCart(String path, boolean first, boolean secondChecked, long total) throws Exception {
        TestServer.answer(path, cartJson(true, first, secondChecked, total));
    }

    /** A cart of product 101 (checked, 50 yuan) and, when withSecond, product 102 (30 yuan). */
    private static String cartJson(boolean withSecond, boolean firstChecked, boolean secondChecked, long total) {
        // productChecked is sent as 1 or 0 rather than a boolean; the second product is left out
        // entirely when withSecond is false.
        String second = withSecond ? ",{\"prid\":102,\"title\":\"English\",\"currPrice\":3000,\"productChecked\":"
                + (secondChecked ? 1 : 0) + "}" : "";
        // cartTotalPrice takes the total argument as given and is not worked out from the prices.
        // count is 2 or 1 to match how many products are included.
        return "{\"rpco\":200,\"rpbd\":{\"cartProducts\":[{\"valid\":true,\"productVoList\":[{\"prid\":101,"
                + "\"title\":\"Math\",\"currPrice\":5000,\"productChecked\":" + (firstChecked ? 1 : 0) + "}" + second
                + "]}],\"cartTotalPrice\":" + total + ",\"cartTotalDiscounts\":0,\"count\":" + (withSecond ? 2 : 1) + "}}";
    }

    /**
     * Measuring at an exact 1080 width and at most 4000 high, then laying out to 4000, binds every
     * row that fits. Without this, findViewHolderForAdapterPosition returns null.
     */
    private static View row(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        // The lookup returns null for a position outside the laid-out rows, so callers must stay
        // within the adapter count.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCouponChosenAtCheckoutShowsOnItsGoods() throws Exception {
        // The checkout's answer has no special-coupon block.
        TestServer.answer("order/v1/create", "{\"rpco\":601}");
        // ndc is true on the goods group and the answer has no special-coupon block. The coupon
        // can then only reach the goods through the event posted below.
        TestServer.answer("cartop/v1/pre", "{\"rpco\":200,\"rpbd\":{\"tpa\":5000,\"cogs\":[{\"ndc\":true,\"prs\":["
                + "{\"pid\":101,\"nam\":\"Math\",\"pri\":5000,\"cou\":1}]}]}}");
        // The checkout is opened directly from the application context, without going through the
        // cart.
        ActivityNavigator.openCartPay(RuntimeEnvironment.getApplication());
        CartPayActivity pay = Robolectric.buildActivity(CartPayActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.await(() -> TestServer.findText(pay.findViewById(R.id.llGoods), "Math") != null));
        // The event names product 101, so its "Spring" label must show on that product's goods
        // row.
        EventBus.getDefault().post(OnChooseCouponEvent.build("OnChooseCouponEvent", 101, "C1", 1000, false, "Spring"));
        // No wait is used here. The label has to be on screen right after post returns.
        assertNotNull(TestServer.findText(pay.findViewById(R.id.llGoods), "Spring"));
    }

    /** A null entry in a group's product list is skipped; the cart lists the group's product. */
    @Test
    public void aNullProductInTheCartIsSkipped() throws Exception {
        // The product list holds product 101 and then a JSON null. The cart must still build its
        // one group and skip the null entry.
        TestServer.answer("cart/v1/list", "{\"rpco\":200,\"rpbd\":{\"cartProducts\":[{\"valid\":true,\"productVoList\":"
                + "[{\"prid\":101,\"title\":\"Math\",\"currPrice\":5000,\"productChecked\":1},null]}],"
                + "\"cartTotalPrice\":5000,\"count\":1}}");
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openShopCardForResult(me);
        ShopCardActivity cart = Robolectric.buildActivity(ShopCardActivity.class, shadowOf(me).getNextStartedActivity())
                .setup().get();
        RecyclerView rows = cart.findViewById(R.id.recycler_view);
        assertTrue(TestServer.await(() -> rows.getAdapter().getItemCount() == 1));
        // The row's texts are matched with the leading space the row puts before the title.
        assertTrue(TestServer.texts(row(rows, 0)).contains(" Math"));
    }
}
