/*
 * Feeds chat-room messages to a RecyclerView and picks a row view for each message from its type
 * string and direction. addMessage appends to allMessages, and also to teacherMessages when the
 * sender's isTeacherWide is true. messages points at one of those two lists, as chosen by
 * setTeacherOnly. getItemViewType picks the view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills that view and decides whether it shows a time header. Voice
 * data changes reported through VoiceDataChangeListener are merged into one posted refresh.
 */
package com.lorrorex.courser.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.courser.R;
import com.lorrorex.courser.chat.viewmessage.GiftMessageReceivedView;
import com.lorrorex.courser.chat.viewmessage.GiftMessageSentView;
import com.lorrorex.courser.chat.viewmessage.JoinStatusMessageView;
import com.lorrorex.courser.chat.viewmessage.NewMessageView;
import com.lorrorex.courser.chat.viewmessage.NewTextMessageReceivedView;
import com.lorrorex.courser.chat.viewmessage.NewTextMessageSentView;
import com.lorrorex.im.model.LXMsgDirection;
import com.lorrorex.im.msg.LXMessage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter implements NewMessageView.VoiceDataChangeListener {
    private static final String TAG = "a";

    protected Context context;
    /**
     * The list currently on screen; it is always teacherMessages or allMessages itself, so every
     * read below follows the active mode.
     */
    protected List<LXMessage> messages;

    private boolean teacherOnly = false;
    private List<LXMessage> teacherMessages = new LinkedList<>();
    private List<LXMessage> allMessages = new LinkedList<>();

    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and MessageViewHolder; they
     * must stay distinct and agree across those three.
     */
    private static final int TYPE_SENT_TEXT = 0;
    private static final int TYPE_RECEIVED_TEXT = 1;
    private static final int TYPE_JOIN = 2;//和TYPE_JOIN_STATUS 重复
    private static final int TYPE_LEAVE = 3;//和TYPE_JOIN_STATUS 重复
    private static final int TYPE_UNUSED_4 = 4;
    private static final int TYPE_UNUSED_5 = 5;
    private static final int TYPE_SENT_GIFT = 6;
    private static final int TYPE_RECEIVED_GIFT = 7;

    private static final int TYPE_JOIN_STATUS = 8;
    private LayoutInflater inflater;


    public MessageAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        messages = new ArrayList<>();

        if (teacherOnly) {
            messages = teacherMessages;
        } else {
            messages = allMessages;
        }
    }

    /**
     * Its result is passed to every setData call for text and gift rows, so a subclass that
     * overrides it changes that flag for all of those rows.
     */
    protected boolean showSenderName() {
        return false;
    }

    public void onCustomEvent(String event, int actionId) {
    }

    public void onCustomEventWithArgs(String event, int actionId, String arg0, int arg1) {
    }

    /**
     * add message
     */
    public void addMessage(LXMessage msg) {
        // A null message or sender skips the teacher list, but the message is still appended to
        // allMessages. getMessage then returns it as null, and it is bound through the null branch
        // of bindItemView.
        if (msg != null && msg.getSender() != null && msg.getSender().isTeacherWide()) {
            teacherMessages.add(msg);
        }
        allMessages.add(msg);

        notifyDataSetChanged();
    }

    public void clearMessages(){
        // Clears only the list that messages currently refers to, so in teacher-only mode
        // allMessages keeps its items.
        messages.clear();
        notifyDataSetChanged();
    }

    public int getMessageCount() {
        if (messages != null && messages.size() > 0) {
            return messages.size();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        if (messages != null && messages.size() > 0) {
            return messages.size();
        } else {
            return 0;
        }
    }
    @Override
    public int getItemViewType(int position) {
        LXMessage message = getMessage(position);
        if (message == null) {
            return -1;// invalid
        }

        // Maps the type string to an intermediate code from 0 to 3 first; any other string keeps
        // -1.
        String type = message.getType();
        int typeCode = -1;
        switch (type) {
            case "text":
                typeCode =  0;
                break;
            case "gift":
                typeCode = 1;
                break;
            case "JoinChatRoom":
                typeCode = 2;
                break;
            case "LeaveChatRoom":
                typeCode = 3;
                break;

        }

        // Codes 2 and 3 equal TYPE_JOIN and TYPE_LEAVE, so join and leave messages both become
        // TYPE_JOIN_STATUS. For example, a "gift" message with direction RECEIVE gets code 1 and
        // then TYPE_RECEIVED_GIFT, which is 7.
        switch (typeCode) {
            case 0:
                if (message.getDirection() == LXMsgDirection.RECEIVE) {
                    return TYPE_RECEIVED_TEXT;
                }
                return TYPE_SENT_TEXT;
            case 1:
                if (message.getDirection() == LXMsgDirection.RECEIVE) {
                    return TYPE_RECEIVED_GIFT;
                }
                return TYPE_SENT_GIFT;
            case TYPE_JOIN:
            case TYPE_LEAVE:
                return TYPE_JOIN_STATUS;

            default:
                return -1;// invalid
        }
    }

    public LXMessage getMessage(int position) {
        // Returns null when the list is missing or empty.
        if (messages != null && messages.size() > 0) {
            return messages.get(position);
        }
        return null;
    }

    /**
     * refresh list
     */
    public void refreshList() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LXMessage message = getMessage(position);
        // Uses the type from getItemViewType again, so this call reads the same holder field that
        // onCreateViewHolder filled.
        View view = bindItemView(holder, message, getItemViewType(position));
        //设置颜色
        view.setBackgroundColor(context.getResources().getColor(R.color.cl_f4f4f4));

        bindTimeHeader(position, view, message);
    }

    /**
     * Shows a timestamp on the first row and on any row sent more than 15 minutes after the row
     * above it; other rows get 0 instead.
     */
    private void bindTimeHeader(int position, View view, LXMessage message) {
        if (view instanceof NewMessageView) {
            long msgTime = message != null ? message.getSendTime() : 0;
            if (position >= 1) {
                LXMessage preMsg = getMessage(position - 1);
                long preMsgTime = preMsg != null ? preMsg.getSendTime() : 0;

                // 15 * 60 * 1000 is 900000 ms. With the previous message at 1,000,000 and this one
                // at 1,960,000, the gap is 960000 and the time is shown; a gap of 600000 passes 0.
                // A null message counts as time 0.
                if (msgTime - preMsgTime > 15 * 60 * 1000) {
                    ((NewMessageView) view).setTimestamp(msgTime);
                } else {
                    ((NewMessageView) view).setTimestamp(0);
                }
            } else {
                ((NewMessageView) view).setTimestamp(msgTime);
            }
            // 设置header的padding
            ((NewMessageView) view).setTimestampMargin(position == 0);
        }
    }

    private View bindItemView(RecyclerView.ViewHolder holder, LXMessage message, int itemViewType) {
        View convertView = null;
        // A null message has type -1, and the default branch of onCreateViewHolder built a
        // TYPE_RECEIVED_TEXT holder for it, so textReceivedView is set here.
        if (message == null) {

            convertView = ((MessageViewHolder) holder).textReceivedView;

            ((MessageViewHolder) holder).textReceivedView.setData(null, showSenderName());
            return convertView;
        }

        switch (itemViewType) {
            case TYPE_SENT_TEXT:
                convertView = ((MessageViewHolder) holder).textSentView;
                ((MessageViewHolder) holder).textSentView.setData(message, showSenderName());
                break;
            case TYPE_SENT_GIFT:
                convertView = ((MessageViewHolder) holder).giftSentView;
                ((MessageViewHolder) holder).giftSentView.setData(message, showSenderName());
                break;
            case TYPE_RECEIVED_TEXT:
                convertView = ((MessageViewHolder) holder).textReceivedView;
                ((MessageViewHolder) holder).textReceivedView.setData(message, showSenderName());
                break;
            case TYPE_RECEIVED_GIFT:
                convertView = ((MessageViewHolder) holder).giftReceivedView;
                ((MessageViewHolder) holder).giftReceivedView.setData(message, showSenderName());
                break;
            case TYPE_JOIN_STATUS:
                convertView = ((MessageViewHolder) holder).joinStatusView;
                ((MessageViewHolder) holder).joinStatusView.setData(message);
                break;
            // Only type -1 reaches this branch, and its holder was also built as received text, so
            // textReceivedView is set.
            default:
                convertView = ((MessageViewHolder) holder).textReceivedView;
                ((MessageViewHolder) holder).textReceivedView.setData(message, showSenderName());
                break;
        }
        return convertView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MessageViewHolder casts each layout root to the view class for its type, so a changed
        // layout must keep the same root class; the default branch builds received text for type
        // -1.
        switch (viewType) {
            case TYPE_SENT_TEXT:
                return new MessageViewHolder(TYPE_SENT_TEXT, inflater.inflate(R.layout.view_chat_new_message_row_sent_text, null));

            case TYPE_RECEIVED_TEXT:
                return new MessageViewHolder(TYPE_RECEIVED_TEXT, inflater.inflate(R.layout.view_chat_new_message_row_received_text, null));

            case TYPE_SENT_GIFT:
                return new MessageViewHolder(TYPE_SENT_GIFT, inflater.inflate(R.layout.view_chat_message_sent_gift, null));

            case TYPE_RECEIVED_GIFT:
                return new MessageViewHolder(TYPE_RECEIVED_GIFT, inflater.inflate(R.layout.view_chat_message_received_gift, null));
            case TYPE_JOIN_STATUS:
                return new MessageViewHolder(TYPE_JOIN_STATUS, inflater.inflate(R.layout.view_chat_message_join_status_text, null));
            default:
                return new MessageViewHolder(TYPE_RECEIVED_TEXT, inflater.inflate(R.layout.view_chat_new_message_row_received_text, null));
        }
    }

    /**
     * ViewHolder
     */
    public class MessageViewHolder extends RecyclerView.ViewHolder {
        private NewMessageView textSentView;
        private NewMessageView textReceivedView;
        private NewMessageView giftReceivedView;
        private NewMessageView giftSentView;
        private JoinStatusMessageView joinStatusView;

        /**
         * Only the field for this type is set and the others stay null, so bindItemView must be
         * called with the same type the holder was created with.
         */
        public MessageViewHolder(int type, View itemView) {
            super(itemView);
            switch (type) {
                case TYPE_SENT_TEXT:
                    textSentView = (NewTextMessageSentView) itemView;
                    break;
                case TYPE_RECEIVED_TEXT:
                    textReceivedView = (NewTextMessageReceivedView) itemView;
                    break;
                case TYPE_RECEIVED_GIFT:
                    giftReceivedView = (GiftMessageReceivedView) itemView;
                    break;
                case TYPE_SENT_GIFT:
                    giftSentView = (GiftMessageSentView) itemView;
                    break;
                case TYPE_JOIN_STATUS:
                    joinStatusView = (JoinStatusMessageView) itemView;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDataChanged() {
        // Removing any pending refreshTask before posting merges changes made before the handler
        // runs into a single notifyDataSetChanged.
        BaseApplication.getHandler().removeCallbacks(refreshTask);
        BaseApplication.getHandler().post(refreshTask);
    }

    /**
     * Only changes which list messages points to; both lists keep receiving new messages in either
     * mode.
     */
    public void setTeacherOnly(boolean isTeacherOnly) {
        if (isTeacherOnly) {
            messages = teacherMessages;
        } else {
            messages = allMessages;
        }

        notifyDataSetChanged();
    }

    /**
     * Kept in a field so that onDataChanged can remove the same Runnable instance it posted
     * earlier.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            notifyDataSetChanged();
        }
    };

}
