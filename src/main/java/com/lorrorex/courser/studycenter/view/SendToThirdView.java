/*
 * Shows a grid of three send targets for one local file and sends the file through the one chosen.
 * setShareContent must run before the grid is used: it stores the file path and fills platInfos,
 * whose positions 0, 1 and 2 onItemClick maps to a QQ send intent, a mail app chooser and a WeChat
 * SDK request. Tapping an enabled item dismisses the parent dialog after sending, and the cancel
 * views and the outer container also dismiss it. initViews, run by each constructor, sizes the
 * container to the shorter screen side.
 */
package com.lorrorex.courser.studycenter.view;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.lorrorex.base.api.AppConfig;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.share.SharedPlatInfo;
import com.lorrorex.courser.common.view.share.SharedItemView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * FileName: SendToThirdView.java
 * Description: 发送到第三方控件
 */
public class SendToThirdView extends RelativeLayout implements AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String TAG = SendToThirdView.class.getSimpleName();
    private GridView gridView;
    private Dialog parentDialog;

    private List<SharedPlatInfo> platInfos;
    String shareTitle = "";
    /**
     * The file that all three send methods attach, set by setShareContent.
     */
    String filePath = "";

    private void initViews() {
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.view_custom_send_to_third_view, this);

        gridView = (GridView) findViewById(R.id.view_custom_shared_gridview);
        gridView.setOnItemClickListener(this);

        RelativeLayout container = (RelativeLayout) findViewById(R.id.view_custom_shared_container);
        final WindowManager windowMgr = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = windowMgr.getDefaultDisplay().getWidth();
        int screenHeight = windowMgr.getDefaultDisplay().getHeight();
        // Uses the shorter screen side as the width: a 1080x1920 screen gives 1080 in portrait and
        // also 1080 when rotated to 1920x1080.
        container.getLayoutParams().width = screenWidth > screenHeight ? screenHeight : screenWidth;
        container.setOnClickListener(this);

        RelativeLayout sharedFrmae = (RelativeLayout) findViewById(R.id.view_custom_shared_frame);
        // Landscape gets the dialog-title background drawable and portrait gets a flat colour.
        if (screenWidth > screenHeight) {
            sharedFrmae.setBackgroundResource(R.drawable.custom_dialog_title_background);
        } else {
            sharedFrmae.setBackgroundColor(0xfffbfeff);
        }

        View cancle = findViewById(R.id.view_custom_shared_cancle_text);
        cancle.setOnClickListener(this);

        View cancles = findViewById(R.id.view_custom_shared_cancle_btn);
        cancles.setOnClickListener(this);

    }

    /**
     * Rebuilds the list on each call. Its order of QQ, mail and WeChat must match the position
     * switch in onItemClick. All three items are enabled here.
     */
    public void setShareContent(String shareTitle, String path) {

        this.shareTitle = shareTitle;
        this.filePath = path;

        platInfos = new ArrayList<SharedPlatInfo>();

        SharedPlatInfo qq = new SharedPlatInfo();
        qq.sharedImage = R.drawable.share_btn_qq_normal;
        qq.disenableImage = R.drawable.share_btn_qq_pressed;
        qq.enable = true;
        qq.sharedTitle = "QQ好友";
        platInfos.add(qq);

        SharedPlatInfo eMail = new SharedPlatInfo();
        eMail.sharedImage = R.drawable.share_btn_mailbox_normal;
        eMail.disenableImage = R.drawable.share_btn_mailbox_pressed;
        eMail.enable = true;
        eMail.sharedTitle = "发送到邮箱";
        platInfos.add(eMail);

        SharedPlatInfo weChat = new SharedPlatInfo();
        weChat.sharedImage = R.drawable.share_btn_weixin_normal;
        weChat.disenableImage = R.drawable.share_btn_weixin_pressed;
        weChat.enable = true;
        weChat.sharedTitle = "微信好友";
        platInfos.add(weChat);

        gridView.setAdapter(new PlatAdapter());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * A disabled item is ignored and the dialog stays open. A position outside 0 to 2 sends
     * nothing but still dismisses the dialog.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (!platInfos.get(position).enable)
            return;
        switch (position) {
            case 0:
                sendByQq();
                break;
            case 1:
                // "mail" is matched as a substring of each handler's lowercased package name or
                // activity class name.
                sendByEmail("mail");
                break;
            case 2:
                sendByWeChat();
                break;
        }

        if (parentDialog != null && parentDialog.isShowing()) {
            parentDialog.dismiss();
        }
    }

    /**
     * Queries the activities that handle ACTION_SEND for application/octet-stream. It takes the
     * first one whose name contains key, attaches filePath as a file URI and limits the intent to
     * that package. If there are no handlers it returns silently; if handlers exist but none
     * matches, it shows a toast.
     */
    private void sendByEmail(String key) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");

        final PackageManager pm = getContext().getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);

        if (matches.isEmpty()) {
            return;
        }

        ResolveInfo best = null;
        boolean hasRes = false;
        // The first match in the order PackageManager returns wins, and the loop stops there.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.toLowerCase().contains(key) || info.activityInfo.name.toLowerCase().contains(key)) {
                best = info;
                hasRes = true;
                break;
            }

        if (hasRes) {
            String emailReciver[] = {""};
            String emailCC[] = {""};
            String emailSub[] = {""};

            intent.putExtra(android.content.Intent.EXTRA_EMAIL, emailReciver);
            intent.putExtra(android.content.Intent.EXTRA_CC, emailCC);
            intent.putExtra(android.content.Intent.EXTRA_BCC, emailSub);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "");
            intent.putExtra(Intent.EXTRA_SUBJECT, "");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
            intent.setPackage(best.activityInfo.packageName);
        } else {
            ToastManager.getInstance().showToastCenter("未找到邮箱应用");
            return;
        }

        // This is reached only when a mail app matched. The chooser is limited to that package
        // and carries the attachment.
        getContext().startActivity(Intent.createChooser(intent, "请选择邮箱"));

    }


    /**
     * Reads the whole file into memory one byte at a time. Any exception, such as a missing file,
     * is printed and null is returned. The input stream is closed in finally on both paths.
     */
    public static byte[] readFileBytes(String filePath) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int i;
            while ((i = fileInputStream.read()) != -1) {
                stream.write(i);
            }
            byte[] byteFile = stream.toByteArray();
            stream.close();
            return byteFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Aims the send intent at a fixed QQ activity component and wraps it in a chooser. Any
     * exception thrown while building or starting it is caught and shown as a toast.
     */
    private void sendByQq() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"));
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
            intent.setType("*/*");
            getContext().startActivity(Intent.createChooser(intent, "发送"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastManager.getInstance().showToastCenter("未安装QQ");
        }
    }


    /**
     * Sends the file to a single chat (WXSceneSession) with a size limit of 1024*1024*10 =
     * 10,485,760 bytes. The title is the text after the last slash, so /sdcard/a/b.pdf gives
     * b.pdf. A path with no slash keeps the whole string, because lastIndexOf returns -1 and the
     * substring starts at 0.
     */
    private void sendByWeChat() {
        WXFileObject webPage = new WXFileObject();
        webPage.setContentLengthLimit(1024 * 1024 * 10);
        webPage.filePath = filePath;

        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds is the request's transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;

        // The analyticsEnabled flag chooses which configured app ID registers the SDK client.
        String APP_ID = AppConfig.analyticsEnabled ? AppConfig.wechatAppId : AppConfig.wechatLoginAppId;

        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), APP_ID);
        // The result of sendReq is not checked; onItemClick dismisses the dialog regardless.
        api.sendReq(req);
    }

    /**
     * The two cancel views and the outer container all just close the dialog if it is showing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_custom_shared_cancle_btn:
            case R.id.view_custom_shared_container:
            case R.id.view_custom_shared_cancle_text:
                if (parentDialog != null && parentDialog.isShowing()) {
                    parentDialog.dismiss();
                }
                break;

        }
    }


    /**
     * Reads platInfos directly, so it can only be set after setShareContent has filled the list,
     * which is where it is created. getItem and getItemId both return the position. getView reuses
     * convertView as a SharedItemView and rebinds it to the item at that position.
     */
    private class PlatAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return platInfos.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SharedPlatInfo info = platInfos.get(position);
            SharedItemView itemView;
            if (convertView == null) {
                itemView = new SharedItemView(getContext());
            } else {
                itemView = (SharedItemView) convertView;
            }
            itemView.setData(info);
            return itemView;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setParentDialog(Dialog dialog) {
        this.parentDialog = dialog;
    }

    public SendToThirdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public SendToThirdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SendToThirdView(Context context) {
        super(context);
        initViews();
    }
}
