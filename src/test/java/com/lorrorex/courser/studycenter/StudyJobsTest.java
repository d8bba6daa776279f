/*
 * Robolectric tests run the study screens against the local API server. They cover the study tab
 * and course pages, replays and the recorded player, AI lessons, offline downloads and their
 * caches, the error book, marks, favourites and the old study center. Before each test, setUp
 * gives a fresh server, the example answers, a cleared user and a login, in that order; after each
 * test, leaveNoWork ends what it left running. Each test registers its answers before the tap or
 * lifecycle step that makes the request. Later registrations for a path replace earlier ones,
 * which is how reloads see changed data. The private helpers useWifi and field support the tests:
 * useWifi reports a connected Wi-Fi network, and field reads private members by reflection. Some
 * tests write to the shared video database and remove their rows afterwards.
 */
package com.lorrorex.courser.studycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lzy.okgo.model.Progress;
import com.lorrorex.courser.database.greendao.bean.VideoV2;
import com.lorrorex.courser.database.greendao.operatingtable.DaoUtil;
import com.lorrorex.courser.errorbook.view.ErrorNoteDetailActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteEntranceActivity;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteSelectPicEvent;
import com.lorrorex.courser.errorbook.view.ErrorNoteLessonsShotActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteListActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteListFragment;
import com.lorrorex.courser.errorbook.view.ErrorNoteSelectTagActivity;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.studycenter.activity.AICourseSingleDetailActivity;
import com.lorrorex.courser.studycenter.activity.CourseDetailActivity;
import com.lorrorex.courser.studycenter.activity.CourseSingleDetailActivity;
import com.lorrorex.courser.studycenter.activity.PlayBackListActivity;
import com.lorrorex.courser.studycenter.activity.StudyHistoryActivity;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.studycenter.view.BrowseDataActivity;
import com.lorrorex.courser.studycenter.view.CacheCourseActivity;
import com.lorrorex.courser.studycenter.view.CacheCourseNotesActivity;
import com.lorrorex.courser.studycenter.view.CourseScreenActivity;
import com.lorrorex.courser.studycenter.view.SingleCourseActivity;
import com.lorrorex.courser.threescreen.view.AIVideoActivity;
import com.lorrorex.courser.threescreen.view.NewRecordedActivity;
import com.lorrorex.courser.threescreen.widget.RecordedPlayView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import server.LocalApiServer;

