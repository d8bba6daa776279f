/*
 * Test screen that keeps a list of selected photo paths and shows it through PhotoAlbumAdapter in
 * an AddPhotoAlbumView. Adding opens AlbumPhotoWallActivity, whose picks come back as an
 * AlbumPhotoSelectEvent on the default EventBus and are appended. Tapping a photo opens
 * PhotoBrowserActivity, whose result can replace the list, and delete removes a photo by index.
 * Every change to selectedPhotos is followed by onRefreshData so the view redraws.
 */
package com.lorrorex.courser.main.view.test;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.courser.R;
import com.lorrorex.courser.album.view.albumphotopicker.AlbumPhotoWallActivity;
import com.lorrorex.courser.album.view.albumphotopicker.PhotoBrowserActivity;
import com.lorrorex.courser.album.view.albumphotopicker.Photo;
import com.lorrorex.courser.common.view.widget.AddPhotoAlbumView;
import com.lorrorex.courser.eventbus.cafe.AlbumPhotoSelectEvent;
import com.lorrorex.courser.photoalbum.PhotoAlbumAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddPhotoTest extends BaseActivity{
    private AddPhotoAlbumView photoAlbumView;
    /**
     * The adapter is given this list in initView, and each callback below edits it.
     */
    private List<String> selectedPhotos = new ArrayList<>();
    /**
     * Taken from the last selection event and sent back to the picker the next time it opens.
     */
    private boolean uploadType = false;
    public static final int REQUEST_BROWSE = 2;

    /**
     * Sent to the picker as "eventkey" and compared in onEvent, so selection events carrying
     * another key are ignored.
     */
    private String getEventKey() {
        return AddPhotoTest.class.getSimpleName();
    }
    /**
     * Asks ActivityManager for a single running task and returns the class name of its top
     * activity, or null when no task list comes back.
     */
    public static String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);

        if (tasks != null) {
            return tasks.get(0).topActivity.getClassName();
        } else {
            return null;
        }
    }
    private boolean isTopActivity() {
        String cmdName = getTopActivityName(this);
        if (cmdName.equals(AddPhotoTest.class.getName())) {
            return true;
        } else {
            return false;
        }
    }
    private PhotoAlbumAdapter adapter;


    private PhotoAlbumAdapter.OnPhotoActionListener itemListener = new PhotoAlbumAdapter.OnPhotoActionListener() {


        @Override
        public void onPhotoClicked(int position) {
            // The browser takes Photo objects, so each path is wrapped and marked selected. The
            // list goes in "photolist" with mode 2 and the tapped index, and the result returns to
            // onActivityResult under REQUEST_BROWSE.
            ArrayList<Photo> photoList = new ArrayList<>();
            for (int i = 0; i < selectedPhotos.size(); i++) {
                Photo p = new Photo();
                p.path = selectedPhotos.get(i);
                p.selected = true;
                photoList.add(p);
            }
            Intent intent = new Intent(AddPhotoTest.this, PhotoBrowserActivity.class);
            intent.putExtra("photolist", photoList);
            intent.putExtra("browsermode", 2);
            intent.putExtra("photoindex", position);
            startActivityForResult(intent, REQUEST_BROWSE);
        }

        @Override
        public void onDeleteClicked(int position) {
            // Positions past the end are ignored, but the view is refreshed either way.
            if (position < selectedPhotos.size()) {
                selectedPhotos.remove(position);
            }
            onRefreshData();
        }
    };

    @Override
    protected void onRefreshData() {
        photoAlbumView.refresh();
    }

    private void initView() {
        // Needs adapter to exist already, which is why onCreate builds it before calling initView.
        adapter.setData(selectedPhotos);
        photoAlbumView = (AddPhotoAlbumView)findViewById(R.id.photoAlbumView);
        photoAlbumView.setAdapter(adapter);
        photoAlbumView.setOnItemActionListener(new AddPhotoAlbumView.OnItemActionListener() {
            @Override
            public void onAddClicked() {
                openAlbumPicker();
            }
        });
    }
    public void openAlbumPicker() {
        Intent intent = new Intent(this, AlbumPhotoWallActivity.class);
        // The current paths are copied into an ArrayList so they can go in the intent.
        ArrayList<String> photoPaths = new ArrayList<>();
        for(int i = 0; i < selectedPhotos.size(); i++) {
            photoPaths.add(selectedPhotos.get(i));
        }
        intent.putExtra("photoselectlist", photoPaths);
        //最大上传图片的张数
        intent.putExtra("maxselectphotonum", 9);
        intent.putExtra("eventkey", getEventKey());
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("photo_upload_type", uploadType);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_BROWSE && data != null) {
            List<Photo> photos = (List<Photo>) data.getSerializableExtra("photolist");
            // The list is rebuilt only when the count changed. Sending 5 photos and getting 3 back
            // replaces selectedPhotos with those 3 paths, while a result with the same count
            // leaves it as is.
            if(photos.size() != selectedPhotos.size()) {
                selectedPhotos.clear();
                for (int i = 0; i < photos.size(); i++) {
                    Photo p = photos.get(i);
                    selectedPhotos.add(p.path);
                }
                onRefreshData();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives selections for the
        // life of the activity.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_add_photo_test);
        adapter = new PhotoAlbumAdapter(this);
        adapter.setListener(itemListener);
        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(AlbumPhotoSelectEvent event) {
        if (event != null && event.getEventKey() != null && event.getEventKey().equals(getEventKey())) {
            List<String> selPhotos = event.photos;
            uploadType = event.selectUploadType;
            // Picked paths are added after the existing ones rather than replacing them.
            for (int i = 0; i < selPhotos.size(); i++) {
                String path = selPhotos.get(i);
                selectedPhotos.add(path);
            }
            onRefreshData();
        }
    }
}
