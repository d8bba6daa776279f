/*
 * Hosts the study centre screen: it sets the layout and a white status bar with dark icons, then
 * places a StudyCenterContainerFragment in the frame container.
 */
package com.lorrorex.courser.main.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class StudyCenterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_center);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, so adding another would duplicate it.
        if (savedInstanceState == null) {
            StudyCenterContainerFragment destoryAllFragment = new StudyCenterContainerFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_contain, destoryAllFragment,
                    StudyCenterContainerFragment.class.getName()).commit();
        }
    }

}
