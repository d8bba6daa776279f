/*
 * Converts messages from the Rong IM library into the app's LXMessage types. toLXMessage is the
 * entry point: it sends TextMessage content to buildTextMessage and CommandMessage content to
 * buildCommandMessage, then stamps id, times and direction on whatever was built. Command messages
 * are routed by their command name and text messages by the "msgType" key in their extra JSON; in
 * both, the JSON is decoded with the shared Gson into payload classes. Small build helpers fill
 * each LX builder with target id, sender, content and the mapped conversation type. A null result
 * means the content type or payload was not one this class turns into a message.
 */
package app.im.transport;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrorex.im.model.LXAnswer;
import com.lorrorex.im.model.LXConversationType;
import com.lorrorex.im.model.LXGift;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.im.model.LXMsgDirection;
import com.lorrorex.im.model.LXTestPaper;
import com.lorrorex.im.model.LXUserIdName;
import com.lorrorex.im.model.LXUserInfo;
import com.lorrorex.im.model.livegame.LXLiveGameCocosNativeBean;
import com.lorrorex.im.model.livegame.LXLiveGamesBean;
import com.lorrorex.im.model.product.LXIMProduct;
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
import com.lorrorex.im.msg.LXMsgBoxMessage;
import com.lorrorex.im.msg.LXPraiseMessage;
import com.lorrorex.im.msg.LXQuitChatRoomMessage;
import com.lorrorex.im.msg.LXRedEnvelopeEndMessage;
import com.lorrorex.im.msg.LXRedEnvelopeStartMessage;
import com.lorrorex.im.msg.LXRelieveALLMessage;
import com.lorrorex.im.msg.LXRelieveClassRoomMessage;
import com.lorrorex.im.msg.LXRelieveOneMessage;
import com.lorrorex.im.msg.LXTestPaperMessage;
import com.lorrorex.im.msg.LXTextMessage;

import app.im.common.MessageSource;
import app.im.log.ExtraParser;
import app.im.transport.payload.AnswerPayload;
import app.im.transport.payload.ForbiddenPayload;
import app.im.transport.payload.GifPayload;
import app.im.transport.payload.GiftPayload;
import app.im.transport.payload.H5UserJoinPayload;
import app.im.transport.payload.CocosNativePayload;
import app.im.transport.payload.LiveGamesPayload;
import app.im.transport.payload.PraisePayload;
import app.im.transport.payload.RankingPayload;
import app.im.transport.payload.RedEnvelopePayload;
import app.im.transport.payload.Payload;
import app.im.transport.payload.TestPaperPayload;
import app.im.transport.payload.TextPayload;
import app.im.transport.payload.ExtraPayload;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息转换
 */

class MessageConverter {

    /**
     * Single Gson instance used for every payload parse here, so any adapters registered on it by
     * the caller apply to all decoding in this class.
     */
    private final Gson gson;

    MessageConverter(Gson gson) {
        this.gson = gson;
    }

    /**
     * GROUP and CHATROOM map one to one. PRIVATE, SYSTEM and every other Rong type fall to
     * PRIVATE. A null argument throws NullPointerException from the enum switch.
     */
    private LXConversationType convertConversationType(Conversation.ConversationType conversationType) {
        switch (conversationType) {
            case GROUP:
                return LXConversationType.GROUP;
            case CHATROOM:
                return LXConversationType.CHAT_ROOM;
            case PRIVATE:
            case SYSTEM:
            default:
                return LXConversationType.PRIVATE;
        }
    }

