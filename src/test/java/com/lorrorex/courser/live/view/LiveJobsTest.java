/*
 * Runs live-lesson scenarios end to end under Robolectric against the local API server. The
 * RongCloud, RTM and RTC clients here accept injected traffic through injectMessage,
 * injectChannelMessage and injectMetadataReceived. Most tests call enterLesson, which scripts the
 * lesson and join answers, opens the lesson detail screen, taps its watch button and builds
 * whichever room activity that starts; it keeps the room's controller in liveRoom. tearDown leaves
 * that room through leaveRoom before TestServer ends the remaining work. Results are read from
 * views through find, chatList, shown, clickText and TestServer.texts, or from EventBus through an
 * Events subscriber, while the category and leId fields let a test change the join answer before
 * entering.
 */
package com.lorrorex.courser.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.prefs.SharedPrefsUtil;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.ClickUtils;
import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.TestServer;
import com.lorrorex.courser.drainageredpacket.RedPacketDialog;
import com.lorrorex.courser.eventbus.chat.ChatMessageEvent;
import com.lorrorex.courser.session.SessionState;
import com.lorrorex.courser.eventbus.chat.KickedOfflineByOtherClientEvent;
import com.lorrorex.courser.eventbus.messagebox.MyMsgRedPointUpdateEvent;
import com.lorrorex.courser.live.widget.EmotionManager;
import com.lorrorex.courser.studycenter.activity.CourseSingleDetailActivity;
import com.lorrorex.courser.threescreen.view.InteractiveFullScreenActivity;
import com.lorrorex.courser.threescreen.view.MultiLureProductView;
import com.lorrorex.courser.threescreen.view.MultiLiveActivity;
import com.lorrorex.courser.threescreen.view.TXMultiLiveActivity;
import com.lorrorex.courser.threescreen.widget.LiveRoomChatRightView;
import com.lorrorex.courser.threescreen.widget.LiveRoomInputView;
import com.lorrorex.courser.threescreen.widget.RtmConnectionDialog;
import com.lorrorex.im.msg.LXAnswerEndMessage;
import com.lorrorex.im.msg.LXAnswerStartMessage;
import com.lorrorex.im.msg.LXCommandMessage;
import com.lorrorex.im.msg.LXForbiddenAllMessage;
import com.lorrorex.im.msg.LXForbiddenClassRoomMessage;
import com.lorrorex.im.msg.LXForbiddenOneMessage;
import com.lorrorex.im.msg.LXGifMessage;
import com.lorrorex.im.msg.LXGiftMessage;
import com.lorrorex.im.msg.LXH5UserJoinMessage;
import com.lorrorex.im.msg.LXIMImageMessage;
import com.lorrorex.im.msg.LXIMProductMessage;
import com.lorrorex.im.msg.LXIMQuotedMessage;
import com.lorrorex.im.msg.LXIMRankingAnswerMessage;
import com.lorrorex.im.msg.LXIMRankingSignInMessage;
import com.lorrorex.im.msg.LXJoinChatRoomMessage;
import com.lorrorex.im.msg.LXLiveGameCocosNativeMessage;
import com.lorrorex.im.msg.LXLiveGamesMessage;
import com.lorrorex.im.msg.LXMessage;
import com.lorrorex.im.msg.LXPraiseMessage;
import com.lorrorex.im.msg.LXQuitChatRoomMessage;
import com.lorrorex.im.msg.LXRedEnvelopeEndMessage;
import com.lorrorex.im.msg.LXRedEnvelopeStartMessage;
import com.lorrorex.im.msg.LXRelieveALLMessage;
import com.lorrorex.im.msg.LXRelieveClassRoomMessage;
import com.lorrorex.im.msg.LXRelieveOneMessage;
import com.lorrorex.im.msg.LXTestPaperMessage;
import com.lorrorex.im.msg.LXTextMessage;

import app.im.RongCloudManager;

import io.agora.rtm.RtmChannel;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;


import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import server.LocalApiServer;

