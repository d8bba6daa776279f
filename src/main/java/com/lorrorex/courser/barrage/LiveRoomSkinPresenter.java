package com.lorrorex.courser.barrage;

import android.text.TextUtils;

import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.threescreen.LiveRoomSkin;
import com.lorrorex.courser.bean.threescreen.SetLiveRoomSkin;
import com.lorrorex.courser.live.api.LiveRoomSkinContract;
import com.lorrorex.courser.live.repository.LiveRoomSkinRepository;

public class LiveRoomSkinPresenter implements LiveRoomSkinContract.LiveRoomSkinModel {
    private LiveRoomSkinContract.LiveRoomSkinView view;
    private LiveRoomSkinContract.LiveRoomSkinPresenter repository;

    public LiveRoomSkinPresenter(LiveRoomSkinContract.LiveRoomSkinView view) {
        this.view = view;
        repository = new LiveRoomSkinRepository();
    }

    @Override
    public void release() {
        if (repository != null) {
            repository.release();
        }
    }

    @Override
    public void onSkinReset() {
        repository.fetchLiveRoomSkin(new ResultCallback2<LiveRoomSkin>() {
            @Override
            public void onCacheSuccess(LiveRoomSkin object) {
                // ignored
            }

            @Override
            public void onSuccess(LiveRoomSkin object) {
                // Only a succeeded, non-empty skin list reaches the view. Empty, failed or cached
                // results leave the view as it is.
                if (object != null && object.isSucceed()
                        && object.getData() != null
                        && object.getData().size() > 0) {
                    view.showSkinList(object.getData());
                }
            }
        });
    }

    @Override
    public void onSkinError(final int position, String skinId) {
        // skinId is the argument sent to the repository. position is only carried through
        // to the view.
        repository.setLiveRoomSkin(skinId, new ResultCallback2<SetLiveRoomSkin>() {
            @Override
            public void onCacheSuccess(SetLiveRoomSkin object) {
                view.showSetSkinResult(object);
            }

            @Override
            public void onSuccess(SetLiveRoomSkin object) {
                // When the response succeeded with non-empty data, the skin error is shown with
                // the original position. Otherwise showSetSkinResult is called, as it is on the cache
                // path, and it may receive null.
                if (object != null && object.isSucceed() && !TextUtils.isEmpty(object.getData())) {
                    view.showSkinError(position, object.getData());
                } else {
                    view.showSetSkinResult(object);
                }
            }
        });
    }

}
