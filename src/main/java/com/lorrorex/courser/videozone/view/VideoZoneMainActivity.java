/*
 * Hosts one of three video zone fragments in frame_contain, chosen by the int extra under
 * TARGET_FRAGMENT_KEY. TARGET_LIST gives the list fragment and TARGET_MESSAGE the message
 * fragment. Any other value, or no extra at all, gives the main fragment.
 */
package com.lorrorex.courser.videozone.view;

import android.content.Intent;
import android.os.Bundle;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class VideoZoneMainActivity extends BaseActivity {
    /**
     * Values callers put under TARGET_FRAGMENT_KEY; TARGET_MAIN is also the value used when the
     * extra is missing.
     */
    public static final int TARGET_MAIN = 0x01;
    public static final int TARGET_LIST = 0x02;
    public static final int TARGET_MESSAGE = 0x03;

    public static final String TARGET_FRAGMENT_KEY = "target_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity_study_center layout must contain frame_contain, which all three branches
        // replace into.
        setContentView(R.layout.activity_study_center);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        Intent intent = getIntent();
        int targetFragment = intent.getIntExtra(TARGET_FRAGMENT_KEY, TARGET_MAIN);

        if (targetFragment == TARGET_LIST) {
            VideoZoneListFragment listFragment = new VideoZoneListFragment();
            // This runs on every onCreate, so after recreation a new fragment replaces any
            // restored one. The class-name tag lets the fragment be found by tag.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_contain, listFragment, VideoZoneListFragment.class.getName())
                    .commit();
        } else if (targetFragment == TARGET_MESSAGE) {
            VideoZoneMessageFragment messageFragment = new VideoZoneMessageFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_contain, messageFragment, VideoZoneMessageFragment.class.getName())
                    .commit();
        } else {
            VideoZoneMainFragment mainFragment = new VideoZoneMainFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frame_contain, mainFragment, VideoZoneMainFragment.class.getName())
                    .commit();
        }
    }
}
