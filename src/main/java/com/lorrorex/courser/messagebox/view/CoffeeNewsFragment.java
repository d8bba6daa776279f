/*
 * Shows two message rows, likes and comments, each with a new-item icon driven by the preference
 * keys "coffee_news_praise" and "coffee_news_comment". restoreState adds one to count for each
 * flag that is set. When a logged-in user opens a row, its flag is cleared, its icon is swapped
 * back, count drops, the total goes to CountListener and the matching screen opens. Logged-out
 * users go to login instead.
 */
package com.lorrorex.courser.messagebox.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorrorex.courser.CourserApplication;
import com.lorrorex.courser.R;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.cache.PreferenceHelper;
import com.lorrorex.courser.common.base.BaseFragment;
import com.lorrorex.base.user.Session;
import com.lorrorex.courser.common.util.ViewUtility;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CoffeeNewsFragment extends BaseFragment implements View.OnClickListener {
    private ImageView goodImage;
    private ImageView commentImage;
    private int count;
    private boolean hasUnread;
    private CountListener countListener;

    /**
     * Implemented by the host to show the unread total. It is called only from onClick.
     */
    public interface CountListener {
        void onCountChanged(int count);
    }

    public void setCountListener(CountListener listener) {
        this.countListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coffee_news, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.coffee_msg_good_layout).setOnClickListener(this);
        view.findViewById(R.id.coffee_msg_comment_layout).setOnClickListener(this);
        goodImage = (ImageView) view.findViewById(R.id.coffee_msg_good_img);
        commentImage = (ImageView) view.findViewById(R.id.coffee_msg_comment_img);
        // Runs after both image fields are assigned, because restoreState skips any image that is
        // still null.
        restoreState();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        UserInfoDetail detail = Session.initInstance().getUserInfo();
        if (detail != null && detail.getLoginState()) {
            switch (view.getId()) {
                case R.id.coffee_msg_good_layout:
                    CourserApplication.getInstance().onEvent("ViewThumbupMessage");
                    // The listener is notified even when the flag was already clear, and then
                    // receives the unchanged count.
                    boolean checked = (boolean) PreferenceHelper.get(getContext(), "coffee_news_praise", false);
                    if (checked) {
                        goodImage.setImageResource(R.drawable.coffee_message_good_normal);
                        count--;
                        PreferenceHelper.put(getContext(), "coffee_news_praise", false);
                    }
                    notifyCount(count);
                    ViewUtility.skipToPraiseMainActivity(getContext());
                    break;
                case R.id.coffee_msg_comment_layout:
                    CourserApplication.getInstance().onEvent("ViewCommentMessage");
                    boolean checkedComment = (boolean) PreferenceHelper.get(getContext(), "coffee_news_comment", false);
                    if (checkedComment) {
                        commentImage.setImageResource(R.drawable.coffee_message_comment_normal);
                        count--;
                        PreferenceHelper.put(getContext(), "coffee_news_comment", false);
                    }
                    notifyCount(count);
                    ViewUtility.skipToCommentMainActivity(getContext());
                    break;
            }
        } else {
            ViewUtility.skipToUserLoginActivity(getContext());
        }
        // Sits after the if-else, so the click is tracked on both the logged-in and logged-out
        // paths.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void notifyCount(int count) {
        if (countListener != null) {
            this.countListener.onCountChanged(count);
        }
    }

    /**
     * Re-reads both flags and updates the icons. Each set flag adds one to count on every call.
     */
    public void refresh() {
        restoreState();
    }

    private void restoreState() {
        // Example: with both flags true, the first restore gives count 2. Opening likes then
        // clears that flag and reports 1.
        boolean checkedPraise = (boolean) PreferenceHelper.get(getContext(), "coffee_news_praise", false);
        boolean checkedComment = (boolean) PreferenceHelper.get(getContext(), "coffee_news_comment", false);
        if (checkedPraise && goodImage != null) {
            goodImage.setImageResource(R.drawable.coffee_message_good_new);
            count++;
        }
        if (checkedComment && commentImage != null) {
            commentImage.setImageResource(R.drawable.coffee_message_comment);
            count++;
        }
    }
}
