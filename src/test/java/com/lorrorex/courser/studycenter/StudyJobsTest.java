package com.lorrorex.courser.studycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.main.view.HomeActivity;
import com.lorrorex.courser.studycenter.activity.CourseSingleDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        UserInfoDetail user = new UserInfoDetail();
        user.leid = "10001";
        user.nick = "Test Student";
        user.token = "token-1";
        Session.initInstance().saveUserInfo(user);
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
        assertTrue(texts(list).toString(), texts(list).contains("Teacher Li"));
        assertFalse(server.getRequests("/lexuelearn/live-schedule/v1/live/lessons/daily/" + today).isEmpty());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rel_content).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CourseSingleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5001L, next.getLongExtra(CourseSingleDetailActivity.EXTRA_KEY_COURSE_CSID, 0));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
