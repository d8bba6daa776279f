/*
 * A share panel that lists share targets in a grid and starts a share for the tile the user taps.
 * Callers fill it through setShareContent or setProductShare. Those store the content and call
 * initPlatforms, which builds platInfos and sets a fresh ShareItemAdapter on gridView. onItemClick
 * builds a UMWeb message for the chosen target and starts a ShareAction with shareListener. That
 * listener shows a toast, posts a ShareEvent and, on success, runs shareRecordTask, which reports
 * the share once through the presenter. setCustomPlatforms must be called before the content
 * setters, because initPlatforms reads customPlatformMode, and setParentDialog is needed for any
 * of the dismiss calls to take effect.
 */
package com.lorrorex.courser.common.view.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.bean.PasswordData;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.product.GoodsInfo;
import com.lorrorex.courser.bean.share.SharedPlatInfo;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.customedialog.CustomDialogs;
import com.lorrorex.courser.eventbus.share.ShareEvent;
import com.lorrorex.courser.qrcode.contract.AdContract;
import com.lorrorex.courser.qrcode.presenter.AdPresenterImpl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomSharedView extends RelativeLayout implements AdContract.AdView, AdapterView.OnItemClickListener, View.OnClickListener {

    private static final String TAG = CustomSharedView.class.getSimpleName();
    /**
     * Created in initView with this view as its AdContract.AdView. Used only by shareRecordTask to
     * send the share record.
     */
    AdContract.AdPresenter presenter;
    private Activity activity;
    /**
     * Rebuilt on every default-mode click by getShareMessage, prepareBriefMessage or
     * prepareDefaultMessage, so it always reflects the current title, desc, url and thumbImage.
     */
    UMWeb webMedia;
    UMShareAPI shareApi;
    private GridView gridView;
    private Dialog parentDialog;
    /**
     * Starts as an empty string, and the message builders reset a null value back to "", so
     * concatenated descriptions never contain the text "null".
     */
    private String desc = "";
    private String[] titles;
    private int[] selectedIcons;
    private int[] normalIcons;
    private List<SharedPlatInfo> platInfos;
    private String title;
    private String url;
    private UMImage thumbImage;
    /**
     * May be null. Every message builder treats null the same as their default case.
     */
    private ShareType shareType;
    private int sourceId;
    //终端获取到点击分享的商品id
    private String productId;
    private GoodsInfo goodsInfo;
    private PasswordData passwordData;
    //记录一次分享行为
    private boolean recordSent = false;
    /**
     * When true, the grid holds the fixed list in platforms, clicks share only thumbImage, and
     * shareRecordTask skips its server request.
     */
    private boolean customPlatformMode;
    /**
     * Filled only by setCustomPlatforms(true). Tile positions in custom mode are indexes into this
     * list.
     */
    private List<SharePlatform> platforms;
    /**
     * Set by default-mode platform clicks (positions 0 to 4) and sent as the channel in the share
     * record; stays "" for other tiles.
     */
    private String channelName = "";
    /**
     * Public so the same callbacks can be handed to other share calls. Every outcome dismisses
     * parentDialog if it is still showing.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

            ToastManager.getInstance().showToastCenter("分享成功", ToastManager.TOAST_TYPE.DONE);
            EventBus.getDefault().post(ShareEvent.build("share", "shareSuccess"));

            // The record task is posted to the application handler instead of being run inline.
            // Its recordSent flag makes repeat successes send at most one record.
            BaseApplication.getHandler().post(shareRecordTask);

            MyLogger.d(TAG, "分享结果[" + "分享成功" + "] " + "分享成功");

            if (parentDialog != null && parentDialog.isShowing()) {
                parentDialog.dismiss();
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The throwable's message is appended directly to the toast text.
            ToastManager.getInstance().showToastCenter("分享失败" + throwable.getMessage(), ToastManager.TOAST_TYPE.ERROR);

            EventBus.getDefault().post(ShareEvent.build("share", "shareFailed"));

            MyLogger.d(TAG, "分享结果[" + "分享失败" + "] " + "分享失败");

            if (parentDialog != null && parentDialog.isShowing()) {
                parentDialog.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastManager.getInstance().showToastCenter("取消分享", ToastManager.TOAST_TYPE.ERROR);

            // A cancel posts the same "shareFailed" event as an error, so event subscribers cannot
            // tell the two apart.
            EventBus.getDefault().post(ShareEvent.build("share", "shareFailed"));

            MyLogger.d(TAG, "分享结果[" + "取消分享" + "] " + "取消分享");
            if (parentDialog != null && parentDialog.isShowing()) {
                parentDialog.dismiss();
            }
        }
    };

    /**
     * All three constructors run initView, so every instance inflates its layout and wires its
     * listeners at construction.
     */
    public CustomSharedView(Context context) {
        super(context);
        initView();
    }

    public CustomSharedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomSharedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 图片内存占用超过2M时压缩为缩略图。
     *
     * @param bitmap 图片
     * @return 压缩后的图片
     */
    private Bitmap compressThumbnail(Bitmap bitmap) {
        Bitmap output = null;
        try {
            // Memory is estimated at 4 bytes per pixel. The integer division truncates to whole
            // megabytes: 1000x1000 gives 4,000,000 bytes, which becomes 3 and is thumbnailed,
            // while 800x700 gives 2,240,000, which becomes 2 and is returned unchanged.
            int rallySize = bitmap.getWidth() * bitmap.getHeight() * 4;
            float size = rallySize / (1024 * 1024);
            if (size > 2) {
                //压缩为 750*350
                output = ThumbnailUtils.extractThumbnail(
                        bitmap, 750, 350);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the image is small enough or extraction threw, the input bitmap itself is returned.
        if (null == output) {
            output = bitmap;
        }
        return output;
    }

    private void initPlatforms() {
        platInfos = new ArrayList<>();

        // Custom mode needs a non-empty platforms list. Otherwise the default five-entry layout
        // below is built, even if customPlatformMode is true.
        if (customPlatformMode && (platforms != null && platforms.size() > 0)) {
            for (SharePlatform plat : platforms) {
                SharedPlatInfo info = new SharedPlatInfo();
                // Each tile defaults to enabled and is then disabled when the matching share
                // target is not installed; disabled tiles ignore clicks in onItemClick.
                info.enable = true;
                switch (plat) {
                    case weixin:
                        info.sharedTitle = "微信好友";
                        info.sharedImage = R.drawable.shared_btn_weixin_selector;
                        info.disenableImage = R.drawable.share_btn_weixin_normal;
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN);
                        break;
                    case weixin_circle:
                        info.sharedTitle = "微信朋友圈";
                        info.sharedImage = R.drawable.shared_btn_pengyouquan_selector;
                        info.disenableImage = R.drawable.share_btn_pengyouquan_normal;
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case qq:
                        info.sharedTitle = "QQ好友";
                        info.sharedImage = R.drawable.shared_btn_qq_selector;
                        info.disenableImage = R.drawable.share_btn_qq_normal;
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.QQ);
                        break;
                    case qzone:
                        info.sharedTitle = "QQ空间";
                        info.sharedImage = R.drawable.shared_btn_qzone_selector;
                        info.disenableImage = R.drawable.share_btn_qzone_normal;
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.QQ);
                        break;
                }

                platInfos.add(info);
            }
            gridView.setAdapter(new ShareItemAdapter());

            // Returning here means custom mode never gets the image-generation or password tiles.
            return;
        }
        // The resource array may have at most five entries, because each index also reads the
        // five-entry icon arrays. Its order must match the position cases in onItemClick.
        titles = getResources().getStringArray(R.array.shared_item_title);
        selectedIcons = new int[]{R.drawable.shared_btn_weixin_selector, R.drawable.shared_btn_pengyouquan_selector, R.drawable.shared_btn_qzone_selector, R.drawable.shared_btn_qq_selector, R.drawable.shared_btn_sina_selector};
        normalIcons = new int[]{R.drawable.share_btn_weixin_normal, R.drawable.share_btn_pengyouquan_normal, R.drawable.share_btn_qzone_normal, R.drawable.share_btn_qq_normal, R.drawable.share_btn_sina_normal};

        for (int i = 0; i < titles.length; i++) {
            SharedPlatInfo info = new SharedPlatInfo();
            info.sharedTitle = titles[i];
            info.sharedImage = selectedIcons[i];
            info.disenableImage = normalIcons[i];
            info.enable = true;
            // If an install check throws, the tile keeps enable = true, and the stack trace is
            // printed only in debug builds.
            try {
                switch (i) {
                    case 0:
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN);
                        break;
                    case 1:
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.WEIXIN_CIRCLE);
                        break;
                    case 2:
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.QZONE);
                        break;
                    case 3:
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.QQ);
                        break;
                    case 4:
                        info.enable = shareApi.isInstall(activity, SHARE_MEDIA.SINA);
                        break;
                }
            } catch (Exception e) {
                if (MyLogger.isDebug) {
                    e.printStackTrace();
                }
            }
            MyLogger.d("PackageChangedMonitor", "name=" + info.sharedTitle + "; enabled" + info.enable);
            platInfos.add(info);
        }

        // The extra tiles are appended after the platform tiles. onItemClick handles them as
        // positions 5 and 6.
        if (null != goodsInfo) {
            SharedPlatInfo info = new SharedPlatInfo();
            info.sharedTitle = "生成图片";
            info.sharedImage = R.drawable.share_icon_photoprint;
            info.enable = true;
            platInfos.add(info);
        }

        //口令显示
        if (passwordData != null && passwordData.rpbd != null && !TextUtils.isEmpty(passwordData.rpbd.openView)) {
            SharedPlatInfo info = new SharedPlatInfo();
            info.sharedTitle = "口令";
            info.sharedImage = R.drawable.shared_btn_password_selector;
            info.enable = true;
            platInfos.add(info);
        }
        // A new adapter is set on each call, so calling a content setter again rebuilds the grid
        // from scratch.
        gridView.setAdapter(new ShareItemAdapter());
    }

    private void initView() {
        presenter = new AdPresenterImpl(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The layout is chosen once, from the orientation at construction time; a later rotation
        // does not swap it.
        if (this.getContext().getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE) {
            inflater.inflate(R.layout.view_custom_sharedview_land, this);
        } else {
            inflater.inflate(R.layout.view_custom_sharedview, this);
        }
        // activity is set only when the context is an Activity. All install checks and
        // ShareActions use this field.
        if (this.getContext() instanceof Activity)
            activity = (Activity) getContext();
        shareApi = UMShareAPI.get(activity);

        gridView = (GridView) findViewById(R.id.view_custom_shared_gridview);
        gridView.setOnItemClickListener(this);
        findViewById(R.id.view_custom_shared_container).setOnClickListener(this);
        findViewById(R.id.view_custom_shared_cancle_text).setOnClickListener(this);
        findViewById(R.id.view_custom_shared_cancle_btn).setOnClickListener(this);
    }

    /**
     * Builds the message used for the SINA tile. With a null shareType, title "A", desc "B" and
     * url "u", the description is "A-Bu". The post and wap cases fill string-resource templates
     * with the url, or with title, desc and url.
     */
    private void getShareMessage() {

        webMedia = new UMWeb(url);
        // The fallback title is written back to the field, so the later withText(title) also gets
        // the app name. A null shareType gets the same description as the default case.
        if (TextUtils.isEmpty(title)) {
            title = activity.getResources().getString(R.string.app_name);
        }

        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }

        webMedia.setTitle(title);
        if (shareType == null) {
            webMedia.setDescription(title + "-" + desc + url);
        } else switch (shareType) {
            case product:
                webMedia.setDescription(title);
                break;
            case post:
                webMedia.setDescription(String.format(getContext().getString(R.string.post_card_shared_weibo_slogan), url));
                break;
            case wap:
                webMedia.setDescription(String.format(getContext().getString(R.string.wap_share_weibo), title, desc, url));
                break;
            default:
                webMedia.setDescription(title + "-" + desc + url);
                break;
        }


        if (thumbImage != null) {
            webMedia.setThumb(thumbImage);
        }
    }

    /**
     * 简短，适用于QQ空间，QQ好友
     */
    private void prepareBriefMessage() {
        webMedia = new UMWeb(url);
        if (TextUtils.isEmpty(title)) {
            title = activity.getResources().getString(R.string.app_name);
        }

        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }

        webMedia.setTitle(title);

        if (thumbImage != null) {
            webMedia.setThumb(thumbImage);
        }

        // Uses desc as the description, or title when desc is empty. For product shares it uses
        // the app name, " - " and desc, so an empty desc gives "AppName - ".
        if (shareType == null) {
            webMedia.setDescription(TextUtils.isEmpty(desc) ? title : desc);
        } else switch (shareType) {
            case product:
                webMedia.setDescription(getContext().getResources().getString(R.string.app_name) + " - " + desc);
                break;
            default:
                webMedia.setDescription(TextUtils.isEmpty(desc) ? title : desc);
                break;
        }
    }

    /**
     * Used for the WEIXIN and WEIXIN_CIRCLE tiles. It sets fields exactly as prepareBriefMessage
     * does.
     */
    private void prepareDefaultMessage() {
        webMedia = new UMWeb(url);
        if (TextUtils.isEmpty(title)) {
            title = activity.getResources().getString(R.string.app_name);
        }

        if (TextUtils.isEmpty(desc)) {
            desc = "";
        }

        webMedia.setTitle(title);

        if (thumbImage != null) {
            webMedia.setThumb(thumbImage);
        }

        if (shareType == null) {
            webMedia.setDescription(TextUtils.isEmpty(desc) ? title : desc);
        } else switch (shareType) {
            case product:
                webMedia.setDescription(getContext().getResources().getString(R.string.app_name) + " - " + desc);
                break;
            default:
                webMedia.setDescription(TextUtils.isEmpty(desc) ? title : desc);
                break;
        }

    }

    /**
     * Passing false clears the mode flag but leaves any earlier platforms list in place.
     */
    public void setCustomPlatforms(boolean custom) {
        customPlatformMode = custom;
        if (custom) {
            platforms = new ArrayList<>();
            platforms.add(SharePlatform.weixin);
            platforms.add(SharePlatform.weixin_circle);
            platforms.add(SharePlatform.qq);
            platforms.add(SharePlatform.qzone);

            RelativeLayout.LayoutParams param = (LayoutParams) findViewById(R.id.view_custom_shared_container).getLayoutParams();
        }
    }

    /**
     * @param desc      描述，可能是商品简介
     * @param shareType 分享的类型，分享可能为帖子，商品，网页
     */
    public void setProductShare(int sourceId, GoodsInfo goodsInfo, PasswordData passwordData, String desc, String url, UMImage thumbImage, @Nullable ShareType shareType) {
        // goodsInfo must be non-null, since its prid and title are read at once. Storing it here
        // also adds the image-generation tile.
        this.sourceId = sourceId;
        this.goodsInfo = goodsInfo;
        this.passwordData = passwordData;
        productId = String.valueOf(goodsInfo.prid);
        title = goodsInfo.title;
        this.desc = desc;
        this.url = url;
        this.thumbImage = thumbImage;
        this.shareType = shareType;

        initPlatforms();

    }

    /**
     * Whether a successful share of this content is recorded with the server (the share record
     * task); true unless set otherwise.
     */
    public void setProduct(boolean recordShare) {
        // The stored flag is inverted: passing false marks the record as already sent, so
        // shareRecordTask returns at once.
        recordSent = !recordShare;
    }

    /**
     * Plain content with no goods or password data, so only platform tiles appear unless those
     * fields were set by an earlier call.
     */
    public void setShareContent(int sourceId, String productId, String title, String desc, String url, UMImage thumbImage, @Nullable ShareType shareType) {
        this.sourceId = sourceId;
        this.productId = productId;
        this.title = title;
        this.desc = desc;
        this.url = url;
        this.thumbImage = thumbImage;
        this.shareType = shareType;

        initPlatforms();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Disabled tiles, meaning the target is not installed, do nothing, and the dialog stays
        // open.
        if (!platInfos.get(position).enable) {
            return;
        }

        // An empty url blocks every tile, including the image and password tiles, which do not use
        // it.
        if (TextUtils.isEmpty(url)) return;
        // Custom clicks share only thumbImage, with no title or link. They do not set channelName
        // or log path_type, and the dialog is dismissed as soon as the share starts.
        if (customPlatformMode && (platforms != null && platforms.size() > 0)) {
            SharePlatform plat = platforms.get(position);
            switch (plat) {
                case weixin:
                    new ShareAction(activity).withMedia(thumbImage).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                    break;
                case weixin_circle:
                    new ShareAction(activity).withMedia(thumbImage).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                    break;
                case qq:
                    new ShareAction(activity).withMedia(thumbImage).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                    break;
                case qzone:
                    new ShareAction(activity).withMedia(thumbImage).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                    break;
            }

            if (parentDialog != null && parentDialog.isShowing()) {
                parentDialog.dismiss();
            }
            return;
        }

        // Positions follow the default tile order built in initPlatforms: 0 to 4 for the
        // platforms, 5 for the image tile, 6 for the password tile. The dialog is dismissed right
        // after the share starts, before the result callback.
        switch (position) {
            case 0:
                prepareDefaultMessage();
                new ShareAction(activity).withText(title).withMedia(webMedia).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                channelName = "weixin";
                StatLogger.logValue("path_type", "0");
                break;
            case 1:
                prepareDefaultMessage();
                new ShareAction(activity).withText(title).withMedia(webMedia).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                channelName = "weixin_circle";
                StatLogger.logValue("path_type", "1");
                break;
            case 2:
                prepareBriefMessage();
                new ShareAction(activity).withText(title).withMedia(webMedia).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                channelName = "qzone";
                StatLogger.logValue("path_type", "2");
                break;
            case 3:
                prepareBriefMessage();
                new ShareAction(activity).withText(title).withMedia(webMedia).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                channelName = "qq";
                StatLogger.logValue("path_type", "3");
                break;
            case 4:
                getShareMessage();
                new ShareAction(activity).withText(title).withMedia(webMedia).setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();
                channelName = "sina";
                StatLogger.logValue("path_type", "4");
                break;
            case 5://生成图片
                // Generating a poster needs a logged-in session; otherwise the login screen opens
                // instead, and the stat is still logged.
                if (Session.initInstance().isLogin()) {
                    if (goodsInfo != null) {
                        String bgUrl = "";
                        // The first entry of biust, if there is one, supplies the poster
                        // background. An empty string is passed when the list is null or empty.
                        if (goodsInfo.biust != null && goodsInfo.biust.size() > 0) {
                            bgUrl = goodsInfo.biust.get(0).url;
                        }
                        ActivityNavigator
                                .openSharePosters(getContext(), bgUrl, goodsInfo.lasb, goodsInfo.title, goodsInfo.spul);
                    }
                } else {
                    ActivityNavigator.openLogin(getContext());
                }
                StatLogger.logValue("path_type", "5");
                break;
            case 6://口令
                // The password dialog needs shareView, while the tile itself was shown based on
                // openView, so a tile can appear without opening anything.
                if (null != passwordData && passwordData.rpbd != null && !TextUtils.isEmpty(passwordData.rpbd.shareView)) {
                    CustomDialogs.showCopyPasswordDialog(getContext(), "" + passwordData.rpbd.shareView);
                }
                StatLogger.logValue("path_type", "6");
                break;
        }

        if (parentDialog != null && parentDialog.isShowing()) {
            parentDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // The outer container and both cancel controls share the same action: dismissing the
        // parent dialog if it is showing.
        switch (v.getId()) {
            case R.id.view_custom_shared_container:
            case R.id.view_custom_shared_cancle_text:
            case R.id.view_custom_shared_cancle_btn:
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Without this call, parentDialog stays null and none of the dismiss checks in this view do
     * anything.
     */
    public void setParentDialog(Dialog parentDialog) {
        this.parentDialog = parentDialog;
    }

    /**
     * Sends at most one share record for the lifetime of this view, since recordSent is never
     * reset after being set.
     */
    private Runnable shareRecordTask = new Runnable() {
        @Override
        public void run() {
            if (recordSent) return;
            recordSent = true;
            // Custom-platform shares are never recorded. The url is UTF-8 encoded, and the "" +
            // prefix turns a null url into the text "null" rather than throwing.
            if (!customPlatformMode) {
                try {
                    presenter.requestAd(sourceId, productId, channelName, URLEncoder.encode("" + url, "UTF-8"));

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    };


    public enum ShareType {
        wap,
        product,
        post
    }

    public enum SharePlatform {
        weixin,
        weixin_circle,
        sina,
        qq,
        qzone
    }


    /**
     * Mirrors platInfos directly. Every item is drawn by a SharedItemView that receives its
     * SharedPlatInfo.
     */
    private class ShareItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return platInfos.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, boxed, rather than the SharedPlatInfo. Callers needing the
            // data read platInfos directly, as onItemClick does.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SharedPlatInfo info = platInfos.get(position);
            SharedItemView view;
            // Recycled views are reused as SharedItemView, and setData re-binds them with the
            // current position's info.
            if (null == convertView) {
                view = new SharedItemView(getContext());
            } else {
                view = (SharedItemView) convertView;
            }
            view.setData(info);
            return view;
        }
    }
}