    /**
     * Returns null unless the content is a CommandMessage. The data JSON is parsed once as a
     * generic Payload to get a sender and a source. Most branches parse the same JSON again into
     * their own payload class. The command name picks the branch, and any unrecognised name falls
     * through to a generic LXCommandMessage.
     */
    private LXMessage<?> buildCommandMessage(Message message) {
        if (!(message.getContent() instanceof CommandMessage)) {
            return null;
        }
        LXMessage<?> lxMessage = null;

        String type = ((CommandMessage) message.getContent()).getName();

        String jsonData = ((CommandMessage) message.getContent()).getData();
        Payload payload = null;
        LXUserInfo sender = null;
        // Gson returns null for null or empty JSON. In that case payload and sender stay null, and
        // later per-branch parses also give null. Branches guarded by a null check then build
        // nothing, while the forbidden, relieve and fallback branches still build. Malformed JSON
        // makes fromJson throw JsonSyntaxException, and nothing in this method catches it.
        if (jsonData != null) {
            payload = gson.fromJson(jsonData, Payload.class);
            if (payload != null) {
                sender = payload.getSender();
            }
        }

        // Each test calls equals on the literal, so a null command name matches none of them and
        // reaches the final else branch.
        if ("LeaveChatRoom".equals(type)) {
            lxMessage = buildQuitChatRoom(message, sender);
        } else if ("JoinChatRoom".equals(type)) {
            lxMessage = buildJoinChatRoom(message, sender);
        } else if ("MsgBox".equals(type)) {
            lxMessage = buildMsgBox(message, jsonData);
        } else if ("FORBIDDEN_ALL".equals(type)) {
            lxMessage = buildForbiddenAll(message, sender);
        } else if ("RELIEVE_ALL".equals(type)) {
            lxMessage = buildRelieveAll(message, sender);
        } else if ("FORBIDDEN_CLASSROOM".equals(type)) {
            lxMessage = buildForbiddenClassRoom(message, sender);
        } else if ("RELIEVE_CLASSROOM".equals(type)) {
            lxMessage = buildRelieveClassRoom(message, sender);
        } else if ("FORBIDDEN_USER".equals(type)) {
            // The data is re-parsed as ForbiddenPayload to read the list of affected users. The
            // sender is taken from this payload, not from the generic parse above. The message is
            // built even when the payload is null, with a null list and sender. The RELIEVE_USER
            // branch below does the same for the relieve message.
            final ForbiddenPayload jsonPayLoad = gson.fromJson(jsonData, ForbiddenPayload.class);
            List<LXUserIdName> forbiddenList = null;
            LXUserInfo sender1 = null;
            if (jsonPayLoad != null) {
                forbiddenList = jsonPayLoad.getUserList();
                sender1 = jsonPayLoad.getSender();
            }
            lxMessage = buildForbiddenOne(message.getTargetId(), message.getConversationType(), forbiddenList, sender1);
        } else if ("RELIEVE_USER".equals(type)) {
            final ForbiddenPayload jsonPayLoad = gson.fromJson(jsonData, ForbiddenPayload.class);
            List<LXUserIdName> relieveList = null;
            LXUserInfo sender1 = null;
            if (jsonPayLoad != null) {
                relieveList = jsonPayLoad.getUserList();
                sender1 = jsonPayLoad.getSender();
            }
            lxMessage = buildRelieveOne(message.getTargetId(), message.getConversationType(), relieveList, sender1);
        } else if ("RedEvelopes".equals(type)) {
            // The command names "RedEvelopes" and "CloseRedEvelopes" are matched exactly as
            // spelled. Both carry the red envelope object as content and use the sender from the
            // generic Payload parse.
            final RedEnvelopePayload jsonPayload = gson.fromJson(jsonData, RedEnvelopePayload.class);
            if (jsonPayload != null) {
                lxMessage = new LXRedEnvelopeStartMessage.Builder()
                        .setSender(sender)
                        .setTargetId(message.getTargetId())
                        .setContent(jsonPayload.getRedEnvelope())
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("CloseRedEvelopes".equals(type)) {
            final RedEnvelopePayload jsonPayload = gson.fromJson(jsonData, RedEnvelopePayload.class);
            if (jsonPayload != null) {
                lxMessage = new LXRedEnvelopeEndMessage.Builder()
                        .setSender(sender)
                        .setTargetId(message.getTargetId())
                        .setContent(jsonPayload.getRedEnvelope())
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("APP_H5_USER_JOIN".equals(type)) {
            // The sender and user join time both come from H5UserJoinPayload. The same message
            // type is also produced from a text message whose msgType is APP_H5_USER_JOIN.
            final H5UserJoinPayload jsonPayload = gson.fromJson(jsonData, H5UserJoinPayload.class);
            if (jsonPayload != null) {
                lxMessage = new LXH5UserJoinMessage.Builder()
                        .setTargetId(message.getTargetId())
                        .setSender(jsonPayload.getSender())
                        .setUserJoinTime(jsonPayload.getUserJoinTime())
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("SIGN_RANK_LIST".equals(type)) {
            // The rank data block may be absent, and then the message is built with a null user
            // list. The list is a raw List, so its element type is whatever Gson produced for
            // RankingPayload's declaration. The ANSWER_CARD_RANK_LIST branch below differs only in
            // the message class it builds.
            final RankingPayload jsonPayload = gson.fromJson(jsonData, RankingPayload.class);
            if (jsonPayload != null) {
                List userList = null;
                if (jsonPayload.getRankData() != null) {
                    userList = jsonPayload.getRankData().getUserList();
                }
                lxMessage = new LXIMRankingSignInMessage.Builder()
                        .setTargetId(message.getTargetId())
                        .setSender(jsonPayload.getSender())
                        .setContent(userList)
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("ANSWER_CARD_RANK_LIST".equals(type)) {
            final RankingPayload jsonPayload = gson.fromJson(jsonData, RankingPayload.class);
            if (jsonPayload != null) {
                List userList = null;
                if (jsonPayload.getRankData() != null) {
                    userList = jsonPayload.getRankData().getUserList();
                }
                lxMessage = new LXIMRankingAnswerMessage.Builder()
                        .setTargetId(message.getTargetId())
                        .setSender(jsonPayload.getSender())
                        .setContent(userList)
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("PROBLEM_START".equals(type)) {
            // The start and end branches parse the same AnswerPayload shape. They differ only in
            // whether an LXAnswerStartMessage or an LXAnswerEndMessage is built.
            final AnswerPayload jsonPayload = gson.fromJson(jsonData, AnswerPayload.class);
            if (jsonPayload != null) {
                LXAnswer answer = jsonPayload.getAnswer();
                lxMessage = new LXAnswerStartMessage.Builder()
                        .setSender(sender)
                        .setTargetId(message.getTargetId())
                        .setContent(answer)
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("PROBLEM_END".equals(type)) {
            final AnswerPayload jsonPayload = gson.fromJson(jsonData, AnswerPayload.class);
            if (jsonPayload != null) {
                LXAnswer answer = jsonPayload.getAnswer();
                lxMessage = new LXAnswerEndMessage.Builder()
                        .setSender(sender)
                        .setTargetId(message.getTargetId())
                        .setContent(answer)
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("START_TEST_PAPER".equals(type) ||
                "STOP_TEST_PAPER".equals(type) ||
                "END_TEST_PAPER".equals(type)) {
            // Three command names share one message class. The original name is stored with
            // setMessageType so that receivers can tell start, stop and end apart.
            final TestPaperPayload jsonPayload = gson.fromJson(jsonData, TestPaperPayload.class);
            if (jsonPayload != null) {
                LXTestPaper testPaper = jsonPayload.getTestPaper();
                lxMessage = new LXTestPaperMessage.Builder()
                        .setSender(sender)
                        .setTargetId(message.getTargetId())
                        .setContent(testPaper)
                        .setMessageType(type)
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("PUBLISH_GAME".equals(type) || "END_PUBLISH_GAME".equals(type)) {
            // Publish and end-publish share one builder. The command name is passed as the type to
            // tell them apart.
            final LiveGamesPayload livePayload = gson.fromJson(jsonData, LiveGamesPayload.class);
            if (livePayload != null) {
                lxMessage = buildLiveGames(message, sender, livePayload.getLiveGames(), type);
            }
        } else if ("COCOS_MESSAGE".equals(type)) {
            // Built only for non-empty data. The content is whatever ExtraParser.parseExtra
            // returns for the JSON, not the raw string. The sender is parsed a third time through
            // parseSender.
            if (!TextUtils.isEmpty(jsonData)) {
                lxMessage = new LXCommandMessage.Builder()
                        .setTargetId(message.getTargetId())
                        .setContent(ExtraParser.parseExtra(jsonData))
                        .setType(type)
                        .setSender(parseSender(jsonData))
                        .setConversationType(convertConversationType(message.getConversationType()))
                        .build();
            }
        } else if ("COCOS_NATIVE_MESSAGE".equals(type)) {
            // The cocos native bean from the payload becomes the content, and the command name is
            // kept as the type.
            final CocosNativePayload cocosNativePayload = gson.fromJson(jsonData, CocosNativePayload.class);
            if (cocosNativePayload != null) {
                lxMessage = buildLiveGameCocosNative(message, sender, cocosNativePayload.getCocosNative(), type);
            }
        } else {
            // Fallback for every other command name, including null. The raw JSON string, which
            // may be null, becomes the content, and the name becomes the type.
            lxMessage = new LXCommandMessage.Builder()
                    .setTargetId(message.getTargetId())
                    .setContent(jsonData)
                    .setType(type)
                    .setSender(parseSender(jsonData))
                    .setConversationType(convertConversationType(message.getConversationType()))
                    .build();
        }

        // The source is copied only when the generic Payload parse succeeded. Otherwise it keeps
        // whatever the builder gave it.
        if (lxMessage != null && payload != null) {
            lxMessage.setSource(payload.getSource());
        }
        return lxMessage;
    }

    /**
     * Returns null unless the content is a TextMessage with a non-null extra. The extra's msgType
     * chooses the LX message class, and the text body itself is read from the TextMessage by the
     * helpers that need it.
     */
    private LXMessage<?> buildTextMessage(Message message) {
        if (!(message.getContent() instanceof TextMessage)) {
            return null;
        }

        LXMessage<?> lxMessage = null;

        String extra = ((TextMessage) message.getContent()).getExtra();
        if (extra != null) {
            Payload payload = null;

            String msgType = null;
            // If the extra is not valid JSON, the exception is swallowed and no message is built.
            // optString returns an empty string for a missing key, so the isEmpty check below
            // covers both an empty and a missing msgType.
            try {
                JSONObject jsonObject = new JSONObject(extra);
                msgType = jsonObject.optString("msgType");
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            if (TextUtils.isEmpty(msgType)) {
                // 没有 msgType：有礼物地址为礼物消息，否则为文本消息
                final ExtraPayload jsonPayload = gson.fromJson(extra, ExtraPayload.class);
                if (jsonPayload != null) {
                    if (!TextUtils.isEmpty(jsonPayload.getGiftUrl())) {
                        lxMessage = buildGift(message, jsonPayload.getGiftUrl(), jsonPayload.getCount(), jsonPayload.getSender());
                    } else {
                        lxMessage = buildText(message, jsonPayload.getSender());
                    }
                    // On this path the source is fixed to DEFAULT instead of being read from JSON.
                    // The variable payload stays null, so the source copy further down does not
                    // run for it.
                    lxMessage.setSource(MessageSource.DEFAULT);
                }
            } else {
                if ("gift".equals(msgType)) {
                    // For a gift, the generic content is cast to GiftPayload.GiftContent. When
                    // that content is null, no message is built, so a null result can come from
                    // this branch even with valid JSON.
                    payload = gson.fromJson(extra, GiftPayload.class);
                    GiftPayload.GiftContent content = (GiftPayload.GiftContent) payload.getContent();
                    if (content != null) {
                        lxMessage = buildGift(message, content.getGiftUrl(), content.getCount(), payload.getSender());
                    }
                } else if ("text".equals(msgType)) {
                    // Only the sender comes from the payload. buildText takes the visible body
                    // from the TextMessage itself.
                    payload = gson.fromJson(extra, TextPayload.class);
                    lxMessage = buildText(message, payload.getSender());
                } else if ("praise".equals(msgType)) {
                    payload = gson.fromJson(extra, PraisePayload.class);
                    lxMessage = buildPraise(message, ((PraisePayload) payload));
                } else if ("gif".equals(msgType)) {
                    payload = gson.fromJson(extra, GifPayload.class);
                    lxMessage = buildGif(message, ((GifPayload) payload));
                } else if ("quoted".equals(msgType)) {
                    // A TypeToken is used because Payload is generic and its type argument is
                    // erased at runtime. The anonymous subclass keeps LXIMQuoted so Gson decodes
                    // the content field into that class and not into a map. The product and image
                    // branches below use the same pattern.
                    Type type = new TypeToken<Payload<LXIMQuoted>>() {
                    }.getType();
                    payload = gson.fromJson(extra, type);
                    lxMessage = buildQuoted(message, payload);
                } else if ("product".equals(msgType)) {
                    Type type = new TypeToken<Payload<LXIMProduct>>() {
                    }.getType();
                    payload = gson.fromJson(extra, type);
                    lxMessage = buildProduct(message, payload);
                } else if ("image".equals(msgType)) {
                    Type type = new TypeToken<Payload<LXIMImage>>() {
                    }.getType();
                    payload = gson.fromJson(extra, type);
                    lxMessage = buildImage(message, payload);
                } else if ("APP_H5_USER_JOIN".equals(msgType)) {
                    // Here the parse result goes into a local and not into payload, so no source
                    // is copied for this msgType.
                    final H5UserJoinPayload jsonPayload = gson.fromJson(extra, H5UserJoinPayload.class);
                    if (jsonPayload != null) {
                        lxMessage = new LXH5UserJoinMessage.Builder()
                                .setTargetId(message.getTargetId())
                                .setSender(jsonPayload.getSender())
                                .setUserJoinTime(jsonPayload.getUserJoinTime())
                                .setConversationType(convertConversationType(message.getConversationType()))
                                .build();
                    }
                }
                // An unrecognised non-empty msgType reaches this point with both variables null,
                // so the method returns null.
                if (payload != null && lxMessage != null) {
                    lxMessage.setSource(payload.getSource());
                }
            }
        }

        return lxMessage;
    }

    /**
     * Parses the JSON as a generic Payload only to pull out its sender. The result is null for
     * null or empty input, or when the sender is absent.
     */
    @Nullable
    private LXUserInfo parseSender(String jsonData) {
        final Payload jsonPayLoad = gson.fromJson(jsonData, Payload.class);
        LXUserInfo sender = null;
        if (jsonPayLoad != null) {
            sender = jsonPayLoad.getSender();
        }
        return sender;
    }

    /**
     * Builds a message with only sender, target and conversation type. The forbid and relieve
     * classroom helpers below work the same way.
     */
    @NonNull
    private LXForbiddenAllMessage buildForbiddenAll(Message message, LXUserInfo sender) {
        return new LXForbiddenAllMessage.Builder()
                .setSender(sender)
                .setTargetId(message.getTargetId())
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    private LXForbiddenClassRoomMessage buildForbiddenClassRoom(Message message, LXUserInfo sender) {
        return new LXForbiddenClassRoomMessage.Builder()
                .setSender(sender)
                .setTargetId(message.getTargetId())
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    /**
     * Takes the target id and Rong conversation type as separate arguments rather than the whole
     * Message. The list of affected users becomes the content.
     */
    @NonNull
    private LXForbiddenOneMessage buildForbiddenOne(final String targetId, final Conversation.ConversationType conversationType, final List<LXUserIdName> forbiddenList, final LXUserInfo sender) {
        return new LXForbiddenOneMessage.Builder()
                .setSender(sender)
                .setTargetId(targetId)
                .setContent(forbiddenList)
                .setConversationType(convertConversationType(conversationType))
                .build();
    }

    @NonNull
    private LXGiftMessage buildGift(final Message message, String giftUrl, int count, final LXUserInfo sender) {
        LXGift content = new LXGift();
        content.setCount(count);
        content.setGiftUrl(giftUrl);
        return new LXGiftMessage.Builder()
                .setTargetId(message.getTargetId())
                .setSender(sender)
                .setContent(content)
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXIMImageMessage buildImage(final Message message, final Payload<?> payload) {
        // The payload's content is cast to LXIMImage. The caller gets it from a Payload parsed
        // with an LXIMImage TypeToken.
        final LXIMImageMessage.Builder builder = new LXIMImageMessage.Builder()
                .setSender(payload.getSender())
                .setTargetId(message.getTargetId())
                .setContent((LXIMImage) payload.getContent())
                .setConversationType(convertConversationType(message.getConversationType()));
        return builder.build();
    }

    @NonNull
    private LXJoinChatRoomMessage buildJoinChatRoom(Message message, LXUserInfo sender) {
        return new LXJoinChatRoomMessage
                .Builder()
                .setTargetId(message.getTargetId())
                .setSender(sender)
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXLiveGamesMessage buildLiveGames(final Message message, final LXUserInfo sender, final LXLiveGamesBean content, final String type) {
        return new LXLiveGamesMessage
                .Builder()
                .setTargetId(message.getTargetId())
                .setSender(sender)
                .setContent(content)
                .setType(type)
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXLiveGameCocosNativeMessage buildLiveGameCocosNative(final Message message, final LXUserInfo sender, final LXLiveGameCocosNativeBean content, final String type) {
        return new LXLiveGameCocosNativeMessage
                .Builder()
                .setTargetId(message.getTargetId())
                .setSender(sender)
                .setContent(content)
                .setType(type)
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXMsgBoxMessage buildMsgBox(Message message, String content) {
        // The raw command JSON is kept as the content, and the sender is parsed out of that same
        // string.
        return new LXMsgBoxMessage
                .Builder()
                .setTargetId(message.getTargetId())
                .setContent(content)
                .setSender(parseSender(content))
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXPraiseMessage buildPraise(final Message message, final PraisePayload payload) {
        // The praise content is passed on as a raw List, so its element type is whatever Gson
        // built for PraisePayload.
        return new LXPraiseMessage
                .Builder()
                .setSender(payload.getSender())
                .setTargetId(message.getTargetId())
                .setContent((List) payload.getContent())
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXQuitChatRoomMessage buildQuitChatRoom(Message message, LXUserInfo sender) {
        return new LXQuitChatRoomMessage
                .Builder()
                .setTargetId(message.getTargetId())
                .setSender(sender)
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXIMQuotedMessage buildQuoted(final Message message, final Payload<LXIMQuoted> payload) {
        String content = null;
        if (message.getContent() instanceof TextMessage) {
            content = ((TextMessage) message.getContent()).getContent();
        }
        final LXIMQuotedMessage.Builder builder = new LXIMQuotedMessage.Builder()
                .setContent(content)
                .setSender(payload.getSender())
                .setTargetId(message.getTargetId())
                .setConversationType(convertConversationType(message.getConversationType()))
                .setQuoted(payload.getContent());
        return builder.build();
    }

    @NonNull
    private LXRelieveALLMessage buildRelieveAll(Message message, LXUserInfo sender) {
        return new LXRelieveALLMessage.Builder()
                .setSender(sender)
                .setTargetId(message.getTargetId())
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    private LXRelieveClassRoomMessage buildRelieveClassRoom(Message message, LXUserInfo sender) {
        return new LXRelieveClassRoomMessage.Builder()
                .setSender(sender)
                .setTargetId(message.getTargetId())
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXRelieveOneMessage buildRelieveOne(final String targetId, final Conversation.ConversationType conversationType, final List<LXUserIdName> relieveList, final LXUserInfo sender) {
        return new LXRelieveOneMessage.Builder()
                .setSender(sender)
                .setTargetId(targetId)
                .setContent(relieveList)
                .setConversationType(convertConversationType(conversationType))
                .build();
    }

    @NonNull
    private LXTextMessage buildText(final Message message, final LXUserInfo sender) {
        String content = null;
        if (message.getContent() instanceof TextMessage) {
            content = ((TextMessage) message.getContent()).getContent();
        }
        return new LXTextMessage.Builder()
                .setTargetId(message.getTargetId())
                .setSender(sender)
                .setContent(content)
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXGifMessage buildGif(Message message, GifPayload payload) {
        return new LXGifMessage.Builder()
                .setSender(payload.getSender())
                .setTargetId(message.getTargetId())
                .setContent(payload.getContent())
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    @NonNull
    private LXIMProductMessage buildProduct(Message message, Payload<LXIMProduct> payload) {
        // The product decoded through the TypeToken in buildTextMessage becomes the content.
        LXIMProductMessage.Builder builder = new LXIMProductMessage.Builder();
        return builder.setSender(payload.getSender())
                .setTargetId(message.getTargetId())
                .setContent(payload.getContent())
                .setConversationType(convertConversationType(message.getConversationType()))
                .build();
    }

    /**
     * Entry point. Any content type other than TextMessage or CommandMessage yields null. The
     * common fields are set only after a builder has produced a message, so every non-null result
     * carries them.
     */
    @Nullable
    LXMessage<?> toLXMessage(final Message message) {

        LXMessage<?> lxMessage = null;
        MessageContent messageContent = message.getContent();

        if (messageContent instanceof TextMessage) {
            lxMessage = buildTextMessage(message);
        } else if (messageContent instanceof CommandMessage) {
            lxMessage = buildCommandMessage(message);
        }

        if (lxMessage != null) {
            // The Rong message id is converted to a decimal string, so id 42 becomes "42".
            lxMessage.setMsgId(String.valueOf(message.getMessageId()));
            lxMessage.setSendTime(message.getSentTime());
            lxMessage.setReceiveTime(message.getReceivedTime());
            // Only MessageDirection.SEND maps to SEND. Every other value, including null, maps to
            // RECEIVE.
            lxMessage.setDirection(Message.MessageDirection.SEND == message.getMessageDirection() ? LXMsgDirection.SEND : LXMsgDirection.RECEIVE);
        }
        return lxMessage;
    }
}
