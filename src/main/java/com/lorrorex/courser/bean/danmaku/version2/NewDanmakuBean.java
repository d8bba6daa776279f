/*
 * Holds one danmaku message or server notice for a lesson: its sender, its content parts and the
 * users it targets. The type value, taken from the Type constants, decides which predicates can
 * return true. The ban and relive checks read banUsers, the praise check reads praiseUsers, and
 * the answer-text check accepts plain and quoted text. Checks about the current user compare a
 * stored leId with the leid of the Session's user info, so their result depends on the session at
 * call time. Messages sort by sendTime through compareTo.
 */
package com.lorrorex.courser.bean.danmaku.version2;

import android.text.TextUtils;

import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.im.model.LXGif;
import com.lorrorex.im.model.LXIMColorFont;
import com.lorrorex.im.model.LXIMImage;
import com.lorrorex.im.model.LXIMQuoted;
import com.lorrorex.im.model.LXUserInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class NewDanmakuBean implements Comparable {
    private long videoId;
    private long lessonId;
    private String componentId;
    /**
     * msg, name, portrait and leId start as empty strings rather than null, so their getters
     * return non-null text until a setter stores something else.
     */
    private String msg = "";
    private String name = "";
    /**
     * Read by isTeacher, which treats any non-zero value as a teacher.
     */
    @LXUserInfo.Role
    private int role;
    private String portrait = "";
    /**
     * Holds one of the Type constants and selects which of the is... predicates can return true.
     */
    @Type
    private int type;
    private LXIMColorFont colorFont;
    private LXIMQuoted quoted;
    private LXIMImage poster;
    private LXGif emoji;
    private int level;
    private String levelName;
    /**
     * Boxed, so it stays null until setSendTime is called; getSendTime and compareTo both read it
     * as a value, so set it first.
     */
    private Long sendTime;

    /**
     * Sender id; isMineMessage matches it against the session user's leid.
     */
    private String leId = "";

    /**
     * Users who gave a praise; read only by isPraiseMine, and only when type is TYPE_PRAISE.
     */
    private List<UserInfo> praiseUsers;

    /**
     * Target users of a single-user ban or relive notice; both isBannedMyself and isReliveMyself
     * scan this same list.
     */
    private List<UserInfo> banUsers;

    public NewDanmakuBean() {

    }

    public List<UserInfo> getBanUsers() {
        return banUsers;
    }

    public LXIMColorFont getColorFont() {
        return colorFont;
    }

    public String getComponentId() {
        return componentId;
    }

    public LXGif getEmoji() {
        return emoji;
    }

    public String getLeId() {
        return leId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getPortrait() {
        return portrait;
    }

    public LXIMImage getPoster() {
        return poster;
    }

    public List<UserInfo> getPraiseUsers() {
        return praiseUsers;
    }

    public LXIMQuoted getQuoted() {
        return quoted;
    }

    @LXUserInfo.Role
    public int getRole() {
        return role;
    }

    /**
     * Returns a primitive by unboxing sendTime, so setSendTime must have been called.
     */
    public long getSendTime() {
        return sendTime;
    }

    @Type
    public int getType() {
        return type;
    }

    /**
     * 是否是问答文字
     */
    public boolean isAnswerTextCount() {
        // Plain text (1) and quoted text (9) count as answer text; images (10), emoji (11) and
        // praise (7) do not.
        return Type.TYPE_TEXT == type || Type.TYPE_QUOTED_TEXT == type;
    }

    /**
     * 是否全体禁言
     */
    public boolean isBannedAll() {
        return Type.TYPE_BAN_ALL == type;
    }

    /**
     * 是否班级禁言
     */
    public boolean isBannedClassRoom() {
        return Type.TYPE_BAN_CLASS_ROOM == type;
    }

    /**
     * 是否单人禁言
     */
    public boolean isBannedMyself() {
        // True only for a single-user ban whose list holds the logged-in user's leid. The scan
        // skips any null entry or null leId and goes on checking the entries after it.
        if (Type.TYPE_BAN_ONE == type) {
            if (banUsers != null) {
                if (Session.initInstance() != null && Session.initInstance().getUserInfo() != null) {
                    for (UserInfo userBean : banUsers) {
                        if (userBean != null && userBean.leId != null) {
                            if (userBean.leId.equals(Session.initInstance().getUserInfo().leid)) {
                                return true;
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns false without a session or user info; otherwise TextUtils.equals compares the two
     * ids and also treats two nulls as equal.
     */
    public boolean isMineMessage() {
        if (Session.initInstance() == null || Session.initInstance().getUserInfo() == null) {
            return false;
        }
        return TextUtils.equals(Session.initInstance().getUserInfo().leid, leId);
    }

    public boolean isPraise() {
        return Type.TYPE_PRAISE == type;
    }

    public boolean isPraiseMine() {
        // Returns false unless the session is logged in, type is TYPE_PRAISE and praiseUsers is
        // non-null.
        if (Session.initInstance().isLogin() && Type.TYPE_PRAISE == type && praiseUsers != null) {
            for (UserInfo user : praiseUsers) {
                // Looks up the session user again on each pass; a null user info makes that entry
                // fail to match, and the loop goes on to the next entry.
                UserInfoDetail userInfo = Session.initInstance().getUserInfo();
                if (userInfo != null && userInfo.leid.equals(user.leId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否全体复活
     */
    public boolean isReliveAll() {
        return Type.TYPE_RELIVE_ALL == type;
    }

    /**
     * 是否班级复活
     */
    public boolean isReliveClassRoom() {
        return Type.TYPE_RELIVE_CLASS_ROOM == type;
    }

    /**
     * 是否是单人复活
     */
    public boolean isReliveMyself() {
        // Runs the same scan as isBannedMyself but only for TYPE_RELIVE_ONE: it skips null entries
        // and null leIds and returns true on the first leId equal to the session user's leid.
        if (Type.TYPE_RELIVE_ONE == type) {
            if (banUsers != null) {
                if (Session.initInstance() != null && Session.initInstance().getUserInfo() != null) {
                    for (UserInfo userBean : banUsers) {
                        if (userBean != null && userBean.leId != null) {
                            if (userBean.leId.equals(Session.initInstance().getUserInfo().leid)) {
                                return true;
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isTeacher() {
        // Any non-zero role counts, so 0 is the only value treated as not a teacher.
        return 0 != role;
    }

    @Override
    public int compareTo(Object o) {
        // Orders by ascending sendTime, e.g. 1000 sorts before 2000; an object of any other class
        // compares as equal (0).
        if (o instanceof NewDanmakuBean) {
            return sendTime.compareTo(((NewDanmakuBean) o).sendTime);
        }
        return 0;
    }

    public void setBanUsers(List<UserInfo> banUsers) {
        this.banUsers = banUsers;
    }

    public void setColorFont(LXIMColorFont colorFont) {
        this.colorFont = colorFont;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    public void setEmoji(LXGif emoji) {
        this.emoji = emoji;
    }

    public void setLeId(String leId) {
        this.leId = leId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setPoster(LXIMImage poster) {
        this.poster = poster;
    }

    public void setPraiseUsers(List<UserInfo> praiseUsers) {
        this.praiseUsers = praiseUsers;
    }

    public void setQuoted(LXIMQuoted quoted) {
        this.quoted = quoted;
    }

    public void setRole(@LXUserInfo.Role int role) {
        this.role = role;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setType(@Type int type) {
        this.type = type;
    }

    /**
     * Codes for the type field; the annotation is kept in class files but not at runtime. Message
     * kinds use small codes (1, 7, 9, 10, 11), and server-pushed room notices use codes from 10000
     * up.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Type {
        // 文字
        int TYPE_TEXT = 1;
        // 金币
        int TYPE_GIFT_OLD = 10002;
        // 服务端推送用户加入房间
        int TYPE_JOIN_ROOM = 10000;
        //服务端推送用户离开房间
        int TYPE_LEAVE_ROOM = 10001;
        // 服务端推送全体禁言
        int TYPE_BAN_ALL = 10003;
        // 服务端推送全体解禁
        int TYPE_RELIVE_ALL = 10004;
        // 服务端推送单人禁言
        int TYPE_BAN_ONE = 10005;
        // 服务端推送单人解禁
        int TYPE_RELIVE_ONE = 10006;
        // 点赞
        int TYPE_PRAISE = 7;
        // 问答
        int TYPE_QUOTED_TEXT = 9;
        // 图片
        int TYPE_IMAGE = 10;
        // 表情
        int TYPE_GIF = 11;
        // 服务端推送班级禁言
        int TYPE_BAN_CLASS_ROOM = 10010;
        // 服务端推送班级解禁
        int TYPE_RELIVE_CLASS_ROOM = 10011;
    }

    /**
     * Entry in praiseUsers or banUsers; its leId is the value the per-user checks compare. Its
     * fields also start as empty strings.
     */
    public static class UserInfo {
        private String name = "";
        private String portrait = "";
        private String userJoinId = "";
        private String leId = "";

        public UserInfo() {

        }

        public String getLeId() {
            return leId;
        }

        public String getName() {
            return name;
        }

        public String getPortrait() {
            return portrait;
        }

        public void setLeId(String leId) {
            this.leId = leId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPortrait(String portrait) {
            this.portrait = portrait;
        }
    }
}
