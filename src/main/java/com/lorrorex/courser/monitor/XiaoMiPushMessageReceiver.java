/*
 * Receives callbacks from the Xiaomi push SDK and turns them into app actions. Content delivered
 * to onReceiveMessage is parsed as JSON and routed to a forward target, and the main screen opens
 * when the content is empty. A successful register command yields a client id, which is saved
 * locally and uploaded. Notification arrivals and pass-through messages both go through
 * saveMessageFromPush, which stores message-box entries in the local database and posts EventBus
 * updates for the message screens.
 */
package com.lorrorex.courser.monitor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrorex.courser.analytics.StatisticsHelper;
import com.lorrorex.courser.api.PushRegistrar;
import com.lorrorex.courser.main.view.MainActivity;
import com.lorrorex.courser.eventbus.messagebox.MyMsgDataUpdateEvent;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.bean.NewMessageNotifyEvent;
import com.lorrorex.courser.config.AuditConfigManager;
import com.lorrorex.courser.download.DatabaseManager;
import com.lorrorex.courser.model.SignInUser;
import com.lorrorex.courser.model.contact.Banner;
import com.lorrorex.base.bean.EntryItem;
import com.lorrorex.courser.model.contact.MessageLocal;
import com.lorrorex.courser.model.contact.NewMessage;
import com.lorrorex.courser.util.AppUtils;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.base.util.SchemeFactory;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiPushMessageReceiver extends PushMessageReceiver {
    public static final String SKIP_FROM_PUSH = "skipFromPush";
    public static final Boolean TRUE_FLAG = true;

  	private Banner banner;
	private String pushUrl;
    private String forwardUrl;
	
	@Override
	public void onReceiveMessage(Context context, MiPushMessage message) {
        // With no context nothing can be started, so the message is only logged when debug logging
        // is on, then dropped.
        if(context == null){
            if (MyLogger.isDebug) {
                MyLogger.d("XiaoMiMessageReceiver", "onReceiveMessage context is null");
            }
        }else {
            if (MyLogger.isDebug) {
                MyLogger.d("XiaoMiMessageReceiver", "onReceiveMessage is called. " + message.toString());
            }
            String content = null;
            // A null message passes null content, which handlePushContent treats like empty
            // content and opens the main screen.
            if (message != null) {
                content = message.getContent();
            }
            handlePushContent(context, content);
        }
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
        if(context == null || message == null){
            MyLogger.d("XiaoMiMessageReceiver", "onCommandResult context or message is null");
        }else {
            String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            // Missing arguments become null instead of throwing; the register branch uses the
            // first argument as the client id.
            String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
            String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
            MyLogger.v("XiaoMiMessageReceiver", "command==" + command + "; cmdArg1==" + cmdArg1 + ", cmdArg2==" + cmdArg2);
            if ("register".equals(command)) {
                // Only a result code of 0 counts as success; the other commands are recognised but
                // trigger nothing.
                if (message.getResultCode() == 0L) {
                    String cid = cmdArg1;
                    onRegisterCid(context, cid);
                }
            } else if ("set-alias".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            } else if ("unset-alias".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            } else if ("subscribe-topic".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            } else if ("unsubscibe-topic".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            } else if ("accept-time".equals(command)) {
                if (message.getResultCode() == 0L) {
                }
            }
        }

	}
	
	private void onRegisterCid(Context context, String cid) {
		if (MyLogger.isDebug) {
			MyLogger.d("XiaoMiMessageReceiver", "cid---->" + cid);
		}
		// 保存小米Push注册的cid，并上报cid
		if (!TextUtils.isEmpty(cid)) {
			AuditConfigManager.getInstance(context).saveCid(cid);
			PushRegistrar.uploadCid(context, cid);
		}
	}
	
	private void handlePushContent(Context context, String content) {
		// The statistics event is recorded for every message, empty ones included.
		StatisticsHelper.onEvent(context, "push");
		if (content != null && content.length() > 0) {
			JSONObject jObj;
			try {
				MyLogger.d("XiaoMiMessageReceiver", "content---->" + content);
				// Malformed JSON is caught below and only printed, so nothing is opened for it.
				jObj = new JSONObject(content);
				pushUrl = jObj.optString("url");
                forwardUrl = jObj.optString("forward");
                EntryItem item = new EntryItem();
                // A non-empty forward value wins over url, so {"url":"a","forward":""} opens "a";
                // optString yields an empty string for missing keys.
                item.setForward(TextUtils.isEmpty(forwardUrl) ? pushUrl : forwardUrl);
                SchemeFactory.startByForward(context, item);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			launchMainActivity(context);
		}
	}
	
	private void launchMainActivity(Context context) {
		// The app counts as running if it is in the foreground, or if it runs in the background
		// and bringAppToFront returns true; bringAppToFront is only tried when isAppRunning is
		// true.
		boolean isAppRunning = AppUtils.isAppOnForeground(context.getApplicationContext())
				|| (AppUtils.isAppRunning(context.getApplicationContext())
				&& AppUtils.bringAppToFront(context.getApplicationContext()));
		if (!isAppRunning) {
			Intent intent = new Intent(context, MainActivity.class);
			// NEW_TASK is required to start an activity from a non-activity context such as this
			// receiver; CLEAR_TOP drops any activities above an existing MainActivity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(intent);
		}
	}

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        try{
            // Any failure while reading or storing the message, such as a missing boxMsg extra, is
            // caught and printed so the SDK callback still completes.
            saveMessageFromPush(message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void saveMessageFromPush(MiPushMessage message) throws Exception{
        HashMap<String, String> extra = (HashMap<String, String>) message.getExtra();
        Gson gson = new Gson();
        NewMessage newMessage = gson.fromJson(extra.get("boxMsg"), NewMessage.class);
        // When the switch is off, no row is written and no events are posted.
        if(newMessage.offOn) {//只有开关开着， 才会保存此条消息

            MessageLocal messageLocal = new MessageLocal();
            // The whole message is kept as JSON in content, with status 0 and its type copied out
            // alongside.
            messageLocal.content = gson.toJson(newMessage, new TypeToken<NewMessage>(){}.getType());
            messageLocal.status = 0;
            messageLocal.type = newMessage.type;

            // A missing or non-positive time is replaced by the current time, with
            // currentTimeMillis divided by 1000 so create_time stays in seconds.
            if(newMessage.getTime() <= 0){
                messageLocal.create_time = System.currentTimeMillis() / 1000L;
            }else {
                messageLocal.create_time = newMessage.getTime();
            }

            // Only course-reminder messages that arrive while the user is signed in are tied to
            // the user id; all others keep MessageLocal's default userId.
            if(SignInUser.getInstance().isSignIn()){ // 登录才能接收
                if("courseRemind".equals(newMessage.subType)) { // 上课提醒消息
                    messageLocal.userId = SignInUser.getInstance().getUserId();
                }
            }

            messageLocal.subType = newMessage.subType;
            DatabaseManager.getInstance().insertMessage(messageLocal);

            // Only these three types refresh the message list, the red dot and the new-message
            // notice; other types are stored without notifying anyone.
            if("systemMessage".equals(newMessage.type) || "coffeeMessage".equals(newMessage.type) || "courseMessage".equals(newMessage.type)) {
                EventBus.getDefault().post(MyMsgDataUpdateEvent.build(newMessage.type));
                EventBus.getDefault().post(MyMsgRedPointUpdateEvent.build(true));
                EventBus.getDefault().post(NewMessageNotifyEvent.build(true));
            }
        }
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        super.onReceivePassThroughMessage(context, message);
        try{
            saveMessageFromPush(message);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
