/*
 * Test screen whose only content is a new HomeSubFragment placed in the flFragment container of
 * its layout.
 */
package com.lorrorex.courser.main.view.test;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.main.view.HomeSubFragment;

public class EmptyActivity extends BaseActivity {
    private void initView() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =  fragmentManager.beginTransaction();

        HomeSubFragment mainHomeFragment = new HomeSubFragment();
        // replace removes whatever fragment the container held before adding this one, and
        // commitAllowingStateLoss commits even when the activity state has already been saved.
        fragmentTransaction.replace(R.id.flFragment, mainHomeFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        initView();
    }
}