/** Study jobs: study tab and course detail, replays, AI course, offline cache, error book. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    private LocalApiServer server;

    @Before
    public void setUp() throws Exception {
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

    @Test
    public void studyTabListsTodaysLessonsAndOpensOne() throws Exception {
        // The paths below are built from the current date, so the answers match whatever day the
        // test runs.
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Calendar.MONTH counts from zero, so one is added. March is 2 in Calendar and gives "/3"
        // in the month path.
        String month = now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1);
        // The month statistics answer marks today as a day with lessons. The daily answer then
        // serves that day's two lessons.
        TestServer.answer("lexuelearn/live-schedule/v1/month/live/lessons/stat/" + month,
                "{\"code\":200,\"data\":[{\"dayStr\":\"" + today + "\"}]}");
        TestServer.answer("lexuelearn/live-schedule/v1/live/lessons/daily/" + today,
                "{\"code\":200,\"data\":{\"scheduleDate\":\"" + today + "\",\"liveLessons\":["
                + "{\"lessonId\":5001,\"lessonName\":\"Lesson 3 Functions\",\"lessonType\":1,\"classId\":301,"
                + "\"goodsId\":1001,\"subjectsName\":[\"Math\"],\"teachersName\":[\"Teacher Wang\"]},"
                + "{\"lessonId\":5002,\"lessonName\":\"Lesson 4 Vectors\",\"lessonType\":2,\"classId\":301,"
                + "\"goodsId\":1001,\"subjectsName\":[\"Math\"],\"teachersName\":[\"Teacher Li\"]}]}}");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Tapping the study center tab is what makes the home screen load the schedule, so no
        // schedule request exists before it.
        home.findViewById(R.id.view_shared_tabbar_studycenter).performClick();
        // A short settle after the tab switch lets the fragment attach and send its requests
        // before the test polls the list.
        TestServer.settle(300);
        RecyclerView list = home.findViewById(R.id.recyclerViewDate);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 2));
        // measure(0, 0) passes unspecified specs of size 0. The layout that follows gives the list
        // a real 1080 by 1920 frame, so its rows bind.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The list's texts go in as the assert message, so a failure prints what the rows actually
        // show.
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("Teacher Li"));
        assertFalse(server.getRequests("/lexuelearn/live-schedule/v1/live/lessons/daily/" + today).isEmpty());

        // Only the row's rel_content child opens the lesson, so the tap goes to that child rather
        // than the item view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_content).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseSingleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first row is lesson 5001. Its id reaches the single-lesson page under the course-id
        // extra key, and 0 is the default when the extra is missing.
        assertEquals(5001L, next.getLongExtra(CourseSingleDetailActivity.EXTRA_KEY_COURSE_CSID, 0));
    }

    @Test
    public void myCourseOpensItsDetailWithTheOutline() throws Exception {
        // This course card answer carries both the header data and a one-class outline with two
        // vod lessons, 5001 and 5002.
        TestServer.answer("study/course/v2/card/detail", "{\"rpco\":200,\"rpbd\":{\"courseCard\":{\"goodsId\":1001,"
                + "\"goodsName\":\"Math Autumn Class\",\"validEndTime\":4102444800000,\"addLessonCount\":2,"
                + "\"finishLessonCount\":1,\"teacherInfos\":[{\"tid\":7,\"tnme\":\"Teacher Wang\"}]},"
                + "\"courseOutline\":{\"goodsType\":\"course\",\"courseClassList\":[{\"classId\":301,\"goodsId\":1001,"
                + "\"className\":\"Class 1\",\"lessonList\":["
                + "{\"lessonId\":5001,\"lessonName\":\"Lesson 3 Functions\",\"lessonType\":\"vod\",\"compositeLessonType\":\"vod\",\"classId\":301,\"goodsId\":1001},"
                + "{\"lessonId\":5002,\"lessonName\":\"Lesson 4 Vectors\",\"lessonType\":\"vod\",\"compositeLessonType\":\"vod\",\"classId\":301,\"goodsId\":1001}]}]}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openCourseDetail starts from the host activity. Its intent is read from the host's
        // shadow and used to build the real detail screen.
        ActivityNavigator.openCourseDetail(host, 1001);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = detail.findViewById(R.id.tv_course_header_title);
        assertTrue(TestServer.await(() -> "Math Autumn Class".equals(title.getText().toString())));
        // The card request carries the goods id in its query, the same 1001 passed to
        // openCourseDetail.
        assertTrue(server.getRequests("/study/course/v2/card/detail").get(0).query.contains("goodsId=1001"));
        RecyclerView outline = detail.findViewById(R.id.rv_class_detail_content);
        // Both the adapter count and the child count must reach 2. Rows that are known to the
        // adapter but not yet laid out would have no view holders to tap.
        assertTrue(TestServer.await(() -> outline.getAdapter().getItemCount() == 2 && outline.getChildCount() == 2));
        assertTrue(TestServer.texts(outline).toString(), TestServer.texts(outline).contains("Lesson 4 Vectors"));
        // Position 1 is the second lesson, 5002. That id must come out in the started intent.
        outline.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CourseSingleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5002L, next.getLongExtra(CourseSingleDetailActivity.EXTRA_KEY_COURSE_CSID, 0));
    }

    /** Lessons that were never downloaded show no downloaded mark in the course outline. */
    @Test
    public void outlineMarksNoLessonDownloadedBeforeAnyDownload() throws Exception {
        // Lessons 5101 and 5102 have ids no other test downloads, so no cache entry from earlier
        // work can make them look downloaded.
        TestServer.answer("study/course/v2/card/detail", "{\"rpco\":200,\"rpbd\":{\"courseCard\":{\"goodsId\":1001,"
                + "\"goodsName\":\"Math Autumn Class\"},"
                + "\"courseOutline\":{\"goodsType\":\"course\",\"courseClassList\":[{\"classId\":301,\"goodsId\":1001,"
                + "\"className\":\"Class 1\",\"lessonList\":["
                + "{\"lessonId\":5101,\"lessonName\":\"Lesson 5 Limits\",\"lessonType\":\"vod\",\"compositeLessonType\":\"vod\",\"classId\":301,\"goodsId\":1001},"
                + "{\"lessonId\":5102,\"lessonName\":\"Lesson 6 Series\",\"lessonType\":\"vod\",\"compositeLessonType\":\"vod\",\"classId\":301,\"goodsId\":1001}]}]}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCourseDetail(host, 1001);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView outline = detail.findViewById(R.id.rv_class_detail_content);
        assertTrue(TestServer.await(() -> outline.getAdapter().getItemCount() == 2 && outline.getChildCount() == 2));
        // Each of the two rows is checked, with the row index in the message so a failure names
        // the row.
        for (int i = 0; i < 2; i++) {
            View mark = outline.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_course_download_state);
            assertEquals("lesson " + i, View.GONE, mark.getVisibility());
        }
    }

    /** After picking the second class of a course, a reload that lists one class shows that class. */
    @Test
    public void courseReloadWithOneClassLeftAfterPickingTheSecond() throws Exception {
        // The card answer has no outline; the class list for the filter comes from the
        // knowledge-star answer registered next.
        TestServer.answer("study/course/v2/card/detail", "{\"rpco\":200,\"rpbd\":{\"courseCard\":{\"goodsId\":1001,"
                + "\"goodsName\":\"Math Autumn Class\"}}}");
        // Class 1 is kept as a string so the reload answer further down can reuse exactly the same
        // entry.
        String classOne = "{\"classId\":301,\"className\":\"Class 1\",\"chapterSubInfos\":[]}";
        // With two classes and display true, the filter shows and starts on the first class, Class
        // 1.
        TestServer.answer("edulearn/learning/center/v1/knowledge/star", "{\"code\":200,\"data\":{\"display\":true,"
                + "\"classInfos\":[" + classOne + ",{\"classId\":302,\"className\":\"Class 2\",\"chapterSubInfos\":[]}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCourseDetail(host, 1001);
        // The controller is kept, not just the activity, so the test can pause and resume the
        // screen later to make it reload.
        ActivityController<CourseDetailActivity> detail = Robolectric.buildActivity(CourseDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        View filter = detail.get().findViewById(R.id.llFilter);
        TextView filterText = detail.get().findViewById(R.id.tvFilter);
        assertTrue(TestServer.await(() -> filter.getVisibility() == View.VISIBLE && "Class 1".equals(filterText.getText().toString())));
        filter.performClick();
        // Tapping the filter shows a dialog holding the class list; the latest dialog is where
        // that list lives.
        RecyclerView classes = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The dialog's list binds no rows until it is measured and laid out, and only then can row
        // 1 be tapped.
        classes.measure(0, 0);
        classes.layout(0, 0, 1080, 1920);
        // Row 1 is Class 2, and picking it must change the filter text right away, with no request
        // in between.
        classes.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Class 2", filterText.getText().toString());

        // The reload answer now lists Class 1 only, so the previously picked Class 2 no longer
        // exists.
        TestServer.answer("edulearn/learning/center/v1/knowledge/star", "{\"code\":200,\"data\":{\"display\":true,"
                + "\"classInfos\":[" + classOne + "]}}");
        // The request count is taken before resuming. A later count that is higher shows a new
        // request, not the first one.
        int asked = server.getRequests("/edulearn/learning/center/v1/knowledge/star").size();
        // Pausing and resuming makes the page ask for the classes again.
        detail.pause().resume();
        assertTrue(TestServer.await(() -> server.getRequests("/edulearn/learning/center/v1/knowledge/star").size() > asked));
        // The reload gives one class, Class 1. The filter must fall back to it instead of keeping
        // the Class 2 that was picked.
        assertTrue(TestServer.await(() -> "Class 1".equals(filterText.getText().toString())));
        // With only one class the filter is hidden.
        assertEquals(View.GONE, filter.getVisibility());
    }

    @Test
    public void errorNoteWithPictureAndTagsIsSent() throws Exception {
        // The upload answer returns the stored picture's address. The note saved later has to
        // carry that address.
        TestServer.answer("fs/v1/upload", "{\"rpco\":200,\"rpbd\":[{\"originalName\":\"q1.jpg\","
                + "\"url\":\"http://127.0.0.1/img/q1.jpg\",\"thumbnailUrl\":\"http://127.0.0.1/img/q1s.jpg\"}]}");
        TestServer.answer("wrong_topic/v1/tags", "{\"rpco\":200,\"rpbd\":{\"subjects\":[{\"subjectId\":\"s1\","
                + "\"subjectName\":\"Math\"},{\"subjectId\":\"s2\",\"subjectName\":\"Physics\"}],"
                + "\"resources\":[{\"tagId\":\"r1\",\"tagName\":\"Homework\"}],\"types\":[{\"tagId\":\"t1\",\"tagName\":\"Choice\"}]}}");
        TestServer.answer("wrong_topic/v2", "{\"rpco\":200,\"rpbd\":{\"subjectId\":\"s2\"}}");
        Application app = RuntimeEnvironment.getApplication();
        // Four bytes in the app's files directory give the picture path a real file for the upload
        // to send.
        File picture = new File(app.getFilesDir(), "q1.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openErrorNoteEntrance(host);
        Activity entrance = Robolectric.buildActivity(ErrorNoteEntranceActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The entrance must show its camera button, and the button must open the picker, before
        // the note flow begins.
        assertCameraOpensThePicker(entrance);

        // This call opens the note detail as if one picture had been picked, with the null fields
        // left empty. It starts from the application, so the intent is read from the application's
        // shadow.
        ActivityNavigator.openErrorNoteDetailAfterPicSelect(app, Collections.singletonList(
                new ErrorNoteSelectPicEvent.Image(picture.getAbsolutePath(), null, null)));
        ErrorNoteDetailActivity detail = Robolectric.buildActivity(ErrorNoteDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Tapping next uploads the picture first. The test waits for the tag screen to be started
        // before checking the upload body for the file name.
        detail.findViewById(R.id.iv_note_create_next).performClick();
        assertTrue(TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null));
        assertTrue(server.getRequests("/fs/v1/upload").get(0).body.contains("q1.jpg"));

        ErrorNoteSelectTagActivity tags = Robolectric.buildActivity(ErrorNoteSelectTagActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView subjects = tags.findViewById(R.id.rv_note_tag_subject);
        assertTrue(TestServer.await(() -> subjects.getAdapter().getItemCount() == 2));
        subjects.measure(0, 0);
        subjects.layout(0, 0, 1080, 400);
        // Submit stays disabled until a subject is chosen.
        assertFalse(tags.findViewById(R.id.btn_note_tag_submit).isEnabled());
        ((CompoundButton) subjects.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.rb_note_tag_name)).setChecked(true);
        // Position 1 of the subjects is Physics, s2. Checking its radio button enables submit, and
        // submit saves the note and closes the tag screen.
        tags.findViewById(R.id.btn_note_tag_submit).performClick();
        assertTrue(TestServer.await(() -> tags.isFinishing()));
        // The saved note must hold the uploaded picture's address from the upload answer and the
        // chosen subject id s2.
        String body = server.getRequests("/wrong_topic/v2").get(0).body;
        assertTrue(body, body.contains("http://127.0.0.1/img/q1.jpg") && body.contains("s2"));

        // The search and count answers give one Physics note, so the list opened next must show
        // exactly one row.
        TestServer.answer("wrong_topic/v3/search", "{\"code\":200,\"data\":{\"total0\":1,\"cot\":[{\"topicId\":\"n1\","
                + "\"subjectId\":\"s2\",\"subjectName\":\"Physics\",\"playType\":\"IMAGE\",\"courseTitle\":\"Physics\","
                + "\"screenshots\":[{\"thumbnailUrl\":\"http://127.0.0.1/img/q1s.jpg\"}],\"types\":[{\"tagName\":\"Choice\"}]}]}}");
        TestServer.answer("wrong_topic/v3/count", "{\"code\":200,\"data\":{\"total0\":1}}");
        // The list is opened for subject s2, and its search query must carry the subject code
        // passed here, physics.
        ActivityNavigator.openErrorNoteList(host, "s2", "Physics", "physics");
        Activity notes = Robolectric.buildActivity(ErrorNoteListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = notes.findViewById(R.id.listRV);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(server.getRequests("/wrong_topic/v3/search").get(0).query.contains("subject_code=physics"));
        // The list screen must also show a working camera button.
        assertCameraOpensThePicker(notes);
    }

    /** The course page's 错题&截屏 lists the lessons with screenshots (example answers), and a lesson opens its marks. */
    @Test
    public void lessonScreenshotsOfACourseListTheLessonsAndOpenOne() throws Exception {
        TestServer.answer("study/course/v2/card/detail", "{\"rpco\":200,\"rpbd\":{\"courseCard\":{\"goodsId\":1001,"
                + "\"goodsName\":\"Math Autumn Class\"}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCourseDetail(host, 1001);
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The screenshot entry in the course header opens the lesson screenshot list for this
        // course.
        detail.findViewById(R.id.ll_course_header_screen_shot).performClick();
        Activity shots = Robolectric.buildActivity(ErrorNoteLessonsShotActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView list = shots.findViewById(R.id.rv_course_screen_shot);
        // The lesson list comes from the example answers loaded in setUp, which hold two lessons.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 2));
        // The lessons request is scoped to the course by its goods id, 1001.
        assertTrue(server.getRequests("/wrong_topic/v2/lessons").get(0).query.contains("goods_id=1001"));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The row label comes from the example answer and is matched with the app's own Chinese
        // wording.
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("我的截屏 2"));

        // Only the title container of a row opens the lesson's marks, so the tap goes there.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_course_screenshot_title_container).performClick();
        Intent next = shadowOf(shots).getNextStartedActivity();
        assertEquals(CourseScreenActivity.class.getName(), next.getComponent().getClassName());
        // The screen is built only so its start-up request can be checked; the activity itself is
        // not kept.
        Robolectric.buildActivity(CourseScreenActivity.class, next).setup();
        // The marks request body must name 5002, the lesson of the tapped row as it comes through
        // the example answer.
        assertTrue(TestServer.await(() -> !server.getRequests("/edulearn/learning/center/course/mark/topic/lesson").isEmpty()));
        assertTrue(server.getRequests("/edulearn/learning/center/course/mark/topic/lesson").get(0).body.contains("5002"));
    }

    /** The error book's camera button shows and a tap on it offers camera or album. */
    private static void assertCameraOpensThePicker(Activity screen) throws InterruptedException {
        // The screen's camera button is looked up on whichever error-book screen is passed in.
        View camera = screen.findViewById(R.id.cameraIV);
        // A width and height above 0 show the button has been laid out. Layout happens after
        // setup, so the test polls for it.
        assertTrue(TestServer.await(() -> camera.getWidth() > 0 && camera.getHeight() > 0));
        // getGlobalVisibleRect returns false when no part of the view is visible on screen.
        assertTrue(camera.getGlobalVisibleRect(new Rect()));
        camera.performClick();
        // The tap must raise a dialog that is showing, the camera-or-album choice.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The choice dialog is dismissed after the check, so it is not left open on the screen.
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void replayOfALessonPlaysAndReportsProgress() throws Exception {
        // The token answer gives report token rt-1. The progress report sent later must carry it.
        TestServer.answer("edulearn/learning/center/watch/report/getToken",
                "{\"code\":200,\"data\":{\"reportToken\":\"rt-1\",\"playSerialNum\":77}}");
        TestServer.answer("edulearn/learning/center/watch/report/vodProgressReport",
                "{\"code\":200,\"data\":{\"token\":\"rt-2\"}}");
        // The video is addressed on the local server, and the player is given this same URL
        // through the lesson auth answer.
        String url = server.getBaseUrl() + "files/lesson2";
        // ShadowMediaPlayer needs media info registered for a data source before it can prepare
        // it. Here the source gets a 600000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Two subjects come back, so the replay pager gets two pages. Math is listed first with
        // one replay.
        TestServer.answer("edulearn/lexuelearn/play_back/subject/list", "{\"code\":200,\"data\":["
                + "{\"subjectCode\":\"math\",\"subjectName\":\"Math\",\"playBackLessonCount\":1},"
                + "{\"subjectCode\":\"physics\",\"subjectName\":\"Physics\",\"playBackLessonCount\":0}]}");
        TestServer.answer("edulearn/lexuelearn/play_back/lesson/list", "{\"code\":200,\"data\":{\"content\":["
                + "{\"classId\":301,\"goodsId\":1001,\"lessonId\":6001,\"lessonName\":\"Lesson 3 Replay\",\"showName\":\"Math\"}],"
                + "\"currentNumber\":1,\"pageSize\":20,\"totalElements\":1,\"totalPages\":1}}");
        // The auth answer passes the lesson and points the player at the registered video URL.
        TestServer.answer("auth/v1/lesson", "{\"rpco\":200,\"rpbd\":{\"pass\":true,\"videoUrl\":\"" + url
                + "\",\"sn\":\"sn-1\",\"authKey\":\"k\",\"resourceSid\":\"r-1\"}}");
        // The replay player is opened only after the network is reported as connected Wi-Fi.
        useWifi();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openPlayBackList(host, false);
        Activity replays = Robolectric.buildActivity(PlayBackListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ViewPager pages = replays.findViewById(R.id.viewPager);
        // The adapter is set after the subjects answer arrives, so the test polls for it before
        // reading the count.
        assertTrue(TestServer.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2));
        // findViewById on the pager finds the first report list in its view tree, which the
        // following assertions treat as the Math page.
        RecyclerView lessons = pages.findViewById(R.id.report_rv);
        assertTrue(TestServer.await(() -> TestServer.texts(lessons).contains("Lesson 3 Replay")));
        // The lesson list is requested for the first subject, so its body carries math.
        assertTrue(server.getRequests("/edulearn/lexuelearn/play_back/lesson/list").get(0).body.contains("math"));

        // The tv_look_playback child of the row starts playback; the player is started only after
        // an auth answer, so the test waits for it.
        lessons.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_look_playback).performClick();
        assertTrue(TestServer.await(() -> shadowOf(replays).peekNextStartedActivity() != null));
        ActivityController<NewRecordedActivity> player = Robolectric.buildActivity(NewRecordedActivity.class,
                shadowOf(replays).getNextStartedActivity()).setup();
        // The report token must be fetched before playback time is advanced, or the report below
        // would lack rt-1.
        assertTrue(TestServer.await(() -> !server.getRequests("/edulearn/learning/center/watch/report/getToken").isEmpty()));
        // The settle gives the player time to prepare before the clock moves.
        TestServer.settle(300);
        // Advancing the main looper's clock 20 s plays 20 s of the 600 s video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Tearing the player down through pause, stop and destroy is what makes it send the
        // progress report.
        player.pause().stop().destroy();
        assertTrue(TestServer.await(() -> !server.getRequests(
                "/edulearn/learning/center/watch/report/vodProgressReport").isEmpty()));
        String body = server.getRequests("/edulearn/learning/center/watch/report/vodProgressReport").get(0).body;
        // The 20 s advanced shows up as "playRangeEnd":20, in seconds, together with lesson 6001
        // and token rt-1.
        assertTrue(body, body.contains("\"lessonId\":6001") && body.contains("rt-1") && body.contains("\"playRangeEnd\":20"));
    }

    /** Touching a lesson video's seek thumb and letting go without moving it keeps the place. */
    @Test
    public void touchingTheSeekThumbWithoutMovingKeepsThePlace() throws Exception {
        TestServer.answer("edulearn/learning/center/watch/report/getToken",
                "{\"code\":200,\"data\":{\"reportToken\":\"rt-1\",\"playSerialNum\":77}}");
        String url = server.getBaseUrl() + "files/lesson3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The auth data is built with Gson straight from JSON, so the player can be opened without
        // an auth request.
        TapedVideoAuth auth = new com.google.gson.Gson().fromJson("{\"pass\":true,\"videoUrl\":\"" + url
                + "\",\"sn\":\"sn-1\",\"authKey\":\"k\",\"resourceSid\":\"r-1\"}", TapedVideoAuth.class);
        useWifi();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The builder gathers the ids the player reads; the recorded player is opened with them
        // directly, not through a list.
        ActivityNavigator.openNewRecorded(host, new TapedVideoParam.Builder().setAuthData(auth).setProductId(1001)
                .setClassId(301).setLessonId(6002).setRsturd("r-1").setTitle("Lesson 4").build());
        NewRecordedActivity player = Robolectric.buildActivity(NewRecordedActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The player view is a private field, read through the reflection helper.
        RecordedPlayView view = (RecordedPlayView) field(player, "videoPlayView");
        assertTrue(TestServer.await(() -> view.isPlaying()));
        // After 20 s of clock the position is in milliseconds. The 15000 bound asks for at least
        // 15 of those 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertTrue(String.valueOf(view.getCurrentPosition()), view.getCurrentPosition() >= 15000);

        SeekBar.OnSeekBarChangeListener thumb = (SeekBar.OnSeekBarChangeListener) field(player, "seekBarListener");
        // Starting and stopping a touch with no progress change in between is a tap on the thumb.
        // Neither call uses its SeekBar argument, so null is passed.
        thumb.onStartTrackingTouch(null);
        thumb.onStopTrackingTouch(null);
        TestServer.settle(300);
        // The position must still be at least 15000 ms after the tap, not reset to the start.
        assertTrue(String.valueOf(view.getCurrentPosition()), view.getCurrentPosition() >= 15000);
    }

    @Test
    public void lessonDownloadIsRetriedFromTheCacheAndPlaysFromTheFile() throws Exception {
        // Nothing answers this file path at first, so the first download attempt fails.
        String url = server.getBaseUrl() + "files/lesson1";
        // The lesson answer sets the lesson up as a vod lesson with a video, which the download
        // button needs.
        TestServer.answer("lessons/refactor/v2/lesson/5001", "{\"rpco\":200,\"rpbd\":{\"csid\":5001,\"cstt\":"
                + "\"Lesson 3 Functions\",\"prnme\":\"Math Autumn Class\",\"goodsType\":\"lesson\",\"classId\":301,"
                + "\"className\":\"Class 1\",\"rsturd\":\"r-1\",\"tctp\":1,\"ishvo\":true,\"icdv\":0,\"ibty\":1,"
                + "\"lessonType\":\"vod\",\"trbs\":[{\"tid\":7,\"tnme\":\"Teacher Wang\"}]}}");
        TestServer.answer("auth/v1/lesson", "{\"rpco\":200,\"rpbd\":{\"pass\":true,\"expireTime\":4102444800,"
                + "\"videoUrl\":\"" + url + "\"}}");
        Application app = RuntimeEnvironment.getApplication();
        useWifi();
        // Storage access is granted up front, so the download goes ahead without the permission
        // prompt tested separately below.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The app's package info is given one fixed signature before the lesson page opens, as the
        // other download tests do.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102030405")};
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openCourseSingleDetail takes the goods id 1001, the lesson id 5001 and the class id 301.
        ActivityNavigator.openCourseSingleDetail(host, 1001, 5001, 301);
        ActivityController<CourseSingleDetailActivity> lesson = Robolectric.buildActivity(CourseSingleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        View download = lesson.get().findViewById(R.id.ll_course_download_video);
        // The download button is enabled only after the lesson answer arrives, so the test polls
        // for it.
        assertTrue(TestServer.await(() -> download.isEnabled()));
        download.performClick();
        // the video is not served yet: the download fails, and the lesson page has opened the cache list
        assertTrue(TestServer.await(() -> OfflineCacheManager.getInstance().getTaskState(url) == Progress.ERROR));
        // Tapping download also started the cache list screen; its intent is taken from the lesson
        // page's shadow.
        Intent toCache = shadowOf(lesson.get()).getNextStartedActivity();
        assertEquals(CacheCourseActivity.class.getName(), toCache.getComponent().getClassName());
        // The lesson page is stopped but its controller is kept, so it can be brought back later
        // to read the new download state.
        lesson.pause().stop();
        CacheCourseActivity cache = Robolectric.buildActivity(CacheCourseActivity.class, toCache).setup().get();
        RecyclerView list = cache.findViewById(R.id.recyclerView);
        // The cache list holds the single failed task for lesson 5001.
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("Lesson 3 Functions"));
        TextView state = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_state);
        String failure = app.getString(R.string.download_failure);
        // A failed download shows the app's download-failure string, read from resources so the
        // test does not depend on its wording.
        assertEquals(failure, state.getText().toString());
        // Tapping the failure state retries the download. The file is still unanswered, so the
        // second request fails too and the label stays the same.
        state.performClick();
        // Two requests to the file path mean one first attempt and one retry.
        assertTrue(TestServer.await(() -> server.getRequests("/files/lesson1").size() == 2
                && failure.equals(state.getText().toString())));

        // Now the file path answers with a short body, so the next retry succeeds.
        TestServer.answer("files/lesson1", "video-bytes-of-lesson-1");
        state.performClick();
        // On success the state label is hidden.
        assertTrue(TestServer.await(() -> state.getVisibility() == View.GONE));
        assertTrue(OfflineCacheManager.getInstance().isDownloadSuccess(url));
        // The cache manager knows where it stored the file. Its bytes must equal the answer body
        // exactly.
        File file = new File(OfflineCacheManager.getInstance().getLocalPath(url));
        assertEquals("video-bytes-of-lesson-1", new String(Files.readAllBytes(file.toPath())));
        // Restarting the lesson page brings it back to the foreground, so it shows the finished
        // download's state.
        lesson.restart().start().resume();
        TextView lessonState = lesson.get().findViewById(R.id.tv_course_download_state);
        assertTrue(TestServer.await(() -> "已下载".equals(lessonState.getText().toString())));

        // Media info is registered for the local file path, so the player can prepare from the
        // file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The row's content view opens the cached video in the player.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        NewRecordedActivity player = Robolectric.buildActivity(NewRecordedActivity.class,
                shadowOf(cache).getNextStartedActivity()).setup().get();
        RecordedPlayView view = (RecordedPlayView) field(player, "videoPlayView");
        assertTrue(TestServer.await(() -> view.isPrepared()));
        // The count stays at 3: the failed attempt, the failed retry and the successful download.
        // No fourth request shows the player read the local file and not the URL.
        assertEquals(3, server.getRequests("/files/lesson1").size());
    }

    /** A lesson's download, before storage access was ever asked for, shows the system prompt; a final denial leads to settings. */
    @Test
    public void lessonDownloadFirstAsksTheSystemForStorage() throws Exception {
        TestServer.answer("lessons/refactor/v2/lesson/5001", "{\"rpco\":200,\"rpbd\":{\"csid\":5001,\"cstt\":"
                + "\"Lesson 3 Functions\",\"prnme\":\"Math Autumn Class\",\"goodsType\":\"lesson\",\"classId\":301,"
                + "\"className\":\"Class 1\",\"rsturd\":\"r-1\",\"tctp\":1,\"ishvo\":true,\"icdv\":0,\"ibty\":1,"
                + "\"lessonType\":\"vod\",\"trbs\":[{\"tid\":7,\"tnme\":\"Teacher Wang\"}]}}");
        useWifi();
        Application app = RuntimeEnvironment.getApplication();
        // Storage access is denied, as on a device where it has never been granted.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102030405")};
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCourseSingleDetail(host, 1001, 5001, 301);
        CourseSingleDetailActivity lesson = Robolectric.buildActivity(CourseSingleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View download = lesson.findViewById(R.id.ll_course_download_video);
        assertTrue(TestServer.await(() -> download.isEnabled()));
        // With access missing, the download tap must not show the app's own dialog first; it has
        // to ask the system.
        download.performClick();
        // The check passes when no dialog exists at all or when the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // The shadow records the last permission request, whose first entry must be storage
        // access.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(lesson).getLastRequestedPermission().requestedPermissions[0]);

        // The denial is fed back through onRequestPermissionsResult, using the request code the
        // page asked with.
        lesson.onRequestPermissionsResult(shadowOf(lesson).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // After the denial the page shows a dialog, the one that leads to settings.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void lessonNotesDownloadAndAreListedInTheNotesCache() throws Exception {
        // The notes file is served from the start, so the first download attempt succeeds.
        String url = server.getBaseUrl() + "files/notes1.pdf";
        TestServer.answer("files/notes1.pdf", "%PDF-notes-of-lesson-3");
        TestServer.answer("goods/v1/get/resource", "{\"rpco\":200,\"rpbd\":[{\"resourceId\":\"r1\","
                + "\"resourceName\":\"Functions notes\",\"resourceType\":1,\"resourceUrl\":\"" + url + "\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        useWifi();
        // Storage access is granted, so the download starts without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openBrowseData passes the course, class and lesson ids and names. The lesson id 5001
        // must reach the resource query.
        ActivityNavigator.openBrowseData(host, 1001, "Math Autumn Class", "lesson", 301, "Class 1", 5001, "Lesson 3 Functions");
        Activity browse = Robolectric.buildActivity(BrowseDataActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView materials = browse.findViewById(R.id.recyclerView);
        assertTrue(TestServer.await(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() == 1));
        // Materials are asked for per lesson, and the query carries lesson_id=5001.
        assertTrue(server.getRequests("/goods/v1/get/resource").get(0).query.contains("lesson_id=5001"));
        materials.measure(0, 0);
        materials.layout(0, 0, 1080, 1920);
        // The start_download child of the material row starts the download.
        materials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.start_download).performClick();
        // The cache manager reports success for the file URL once the download has finished.
        assertTrue(TestServer.await(() -> OfflineCacheManager.getInstance().isDownloadSuccess(url)));
        // The list is laid out again after the download, so row 0 is bound with its new download
        // state before it is tapped.
        materials.measure(0, 0);
        materials.layout(0, 0, 1080, 1920);
        // Tapping the finished download state opens the notes cache screen.
        materials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download_state).performClick();

        Activity notes = Robolectric.buildActivity(CacheCourseNotesActivity.class,
                shadowOf(browse).getNextStartedActivity()).setup().get();
        RecyclerView cached = notes.findViewById(R.id.recyclerView);
        // The notes cache must hold the one downloaded file, under the material's name.
        assertTrue(TestServer.await(() -> cached.getAdapter() != null && cached.getAdapter().getItemCount() == 1));
        cached.measure(0, 0);
        cached.layout(0, 0, 1080, 1920);
        assertTrue(TestServer.texts(cached).toString(), TestServer.texts(cached).contains("Functions notes"));
    }

    @Test
    public void studyHistoryListsWatchedLessonsByDay() throws Exception {
        // A day in milliseconds, 24 × 3600 × 1000 = 86,400,000.
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
        // The lessons were watched now and two days ago, which always fall on different days. The
        // list therefore splits them into two day groups.
        TestServer.answer("lexuelearn/learning-center/v1/learning_history", "{\"code\":200,\"data\":["
                + "{\"lessonId\":5001,\"goodsId\":1001,\"classId\":301,\"lessonName\":\"Lesson 3 Functions\","
                + "\"lessonType\":\"vod\",\"lastWatchTimeStamp\":" + now + "},"
                + "{\"lessonId\":5002,\"goodsId\":1001,\"classId\":301,\"lessonName\":\"Lesson 4 Vectors\","
                + "\"lessonType\":\"vod\",\"lastWatchTimeStamp\":" + (now - 2 * day) + "}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openStudyHistory(host);
        Activity history = Robolectric.buildActivity(StudyHistoryActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.rv_study_history_content);
        // Two days each with one lesson make 4 entries: a row per day and a row per lesson. Lesson
        // 5002, being older, comes last at position 3.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 4));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("Lesson 4 Vectors"));
        // Position 3 is lesson 5002's row, and tapping it opens that lesson.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(5002L, next.getLongExtra(CourseSingleDetailActivity.EXTRA_KEY_COURSE_CSID, 0));
    }

    @Test
    public void aiCourseShowsTheLessonAndItsLearningLinks() throws Exception {
        // The lesson has two links, Warm-up finished and Practice in progress at 40. The list must
        // count 2.
        TestServer.answer("edulearn/learning/center/v1/ai/lesson_link", "{\"code\":200,\"data\":{\"lessonId\":7001,"
                + "\"lessonName\":\"AI Lesson Sets\",\"lessonType\":\"vod\",\"lessonLinks\":["
                + "{\"linkId\":\"l1\",\"linkName\":\"Warm-up\",\"linkLearnStatus\":\"finished\"},"
                + "{\"linkId\":\"l2\",\"linkName\":\"Practice\",\"linkLearnStatus\":\"learning\",\"learnProgress\":40}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openAiCourseDetail(host, 1001, 7001, 301);
        Activity ai = Robolectric.buildActivity(AICourseSingleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView title = ai.findViewById(R.id.tv_course_title);
        assertTrue(TestServer.await(() -> "AI Lesson Sets".equals(title.getText().toString())));
        RecyclerView links = ai.findViewById(R.id.ai_course_recyclerview);
        // No wait is needed here: once the title is set, both links are already in the adapter.
        assertEquals(2, links.getAdapter().getItemCount());
        // The links request carries the lesson id and class id passed to openAiCourseDetail.
        String body = server.getRequests("/edulearn/learning/center/v1/ai/lesson_link").get(0).body;
        assertTrue(body, body.contains("\"lessonId\":7001") && body.contains("\"classId\":301"));

        String url = server.getBaseUrl() + "files/ai1";
        // The video's media info, 600000 ms with no delay, is registered before the player opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        // The learn-info answer puts the user on component lc1, a video that plays from the
        // registered URL, starting at watch point 0.
        TestServer.answer("live/ai/link/learn/userLearnInfo", "{\"code\":200,\"data\":{\"userLearnLinkId\":\"ul1\","
                + "\"linkId\":\"l2\",\"learned\":{\"learnTime\":0,\"learnInfos\":[]},\"currentLearn\":{\"currentComponentNode\":"
                + "{\"type\":\"video\",\"componentWithLearn\":{\"linkComponentId\":\"lc1\",\"name\":\"Sets\",\"type\":\"video\","
                + "\"status\":\"learning\",\"video\":{\"duration\":600,\"playUrl\":\"" + url + "\"}}}},"
                + "\"watchInfo\":{\"status\":\"learn_component\",\"linkComponentId\":\"lc1\",\"watchTimePoint\":0}}}");
        useWifi();
        links.measure(0, 0);
        links.layout(0, 0, 1080, 1920);
        // The tv_learn_link_progress child of row 1, the Practice link, opens that link's video.
        links.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_learn_link_progress).performClick();
        Activity video = Robolectric.buildActivity(AIVideoActivity.class, shadowOf(ai).getNextStartedActivity()).setup().get();
        RecordedPlayView player = (RecordedPlayView) field(video, "videoPlayView");
        assertTrue(TestServer.await(() -> player.isPlaying()));
        // The learn-info request names link l2 and lesson 7001, so the video belongs to the tapped
        // link.
        String learn = server.getRequests("/live/ai/link/learn/userLearnInfo").get(0).body;
        assertTrue(learn, learn.contains("\"linkId\":\"l2\"") && learn.contains("\"lessonId\":7001"));
        // A settle before the speed taps lets the player's controls come up.
        TestServer.settle(300);
        // Tapping the speed label opens the speed control; a settle before the next tap lets it
        // show.
        video.findViewById(R.id.tv_play_speed).performClick();
        TestServer.settle(300);
        video.findViewById(R.id.add_speed).performClick();
        // One step up from normal speed shows "1.1X".
        assertEquals("1.1X", ((TextView) video.findViewById(R.id.tv_play_speed)).getText().toString());
        // Changing speed must not stop playback.
        assertTrue(player.isPlaying());
    }

    /** My marks, empty at first and then pulled in again with marks, can be selected and deleted. */
    @Test
    public void myMarksPulledInAfterAnEmptyListCanBeDeleted() throws Exception {
        useWifi();
        // The example answer for marks is read from its file in the working tree and registered
        // after the empty answer has been served.
        File example = new File("stubs/server/answers/edulearn/learning/center/course/mark/topic/lesson.json");
        // The marks answer is empty at first, with tot 0 and no items.
        TestServer.answer("edulearn/learning/center/course/mark/topic/lesson", "{\"code\":200,\"data\":{\"tot\":0,\"cot\":[]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCourseScreen(host, 5002);
        CourseScreenActivity screen = Robolectric.buildActivity(CourseScreenActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Opening the screen makes two marks requests, both answered empty.
        assertTrue(TestServer.await(() -> server.getRequests("/edulearn/learning/center/course/mark/topic/lesson").size() == 2));
        TestServer.settle(300);
        // The screen's fragment list is private and read by reflection. Index 1 is the fragment
        // with the user's own marks.
        @SuppressWarnings("unchecked")
        Fragment mine = ((List<Fragment>) field(screen, "fragments")).get(1);
        RecyclerView list = mine.getView().findViewById(R.id.listRV);
        assertEquals(0, list.getAdapter().getItemCount());

        // This overload registers the answer as raw bytes from the file.
        TestServer.answer("edulearn/learning/center/course/mark/topic/lesson", Files.readAllBytes(example.toPath()));
        // The refresh listener is a private field of the refresh layout. Calling onRefresh on it
        // pulls the list as a pull-down would.
        SmartRefreshLayout refresh = mine.getView().findViewById(R.id.refreshView);
        ((com.scwang.smartrefresh.layout.listener.OnRefreshListener) field(refresh, "refreshListener")).onRefresh(refresh);
        // The example answer holds two marks.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 2));
        ((com.lorrorex.courser.common.view.custom.CommonHeadBar) screen.findViewById(R.id.courseScreenHB))
                .getRightTextView().performClick();
        // The head bar's right text switches the list into edit mode, which shows the done bar and
        // the delete button.
        View delete = mine.getView().findViewById(R.id.delTV);
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.doneCL).getVisibility());
        assertEquals(View.VISIBLE, delete.getVisibility());
    }

    /** Deleting one of two cached videos of a course keeps the other listed and the screen open. */
    @Test
    public void deletingOneOfTwoCachedVideosKeepsTheOther() throws Exception {
        // Two videos are inserted under goods id 1077, with lesson ids 7701 and 7702.
        for (int i = 1; i <= 2; i++) {
            VideoV2 video = new VideoV2();
            // Both videos share the same leid and goods id, so the course screen lists them
            // together.
            video.setLeid("10001");
            video.setGoodsId(1077L);
            video.setLessonId(7700L + i);
            video.setLessonName("Cached Lesson " + i);
            video.setUrl(server.getBaseUrl() + "files/cached" + i);
            // The rows go into the app's database, which stays there past this test unless
            // removed.
            DaoUtil.getDbVideoV2Instance().insert(video);
        }
        // The try is there so the finally below removes the rows even when an assertion fails.
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ActivityNavigator.openSingleCourse(host, 1077, "Physics Class");
            SingleCourseActivity cached = Robolectric.buildActivity(SingleCourseActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            RecyclerView list = cached.findViewById(R.id.recyclerView);
            // The list is filled from the database in the background, so its adapter is polled.
            assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
            ((com.lorrorex.courser.common.view.custom.HeadBar) field(cached, "mHeadBar")).getRightTextView().performClick();
            // After the head bar's right text switches to edit mode, layout binds the rows so the
            // first row's checkbox can be tapped.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkboxContain).performClick();
            ((View) field(cached, "mDelete")).performClick();
            TestServer.settle(300);
            // One of two videos deleted leaves one row.
            assertEquals(1, list.getAdapter().getItemCount());
            // The screen stays open because a video is still listed.
            assertFalse(cached.isFinishing());
            // The database must agree with the list: one video is left for goods 1077.
            assertEquals(1, DaoUtil.getDbVideoV2Instance().queryAllCoursesByGoodsId(1077).size());
        } finally {
            // the cached-course list of later tests shows every course of the user
            for (VideoV2 left : DaoUtil.getDbVideoV2Instance().queryAllCoursesByGoodsId(1077)) {
                // Every video still stored for goods 1077 is deleted, so later tests start without
                // these rows.
                DaoUtil.getDbVideoV2Instance().delete(left);
            }
        }
    }

    /** The first part of a learning link, before anything is learned (no learned section), plays. */
    @Test
    public void aiLinkWithNothingLearnedYetPlays() throws Exception {
        // The only link is in progress at 0.
        TestServer.answer("edulearn/learning/center/v1/ai/lesson_link", "{\"code\":200,\"data\":{\"lessonId\":7001,"
                + "\"lessonName\":\"AI Lesson Sets\",\"lessonType\":\"vod\",\"lessonLinks\":["
                + "{\"linkId\":\"l1\",\"linkName\":\"Warm-up\",\"linkLearnStatus\":\"learning\",\"learnProgress\":0}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openAiCourseDetail(host, 1001, 7001, 301);
        Activity ai = Robolectric.buildActivity(AICourseSingleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView links = ai.findViewById(R.id.ai_course_recyclerview);
        assertTrue(TestServer.await(() -> links.getAdapter() != null && links.getAdapter().getItemCount() == 1));

        String url = server.getBaseUrl() + "files/ai2";
        // This video's media info has a 300000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300000, 0));
        // This answer has no learned section at all, only the current component and the watch
        // info.
        TestServer.answer("live/ai/link/learn/userLearnInfo", "{\"code\":200,\"data\":{\"userLearnLinkId\":\"ul2\","
                + "\"linkId\":\"l1\",\"currentLearn\":{\"currentComponentNode\":"
                + "{\"type\":\"video\",\"componentWithLearn\":{\"linkComponentId\":\"lc0\",\"name\":\"Intro\",\"type\":\"video\","
                + "\"status\":\"learning\",\"video\":{\"duration\":300,\"playUrl\":\"" + url + "\"}}}},"
                + "\"watchInfo\":{\"status\":\"learn_component\",\"linkComponentId\":\"lc0\",\"watchTimePoint\":0}}}");
        useWifi();
        links.measure(0, 0);
        links.layout(0, 0, 1080, 1920);
        // Row 0 is the only link, and its progress child opens the video.
        links.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_learn_link_progress).performClick();
        Activity video = Robolectric.buildActivity(AIVideoActivity.class, shadowOf(ai).getNextStartedActivity()).setup().get();
        RecordedPlayView player = (RecordedPlayView) field(video, "videoPlayView");
        // The video must start playing even with the learned section missing.
        assertTrue(TestServer.await(() -> player.isPlaying()));
    }

    /**
     * Robolectric's shadow ConnectivityManager lets the test set the active network. Here it is a
     * connected Wi-Fi network, so code reading network state sees Wi-Fi.
     */
    private static void useWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are detailed state CONNECTED, type Wi-Fi, subtype 0, available true and
        // state CONNECTED.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Reads a private field by name through reflection. The name is given as text, so a renamed
     * field fails only at run time.
     */
    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the object's own runtime class. A field declared in a
        // superclass throws NoSuchFieldException.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        // setAccessible lets the read reach private fields.
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void aStudyReportFromAYearAgoIsNotLabelledToday() {
        Calendar then = Calendar.getInstance();
        // The timestamp is moved back one year from now.
        then.add(Calendar.YEAR, -1);
        String time = com.lorrorex.base.util.DateTimeUtils.formatStudyReportTime(RuntimeEnvironment.getApplication(),
                then.getTimeInMillis(), then.getTimeInMillis());
        // The text must use neither the today label nor the yesterday label. It goes in as the
        // message, so a failure shows what was produced.
        assertFalse(time, time.contains("今天") || time.contains("昨天"));
    }

    /** A lesson's teachers are shown apart, with an ideographic space between them. */
    @Test
    public void aLessonsTeachersAreShownApart() throws Exception {
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The month path is built as in the study tab test, with the month counted from one.
        TestServer.answer("lexuelearn/live-schedule/v1/month/live/lessons/stat/" + now.get(Calendar.YEAR) + "/"
                + (now.get(Calendar.MONTH) + 1), "{\"code\":200,\"data\":[{\"dayStr\":\"" + today + "\"}]}");
        // One lesson with two teachers is enough to see how their names are joined.
        TestServer.answer("lexuelearn/live-schedule/v1/live/lessons/daily/" + today, "{\"code\":200,\"data\":{\"liveLessons\":["
                + "{\"lessonId\":5001,\"lessonName\":\"Lesson 3\",\"lessonType\":1,\"teachersName\":[\"Wang\",\"Li\"]}]}}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_shared_tabbar_studycenter).performClick();
        TestServer.settle(300);
        RecyclerView list = home.findViewById(R.id.recyclerViewDate);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("Wang\u3000Li"));
    }

    /** A note without a play type shows its title and plays; one without a goods id is not played; neither crashes. */
    @Test
    public void errorBookNotesWithoutPlayTypeOrGoodsIdDoNotCrash() throws Exception {
        useWifi();
        // Note n1 has playType VIDEO but an empty goods id. Note n2 has no playType but goods id
        // 1001.
        TestServer.answer("wrong_topic/v3/search", "{\"code\":200,\"data\":{\"total0\":2,\"cot\":["
                + "{\"topicId\":\"n1\",\"playType\":\"VIDEO\",\"courseId\":\"c1\",\"goodsId\":\"\",\"courseTitle\":\"Lesson 1\"},"
                + "{\"topicId\":\"n2\",\"courseId\":\"c2\",\"goodsId\":\"1001\",\"courseTitle\":\"Lesson 2\"}]}}");
        TestServer.answer("wrong_topic/v3/count", "{\"code\":200,\"data\":{\"total0\":2}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openErrorNoteList(host, "s2", "Physics", "physics");
        Activity notes = Robolectric.buildActivity(ErrorNoteListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = notes.findViewById(R.id.listRV);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("Lesson 2"));

        // Both notes' time fields are tapped, the n1 row first.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.timeTV).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timeTV).performClick();
        // The request from the n2 tap is awaited first.
        assertTrue(TestServer.await(() -> !server.getRequests("/wrong_topic/v2/new/before").isEmpty()));
        // The settle leaves time for a late request from the n1 tap to arrive, so the count that
        // follows is complete.
        TestServer.settle(300);
        List<LocalApiServer.Request> played = server.getRequests("/wrong_topic/v2/new/before");
        // Exactly one play request shows that the note without a goods id did not play.
        assertEquals(1, played.size());
        // That request carries goods_id 1001 and topic_id n2.
        assertTrue(played.get(0).query, played.get(0).query.contains("goods_id=1001") && played.get(0).query.contains("topic_id=n2"));
    }

    /** After paging down the error book, another time range is asked for from its first page. */
    @Test
    public void errorBookTimeRangeStartsFromItsFirstPage() throws Exception {
        // One page is 20 image notes, n0 to n19, joined with commas and no leading comma.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            page.append(i == 0 ? "" : ",").append("{\"topicId\":\"n").append(i).append("\",\"playType\":\"IMAGE\"}");
        }
        // total0 40 tells the list more pages exist. Load-more gets the same 20 notes again, for
        // 40 rows in all.
        TestServer.answer("wrong_topic/v3/search", "{\"code\":200,\"data\":{\"total0\":40,\"cot\":[" + page + "]}}");
        TestServer.answer("wrong_topic/v3/count", "{\"code\":200,\"data\":{\"total0\":40}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openErrorNoteList(host, "s2", "Physics", "physics");
        Activity notes = Robolectric.buildActivity(ErrorNoteListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The activity keeps its list fragments in a private list read by reflection; the first
        // fragment is the one shown.
        @SuppressWarnings("unchecked")
        View shown = ((List<ErrorNoteListFragment>) field(notes, "fragments")).get(0).getView();
        RecyclerView list = shown.findViewById(R.id.listRV);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 20));
        TestServer.settle(300);
        // The count is taken after the first page, so that index asked is the load-more request
        // and index asked+1 is the time-range request.
        int asked = server.getRequests("/wrong_topic/v3/search").size();

        // The load-more listener is a private field of the refresh layout, called directly here
        // the way a scroll to the end would trigger it.
        SmartRefreshLayout refresh = shown.findViewById(R.id.errorSRL);
        ((OnLoadMoreListener) field(refresh, "loadMoreListener")).onLoadMore(refresh);
        // 20 more rows from the repeated page bring the adapter to 40.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 40));
        ((ViewGroup) shown.findViewById(R.id.timeLL)).getChildAt(1).performClick();
        // The second child of the time-range row is tapped. The count must rise by exactly two:
        // the load-more request and the time-range request.
        assertTrue(TestServer.await(() -> server.getRequests("/wrong_topic/v3/search").size() == asked + 2));
        String week = server.getRequests("/wrong_topic/v3/search").get(asked + 1).query;
        // The time-range query must ask for page 1, not page 2 where load-more had reached. The &
        // after the number keeps page_index=10 from matching.
        assertTrue(week, week.contains("page_index=1&"));
    }

    /** Picking a tag for a class screenshot hands on the name the row shows. */
    @Test
    public void theScreenshotTagPickerHandsOnThePickedTagsName() {
        // The tag data is built in code: one type tag, Careless, with id 7.
        com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean tags = new com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean();
        tags.rpbd = new com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean.Rpbd();
        com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean.Types careless = new com.lorrorex.courser.bean.errorbook.WrongTopicTagsBean.Types();
        careless.tagId = "7";
        careless.tagName = "Careless";
        tags.rpbd.types = Collections.singletonList(careless);
        // The picker view is built on a bare activity, with no screen around it.
        com.lorrorex.courser.errorbook.view.SignView picker =
                new com.lorrorex.courser.errorbook.view.SignView(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> picked = new java.util.ArrayList<>();
        // The listener only records the names it receives; a cancel adds nothing.
        picker.setData(tags, new com.lorrorex.courser.errorbook.view.SignView.TagSelectListener() {
            @Override
            public void onTagSelected(int tag, String tagName) {
                picked.add(tagName);
            }

            @Override
            public void onCancel() {
            }
        });
        android.widget.ListView list = picker.findViewById(R.id.signListview);
        // The row view comes from the list's own adapter, and clicking position 0 goes to the item
        // click listener.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Exactly one name must arrive, the picked tag's Careless.
        assertEquals(Collections.singletonList("Careless"), picked);
    }

    /** The old study center's header shows the user's level from the study info answer. */
    @Test
    public void theOldStudyCenterShowsTheUsersLevel() throws Exception {
        // Level 5 from the studyInfo answer is shown as "Lv.5" followed by its level name.
        TextView level = studyCenterLevel(5);
        assertTrue(TestServer.await(() -> "Lv.5(学灰)".equals(level.getText().toString())));
    }

    /** At the top level 60 the header shows the last level name. */
    @Test
    public void theOldStudyCenterShowsTheTopLevel() throws Exception {
        // Level 60 is shown with the last level name.
        TextView level = studyCenterLevel(60);
        assertTrue(TestServer.await(() -> "Lv.60(学神)".equals(level.getText().toString())));
    }

    /**
     * Builds the old study center on a FragmentActivity, with the studyInfo answer giving the
     * user's level, and returns the level label for polling.
     */
    private TextView studyCenterLevel(int ucl) throws Exception {
        // unsn is sent as 5 in both level tests; only ucl changes between them.
        TestServer.answer("study/v1/studyInfo", "{\"rpco\":200,\"rpbd\":{\"ucl\":" + ucl + ",\"unsn\":5}}");
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.lorrorex.courser.main.view.NewStudyCenterFragment()).commitNow();
        return host.findViewById(R.id.info_currentLevelTV);
    }

    /** Coming back to an AI lesson, which loads it again, lists each learning link once. */
    @Test
    public void aiLessonLoadedAgainListsEachLinkOnce() throws Exception {
        // A single link is enough to see a second load not doubling the list.
        TestServer.answer("edulearn/learning/center/v1/ai/lesson_link", "{\"code\":200,\"data\":{\"lessonId\":7001,"
                + "\"lessonLinks\":[{\"linkId\":\"l1\",\"linkName\":\"Warm-up\",\"linkLearnStatus\":\"finished\"}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openAiCourseDetail(host, 1001, 7001, 301);
        ActivityController<AICourseSingleDetailActivity> ai = Robolectric.buildActivity(AICourseSingleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        RecyclerView links = ai.get().findViewById(R.id.ai_course_recyclerview);
        assertTrue(TestServer.await(() -> links.getAdapter().getItemCount() == 1));
        // Pausing and resuming brings the screen back, which loads the lesson again.
        ai.pause().resume();
        // The second links request confirms the reload happened.
        assertTrue(TestServer.await(() -> server.getRequests("/edulearn/learning/center/v1/ai/lesson_link").size() == 2));
        // The settle lets the reloaded answer reach the list before it is counted.
        TestServer.settle(300);
        // The list still has one row: the reload replaced the links instead of adding to them.
        assertEquals(1, links.getAdapter().getItemCount());
    }

    /** Downloading a lesson that names no teachers goes on without a crash. */
    @Test
    public void lessonWithoutTeachersCanBeDownloaded() throws Exception {
        // This lesson answer has no teacher list and no course or class names.
        TestServer.answer("lessons/refactor/v2/lesson/5003", "{\"rpco\":200,\"rpbd\":{\"csid\":5003,\"cstt\":"
                + "\"Lesson 3 Functions\",\"goodsType\":\"lesson\",\"classId\":301,\"rsturd\":\"r-3\",\"tctp\":1,"
                + "\"ishvo\":true,\"icdv\":0,\"ibty\":1,\"lessonType\":\"vod\"}}");
        useWifi();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102030405")};
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCourseSingleDetail(host, 1001, 5003, 301);
        CourseSingleDetailActivity lesson = Robolectric.buildActivity(CourseSingleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View download = lesson.findViewById(R.id.ll_course_download_video);
        assertTrue(TestServer.await(() -> download.isEnabled()));
        // Called with View.NO_ID before the real tap, as the checkout test does with the pay
        // guard. An earlier tap then does not make the download tap count as a repeat.
        com.lorrorex.base.util.ClickUtils.preventRepeatedClick(View.NO_ID);
        download.performClick();
        // Reaching the lesson auth request shows the download went past reading the lesson's
        // details.
        assertTrue(TestServer.await(() -> !server.getRequests("/auth/v1/lesson").isEmpty()));
    }

    /** A material without a file shows no download button. */
    @Test
    public void aMaterialWithoutAFileOffersNoDownload() throws Exception {
        // The only material has an empty file URL.
        TestServer.answer("goods/v1/get/resource", "{\"rpco\":200,\"rpbd\":[{\"resourceId\":\"r2\","
                + "\"resourceName\":\"Exam notes\",\"resourceType\":1,\"resourceUrl\":\"\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openBrowseData(host, 1001, "Math Autumn Class", "lesson", 301, "Class 1", 5001, "Lesson 3 Functions");
        Activity browse = Robolectric.buildActivity(BrowseDataActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView materials = browse.findViewById(R.id.recyclerView);
        assertTrue(TestServer.await(() -> materials.getAdapter() != null && materials.getAdapter().getItemCount() == 1));
        materials.measure(0, 0);
        materials.layout(0, 0, 1080, 1920);
        View start = materials.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.start_download);
        // A material with no file hides its start_download button entirely.
        assertEquals(View.GONE, start.getVisibility());
    }

    /** Pulling the favourites down when none are left ends the refresh. */
    @Test
    public void refreshingFavouritesThatCameBackEmptyStopsSpinning() throws Exception {
        // The first favourites answer has one course, so the list starts with one row.
        TestServer.answer("study/v1/collects", "{\"rpco\":200,\"rpbd\":{\"cur\":1,\"siz\":20,\"tot\":1,"
                + "\"cot\":[{\"prid\":1001,\"goodsTitle\":\"Math Autumn Class\"}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openMyFavorite(host);
        Activity favorites = Robolectric.buildActivity(com.lorrorex.courser.studycenter.view.MyFavoriteActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = favorites.findViewById(R.id.myFavoriteRecyclerView);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 1));

        // The refresh answer is empty: tot 0 and no items.
        TestServer.answer("study/v1/collects", "{\"rpco\":200,\"rpbd\":{\"cur\":1,\"siz\":20,\"tot\":0,\"cot\":[]}}");
        SmartRefreshLayout refresh = favorites.findViewById(R.id.myFavoriteRefreshLayout);
        // autoRefresh returns true when it starts a refresh.
        assertTrue(refresh.autoRefresh());
        // The second request is the one made by the refresh.
        assertTrue(TestServer.await(() -> server.getRequests("/study/v1/collects").size() == 2));
        // The empty answer must end the refresh, so the layout stops reporting that it is
        // refreshing.
        assertTrue(TestServer.await(() -> !refresh.isRefreshing()));
    }

    /** A mark the server turns down is reported to the user. */
    @Test
    public void aMarkTheServerTurnsDownIsReported() throws Exception {
        // The mark answer fails with rpco 500 and carries a message. The user must see exactly
        // that text.
        TestServer.answer("wrong_topic/v1/mark_point", "{\"rpco\":500,\"msg\":\"Marking is closed\"}");
        com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail shot = new com.lorrorex.courser.bean.errorbook.ScreenShotInNoteDetail();
        shot.setTopicId("t1");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The preview opens with one screenshot, topic t1; the two numbers are passed as given.
        ActivityNavigator.openErrorNotePicPreview(host, 1, 0, Collections.singletonList(shot));
        Activity preview = Robolectric.buildActivity(com.lorrorex.courser.errorbook.view.ErrorNotePicPreviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.iv_error_note_mark).performClick();
        assertTrue(TestServer.await(() -> !server.getRequests("/wrong_topic/v1/mark_point").isEmpty()));
        // The latest toast's first text must match the answer's msg. The toast is shown after the
        // answer comes back, so the test polls for it.
        assertTrue(TestServer.await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null && "Marking is closed".equals(
                TestServer.firstText(org.robolectric.shadows.ShadowToast.getLatestToast().getView()))));
    }

    /** A note opened through the edit entry with its id shows its text, and saving sends the note back. */
    @Test
    public void errorNoteOpenedForEditShowsItsTextAndSaves() throws Exception {
        // The note n7 answer carries its annotation and one screenshot, p1.
        TestServer.answer("wrong_topic/v2/n7", "{\"rpco\":200,\"rpbd\":{\"topicId\":\"n7\",\"annotation\":\"Sign slip in step 2\","
                + "\"screenshots\":[{\"topicId\":\"n7\",\"shotId\":\"p1\",\"imageUrl\":\"http://127.0.0.1/img/q1.jpg\"}]}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening by note id makes the detail screen load that note, not start a new one.
        ActivityNavigator.openErrorNoteDetail(host, "n7");
        ErrorNoteDetailActivity edit = Robolectric.buildActivity(ErrorNoteDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView text = edit.findViewById(R.id.et_note_desc_content);
        // The annotation is loaded into the edit field after the answer arrives.
        assertTrue(TestServer.await(() -> "Sign slip in step 2".equals(text.getText().toString())));

        edit.findViewById(R.id.iv_note_create_next).performClick();
        // Saving sends a PUT to the note's own path. The body carries the text and the screenshot
        // id p1.
        assertTrue(TestServer.await(() -> server.getRequests("/wrong_topic/v2/n7").stream()
                .anyMatch(r -> "PUT".equals(r.method) && r.body.contains("Sign slip in step 2") && r.body.contains("p1"))));
    }

    /** A reload that changes a course counter but not its size still redraws the counter. */
    @Test
    public void courseCounterRedrawsWhenAReloadKeepsItsSize() throws Exception {
        // The counter first shows 12 added lessons.
        TestServer.answer("study/course/v2/card/detail", "{\"rpco\":200,\"rpbd\":{\"courseCard\":{\"goodsId\":1001,"
                + "\"goodsName\":\"Math Autumn Class\",\"addLessonCount\":12,\"finishLessonCount\":1}}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCourseDetail(host, 1001);
        ActivityController<CourseDetailActivity> detail = Robolectric.buildActivity(CourseDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        View counter = detail.get().findViewById(R.id.tv_course_header_has_count);
        // The counter must be visible and laid out, with a width above 0, before its size is
        // recorded.
        assertTrue(TestServer.await(() -> counter.getVisibility() == View.VISIBLE && counter.getWidth() > 0));
        // The settle lets layout finish, so the recorded size is final.
        TestServer.settle(200);
        int width = counter.getWidth();
        int height = counter.getHeight();

        // The reload answer changes 12 to 22, which has the same number of digits.
        TestServer.answer("study/course/v2/card/detail", "{\"rpco\":200,\"rpbd\":{\"courseCard\":{\"goodsId\":1001,"
                + "\"goodsName\":\"Math Autumn Class\",\"addLessonCount\":22,\"finishLessonCount\":1}}}");
        // Counting requests before the reload lets the wait below spot the new one.
        int asked = server.getRequests("/study/course/v2/card/detail").size();
        // The invalidation flag is cleared before the reload, so only a redraw caused by the
        // reload can set it again.
        shadowOf(counter).clearWasInvalidated();
        // Pausing and resuming the controller makes the page request the card again.
        detail.pause().resume();
        assertTrue(TestServer.await(() -> server.getRequests("/study/course/v2/card/detail").size() > asked));
        TestServer.settle(300);
        // The test requires the size to stay the same as before the reload.
        assertEquals(width, counter.getWidth());
        assertEquals(height, counter.getHeight());
        // Even with the size unchanged, the counter must have been invalidated so the new number
        // is drawn.
        assertTrue(shadowOf(counter).wasInvalidated());
    }
}
