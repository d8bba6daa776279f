/*
 * Runs the community Q&A, personal community, search, coffee house and message box screens under
 * Robolectric against a local API server, with canned JSON replies registered through
 * TestServer.answer before each screen is opened. Each test opens its first screen from a bare
 * host Activity through ActivityNavigator, SchemeRouter or ViewUtility, then builds the Activity
 * the host asked for with start(). It then clicks, types or posts events, and checks both the
 * widgets and the requests the server recorded. setUp must run before every test so a fresh server
 * and a logged-in session exist, and tearDown destroys every screen that start() built. The
 * helpers awaitNext, awaitRequest and count poll until work triggered by a click or a reply has
 * shown up, so assertions don't race it.
 */
package com.lorrorex.courser.community.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.bean.coffee.LikeBaseDataBean;
import com.lorrorex.courser.bean.coffee.RecommendTeacherListBean;
import com.lorrorex.courser.bean.community.SelectQuestionListBean;
import com.lorrorex.courser.bean.community.KnowledgeSquareDetailBean;
import com.lorrorex.courser.coffee.adapter.RecommendTeacherListAdapter;
import com.lorrorex.courser.coffee.model.PostDetailDataSource;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.community.adapter.NewCommunitySubjectQuestionAdapter;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;
import com.lorrorex.courser.common.util.ViewUtility;
import com.lorrorex.courser.common.view.tab.tablayout.CommonTabLayout;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.LocalApiServer;

