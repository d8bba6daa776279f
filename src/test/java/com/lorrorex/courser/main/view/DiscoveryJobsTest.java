/*
 * Drives the app's discovery screens under Robolectric against a local API server. Each test
 * scripts answers by path through TestServer, then opens a screen the way the app does: through
 * the scheme router, the activity navigator, or a click whose started intent builds the next
 * activity. It then waits until the expected text or row count shows, and checks what the server
 * recorded. setUp and leaveNoWork bracket every test, so answers, session state and leftover work
 * do not cross tests. The private helpers walk the visible view tree to gather texts and count
 * recycler rows. Several tests reach private listeners and fields by reflection to fire paging,
 * banner taps or presenter calls directly, and the widget tests build one view in a bare host
 * activity.
 */
package com.lorrorex.courser.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.view.title.SingleLineSubjectView;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.bean.knowledge.KnowledgeLessonNameBean;
import com.lorrorex.courser.bean.knowledge.KnowledgeTreeNodeLearnInfo;
import com.lorrorex.courser.bean.main.GoodsInformation;
import com.lorrorex.courser.bean.main.NewGoodsInformation;
import com.lorrorex.courser.bean.videozone.CustomCommentModel;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.view.goodslist.CampusGoodsItemView;
import com.lorrorex.courser.common.view.goodslist.CommonItemListCountView;
import com.lorrorex.courser.common.view.goodslist.NewCommonItemListCountView;
import com.lorrorex.courser.common.view.goodslist.NewCommonProductItemNewDataView;
import com.lorrorex.courser.community.view.HighQualityReadTopicListActivity;
import com.lorrorex.courser.discover.activity.HomeWatchLiveDateActivity;
import com.lorrorex.courser.experience.view.CampusWebViewActivity;
import com.lorrorex.courser.experience.view.ExperienceActivity;
import com.lorrorex.courser.knowledge.view.KnowledgeHomeActivity;
import com.lorrorex.courser.knowledge.widget.KnowledgeGraspLevelView;
import com.lorrorex.courser.knowledge.widget.KnowledgeLessonItemHorizontalScrollView;
import com.lorrorex.courser.mall.view.LorroRexMallActivity;
import com.lorrorex.courser.product.view.CampusAllListActivity;
import com.lorrorex.courser.product.view.CampusDetailActivity;
import com.lorrorex.courser.search.view.SearchActivity;
import com.lorrorex.courser.teacher.view.TeacherDetailActivity;
import com.lorrorex.courser.teacher.view.TeacherListActivity;
import com.lorrorex.courser.videozone.view.VideoZoneContainView;
import com.lorrorex.courser.videozone.view.VideoZoneDetailFullScreenActivity;
import com.lorrorex.courser.videozone.view.VideoZoneMainActivity;
import com.lorrorex.courser.videozone.view.VideoZoneSearchActivity;
import com.lorrorex.courser.videozone2.VideoZonePlayPresenter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/**
 * Discovery jobs: home feed, search, teachers, articles, knowledge map,
 * course mall, video zone, campuses, live schedule, each reached as the app reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryJobsTest {

    /**
     * JSON template for one goods item with three placeholders: the id (%d), then the name and the
     * title (both %s). Prices are fixed at 19900 and 9900, lessonCount at 10, goodsType at course.
     * The quoted word course occurs exactly once, as the goodsType value, because the other key
     * reads courseType and is followed by a different quote. The offline-campus test relies on
     * this when it string-replaces that word.
     */
    private static final String GOODS = "{\"goodsId\":%d,\"goodsName\":\"%s\",\"goodsTitle\":\"%s\",\"goodsType\":\"course\","
            + "\"courseType\":\"system\",\"originalPrice\":19900,\"mallPrice\":9900,\"lessonCount\":10}";

    /**
     * The Robolectric application, used to read string resources, the latest popup window and the
     * connectivity service.
     */
    private Application app;
    /**
     * Kept so tests can read the requests the server recorded; those lookups take the path with a
     * leading slash, while TestServer.answer takes it without.
     */
    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
        // The server is taken anew in each setUp before any answer is registered, so recorded
        // requests start from this test's own screens.
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        // Every test starts without a stored user; the campus and knowledge tests store one
        // through saveUserInfo(user()) before opening their screens.
        Session.initInstance().clearUserInfo();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void homeSubjectTabListsTheServersCoursesOrTheEmptyState() throws Exception {
        // Two goods in one page, so the subject list must reach exactly two rows.
        TestServer.answer("lexuemall/goods/v2/navigation/goods", "{\"code\":200,\"data\":{\"hits\":{\"totalElements\":2,"
                + "\"currentNumber\":1,\"pageSize\":20,\"content\":[" + goods(3001, "Algebra Basics") + ","
                + goods(3002, "Geometry Plus") + "]}}}");
        // setup() runs create, start and resume, which starts the home screen's requests.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // rows returns -1 until the subject page, its list and its adapter all exist and the list
        // is visible, so the wait cannot pass on a half-built page.
        assertTrue(TestServer.await(() -> rows(subjectPage(home), R.id.subFragmentRecyclerView) == 2));
        // The first navigation request must name navId=1, the id of the first subject page.
        assertTrue(server.getRequests("/lexuemall/goods/v2/navigation/goods").get(0).query.contains("navId=1"));

        // A second answer for the same path replaces the first, so the next screen gets an empty
        // content array.
        TestServer.answer("lexuemall/goods/v2/navigation/goods", "{\"code\":200,\"data\":{\"hits\":{\"totalElements\":0,"
                + "\"currentNumber\":1,\"pageSize\":20,\"content\":[]}}}");
        // A fresh HomeActivity is needed so a new request picks up the empty answer.
        HomeActivity empty = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The empty-state text is read from resources rather than written out, so the check
        // follows the string resource.
        String none = app.getString(R.string.main_tip_empty);
        assertTrue(TestServer.await(() -> shows(subjectPage(empty), none)));
    }

    @Test
    public void homeRecommendShowsItsQuickEntriesWhenTheVipBoxIsEmpty() throws Exception {
        // Two boxes: box 13 has one frame holding one resource, and box 45 has no frames at all.
        TestServer.answer("ad/v1/pullres", "{\"rpco\":200,\"msg\":\"ok\",\"rpbd\":[{\"boxid\":13,\"title\":\"快速入口\",\"frames\":[{\"fmid\":5,"
                + "\"ress\":[{\"rsid\":7,\"title\":\"答疑\",\"ruri\":\"https://example.com/ad/mid2.png\",\"furi\":\"\"}]}]},"
                + "{\"boxid\":45,\"title\":\"会员\",\"frames\":[]}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The recommend page is a child fragment of a tab fragment, so the search goes two levels
        // deep through each tab's child manager.
        assertTrue(TestServer.await(() -> {
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                // getChildFragmentManager throws on a fragment that is not attached, so tabs not
                // yet added contribute an empty list.
                for (Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : Collections.<Fragment>emptyList()) {
                    // One resource in box 13 should give exactly one quick-entry row, even though
                    // box 45 is empty.
                    if (page instanceof HomeFragment && rows(page.getView(), R.id.fastRV) == 1) {
                        return true;
                    }
                }
            }
            return false;
        }));
    }

    @Test
    public void homeBannerOpensTheAdOfTheTappedPicture() throws Exception {
        // Three resources in box 12: the first has an empty picture address, the second routes to
        // the teacher scheme, the third has no target.
        TestServer.answer("ad/v1/pullres", "{\"rpco\":200,\"msg\":\"ok\",\"rpbd\":[{\"boxid\":12,\"frames\":[{\"fmid\":1,\"ress\":["
                + "{\"rsid\":1,\"title\":\"No picture\",\"ruri\":\"\",\"furi\":\"lexuegaokao://schoolList\"},"
                + "{\"rsid\":2,\"title\":\"Teachers\",\"ruri\":\"https://example.com/ad/banner1.png\",\"furi\":\"lexuegaokao://teacher\"},"
                + "{\"rsid\":3,\"title\":\"Physics\",\"ruri\":\"https://example.com/ad/banner2.png\",\"furi\":\"\"}]}]}]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // banner is private in HomeFragment, so it is opened by reflection.
        Field bannerField = HomeFragment.class.getDeclaredField("banner");
        bannerField.setAccessible(true);
        // The Banner library keeps its click listener in a private field, also read by reflection.
        Field listenerField = com.youth.banner.Banner.class.getDeclaredField("listener");
        listenerField.setAccessible(true);
        // A one-slot array lets the polling lambda hand the found banner back out.
        Object[] banner = new Object[1];
        // Waits until a HomeFragment has both its banner and the banner's listener set, which
        // happens only after the ads have loaded.
        assertTrue(TestServer.await(() -> {
            try {
                for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                    for (Fragment page : tab.isAdded() ? tab.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                        if (page instanceof HomeFragment && bannerField.get(page) != null
                                && listenerField.get(bannerField.get(page)) != null) {
                            banner[0] = bannerField.get(page);
                            return true;
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so access failures are rethrown as
                // an AssertionError that keeps the cause.
                throw new AssertionError(e);
            }
            return false;
        }));
        // Empties the queue of started activities, so the next getNextStartedActivity returns only
        // what the banner tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the start opened
        }
        // the first picture of the rotation is the second ad: the first one has none
        ((com.youth.banner.listener.OnBannerListener) listenerField.get(banner[0])).OnBannerClick(0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(TeacherListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void teacherListShowsTheTeachersOfTheFirstCategory() throws Exception {
        // One category with id 7; the teacher request must carry it.
        TestServer.answer("teacher/v2/category/list", "{\"rpco\":200,\"rpbd\":[{\"categoryId\":7,\"categoryName\":\"Maths\"}]}");
        // One teacher on one page of twenty.
        TestServer.answer("teacher/v2/category/teachers", "{\"rpco\":200,\"rpbd\":{\"tot\":1,\"cur\":1,\"siz\":20,\"cot\":["
                + "{\"teacherId\":71,\"teacherName\":\"Wang\",\"teacherIntroduction\":\"Ten years of algebra\"}]}}");
        Activity list = open("lexuegaokao://teacher", TeacherListActivity.class);
        assertTrue(TestServer.await(() -> shows(root(list), "Ten years of algebra")));
        // The first teacher request carries the first category's id, 7.
        assertTrue(server.getRequests("/teacher/v2/category/teachers").get(0).query.contains("category_id=7"));
    }

    @Test
    public void teacherDetailShowsItsHeaderAboveTheTabsAndCountsInTheTabs() throws Exception {
        // answerCount 12 and commentCount 36 are strings in the answer; the test checks how each
        // reaches the tab labels.
        TestServer.answer("teacher/v2/homepage", "{\"rpco\":200,\"rpbd\":{\"teacherId\":71,\"teacherName\":\"Wang\","
                + "\"graduatedSchool\":\"Normal University\",\"answerCount\":\"12\",\"commentCount\":\"36\"}}");
        // A bare activity acts as the launcher, and the intent it started builds the teacher list.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openScheme(from, "lexuegaokao://teacher");
        // visible() attaches the window, so layout runs and window positions can be read later.
        Activity list = Robolectric.buildActivity(TeacherListActivity.class, shadowOf(from).getNextStartedActivity()).setup().visible().get();
        RecyclerView teachers = list.findViewById(R.id.teacherList_recyclerView);
        // Waits for a view holder at position 0, which exists only after the list has been laid
        // out with data.
        assertTrue(TestServer.await(() -> teachers.findViewHolderForAdapterPosition(0) != null));
        // Tapping the first row starts the detail screen, whose intent is then replayed.
        teachers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = Robolectric.buildActivity(TeacherDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().visible().get();

        // The school from the header and a tab label that includes the comment count 36 must both
        // show.
        assertTrue(TestServer.await(() -> shows(root(detail), "Normal University") && shows(root(detail), "评价 36")));
        // Push is off here, so there is no answer page and no answer tab.
        assertFalse(shows(root(detail), "答疑 12"));
        // Each array receives the view's x and y in the window; index 1 is y, so a smaller y for
        // the school means it sits above the tab indicator.
        int[] school = new int[2];
        int[] tabs = new int[2];
        detail.findViewById(R.id.tv_school).getLocationInWindow(school);
        detail.findViewById(R.id.a_user_login_rl_tab_indicator).getLocationInWindow(tabs);
        assertTrue(school[1] < tabs[1]);
    }

    /** Paging down the teacher list adds the next page's teachers once. */
    @Test
    public void teacherListPagingAddsTheNextPageOnce() throws Exception {
        // Same single category as the first teacher test.
        TestServer.answer("teacher/v2/category/list", "{\"rpco\":200,\"rpbd\":[{\"categoryId\":7,\"categoryName\":\"Maths\"}]}");
        // tot 2 with siz 1 means two pages of one teacher each; this answer is page 1.
        TestServer.answer("teacher/v2/category/teachers", "{\"rpco\":200,\"rpbd\":{\"tot\":2,\"cur\":1,\"siz\":1,\"cot\":["
                + "{\"teacherId\":71,\"teacherName\":\"Wang\",\"teacherIntroduction\":\"Ten years of algebra\"}]}}");
        Activity list = open("lexuegaokao://teacher", TeacherListActivity.class);
        assertTrue(TestServer.await(() -> shows(root(list), "Ten years of algebra")));
        RecyclerView teachers = list.findViewById(R.id.teacherList_recyclerView);
        // Page 2 is answered before load-more fires, so the paging request gets the second
        // teacher.
        TestServer.answer("teacher/v2/category/teachers", "{\"rpco\":200,\"rpbd\":{\"tot\":2,\"cur\":2,\"siz\":1,\"cot\":["
                + "{\"teacherId\":72,\"teacherName\":\"Li\",\"teacherIntroduction\":\"Eight years of physics\"}]}}");

        // loadMoreListener is private in SmartRefreshLayout; it is called directly instead of
        // scrolling the list to its end.
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = list.findViewById(R.id.teacherList_refreshLayout);
        Field listener = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        listener.setAccessible(true);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        // First waits for any growth past one row.
        assertTrue(TestServer.await(() -> teachers.getAdapter().getItemCount() > 1));
        // Extra time lets a second, duplicate append arrive; exactly two rows afterwards shows
        // page 2 was added once.
        TestServer.settle(300);
        assertEquals(2, teachers.getAdapter().getItemCount());
        // The second teacher request asks for cur=2.
        assertTrue(server.getRequests("/teacher/v2/category/teachers").get(1).query.contains("cur=2"));
    }

    /** Tapping share on a teacher whose page did not load leaves the screen open. */
    @Test
    public void sharingATeacherWhosePageDidNotLoadKeepsTheScreen() throws Exception {
        // rpco 500 is a failed answer, so the detail screen has no teacher data.
        TestServer.answer("teacher/v2/homepage", "{\"rpco\":500,\"msg\":\"busy\"}");
        // The teacher id goes in as a long extra named tid.
        Intent intent = new Intent(app, TeacherDetailActivity.class).putExtra("tid", 71L);
        Activity detail = Robolectric.buildActivity(TeacherDetailActivity.class, intent).setup().visible().get();
        // Waits for the single homepage request, then settles so its failure is handled before the
        // share tap.
        assertTrue(TestServer.await(() -> server.getRequests("/teacher/v2/homepage").size() == 1));
        TestServer.settle(300);

        detail.findViewById(R.id.iv_share).performClick();
        // The screen must not be finishing after the tap.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void mallListsTheGoodsOfTheFirstCategory() throws Exception {
        // One goods in the first category's answer.
        TestServer.answer("lexuemall/goods/v2/navigation/goods", "{\"code\":200,\"data\":{\"hits\":{\"totalElements\":1,"
                + "\"currentNumber\":1,\"pageSize\":20,\"content\":[" + goods(5001, "Physics Mall Pack") + "]}}}");
        Activity mall = open("lexuegaokao://mall", LorroRexMallActivity.class);
        assertTrue(TestServer.await(() -> shows(root(mall), "Physics Mall Pack")));
        // The category request that builds the mall's tabs must carry nvlt=2.
        assertTrue(server.getRequests("/category/v2/queryCategoryCourseTypeList").get(0).query.contains("nvlt=2"));
    }

    @Test
    public void mallListsAnOfflineCampusGoods() throws Exception {
        // The replace turns goodsType into offline_site and appends a goodsEffectiveTime object
        // (type 2, duration 90) to the same JSON object, because the replacement ends without
        // closing a brace.
        TestServer.answer("lexuemall/goods/v2/navigation/goods", "{\"code\":200,\"data\":{\"hits\":{\"totalElements\":1,"
                + "\"currentNumber\":1,\"pageSize\":20,\"content\":["
                + goods(5002, "Campus Summer Class").replace("\"course\"", "\"offline_site\",\"goodsEffectiveTime\":{\"effectiveTimeType\":2,"
                + "\"effectiveDuration\":90}") + "]}}}");
        Activity mall = open("lexuegaokao://mall", LorroRexMallActivity.class);
        // The offline-campus goods title must still show in the mall list.
        assertTrue(TestServer.await(() -> shows(root(mall), "Campus Summer Class")));
    }

    @Test
    public void liveScheduleListsTheLessonsFiltersBySubjectAndShowsTheMonthOfItsDates() throws Exception {
        // The label id lasb is sent as the string 3 here; the experience test sends it as a
        // number.
        TestServer.answer("category/v1/querySublabels", "{\"rpco\":200,\"rpbd\":[{\"lasb\":\"3\",\"lpvna\":\"Physics\"}]}");
        // One lesson-type goods, so the live list must hold one row.
        TestServer.answer("goods/v1/getGoodsListByGoodsType", "{\"rpco\":200,\"rpbd\":{\"pcat\":{\"cur\":1,\"siz\":20,\"tot\":1,"
                + "\"cot\":[{\"prid\":6001,\"goodsTitle\":\"Live Mechanics\",\"title\":\"Live Mechanics\",\"goodsType\":\"lesson\"}]}}}");
        Activity live = open("lexuegaokao://liveList", HomeWatchLiveActivity.class);
        assertTrue(TestServer.await(() -> rows(root(live), R.id.recyclerViewList) == 1));
        // The live list asks for goods of type lesson.
        assertTrue(server.getRequests("/goods/v1/getGoodsListByGoodsType").get(0).query.contains("goodsType=lesson"));

        // the filter popup lists the subjects the label request delivered
        live.findViewById(R.id.tvHeaderFilter).performClick();
        // The filter opens in a popup window, which lives outside the activity's decor view, so it
        // is found through the application's latest popup.
        ListView subjects = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.filterview_filter_listview);
        assertTrue(TestServer.await(() -> {
            // Each adapter row is built through getView rather than read from laid-out children,
            // and its text is searched.
            for (int i = 0; i < subjects.getAdapter().getCount(); i++) {
                if (TestServer.findText(subjects.getAdapter().getView(i, null, subjects), "Physics") != null) {
                    return true;
                }
            }
            return false;
        }));
        // The subject labels are asked for with lbtp=Subject.
        assertTrue(server.getRequests("/category/v1/querySublabels").get(0).query.contains("lbtp=Subject"));

        // the by-date screen titles its week with the month of the server's dates (7 December 2026)
        StringBuilder days = new StringBuilder();
        // Seven calendar days, each 86,400,000 ms (one day) after the previous; for example, i = 6
        // gives the base plus 518,400,000 ms.
        for (int i = 0; i < 7; i++) {
            // lscid ids run d0 to d6, and the first entry has no leading comma so the array stays
            // valid JSON.
            days.append(i == 0 ? "" : ",").append("{\"lsdtus\":0,\"lscid\":\"d").append(i)
                    .append("\",\"lsdte\":").append(1796616000000L + i * 86400000L).append('}');
        }
        TestServer.answer("goods/v1/classroom/calendar", "{\"rpco\":200,\"rpbd\":[" + days + "]}");
        // The date icon starts the by-date screen; its class is read back from the started intent.
        live.findViewById(R.id.imgHeaderDate).performClick();
        Intent next = shadowOf(live).getNextStartedActivity();
        // Class.forName with asSubclass turns the intent's class name into an Activity class that
        // Robolectric can build.
        Activity byDate = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Waits for the month heading built from the answered dates.
        assertTrue(TestServer.await(() -> shows(root(byDate), "2026年12月")));
    }

    @Test
    public void articleTopicListShowsTheServersTopics() throws Exception {
        // One topic on one page of fifteen.
        TestServer.answer("community/article/topic_list", "{\"rpco\":200,\"rpbd\":{\"currentNumber\":1,\"pageSize\":15,"
                + "\"totalElements\":1,\"totalPages\":1,\"content\":[{\"articleTopicId\":\"81\",\"topicName\":\"Exam Diary\"}]}}");
        Activity topics = open("lexuegaokao://articleTopicList", HighQualityReadTopicListActivity.class);
        assertTrue(TestServer.await(() -> shows(root(topics), "Exam Diary")));
        // The first topic request asks for page_index=1.
        assertTrue(server.getRequests("/community/article/topic_list").get(0).query.contains("page_index=1"));
    }

    @Test
    public void campusListShowsTheSchoolsOfTheFirstProvince() throws Exception {
        // The campus screens run with a stored user.
        Session.initInstance().saveUserInfo(user());
        // One province with code 110000.
        TestServer.answer("school/region/list", "{\"rpco\":200,\"rpbd\":[{\"provinceCode\":\"110000\",\"provinceName\":\"Beijing\",\"schoolCount\":1}]}");
        TestServer.answer("school/nearby/school/list", "{\"rpco\":200,\"rpbd\":[{\"schoolId\":\"91\",\"name\":\"North Campus\","
                + "\"address\":\"1 Long Street\",\"status\":1}]}");
        Activity campuses = open("lexuegaokao://schoolList", CampusAllListActivity.class);
        assertTrue(TestServer.await(() -> shows(root(campuses), "North Campus")));
        // The school list request carries the first province's code.
        assertTrue(server.getRequests("/school/nearby/school/list").get(0).query.contains("province_code=110000"));

        // the campus detail lays out its title, address and courses
        TestServer.answer("school/detail", "{\"rpco\":200,\"rpbd\":{\"name\":\"North Campus\",\"address\":\"1 Long Street\","
                + "\"status\":2,\"serviceTime\":\"9:00-18:00\",\"phoneList\":[\"010-1234\"]}}");
        TestServer.answer("goods/v1/school/goods", "{\"rpco\":200,\"rpbd\":{\"pcat\":{\"cur\":1,\"siz\":20,\"tot\":1,"
                + "\"cot\":[{\"prid\":7001,\"goodsTitle\":\"Campus Algebra\",\"title\":\"Campus Algebra\"}]}}}");
        // The navigator starts the detail screen for school id 91 from the list screen.
        ActivityNavigator.openCampusDetail(campuses, "91");
        Activity detail = Robolectric.buildActivity(CampusDetailActivity.class, shadowOf(campuses).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.await(() -> shows(root(detail), "Campus Algebra") && shows(root(detail), "1 Long Street")));
        // The detail request carries school_id=91.
        assertTrue(server.getRequests("/school/detail").get(0).query.contains("school_id=91"));
    }

    @Test
    public void knowledgeHomeShowsTheServersSubjects() throws Exception {
        // The knowledge screen runs with a stored user.
        Session.initInstance().saveUserInfo(user());
        // One subject entry with a grade, a subject and a display name.
        TestServer.answer("live/ai/knowledge/star/goods/subject/classify/list", "{\"code\":200,\"data\":["
                + "{\"grade\":\"s3\",\"subject\":\"math\",\"subjectAndStageName\":\"Senior Maths\"}]}");
        Activity home = open("lexuegaokao://knowledgeMapHome", KnowledgeHomeActivity.class);
        assertTrue(TestServer.await(() -> shows(root(home), "Senior Maths")));
    }

    @Test
    public void videoZoneSearchSendsTheWordAndListsTheVideos() throws Exception {
        // One video in the search answer, with a zero cover, a duration of 90, and marked valid
        // and shown.
        TestServer.answer("edulearn/video/info/searchVideo", "{\"code\":200,\"data\":{\"currentNumber\":0,\"pageSize\":30,"
                + "\"totalPages\":1,\"totalElements\":1,\"content\":[{\"videoManageId\":\"v9\",\"name\":\"Optics in Ninety Seconds\","
                + "\"cover\":\"\",\"duration\":90,\"valid\":\"TRUE\",\"type\":\"single\",\"show\":true}]}}");
        Activity zone = open("lexuegaokao://videoZone", VideoZoneMainActivity.class);
        // The search icon starts the search screen; its intent is checked before it is built.
        zone.findViewById(R.id.imageViewSearch).performClick();
        Intent next = shadowOf(zone).getNextStartedActivity();
        assertEquals(VideoZoneSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(VideoZoneSearchActivity.class, next).setup().get();
        EditText input = search.findViewById(R.id.searchBarInput);
        input.setText("optics");
        // onEditorAction with IME_ACTION_SEARCH stands for the keyboard's search key.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestServer.await(() -> shows(root(search), "Optics in Ninety Seconds")));
        // The search word travels in the request's JSON body, not in its query.
        assertTrue(server.getRequests("/edulearn/video/info/searchVideo").get(0).body.contains("\"search\":\"optics\""));
    }

    @Test
    public void videoZonePlayerReportsARangePlayedWhileAReportIsOnItsWay() throws Exception {
        // A plain success answer for every progress report.
        TestServer.answer("edulearn/learning/center/watch/report/userVideoProgressReport", "{\"code\":200,\"data\":\"ok\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVideoZoneFullScreen(from, "v1", false);
        Activity player = Robolectric.buildActivity(VideoZoneDetailFullScreenActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // The player's play layout and that layout's presenter are both private, so the presenter
        // is reached through two reflected fields.
        Field playLay = VideoZoneDetailFullScreenActivity.class.getDeclaredField("videoZoneDetailPlayLay");
        playLay.setAccessible(true);
        Field presenterField = VideoZoneContainView.class.getDeclaredField("presenter");
        presenterField.setAccessible(true);
        VideoZonePlayPresenter presenter = (VideoZonePlayPresenter) presenterField.get(playLay.get(player));
        String report = "/edulearn/learning/center/watch/report/userVideoProgressReport";
        // Records the range 0 to 30, then sends the first report.
        presenter.addLearnRange(0, 30);
        presenter.reportProgress(31, 0);
        // a seek while the first report is on its way records the next range
        presenter.addLearnRange(30, 45);
        // Exactly one report is on the server before the second range is reported.
        assertTrue(TestServer.await(() -> server.getRequests(report).size() == 1));
        // Settling lets the first report's answer come back.
        TestServer.settle(200);
        // The same call again now sends the range recorded while the first report was on its way.
        presenter.reportProgress(31, 0);
        assertTrue(TestServer.await(() -> server.getRequests(report).size() == 2));
        // The second report starts at 30, the range added after the first report was sent.
        assertTrue(server.getRequests(report).get(1).body.contains("\"playRangeStart\":30"));
    }

    @Test
    public void videoZonePlayerStaysOpenWhenTheCommentPageHasNoData() throws Exception {
        // The detail answer succeeds, but the comment page answer fails with code 500.
        TestServer.answer("edulearn/video/info/videoDetailInfo", "{\"code\":200,\"data\":{\"videoId\":31,\"videoManageId\":\"v1\","
                + "\"name\":\"Optics in Ninety Seconds\",\"duration\":90}}");
        TestServer.answer("edulearn/video/comment/appCommentPage", "{\"code\":500,\"message\":\"busy\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVideoZoneFullScreen(from, "v1", false);
        Activity player = Robolectric.buildActivity(VideoZoneDetailFullScreenActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Runs the main looper 800 ms ahead, so work the player posts with that delay runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Waits until the comment page has been requested at least once.
        assertTrue(TestServer.await(() -> !server.getRequests("/edulearn/video/comment/appCommentPage").isEmpty()));
        TestServer.settle(200);
        // The video name still shows after the failed comment answer.
        assertTrue(shows(root(player), "Optics in Ninety Seconds"));
    }

    @Test
    public void videoZoneHomeListsTheChannelsAndVideos() throws Exception {
        // One channel, so its name must appear in the channel strip.
        TestServer.answer("edulearn/video/classify/allShowInfo", "{\"code\":200,\"data\":[{\"id\":\"c7\",\"name\":\"Physics Lab\"}]}");
        Activity zone = open("lexuegaokao://videoZone", VideoZoneMainActivity.class);
        assertTrue(TestServer.await(() -> shows(root(zone), "Physics Lab")));
        // The channel pages post their first load 50 ms later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Both video titles must show on the channel page.
        assertTrue(TestServer.await(() -> shows(root(zone), "三角函数图像速记") && shows(root(zone), "英语完形填空技巧")));
        // Exactly one recommend request; a second first load would make this two.
        assertEquals(1, server.getRequests("/edulearn/video/info/recommendVideoPageInfo").size());

        // a video opens in the player: its detail, then its play address, its comments; praise counts up
        TestServer.answer("edulearn/video/info/videoDetailInfo", "{\"code\":200,\"data\":{\"videoId\":31,\"videoManageId\":\"v1\","
                + "\"name\":\"三角函数图像速记\",\"duration\":320,\"praises\":4,\"havePraise\":false}}");
        TestServer.answer("edulearn/video/manage/auth/path", "{\"code\":200,\"data\":{\"videoUrl\":\"http://127.0.0.1/v1.mp4\"}}");
        TestServer.answer("edulearn/video/comment/appCommentPage", "{\"code\":200,\"data\":{\"content\":[{\"commentId\":\"m1\","
                + "\"userNick\":\"Ann\",\"content\":\"Clear and short\"}]}}");
        TestServer.answer("edulearn/video/user/operate/praise", "{\"code\":200,\"data\":\"ok\"}");
        // Climbs from the title text to the view directly under the RecyclerView, so the click
        // lands on the whole row item.
        View row = TestServer.findText(root(zone), "三角函数图像速记");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The row tap must start the full-screen player.
        Intent play = shadowOf(zone).getNextStartedActivity();
        assertEquals(VideoZoneDetailFullScreenActivity.class.getName(), play.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(VideoZoneDetailFullScreenActivity.class, play).setup().get();
        // Advances past the 800 ms the player waits before it starts playback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(TestServer.await(() -> shows(root(player), "Clear and short")));
        // The detail request names the manage id v1.
        assertTrue(server.getRequests("/edulearn/video/info/videoDetailInfo").get(0).query.contains("id=v1"));
        // The play-address request carries the numeric videoId 31 taken from the detail answer.
        assertTrue(server.getRequests("/edulearn/video/manage/auth/path").get(0).body.contains("31"));
        // The praise count starts at 4 from the detail answer.
        assertEquals("4", ((TextView) player.findViewById(R.id.tvPortraitPraise)).getText().toString());
        player.findViewById(R.id.imgPortraitPraise).performClick();
        // A tap on praise raises the shown count to 5.
        assertTrue(TestServer.await(() -> "5".equals(((TextView) player.findViewById(R.id.tvPortraitPraise)).getText().toString())));
        // The praise request names the video v1.
        assertTrue(server.getRequests("/edulearn/video/user/operate/praise").get(0).body.contains("v1"));
    }

    /** Leaving the player before its playback starts (800 ms) leaves nothing to run on the closed screen. */
    @Test
    public void videoZonePlayerLeftBeforePlaybackStartsDoesNotCrash() throws Exception {
        // The helper returns the controller so the test can drive the rest of the lifecycle.
        ActivityController<VideoZoneDetailFullScreenActivity> player = player("v1");
        // The screen is paused, stopped and destroyed before the 800 ms delay has passed.
        player.pause().stop().destroy();
        // Only now does the delayed work run, against a destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(player.get().isDestroyed());
    }

    /** Scrolling to the end of a video's comments adds the next page below the first. */
    @Test
    public void videoZoneCommentPagingAddsTheNextPage() throws Exception {
        // Detail answer with only an id, manage id and name.
        TestServer.answer("edulearn/video/info/videoDetailInfo", "{\"code\":200,\"data\":{\"videoId\":31,\"videoManageId\":\"v1\",\"name\":\"Optics\"}}");
        TestServer.answer("edulearn/video/comment/appCommentPage", "{\"code\":200,\"data\":{\"content\":[{\"commentId\":\"m1\","
                + "\"userNick\":\"Ann\",\"content\":\"Clear and short\"}]}}");
        // Builds the player through the navigator intent and takes the activity.
        Activity player = player("v1").get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        // Waits until the first page of comments shows.
        assertTrue(TestServer.await(() -> shows(root(player), "Clear and short")));
        // Page two carries a different comment, so appending can be told apart from replacing.
        TestServer.answer("edulearn/video/comment/appCommentPage", "{\"code\":200,\"data\":{\"content\":[{\"commentId\":\"m2\","
                + "\"userNick\":\"Bob\",\"content\":\"Please add subtitles\"}]}}");

        // commentView is private; its first child is the refresh layout holding the list.
        Field comments = VideoZoneDetailFullScreenActivity.class.getDeclaredField("commentView");
        comments.setAccessible(true);
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout)
                ((ViewGroup) comments.get(player)).getChildAt(0);
        Field listener = com.scwang.smartrefresh.layout.SmartRefreshLayout.class.getDeclaredField("loadMoreListener");
        listener.setAccessible(true);
        ((com.scwang.smartrefresh.layout.listener.OnLoadMoreListener) listener.get(refresh)).onLoadMore(refresh);
        // The refresh layout's first child is the expandable comment list.
        ExpandableListView list = (ExpandableListView) refresh.getChildAt(0);
        // Two groups means the second page was appended to the first.
        assertTrue(TestServer.await(() -> list.getExpandableListAdapter().getGroupCount() == 2));
        // Order matters: the first page's comment stays at group 0 and the new one goes to group
        // 1.
        assertEquals("Clear and short", ((CustomCommentModel.CustomComment) list.getExpandableListAdapter().getGroup(0)).content);
        assertEquals("Please add subtitles", ((CustomCommentModel.CustomComment) list.getExpandableListAdapter().getGroup(1)).content);
        // The second comment request asks for pageIndex 1.
        assertTrue(server.getRequests("/edulearn/video/comment/appCommentPage").get(1).body.contains("\"pageIndex\":1"));
    }

    @Test
    public void searchSendsTheKeywordAndListsTheResultsButNotAnEmptyOne() throws Exception {
        // Two goods match the later search word.
        TestServer.answer("lexuemall/goods/v2/search", "{\"code\":200,\"data\":{\"hits\":{\"currentNumber\":1,\"totalPages\":1,"
                + "\"content\":[" + goods(4001, "Trigonometry Sprint") + "," + goods(4002, "Trigonometry Review") + "]}}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets the home screen's start-up requests settle before the search tap.
        TestServer.settle(300);
        home.findViewById(R.id.tv_maintitle_search).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The history answer holds one word and the recommend answer is empty.
        TestServer.answer("keyword/v1/personal", "{\"rpco\":200,\"rpbd\":[\"calculus\"]}");
        TestServer.answer("keyword/v1/recommend", "{\"rpco\":200,\"rpbd\":[]}");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        // clearing the history (confirmed in the dialog) takes its words off the screen
        assertTrue(TestServer.await(() -> shows(root(search), "calculus")));
        // The clear-all control opens a confirm dialog.
        search.findViewById(R.id.search_history_delall).performClick();
        // The dialog has its own window, so its button is found in the latest dialog's decor view
        // by text.
        TestServer.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // Passes once a recommend request was made and the history word no longer shows.
        assertTrue(TestServer.await(() -> !server.getRequests("/keyword/v1/recommend").isEmpty() && !shows(root(search), "calculus")));
        EditText input = search.findViewById(R.id.search_bar_input);
        // A search with an empty input must not reach the server, which is checked after a short
        // settle.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.settle(200);
        assertTrue(server.getRequests("/lexuemall/goods/v2/search").isEmpty());
        // A word is set and the search key pressed again.
        input.setText("trig");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both results must show, waiting on one and then reading the other.
        assertTrue(TestServer.await(() -> shows(root(search), "Trigonometry Review")));
        assertTrue(shows(root(search), "Trigonometry Sprint"));
        String query = server.getRequests("/lexuemall/goods/v2/search").get(0).query;
        // The query must carry keyword=trig; the query text is also the failure message.
        assertTrue(query, query.contains("keyword=trig"));
    }

    /** Opens scheme as the app's router does and starts the screen it leads to. */
    private Activity open(String scheme, Class<? extends Activity> screen) {
        // A bare activity stands in as the launcher from which the router starts the screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openScheme(from, scheme);
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails here when the scheme leads to another screen than expected.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Builds the target screen from the router's own intent, so its extras are the ones the
        // app would pass.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Starts the full-screen player for video id as the video lists do. */
    private ActivityController<VideoZoneDetailFullScreenActivity> player(String id) {
        // Same launcher pattern as open, but through the video navigator; the false flag is passed
        // as the lists pass it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openVideoZoneFullScreen(from, id, false);
        // Returns the controller after setup, leaving the activity live so callers can pause or
        // destroy it.
        return Robolectric.buildActivity(VideoZoneDetailFullScreenActivity.class, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** The number of rows the list with id under view holds. */
    private static int rows(View view, int id) {
        // The list is looked up by id under the given view; a null view gives no list.
        RecyclerView list = view == null ? null : view.findViewById(id);
        // Returns -1 when there is no list, when it is not visible or when it has no adapter, so a
        // wait for a count of 0 or more never passes on a page that is not ready.
        return list == null || list.getVisibility() != View.VISIBLE || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * A stored user with an id, a nickname and a token, for the screens that run with a user.
     */
    private static UserInfoDetail user() {
        UserInfoDetail user = new UserInfoDetail();
        user.leid = "10001";
        user.nick = "Test Student";
        user.token = "token-1";
        return user;
    }

    /**
     * The same string fills both name and title; it goes into the JSON unescaped, so names with
     * quotes would break it.
     */
    private static String goods(int id, String name) {
        return String.format(GOODS, id, name, name);
    }

    /** The view of the home tab's first subject page (the page after the recommend page). */
    private static View subjectPage(HomeActivity home) {
        // Looks only at HomeFragment2 tabs that are added, because child managers throw on
        // detached fragments.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof HomeFragment2 && tab.isAdded()) {
                for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                    // The first HomeSubFragment with a view is taken; until one exists the method
                    // returns null, which rows and shows both accept.
                    if (page instanceof HomeSubFragment && page.getView() != null) {
                        return page.getView();
                    }
                }
            }
        }
        return null;
    }




    private static View root(Activity activity) {
        // The decor view holds the activity's own window only; popups and dialogs are searched
        // through their own windows.
        return activity.getWindow().getDecorView();
    }

    /** Whether a visible text view under view holds text. */
    private static boolean shows(View view, String text) {
        // A substring match, so a label such as Physics also matches Physics Lab.
        for (String t : texts(view)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Texts of the visible text views under view, recycler rows included. */
    private static List<String> texts(View view) {
        // Collects in tree order into one list for shows to scan.
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Stops at any view that is not visible, so the texts of its whole subtree are skipped
        // too.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Every TextView subclass counts, buttons and edit fields included.
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        // Recycler rows are ordinary children of their list, so they are walked like any other
        // group.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void reusedMallRowOutlivesTheOldCountdownAfterARebindWithoutActivity() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewCommonProductItemNewDataView row = new NewCommonProductItemNewDataView(host);
        host.setContentView(row);
        // Starts from the shared goods template and adds an activity that starts one minute from
        // now (60,000 ms).
        NewGoodsInformation sale = new Gson().fromJson(goods(6001, "Chemistry Sale"), NewGoodsInformation.class);
        NewGoodsInformation.GoodsActivitiesBean activity = new NewGoodsInformation.GoodsActivitiesBean();
        activity.activityRecordId = 1;
        activity.activityStatus = 1;
        activity.activityStatTime = System.currentTimeMillis() + 60_000L;
        sale.goodsActivities = new ArrayList<>(Collections.singletonList(activity));
        // The first bind sees a pending activity, which sets up a countdown.
        row.setData(sale);
        // The second bind gives plain goods without activities to the same row.
        row.setData(new Gson().fromJson(goods(6002, "Chemistry Plain"), NewGoodsInformation.class));
        // 61 seconds runs the main looper past the first goods' start time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // The row must still show the goods of the latest bind.
        assertTrue(shows(row, "Chemistry Plain"));
    }

    @Test
    public void countdownFollowsTheNewEndTimeOfARebind() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommonItemListCountView countdown = new CommonItemListCountView(host);
        host.setContentView(countdown);
        // One reading of the clock feeds both end times, so their difference is exact.
        long now = System.currentTimeMillis();
        // The first end time is one hour ahead (3,600,000 ms).
        countdown.setTsacenTime(now + 3_600_000L, 2);
        // The second end time is 7,230,000 ms ahead, that is 2 hours, 0 minutes and 30 seconds.
        countdown.setTsacenTime(now + 7_230_000L, 2);
        // The text must follow the second end time and read 02:00 followed by the seconds.
        assertTrue(countdown.getText().toString().contains("02:00:"));
    }

    @Test
    public void campusCardDropsTheStrikeThroughWhenTheSaleHasNotStarted() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CampusGoodsItemView card = new CampusGoodsItemView(host);
        host.setContentView(card);
        GoodsInformation goods = campusGoods("Biology Camp");
        // The first bind uses actyts 2; the second bind of the same object uses 1.
        goods.actyts = 2;
        card.setData(goods);
        goods.actyts = 1;
        card.setData(goods);
        TextView sign = card.findViewById(R.id.tvShopPriceY);
        // The strike-through bit of the paint flags must be cleared after the rebind.
        assertEquals(0, sign.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void campusCardShowsGoodsWithAnEmptySubjectLabel() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CampusGoodsItemView card = new CampusGoodsItemView(host);
        host.setContentView(card);
        GoodsInformation goods = campusGoods("Chemistry Camp");
        // The label list has an empty first entry before Chemistry.
        goods.lasb = new ArrayList<>(Arrays.asList("", "Chemistry"));
        card.setData(goods);
        // The title must still show with that label list.
        assertTrue(shows(card, "Chemistry Camp"));
    }

    /** A campus goods on sale: activity price 49, shop price 99 (yuan sign as text), sale ends in an hour. */
    private static GoodsInformation campusGoods(String title) {
        // potm 9900 and activityPrice 4900 give the 99 and 49 of the method comment when divided
        // by 100.
        GoodsInformation goods = new GoodsInformation();
        goods.title = title;
        goods.actyrd = 1;
        goods.gdtp = 2;
        goods.potm = 9900;
        goods.activityPrice = 4900;
        // tsacst is set one hour ahead (3,600,000 ms) and tsacen two hours ahead (7,200,000 ms).
        goods.tsacst = System.currentTimeMillis() + 3_600_000L;
        goods.tsacen = System.currentTimeMillis() + 7_200_000L;
        return goods;
    }

    @Test
    public void liveScheduleByDateShowsAScheduleShorterThanAWeek() throws Exception {
        StringBuilder days = new StringBuilder();
        // Only three days, each a day (86,400,000 ms) after the last, from the same base as the
        // seven-day test.
        for (int i = 0; i < 3; i++) {
            days.append(i == 0 ? "" : ",").append("{\"lsdtus\":0,\"lscid\":\"d").append(i)
                    .append("\",\"lsdte\":").append(1796616000000L + i * 86400000L).append('}');
        }
        TestServer.answer("goods/v1/classroom/calendar", "{\"rpco\":200,\"rpbd\":[" + days + "]}");
        // The by-date screen is built directly, without coming through the live list.
        Activity byDate = Robolectric.buildActivity(HomeWatchLiveDateActivity.class).setup().get();
        // The month heading must still show when fewer than seven days arrive.
        assertTrue(TestServer.await(() -> shows(root(byDate), "2026年12月")));
    }

    @Test
    public void lessonStripTakesATapAfterAShorterListWithoutASelection() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KnowledgeLessonItemHorizontalScrollView strip = new KnowledgeLessonItemHorizontalScrollView(host);
        host.setContentView(strip);
        // The first list has three lessons, with the third selected.
        List<KnowledgeLessonNameBean> three = Arrays.asList(lesson("Lesson A"), lesson("Lesson B"), lesson("Lesson C"));
        three.get(2).hasSelect = true;
        strip.setData(three);
        List<KnowledgeLessonNameBean> two = Arrays.asList(lesson("Lesson D"), lesson("Lesson E"));
        // The rebind gives only two lessons, so the old selection index 2 is out of range for the
        // new list.
        strip.setData(two);
        ((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
        // The tap must select the second lesson of the new list.
        assertTrue(two.get(1).hasSelect);
    }

    private static KnowledgeLessonNameBean lesson(String name) {
        KnowledgeLessonNameBean lesson = new KnowledgeLessonNameBean();
        lesson.lessonName = name;
        // Each lesson carries level details with a show text and a hex colour string.
        lesson.learnLevelDetail = new KnowledgeTreeNodeLearnInfo();
        lesson.learnLevelDetail.learnLevelShowText = "L1";
        lesson.learnLevelDetail.learnLevelLightColor = "#0082FE";
        return lesson;
    }

    @Test
    public void experienceSubjectWithoutVideosShowsTheEmptyState() throws Exception {
        // lasb is a number here, and the goods answer body is an empty object.
        TestServer.answer("category/v1/querySublabels", "{\"rpco\":200,\"rpbd\":[{\"lasb\":3,\"lpvna\":\"Physics\"}]}");
        TestServer.answer("goods/v1/experience/getGoodsList", "{\"rpco\":200,\"rpbd\":{}}");
        ExperienceActivity experience = Robolectric.buildActivity(ExperienceActivity.class).setup().get();
        String none = app.getString(R.string.main_tip_empty);
        // The empty-state text from resources must show.
        assertTrue(TestServer.await(() -> shows(root(experience), none)));
        // The goods request carries sbid=3 from the subject label.
        assertTrue(server.getRequests("/goods/v1/experience/getGoodsList").get(0).query.contains("sbid=3"));
    }

    @Test
    public void campusPageAskingToShareWithoutShareDataStaysOpen() throws Exception {
        // The offline scheme wraps the local server's base address and a page path.
        Activity page = open("offline://" + server.getBaseUrl() + "h5/campus.html", CampusWebViewActivity.class);
        WebView webView = page.findViewById(R.id.custom_webview);
        // The page asks to share through this address; shouldOverrideUrlLoading must return true,
        // meaning the client handled it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "showshareview://page"));
        // The screen stays open even though there is no share data.
        assertFalse(page.isFinishing());
    }

    @Test
    public void teacherNameTakesTheColourSetAfterConstruction() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SingleLineSubjectView name = new SingleLineSubjectView(host);
        // The colour is set after setData, so the test checks it still reaches the drawn name.
        name.setData("Wang", Arrays.asList("Maths"));
        name.setTitleColor(Color.RED);
        // Measured with at most 1000 px of width and free height, then laid out at that size.
        name.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
        name.layout(0, 0, name.getMeasuredWidth(), name.getMeasuredHeight());
        int[] drawn = new int[1];
        // A Canvas subclass records the paint colour used for the text Wang.
        name.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only the name's text is recorded, so subject labels drawn on the same canvas are
                // ignored.
                if ("Wang".equals(text)) {
                    drawn[0] = paint.getColor();
                }
            }
        });
        // The slot starts at 0 (transparent), so a name that was never drawn also fails this
        // check.
        assertEquals(Color.RED, drawn[0]);
    }

    @Test
    public void teacherListShowsATeacherWithSubjectsButNoName() throws Exception {
        TestServer.answer("teacher/v2/category/list", "{\"rpco\":200,\"rpbd\":[{\"categoryId\":7,\"categoryName\":\"Maths\"}]}");
        // The teacher has subjects but no teacherName.
        TestServer.answer("teacher/v2/category/teachers", "{\"rpco\":200,\"rpbd\":{\"tot\":1,\"cur\":1,\"siz\":20,\"cot\":["
                + "{\"teacherId\":72,\"teacherSubjects\":[\"Maths\"],\"teacherIntroduction\":\"Twenty years of geometry\"}]}}");
        Activity list = open("lexuegaokao://teacher", TeacherListActivity.class);
        // The row must still show the teacher's introduction.
        assertTrue(TestServer.await(() -> shows(root(list), "Twenty years of geometry")));
    }

    @Test
    public void countdownOfARowNotOnScreenLeavesNoTimerRunning() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The countdown is created but never added to a window.
        NewCommonItemListCountView countdown = new NewCommonItemListCountView(host);
        // Runs all pending main-looper work first, so only what setTsacenTime posts can remain.
        shadowOf(Looper.getMainLooper()).idle();
        countdown.setTsacenTime(System.currentTimeMillis() + 60_000L, 2);
        // An idle main looper means setting the end time posted nothing.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void graspLevelTagTakesTheWidthOfTextSetAfterLayout() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(host);
        KnowledgeGraspLevelView level = new KnowledgeGraspLevelView(host);
        // The tag sits in a FrameLayout with wrap_content on both axes, so its size comes from its
        // own measure.
        frame.addView(level, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        host.setContentView(frame);
        // Lets the first layout pass run before any text is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The text is set only after layout.
        level.setData("L1", 20f, Color.BLACK, 6f, Color.BLUE, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A width above 0 shows the later text caused a new measure.
        assertTrue(level.getWidth() > 0);
    }

    @Test
    public void backOnACampusPageWithoutItsOwnBackHandlerLeavesTheScreen() throws Exception {
        Activity page = open("offline://" + server.getBaseUrl() + "h5/campus.html", CampusWebViewActivity.class);
        WebView webView = page.findViewById(R.id.custom_webview);
        // The error view is hidden so the back press reaches the web page path.
        page.findViewById(R.id.custom_webview_error_view).setVisibility(View.GONE); // as a loaded page leaves it
        // The back press asks the page through JavaScript whether it handles back.
        page.onBackPressed();
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("false"); // the page has no onBackPressed
        // When the page answers false, the screen must finish.
        assertTrue(page.isFinishing());
    }

    @Test
    public void mallPageOpenedOfflineLoadsItsOwnCategoryOnRetry() throws Exception {
        Activity mall = open("lexuegaokao://mall", LorroRexMallActivity.class);
        // Waits until the first category's goods request has been made online.
        assertTrue(TestServer.await(() -> !server.getRequests("/lexuemall/goods/v2/navigation/goods").isEmpty()));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        ViewPager pager = mall.findViewById(R.id.lorroRexMallViewPager);
        pager.setCurrentItem(1); // the third category's page (cid 3) is made now, offline
        // Runs the main-looper work of building the page while offline.
        shadowOf(Looper.getMainLooper()).idle();
        // The network is restored before the retry.
        shadowOf(cm).setActiveNetworkInfo(online);
        // Moving on still keeps the page with cid 3 among the manager's fragments.
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : ((FragmentActivity) mall).getSupportFragmentManager().getFragments()) {
            // Finds the page by its cid argument and taps its error view's retry button.
            if (page.getArguments().getInt("cid") == 3) {
                page.getView().findViewById(R.id.errorview_button).performClick();
            }
        }
        // A goods request for navId=3 proves the retry loads that page's own category.
        assertTrue(TestServer.await(() -> server.getRequests("/lexuemall/goods/v2/navigation/goods").stream()
                .anyMatch(r -> r.query.contains("navId=3"))));
    }

    @Test
    public void pullingUpTheSchoolListEndsWithNoMoreSchools() throws Exception {
        Session.initInstance().saveUserInfo(user());
        // One province and one school, with nothing for further pages.
        TestServer.answer("school/region/list", "{\"rpco\":200,\"rpbd\":[{\"provinceCode\":\"110000\",\"provinceName\":\"Beijing\"}]}");
        TestServer.answer("school/nearby/school/list", "{\"rpco\":200,\"rpbd\":[{\"schoolId\":\"91\",\"name\":\"North Campus\"}]}");
        Activity campuses = open("lexuegaokao://schoolList", CampusAllListActivity.class);
        assertTrue(TestServer.await(() -> shows(root(campuses), "North Campus")));
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = campuses.findViewById(R.id.refresh_layout);
        // autoLoadMore is not public, so it is called by reflection.
        java.lang.reflect.Method loadMore = refresh.getClass().getDeclaredMethod("autoLoadMore"); // as reaching the list's end does
        loadMore.setAccessible(true);
        loadMore.invoke(refresh);
        // One second of main-looper time lets the load finish and the footer update.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The footer must show the library's no-more-data text.
        assertTrue(shows(refresh, com.scwang.smartrefresh.layout.footer.ClassicsFooter.REFRESH_FOOTER_NOTHING));
    }
}
