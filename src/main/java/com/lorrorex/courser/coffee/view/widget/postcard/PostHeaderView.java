/*
 * Fills the header of a post card from a PostHeader: avatar, name, gender and identity badges,
 * decoration, subjects and privileges, post time, floor number, label icon, a more button and a
 * follow checkbox. setData ignores null and otherwise runs bindData, which binds the user, the
 * time and the header state, then re-attaches the listener that restyles the follow box.
 * setListener wires the avatar, follow and more clicks, which read postHeader at click time and so
 * follow the latest setData. A tap on an unfollowed box goes through PostActions, and the box
 * turns checked only when that request reports success.
 */
package com.lorrorex.courser.coffee.view.widget.postcard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorrorex.base.ResultCallback2;
import com.lorrorex.base.util.DateTimeUtils;
import com.lorrorex.courser.R;
import com.lorrorex.courser.coffee.util.CoffeeHelper;
import com.lorrorex.courser.coffee.util.PostActions;
import com.lorrorex.courser.analytics.StatLogger;
import com.lorrorex.courser.bean.coffee.LikeBaseDataBean;
import com.lorrorex.courser.coffee.view.viewmodel.PostItem;
import com.lorrorex.courser.coffee.view.widget.SubjectsView;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostHeader;
import com.lorrorex.courser.coffee.view.widget.postcard.viewmodel.PostUser;
import com.lorrorex.courser.common.util.ActivityNavigator;
import com.lorrorex.courser.common.view.privilege.PrivilegeView;

import image.loader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

public class PostHeaderView extends RelativeLayout {

    @BindView(R.id.split_right)
    View splitLeft;
    @BindView(R.id.owner_container_view)
    View ownerContainer;
    @BindView(R.id.post_floor_view)
    TextView postFloor;
    @BindView(R.id.post_user_icon)
    SimpleDraweeView userIcon;
    @BindView(R.id.postMoreView)
    View postMoreView;
    @BindView(R.id.post_user_name_view)
    TextView userName;
    @BindView(R.id.post_user_sex_icon)
    ImageView userGender;
    @BindView(R.id.post_user_identity_view)
    ImageView userIdentity;
    @BindView(R.id.item_type_image)
    ImageView itemTypeImage;
    @BindView(R.id.post_time_view)
    TextView postTime;
    @BindView(R.id.focus_on_view)
    CheckBox focusOnView;
    @BindView(R.id.post_header_post_replied_type)
    TextView repliedType;

    ImageView placeholderImage;
    @BindView(R.id.post_user_decoration)
    SimpleDraweeView postUserDecoration;

    @BindView(R.id.privilegeView)
    PrivilegeView privilegeView;
    @BindView(R.id.subject_view)
    SubjectsView subjectsView;

    private VoiceActionListener listener;
    private PostHeader postHeader;

    public PostHeaderView(Context context) {
        this(context, null);
    }

    public PostHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // As in the other card views, the layout is added as a single child and ButterKnife binds
        // the fields from it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_coffeehouse_postheaderview, this, false);
        addView(view);
        ButterKnife.bind(this, view);

