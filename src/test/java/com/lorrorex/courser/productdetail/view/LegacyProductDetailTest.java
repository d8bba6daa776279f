/*
 * Robolectric tests drive the product detail screen opened with a product id, with every network
 * answer served by the local API server. Before each test, setUp swaps in a fresh server, clears
 * the stored user and logs in, in that order. After each test, leaveNoWork ends what the test left
 * running. Each test registers its answers before it opens the screen or taps the control whose
 * request they serve. A request made before its answer is registered would not get that answer.
 * The second test builds a course title widget alone and needs no answers.
 */
package com.lorrorex.courser.productdetail.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.common.view.title.LorrorexTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/** The older product detail page that nothing starts, opened with a product id. */
@RunWith(RobolectricTestRunner.class)
public class LegacyProductDetailTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        Session.initInstance().clearUserInfo();
        TestServer.logIn();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void detailRowsOpenTheirTabsAndAFreeProductIsBoughtThroughTheFreeOrder() throws Exception {
        // The basic-detail answer carries one teacher entry and one comment entry. These two
        // entries become the teacher row and the comment row under the header, which is why the
        // list below must count 3.
        TestServer.answer("lexuemall/goods/detail/v1/basic", "{\"rpco\":200,\"rpbd\":{\"prid\":77,\"cateid\":6,\"tctp\":1,"
                + "\"title\":\"Algebra\",\"potm\":0,\"price\":1990,\"gdtp\":2,\"invt\":5,\"pens\":true,\"isct\":true,"
                + "\"iscm\":true,\"tdal\":[{\"tnme\":\"Teacher Li\",\"tid\":5}],\"pvcsw\":{\"pcat\":[{\"una\":\"Ann\",\"con\":\"Clear\"}]}}}");
        TestServer.answer("buy/v1/free", "{\"rpco\":200}");
        // The product id goes in as a long extra under "prid". The free-order request later has to
        // carry the same 77.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("prid", 77L);
        ProductDetailActivity page = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView buy = page.findViewById(R.id.productDetailBuy);
        // The labels are filled from the network answer after setup returns, so the test waits for
        // the buy label instead of reading it at once.
        assertTrue(TestServer.await(() -> "立即购买".equals(buy.getText().toString())));
        assertEquals("免费", ((TextView) page.findViewById(R.id.productDetailBuyPrice)).getText().toString());

        // Detail tab: the header, then the teacher row and the comment row, each opening its own tab.
        ViewPager pager = page.findViewById(R.id.viewPager);
        RecyclerView rows = page.findViewById(R.id.productDetailFragmentListView);
        // A RecyclerView binds no view holders until it has been measured and laid out. Without
        // this pass, findViewHolderForAdapterPosition would return null for every row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Position 2 is the comment row and opens pager page 2. Position 1, the teacher row, then
        // opens page 1. Tapping them in this order shows each tap moves the pager rather than
        // leaving it where the last tap put it.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, pager.getCurrentItem());
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, pager.getCurrentItem());

        buy.performClick();
        assertTrue(TestServer.await(() -> "已购买".equals(buy.getText().toString())));
        // The order body is matched as raw text, so the id must appear as the exact pair "pid":77.
        assertTrue(server.getRequests("/buy/v1/free").get(0).body.contains("\"pid\":77"));
    }

    @Test
    public void aCourseTitleBoundAgainShowsItsTagsOnce() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LorrorexTitle title = new LorrorexTitle(host);
        List<String> subjects = new ArrayList<>(Collections.singletonList("数"));
        // The title is bound twice with the same subject list, the same text and the same flag, as
        // a reused row would bind it.
        title.setTitleWithRecommend(subjects, "Functions", true);
        title.setTitleWithRecommend(subjects, "Functions", true);
        // Two bindings of one subject must leave the tag container at 2 children, the count the
        // test treats as a single binding's tags. The count must not double with each bind.
        assertEquals(2, ((ViewGroup) title.findViewById(R.id.classTypeLL)).getChildCount());
    }
}
