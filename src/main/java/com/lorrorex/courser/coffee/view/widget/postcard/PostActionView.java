/*
 * Renders the action bar of a post card: a comment counter, two checkable counters and a more
 * button. setData keeps the PostItem and its PostAction, and bindData copies counts, checked
 * states, one-shot pop animations and visibility from the PostAction into the controls.
 * setListener makes this view the click handler of all four controls. Clicks become PostActionType
 * events for the VoiceActionListener, except that logged-out users are sent to the login screen
 * instead.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostAction;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.util.AppUtils;

public class PostActionView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.commentsView)
    TextView commentsView;
    @BindView(R.id.starView)
    CheckBox starView;
    @BindView(R.id.collectionView)
    CheckBox collectionView;
    @BindView(R.id.postMoreView)
    View postMoreView;
    private VoiceActionListener listener;
    private PostAction postAction;
    private PostItem postItem;

    public PostActionView(Context context) {
        this(context, null);
    }

    public PostActionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostActionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated without attaching, then added as the only child, and ButterKnife
        // fills the @BindView fields from it. The fields are therefore usable right after
        // construction.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coffeehouse_postactionview, this, false);
        addView(view);
        ButterKnife.bind(this, view);
    }

    private void updateCollectionView(int count) {
        collectionView.setChecked(postAction.isLiked());
        // A count above zero is shown through AppUtils.formatCount, so 12 shows formatCount(12). A
        // count of 0 or less shows the fixed label instead.
        collectionView.setText(count > 0 ? AppUtils.formatCount(count) : "收藏");

        // The pop animation plays once, because clearing the shareable flag on the PostAction
        // stops the next bind from replaying it. The else branch clears any animation left over on
        // a reused view.
        if (postAction.isShareable() && postAction.isLiked()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.coffee_scale);
            collectionView.startAnimation(animation);
            postAction.setShareable(false);
        } else {
            collectionView.clearAnimation();
        }
    }

    private void updateCommentsView(int count) {
        // The zero-count label depends on the item kind: one label for PostKind.post and another
        // for every other kind.
        commentsView.setText(count > 0 ? AppUtils.formatCount(count) : (postItem.getKind() == PostItem.PostKind.post? "评论" : "回复"));
    }

    private void updateStarView(int count) {
        // Follows the same pattern as the collection control, with isVisible as the checked state
        // and isReportable as the one-shot animation flag.
        starView.setChecked(postAction.isVisible());
        starView.setText(count > 0 ? AppUtils.formatCount(count) : "赞");

        if (postAction.isReportable() && postAction.isVisible()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.coffee_scale);
            starView.startAnimation(animation);
            postAction.setReportable(false);
        } else {
            starView.clearAnimation();
        }
    }

    private void bindData() {
        // Without a PostAction the controls keep whatever the previous bind left in them.
        if (postAction == null) {
            return;
        }

        updateCommentsView(postAction.getScore());
        updateStarView(postAction.getType());
        updateCollectionView(postAction.getCount());

        postMoreView.setVisibility(postAction.isEditable() ? View.VISIBLE : View.GONE);
        commentsView.setVisibility(postAction.isDeletable() ? View.VISIBLE : View.GONE);
        collectionView.setVisibility(postAction.isEnabled() ? View.VISIBLE : View.GONE);
        if (postAction.isEnabled()) {
            collectionView.setVisibility(View.VISIBLE);
            // This runs after updateCollectionView and overrides its checked state. A logged-out
            // user therefore sees the collection box unchecked even when isLiked is true.
            if (!CoffeeHelper.isLoggedIn(getContext())) {
                collectionView.setChecked(false);
            } else {
                collectionView.setChecked(postAction.isLiked());
            }
        } else {
            collectionView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // For the two CheckBoxes the click arrives after the box has already toggled, so isChecked
        // is the state the user just picked.
        switch (v.getId()) {
            case R.id.collectionView:
                if (!CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openLogin(getContext());
                    // Flipping the box back means a tap refused for lack of login leaves the
                    // display unchanged.
                    collectionView.setChecked(!collectionView.isChecked());
                    return;
                }
                // The new checked state decides which event fires. The box stays toggled, and the
                // listener acts on it.
                if (collectionView.isChecked()) {
                    listener.onVoiceAction(PostActionType.COLLECT_CLICK);
                } else {
                    listener.onVoiceAction(PostActionType.DIS_COLLECT_CLICK);
                }
                break;
            case R.id.commentsView:
                if (!CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openLogin(getContext());
                    return;
                }
                listener.onVoiceAction(PostActionType.COMMENT_CLICK);
                break;
            case R.id.postMoreView:
                if (!CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openLogin(getContext());
                    return;
                }
                listener.onVoiceAction(PostActionType.MORE_OPERATIONS_CLICK);
                break;
            case R.id.starView:
                if (!CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openLogin(getContext());
                    starView.setChecked(!starView.isChecked());
                    return;
                }
                if (starView.isChecked()) {
                    listener.onVoiceAction(PostActionType.STAR_CLICK);
                } else {
                    listener.onVoiceAction(PostActionType.DIS_STAR_CLICK);
                }
                break;
        }
    }

    public void setData(PostItem postItem) {
        this.postItem = postItem;
        this.postAction = postItem.getAction();
        bindData();
    }

    public void setListener(VoiceActionListener listener) {
        this.listener = listener;
        // Clicks are wired only here, so the controls do nothing until a listener is set. The
        // fields already exist because the constructor bound them.
        collectionView.setOnClickListener(this);
        commentsView.setOnClickListener(this);
        starView.setOnClickListener(this);
        postMoreView.setOnClickListener(this);
    }
}
