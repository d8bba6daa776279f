/*
 * Screen that hosts CacheCourseFragment and shows device storage usage above it. onCreate sets the
 * layout and binds the head bar, text and progress views. It then wires the back button and puts
 * the fragment into its container. The storage text and bar are refreshed in onResume, so they
 * show space used while the screen was hidden.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.view.custom.HeadBar;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

public class CacheCourseActivity extends BaseActivity {

    @BindView(R.id.headBar)
    HeadBar mHeadBar;

    @BindView(R.id.storage_state)
    TextView mStorageState;
    @BindView(R.id.progress)
    ProgressBar mProgress;

    private Unbinder unbinder;

    private void updateStorageInfo() {
        // Formats available and total space into the title string. The bar takes
        // getStoragePercent's value directly as its progress.
        mStorageState.setText(String.format(getString(R.string.download_course_storage_space_title), FileUtils.getAvailableSpace(), FileUtils.getTotalSpace()));
        mProgress.setProgress(FileUtils.getStoragePercent());
    }

    private void initView() {
        mHeadBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton headBarButton) {
                switch (headBarButton) {
                    // Back closes the screen; other head bar buttons do nothing here.
                    case Back:
                        finish();
                        break;
                    default:
                        break;
                }
            }
        });

        final CacheCourseFragment bf = new CacheCourseFragment();
        // replace puts a new fragment into the container each time onCreate runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_contain, bf).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, because ButterKnife looks the views up in
        // it. Binding must come before initView, which uses mHeadBar.
        setContentView(R.layout.activity_cache_course);

        StatusBarUtils.setStatusBarColorWithDarkIcons(this, AppRes.getColor(R.color.white), true);

        // 绑定butterknife
        unbinder = ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this on every resume, not only once in onCreate, keeps the numbers current after
        // files are added or removed elsewhere.
        updateStorageInfo();
    }
}
