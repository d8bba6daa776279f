/*
 * Shows a list of Photo objects, received through the launching Intent, as swipeable full-screen
 * pages, and lets the user browse, select or delete them depending on the mode extra. onCreate
 * reads the extras and sets up the views and the pager. refreshIndicator and updateFinishButton
 * then bring the header and footer in line with currentPosition and selectedCount, which
 * toggleCurrentSelection and confirmDelete keep changing. A short tap between the header and
 * footer hides or shows the bars with animations, while a hold of 500 ms or more leaves them as
 * they are. Leaving by back, by finish or by deleting the last photo sets a result Intent carrying
 * the whole list and the original-upload flag, and the finish button also posts an EventBus event
 * with the selected paths.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorrorex.base.dialog.CustomDialog;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.common.view.widget.InterceptedEventRelativeLayout;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class PhotoBrowserActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleText;
    private RelativeLayout headerLayout;
    private InterceptedEventRelativeLayout rootContainer;
    private View footerLayout, headerContainer, footerContainer, backButton, selectionContainer, deleteButton;
    private ViewPager photoPager;
    private TextView pageIndicatorText, selectedCountText, finishButton;
    /**
     * These are drawable ids for the checkbox in its selected and unselected states; onCreate
     * assigns them.
     */
    private int selectedBgRes, unselectedBgRes;
    private PhotoPagerAdapter pagerAdapter;
    private List<Photo> photoList;
    /**
     * Holds MODE_BROWSE, MODE_SELECT or MODE_DELETE, and onCreate uses it to decide which controls
     * are visible.
     */
    private int browseMode = PhotoPickerConfig.MODE_BROWSE;
    /**
     * 当前图片索引
     */
    private int currentPosition, selectedCount = 0, maxSelectNum = 0,
            totalCount = 0;
    private int previewType = PhotoPickerConfig.PREVIEW_TYPE_DEFAULT;
    private Timer hideTimer;
    /**
     * longPressReady is set from the Timer thread. actionBarAnimating is true from the start to
     * the end of a bar animation and blocks both the timer and the toggling.
     */
    private boolean actionBarHidden = false, actionBarAnimating = false, longPressReady = false, uploadOriginal = false,
            showUploadType = true;
    private View uploadTypeLayout;
    private TextView uploadAllSizeText;
    private ImageView uploadTypeIcon;
    private TextView originalDrawingText;
    /**
     * Keeps currentPosition on the visible page. In header preview it also rewrites the "n/total"
     * title, and the checkbox and indicator are refreshed for the new photo.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int index) {
            currentPosition = index;
            if (previewType == PhotoPickerConfig.PREVIEW_TYPE_HEADER) {
                titleText.setText((currentPosition + 1) + "/" + totalCount);
            }
            refreshIndicator();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Touches above the bottom of the header band are ignored, and so are touches below
            // the footer's top while the footer is visible. For example, with the header at y 0
            // and 120 high and the footer at y 1800, touches at 100 or 1850 are skipped and a
            // touch at 900 is handled.
            float y = event.getY();
            float minY = headerContainer.getY();
            float maxY = footerContainer.getY();
            if (footerContainer.getVisibility() == View.VISIBLE) {
                //当y>headerContainer的高度，y<footerContainer的Y坐标
                if (y < minY + headerContainer.getHeight() || y > maxY) {
                    return false;
                }
            } else {
                if (y < minY + headerContainer.getHeight()) {
                    return false;
                }
            }
            // DOWN arms the 500 ms timer. An UP or CANCEL before it fires flips the bars between
            // hidden and shown. After a longer hold, longPressReady is true and nothing toggles.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //开始动画时不计时
                    if (!actionBarAnimating) {
                        startLongPressTimer();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!longPressReady && actionBarHidden && !actionBarAnimating) {
                        showActionBar();
                    } else if (!longPressReady && !actionBarHidden && !actionBarAnimating) {
                        hideActionBar();
                    }
                    cancelLongPressTimer();
                    break;
            }
            // It never consumes the event.
            return false;
        }
    };

    //刷新当前图片索引位置

    private void refreshIndicator() {
        // The count is 0 when the list is null. In select mode this reads photoList at
        // currentPosition, so the position must be a valid index.
        int count = 0;
        if (photoList != null) {
            count = photoList.size();
        }
        String indicatorText = (currentPosition + 1) + "/" + count;
        if (browseMode == PhotoPickerConfig.MODE_SELECT) {
            if (photoList.get(currentPosition).selected) {
                selectedCountText.setBackgroundResource(selectedBgRes);
            } else {
                selectedCountText.setBackgroundResource(unselectedBgRes);
            }
        }
        // In select mode the pages are the selected photos in pick order, so the number in the
        // checkbox is the photo's place in that order, as in the grid.
        selectedCountText.setText("" + (currentPosition + 1));
        pageIndicatorText.setText(indicatorText);
    }

    //切换选择
    private void toggleCurrentSelection() {
        // Selecting is refused once the number selected reaches the remaining capacity, which is
        // maxSelectNum minus PhotoPickerConfig.totalCount. Unselecting is always allowed.
        Photo photo = photoList.get(currentPosition);
        // For example, with maxSelectNum 9 and PhotoPickerConfig.totalCount 3 the limit is 6, so a
        // seventh selection returns without any change.
        if (!photo.selected && selectedCount >= maxSelectNum - PhotoPickerConfig.totalCount) {
            return;
        }
        photo.selected = !photo.selected;
        if (photo.selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        if (photo.selected) {
            selectedCountText.setBackgroundResource(selectedBgRes);
        } else {
            selectedCountText.setBackgroundResource(unselectedBgRes);
        }
        updateFinishButton();
    }

    //隐藏标题的动画及动画监听事件的回调
    private void hideActionBar() {
        // The flag is set before the animation so the next tap shows the bars again. fillAfter
        // keeps the bars in their end position, and the footer is animated only when it is
        // visible.
        actionBarHidden = true;
        //组装动画
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.photo_browser_actionbar_top_out);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                actionBarAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                actionBarAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerContainer.startAnimation(anim);
        //如果底部的布局显示，那么也同样的做动画
        if (footerContainer.getVisibility() == View.VISIBLE) {
            anim = AnimationUtils.loadAnimation(this, R.anim.photo_browser_actionbar_bottom_out);
            anim.setFillAfter(true);
            footerContainer.startAnimation(anim);
        }
    }


    /**
     * Puts the whole list, unselected entries included, into the result, so the receiver reads
     * each photo's selected flag. It does not finish; callers do that.
     */
    private void returnSelection() {
        Intent i = new Intent();
        i.putExtra(PhotoPickerConfig.KEY_PHOTO_LIST, (Serializable) photoList);
        i.putExtra(PhotoPickerConfig.KEY_PHOTO_UPLOAD_TYPE, uploadOriginal);
        setResult(RESULT_OK, i);
    }

    private void showActionBar() {
        actionBarHidden = false;
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.photo_browser_actionbar_top_in);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                actionBarAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                actionBarAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        headerContainer.startAnimation(anim);
        if (footerContainer.getVisibility() == View.VISIBLE) {
            anim = AnimationUtils.loadAnimation(this, R.anim.photo_browser_actionbar_bottom_in);
            anim.setFillAfter(true);
            footerContainer.startAnimation(anim);
        }
    }

    // 记录长按操作
    private void startLongPressTimer() {
        // Any earlier timer is cancelled so only one is pending. After 500 ms the task marks the
        // touch as a long press, which stops the tap toggle on release.
        longPressReady = false;
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                longPressReady = true;
            }
        }, 500);
    }

    // 退出长按操作
    private void cancelLongPressTimer() {
        // Clears the long-press state and stops any pending timer, so the next touch starts fresh.
        longPressReady = false;
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    private void updateFinishButton() {
        if (browseMode == PhotoPickerConfig.MODE_SELECT) {
            String format = getString(R.string.album_photo_picker_finish_text_format);
            // The arguments are the selected count and the remaining capacity; for example, 2
            // selected with a max of 9 and PhotoPickerConfig.totalCount 3 gives (2, 6).
            String text = String.format(format, selectedCount, maxSelectNum - PhotoPickerConfig.totalCount);
            finishButton.setText(text);
            if (selectedCount == 0) {
                finishButton.setEnabled(false);
                uploadAllSizeText.setVisibility(View.GONE);
            } else {
                finishButton.setEnabled(true);
                if (uploadOriginal) {
                    uploadAllSizeText.setVisibility(View.VISIBLE);
                } else {
                    uploadAllSizeText.setVisibility(View.GONE);
                }
                // Each call starts a new task that adds up the sizes of the selected files and
                // writes the total, in parentheses, into uploadAllSizeText.
                new FileSizeTask(uploadAllSizeText).execute(getSelectedFiles());
            }

        } else {
            //如果是显示进来的此时按钮显示为完成
            finishButton.setText(getString(R.string.album_photo_picker_finish_text));
        }
    }

    private void initViews() {
        titleText = findViewById(R.id.newTvTitle);
        //rl title
        headerLayout = findViewById(R.id.newHeaderContainer);
        // footerLayout and footerContainer both resolve to R.id.footer_container. Hiding
        // footerLayout in onCreate therefore also makes the touch listener and the bar animations
        // leave the footer out.
        footerLayout = findViewById(R.id.footer_container);
        backButton = findViewById(R.id.back_btn);
        pageIndicatorText = findViewById(R.id.page_indicator_text);
        selectionContainer = findViewById(R.id.selectionContainer);
        selectedCountText = findViewById(R.id.selectedImage);
        finishButton = findViewById(R.id.finish_btn);
        deleteButton = findViewById(R.id.delete_photo_btn);
        uploadTypeLayout = findViewById(R.id.select_upload_type_ll);
        originalDrawingText = (TextView) findViewById(R.id.upload_original_drawing);
        uploadAllSizeText = (TextView) findViewById(R.id.upload_picture_all_size);
        uploadTypeIcon = (ImageView) findViewById(R.id.selected_upload_type_iv);
        headerContainer = findViewById(R.id.header_container);
        footerContainer = findViewById(R.id.footer_container);
        rootContainer = (InterceptedEventRelativeLayout) findViewById(R.id.root_container);
        photoPager = (ViewPager) findViewById(R.id.viewpager);
    }

    /**
     * Counts the photos whose selected flag arrived set in the Intent; a null list gives 0.
     */
    private int countSelectedPhotos() {
        int selectedCount = 0;
        if (photoList != null) {
            int size = photoList.size();
            for (int i = 0; i < size; i++) {
                if (photoList.get(i).selected) {
                    selectedCount++;
                }
            }
        }
        return selectedCount;

    }

    private void finishWithResult() {
        returnSelection();
        finish();
    }//end finishWithResult

    private void confirmDelete() {
        // Only the LEFT button deletes; any other button leaves the list as it is.
        Dialog dialog =
                CustomDialogs.showSimpleDialog(PhotoBrowserActivity.this,
                        getString(R.string.album_photo_picker_delete_photo_confirm), "确定", "取消",
                        new CustomDialog.CustomDialogClickListener() {
                            @Override
                            public void onCustomDialogClick(CustomDialog.DialogButton type) {
                                switch (type) {
                                    case LEFT:
                                        // Deleting the only photo clears the list, returns the
                                        // empty list as the result and closes the screen.
                                        if (photoList.size() == 1) {
                                            photoList.clear();
                                            returnSelection();
                                            finish();
                                            return;
                                        }
                                        photoList.remove(currentPosition);
                                        totalCount = photoList.size();
                                        // The position is clamped to the new last index; for
                                        // example, deleting index 2 of 3 photos leaves 2 photos
                                        // and moves the position to 1.
                                        if (currentPosition > photoList.size() - 1) {
                                            currentPosition = photoList.size() - 1;
                                        }
                                        // Removing the views and having getItemPosition return
                                        // POSITION_NONE makes the pager rebuild every page for the
                                        // shortened list.
                                        photoPager.removeAllViewsInLayout();
                                        pagerAdapter.notifyDataSetChanged();
                                        refreshIndicator();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
        // The dialog can only be closed through its buttons, not by back or by touching outside.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Collects the paths of the selected photos in list order and posts them with the
     * upload-original flag before returning the result and finishing.
     */
    private void confirmSelection() {
        if (photoList != null) {
            List<String> selectedpath = new ArrayList<>();
            int size = photoList.size();
            for (int i = 0; i < size; i++) {
                if (photoList.get(i).selected) {
                    selectedpath.add(photoList.get(i).path);
                }
            }
            // The event is tagged with the shared PhotoPickerConfig.EVENT_KEY.
            EventBus.getDefault().post(
                    AlbumPhotoSelectEvent.build(PhotoPickerConfig.EVENT_KEY, selectedpath, uploadOriginal));
        }
        returnSelection();
        finish();
    }

    /**
     * Dark text and a visible size label mean original upload; grey text and a hidden label mean
     * it is off.
     */
    public void updateOriginalState(boolean original) {
        if (original) {
            originalDrawingText.setTextColor(getResources().getColor(R.color.cl_131313));
            uploadAllSizeText.setVisibility(View.VISIBLE);
        } else {
            originalDrawingText.setTextColor(getResources().getColor(R.color.cl_b5b5b5));
            uploadAllSizeText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_btn:
                finishWithResult();
                break;
            case R.id.finish_btn:
                confirmSelection();
                break;
            case R.id.selectionContainer:
                toggleCurrentSelection();
                break;
            case R.id.delete_photo_btn:
                confirmDelete();
                break;
            case R.id.select_upload_type_ll:
                // setUploadOriginal updates the flag and icon first, so updateOriginalState sees
                // the new value.
                setUploadOriginal(!uploadOriginal);
                updateOriginalState(uploadOriginal);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // A missing or empty list shows an error toast and finishes, and the return skips the rest
        // of the setup.
        photoList = (List<Photo>) i.getSerializableExtra(PhotoPickerConfig.KEY_PHOTO_LIST);
        if (photoList == null || photoList.size() == 0) {
            ToastManager.getInstance().showToastCenter(getString(R.string.album_photo_picker_list_data_empty_error),
                    ToastManager.TOAST_TYPE.ERROR);
            finish();
            return;
        }
        previewType = i.getIntExtra(PhotoPickerConfig.KEY_PREVIEW_TYPE,
                PhotoPickerConfig.PREVIEW_TYPE_DEFAULT);
        browseMode = i.getIntExtra(PhotoPickerConfig.KEY_BROWSER_MODE, PhotoPickerConfig.MODE_BROWSE);
        // When no max is given, the max defaults to the size of the incoming list.
        maxSelectNum = i.getIntExtra(PhotoPickerConfig.KEY_MAX_SELECT_PHOTO_NUM, photoList.size());
        currentPosition = i.getIntExtra(PhotoPickerConfig.KEY_PHOTO_INDEX, 0);
        uploadOriginal = i.getBooleanExtra(PhotoPickerConfig.KEY_PHOTO_UPLOAD_TYPE, false);
        showUploadType = i.getBooleanExtra(PhotoPickerConfig.KEY_PHOTO_SHOW_TYPE, true);
        // The count is rebuilt from the selected flags in the incoming list rather than passed in.
        selectedCount = countSelectedPhotos();
        totalCount = photoList.size();
        selectedBgRes = R.drawable.photo_album_picker_picture_checkbox_selector;
        unselectedBgRes = R.drawable.checkbox_round_grey_nonhook;
        // The layout must be set before initViews, because its findViewById calls look up views in
        // it.
        setContentView(R.layout.activity_photo_browser);
        StatusBarUtils.setStatusBarColorWithDarkIcons(PhotoBrowserActivity.this,
                AppRes.getColor(R.color.white), true);
        initViews();
        // The result stays cancelled unless returnSelection later replaces it.
        setResult(RESULT_CANCELED);
        uploadTypeLayout.setVisibility(View.VISIBLE);
        if (showUploadType) {
            uploadTypeLayout.setVisibility(View.VISIBLE);
        } else {
            uploadTypeLayout.setVisibility(View.GONE);
        }
        uploadTypeIcon.setImageResource(uploadOriginal ? R.drawable.post_originalimage_selected
                : R.drawable.post_originalimage_normal);

        updateOriginalState(uploadOriginal);
        // Header preview swaps in the alternate header with an "n/total" title and hides the
        // normal header container.
        if (previewType == PhotoPickerConfig.PREVIEW_TYPE_HEADER) {
            headerLayout.setVisibility(View.VISIBLE);
            headerContainer.setVisibility(View.GONE);
            titleText.setText("1/" + totalCount);
        } else {
            headerLayout.setVisibility(View.GONE);
            headerContainer.setVisibility(View.VISIBLE);
        }

        rootContainer.setOnTouchListener(touchListener);
        rootContainer.setInterceptEvent(false);
        //添加各种监听事件
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        uploadTypeLayout.setOnClickListener(this);
        selectionContainer.setOnClickListener(this);
        //分类进行处理
        if (browseMode == PhotoPickerConfig.MODE_BROWSE) {
            selectionContainer.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        } else if (browseMode == PhotoPickerConfig.MODE_SELECT) {
            selectionContainer.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            footerLayout.setVisibility(View.VISIBLE);
        } else if (browseMode == PhotoPickerConfig.MODE_DELETE) {
            selectionContainer.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.GONE);
        }
        // Keeps up to six pages on each side of the current one alive.
        photoPager.setOffscreenPageLimit(6);
        photoPager.setOnPageChangeListener(pageChangeListener);
        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager(), photoList);
        photoPager.setAdapter(pagerAdapter);
        // The pager jumps to the requested start photo before the indicator and the finish button
        // are refreshed.
        photoPager.setCurrentItem(currentPosition);
        //刷新页面状态
        refreshIndicator();
        updateFinishButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 响应返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key stores the result first, then super performs the normal back handling
            // and its return value is passed on.
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * This updates only the flag and the icon; the text colour and size label change through
     * updateOriginalState.
     */
    public void setUploadOriginal(boolean isUpdateOriginal) {
        uploadOriginal = isUpdateOriginal;
        uploadTypeIcon.setImageResource(uploadOriginal ? R.drawable.post_originalimage_selected
                : R.drawable.post_originalimage_normal);
    }

    /**
     * Adds up the sizes of the given files in the background and shows the total in the TextView
     * it was given.
     */
    class FileSizeTask extends AsyncTask<File, Long, Long> {
        private final TextView sizeText;

        public FileSizeTask(TextView sizeText) {
            this.sizeText = sizeText;
        }

        @Override
        protected void onPreExecute() {

        }

        /**
         * A directory counts as the sum of its children, found recursively; a null file or an
         * unreadable listing adds 0.
         */
        private long calculateSize(File file) {
            if (file == null) {
                return 0;
            }
            if (file.isDirectory()) {
                long sum = 0;
                File[] files = file.listFiles();
                if (files != null) {
                    for (File child : files) {
                        sum += calculateSize(child);
                    }
                }
                return sum;
            } else {
                return file.length();
            }
        }

        @Override
        protected Long doInBackground(File... params) {
            try {
                long totalSize = 0;
                for (File file : params) {
                    // Reports the running total before each file is added, though onProgressUpdate
                    // does nothing with it.
                    publishProgress(totalSize);
                    totalSize += calculateSize(file);
                }
                return totalSize;
            } catch (RuntimeException e) {
                return 0L;
            }
        }

        @Override
        protected void onProgressUpdate(Long... values) {
        }

        @Override
        protected void onPostExecute(Long totalSize) {
            // The size is formatted for the device locale by Formatter and wrapped in parentheses.
            StringBuffer buffer = new StringBuffer();
            buffer.append("(")
                    .append(Formatter.formatFileSize(PhotoBrowserActivity.this, totalSize))
                    .append(")");
            sizeText.setText(buffer.toString());
        }
    }

    public File[] getSelectedFiles() {
        // The array has selectedCount slots and is filled with the selected photos in list order,
        // so selectedCount must match the selected flags.
        File[] selectedFiles = new File[selectedCount];
        int j = 0;
        for (int i = 0; i < photoList.size(); i++) {
            Photo photo = photoList.get(i);
            if (photo.selected) {
                selectedFiles[j] = new File(photo.path);
                j++;
            }
        }
        return selectedFiles;
    }

    // 适配器
    private class PhotoPagerAdapter extends FragmentStatePagerAdapter {
        private List<Photo> photos;

        public PhotoPagerAdapter(FragmentManager fm, List<Photo> photos) {
            super(fm);
            this.photos = photos;
        }

        @Override
        public Fragment getItem(int position) {
            // The photo goes in under "imapath" and the preview type under "isdownload"; a null
            // photo gives a fragment with no arguments.
            Fragment i = new PhotoPreviewFragment();
            Photo photo = photos.get(position);
            if (photo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("imapath", photo);
                bundle.putInt("isdownload", previewType);
                i.setArguments(bundle);
            }
            return i;
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged recreate all of them, which
            // a delete needs.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }
    }
}
