/*
 * Builds a share poster from the user's avatar and nickname, a banner image, a tagged title and a
 * QR code for the share URL. onCreate finds the views, creates QrCodePresenterImpl, fills the
 * poster from the intent and session, then asks the presenter for the QR code, which arrives in
 * showQrCode or fails in showError. captureScreen draws the window into a bitmap and crops out the
 * poster area. That bitmap is saved to the gallery or shared to WeChat friends or moments, and
 * each path logs its own path_type value.
 */
package com.lorrorex.courser.product.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.ui.BaseActivity;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.base.view.title.LorrorexTitle;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.common.util.FileUtils;
import com.lorrorex.courser.qrcode.contract.QrCodeContract;
import com.lorrorex.courser.qrcode.presenter.QrCodePresenterImpl;
import com.sobot.chat.widget.kpswitch.util.StatusBarHeightUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;

import image.loader.core.ImageLoader;

public class SharePostersActivity extends BaseActivity implements QrCodeContract.QrCodeView {


    private RelativeLayout rootLayout;
    private LinearLayout centerLayout;
    private LorrorexTitle titleBar;
    private SimpleDraweeView avatarImage;
    private TextView nickNameText;
    private TextView cancelText;
    private SimpleDraweeView shareImage;
    private SimpleDraweeView qrCodeImage;

    /**
     * Set by initShareData from the "url" extra; stays null when there is no intent, and is then
     * passed to createQrCode as null.
     */
    String shareUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_posters);
        initView();
        QrCodePresenterImpl presenter = new QrCodePresenterImpl(this, this);
        // Must run before createQrCode because it sets shareUrl.
        initShareData();
        presenter.createQrCode(shareUrl);
    }

    private void initShareData() {
        Intent intent = getIntent();
        // Without an intent the poster keeps its empty views.
        if (null == intent) {
            return;
        }
        // Avatar and nickname come from the logged-in session rather than the intent.
        UserInfoDetail userInfo = Session.initInstance().getUserInfo();
        String headImg = userInfo.himg;
        String nickName = userInfo.nick;
        String imgUrl = intent.getStringExtra("banner_first_image");

        ArrayList<String> tags = intent.getStringArrayListExtra("lasb");
        String title = intent.getStringExtra("title");
        shareUrl = intent.getStringExtra("url");
        avatarImage.setImageURI(headImg);
        titleBar.setTitle(tags, title, false);

        // A radius of 8 over white, with share_banner used for placeholder, error and fallback, so
        // the poster shows an image even when imgUrl is null or fails to load.
        ImageLoader.with(this)
                .setRoundCorner(8, this.getResources().getColor(R.color.white))
                .setPlaceholder(R.drawable.share_banner, true)
                .setErrorImage(R.drawable.share_banner)
                .setFallbackImage(R.drawable.share_banner)
                .load(imgUrl).into(shareImage);

        titleBar.setTitle(tags, title, false);
        nickNameText.setText(nickName);
    }

    /**
     * Draws the whole decor view, then crops from just below the status bar with the root's width
     * and the centre layout's height plus its top and bottom margins. For example, a status bar of
     * 60, a layout of 1000 and margins of 40 and 40 keep rows 60 to 1140. It must run after
     * layout, since a zero-sized view cannot be drawn into a bitmap.
     */
    private Bitmap captureScreen() {
        Bitmap bitmap = drawViewToBitmap(this.getWindow().getDecorView());
        int screenH = StatusBarHeightUtil.getStatusBarHeight(this);
        int screenW = rootLayout.getWidth();

        int layoutHeight = centerLayout.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) centerLayout.getLayoutParams();
        int margin = params.topMargin + params.bottomMargin;

        return Bitmap.createBitmap(bitmap, 0, screenH, screenW, layoutHeight + margin);
    }

    private UMImage buildShareImage() {
        UMImage image = new UMImage(this, captureScreen());
        // The thumbnail comes from a second, separate capture of the same screen.
        image.setThumb(new UMImage(this, captureScreen()));
        return image;
    }

    private void initView() {
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        centerLayout = (LinearLayout) findViewById(R.id.ll_center);
        nickNameText = (TextView) findViewById(R.id.tv_nickName);
        avatarImage = (SimpleDraweeView) findViewById(R.id.iv_profile);
        shareImage = (SimpleDraweeView) findViewById(R.id.shareImage);
        qrCodeImage = (SimpleDraweeView) findViewById(R.id.iv_qr_code);

        titleBar = (LorrorexTitle) findViewById(R.id.lorroRexTitle);
        cancelText = (TextView) findViewById(R.id.cancelTV);

        titleBar.setTitleMaxLines(2);
        titleBar.setTitleSize(this.getResources().getDimension(R.dimen.x32));
        titleBar.setTitleColor(getResources().getColor(R.color.black));

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void showQrCode(String url) {
        qrCodeImage.setImageURI(url);
    }

    public Bitmap drawViewToBitmap(View view) {
        // RGB_565 has no alpha and uses 2 bytes per pixel; createBitmap throws if the view has not
        // been laid out and has zero width or height.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(b);
        view.draw(canvas);
        return b;
    }

    @Override
    public void showError() {
        ToastManager.getInstance().showToast("二维码生成失败");
    }


    /**
     * Public handler with a View parameter; the captured poster is written to a new image file
     * from FileUtils.
     */
    public void saveToLocal(View view) {
        File image = FileUtils.createImageFile();
        boolean isSuccess = FileUtils.saveBitmap(captureScreen(), image);

        if (isSuccess) {
            // Scanning the saved file makes it visible to the device's media store.
            MediaScannerConnection.scanFile(BaseApplication.getContext(), new String[]{image.getAbsolutePath()}, null, null);
            ToastManager.getInstance().showToast("保存成功");
        } else {
            ToastManager.getInstance().showToast("保存失败");
        }
        // Logged whether or not the save succeeded.
        StatLogger.logValue("path_type", "2");
    }

    public void shareWeChatCircle(View view) {
        // Both share targets need the WeChat app, so the same install check guards each of them.
        if (!UMShareAPI.get(BaseApplication.getContext()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastManager.getInstance().showToast("未安装微信");
        } else {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(buildShareImage()).share();
            StatLogger.logValue("path_type", "1");
        }
    }

    public void shareWeChatFriend(View view) {
        if (!UMShareAPI.get(BaseApplication.getContext()).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastManager.getInstance().showToast("未安装微信");
        } else {
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(buildShareImage()).share();
            StatLogger.logValue("path_type", "0");
        }
    }
}
