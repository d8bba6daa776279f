/*
 * Hosts CacheCourseNotesFragment under a header bar and a storage summary. onCreate binds the
 * views, wires the back button to finish and places the fragment in fragment_contain. onResume
 * refreshes the used and free space text and the usage bar each time the screen comes back.
 */
package com.lorrorex.courser.studycenter.view;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.common.view.custom.HeadBar;

/**
 * 缓存讲义列表
 */
public class CacheCourseNotesActivity extends BaseActivity {

    private Unbinder unbinder;

    @BindView(R.id.headBar)
    HeadBar mHeadBar;

    @BindView(R.id.progress)
    ProgressBar mProgress;

    @BindView(R.id.storage_state)
    TextView mStorageState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache_course_notes);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        mHeadBar.setOnHeadBarClickListener(new HeadBar.HeadBarClickListener() {
            @Override
            public void onHeadBarClick(HeadBar.HeadBarButton button) {
                // Only the Back button is handled; other header buttons do nothing on this screen.
                if (button == HeadBar.HeadBarButton.Back){
                    finish();
                }
            }
        });
        CacheCourseNotesFragment cacheCourseNotesFragment = new CacheCourseNotesFragment();
        // replace rather than add, so the container ends up holding only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_contain, cacheCourseNotesFragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //空间占用总量
        mStorageState.setText(String.format(getString(R.string.download_course_storage_space_title),FileUtils.getUsedSpaceText(), FileUtils.getFreeSpaceText()));
        // The percentage is used directly as progress, which ProgressBar measures against its max
        // (100 unless the layout sets another value).
        mProgress.setProgress(FileUtils.getUsedSpacePercent());
    }
}
