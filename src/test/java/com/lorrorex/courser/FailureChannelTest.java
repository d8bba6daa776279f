package com.lorrorex.courser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.shopcard.view.ShopCardActivity;
import com.lorrorex.courser.studycenter.activity.StudyHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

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
 * Refused answers reach the failure handler the screen wrote, whichever of its names (onFailure,
 * onError, onFail, onCacheSuccess) the layer below hands them on under; a failed transport reaches none.
 */
@RunWith(RobolectricTestRunner.class)
public class FailureChannelTest {

    /**
     * Kept per test so assertions can count the requests the app sent to a path.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server first, so an earlier test's answers do not carry over.
        server = TestServer.fresh();
        TestServer.answerExamples();
        Session.initInstance().clearUserInfo();
        TestServer.logIn();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    /** A refused list is told once, a good one is shown, and settle's 806 offers the gift. */
    @Test
    public void cartTellsARefusedListAndOffersTheGiftOn806() throws Exception {
        // Set before HomeActivity is built so the cart's first list request already meets the
        // refusal.
        TestServer.answer("cart/v1/list", "{\"rpco\":500,\"msg\":\"购物车暂不可用\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Me is selected first, as openCart expects the tool list rv_user_shop with its cart entry
        // on home.
        home.findViewById(R.id.view_shared_tabbar_me).performClick();
        TestServer.settle(300);
        ShopCardActivity refused = openCart(home);
        assertTrue(TestServer.await(() -> toastShown("购物车暂不可用")));
        TestServer.settle(500);
        // One request after a further 500 ms shows the list is not asked for again.
        assertEquals(1, server.getRequests("/cart/v1/list").size());
        refused.finish();

        // One checked product at currPrice 5000; the screen is expected to show the total 5000 as
        // "50" in all_price.
        TestServer.answer("cart/v1/list", "{\"rpco\":200,\"rpbd\":{\"cartProducts\":[{\"valid\":true,\"productVoList\":"
                + "[{\"prid\":101,\"title\":\"Math\",\"currPrice\":5000,\"productChecked\":1}]}],"
                + "\"cartTotalPrice\":5000,\"cartTotalDiscounts\":0,\"count\":1}}");
        // Settle answers 806 with activityId and ruleId, the case that must open the gift dialog
        // rather than an error.
        TestServer.answer("cart/v1/settle", "{\"rpco\":806,\"msg\":\"有赠品\",\"rpbd\":{\"activityId\":7,\"ruleId\":9}}");
        ShopCardActivity cart = openCart(home);
        TextView total = cart.findViewById(R.id.all_price);
        assertTrue(TestServer.await(() -> "50".equals(total.getText().toString())));
        long showing = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
        cart.findViewById(R.id.submit_tv).performClick();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() != null
                && TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你可以免费领取赠品哦") != null));
        // The settle's loading dialog is gone: only the gift dialog was added.
        assertEquals(showing + 1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    /** A refused day shows the tab's failure view, a refused history its message. */
    @Test
    public void studyTabAndHistoryTellARefusal() throws Exception {
        // Both date parts follow the device clock; Calendar.MONTH counts from 0, so March (2)
        // becomes 3 in the month path.
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        TestServer.answer("lexuelearn/live-schedule/v1/month/live/lessons/stat/" + now.get(Calendar.YEAR) + "/"
                + (now.get(Calendar.MONTH) + 1), "{\"code\":200,\"data\":[{\"dayStr\":\"" + today + "\"}]}");
        // The month answer marks today as a class day; today's lessons then answer code 500 with
        // their own message.
        TestServer.answer("lexuelearn/live-schedule/v1/live/lessons/daily/" + today, "{\"code\":500,\"errorMessage\":\"课表暂不可用\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_shared_tabbar_studycenter).performClick();
        assertTrue(TestServer.await(() -> shown(home.getWindow().getDecorView(), "网络不可用，请检查网络连接")));

        TestServer.answer("lexuelearn/learning-center/v1/learning_history", "{\"code\":500,\"errorMessage\":\"历史暂不可用\"}");
        ActivityNavigator.openStudyHistory(home);
        // openStudyHistory only records the intent on home; building from it creates the history
        // screen that sends the request.
        Robolectric.buildActivity(StudyHistoryActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        assertTrue(TestServer.await(() -> toastShown("历史暂不可用")));
    }

    /** Refused reading topics are told; the community center outlives a handpick list with no answer (404). */
    @Test
    public void readingTopicsTellARefusalAndCommunityCenterOutlivesA404() throws Exception {
        TestServer.answer("community/article/topic_list", "{\"rpco\":500,\"msg\":\"话题暂不可用\"}");
        open("lexuegaokao://articleTopicList");
        assertTrue(TestServer.await(() -> toastShown("话题暂不可用")));

        TestServer.answer("community/subject/v1/communityIndexPage", "{\"rpco\":200,\"rpbd\":[{\"subjectId\":2,\"subjectName\":\"Maths\"}]}");
        Activity center = open("lexuegaokao://communityCenter?selectIndex=1");
        // Waits until handpickList was asked for, then settles 300 ms so its failed answer is
        // handled before the activity is checked.
        assertTrue(TestServer.await(() -> !server.getRequests("/community/question/v1/handpickList").isEmpty()));
        TestServer.settle(300);
        assertFalse(center.isFinishing());
    }

    private static ShopCardActivity openCart(HomeActivity home) {
        RecyclerView tools = home.findViewById(R.id.rv_user_shop);
        // Measured with UNSPECIFIED specs and laid out at 1080 by 1920 by hand, since RecyclerView
        // binds no view holders until laid out.
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 1920);
        // Position 0 must be the cart entry; its click records the intent ShopCardActivity is
        // built from.
        assertNotNull(TestServer.findText(tools.findViewHolderForAdapterPosition(0).itemView, "购物车"));
        tools.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Robolectric.buildActivity(ShopCardActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static Activity open(String scheme) throws Exception {
        // A bare Activity is the context the scheme opens from; the next started intent names the
        // class to build.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openScheme(from, scheme);
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    private static boolean shown(View root, String text) {
        View found = TestServer.findText(root, text);
        return found != null && found.isShown();
    }

    /** Whether a toast with this text was shown (the app's toasts are custom views). */
    private static boolean toastShown(String text) {
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Each shown toast is matched by TestServer.firstText of its custom view; toasts with
            // no view are skipped.
            if (toast.getView() != null && text.equals(TestServer.firstText(toast.getView()))) {
                return true;
            }
        }
        return false;
    }
}
