/*
 * Turns the text of an incoming custom message into a typed TxMessage. The text must be a JSON
 * object whose "type" selects the lianmai, answer-question or ranking builder, and whose "data"
 * holds the body that Gson decodes into the matching result class. Empty input, a missing or
 * unknown type and any exception all give null, so callers must handle a null result.
 */
package app.im.tencent;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.lorrorex.base.util.MyLogger;
import com.lorrorex.im.tx.model.LianmaiBean;
import com.lorrorex.im.tx.model.TxUserInfo;
import com.lorrorex.im.tx.msg.TxAnswerQuestionMsgBean;
import com.lorrorex.im.tx.msg.TxLianmaiMsgBean;
import com.lorrorex.im.tx.msg.TxRankingAnswerMsgBean;
import com.lorrorex.im.tx.msg.base.TxMessage;
import com.lorrorex.im.tx.msg.result.TxMsgProblemAnswerResultData;
import com.lorrorex.im.tx.msg.result.TxMsgRankingAnswerResultData;

import app.im.ImConstants;

import org.json.JSONObject;

public class MessageParser {
    private final Gson gson;

    MessageParser(Gson gson) {
        this.gson = gson;
    }

    private TxMessage<?> parseMessage(TxUserInfo srcUserInfo, String data) {
        TxMessage msg = null;
        // Logs the raw text before any check, so empty and malformed input still shows up in the
        // log.
        MyLogger.i(ImConstants.TAG, "" + data);
        if (TextUtils.isEmpty(data)) {
            return msg;
        }
        try {
            // Malformed JSON throws here and ends in the catch below with a null result.
            JSONObject dataJson = new JSONObject(data);
            String msgType = dataJson.optString("type");
            if (TextUtils.isEmpty(msgType)) {
                return msg;
            }
            MyLogger.i(ImConstants.TAG, "msgType=" + msgType);
            // optString yields "" when "data" is missing, and the JSON text when "data" is a
            // nested object, so the body may arrive either as a string or as an object. Example:
            // {"type":"ANSWER_CARD_RANK_LIST"} gives an empty body and no ranking data.
            String body = dataJson.optString("data");

            switch (msgType) {
                case "MICROPHONE_START"://开始连麦
                case "MICROPHONE_AGREE"://同意连麦
                case "MICROPHONE_END_USER"://断开连麦
                case "MICROPHONE_END_ALL"://全麦下麦
                case "MICROPHONE_SINGLE_INVATE":
                case "MICROPHONE_SINGLE_CANCEL":
                case "SETTING_VIDEO_SWITCH"://视频开关
                {
                    // All seven types share one message class, and msgType is kept on it so
                    // receivers can tell them apart. An empty body leaves lianmaiBean null.
                    LianmaiBean lianmaiBean = null;
                    if (!TextUtils.isEmpty(body)) {
                        lianmaiBean = gson.fromJson(body, LianmaiBean.class);
                    }
                    // videoType and wholeBodySize are read from the top level beside "type", not
                    // from the body; missing values become 0 and "".
                    int videoType = dataJson.optInt("videoType");
                    String wholeBodySize = dataJson.optString("wholeBodySize");
                    msg = buildLianmaiMsg(srcUserInfo, lianmaiBean, videoType, wholeBodySize, msgType);
                }
                break;
                case "PROBLEM_START":
                case "PROBLEM_END": {//答题
                    TxMsgProblemAnswerResultData answerResultData = null;
                    if (!TextUtils.isEmpty(body)) {
                        answerResultData = gson.fromJson(body, TxMsgProblemAnswerResultData.class);
                    }
                    // Both problem types go to the same builder and differ only by msgType.
                    msg = buildAnswerQuestionMsg(srcUserInfo, answerResultData, msgType);
                }
                break;
                case "ANSWER_CARD_RANK_LIST": {//排行榜
                    TxMsgRankingAnswerResultData rankingAnswerResultData = null;
                    if (!TextUtils.isEmpty(body)) {
                        rankingAnswerResultData = gson.fromJson(body, TxMsgRankingAnswerResultData.class);
                    }
                    msg = buildRankingAnswerMsg(srcUserInfo, rankingAnswerResultData, msgType);
                }
                break;
                // Unknown types leave msg null.
                default:
                    break;
            }
        } catch (Exception e) {
            // Any failure while decoding or building is swallowed here, and the method returns
            // null.
            MyLogger.e(ImConstants.TAG, "TxMessage convertTxGroupMsg is Error");
        }
        return msg;
    }

    /**
     * Carries only the extra part of the decoded result data into the message bean.
     */
    private TxAnswerQuestionMsgBean buildAnswerQuestionMsg(TxUserInfo sender, TxMsgProblemAnswerResultData answerResultData, String msgType) {
        TxAnswerQuestionMsgBean msgBean = new TxAnswerQuestionMsgBean.Builder()
                .setBean(answerResultData.getExtra())
                .setSender(sender)
                .setImMsgType(msgType)
                .build();
        return msgBean;
    }


    private TxLianmaiMsgBean buildLianmaiMsg(TxUserInfo sender, LianmaiBean lianmaiBean, int videoType, String wholeBodySize, String msgtype) {
        TxLianmaiMsgBean msgBean = new TxLianmaiMsgBean.Builder()
                .setBean(lianmaiBean)
                .setSender(sender)
                .setVideoType(videoType)
                .setWholeBodySize(wholeBodySize)
                .setImMsgType(msgtype)
                .build();
        return msgBean;
    }


    private TxRankingAnswerMsgBean buildRankingAnswerMsg(TxUserInfo sender, TxMsgRankingAnswerResultData rankingResult, String msgType) {
        // Without a decoded result or its extra part there is nothing to rank, so null is returned
        // and parseMessage passes it on.
        if (rankingResult != null && rankingResult.getExtra() != null) {
            TxRankingAnswerMsgBean msgBean = new TxRankingAnswerMsgBean.Builder()
                    .setLximRanks(rankingResult.getExtra().getRankList())
                    .setSender(sender)
                    .setImMsgType(msgType)
                    .build();
            return msgBean;
        }
        return null;
    }

    @Nullable
    TxMessage<?> parse(TxUserInfo srcUserInfo, String data) {
        return parseMessage(srcUserInfo, data);
    }
}
