/*
 * Requests a playback authorization through LoginModel and hands the result to the player view.
 * The two other request methods both funnel into requestPlaybackToken and discard the parameters
 * it does not take. Every outcome, success or failure, ends in a single showPlayAuth call carrying
 * the original vid, platform and app name.
 */
package com.lorrorex.courser.campus.presenter;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.courser.bean.player.AuthUserData;
import com.lorrorex.courser.contract9.PlayerAuthContract;
import com.lorrorex.courser.mvp.impl.LoginModel;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayAuthPresenter implements PlayerAuthContract.PlaybackTokenContract {

    PlayerAuthContract.PlayerAuthView view;
    PlayerAuthContract.PlayerAuthPresenter model;

    public PlayAuthPresenter(PlayerAuthContract.PlayerAuthView view) {
        this.view = view;
        this.model = new LoginModel();
    }

    @Override
    public void onDestroy() {
        // Releases the model's pending work when the owner is destroyed.
        this.model.release();
    }

    @Override
    public void requestPlaybackTokenLegacy(String vid, String album, String pubs, int videoType, String source, int deviceType, long prid, long packid, String platform, String appName) {
        // Only prid, vid, platform and appName are passed on; album, pubs, videoType, source,
        // deviceType and packid are ignored.
        requestPlaybackToken(prid, vid, platform, appName);
    }

    @Override
    public void requestPlaybackToken(long prid, final String vid, String platform, final String appName) {
        // The device id comes from the native player library, keyed on the path of the app's files
        // directory.
        String did = IjkMediaPlayer.getNativeDid(BaseApplication.getContext().getFilesDir().getPath());
        model.requestPlayAuth(prid, vid, platform, did, new ResultCallback2<AuthUserData>() {
            @Override
            public void onError(AuthUserData errorResponse) {
                // The view gets the same call for errors as for success and must inspect the
                // response itself to tell them apart.
                view.showPlayAuth(errorResponse, vid, platform, appName);
            }

            @Override
            public void onSuccess(AuthUserData successResponse) {
                // A success with no body or no rpbd is treated as an error, so on this path the
                // view may receive a null response.
                if (successResponse == null || successResponse.rpbd == null) {
                    onError(successResponse);
                } else {
                    view.showPlayAuth(successResponse, vid, platform, appName);
                }
            }
        });
    }

    @Override
    public void requestDownloadToken(long prid, String vid, String album, String platform, String appName) {
        // Download requests use the same playback authorization; album is dropped.
        requestPlaybackToken(prid,vid,platform,appName);
    }

}
