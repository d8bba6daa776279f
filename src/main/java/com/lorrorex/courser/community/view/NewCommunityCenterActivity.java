/*
 * Hosts CommunityCenterFragment2 in frame_contain. It passes along the subject id and select index
 * from the launching intent, plus a from_activity flag set to true. When the screen pauses, it
 * posts an event to stop answer video and pauses the shared VoicePlayer. Both extras fall back to
 * 0 when the intent lacks them.
 */
package com.lorrorex.courser.community.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.community.weight.VoicePlayer;
import com.lorrorex.courser.eventbus.player.PlayingStatusChangeEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class NewCommunityCenterActivity extends AppCompatActivity {
    /**
     * These keys serve both to read the launching intent and to write the fragment's arguments, so
     * the fragment sees the same names.
     */
    public static final String EXTRA_SUBJECT_ID = "subject_id";
    public static final String EXTRA_SELECT_INDEX = "select_index";

    private int subjectId = 0;
    private int selectIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_community_center);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this,AppRes.getColor(R.color.white),true);
        Fragment communityCenterFragment = new CommunityCenterFragment2();
        // Both reads default to 0, so a launch without extras passes subject 0 and index 0.
        subjectId = getIntent().getIntExtra(EXTRA_SUBJECT_ID, 0);
        selectIndex = getIntent().getIntExtra(EXTRA_SELECT_INDEX, 0);
        Bundle bundle = new Bundle();
        // The fragment's arguments always carry from_activity as true when it is hosted here.
        bundle.putBoolean("from_activity",true);
        bundle.putInt(EXTRA_SUBJECT_ID,subjectId);
        bundle.putInt(EXTRA_SELECT_INDEX,selectIndex);
        communityCenterFragment.setArguments(bundle);
        // This runs on every onCreate, so a recreated activity replaces any restored fragment in
        // frame_contain with a fresh one tagged by the class name.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_contain,communityCenterFragment,CommunityCenterFragment2.class.getName()).commit();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // stop answer video and voice playback when leaving the screen
        EventBus.getDefault().post(PlayingStatusChangeEvent.build("AnswerVideo", ""));
        // The shared player is paused directly, alongside the video event posted above.
        VoicePlayer.getInstance().pause();
    }


}
