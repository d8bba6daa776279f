package com.lorrorex.courser.model;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.courser.model.contact.UserProfile;

/**
 * The signed-in user as the course pages see it: login state and ids come from the
 * {@link Session}; the coin and diamond balances are kept here while the app runs.
 */
public final class SignInUser {

    private static final SignInUser INSTANCE = new SignInUser();

    private int userCoinGold;
    private int userDiamondBalance;
    private UserProfile userProfile;

    private SignInUser() {
    }

    public static SignInUser getInstance() {
        return INSTANCE;
    }

    private UserInfoDetail info() {
        return Session.initInstance().getUserInfo();
    }

    public boolean isSignIn() {
        return Session.initInstance().isLogin();
    }

    public boolean isTeacher() {
        return Session.initInstance().isTeacher();
    }

    /** The login token sent with requests; null when signed out. */
    public String getSessionId() {
        UserInfoDetail info = info();
        return info == null ? null : info.token;
    }

    /** The user's id; null when signed out. */
    public String getUserId() {
        UserInfoDetail info = info();
        return info == null ? null : info.leid;
    }

    /** The id shown to the user (the same id). */
    public String getDisplayUid() {
        return getUserId();
    }

    public String getUserIcon() {
        UserInfoDetail info = info();
        return info == null ? null : info.himg;
    }

    /** The user's profile for chat and comments, built from the session on first use. */
    public UserProfile getUserProfile() {
        if (userProfile == null) {
            userProfile = new UserProfile();
        }
        UserInfoDetail info = info();
        if (info != null) {
            userProfile.name = info.nick;
            userProfile.chat_name = info.leid;
        }
        return userProfile;
    }

    public int getUserCoinGold() {
        return userCoinGold;
    }

    public void setUserCoinGold(int userCoinGold) {
        this.userCoinGold = userCoinGold;
    }

    public int getUserDiamondBalance() {
        return userDiamondBalance;
    }

    public void setUserDiamondBalance(int userDiamondBalance) {
        this.userDiamondBalance = userDiamondBalance;
    }
}
