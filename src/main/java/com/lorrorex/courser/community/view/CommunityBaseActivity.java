/*
 * Base activity that pauses the shared VoicePlayer whenever an activity extending it stops.
 */
package com.lorrorex.courser.community.view;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.community.weight.VoicePlayer;

public class CommunityBaseActivity extends BaseActivity{

    @Override
    protected void onStop() {
        super.onStop();
        VoicePlayer.getInstance().pause();
    }
}