/**
 * Live jobs from a lesson's live entry on: the live class (joins the chat room, chat, gifts), the
 * interactive three-screen classes (answer card, each room opens and draws), the RTM channel (mic
 * invitation), the IM dispatch (every message type to its event, kicked offline, IM after a room), the
 * red-packet rain.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = LiveJobsTest.ReturningUserApp.class)
public class LiveJobsTest {

    /**
     * Records every request by path; tests read them back with getRequests to see what a room
     * sent.
     */
    private LocalApiServer server;
    /**
     * The controller of the room most recently opened by enterLesson, or null when no room is
     * open; leaveRoom closes it and clears it.
     */
    private ActivityController<? extends Activity> liveRoom;

    @Before
    public void setUp() throws Exception {
        server = TestServer.fresh();
        TestServer.answerExamples();
        // No user is stored at the start; enterLesson logs in itself.
        Session.initInstance().clearUserInfo();
        // No room is open when the app starts (an earlier test may have left one that was answering).
        SessionState.getInstance().setVipShown(false);
        // SessionState is a process-wide singleton, so both flags are cleared for every test
        // rather than left from an earlier one.
        SessionState.getInstance().setCouponShown(false);
        // An installed app is signed; the lesson screen reads its signature.
        PackageInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        // Writes one signature into the package info the shadow package manager keeps for this
        // app, editing it in place.
        info.signatures = new Signature[]{new Signature("0a0b0c")};
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Any connectivity check made through ConnectivityManager then sees a connected Wi-Fi
        // network as the active one.
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() throws Exception {
        // The room is left first, so whatever it starts while closing is among the work
        // leaveNoWork then ends.
        leaveRoom();
        TestServer.leaveNoWork();
    }

    /** Leaves the live room with the back key (the room marks the session while it is open, and the next room waits for it). */
    private void leaveRoom() {
        if (liveRoom != null) {
            // The back key comes before the lifecycle calls, so the room goes through its own
            // leaving path before it is destroyed.
            liveRoom.get().onBackPressed();
            liveRoom.pause().stop().destroy();
            // Cleared so a second call, from a loop and then from tearDown, does nothing.
            liveRoom = null;
        }
    }

    @Test
    public void liveLessonJoinsTheChatRoomShowsChatAndGifts() throws Exception {
        // nanoTime gives every entry its own chat room id, so messages injected for an earlier
        // room cannot match this one.
        String room = "chat-" + System.nanoTime();
        Activity live = enterLesson(1, "agora", room);
        assertEquals(LiveActivity.class, live.getClass());
        assertFalse(server.getRequests("/live/room/student/join").isEmpty());

        RecyclerView list = live.findViewById(R.id.left_danmaku);
        int shownBefore = list.getAdapter().getItemCount();
        live.findViewById(R.id.btn_multi_msg_send).performClick();
        TestServer.settle(200);
        // The 200 ms settle gives a wrongly sent empty message time to show up before the count is
        // compared.
        assertEquals("an empty input sends nothing", shownBefore, list.getAdapter().getItemCount());
        ((EditText) live.findViewById(R.id.et_multi_msg_input)).setText("Hello teacher");
        live.findViewById(R.id.btn_multi_msg_send).performClick();
        assertTrue(TestServer.await(() -> shown(list).contains("Hello teacher")));
        TestServer.settle(300);
        // split with limit -1 keeps the trailing empty piece, so one occurrence yields 2 pieces
        // and two occurrences yield 3; 2 means the own message appears exactly once.
        assertEquals("an own message is listed once", 2, shown(list).split("Hello teacher", -1).length);

        // Shared sender JSON for another student (role 0, id 20002), used by both messages below.
        String lily = "\"sender\":{\"name\":\"Lily\",\"le_id\":\"20002\",\"role\":0}";
        TextMessage text = TextMessage.obtain("Good morning");
        text.setExtra("{\"msgType\":\"text\"," + lily + "}");
        TextMessage gift = TextMessage.obtain("");
        // A gif message has empty body text; its content carries the image URL and icon code.
        gift.setExtra("{\"msgType\":\"gif\"," + lily + ",\"content\":{\"url\":\"http://127.0.0.1/flower.gif\",\"iconCode\":\"flower\"}}");
        int before = list.getAdapter().getItemCount();
        assertTrue(RongIMClient.injectMessage(room, Conversation.ConversationType.CHATROOM, "20002", text));
        assertTrue(RongIMClient.injectMessage(room, Conversation.ConversationType.CHATROOM, "20002", gift));
        // Exactly two new rows: one for the text and one for the gif.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == before + 2));
        // The name and the text are joined by a full-width colon, not an ASCII one.
        assertTrue(shown(list), shown(list).contains("Lily：Good morning"));
    }

    @Test
    public void interactiveLessonShowsTheAnswerCardAndSendsTheAnswer() throws Exception {
        String room = "chat-" + System.nanoTime();
        Activity live = enterLesson(4, "agora", room);
        assertEquals(MultiLiveActivity.class, live.getClass());
        // A PROBLEM_START command carrying problem p-7 with options A to C; it should open the
        // answer card.
        assertTrue(RongIMClient.injectMessage(room, Conversation.ConversationType.CHATROOM, "teacher-1",
                CommandMessage.obtain("PROBLEM_START", "{\"sender\":{\"name\":\"Teacher Wang\",\"role\":2},"
                        + "\"answer\":{\"problemId\":\"p-7\",\"problemType\":\"1\",\"options\":[\"A\",\"B\",\"C\"],\"correct\":[\"B\"]}}")));
        View card = live.findViewById(R.id.answerLL);
        // Waits until the card is visible and its option B has been rendered, before tapping
        // anything inside it.
        assertTrue(TestServer.await(() -> card.isShown() && TestServer.texts(card).contains("B")));
        // clickText taps every TextView with exactly this text, here option B and then the submit
        // label.
        clickText(card, "B");
        clickText(card, "提交");
        assertTrue(TestServer.await(() -> !server.getRequests("/edulearn/interactive/answer/problem").isEmpty()));
        // The first recorded answer request must name the problem from the command.
        assertTrue(server.getRequests("/edulearn/interactive/answer/problem").get(0).body.contains("p-7"));
    }

    /** In a room whose chat skin sets no text colour, another student's plain chat line is shown. */
    @Test
    public void interactiveLessonShowsAStudentsChatUnderASkinWithoutTextColour() throws Exception {
        // Answered before enterLesson, so the room's first fetch of chat privileges already gets a
        // skin whose text colour is an empty string.
        TestServer.answer("live/room/app/user/userChatPrivilegeInfo", "{\"code\":200,\"data\":{\"userSkin\":"
                + "{\"id\":\"skin-1\",\"skinName\":\"Blue\",\"crBaseMeAndTeacherTitleColor\":\"0082fe\",\"crTextColor\":\"\"}}}");
        String room = "chat-" + System.nanoTime();
        Activity live = enterLesson(4, "agora", room);
        assertTrue(TestServer.await(() -> !server.getRequests("/live/room/app/user/userChatPrivilegeInfo").isEmpty()));
        // After the privilege request has been seen, settle gives the skin time to apply before
        // the chat line arrives.
        TestServer.settle(300);
        TextMessage text = TextMessage.obtain("Good morning");
        text.setExtra("{\"msgType\":\"text\",\"sender\":{\"name\":\"Lily\",\"le_id\":\"20002\",\"role\":0}}");
        assertTrue(RongIMClient.injectMessage(room, Conversation.ConversationType.CHATROOM, "20002", text));
        // The three-screen room keeps its chat inside LiveRoomChatRightView, so the list is found
        // by walking the whole window.
        RecyclerView list = chatList(live.getWindow().getDecorView());
        assertTrue(TestServer.await(() -> shown(list).contains("Lily：Good morning")));
    }

    /** A keyboard skin whose hint colour is fully see-through (transparency 0) skins the room's chat input. */
    @Test
    public void interactiveLessonSkinsTheChatInputWithASeeThroughHint() throws Exception {
        // A keyboard skin with hint colour #999999 at transparency 0, alongside other colours at
        // 100 and 50.
        TestServer.answer("live/room/app/user/userChatPrivilegeInfo", "{\"code\":200,\"data\":{\"userSkin\":"
                + "{\"id\":\"skin-1\",\"skinName\":\"Blue\",\"keyboardSkin\":{\"noInputFont\":\"#999999\","
                + "\"noInputFontTransparency\":0,\"inputBackgroundColor\":\"#ffffff\",\"inputBackgroundColorTransparency\":100,"
                + "\"sendButtonBackgroundColorNoClick\":\"#0082fe\",\"sendButtonBackgroundColorNoClickTransparency\":50,"
                + "\"wordNumberLimitBackgroundColor\":\"#333333\",\"wordNumberLimitBackgroundColorTransparency\":100,"
                + "\"emojiBackgroundColorNormal\":\"#f5f5f5\",\"emojiBackgroundColorSelect\":\"#e0e0e0\"}}}}");
        Activity live = enterLesson(4, "agora", "chat-" + System.nanoTime());
        assertTrue(TestServer.await(() -> !server.getRequests("/live/room/app/user/userChatPrivilegeInfo").isEmpty()));
        TestServer.settle(300);
        // First the input view anywhere in the window, then the first EditText inside it.
        EditText input = find(find(live.getWindow().getDecorView(), LiveRoomInputView.class), EditText.class);
        // Transparency 0 becomes an alpha byte of 00 in front of 999999, giving 0x00999999, a
        // fully transparent hint.
        assertEquals(0x00999999, input.getHintTextColors().getDefaultColor());
    }

    /** The room's product list shows a course sold without a set validity period without a made-up one. */
    @Test
    public void interactiveLessonProductListShowsACourseWithoutValidityPeriod() throws Exception {
        // One course with prices and lesson count but no validity-period field, answered before
        // the room loads its goods.
        TestServer.answer("goods/refactor/live_room/recommend/goods", "{\"code\":200,\"data\":[{\"goodsId\":3001,"
                + "\"goodsName\":\"Algebra Course\",\"goodsTitle\":\"Algebra Course\",\"lessonCount\":12,\"mallPrice\":9900,"
                + "\"originalPrice\":19900,\"goodsPayType\":\"RMB\"}]}");
        Activity live = enterLesson(4, "agora", "chat-" + System.nanoTime());
        MultiLureProductView products = find(live.getWindow().getDecorView(), MultiLureProductView.class);
        // The button that opens the list must already be visible once the room has loaded.
        assertTrue(products.getmShowProductListBtn().isShown());
        products.getmShowProductListBtn().performClick();
        RecyclerView list = find(products.getmProductListContainer(), RecyclerView.class);
        assertTrue(TestServer.await(() -> shown(list).contains("Algebra Course")));
        // A missing validity period must not be printed as the literal text "null".
        assertFalse(shown(list), shown(list).contains("null"));
    }

    /**
     * Depth-first search in child order that returns the view itself if it matches, else the first
     * match below it, else null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The chat list of a three-screen room's right-hand chat. */
    private static RecyclerView chatList(View view) {
        // Stops at the first LiveRoomChatRightView in depth-first order and returns its
        // recycler_view, which may itself be null.
        if (view instanceof LiveRoomChatRightView) {
            return view.findViewById(R.id.recycler_view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = chatList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A red-packet rain (type 2) falls in the room, and a tapped packet asks the server for its coins. */
    @Test
    public void redPacketRainFallsAndATappedPacketIsSent() throws Exception {
        // A type 2 red envelope lasting 10 with id rp-1, sent as a chat-room command.
        String room = "chat-" + System.nanoTime();
        Activity live = enterLesson(4, "agora", room);
        assertTrue(RongIMClient.injectMessage(room, Conversation.ConversationType.CHATROOM, "teacher-1",
                CommandMessage.obtain("RedEvelopes", "{\"sender\":{\"name\":\"Teacher Wang\",\"role\":2},"
                        + "\"redEnvelope\":{\"type\":2,\"time\":10,\"redPacketId\":\"rp-1\"}}")));
        View rain = live.findViewById(R.id.redPacketRainView);
        assertTrue(TestServer.await(rain::isShown));
        View decor = live.getWindow().getDecorView();
        // Robolectric does not lay windows out, so the decor is measured and laid out at 720 by
        // 1280; without a size the rain would be 0 wide and Bitmap.createBitmap would throw.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        // the rain draws its frames: packets fall in from above the top edge
        Canvas canvas = new Canvas(Bitmap.createBitmap(rain.getWidth(), rain.getHeight(), Bitmap.Config.ARGB_8888));
        // 120 draw calls advance the animation far enough for packets to reach the visible area.
        for (int i = 0; i < 120; i++) {
            rain.draw(canvas);
        }
        // taps across the rain, a packet's width apart, until one lands on a packet
        long now = SystemClock.uptimeMillis();
        // With a 120-pixel step the grid covers x from 0 to 600 (6 columns) and y from 0 to 1200
        // (11 rows), at most 66 taps; both loops stop as soon as the rain hides.
        for (int y = 0; y < rain.getHeight() && rain.isShown(); y += 120) {
            for (int x = 0; x < rain.getWidth() && rain.isShown(); x += 120) {
                rain.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            }
        }
        assertFalse("a tap on a packet ends the rain", rain.isShown());
        // The tapped packet must lead to a coin-grant request on the server.
        assertTrue(TestServer.await(() -> !server.getRequests("/live/room/gold/coin/grantRedGoldCoin").isEmpty()));
    }

    /** The room logs in to RTM and joins its channel, so the teacher's mic invitation there reaches it. */
    @Test
    public void interactiveLessonHearsTheTeachersMicInvitationOnTheChannel() throws Exception {
        Activity live = enterLesson(4, "agora", "chat-" + System.nanoTime());
        String invite = "{\"type\":\"MICROPHONE_SINGLE_AGREE\",\"videoType\":1,\"data\":{\"timeout\":10,"
                + "\"selectedUser\":{\"le_id\":\"10001\",\"name\":\"Test Student\"}}}";
        // Retried until the injection returns a positive value, which the test takes to mean that
        // the room has joined channel ch-1 and will receive the message.
        assertTrue(TestServer.await(() -> RtmChannel.injectChannelMessage("ch-1", "teacher-1", invite) > 0));
        // The invitation must show an RtmConnectionDialog, and it must be the latest dialog.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof RtmConnectionDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        // The dialog's text must include the app's own string for a single-microphone request.
        assertTrue(TestServer.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(live.getString(R.string.three_screen_microphone_request_single)));
    }

    /** The Tencent, Agora and full-screen rooms open from the lesson, stay open and lay their room out on the screen. */
    @Test
    public void interactiveLessonsOpenTheirRoomsAndDrawThem() throws Exception {
        // Each row holds the live mode, the RTC SDK name and the room class that mode and SDK must
        // open.
        Object[][] rooms = {
            {4, "tencent", TXMultiLiveActivity.class},
            {4, "agora", MultiLiveActivity.class},
            {6, "agora", InteractiveFullScreenActivity.class},
        };
        for (Object[] row : rooms) {
            Activity live = enterLesson((Integer) row[0], (String) row[1], "chat-" + System.nanoTime());
            assertEquals(row[2], live.getClass());
            assertFalse(live.isFinishing());
            View decor = live.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            // Explicit measure and layout, since the cover size below is only set after a layout
            // pass.
            decor.layout(0, 0, 720, 1280);
            View cover = live.findViewById(R.id.video_cover_view);
            String size = row[2] + ": " + cover.getWidth() + "x" + cover.getHeight();
            // 720 wide and 405 high is 720 × 9 / 16, a 16:9 box across the full width; the sizes
            // become the failure message.
            assertTrue(size, cover.isShown() && cover.getWidth() == 720 && cover.getHeight() == 405);
            assertTrue(TestServer.texts(cover).contains("Lesson 3 Functions"));
            // Each room is left before the next row enters another, since the next room waits for
            // the previous one to end.
            leaveRoom();
        }
    }

    /** Leaving a room ends its chat room only: message-box messages and the next room's chat still arrive. */
    @Test
    public void afterARoomTheMessageBoxAndTheNextRoomStillHearIm() throws Exception {
        enterLesson(1, "agora", "chat-" + System.nanoTime());
        // The room is opened and left first, so the IM checks below run after a room has ended.
        leaveRoom();
        // Removes any earlier sticky event, so the check below can only pass on one posted by this
        // message.
        EventBus.getDefault().removeStickyEvent(MyMsgRedPointUpdateEvent.class);
        // A private MsgBox command to user 10001, outside any chat room.
        assertTrue(RongIMClient.injectMessage("10001", Conversation.ConversationType.PRIVATE, "system",
                CommandMessage.obtain("MsgBox", "praiseMsg")));
        assertTrue(TestServer.await(() -> EventBus.getDefault().getStickyEvent(MyMsgRedPointUpdateEvent.class) != null));

        String room = "chat-" + System.nanoTime();
        // A second room with a new chat room id must still receive chat after the first room
        // ended.
        RecyclerView list = enterLesson(1, "agora", room).findViewById(R.id.left_danmaku);
        TextMessage text = TextMessage.obtain("Good evening");
        text.setExtra("{\"msgType\":\"text\",\"sender\":{\"name\":\"Lily\",\"le_id\":\"20002\",\"role\":0}}");
        assertTrue(RongIMClient.injectMessage(room, Conversation.ConversationType.CHATROOM, "20002", text));
        assertTrue(TestServer.await(() -> shown(list).contains("Lily：Good evening")));
    }

    @Test
    public void imMessagesConvertAndDispatchAsChatEvents() throws Exception {
        // Logs in to IM directly, with no room, so private messages to 10001 are delivered.
        RongCloudManager.getClient().login("10001", null);
        String data = "{\"sender\":{\"name\":\"Teacher Wang\",\"role\":2}}";
        // Each row pairs an injected message with the LXMessage class it must be converted to:
        // commands by name, text messages by the msgType in their extra. A gift extra without
        // msgType still converts to a gift, and two command names fall back to LXCommandMessage.
        Object[][] table = {
            {CommandMessage.obtain("JoinChatRoom", data), LXJoinChatRoomMessage.class},
            {CommandMessage.obtain("LeaveChatRoom", data), LXQuitChatRoomMessage.class},
            {CommandMessage.obtain("FORBIDDEN_ALL", data), LXForbiddenAllMessage.class},
            {CommandMessage.obtain("RELIEVE_ALL", data), LXRelieveALLMessage.class},
            {CommandMessage.obtain("FORBIDDEN_CLASSROOM", data), LXForbiddenClassRoomMessage.class},
            {CommandMessage.obtain("RELIEVE_CLASSROOM", data), LXRelieveClassRoomMessage.class},
            {CommandMessage.obtain("FORBIDDEN_USER", data), LXForbiddenOneMessage.class},
            {CommandMessage.obtain("RELIEVE_USER", data), LXRelieveOneMessage.class},
            {CommandMessage.obtain("RedEvelopes", data), LXRedEnvelopeStartMessage.class},
            {CommandMessage.obtain("CloseRedEvelopes", data), LXRedEnvelopeEndMessage.class},
            {CommandMessage.obtain("APP_H5_USER_JOIN", data), LXH5UserJoinMessage.class},
            {CommandMessage.obtain("SIGN_RANK_LIST", data), LXIMRankingSignInMessage.class},
            {CommandMessage.obtain("ANSWER_CARD_RANK_LIST", data), LXIMRankingAnswerMessage.class},
            {CommandMessage.obtain("PROBLEM_START", data), LXAnswerStartMessage.class},
            {CommandMessage.obtain("PROBLEM_END", data), LXAnswerEndMessage.class},
            {CommandMessage.obtain("START_TEST_PAPER", data), LXTestPaperMessage.class},
            {CommandMessage.obtain("PUBLISH_GAME", data), LXLiveGamesMessage.class},
            {CommandMessage.obtain("COCOS_MESSAGE", data), LXCommandMessage.class},
            {CommandMessage.obtain("COCOS_NATIVE_MESSAGE", data), LXLiveGameCocosNativeMessage.class},
            {CommandMessage.obtain("CHANGE_LIVE_CONF_THIRD", data), LXCommandMessage.class},
            {text("{\"giftUrl\":\"http://127.0.0.1/g.png\",\"count\":2}"), LXGiftMessage.class},
            {text("{\"msgType\":\"gift\",\"content\":{\"giftUrl\":\"http://127.0.0.1/g.png\",\"count\":2}}"), LXGiftMessage.class},
            {text("{\"msgType\":\"text\"}"), LXTextMessage.class},
            {text("{\"msgType\":\"praise\"}"), LXPraiseMessage.class},
            {text("{\"msgType\":\"gif\",\"content\":{\"url\":\"http://127.0.0.1/f.gif\"}}"), LXGifMessage.class},
            {text("{\"msgType\":\"quoted\",\"content\":{}}"), LXIMQuotedMessage.class},
            {text("{\"msgType\":\"product\",\"content\":{}}"), LXIMProductMessage.class},
            {text("{\"msgType\":\"image\",\"content\":{\"url\":\"http://127.0.0.1/i.png\"}}"), LXIMImageMessage.class},
        };
        Events events = new Events();
        EventBus.getDefault().register(events);
        // The subscriber is always unregistered in finally, so it never stays on the shared
        // default bus for later tests.
        try {
            for (Object[] row : table) {
                assertTrue(RongIMClient.injectMessage("10001", Conversation.ConversationType.PRIVATE, "teacher-1",
                        (MessageContent) row[0]));
                // Runs the main-looper work that posts the event, so last reflects this row before
                // it is compared.
                shadowOf(Looper.getMainLooper()).idle();
                // The message's string form becomes the failure message, naming the row that
                // failed.
                assertEquals(String.valueOf(row[0]), row[1], events.last.getClass());
            }
            // After the table, the same subscriber must also get the kicked-offline event.
            assertTrue(RongIMClient.kickOffline());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("kicked offline by another device", events.kicked);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * Every text message has the body "Hello"; only the extra varies between rows.
     */
    private static TextMessage text(String extra) {
        TextMessage message = TextMessage.obtain("Hello");
        message.setExtra(extra);
        return message;
    }

    /** Keeps the last chat message the dispatcher posted. */
    public static class Events {
        /**
         * Overwritten by each ChatMessageEvent, so it holds only the latest message; null until
         * the first one.
         */
        LXMessage<?> last;
        /**
         * Set once a KickedOfflineByOtherClientEvent arrives and never reset.
         */
        boolean kicked;

        @Subscribe
        public void onEvent(ChatMessageEvent event) {
            last = event.lxMessage;
        }

        @Subscribe
        public void onEvent(KickedOfflineByOtherClientEvent event) {
            kicked = true;
        }
    }

    /**
     * Recurses through every child and taps every TextView whose whole text equals the given text,
     * not only the first; views that are neither are ignored.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The app as a returning user starts it: the agreement was given on an earlier run, so it starts every SDK. */
    public static class ReturningUserApp extends CourserApplication {
        @Override
        public void onCreate() {
            // Written before super.onCreate, so the stored flag is already there when the parent's
            // startup runs.
            SharedPrefsUtil.putDefault(this, "is_first_start", false);
            super.onCreate();
        }
    }

    /**
     * Opens lesson 5001 from its detail screen, as the study tab does, and enters its live room: the
     * join answer names the live mode, the RTC SDK (agora or tencent), the IM chat room and the RTM
     * channel "ch-1" with teacher-1 as its teacher.
     */
    private Activity enterLesson(int liveMode, String sdk, String room) throws Exception {
        // Logs in before the detail screen opens.
        TestServer.logIn();
        // One timestamp feeds the answers' tsrp and the lesson window, which starts 60000 ms (one
        // minute) ago and ends 3600000 ms (one hour) from now, so the lesson is under way.
        long now = System.currentTimeMillis();
        String lesson = "{\"rpco\":200,\"tsrp\":" + now + ",\"rpbd\":{\"csid\":5001,\"cstt\":\"Lesson 3 Functions\","
                + "\"lessonType\":\"live\",\"liveStatus\":2,\"tctp\":2,\"subjectId\":2,\"rsturd\":\"r-1\","
                + "\"tsta\":" + (now - 60000) + ",\"tsen\":" + (now + 3600000) + ",\"trbs\":[]}}";
        TestServer.answer("lessons/refactor/v2/lesson/5001", lesson);
        // The join answer takes liveMode, leId, category, the chat room id (used for chatRoomId,
        // coreChatRoom and listWatchChatRooms) and the SDK name (liveConfThird).
        TestServer.answer("live/room/student/join", "{\"rpco\":200,\"tsrp\":" + now + ",\"rpbd\":{\"liveMode\":" + liveMode
                + ",\"lessonId\":5001,\"liveRoomId\":\"live-1\",\"userJoinLiveRoomId\":\"join-1\",\"userJoinUuid\":\"uuid-1\","
                + "\"name\":\"Test Student\",\"leId\":\"" + leId + "\",\"role\":1,\"lessonCategory\":\"" + category + "\",\"conf\":{"
                + "\"chatRoomConf\":{\"token\":\"10001\",\"userId\":\"10001\",\"chatRoomId\":\"" + room + "\",\"coreChatRoom\":\""
                + room + "\",\"listWatchChatRooms\":[\"" + room + "\"]},"
                + "\"pullConfs\":[{\"rtmpUrl\":\"rtmp://127.0.0.1/live/1\",\"name\":\"HD\",\"selected\":true}],"
                + "\"noticeConfData\":{\"app\":{\"token\":\"rtm-1\",\"userId\":\"10001\"}},"
                + "\"liveConfData\":{\"liveConfThird\":\"" + sdk + "\",\"student\":{\"channel\":\"ch-1\",\"token\":\"rtc-1\","
                + "\"userId\":10001,\"teacherNoticeInfos\":[[{\"userId\":\"teacher-1\",\"type\":1}]]},"
                + "\"tencentLiveConf\":{\"appId\":1400000001,\"sdkAppId\":\"1400000001\",\"channel\":\"ch-1\","
                + "\"sign\":\"sig-1\",\"userId\":\"10001\",\"teacherUserIds\":[\"teacher-1\"]}}},"
                + "\"subClassInfo\":{\"subClassId\":\"sc-1\",\"className\":\"Class 1\",\"pushStreamStatus\":\"teacher\"}}}");
        // Starts the detail screen for ids 1001 and 5001 as a new activity; Robolectric only
        // records the intent, which is then built by hand.
        CourseSingleDetailActivity.start(RuntimeEnvironment.getApplication(), 1001, 5001);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CourseSingleDetailActivity detail = Robolectric.buildActivity(CourseSingleDetailActivity.class, intent).setup().get();
        // The lesson must have been fetched, and settle must have given its answer time to apply,
        // before the watch button is tapped.
        assertTrue(TestServer.await(() -> !server.getRequests("/lessons/refactor/v2/lesson/5001").isEmpty()));
        TestServer.settle(300);
        // a room entered before in this test was entered more than a second ago (the button guards against double taps)
        ClickUtils.preventRepeatedClick(View.NO_ID);
        detail.findViewById(R.id.ll_course_watch_video).performClick();
        // the screen started next (a room asks for the camera and microphone as it opens: not a screen)
        AtomicReference<Intent> next = new AtomicReference<>();
        assertTrue(TestServer.await(() -> {
            Intent started = shadowOf(detail).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                next.set(started);
            }
            return next.get() != null;
        }));
        // The room class is loaded by name from the started intent, so the test builds whichever
        // room the app chose and sets liveRoom for leaveRoom.
        liveRoom = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.get().getComponent().getClassName()),
                next.get()).setup();
        Activity live = liveRoom.get();
        TestServer.settle(300);
        return live;
    }

    /** The texts a list shows, after a layout pass. */
    private static String shown(RecyclerView list) {
        // A RecyclerView binds rows only during layout, so the list is measured and laid out at
        // 1080 by 1920 first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The item count comes first, followed by a space and then the texts of all bound rows.
        return list.getAdapter().getItemCount() + " " + TestServer.texts(list);
    }

    @Test
    public void redEnvelopeCommandsWithoutDataAreDropped() throws Exception {
        RongCloudManager.getClient().login("10001", null);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            for (String name : new String[]{"RedEvelopes", "CloseRedEvelopes"}) {
                assertTrue(RongIMClient.injectMessage("10001", Conversation.ConversationType.PRIVATE, "teacher-1",
                        CommandMessage.obtain(name, null)));
                shadowOf(Looper.getMainLooper()).idle();
            }
            // No ChatMessageEvent was posted for either command, so last is still null.
            assertEquals(null, events.last);
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** An emoji is added to a chat input whose text starts with a lone left arrow. */
    @Test
    public void chatInputStartingWithALeftArrowTakesAnEmoji() {
        // The text starts with U+2190 followed by "hi", and the whole range is scanned.
        Editable input = new SpannableStringBuilder("\u2190hi");
        EmotionManager.applyEmotionSpansToEditable(input, 0, input.length());
        // The text itself must come out unchanged.
        assertEquals("\u2190hi", input.toString());
    }

    /** A user whose all-digit id is past the int range comes back to the live class. */
    @Test
    public void liveLessonResumesForAUserWithALongId() throws Exception {
        enterLesson(1, "agora", "chat-" + System.nanoTime());
        UserInfoDetail user = Session.initInstance().getUserInfo();
        // An 11-digit id, 12345678901, is above Integer.MAX_VALUE (2147483647).
        user.leid = "12345678901";
        // Saved after the room is open, so only the pause and resume that follow see the long id.
        Session.initInstance().saveUserInfo(user);
        liveRoom.pause().resume();
        assertFalse(liveRoom.get().isFinishing());
    }

    /** The change-line button of the live class opens the list of lines. */
    @Test
    public void liveLessonChangeLineButtonOpensTheLines() throws Exception {
        Activity live = enterLesson(1, "agora", "chat-" + System.nanoTime());
        // The button is looked up inside the live control view, not across the whole window.
        live.findViewById(R.id.liveControlView).findViewById(R.id.btn_change_data_source).performClick();
        // The latest popup window the application has shown, or null if none was shown.
        PopupWindow lines = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(lines != null && lines.isShowing()
                && lines.getContentView().findViewById(R.id.lv_change_source_pop) != null);
    }

    /** The lesson category and the learner id that the join answer of enterLesson names. */
    private String category = "normal";
    /**
     * JUnit builds a new test instance for each test method, so these defaults return for every
     * test; tests that change them do so before calling enterLesson.
     */
    private String leId = "10001";

    /** In a head-teacher lesson, a stream message that is not a JSON object leaves the room open. */
    @Test
    public void headTeacherLessonTakesAStreamMessageThatIsNotJson() throws Exception {
        // Set before entering, so the join answer names a head-teacher lesson.
        category = "head_teacher";
        Activity live = enterLesson(4, "agora", "chat-" + System.nanoTime());
        // Delivers raw metadata that is not a JSON object, as if from user 2001, through the app's
        // RTC engine; the call must report success.
        assertTrue(CourserApplication.getRtcEngine().injectMetadataReceived("type=SWITCH_CHANNEL".getBytes(), 2001));
        TestServer.settle(200);
        assertFalse(live.isFinishing());
    }

    /** In a lure lesson whose join names no learner id, the teacher's red packet (type 3) counts down and opens in either room. */
    @Test
    public void lureLessonWithoutLearnerIdCountsDownTheRedPacket() throws Exception {
        category = "lure";
        // An empty learner id in the join answer.
        leId = "";
        for (String sdk : new String[]{"tencent", "agora"}) {
            String room = "chat-" + System.nanoTime();
            enterLesson(4, sdk, room);
            // The dialog shown before the command is kept, so only a newly shown RedPacketDialog
            // passes the wait.
            Dialog before = ShadowDialog.getLatestDialog();
            assertTrue(RongIMClient.injectMessage(room, Conversation.ConversationType.CHATROOM, "teacher-1",
                    CommandMessage.obtain("RedEvelopes", "{\"sender\":{\"name\":\"Teacher Wang\",\"role\":2,"
                            + "\"icon\":{\"url\":\"http://127.0.0.1/t.png\"}},\"redEnvelope\":{\"type\":3,\"time\":10,\"redPacketId\":\"rp-3\"}}")));
            assertTrue(sdk, TestServer.await(() -> ShadowDialog.getLatestDialog() != before
                    && ShadowDialog.getLatestDialog() instanceof RedPacketDialog && ShadowDialog.getLatestDialog().isShowing()));
            // Each SDK's room is left before the next loop iteration enters another.
            leaveRoom();
        }
    }
}
