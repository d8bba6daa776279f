/*
 * Drives the product detail pages, the flash sale flow, the share-token presenter and the review
 * lists in Robolectric against a local API server. Each test answers the paths it needs with JSON,
 * opens a page through ActivityNavigator or its own intent, builds the started activity, polls
 * with TestServer.await until the views show the answered data, and checks the queries the server
 * logged. setUp gives every test a new server with the example answers and a logged-in session. A
 * later answer for a path is what the next request gets, which the review tests use to serve a
 * changed list on reload.
 */
package com.lorrorex.courser.product.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.eventbus.my.TeacherReviewSuccessEvent;
import com.lorrorex.courser.productdetail.adapter.EvaluateAdapter;
import com.lorrorex.courser.productdetail.view.ProductDetailActivity;
import com.lorrorex.courser.productdetail.view.ProductDetailEvaluateActivity;
import com.lorrorex.courser.seckill.view.SecKillPayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/** Commerce jobs: a course detail from a course card, and a flash sale detail and its pay page. */
@RunWith(RobolectricTestRunner.class)
public class CommerceJobsTest {

    private Application app;
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so request lists start empty; the example answers load before the
        // test's own.
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        // Cleared before logging in so no user from an earlier test carries over.
        Session.initInstance().clearUserInfo();
        TestServer.logIn();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void detailShowsTheProductTheServerAnswered() throws Exception {
        // Only the subtitle is checked here, and it comes from goodsTitle; title feeds the page
        // heading instead.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"code\":200,\"data\":{\"goodsInfo\":{\"prid\":3001,"
                + "\"title\":\"Math Course\",\"goodsTitle\":\"Grade 5 algebra\",\"lessonType\":\"record\",\"tstat\":2,"
                + "\"tftl\":12},\"activityServiceInfo\":{}}}");
        ActivityNavigator.openProductDetail(app, 3001, false, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        // The lookup sits inside the poll so a view not yet inflated gives false instead of a null
        // pointer.
        assertTrue(TestServer.await(() -> {
            TextView sub = detail.findViewById(R.id.subTitle);
            return sub != null && "Grade 5 algebra".equals(sub.getText().toString());
        }));
        // The product id passed to the navigator goes out as the first query parameter.
        assertTrue(server.getRequests("/lexuemall/goods/detail/v1/basic").get(0).query.startsWith("product_id=3001"));
    }

    @Test
    public void detailWithAnEmptySchoolListShowsTheProduct() throws Exception {
        // Same answer shape as the test above with an empty schoolList added; the page must still
        // reach its subtitle.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"code\":200,\"data\":{\"goodsInfo\":{\"prid\":3002,"
                + "\"title\":\"Math Course\",\"goodsTitle\":\"Grade 6 geometry\",\"lessonType\":\"record\",\"tstat\":2,"
                + "\"tftl\":12},\"activityServiceInfo\":{},\"goodsSchoolInfo\":{\"schoolList\":[]}}}");
        ActivityNavigator.openProductDetail(app, 3002, false, null, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        assertTrue(TestServer.await(() -> {
            TextView sub = detail.findViewById(R.id.subTitle);
            return sub != null && "Grade 6 geometry".equals(sub.getText().toString());
        }));
    }