        placeholderImage = new ImageView(getContext());
        repliedType.setVisibility(View.GONE);
    }

    private void bindHeaderState() {
        if (postHeader.hasValidPosition()) {
            postFloor.setVisibility(View.VISIBLE);
            // A valid position gets a floor suffix, so position 3 shows as 3楼.
            postFloor.setText(postHeader.getPosition() + "楼");
        } else {
            postFloor.setVisibility(View.GONE);
        }

        if (postHeader.isSelected()) {
            ownerContainer.setVisibility(View.VISIBLE);
        } else {
            ownerContainer.setVisibility(View.GONE);
        }

        // When isTop is true the more button shows and the follow box hides; in every other case
        // the more button hides.
        if (postHeader.isTop()) {
            postMoreView.setVisibility(View.VISIBLE);
            focusOnView.setVisibility(View.GONE);
        } else {
            postMoreView.setVisibility(View.GONE);
            if (postHeader.isExpandable()) {
                // The condition reduces to "logged out, or logged in but not a special user". A
                // logged-in special user therefore gets no follow box, even on an expandable
                // header.
                if(!CoffeeHelper.isLoggedIn(getContext())
                        || (CoffeeHelper.isLoggedIn(getContext()) && !CoffeeHelper.isSpecialUser(getContext()))) {
                    focusOnView.setVisibility(View.VISIBLE);
                } else {
                    focusOnView.setVisibility(View.GONE);
                }
            } else {
                focusOnView.setVisibility(View.GONE);
            }
        }

        // 已关注
        if (postHeader.isHidden()) {
            // The box is styled directly here because the checked-change listener is attached only
            // after this method runs, so on a first bind setChecked(true) would not restyle it.
            // Disabling the box blocks taps on an already-followed user.
            focusOnView.setChecked(true);
            focusOnView.setEnabled(false);
            focusOnView.setText("已关注");
            focusOnView.setCompoundDrawables(null, null, null, null);
            focusOnView.setTextColor(getContext().getResources().getColor(R.color.cl_ff999999));
        } else {
            // In this case the box's look is left to the checked-change listener. That listener
            // runs only on a real state change and exists only from the second bind on, so a first
            // bind keeps the layout's own styling.
            focusOnView.setChecked(false);
            focusOnView.setEnabled(true);
        }

        // A HOT or RECOMMEND label replaces the split view with its own icon; any other kind shows
        // the split view and hides the icon.
        if (postHeader.getKind() == PostItem.PostLabel.HOT) {
            itemTypeImage.setVisibility(View.VISIBLE);
            splitLeft.setVisibility(View.GONE);
            itemTypeImage.setImageResource(R.drawable.coffee_hotposts_icon);
        } else if (postHeader.getKind() == PostItem.PostLabel.RECOMMEND) {
            itemTypeImage.setVisibility(View.VISIBLE);
            itemTypeImage.setImageResource(R.drawable.coffee_topic_icon);
            splitLeft.setVisibility(View.GONE);
        } else {
            itemTypeImage.setVisibility(View.GONE);
            splitLeft.setVisibility(View.VISIBLE);
        }
    }

    private void bindUser(PostUser user) {
        // Moderators get a different name color from everyone else.
        if (user.isModerator()) {
            userName.setTextColor(Color.argb(255, 219, 85, 75));
        } else {
            userName.setTextColor(Color.argb(255, 18, 18, 18));
        }


        // Sex 1 picks the boy drawable, 2 the girl one, and anything else the unknown one. The
        // second test reads postHeader.getUser(), which is the same object when this is called
        // from bindData.
        userGender.setImageResource(
                user.getSex() == 1 ? R.drawable.coffee_sex_boy
                        : postHeader.getUser().getSex() == 2 ? R.drawable.coffee_sex_girl : R.drawable.coffee_sex_unknow);

        // Role 1 shows a teacher badge chosen by sex. Role 0 shows a badge for levels 1 to 4 and
        // hides it for any other level. Every other role hides it.
        if (user.getRole() == 1) {
            userIdentity.setVisibility(VISIBLE);
            userIdentity.setImageResource(user.getSex() == 2 ? R.drawable.coffee_teacher_woman : R.drawable.coffee_teacher_man);
        } else if (user.getRole() == 0) {
            userIdentity.setVisibility(VISIBLE);
            switch (user.getLevel()) {
                case 1:
                    userIdentity.setImageResource(R.drawable.coffee_othercard_icon);
                    break;
                case 2:
                    userIdentity.setImageResource(R.drawable.green_diamond_icon);
                    break;
                case 3:
                    userIdentity.setImageResource(R.drawable.coffee_yearcard_icon);
                    break;
                case 4:
                    userIdentity.setImageResource(R.drawable.yellow_diamond_icon);
                    break;
                default:
                    userIdentity.setVisibility(GONE);
                    break;
            }
        } else {
            userIdentity.setVisibility(GONE);
        }
        // Only role 0 users react to a badge tap, which opens the page at their address. The
        // listener is replaced on every bind, so it refers to the latest user.
        userIdentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (user.getRole() != 0) return;
                ActivityNavigator.openWebPage(getContext(), "", user.getAddress());
            }
        });

        // An empty or null user name is replaced by a fixed default name.
        String userNameStr = TextUtils.isEmpty(user.getUserName()) ? "小明" : user.getUserName();
        userName.setText(userNameStr);

        // The tag remembers the last icon URL loaded, so rebinding the same user skips the reload.
        // If getUserIcon returns null, the tag stays null and every bind reloads.
        if (userIcon.getTag() == null || !userIcon.getTag().toString().equals(user.getUserIcon())) {
            ImageLoader.with(getContext())
                    .load(user.getUserIcon())
                    .placeholder(R.drawable.my_portrait, true)
                    .overlayColor(getContext().getResources().getColor(R.color.cl_000000))
                    .into(userIcon);
            userIcon.setTag(user.getUserIcon());
        }

        subjectsView.setData(user.getSubjectList());
        privilegeView.setData(user.getTags(),user.getUserId());
        // The decoration image is loaded from getDisplayName on every bind, without the tag check
        // used for the avatar.
        ImageLoader.with(getContext())
                .load(user.getDisplayName())
                .scaleType(6)
                .into(postUserDecoration);
    }

    private void setupFocusListener() {
        // Replaces any previous listener. It fires only on a real state change, whether that comes
        // from a tap, from bindHeaderState or from the follow request callbacks.
        focusOnView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    focusOnView.setText("已关注");
                    focusOnView.setTextColor(getContext().getResources().getColor(R.color.cl_ff999999));
                    focusOnView.setCompoundDrawables(null, null, null, null);
                } else {
                    // setCompoundDrawables draws a drawable at its existing bounds, so the bounds
                    // are first set to its minimum size; without them the icon would take no
                    // space.
                    Drawable drawable= getResources().getDrawable(R.drawable.coffee_add);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    focusOnView.setCompoundDrawables(drawable,null, null, null);
                    focusOnView.setText("关注");
                    focusOnView.setTextColor(getContext().getResources().getColor(R.color.cl_ff0082fe));
                }
            }
        });
    }

    private void bindData() {
        if (postHeader == null) {
            return;
        }

        PostUser user = postHeader.getUser();
        // Without a user, the user views keep what an earlier bind put in them, while the time and
        // header state are still refreshed.
        if (user != null) {
            bindUser(user);
        }
        postTime.setText(DateTimeUtils.formatPostTime(postHeader.getTimestamp()));
        // bindHeaderState runs before setupFocusListener, so its setChecked calls reach only the
        // listener left from a previous bind.
        bindHeaderState();
        setupFocusListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setData(PostHeader postHeader) {
        // A null header is ignored, and the view keeps its previous data.
        if (postHeader != null) {
            this.postHeader = postHeader;
            bindData();
        }
    }

    public void setListener(final VoiceActionListener listener) {
        this.listener = listener;
        userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This event fires on every avatar tap, before any navigation.
                listener.onVoiceAction(PostActionType.USER_ICON_CLICK);

                PostUser postUser = postHeader.getUser();
                if (postUser != null) {
                    // Moderators open the teacher page, whose id is parsed from the signature with
                    // Integer.valueOf. A non-empty signature must therefore be a decimal integer,
                    // or a NumberFormatException is thrown. Other users with a remark open that
                    // web page and log a student detail event with their id, nickname and level.
                    if (postUser.isModerator()) {
                        if (!TextUtils.isEmpty(postUser.getSignature()))
                            ActivityNavigator.openTeacherDetail(getContext(),
                                    Integer.valueOf(postUser.getSignature()));
                    } else {
                        if (!TextUtils.isEmpty(postUser.getRemark())) {
                            ActivityNavigator.openWebPage(getContext(), "", postUser.getRemark());
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("le_id", postUser.getUserId());
                                jsonObject.put("user_nickname", postUser.getUserName());
                                jsonObject.put("user_class", postUser.getLevel());
                                StatLogger.logJson("student_detail_page", jsonObject);
                            } catch (JSONException e) {
                                // A JSON failure only skips the stat log; the page is already
                                // open.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        focusOnView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box has already toggled when this runs. A logged-out user is sent to login,
                // and the box is forced back to unchecked.
                if (!CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openLogin(getContext());
                    focusOnView.setChecked(false);
                } else {
                    if (focusOnView.isChecked()) {
                        // A tap on an unchecked box is undone at once, so the box turns checked
                        // only when the follow request succeeds.
                        focusOnView.setChecked(false);
                        if (postHeader.getUser() == null) {
                            return;
                        }
                        PostActions postActions = new PostActions(getContext());
                        // The follow request is keyed by the user's signature. Success checks the
                        // box, which the checked-change listener then restyles, and failure keeps
                        // it unchecked.
                        postActions.follow(postHeader.getUser().getSignature(), new ResultCallback2<LikeBaseDataBean>() {
                            @Override
                            public void onFailure(LikeBaseDataBean result) {
                                focusOnView.setChecked(false);
                            }

                            @Override
                            public void onSuccess(LikeBaseDataBean data) {
                                focusOnView.setChecked(true);
                            }
                        });
                        // This is the setListener parameter, not the field. The event fires as
                        // soon as the request starts, before its result arrives.
                        if(listener != null) {
                            listener.onVoiceAction(PostActionType.FOCUS_ON_CLICK);
                        }
                    } else {
                        // Tapping a checked box just checks it again, so this view offers no way
                        // to unfollow.
                        focusOnView.setChecked(true);
                    }

                }
            }
        });

        postMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same login gate as the other controls applies before the more-operations
                // event.
                if (!CoffeeHelper.isLoggedIn(getContext())) {
                    ActivityNavigator.openLogin(getContext());
                    return;
                }
                listener.onVoiceAction(PostActionType.MORE_OPERATIONS_CLICK);
            }
        });
    }
}