/** Community Q&A, my community and search, coffee house posts, the message box. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * Author JSON spliced into both QUESTION and ANSWER, so every question and answer the server
     * returns carries a user with tid 7.
     */
    private static final String USER = "{\"userName\":\"Ann\",\"tid\":7}";
    /**
     * The %d fills answerQuestionCount. Tests derive a second question by replacing "q1", which
     * occurs only in questionId. For example, String.format(QUESTION, 3).replace("q1", "q2") gives
     * question q2 with a count of 3 and the same text, topic t1 and subject 2.
     */
    private static final String QUESTION = "{\"questionId\":\"q1\",\"topicId\":\"t1\",\"subjectId\":2,"
            + "\"answerQuestionCount\":%d,\"questionTextContent\":\"What is a prime?\",\"userInfoResponse\":" + USER + "}";
    /**
     * The first %s is the post id and the second is its text. The author's id field, with value 7,
     * is the anchor that aTeachersPostShowsTheTeacherBadge rewrites to add a userType.
     */
    private static final String POST = "{\"pId\":\"%s\",\"txt\":\"%s\",\"uif\":{\"nick\":\"Ann\",\"lorrorexId\":7}}";
    /**
     * The %s is msgid and the %d fills rdmk. msgct holds a JSON object as a string, so its quotes
     * are escaped twice: once for Java and once for the outer JSON. String.format(MESSAGE, "m1",
     * 0) gives message m1 with rdmk 0.
     */
    private static final String MESSAGE = "{\"msgid\":\"%s\",\"msgtp\":1,\"rdmk\":%d,\"msgct\":\"{\\\"title\\\":\\\"Notice\\\","
            + "\\\"content\\\":\\\"Class moved\\\",\\\"productName\\\":\\\"Maths course\\\",\\\"productID\\\":5}\"}";
    /**
     * The first %s is answerId and the second is the answer text.
     */
    private static final String ANSWER = "{\"answerId\":\"%s\",\"answerTextContent\":\"%s\",\"userInfoResponse\":" + USER + "}";

    /**
     * The Robolectric application, used for cache files, granted permissions and string resources.
     */
    private Application app;
    /**
     * Every request the app made, read per path with getRequests so tests can check query strings
     * and bodies.
     */
    private LocalApiServer server;
    /** Screens this test started, newest first, closed after it so none stays subscribed to events. */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Order matters: the example replies are registered on the fresh server before any test
        // adds its own, and the session is cleared before logIn so no user left from another test
        // stays signed in.
        server = TestServer.fresh();
        TestServer.answerExamples();
        app = RuntimeEnvironment.getApplication();
        Session.initInstance().clearUserInfo();
        TestServer.logIn();
    }

    @After
    public void tearDown() throws Exception {
        // start() inserts at index 0, so screens are destroyed newest first. A screen built
        // without start(), like the one in communityCenterOpensOnTheLinkedTabAsksThereAndCloses,
        // is not in this list and must be closed by its test.
        for (ActivityController<? extends Activity> screen : started) {
            screen.pause().stop().destroy();
        }
        TestServer.leaveNoWork();
    }

    @Test
    public void askInATopicThenAnswerAQuestion() throws Exception {
        // The topic reply holds two questions: q1 with one answer, and q2 with three answers. That
        // is why the list is awaited until it has exactly two items.
        TestServer.answer("community/topic/v1/getTopicDetailAndOwnerQuestion", "{\"rpco\":200,\"rpbd\":{"
                + "\"subjectName\":\"Maths\",\"topicTitle\":\"Primes\",\"questionPage\":{\"siz\":2,\"cot\":["
                + String.format(QUESTION, 1) + "," + String.format(QUESTION, 3).replace("q1", "q2") + "]}}}");
        // Marks subjectJurisdiction true for subject 2, the subject the topic screen is opened
        // with below.
        TestServer.answer("community/subjectAuth/v1/get/user/subjects/auth",
                "{\"rpco\":200,\"rpbd\":[{\"subjectId\":2,\"subjectJurisdiction\":true}]}");
        TestServer.answer("community/question/v1/publishQuestion", "{\"rpco\":200,\"rpbd\":\"q9\"}");
        // The host only records the intents started from it, so each target screen is built
        // separately by start() from the recorded intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCommunityTopicQuestions(host, "Maths", "t1", 2);
        Activity topic = start(shadowOf(host).getNextStartedActivity());
        RecyclerView questions = topic.findViewById(R.id.recycler_view);
        assertTrue(TestServer.await(() -> questions.getAdapter().getItemCount() == 2));

        // The ask screen may start after the click returns, so awaitNext polls for its intent.
        topic.findViewById(R.id.postMessage).performClick();
        Activity ask = start(awaitNext(topic));
        // The first submit has empty text: the screen must show its fill-in toast and send no
        // publish request.
        submit(ask, R.id.submit);
        assertEquals("请填写文字", toast());
        assertTrue(server.getRequests("/community/question/v1/publishQuestion").isEmpty());
        ((EditText) ask.findViewById(R.id.question_content)).setText("Is 1 a prime?");
        submit(ask, R.id.submit);
        // awaitRequest also asserts exactly one publish request, which confirms that the earlier
        // empty submit sent nothing.
        String sent = awaitRequest("/community/question/v1/publishQuestion").body;
        assertTrue(sent, sent.contains("\"topicId\":\"t1\"") && sent.contains("Is 1 a prime?"));
        assertTrue(TestServer.await(ask::isFinishing));

        // These replies are registered before the detail screen opens, so its first loads see
        // them.
        TestServer.answer("community/question/v1/getQuestionDetail", "{\"rpco\":200,\"rpbd\":" + String.format(QUESTION, 1) + "}");
        TestServer.answer("community/answer/v1/selectAnswerListByQuestionId",
                "{\"rpco\":200,\"rpbd\":{\"cot\":[" + String.format(ANSWER, "a1", "A number with two divisors") + "]}}");
        TestServer.answer("community/answer/v1/publishQuestionAnswer", "{\"rpco\":200,\"rpbd\":true}");
        ActivityNavigator.openQuestionDetail(topic, "q1");
        Activity detail = start(shadowOf(topic).getNextStartedActivity());
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        // One answer gives two items, so the list carries a row besides the answers. Position 0 is
        // the row holding answer_layout, which opens the answer screen.
        assertTrue(TestServer.await(() -> answers.getAdapter() != null && answers.getAdapter().getItemCount() == 2));
        answers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.answer_layout).performClick();
        Activity answer = start(awaitNext(detail));
        ((EditText) answer.findViewById(R.id.answer_content)).setText("No, it has one divisor");
        // The answer list reply is swapped before submitting, so a reload after publishing returns
        // a2 and a1 and the item count rises from 2 to 3.
        TestServer.answer("community/answer/v1/selectAnswerListByQuestionId", "{\"rpco\":200,\"rpbd\":{\"cot\":["
                + String.format(ANSWER, "a2", "No, it has one divisor") + "," + String.format(ANSWER, "a1", "A number with two divisors") + "]}}");
        submit(answer, R.id.submit);
        sent = awaitRequest("/community/answer/v1/publishQuestionAnswer").body;
        // The request must name question q1, the question whose detail screen opened this answer
        // screen.
        assertTrue(sent, sent.contains("\"questionId\":\"q1\"") && sent.contains("No, it has one divisor"));
        assertTrue(TestServer.await(() -> answers.getAdapter().getItemCount() == 3));
    }

    @Test
    public void communityCenterOpensOnTheLinkedTabAsksThereAndCloses() throws Exception {
        // Two subjects are returned. The pager is expected to hold three pages, one more than the
        // subject count; todaysSelectionShowsEveryQuestionBelowItsHeader shows the selection list
        // at fragment 0.
        TestServer.answer("community/subject/v1/communityIndexPage", "{\"rpco\":200,\"rpbd\":["
                + "{\"subjectId\":2,\"subjectName\":\"Maths\"},{\"subjectId\":3,\"subjectName\":\"Physics\"}]}");
        TestServer.answer("community/question/v1/selectQuestion", "{\"rpco\":200,\"rpbd\":{\"cot\":["
                + String.format(QUESTION, 1).replace("What is a prime?", "Is 2 a prime?") + "]}}");
        TestServer.answer("community/question/v1/handpickList", "{\"rpco\":200,\"rpbd\":[" + String.format(QUESTION, 1) + "]}");
        TestServer.answer("community/subjectAuth/v1/get/user/subjects/auth",
                "{\"rpco\":200,\"rpbd\":[{\"subjectId\":2,\"subjectJurisdiction\":true}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // selectIndex=1 in the link must open the pager on page 1, where the Maths question from
        // selectQuestion shows. That is why the ask intent later carries subject_id 2.
        SchemeRouter.openScheme(host, "lexuegaokao://communityCenter?selectIndex=1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        // This screen is built directly rather than through start(), so tearDown does not see it
        // and the test destroys it itself at the end.
        ActivityController<NewCommunityCenterActivity> screen = Robolectric.buildActivity(NewCommunityCenterActivity.class, intent).setup();
        Activity center = screen.get();
        ViewPager pages = center.findViewById(R.id.mainViewPager);
        assertTrue(TestServer.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3));
        assertEquals(1, pages.getCurrentItem());
        assertTrue(TestServer.await(() -> TestServer.findText(pages, "Is 2 a prime?") != null));

        center.findViewById(R.id.postMessage).performClick();
        Intent ask = awaitNext(center);
        // Asking from the center opens QuestionActivity with the subject of the current page as an
        // int extra.
        assertEquals(QuestionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(2, ask.getIntExtra("subject_id", 0));
        screen.pause().stop().destroy();
    }

    @Test
    public void myQuestionsListAndSearchFindsQuestions() throws Exception {
        // Only one subject is returned, so the first subject is subject 2 for both tabs.
        TestServer.answer("community/subject/v1/communityIndexPage", "{\"rpco\":200,\"rpbd\":[{\"subjectId\":2,\"subjectName\":\"Maths\"}]}");
        TestServer.answer("community/question/v1/selectQuestionInSubject", "{\"rpco\":200,\"rpbd\":{\"cur\":1,\"cot\":["
                + String.format(QUESTION, 1) + "," + String.format(QUESTION, 0).replace("q1", "q2") + "]}}");
        TestServer.answer("community/log/v1/selectUserCollectQuestionPageList", "{\"rpco\":200,\"rpbd\":{\"cur\":1,\"cot\":["
                + "{\"questionId\":\"q5\",\"questionTextContent\":\"Why is the sky blue?\",\"subjectId\":2}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyCommunity(host);
        Activity mine = start(shadowOf(host).getNextStartedActivity());
        RecyclerView questions = mine.findViewById(R.id.recyclerView);
        assertTrue(TestServer.await(() -> questions.getAdapter().getItemCount() == 2));
        // The questions tab's first load must ask for subject 2.
        assertTrue(server.getRequests("/community/question/v1/selectQuestionInSubject").get(0).query.contains("subjectId=2"));
        // the stored-questions tab asks for the first page of the first subject
        View stored = ((androidx.fragment.app.FragmentActivity) mine).getSupportFragmentManager().getFragments().get(1).getView();
        // The stored-questions tab shows q5 from its own endpoint.
        assertTrue(TestServer.await(() -> TestServer.findText(stored, "Why is the sky blue?") != null));
        String storedQuery = server.getRequests("/community/log/v1/selectUserCollectQuestionPageList").get(0).query;
        // The exact parameter order is matched, so a reordered query string would fail this check
        // even with the same values.
        assertTrue(storedQuery, storedQuery.contains("pageNum=1&pageSize=15&subjectId=2"));

        // The search reply holds one question and empty teacher and topic lists, so the result
        // list should end with exactly one item.
        TestServer.answer("community/question/v1/full/text/search", "{\"rpco\":200,\"rpbd\":{\"questionSearchResponse\":{\"cot\":["
                + String.format(QUESTION, 1) + "]},\"teacherSearchResponse\":{\"cot\":[]},\"topicSearchResponse\":{\"cot\":[]}}}");
        // The subject id is passed as the string "2" and must come back as subject_id=2 in the
        // search query.
        ActivityNavigator.openCommunitySearch(host, "2");
        Activity search = start(shadowOf(host).getNextStartedActivity());
        EditText input = search.findViewById(R.id.search_bar_input);
        input.setText("prime");
        // Sends the search action as the keyboard's search key would, with no button press.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        String query = awaitRequest("/community/question/v1/full/text/search").query;
        assertTrue(query, query.contains("keyword=prime") && query.contains("subject_id=2"));
        // The result list is looked up inside the lambda because it may not exist, or may have no
        // adapter, until the search reply is shown.
        assertTrue(TestServer.await(() -> {
            RecyclerView found = search.findViewById(R.id.recycler_view);
            return found != null && found.getAdapter() != null && found.getAdapter().getItemCount() == 1;
        }));
    }

    @Test
    public void publishAPostWithAPictureAndSeeTheFeed() throws Exception {
        // One section and two posts are returned. The feed is awaited at three items, one more
        // than the post count.
        TestServer.answer("bbs/v1/stnAll", "{\"rpco\":200,\"rpbd\":[{\"sId\":\"s1\",\"name\":\"Study tips\"}]}");
        TestServer.answer("bbs/v1/postList", "{\"rpco\":200,\"rpbd\":{\"cot\":[" + String.format(POST, "p1", "First post")
                + "," + String.format(POST, "p2", "Second post") + "]}}");
        // imageAuto sits at the top level of the reply, not inside rpbd. Its value must reappear
        // as imgAuth=auth-1 in the upload query checked below.
        TestServer.answer("bbs/v1/imgAuth", "{\"rpco\":200,\"imageAuto\":\"auth-1\"}");
        TestServer.answer("bbs/v1/postAdd", "{\"rpco\":200,\"rpbd\":\"p3\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCoffeeMain(host);
        Activity coffee = start(shadowOf(host).getNextStartedActivity());
        RecyclerView feed = coffee.findViewById(R.id.latestNewsFragmentRecyclerView);
        assertTrue(TestServer.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 3));

        coffee.findViewById(R.id.postMessage).performClick();
        Activity post = start(awaitNext(coffee));
        ((EditText) post.findViewById(R.id.messageEditView)).setText("My revision notes");
        // A 40 by 30 PNG in the cache directory stands as the picked photo.
        File picture = new File(app.getCacheDir(), "notes.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Posts the selection event an album picker would send, tagged for PostMessageActivity, so
        // the picker screen is never opened.
        EventBus.getDefault().post(AlbumPhotoSelectEvent.build("PostMessageActivity", new ArrayList<>(Arrays.asList(picture.getPath()))));
        // The title bar's right button sends the post.
        post.findViewById(R.id.titleRightBtn).performClick();
        // the server names each uploaded picture by the file the app sent
        File[] sentFiles = new File(Environment.getExternalStorageDirectory(), "courser/.bbsCompress").listFiles();
        // Exactly one compressed copy must exist. The upImg reply is registered only after the
        // send so it can echo that copy's file name, and postAdd must then carry the returned
        // token img-1.
        assertEquals(1, sentFiles.length);
        TestServer.answer("bbs/v1/upImg", "{\"rpco\":200,\"rpbd\":{\"imageName\":\"" + sentFiles[0].getName()
                + "\",\"imageToken\":\"img-1\"}}");
        String sent = awaitRequest("/bbs/v1/postAdd").body;
        assertTrue(sent, sent.contains("\"txt\":\"My revision notes\"") && sent.contains("\"iTokens\":[\"img-1\"]"));
        // The upload must carry the auth value from imgAuth and name the compressed file.
        LocalApiServer.Request upload = server.getRequests("/bbs/v1/upImg").get(0);
        assertTrue(upload.query.contains("imgAuth=auth-1") && upload.body.contains(sentFiles[0].getName()));

        // a post's link opens its detail: the post and its comments above the closed input box
        TestServer.answer("bbs/v1/postDetail", "{\"rpco\":200,\"rpbd\":{\"pId\":\"p1\",\"txt\":\"First post\","
                + "\"uif\":{\"nick\":\"Ann\"},\"cmts\":{\"cot\":[{\"cId\":\"c1\",\"txt\":\"Nice notes\",\"uif\":{\"nick\":\"Bob\"}}]}}}");
        // The pid from the link must reach the server as postId in the detail request body.
        SchemeRouter.openScheme(coffee, "lexuegaokao://pubDetail?pid=p1");
        Activity detail = start(shadowOf(coffee).getNextStartedActivity());
        RecyclerView thread = detail.findViewById(R.id.coffeehouse_cafe_detail_listview);
        assertTrue(TestServer.await(() -> TestServer.findText(thread, "First post") != null
                && TestServer.findText(thread, "Nice notes") != null));
        assertTrue(server.getRequests("/bbs/v1/postDetail").get(0).body.contains("\"postId\":\"p1\""));
        // The input box starts closed: its view is GONE until the user opens it.
        assertEquals(View.GONE, detail.findViewById(R.id.input_expression_view).getVisibility());
    }

    @Test
    public void postDetailShowsItsFirstRepliesOnceAndPullUpAsksTheNextPage() throws Exception {
        TestServer.answer("bbs/v1/postDetail", "{\"rpco\":200,\"rpbd\":{\"pId\":\"p1\",\"txt\":\"First post\","
                + "\"uif\":{\"nick\":\"Ann\"},\"cmts\":{\"cot\":[{\"cId\":\"c1\",\"txt\":\"Nice notes\",\"uif\":{\"nick\":\"Bob\"}}]}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openScheme(host, "lexuegaokao://pubDetail?pid=p1");
        Activity detail = start(shadowOf(host).getNextStartedActivity());
        RecyclerView thread = detail.findViewById(R.id.coffeehouse_cafe_detail_listview);
        assertTrue(TestServer.await(() -> TestServer.findText(thread, "Nice notes") != null));
        // Waits a little longer after the reply shows, so a duplicate first-page load would arrive
        // before the request count is checked.
        TestServer.settle(300);
        // page 1 is asked for once, and its reply shows once below the post
        List<LocalApiServer.Request> asked = server.getRequests("/bbs/v1/postDetail");
        assertEquals(1, asked.size());
        assertTrue(asked.get(0).body, asked.get(0).body.contains("\"page\":1"));
        // Two items: the post itself and its single reply.
        assertEquals(2, thread.getAdapter().getItemCount());

        // scrolled to the end of the thread, a pull-up asks for the next page
        thread.scrollBy(0, 100000);
        // Lets the scroll settle so the list is at its end before the pull-up gesture.
        TestServer.settle(200);
        // The gesture goes to refresh_layout, which wraps the thread, as a user's finger would.
        pullUp(detail.findViewById(R.id.refresh_layout));
        assertTrue(TestServer.await(() -> server.getRequests("/bbs/v1/postDetail").size() == 2));
        String next = server.getRequests("/bbs/v1/postDetail").get(1).body;
        // The second detail request must ask for page 2, one past the page already shown.
        assertTrue(next, next.contains("\"page\":2"));
    }

    @Test
    public void messageBoxListsEachKindAndMarksRead() throws Exception {
        // Two messages, m1 with rdmk 0 and m2 with rdmk 1, and a total of 2, so each list should
        // show two rows.
        TestServer.answer("sitemsg/v1/getMessage", "{\"rpco\":200,\"rpbd\":{\"cur\":1,\"siz\":20,\"tot\":2,\"cot\":["
                + String.format(MESSAGE, "m1", 0) + "," + String.format(MESSAGE, "m2", 1) + "]}}");
        TestServer.answer("sitemsg/v1/readMessage", "{\"rpco\":200}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyMessage(host);
        Activity box = start(shadowOf(host).getNextStartedActivity());
        // count returns -1 while the list or its adapter is missing, so the wait keeps polling
        // instead of failing early.
        assertTrue(TestServer.await(() -> count(box, R.id.systemInfo_recyclerView) == 2));
        // The default tab loads the system group.
        assertTrue(awaitRequest("/sitemsg/v1/getMessage").query.contains("group=system"));

        LinearLayout tabs = ((CommonTabLayout) box.findViewById(R.id.myMessage_tab)).getLinearLayout();
        // The tab strip's child 3 selects the goods list, which must trigger the second getMessage
        // request with group=goods.
        tabs.getChildAt(3).performClick();
        assertTrue(TestServer.await(() -> count(box, R.id.proComment_recyclerView) == 2));
        assertTrue(server.getRequests("/sitemsg/v1/getMessage").get(1).query.contains("group=goods"));
        RecyclerView goods = box.findViewById(R.id.proComment_recyclerView);
        assertTrue(TestServer.await(() -> goods.findViewHolderForAdapterPosition(0) != null));
        // Clicking m1's row must send a read request naming both m1 and its group, and then a
        // third getMessage request.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pro_comment_layout).performClick();
        String read = awaitRequest("/sitemsg/v1/readMessage").body;
        assertTrue(read, read.contains("\"msgid\":\"m1\"") && read.contains("\"group\":\"goods\""));
        assertTrue(TestServer.await(() -> server.getRequests("/sitemsg/v1/getMessage").size() == 3));

        // This reply is registered only now, before child 2 is clicked, so that tab's load sees
        // one subject entry and shows one row.
        TestServer.answer("community/notification/v2/messages/count", "{\"rpco\":200,\"rpbd\":{\"unreadTotal\":3,"
                + "\"subjectMsgStats\":[{\"subjectId\":2,\"subjectName\":\"Maths\",\"unreadCount\":3}]}}");
        tabs.getChildAt(2).performClick();
        assertTrue(TestServer.await(() -> count(box, R.id.rv_community_msg) == 1));
    }

    /** Drags a finger up across the view and lets go, as a user pulls a list up to load more. */
    private static void pullUp(View view) {
        // All four events share one down time and are spaced 20 ms apart. With a height of 1000, y
        // runs 800, 750, 400, 400: a press, a short move, a long upward drag, then a release where
        // the drag ended.
        long time = SystemClock.uptimeMillis();
        // The gesture runs down the horizontal centre of the view.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.8f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {y, y - 50, y - 400, y - 400};
        for (int i = 0; i < actions.length; i++) {
            // The arguments are the down time, this event's time, the action, the position and a
            // meta state of 0.
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, actions[i], x, ys[i], 0);
            view.dispatchTouchEvent(event);
            // The event is handed back to the pool once dispatched, because obtain took it from
            // there.
            event.recycle();
        }
    }

    /**
     * Returns -1 rather than 0 when the list is missing or has no adapter, so an empty list and an
     * unready screen can be told apart.
     */
    private static int count(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Clicks a send button the way a user does, after the screen's guard against double taps. */
    private static void submit(Activity screen, int id) {
        // Runs pending main-thread work first, so text set just before the click is in place when
        // the button reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // askInATopicThenAnswerAQuestion submits twice on the same button in quick succession and
        // expects the second to send, so the guard is called with View.NO_ID right before every
        // click.
        ClickUtils.preventRepeatedClick(View.NO_ID);
        screen.findViewById(id).performClick();
    }

    private static String toast() {
        Toast shown = ShadowToast.getLatestToast();
        // Returns null when no toast was shown. Otherwise it reads the text from toast_tip_text in
        // the toast's custom view.
        return shown == null ? null : ((TextView) shown.getView().findViewById(R.id.toast_tip_text)).getText().toString();
    }

    /**
     * Builds and runs setup() on whatever Activity class the intent names, so one helper serves
     * every target screen. assertNotNull fails clearly when the awaited intent never came.
     */
    private Activity start(Intent intent) throws ClassNotFoundException {
        assertNotNull(intent);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // Index 0 keeps the newest screen first, which sets tearDown's destroy order.
        started.add(0, screen);
        return screen.get();
    }

    /**
     * peekNextStartedActivity does not consume the intent, so polling leaves it for
     * getNextStartedActivity. The wait's result is not checked, so on timeout this returns null
     * and start()'s assertNotNull reports it.
     */
    private static Intent awaitNext(Activity from) throws InterruptedException {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Fails when no request reaches the path and also when more than one has, so it only fits
     * paths hit once so far in a test.
     */
    private LocalApiServer.Request awaitRequest(String path) throws InterruptedException {
        assertTrue(path, TestServer.await(() -> !server.getRequests(path).isEmpty()));
        List<LocalApiServer.Request> sent = server.getRequests(path);
        assertEquals(1, sent.size());
        return sent.get(0);
    }

    @Test
    public void aJpegPictureIsCompressedIntoTheFileThatIsUploaded() throws Exception {
        // A 40 by 30 JPEG at quality 90. compressImage with 30 must write a non-empty file.
        File picture = new File(app.getCacheDir(), "notes.jpeg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        assertTrue(CoffeeHelper.compressImage(picture.getPath(), 30).length() > 0);
    }

    @Test
    public void aVoiceReplyWhoseUploadGetsNoTokenEndsInAnError() throws Exception {
        // The upload reply has no rpbd, so no audio token comes back.
        TestServer.answer("bbs/v1/upAudio", "{\"rpco\":200}");
        File voice = new File(app.getCacheDir(), "reply.amr");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            // Any content will do here; the upload only needs an existing file.
            out.write(new byte[64]);
        }
        AtomicBoolean failed = new AtomicBoolean();
        // Only onError sets the flag. After it fires, no comment-add request may have been sent.
        new PostDetailDataSource().uploadReply("p1", null, voice.getPath(), 3, "Listen", false, new ResultCallback2<LikeBaseDataBean>() {
            @Override
            public void onSuccess(LikeBaseDataBean data) {
            }

            @Override
            public void onError(LikeBaseDataBean data) {
                failed.set(true);
            }
        });
        assertTrue(TestServer.await(failed::get));
        assertTrue(server.getRequests("/bbs/v1/cmtAdd").isEmpty());
    }

    @Test
    public void aRecycledTeacherRowShowingAFollowedTeacherFollowsNoOne() {
        // Two teachers: id 1 with no ict value set, and id 2 with ict set to 1.
        RecommendTeacherListBean.RpbdBean.CotBean shown = new RecommendTeacherListBean.RpbdBean.CotBean();
        shown.teacherId = 1;
        RecommendTeacherListBean.RpbdBean.CotBean followed = new RecommendTeacherListBean.RpbdBean.CotBean();
        followed.teacherId = 2;
        followed.ict = 1;
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecommendTeacherListAdapter adapter = new RecommendTeacherListAdapter(host, Arrays.asList(shown, followed));
        List<Integer> follows = new ArrayList<>();
        // Collects every teacher id the adapter reports to its listener, so any follow fired
        // during binding shows up in the list.
        adapter.setListener(follows::add);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // One holder is bound to position 1 and then to position 2, as when a scrolled-out row is
        // reused. Neither bind may fire a follow.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 1);
        adapter.onBindViewHolder(row, 1);
        adapter.onBindViewHolder(row, 2);
        assertTrue(follows.toString(), follows.isEmpty());
    }

    @Test
    public void aTeachersPostShowsTheTeacherBadge() throws Exception {
        TestServer.answer("bbs/v1/stnAll", "{\"rpco\":200,\"rpbd\":[{\"sId\":\"s1\",\"name\":\"Study tips\"}]}");
        // Inserts userType 1 right after the author id, making this post's author a teacher.
        TestServer.answer("bbs/v1/postList", "{\"rpco\":200,\"rpbd\":{\"cot\":["
                + String.format(POST, "p1", "Revise with me").replace("\"lorrorexId\":7", "\"lorrorexId\":7,\"userType\":1") + "]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCoffeeMain(host);
        Activity coffee = start(shadowOf(host).getNextStartedActivity());
        RecyclerView feed = coffee.findViewById(R.id.latestNewsFragmentRecyclerView);
        assertTrue(TestServer.await(() -> TestServer.findText(feed, "Revise with me") != null));
        // Finds the feed row that contains the post's text, so the badge is looked up in that row
        // only.
        View row = feed.findContainingItemView(TestServer.findText(feed, "Revise with me"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.post_user_identity_view).getVisibility());
    }

    @Test
    public void anEmptyTodaysSelectionAnswerLeavesTheCommunityCenterWorking() throws Exception {
        TestServer.answer("community/subject/v1/communityIndexPage", "{\"rpco\":200,\"rpbd\":[{\"subjectId\":2,\"subjectName\":\"Maths\"}]}");
        // An empty body for the selection list; the screen must keep running after trying to read
        // it.
        TestServer.answer("community/question/v1/handpickList", "");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SchemeRouter.openScheme(host, "lexuegaokao://communityCenter");
        Activity center = start(shadowOf(host).getNextStartedActivity());
        awaitRequest("/community/question/v1/handpickList");
        // Gives the empty reply time to be handled before the screen is checked.
        TestServer.settle(300);
        assertFalse(center.isFinishing());
    }

    @Test
    public void aStudentsPullToRefreshAsksAgainForTheSubjectShown() throws Exception {
        TestServer.answer("community/subject/v1/communityIndexPage", "{\"rpco\":200,\"rpbd\":[{\"subjectId\":2,\"subjectName\":\"Maths\"}]}");
        TestServer.answer("community/question/v1/selectQuestionInSubject", "{\"rpco\":200,\"rpbd\":{\"cur\":1,\"cot\":["
                + String.format(QUESTION, 1) + "]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyCommunity(host);
        Activity mine = start(shadowOf(host).getNextStartedActivity());
        // Fragment 0 is the questions tab; fragment 1 was the stored-questions tab in
        // myQuestionsListAndSearchFindsQuestions.
        View questions = ((androidx.fragment.app.FragmentActivity) mine).getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(TestServer.await(() -> TestServer.findText(questions, "What is a prime?") != null));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) questions.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The refresh must send a second request, again for subject 2.
        assertTrue(TestServer.await(() -> server.getRequests("/community/question/v1/selectQuestionInSubject").size() == 2));
        String again = server.getRequests("/community/question/v1/selectQuestionInSubject").get(1).query;
        assertTrue(again, again.contains("subjectId=2"));
    }

    @Test
    public void oneEnterInTheAnswerBoxStartsOneNewLine() throws Exception {
        // The question bean is built locally, and no detail request is needed to open the answer
        // screen.
        SelectQuestionListBean question = new SelectQuestionListBean();
        question.questionId = "q1";
        question.subjectId = 2;
        question.questionTextContent = "What is a prime?";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openAnswer(host, question);
        Activity answer = start(shadowOf(host).getNextStartedActivity());
        EditText box = answer.findViewById(R.id.answer_content);
        box.setText("A number");
        // Puts the caret at the end so the new line lands after the text.
        box.setSelection(box.length());
        // One Enter is a key down followed by a key up. The box must hold "A number" plus exactly
        // one CRLF, not one per event.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("A number\r\n", box.getText().toString());
    }

    @Test
    public void todaysSelectionShowsEveryQuestionBelowItsHeader() throws Exception {
        // Two questions, q1 and q2 with the text "Is 9 a square?", plus an empty article list.
        TestServer.answer("community/question/v1/handpickList", "{\"rpco\":200,\"rpbd\":[" + String.format(QUESTION, 1) + ","
                + String.format(QUESTION, 2).replace("q1", "q2").replace("What is a prime?", "Is 9 a square?") + "]}");
        TestServer.answer("community/article/hand_pick", "{\"rpco\":200,\"rpbd\":[]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "0" selects the first page, the selection list held by fragment 0.
        ViewUtility.skipToCommunityCenter(host, "0");
        Activity center = start(shadowOf(host).getNextStartedActivity());
        View today = ((androidx.fragment.app.FragmentActivity) center).getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = today.findViewById(R.id.recyclerView);
        assertTrue(TestServer.await(() -> list.getAdapter() != null));
        // the header row, then a row for each question the server sent
        assertEquals(3, list.getAdapter().getItemCount());
        // Scrolls so the last row, q2, is bound before its text is searched for.
        list.scrollToPosition(2);
        assertTrue(TestServer.await(() -> TestServer.findText(list, "Is 9 a square?") != null));
    }

    @Test
    public void showMoreTopicsOfASubjectWithoutQuestionsOpensTheTopicSquare() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewCommunitySubjectQuestionAdapter adapter = new NewCommunitySubjectQuestionAdapter(host, 2, 0);
        View topicsHeader = View.inflate(host, R.layout.item_new_community_subject_question_topic, null);
        adapter.setHeaderView(topicsHeader);
        List<KnowledgeSquareDetailBean> topics = new ArrayList<>();
        // Four empty topics are given to the adapter before its header is bound.
        for (int i = 0; i < 4; i++) {
            topics.add(new KnowledgeSquareDetailBean());
        }
        adapter.setTopics(topics);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Uses the view type the adapter gives position 0, so the holder created is the one the
        // header view fills.
        RecyclerView.ViewHolder header = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        // An empty payload list asks for a full bind of the header.
        adapter.onBindViewHolder(header, 0, new ArrayList<>());
        header.itemView.findViewById(R.id.show_more_text_view).performClick();
        // The show-more link must start some Activity from the host.
        assertNotNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void thePostScreenFreesSendingOnHideLoadingAndShowsItsLoadingStateOnShowLoading() throws Exception {
        // Built through start() so tearDown closes it.
        com.lorrorex.courser.coffee.view.PostMessageActivity post = (com.lorrorex.courser.coffee.view.PostMessageActivity)
                start(new Intent(app, com.lorrorex.courser.coffee.view.PostMessageActivity.class));
        // The loading overlay is taken as the first child of errorView.
        View overlay = ((android.view.ViewGroup) post.findViewById(R.id.errorView)).getChildAt(0);
        ((EditText) post.findViewById(R.id.messageEditView)).setText("My revision notes");
        // The send button is disabled first, so the check below shows that hideLoading enables it
        // again.
        post.findViewById(R.id.titleRightBtn).setEnabled(false);
        post.hideLoading();
        assertEquals(View.GONE, overlay.getVisibility());
        assertTrue(post.findViewById(R.id.titleRightBtn).isEnabled());
        post.showLoading();
        assertEquals(View.VISIBLE, overlay.getVisibility());
    }

    @Test
    public void aPhotoForAQuestionWithoutStorageSaysSo() throws Exception {
        // Only the camera permission is granted, and external storage is left in its default
        // state. The first selector option must then show the no-sdcard toast.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openQuestionForTopic(host, 2, "Primes", "t1");
        Activity ask = start(shadowOf(host).getNextStartedActivity());
        ask.findViewById(R.id.open_album).performClick();
        // Picks the first option of the photo source dialog that the album button opened.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.view_custom_selector_first).performClick();
        assertEquals(app.getString(R.string.album_photo_picker_no_exist_sdcard), toast());
    }

    @Test
    public void aPhotoForAQuestionGoesToTheCameraAsAContentUri() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        // Marks external storage as mounted; this is the one change from
        // aPhotoForAQuestionWithoutStorageSaysSo.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openQuestionForTopic(host, 2, "Primes", "t1");
        Activity ask = start(shadowOf(host).getNextStartedActivity());
        ask.findViewById(R.id.open_album).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.view_custom_selector_first).performClick();
        Intent camera = shadowOf(ask).getNextStartedActivity();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera must be given its output location as a content Uri, read from the intent's
        // EXTRA_OUTPUT.
        android.net.Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
    }

    @Test
    public void starringAnAnswerPraisesThatAnswer() throws Exception {
        // One answer is returned, so position 1 holds answer a1, the row after the one at position
        // 0.
        TestServer.answer("community/question/v1/getQuestionDetail", "{\"rpco\":200,\"rpbd\":" + String.format(QUESTION, 1) + "}");
        TestServer.answer("community/answer/v1/selectAnswerListByQuestionId",
                "{\"rpco\":200,\"rpbd\":{\"cot\":[" + String.format(ANSWER, "a1", "A number with two divisors") + "]}}");
        TestServer.answer("community/answer/v1/praiseOrCancelPraise", "{\"rpco\":200}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openQuestionDetail(host, "q1");
        Activity detail = start(shadowOf(host).getNextStartedActivity());
        RecyclerView answers = detail.findViewById(R.id.recyclerView);
        assertTrue(TestServer.await(() -> answers.findViewHolderForAdapterPosition(1) != null));
        answers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.start_num_check_box).performClick();
        String praised = awaitRequest("/community/answer/v1/praiseOrCancelPraise").query;
        // The query must name a1 with praiseType 1.
        assertTrue(praised, praised.contains("answerId=a1&praiseType=1"));
    }
}
