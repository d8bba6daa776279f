/*
 * Shows the device's photo albums in a list and, on a tap, opens the photo wall for that album and
 * closes itself. onCreate initialises the album loader singleton with the application context,
 * reads the "photo_show_type" extra, then loads the albums before building the list. The tapped
 * album's photos reach the photo wall one of two ways: through the shared session state when the
 * album has more than 100 photos, or as a Serializable intent extra otherwise. The back header and
 * the back key both just finish the activity.
 */
package com.lorrorex.courser.album.view.albumphotopicker;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.my.credit.utils.statusbar.StatusBarUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 相册列表
 */
public class AlbumListActivity extends BaseActivity implements View.OnClickListener{


    private View headerBackContainer;
    private ListView listView;
    private AlbumListAdapter adapter;
    private MediaAlbumLoader albumManager;
    private List<Album> albumList;
    private Boolean photoShowType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_list);
        final int statusColor = AppRes.getColor(R.color.white);
        StatusBarUtils.setStatusBarColorWithDarkIcons(this, statusColor, true);

        // The loader has to be initialised here because initData reads the album list from it
        // right after.
        albumManager = MediaAlbumLoader.getInstance();
        albumManager.init(getApplicationContext());

        // Defaults to true when the extra is missing and is passed on unchanged to the photo wall.
        photoShowType = getIntent().getBooleanExtra("photo_show_type",true);
        // Order matters: initView hands albumList to the adapter, so initData must fill it first
        // or the adapter would get null.
        initData();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent){

    }

    private void initData(){
        albumList = albumManager.getAlbumList(false);
    }

    private void initView(){
        listView = (ListView)findViewById(R.id.album_listView);
        adapter = new AlbumListAdapter(AlbumListActivity.this, albumList);
        listView.setAdapter(adapter);
        headerBackContainer = findViewById(R.id.header_back_container);
        headerBackContainer.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent photoWallIntent = new Intent(AlbumListActivity.this, AlbumPhotoWallActivity.class);
                // Large lists are handed over through the session instead of the intent extras
                if(albumList.get(position).photos.size()>100){
                    SessionState.getInstance().setSelectedAlbums(albumList.get(position).photos);
                }else{
                    // Clears any list left in the session by an earlier large album, so only the
                    // extra carries this album's photos; for example 100 photos go by extra, while
                    // 101 go by session.
                    SessionState.getInstance().setSelectedAlbums(null);
                    photoWallIntent.putExtra("photolist", (Serializable)albumList.get(position).photos);
                }
                photoWallIntent.putExtra("jumpfrominternal", true);
                photoWallIntent.putExtra("photo_show_type",photoShowType);
                AlbumListActivity.this.startActivity(photoWallIntent);
                // Finishing here means the photo wall replaces the album list rather than stacking
                // on top of it.
                AlbumListActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.header_back_container:
                closeActivity();
                break;
        }
    }

    private void closeActivity(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity but the event is still passed to the base class, whose return
        // value is used.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }

}
