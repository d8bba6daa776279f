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
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.google.gson.Gson;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.player.TapedVideoAuth;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.OfflineCacheManager;
import com.lorrorex.courser.errorbook.view.ErrorNoteDetailActivity;
import com.lorrorex.courser.eventbus.errorbook.ErrorNoteSelectPicEvent;
import com.lorrorex.courser.errorbook.view.ErrorNoteListActivity;
import com.lorrorex.courser.errorbook.view.ErrorNoteSelectTagActivity;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.studycenter.activity.AICourseSingleDetailActivity;
import com.lorrorex.courser.studycenter.activity.CourseSingleDetailActivity;
import com.lorrorex.courser.studycenter.activity.StudyHistoryActivity;
import com.lorrorex.courser.studycenter.bean.TapedVideoParam;
import com.lorrorex.courser.studycenter.view.CacheCourseActivity;
import com.lorrorex.courser.threescreen.view.NewRecordedActivity;
import com.lorrorex.courser.threescreen.widget.RecordedPlayView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import server.LocalApiServer;

/** Study jobs: J21 study tab, J24 recorded lessons, J26 offline cache, J34 error book. */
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
        Calendar now = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String month = now.get(Calendar.YEAR) + "/" + (now.get(Calendar.MONTH) + 1);
        TestServer.answer("lexuelearn/live-schedule/v1/month/live/lessons/stat/" + month,
                "{\"code\":200,\"data\":[{\"dayStr\":\"" + today + "\"}]}");
        TestServer.answer("lexuelearn/live-schedule/v1/live/lessons/daily/" + today,
                "{\"code\":200,\"data\":{\"scheduleDate\":\"" + today + "\",\"liveLessons\":["
                + "{\"lessonId\":5001,\"lessonName\":\"Lesson 3 Functions\",\"lessonType\":1,\"classId\":301,"
                + "\"goodsId\":1001,\"subjectsName\":[\"Math\"],\"teachersName\":[\"Teacher Wang\"]},"
                + "{\"lessonId\":5002,\"lessonName\":\"Lesson 4 Vectors\",\"lessonType\":2,\"classId\":301,"
                + "\"goodsId\":1001,\"subjectsName\":[\"Math\"],\"teachersName\":[\"Teacher Li\"]}]}}");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.view_shared_tabbar_studycenter).performClick();
        TestServer.settle(300);
        RecyclerView list = home.findViewById(R.id.recyclerViewDate);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("Teacher Li"));
        assertFalse(server.getRequests("/lexuelearn/live-schedule/v1/live/lessons/daily/" + today).isEmpty());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_content).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseSingleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5001L, next.getLongExtra(CourseSingleDetailActivity.EXTRA_KEY_COURSE_CSID, 0));
    }

    @Test
    public void errorNoteWithPictureAndTagsIsSent() throws Exception {
        TestServer.answer("fs/v1/upload", "{\"rpco\":200,\"rpbd\":[{\"originalName\":\"q1.jpg\","
                + "\"url\":\"http://127.0.0.1/img/q1.jpg\",\"thumbnailUrl\":\"http://127.0.0.1/img/q1s.jpg\"}]}");
        TestServer.answer("wrong_topic/v1/tags", "{\"rpco\":200,\"rpbd\":{\"subjects\":[{\"subjectId\":\"s1\","
                + "\"subjectName\":\"Math\"},{\"subjectId\":\"s2\",\"subjectName\":\"Physics\"}],"
                + "\"resources\":[{\"tagId\":\"r1\",\"tagName\":\"Homework\"}],\"types\":[{\"tagId\":\"t1\",\"tagName\":\"Choice\"}]}}");
        TestServer.answer("wrong_topic/v2", "{\"rpco\":200,\"rpbd\":{\"subjectId\":\"s2\"}}");
        Application app = RuntimeEnvironment.getApplication();
        File picture = new File(app.getFilesDir(), "q1.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});

        ActivityNavigator.openErrorNoteDetailAfterPicSelect(app, Collections.singletonList(
                new ErrorNoteSelectPicEvent.Image(picture.getAbsolutePath(), null, null)));
        ErrorNoteDetailActivity detail = Robolectric.buildActivity(ErrorNoteDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        detail.findViewById(R.id.iv_note_create_next).performClick();
        assertTrue(TestServer.await(() -> shadowOf(detail).peekNextStartedActivity() != null));
        assertTrue(server.getRequests("/fs/v1/upload").get(0).body.contains("q1.jpg"));

        ErrorNoteSelectTagActivity tags = Robolectric.buildActivity(ErrorNoteSelectTagActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        RecyclerView subjects = tags.findViewById(R.id.rv_note_tag_subject);
        assertTrue(TestServer.await(() -> subjects.getAdapter().getItemCount() == 2));
        subjects.measure(0, 0);
        subjects.layout(0, 0, 1080, 400);
        assertFalse(tags.findViewById(R.id.btn_note_tag_submit).isEnabled());
        ((CompoundButton) subjects.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.rb_note_tag_name)).setChecked(true);
        tags.findViewById(R.id.btn_note_tag_submit).performClick();
        assertTrue(TestServer.await(() -> tags.isFinishing()));
        String body = server.getRequests("/wrong_topic/v2").get(0).body;
        assertTrue(body, body.contains("http://127.0.0.1/img/q1.jpg") && body.contains("s2"));

        TestServer.answer("wrong_topic/v3/search", "{\"code\":200,\"data\":{\"total0\":1,\"cot\":[{\"topicId\":\"n1\","
                + "\"subjectId\":\"s2\",\"subjectName\":\"Physics\",\"playType\":\"IMAGE\",\"courseTitle\":\"Physics\","
                + "\"screenshots\":[{\"thumbnailUrl\":\"http://127.0.0.1/img/q1s.jpg\"}],\"types\":[{\"tagName\":\"Choice\"}]}]}}");
        TestServer.answer("wrong_topic/v3/count", "{\"code\":200,\"data\":{\"total0\":1}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openErrorNoteList(host, "s2", "Physics", "physics");
        Activity notes = Robolectric.buildActivity(ErrorNoteListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = notes.findViewById(R.id.listRV);
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 1));
        assertTrue(server.getRequests("/wrong_topic/v3/search").get(0).query.contains("subject_code=physics"));
    }

    @Test
    public void recordedLessonPlaysAndReportsProgress() throws Exception {
        TestServer.answer("edulearn/learning/center/watch/report/getToken",
                "{\"code\":200,\"data\":{\"reportToken\":\"rt-1\",\"playSerialNum\":77}}");
        TestServer.answer("edulearn/learning/center/watch/report/vodProgressReport",
                "{\"code\":200,\"data\":{\"token\":\"rt-2\"}}");
        String url = server.getBaseUrl() + "files/lesson2";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(600000, 0));
        TapedVideoAuth auth = new Gson().fromJson("{\"pass\":true,\"videoUrl\":\"" + url
                + "\",\"sn\":\"sn-1\",\"authKey\":\"k\"}", TapedVideoAuth.class);
        useWifi();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openNewRecorded(host, new TapedVideoParam.Builder().setProductId(1001).setLessonId(6001)
                .setClassId(301).setRsturd("r-1").setTitle("Lesson 3").setAuthData(auth).build());
        ActivityController<NewRecordedActivity> player = Robolectric.buildActivity(NewRecordedActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        assertTrue(TestServer.await(() -> !server.getRequests("/edulearn/learning/center/watch/report/getToken").isEmpty()));
        TestServer.settle(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        player.pause().stop().destroy();
        assertTrue(TestServer.await(() -> !server.getRequests(
                "/edulearn/learning/center/watch/report/vodProgressReport").isEmpty()));
        String body = server.getRequests("/edulearn/learning/center/watch/report/vodProgressReport").get(0).body;
        assertTrue(body, body.contains("\"lessonId\":6001") && body.contains("rt-1") && body.contains("\"playRangeEnd\":20"));
    }

    @Test
    public void lessonDownloadsIsListedAsCachedAndPlaysFromTheFile() throws Exception {
        String url = server.getBaseUrl() + "files/lesson1";
        TestServer.answer("files/lesson1", "video-bytes-of-lesson-1");
        TestServer.answer("lessons/refactor/v2/lesson/5001", "{\"rpco\":200,\"rpbd\":{\"csid\":5001,\"cstt\":"
                + "\"Lesson 3 Functions\",\"prnme\":\"Math Autumn Class\",\"goodsType\":\"lesson\",\"classId\":301,"
                + "\"className\":\"Class 1\",\"rsturd\":\"r-1\",\"tctp\":1,\"ishvo\":true,\"icdv\":0,\"ibty\":1,"
                + "\"lessonType\":\"vod\",\"trbs\":[{\"tid\":7,\"tnme\":\"Teacher Wang\"}]}}");
        TestServer.answer("auth/v1/lesson", "{\"rpco\":200,\"rpbd\":{\"pass\":true,\"expireTime\":4102444800,"
                + "\"videoUrl\":\"" + url + "\"}}");
        Application app = RuntimeEnvironment.getApplication();
        useWifi();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102030405")};
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openCourseSingleDetail(host, 1001, 5001, 301);
        CourseSingleDetailActivity detail = Robolectric.buildActivity(CourseSingleDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View download = detail.findViewById(R.id.ll_course_download_video);
        assertTrue(TestServer.await(() -> download.isEnabled()));
        download.performClick();
        assertTrue(TestServer.await(() -> OfflineCacheManager.getInstance().isDownloadSuccess(url)));
        File file = new File(OfflineCacheManager.getInstance().getLocalPath(url));
        assertEquals("video-bytes-of-lesson-1", new String(Files.readAllBytes(file.toPath())));

        ActivityNavigator.openCacheCourse(host);
        CacheCourseActivity cache = Robolectric.buildActivity(CacheCourseActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = cache.findViewById(R.id.recyclerView);
        assertTrue(TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("Lesson 3 Functions"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(600000, 0));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).performClick();
        NewRecordedActivity player = Robolectric.buildActivity(NewRecordedActivity.class,
                shadowOf(cache).getNextStartedActivity()).setup().get();
        RecordedPlayView view = (RecordedPlayView) field(player, "videoPlayView");
        assertTrue(TestServer.await(() -> view.isPrepared()));
        assertEquals(1, server.getRequests("/files/lesson1").size());
    }

    @Test
    public void studyHistoryListsWatchedLessonsByDay() throws Exception {
        long day = 24L * 3600 * 1000;
        long now = System.currentTimeMillis();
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
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == 4));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(TestServer.texts(list).toString(), TestServer.texts(list).contains("Lesson 4 Vectors"));
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent next = shadowOf(history).getNextStartedActivity();
        assertEquals(5002L, next.getLongExtra(CourseSingleDetailActivity.EXTRA_KEY_COURSE_CSID, 0));
    }

    @Test
    public void aiCourseShowsTheLessonAndItsLearningLinks() throws Exception {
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
        assertEquals(2, links.getAdapter().getItemCount());
        String body = server.getRequests("/edulearn/learning/center/v1/ai/lesson_link").get(0).body;
        assertTrue(body, body.contains("\"lessonId\":7001") && body.contains("\"classId\":301"));
    }

    private static void useWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
