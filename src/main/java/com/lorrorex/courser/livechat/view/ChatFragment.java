/*
 * Chat panel fragment pairing a message list view (centerView) with an input bar (bottomView).
 * onCreateView inflates the layout and runs initViews, which wires the two views together and
 * installs the quote, image and danmaku listeners. It then applies the stored input state and
 * binds the NormalLive read from the arguments. Setters called before the views exist keep their
 * values so initViews can apply them. The exceptions are setMessage and getMessage, which touch
 * bottomView directly and need the view to exist.
 */
package com.lorrorex.courser.livechat.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lorrorex.base.ui.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.AppRes;
import com.lorrorex.courser.R;
import com.lorrorex.courser.bean.danmaku.version2.NewDanmakuBean;
import com.lorrorex.courser.bean.my.RctData;
import com.lorrorex.courser.chat.widget.ChatBottomView;
import com.lorrorex.courser.chat.widget.ChatCenterView;
import com.lorrorex.courser.chat.contract.RctContract;
import com.lorrorex.courser.chat.listener.LiveEventListener;
import com.lorrorex.courser.studycenter.bean.NormalLive;
import com.lorrorex.courser.threescreen.widget.ViewBinder;
import com.lorrorex.courser.threescreen.widget.ViewUpdater;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;

public class ChatFragment extends BaseFragment implements RctContract.RctListView, View.OnClickListener {
	/**
	 * Argument key under which callers store the NormalLive as a Serializable; initViews reads it.
	 */
	public static final String ARG_DATA_KEY = "DATA_KEY";

	private View rootView;
	private ChatCenterView centerView;
	private ChatBottomView bottomView;
	private InputMethodManager inputMethodManager;
	private LiveEventListener sendMessageListener;
	private String inputHint;
	private NormalLive live;
	private boolean inputEnabled = true;
	private ViewBinder<LXIMImage> imageClickListener;
	/**
	 * Given to centerView in initViews; it forwards only non-null danmaku, and only while chatMode
	 * equals CHAT_MODE_DANMAKU.
	 */
	private DanmakuSendListener danmakuListener = new DanmakuSendListener() {
		@Override
		public void onDanmakuSend(NewDanmakuBean newDanmakuBean, String owner) {
			if(null != newDanmakuBean && chatMode == CHAT_MODE_DANMAKU) {
				handleDanmaku(newDanmakuBean, owner);
			}
		}
	};

	/**
	 * Dereferences bottomView without a check, so call only after onCreateView.
	 */
	public void setMessage(String msg){
		bottomView.setMsg(msg);
	}

	public void setImageClickListener(ViewBinder<LXIMImage> imageClickListener){
		this.imageClickListener = imageClickListener;
	}

	public void setSendMessageListener(LiveEventListener sendMessageListener) {
		this.sendMessageListener = sendMessageListener;
	}

	public void addDanmaku(NewDanmakuBean bean){
		// Skips the append while the fragment is not added, when centerView may not exist yet.
		if(isAdded() && !isDetached()){
			centerView.appendMessage(bean);
		}
	}

	private int chatMode = CHAT_MODE_CHAT;

	/**
	 * Never returns null: a null or empty input gives "".
	 */
	public String getMessage(){
		String message = bottomView.getMsg();
		if(TextUtils.isEmpty(message)){
			return "";
		}
		return message;
	}

    /**
     * Only schedules keyboard hiding on bottomView; before the views exist it does nothing.
     */
    public void clearMessages(){
        if(bottomView != null){
            bottomView.scheduleHideKeyboard();
        }
    }

    /**
     * Binds the live field, not the parameter; initViews assigns the field first, so the two match
     * there.
     */
    private void bindLive(NormalLive live){
		if(bottomView != null){
			bottomView.setData(this.live);
		}
		if(centerView != null){
			centerView.setData(this.live);
		}
	}

	private void handleDanmaku(NewDanmakuBean danmaku, String userId){
		// The parameter is already a NewDanmakuBean, so this check only rejects null.
		if(!(danmaku instanceof  NewDanmakuBean)){
			return;
		}
		String text = danmaku.getMsg();
		UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
		String myId = userInfoDetail != null ? userInfoDetail.leid : null;
		// Example: with userId "42" and a session leid of "42", local is true. With no user info,
		// myId is null and local is false.
		boolean local = userId != null && userId.equals(myId);
		if(sendMessageListener != null){
			sendMessageListener.onStateChanged(text, false, local);
		}
	}

	private void initViews() {
        centerView = (ChatCenterView) rootView.findViewById(R.id.fragment_chat_center);
        bottomView = (ChatBottomView) rootView.findViewById(R.id.fragment_chat_bottom);
        centerView.setChatBottomOperation(bottomView);
        centerView.setChatCenterOperation(danmakuListener);
        centerView.setTextSize((int) AppRes.getDimension(R.dimen.x30));
        centerView.setShowInPortrait(true);
        // Long-pressing a quoted bubble puts its content and name into the input as a quote. This
        // is ignored while input is disabled.
        centerView.setOnMsgBubbleQuotedLongClickListener(new ViewUpdater<LXIMQuoted>() {
            @Override
            public void updateView(View v, LXIMQuoted quoted) {
				if(!inputEnabled){
					return;
				}
                if (quoted != null) {
                    bottomView.setQuotedMsg(quoted.getContent(), quoted.getName());
                }
            }
        });
        // Reads imageClickListener at click time, so it can be set after the views are created.
        centerView.setOnMsgBubbleImageClickListener(new ViewBinder<LXIMImage>() {
            @Override
            public void bindView(View v, LXIMImage limMessage) {
                if (imageClickListener != null) {
                    imageClickListener.bindView(v, limMessage);
                }
            }
        });
        // sendMessageListener is read only here, so setting it after onCreateView does not reach
        // bottomView.
        bottomView.setSendMessage(sendMessageListener);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ((Activity)getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// Reapplies the state stored by setInputEnabled calls made before the views existed.
		setInputEnabled(inputEnabled, inputHint);
		// getArguments must be non-null and hold a NormalLive under ARG_DATA_KEY; otherwise this
		// line throws.
		live = (NormalLive) getArguments().getSerializable(ARG_DATA_KEY);
		bindLive(live);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
		initViews();
        return rootView;
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
        // Assumes onCreateView ran; otherwise centerView is null here.
        centerView.reset();
	}

	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onClick(View v) {
	    switch (v.getId()){
        }
	}

	/**
	 * Always stores the values, but pushes them to bottomView only while the fragment is attached;
	 * otherwise initViews applies them later.
	 */
	public void setInputEnabled(boolean inputEnabled, String reason) {
		this.inputEnabled = inputEnabled;
		this.inputHint = reason;
		if(isAdded() && !isDetached()){
			bottomView.setEnableInput(this.inputEnabled, this.inputHint);
		}
	}

	@Override
	public void showRctData(RctData rctData) {

	}

	public interface DanmakuSendListener{
		void onDanmakuSend(NewDanmakuBean danmaku, String userId);
	}

	public interface ChatFragmentRefreshListener{
		void onRefresh();
	}

	/**
	 * Mode values compared against chatMode in danmakuListener.
	 */
	private static final int CHAT_MODE_CHAT = 1;
	private static final int CHAT_MODE_DANMAKU = 2;

	public void setTeacherMsgOnly(boolean teacherOnly){
		// bottomView is dereferenced inside the centerView check, relying on initViews setting
		// both.
		if(centerView != null){
			centerView.setTeacherMsgFilter(teacherOnly);
			bottomView.setSeeTeacherSelected(teacherOnly);
		}
	}
}
