package com.lorrorex.courser.model;

public class SignInUser {
    private InstanceBean instance;

    public InstanceBean getInstance() {
        return instance;
    }

    private static final SignInUser INSTANCE = new SignInUser();

    public static SignInUser getInstance() {
        return INSTANCE;
    }

    public static class InstanceBean {
        private boolean signIn;
        private String userCoinGold;
        private String sessionId;
        private int userDiamondBalance;
        private boolean teacher;
        private String userId;
        private String displayUid;
        private String userProfile;
        private String userIcon;

        public boolean isSignIn() {
            return signIn;
        }

        public String getUserCoinGold() {
            return userCoinGold;
        }

        public String getSessionId() {
            return sessionId;
        }

        public int getUserDiamondBalance() {
            return userDiamondBalance;
        }

        public void setUserDiamondBalance(int userDiamondBalance) {
            this.userDiamondBalance = userDiamondBalance;
        }

        public boolean isTeacher() {
            return teacher;
        }

        public String getUserId() {
            return userId;
        }

        public String getDisplayUid() {
            return displayUid;
        }

        public String getUserProfile() {
            return userProfile;
        }

        public String getUserIcon() {
            return userIcon;
        }
    }
}
