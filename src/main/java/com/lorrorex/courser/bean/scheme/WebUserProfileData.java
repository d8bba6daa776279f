/*
 * Collects device and app header values plus the signed-in user's profile into one object when it
 * is constructed. The constructor fills Header from AppUtils, DeviceUtils and fixed strings, then
 * copies UserInfoDetail from the session into User. Later changes to the session are not
 * reflected, so a new instance is needed to pick them up. Header and User are inner, non-static
 * classes, so they can only be created through an enclosing instance.
 */
package com.lorrorex.courser.bean.scheme;

import com.lorrorex.base.BaseApplication;
import com.lorrorex.base.user.Session;
import com.lorrorex.base.user.UserInfoDetail;
import com.lorrorex.base.util.DeviceUtils;
import com.lorrorex.courser.common.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * web端用户个人资料数据
 */
public class WebUserProfileData {

    public class Header {
        // lgtk
        public String lgtk;
        public String os;
        public String did;
        // app
        public String client;
        // version
        public String version;
        // platform
        public String platform;
        // channel
        public String channel;
    }


    public class User {
        // 姓名/昵称
        public String nick;
        // 年级
        public int grad;
        // 性别
        public int sex;
        // 地区
        public long region;
        // 学校名
        public String scn;
        // 科目
        public int subj;
        // 头像
        public String himg;
        public String leid;
    }

    public Header header;
    public User user;

    /**
     * Each call reads the login token, device id, version and channel afresh, so the values match
     * the moment of construction.
     */
    public WebUserProfileData() {
        header = new Header();
        header.lgtk = AppUtils.getLoginToken();
        header.os = "Android";
        header.did = DeviceUtils.getDeviceId(BaseApplication.getContext());
        header.client = "gk";
        // If UTF-8 encoding throws, only the stack trace is printed and header.version stays null
        // while the other header fields are still set.
        try {
            header.version = URLEncoder.encode(AppUtils.getAppVersionName(BaseApplication.getContext()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        header.platform = "android";
        header.channel = AppUtils.getChannelId(BaseApplication.getContext());

        user = new User();
        // When the session has no user info, user is still created but keeps Java defaults: null
        // strings and 0 for grad, sex, region and subj.
        UserInfoDetail userInfoDetail = Session.initInstance().getUserInfo();
        if (userInfoDetail != null) {
            user.nick = userInfoDetail.nick;
            user.grad = userInfoDetail.grad;
            user.sex = userInfoDetail.sex;
            user.region = userInfoDetail.region;
            user.scn = userInfoDetail.scn;
            user.subj = userInfoDetail.subj;
            user.himg = userInfoDetail.himg;
            user.leid = userInfoDetail.leid;
        }
    }
}
