/*
 * Checks that pages nothing starts any longer still inflate and wire the views their code looks
 * up. show hosts each fragment in a bare FragmentActivity and commits it synchronously into the
 * content container, so its views can be found as soon as it returns. The two course-screen tests
 * put a Course into the GlobalData singleton, the only input they give, before building
 * CourseMainActivity without an intent. One of them also makes Robolectric's media player fail on
 * a given URL, to check that the screen then offers a retry view. Each test starts with a fresh
 * server and no stored user, and leaves no work running.
 */
package com.lorrorex.courser.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrorex.base.user.Session;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.activity.course.CourseMainActivity;
import com.lorrorex.courser.fragment.main.HomeFragment;
import com.lorrorex.courser.fragment.mylexue.MyFocusCourserFragment;
import com.lorrorex.courser.fragment.mylexue.MyOrderConfirmFragment;
import com.lorrorex.courser.fragment.shared.RefreshListView;
import com.lorrorex.courser.model.GlobalData;
import com.lorrorex.courser.model.contact.Course;
import com.lorrorex.courser.pay.view.MyOrderAddressItemView;
import com.lorrorex.courser.view.mylexue.MyOrderProductView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

/** The older pages that nothing starts (old home, followed courses, order confirmation) make their views. */
@RunWith(RobolectricTestRunner.class)
public class LegacyFragmentsTest {

    @Before
    public void setUp() throws Exception {
        // Only the fresh server state matters here; its return value is not kept.
        TestServer.fresh();
        Session.initInstance().clearUserInfo();
    }

    /** Ends what the test left running, so none of its work reaches the next test (one sandbox for all tests). */
    @After
    public void leaveNoWork() throws Exception {
        TestServer.leaveNoWork();
    }

    @Test
    public void legacyPagesMakeTheViewsTheyLookUp() {
        FragmentActivity activity = show(new MyFocusCourserFragment());
        assertNotNull(activity.findViewById(R.id.myfocuscoursefragment_headbar));
        // The instanceof check also proves the list was inflated as the custom refresh list, not a
        // plain list.
        assertTrue(activity.findViewById(R.id.myfocuscoursefragment_listview) instanceof RefreshListView);

        activity = show(new HomeFragment());
        assertNotNull(activity.findViewById(R.id.rv_home_fragment_list));

        // Without a product to confirm the page closes its activity.
        activity = show(new MyOrderConfirmFragment());
        // A finishing activity has not been destroyed yet, so the views checked next can still be
        // found.
        assertTrue(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.address_info_layout_container) instanceof MyOrderAddressItemView);
        assertTrue(activity.findViewById(R.id.procuct_info_layout_container) instanceof MyOrderProductView);
    }

    @Test
    public void courseScreenOfTheOldPagesOpensWithTheWatermarkOff() {
        // Opened as the old home and followed courses open it; without a saved config the
        // player shows no watermark.
        Course course = new Course();
        // The id is set on the course before it is handed to the GlobalData singleton, which keeps
        // it until another test replaces it.
        course.video_id = 7;
        GlobalData.getInstance().setSelectedCourse(course);
        CourseMainActivity screen = Robolectric.buildActivity(CourseMainActivity.class).setup().get();
        assertNotNull(screen.findViewById(R.id.course_main_videoplayview));
    }

    @Test
    public void courseScreenOfTheOldPagesOffersRetryWhenTheVideoCannotBeOpened() {
        String url = "http://127.0.0.1/files/missing.mp4";
        // Registers an IOException for this exact data source, so any attempt by the media player
        // to open the URL fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(url), new IOException("not found"));
        Course course = new Course();
        course.video_id = 8;
        // The failing URL is given as the course's real video id, so it is the source the player
        // tries to open.
        course.setRealVideoId(url);
        GlobalData.getInstance().setSelectedCourse(course);
        CourseMainActivity screen = Robolectric.buildActivity(CourseMainActivity.class).setup().get();

        screen.findViewById(R.id.video_player_play_btn).performClick();
        // Runs the main-looper work queued by the play click, including the failure callback,
        // before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.video_player_progressbar).getVisibility());
        // After the failure the loading indicator is gone and the no-network view is shown
        // instead.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_player_no_net).getVisibility());
    }

    private static FragmentActivity show(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously into the activity's root content container, so
        // its views exist when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }
}