    /** A banner picture the server sends without its url is left out, and the detail still shows. */
    @Test
    public void aBannerPictureWithoutUrlLeavesTheDetailShown() throws Exception {
        // The second biust entry has only a height, so the check is that the subtitle still shows.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"code\":200,\"data\":{\"goodsInfo\":{\"prid\":3003,"
                + "\"title\":\"Math Course\",\"goodsTitle\":\"Grade 7 algebra\",\"lessonType\":\"record\",\"tstat\":2,"
                + "\"tftl\":12,\"biust\":[{\"url\":\"http://img.example/a.png\"},{\"height\":9}]},\"activityServiceInfo\":{}}}");
        ActivityNavigator.openProductDetail(app, 3003, false, null, null);
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.await(() -> {
            TextView sub = detail.findViewById(R.id.subTitle);
            return sub != null && "Grade 7 algebra".equals(sub.getText().toString());
        }));
    }

    @Test
    public void flashSaleDetailLeadsToItsPayPage() throws Exception {
        // With the server's time (tsrp) inside the sale the page counts down to its end; without it the
        // sale would start 1 ms later and the page would reload the detail every time it does.
        TestServer.answer("goods/refactor/sec_kill/detail", "{\"rpco\":200,\"tsrp\":1000,\"rpbd\":{\"goodsInfo\":{\"prid\":3002,"
                + "\"title\":\"Physics\",\"goodsTitle\":\"Flash sale physics\",\"lessonType\":\"record\",\"tstat\":2},"
                + "\"activityServiceInfo\":{\"secKillInfo\":{\"secKillPrice\":990,\"secKillStartTime\":1,"
                + "\"secKillEndTime\":4102444800000}}}}");
        // 55 is the flash sale item id; it travels into both the detail query and the pre-order
        // query.
        ActivityNavigator.openSeckillDetail(app, 3002, 55);
        SeckillDetailActivity detail = Robolectric.buildActivity(SeckillDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.await(() -> {
            TextView sub = detail.findViewById(R.id.subTitle);
            return sub != null && "Flash sale physics".equals(sub.getText().toString());
        }));
        assertTrue(server.getRequests("/goods/refactor/sec_kill/detail").get(0).query
                .startsWith("product_id=3002&sec_kill_item_id=55"));

        TestServer.answer("seckill/v1/check", "{\"rpco\":601}");
        // The pre-order answer sets the flash price 990 and a single checked channel.
        TestServer.answer("seckill/v1/pre", "{\"rpco\":200,\"rpbd\":{\"pid\":3002,\"nam\":\"Physics\",\"ppr\":990,"
                + "\"fef\":0,\"cub\":0,\"pch\":[{\"typ\":\"ALI_PAY\",\"showName\":\"Alipay\",\"checked\":true}]}}");
        // The fill button on a running sale opens the flash sale pay page.
        detail.findViewById(R.id.productDetailFill).performClick();
        assertTrue(TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null));
        Intent payIntent = shadowOf(detail).getNextStartedActivity();
        // The started page must be the flash sale pay page, not the ordinary one.
        assertEquals(SecKillPayActivity.class.getName(), payIntent.getComponent().getClassName());
        SecKillPayActivity pay = Robolectric.buildActivity(SecKillPayActivity.class, payIntent).setup().get();
        TextView needPay = pay.findViewById(R.id.tvNeedPayPrice);
        // 990 cents is shown as ¥9.90, keeping two decimals.
        assertTrue(TestServer.await(() -> "¥9.90".equals(needPay.getText().toString())));
        // The pay page asks for its pre-order with the product id and item id carried from the
        // detail, 3002 and 55.
        assertEquals("pid=3002&itemid=55", server.getRequests("/seckill/v1/pre").get(0).query);
    }

    @Test
    public void aShareTokenAnswerWithoutBodyReachesTheViewAsNoPassword() throws Exception {
        // The answer has rpco but no rpbd.
        TestServer.answer("goods/token/encode", "{\"rpco\":200}");
        // An array so the anonymous view can set it; it turns true only if showPassword gets null.
        boolean[] told = {false};
        // Only showPassword matters here; the other callbacks are left empty.
        new com.lorrorex.base.presenter.PasswordCommandPresenter(new com.lorrorex.base.contract.PasswordContract.View2() {
            public void showPassword(com.lorrorex.base.bean.PasswordData data) { told[0] = data == null; }
            public void showCommand(com.lorrorex.base.bean.CommandData data) { }
            public void showPasswordError(com.lorrorex.base.bean.PasswordData data) { }
            public void showCommandError(String message) { }
        }).queryCommand("3001");
        // Fails if showPassword is never called, or is called with data.
        assertTrue(TestServer.await(() -> told[0]));
    }

    @Test
    public void aReviewPostedAfterTheListLoadedShowsFirst() throws Exception {
        // The first load returns one review, c1.
        TestServer.answer("vcomment/v1/product", "{\"rpco\":200,\"rpbd\":{\"pcat\":[{\"cid\":\"c1\",\"con\":\"Clear\"}]}}");
        Intent intent = new Intent(app, ProductDetailEvaluateActivity.class).putExtra("prid", 3001L);
        ProductDetailEvaluateActivity reviews = Robolectric.buildActivity(ProductDetailEvaluateActivity.class, intent).setup().get();
        EvaluateAdapter list = (EvaluateAdapter) ((RecyclerView) reviews.findViewById(R.id.productDetailEvaluateListView)).getAdapter();
        // Waits for the first load before changing the answer, so only the reload can bring the
        // second review.
        assertTrue(TestServer.await(() -> list.getItemCount() == 1));
        // The same path now answers with a new review c2 ahead of c1.
        TestServer.answer("vcomment/v1/product", "{\"rpco\":200,\"rpbd\":{\"pcat\":[{\"cid\":\"c2\",\"con\":\"New\"},"
                + "{\"cid\":\"c1\",\"con\":\"Clear\"}]}}");
        // The review-success event makes the open list reload from the server.
        EventBus.getDefault().post(TeacherReviewSuccessEvent.build("TeacherReviewActivity"));
        assertTrue(TestServer.await(() -> list.getItemCount() == 2));
        // The list keeps the server's order, so the newest review comes first.
        assertEquals("New", list.getItems().get(0).con);
    }

    /** A product the server sends without labels (lasb) still shows its title. */
    @Test
    public void detailOfAProductWithoutLabelsShowsItsTitle() throws Exception {
        // goodsInfo has no lasb field.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"code\":200,\"data\":{\"goodsInfo\":{\"prid\":3004,"
                + "\"title\":\"Chemistry Course\",\"goodsTitle\":\"Grade 8 chemistry\",\"lessonType\":\"record\",\"tstat\":2,"
                + "\"tftl\":12},\"activityServiceInfo\":{}}}");
        ActivityNavigator.openProductDetail(app, 3004, false, null, null);
        ProductDetailNewActivity detail = Robolectric.buildActivity(ProductDetailNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.await(() -> {
            View title = detail.findViewById(R.id.productDetailTitle);
            // The title view is an included layout; its titleTV must hold the product title.
            return title != null && ((TextView) title.findViewById(R.id.titleTV)).getText().toString().contains("Chemistry Course");
        }));
    }

    /** On the older detail page too, a review posted after the comments loaded reloads them with it first. */
    @Test
    public void aReviewPostedOnTheOlderDetailPageShowsFirst() throws Exception {
        // Here the basic path is answered in the rpco/rpbd shape with the comments inline under
        // pvcsw, unlike the code/data shape the newer page gets.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"rpco\":200,\"rpbd\":{\"prid\":78,\"cateid\":6,\"title\":\"Algebra\","
                + "\"iscm\":true,\"pvcsw\":{\"pcat\":[{\"cid\":\"c1\",\"con\":\"Clear\"}]}}}");
        TestServer.answer("vcomment/v1/product", "{\"rpco\":200,\"rpbd\":{\"pcat\":[{\"cid\":\"c1\",\"con\":\"Clear\"}]}}");
        // The older page is started with its own intent, prid put as a long.
        Intent intent = new Intent(app, ProductDetailActivity.class).putExtra("prid", 78L);
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The rows and the adapter are null-checked, so a poll before the list is set up gives
        // false instead of throwing.
        assertTrue(TestServer.await(() -> {
            RecyclerView rows = page.findViewById(R.id.productDetailEvaluateListView);
            return rows != null && rows.getAdapter() != null && ((EvaluateAdapter) rows.getAdapter()).getItems().size() == 1;
        }));
        EvaluateAdapter list = (EvaluateAdapter) ((RecyclerView) page.findViewById(R.id.productDetailEvaluateListView)).getAdapter();
        TestServer.answer("vcomment/v1/product", "{\"rpco\":200,\"rpbd\":{\"pcat\":[{\"cid\":\"c2\",\"con\":\"New\"},"
                + "{\"cid\":\"c1\",\"con\":\"Clear\"}]}}");
        // The same event as for the newer page triggers the reload here.
        EventBus.getDefault().post(TeacherReviewSuccessEvent.build("TeacherReviewActivity"));
        assertTrue(TestServer.await(() -> list.getItems().size() == 2));
        // After the reload the new review c2 is first, as the server ordered it.
        assertEquals("New", list.getItems().get(0).con);
    }
}
