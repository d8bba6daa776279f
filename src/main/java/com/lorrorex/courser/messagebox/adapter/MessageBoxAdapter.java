/*
 * Displays a list of site messages in a RecyclerView. Each row's layout is chosen from the
 * message's numeric msgtp, and its fields come from the JSON payload msgct, which Gson parses into
 * MsgCt on every bind. getItemViewType maps the type code, onCreateViewHolder inflates one of four
 * layouts for it, and onBindViewHolder casts the holder back to the class created for that same
 * type, so these three methods must stay in step. A tap opens a scheme route or a product page; on
 * version-update rows it downloads an APK, checks its package name and signatures against the
 * installed app, and hands it to the system installer. Messages build up in one adapter-owned list
 * through addMessages until clearMessages empties it.
 */
package com.lorrorex.courser.messagebox.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.base.callback2.BaseDataCallback;
import com.lorrorex.base.callback2.FormRequest;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.base.util.FilePathManager;
import com.lorrorex.base.util.ToastManager;
import com.lorrorex.courser.R;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.main.MessageBoxData;
import com.lorrorex.courser.bean.messagebox.MsgCt;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.SchemeRouter;

import image.loader.core.ImageLoader;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description： 系统消息列表，按消息类型展示不同样式
 */
public class MessageBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Type codes matched against SiteMessage.msgtp. They also serve directly as RecyclerView view
     * types, and getItemViewType returns -1 for any other code or for a null entry.
     */
    private final int typeClassReminder = 1;
    private final int typeNoImageAnnouncement = 2;
    private final int typeImageAnnouncement = 3;
    private final int typeCommentReply = 4;
    private final int typeVersionUpdate = 5;
    /**
     * Used for inflation, image loading, navigation and package lookups. The download failure
     * callback instead casts the context passed to downloadApk to Activity.
     */
    private Context context;
    /**
     * Backing list owned by the adapter. addMessages appends to it, clearMessages empties it, and
     * no method replaces it with null.
     */
    private List<MessageBoxData.Rpbd.SiteMessage> messages = new ArrayList<>();


    public MessageBoxAdapter(Context context) {
        this.context = context;
        // Re-creates the list the field initializer already made, so a new adapter always starts
        // with an empty list.
        messages=new ArrayList<>();
    }

    /**
     * Logs a "view_my_message" analytics event with the message id and a fixed label meaning
     * system message. A JSONException is only printed, so the tap that triggered it still
     * completes. Click handlers call this after they navigate.
     */
    private void trackMessageView(String mesgId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("message_id", String.valueOf(mesgId));
            jsonObject.put("message_type", "系统消息");
            StatLogger.logJson("view_my_message", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void openScheme(MsgCt msgCt) {
        EntryItem entryItem = new EntryItem();
        // A null or empty scheme becomes "". The row click handlers call this only when the scheme
        // is non-empty, so the fallback matters only for other callers.
        entryItem.setForward(TextUtils.isEmpty(msgCt.scheme)?"":msgCt.scheme);
        SchemeRouter.openEntry(context, entryItem);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 for a null entry or an unrecognised msgtp. onCreateViewHolder's final else then
        // inflates the no-image layout. For example, msgtp 7 gives -1, which creates a
        // NoImageAnnouncementViewHolder, and onBindViewHolder's default branch casts to that same
        // class.
        int viewTypePos = -1;
        MessageBoxData.Rpbd.SiteMessage siteMessage = messages.get(position);
        if (siteMessage != null) {
            switch (siteMessage.msgtp) {
                case typeClassReminder:
                    viewTypePos = typeClassReminder;
                    break;
                case typeNoImageAnnouncement:
                    viewTypePos = typeNoImageAnnouncement;
                    break;
                case typeImageAnnouncement:
                    viewTypePos = typeImageAnnouncement;
                    break;
                case typeCommentReply:
                    viewTypePos = typeCommentReply;
                    break;
                case typeVersionUpdate:
                    viewTypePos = typeVersionUpdate;
                    break;
                default:
                    break;
            }
        }
        return viewTypePos;
    }

    /**
     * Clears the list without notifying the RecyclerView. The caller must trigger a refresh
     * itself, for example through addMessages, which notifies.
     */
    public void clearMessages() {
        if (messages != null) {
            messages.clear();
        }
    }

    /**
     * Downloads url to savePath/fileName through FormRequest tagged with this adapter. onSuccess
     * does not use savePath: it looks for the file at FilePathManager.getUpdatePath() + fileName.
     * That works for the version-update click, which passes that same directory as savePath.
     */
    public void downloadApk( Context context,String url, String savePath, final String fileName) {
        FormRequest call = new FormRequest(url, savePath, fileName)
                .setTag(this);
        call.execute(new BaseDataCallback() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void uploadProgress(Progress downloadStatus) {
            }


            @Override
            public void onSuccess(Object o) {

                // If the update directory neither exists nor can be created, the success callback
                // ends here without installing or showing a toast.
                if (ensureDirectory(FilePathManager.getUpdatePath())) {
                    String apkPath = FilePathManager.getUpdatePath() + fileName;
                    // Only an APK whose package name and signatures match the running app reaches
                    // the installer. Any other download is deleted and a failure toast is shown.
                    if (matchesInstalledSignature(apkPath)) {
                        installApk(apkPath);
                    } else {
                        new File(apkPath).delete();
                        ToastManager.getInstance().showToast("下载失败");
                    }
                }
            }

            // Shows the failure toast and finishes the screen. The context argument must be an
            // Activity, otherwise the cast throws ClassCastException.
            @Override
            public void onCacheSuccess(Object response) {
                ToastManager.getInstance().showToast("下载失败");
                ((Activity) context).finish();
            }
        });
    }

    /**
     * Returns true only if all of these hold: the archive parses, it declares this app's package
     * name, it carries at least one signature, and its signature array equals the installed app's
     * array element by element and in the same order. If the app's own package cannot be found,
     * the result is false.
     */
    private boolean matchesInstalledSignature(String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void installApk(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mIntent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(mIntent);
        } else {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(path);
            if (file.length() > 0 && file.exists() && file.isFile()) {
                intent.setDataAndType(Uri.parse("file://" + path),
                        "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns true when the path already exists, whether as a directory or as a file, or when
     * mkdirs creates it. Returns false only if creation fails.
     */
    boolean ensureDirectory(String path) {
        File pathfile = new File(path);
        if (!pathfile.exists()) {
            if (pathfile.mkdirs()) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }


    /**
     * A null list is ignored and nothing is notified. Otherwise the items are appended after the
     * existing ones and every row is rebound.
     */
    public void addMessages(List<MessageBoxData.Rpbd.SiteMessage> messages) {
        if (messages != null) {
            this.messages.addAll(messages);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // A null entry leaves the row unbound. msgct is parsed again on every bind. A null MsgCt,
        // which Gson returns for null or empty input, also skips all binding.
        final MessageBoxData.Rpbd.SiteMessage message = messages.get(position);
        if (message != null) {
            Gson gson = new Gson();
            try {
                final MsgCt msgCt = gson.fromJson(message.msgct, MsgCt.class);
                if (msgCt != null) {
                    // Each case casts holder to the class onCreateViewHolder built for the same
                    // code. Types 2 and 5 and all unknown codes share
                    // NoImageAnnouncementViewHolder.
                    switch (message.msgtp) {
                        case typeClassReminder:
                            ClassReminderViewHolder mViewHolderCR = (ClassReminderViewHolder) holder;
                            // msgCt.time is formatted through DateTimeUtils.getYYMMDDAPMTimeStr,
                            // the same as in every other branch except the default one.
                            mViewHolderCR.timeView.setText(DateTimeUtils.getYYMMDDAPMTimeStr(msgCt.time));

                            mViewHolderCR.titleView.setText(msgCt.title);
                            mViewHolderCR.contentView.setText(msgCt.content);
                            mViewHolderCR.productNameView.setText(msgCt.productName);

                            // A new listener is set on every bind, so a recycled row does not keep
                            // the previous message's handler. An empty scheme makes the tap do
                            // nothing, and the analytics event is logged only after a route has
                            // been opened.
                            mViewHolderCR.layoutView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!TextUtils.isEmpty(msgCt.scheme)) {
                                        openScheme(msgCt);
                                        trackMessageView(message.msgid);
                                    }
                                }
                            });
                            break;
                        case typeNoImageAnnouncement:
                            NoImageAnnouncementViewHolder mViewHolderNIA = (NoImageAnnouncementViewHolder) holder;
                            mViewHolderNIA.timeView.setText(DateTimeUtils.getYYMMDDAPMTimeStr(msgCt.time));
                            mViewHolderNIA.titleView.setText(msgCt.title);
                            mViewHolderNIA.contentView.setText(msgCt.content);
                            mViewHolderNIA.layoutView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!TextUtils.isEmpty(msgCt.scheme)) {
                                        openScheme(msgCt);
                                        trackMessageView(message.msgid);
                                    }
                                }
                            });
                            break;
                        case typeImageAnnouncement:
                            ImageAnnouncementViewHolder mViewHolderIA = (ImageAnnouncementViewHolder) holder;
                            mViewHolderIA.timeView.setText(DateTimeUtils.getYYMMDDAPMTimeStr(msgCt.time));

                            // Loads msgCt.imageUrl with a placeholder shape and a corner radius of
                            // 4 filled with the transparent colour. Unlike the other announcement
                            // rows, no content text is bound here.
                            ImageLoader.with(context).load(msgCt.imageUrl)
                                    .placeholder(R.drawable.system_info_announcement_shape, true)
                                    .roundCorner(4, context.getResources().getColor(R.color.transparent))
                                    .into(mViewHolderIA.imageView);
                            mViewHolderIA.titleView.setText(msgCt.title);

                            mViewHolderIA.layoutView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!TextUtils.isEmpty(msgCt.scheme)) {
                                        openScheme(msgCt);
                                        trackMessageView(message.msgid);
                                    }

                                }
                            });
                            break;
                        case typeCommentReply:
                            final CommentReplyViewHolder mViewHolderCRR = (CommentReplyViewHolder) holder;


                            // A missing profile gets an empty image URL, so the placeholder
                            // portrait shows, and a fixed default name. A profile with an empty
                            // name gets the same default name but still loads its URL.
                            MsgCt.UserProfile profile = msgCt.userProfile;
                            if (profile != null) {

                                ImageLoader.with(context).placeholder(R.drawable.my_unloaded_portrait, true).shapeType(1).overlayColor(context.getResources().getColor(R.color.transparent))
                                        .load(profile.url)
                                        .into(mViewHolderCRR.teacherIconView);
                                mViewHolderCRR.teacherNameView.setText(TextUtils.isEmpty(profile.name) ? "小明" : profile.name);
                            } else {
                                ImageLoader.with(context).placeholder(R.drawable.my_unloaded_portrait, true).shapeType(1).load("") .into(mViewHolderCRR.teacherIconView);
                                mViewHolderCRR.teacherNameView.setText("小明");
                            }
                            mViewHolderCRR.replyContentView.setText(msgCt.contentReply);
                            mViewHolderCRR.commentContentView.setText(msgCt.content);
                            mViewHolderCRR.productNameView.setText(msgCt.productName);
                            mViewHolderCRR.timeView.setText(DateTimeUtils.getYYMMDDAPMTimeStr(msgCt.time));

                            // Unlike the other rows, this tap needs no scheme: it always opens the
                            // product detail for msgCt.productID with empty extra arguments, then
                            // logs the view.
                            mViewHolderCRR.layoutView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ActivityNavigator.openProductDetailWithSales(context, "", msgCt.productID, "");
                                    trackMessageView(message.msgid);
                                }
                            });
                            break;
                        case typeVersionUpdate:
                            // onCreateViewHolder's second branch already returns
                            // NoImageAnnouncementViewHolder for type 5, so this cast matches the
                            // holder actually created.
                            NoImageAnnouncementViewHolder mViewHolderVU = (NoImageAnnouncementViewHolder) holder;

                            mViewHolderVU.timeView.setText(DateTimeUtils.getYYMMDDAPMTimeStr(msgCt.time));
                            mViewHolderVU.titleView.setText(msgCt.title);
                            mViewHolderVU.contentView.setText(msgCt.content);
                            mViewHolderVU.layoutView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Downloads msgCt.url into the update directory under the
                                    // fixed name "app.apk". That is the name onSuccess combines
                                    // with getUpdatePath() to find and verify the file.
                                    downloadApk( context,msgCt.url,FilePathManager.getUpdatePath(), "app.apk");
                                }
                            });
                            break;
                        default:
                            // Reached for the -1 view type. Only title and content are set; no
                            // time text and no click listener are assigned here.
                            NoImageAnnouncementViewHolder mViewHolderDF = (NoImageAnnouncementViewHolder) holder;
                            mViewHolderDF.titleView.setText(msgCt.title);
                            mViewHolderDF.contentView.setText(msgCt.content);

                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastManager.getInstance().showToastCenter("数据异常", ToastManager.TOAST_TYPE.ERROR);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The checks run in order, so type 5 is caught by the second branch together with type 2.
        // Every code not listed, including -1, falls through to the final no-image layout.
        if (viewType == typeClassReminder) {
            View view = LayoutInflater.from(context).inflate(R.layout.system_info_class_reminder_item, parent, false);
            return new ClassReminderViewHolder(view);
        } else if (viewType == typeNoImageAnnouncement || viewType == typeVersionUpdate) {
            View view = LayoutInflater.from(context).inflate(R.layout.system_info_no_image_announcement_item, parent, false);
            return new NoImageAnnouncementViewHolder(view);
        } else if (viewType == typeImageAnnouncement) {
            View view = LayoutInflater.from(context).inflate(R.layout.system_info_image_announcement_item, parent, false);
            return new ImageAnnouncementViewHolder(view);
        } else if (viewType == typeCommentReply) {
            View view = LayoutInflater.from(context).inflate(R.layout.system_info_comment_reply_item, parent, false);
            return new CommentReplyViewHolder(view);
        }else if(viewType==typeVersionUpdate){
            View view = LayoutInflater.from(context).inflate(R.layout.system_info_no_image_announcement_item, parent, false);
            return new VersionUpdateViewHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.system_info_no_image_announcement_item, parent, false);
            return new NoImageAnnouncementViewHolder(view);
        }
    }

    /**
     * Holder for class-reminder rows. It resolves its views once at construction, so binding a
     * recycled row needs no further lookups.
     */
    public class ClassReminderViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        public TextView timeView;
        private TextView contentView;
        private TextView productNameView;
        private View layoutView;

        public ClassReminderViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }


        /**
         * Looks up the classReminder_* ids in the inflated system_info_class_reminder_item layout.
         * A missing id would leave that field null and make binding throw, which the catch in
         * onBindViewHolder reports.
         */
        private void bindViews(View itemView) {
            layoutView = itemView.findViewById(R.id.classReminder_layout);
            titleView = itemView.findViewById(R.id.classReminder_title);

            contentView = itemView.findViewById(R.id.classReminder_content);
            productNameView = itemView.findViewById(R.id.classReminder_productName);
            timeView = itemView.findViewById(R.id.classReminder_time);
        }
    }


    /**
     * Holder for image-announcement rows. Its fields are public, but this adapter reads them only
     * from onBindViewHolder.
     */
    public class ImageAnnouncementViewHolder extends RecyclerView.ViewHolder {

        public TextView timeView;
        public SimpleDraweeView imageView;
        public TextView titleView;
        public View layoutView;

        /**
         * Binds the announcement_* ids, including the SimpleDraweeView that ImageLoader fills with
         * msgCt.imageUrl.
         */
        private void bindViews(View itemView) {
            timeView = itemView.findViewById(R.id.announcement_time);
            layoutView = itemView.findViewById(R.id.announcement_layout);
            imageView = itemView.findViewById(R.id.announcement_img);
            titleView = itemView.findViewById(R.id.announcement_title);
        }

        public ImageAnnouncementViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

    }


    /**
     * Shared holder for plain announcements, version updates and unknown types. All three bind
     * time, title and content through the same noImageAnnouncement_* views.
     */
    public class NoImageAnnouncementViewHolder extends RecyclerView.ViewHolder {
        private TextView timeView;
        private TextView titleView;
        private TextView contentView;
        private LinearLayout layoutView;

        /**
         * The root is looked up as a LinearLayout. Click listeners attach to this root for both
         * announcement and version-update rows.
         */
        private void bindViews(View itemView) {
            layoutView = itemView.findViewById(R.id.noImageAnnouncementLayout);
            timeView = itemView.findViewById(R.id.noImageAnnouncement_time);
            titleView = itemView.findViewById(R.id.noImageAnnouncement_title);
            contentView = itemView.findViewById(R.id.noImageAnnouncement_content);
        }

        public NoImageAnnouncementViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);

        }
    }

    /**
     * Holder that resolves versionUpdate_* ids in whatever view it is given.
     */
    public class VersionUpdateViewHolder extends RecyclerView.ViewHolder {
        private TextView layoutView;
        private TextView timeView;
        private TextView titleView;
        private TextView contentView;


        private void bindViews(View itemView) {
            layoutView = itemView.findViewById(R.id.versionUpdateLayout);
            timeView = itemView.findViewById(R.id.versionUpdate_time);
            titleView = itemView.findViewById(R.id.versionUpdate_title);
            contentView = itemView.findViewById(R.id.versionUpdate_content);
        }

        public VersionUpdateViewHolder(View item) {
            super(item);
            bindViews(item);

        }
    }


    /**
     * Holder for comment-reply rows. It shows the replier's portrait and name, the reply and the
     * original comment, the product name and the time.
     */
    public class CommentReplyViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView;
        private SimpleDraweeView teacherIconView;
        private TextView teacherNameView;
        private TextView replyContentView;
        private TextView commentContentView;
        private TextView productNameView;
        private View layoutView;

        /**
         * The portrait view is a SimpleDraweeView, which ImageLoader loads with a circular shape
         * type and a placeholder portrait.
         */
        private void bindViews(View itemView) {
            layoutView = itemView.findViewById(R.id.pro_comment_layout);
            teacherIconView = itemView.findViewById(R.id.pro_comment_teacher_icon);
            teacherNameView = itemView.findViewById(R.id.pro_comment_teacher_name);
            replyContentView = itemView.findViewById(R.id.pro_comment_reply_comment_content);
            commentContentView = itemView.findViewById(R.id.pro_comment_praise_content);
            productNameView = itemView.findViewById(R.id.pro_comment_productName);
            timeView = itemView.findViewById(R.id.pro_comment_time);

        }

        public CommentReplyViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);

        }
    }

}
