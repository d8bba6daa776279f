/*
 * Shows a bottom sheet with a grid of share targets and, when one is tapped, shares a single web
 * link through the Umeng ShareAction API. The platforms array drives both the grid adapter and
 * click handling, so grid position n always maps to platforms[n]. Each cell and each click
 * rebuilds a SharedPlatInfo, which checks whether the target app is installed. A tap on a missing
 * app shows a toast instead of sharing. Call setPlatforms before show so the grid and the clicks
 * read the same list.
 */
package com.lorrorex.courser.common.view.customedialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.share.SharedPlatInfo;
import com.lorrorex.courser.common.view.share.SharedItemView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Activity activity;
    /**
     * Default order of share targets. Grid cells and click positions both index this array, so
     * replacing it changes both.
     */
    private SHARE_MEDIA[] platforms = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ,
            SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA};


    /**
     * Created lazily on the first show and reused after that; later shows only replace its content
     * view.
     */
    private BottomSheetDialog sheet;

    private UMWeb webMedia;
    private UMShareAPI shareApi;


    /**
     * The payload is built once here, so every platform shares the same link, thumbnail resource,
     * title and description.
     */
    public ShareDialog(Activity activity, String url, int imageRes, String title, String desc) {
        this.activity = activity;
        shareApi = UMShareAPI.get(activity);
        webMedia = new UMWeb(url);
        webMedia.setThumb(new UMImage(activity, imageRes));
        webMedia.setTitle(title);
        webMedia.setDescription(desc);
    }

    private void dismissSheet() {
        if (null != sheet && sheet.isShowing()) {
            sheet.cancel();
        }
    }

    /**
     * Maps a platform to its label, its enabled and disabled icons, and its installed state.
     * enable starts true, so a platform the switch does not cover counts as available, with no
     * title or icons set. QZONE is checked by package name through the package manager; the others
     * go through UMShareAPI.isInstall.
     */
    private SharedPlatInfo buildPlatInfo(SHARE_MEDIA media) {
        SharedPlatInfo sharedPlatInfo = new SharedPlatInfo();
        sharedPlatInfo.enable = true;
        switch (media) {
            case WEIXIN:
                sharedPlatInfo.sharedTitle = "微信好友";
                sharedPlatInfo.sharedImage = R.drawable.shared_btn_weixin_selector;
                sharedPlatInfo.disenableImage = R.drawable.share_btn_weixin_normal;
                sharedPlatInfo.enable = shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN);
                break;
            case WEIXIN_CIRCLE:
                sharedPlatInfo.sharedTitle = "微信朋友圈";
                sharedPlatInfo.sharedImage = R.drawable.shared_btn_pengyouquan_selector;
                sharedPlatInfo.disenableImage = R.drawable.share_btn_pengyouquan_normal;
                sharedPlatInfo.enable = shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case QZONE:
                sharedPlatInfo.sharedTitle = "QQ空间";
                sharedPlatInfo.sharedImage = R.drawable.shared_btn_qzone_selector;
                sharedPlatInfo.disenableImage = R.drawable.share_btn_qzone_normal;
                sharedPlatInfo.enable = isAppInstalled(activity, "com.qzone");
                break;
            case QQ:
                sharedPlatInfo.sharedTitle = "QQ好友";
                sharedPlatInfo.sharedImage = R.drawable.shared_btn_qq_selector;
                sharedPlatInfo.disenableImage = R.drawable.share_btn_qq_normal;
                sharedPlatInfo.enable = shareApi.isInstall(activity, SHARE_MEDIA.QQ);
                break;
            case SINA:
                sharedPlatInfo.sharedTitle = "新浪微博";
                sharedPlatInfo.sharedImage = R.drawable.shared_btn_sina_selector;
                sharedPlatInfo.disenableImage = R.drawable.share_btn_sina_normal;
                sharedPlatInfo.enable = shareApi.isInstall(activity, SHARE_MEDIA.SINA);
                break;
        }
        return sharedPlatInfo;
    }

    /**
     * Picks the toast text from the title set in buildPlatInfo, so the two must stay in step. Both
     * WEIXIN titles share one message through the prefix test, and an unmatched title gives an
     * empty string.
     */
    private String notInstalledHint(String title) {
        String result = "";
        if (title.startsWith("微信")) {
            result = "您还未安装微信";
        } else if ("QQ好友".equalsIgnoreCase(title)) {
            result = "您还未安装QQ";
        }else if("QQ空间".equalsIgnoreCase(title)){
            result = "您还未安装QQ空间";
        }else if(title.startsWith("新浪")){
            result = "您还未安装新浪微博";
        }
        return result;
    }

    @SuppressLint("WrongConstant")
    private boolean isAppInstalled(Context context, String uri) {
        PackageManager packageManager = context.getPackageManager();
        boolean installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; the catch
            // turns that, and any other exception, into false.
            PackageInfo packageInfo = packageManager.getPackageInfo(uri, 0);
            if (packageInfo != null) {
                installed = true;
            } else {
                installed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }

    /**
     * Replaces the list used by the adapter and the click handler; a later show builds a grid of
     * exactly these entries, in this order.
     */
    public void setPlatforms(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
    }


    public void show() {
        if (null == sheet) {
            sheet = new BottomSheetDialog(activity);
        }

        // A fresh view and adapter are inflated on every show, so the grid reflects current
        // install states and the current platforms array.
        View sharedView = View.inflate(activity, R.layout.view_custom_sharedview, null);
        int orientation = activity.getResources().getConfiguration().orientation;
        // In landscape, the portrait view inflated above is dropped for the landscape layout. Both
        // layouts must contain the same grid and cancel-button ids.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            sharedView = View.inflate(activity, R.layout.view_custom_sharedview_land, null);
        }
        GridView gridView = sharedView.findViewById(R.id.view_custom_shared_gridview);
        sharedView.findViewById(R.id.view_custom_shared_cancle_btn).setOnClickListener(this);
        ShareAdapter shareAdapter = new ShareAdapter();
        gridView.setAdapter(shareAdapter);
        gridView.setOnItemClickListener(this);

        sheet.setContentView(sharedView);
        // 去掉底部弹窗容器的默认背景
        View parent = (View) sharedView.getParent();
        // The container parent is only available after setContentView above, so this line must
        // come after it.
        parent.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
        sheet.show();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.view_custom_shared_cancle_btn) {
            dismissSheet();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Install state is rechecked at tap time rather than read from the grid cell, so an app
        // added or removed while the sheet is open is judged by its current state.
        SharedPlatInfo sharedPlatInfo = buildPlatInfo(platforms[position]);
        if (!sharedPlatInfo.enable) {
            ToastManager.getInstance().showToast(notInstalledHint(sharedPlatInfo.sharedTitle));
            return;
        }
        // Nothing here dismisses the sheet; within this class only the cancel button reaches
        // dismissSheet.
        new ShareAction(activity)
                .setPlatform(platforms[position])
                .withMedia(webMedia)
                .share();
    }

    private class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return platforms.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself; this class reads platforms[position] directly and never
            // calls getItem.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is rebuilt from platforms on every getView. A recycled convertView is cast
            // to SharedItemView, the only type this adapter creates.
            SharedPlatInfo sharedPlatInfo = buildPlatInfo(platforms[position]);
            SharedItemView sharedItemView;
            if (convertView == null) {
                sharedItemView = new SharedItemView(activity);
            } else {
                sharedItemView = (SharedItemView) convertView;
            }
            sharedItemView.setData(sharedPlatInfo);
            return sharedItemView;
        }
    }
}
