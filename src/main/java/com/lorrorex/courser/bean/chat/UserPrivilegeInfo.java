/*
 * Binds BaseDataV2 to the nested DataBean, which bundles three parts: a font style, a user level
 * and a user skin. DataBean is static, so it can be built without an outer UserPrivilegeInfo. Each
 * getter returns null when its part was never set.
 */
package com.lorrorex.courser.bean.chat;

import com.lorrorex.base.bean.BaseDataV2;
import com.lorrorex.lx_gold.bean.UserSkinBean;

public class UserPrivilegeInfo extends BaseDataV2<UserPrivilegeInfo.DataBean> {


    public static class DataBean {
        /**
         * dazzleColorFont : {"colorType":"0","endColorValue":"","fontName":"","gradientType":"0","otherEffect":"","startColorValue":"ff093c"}
         * userLevel : {"chatBackgroundColor":"1","chatName":"s1","level":2}
         * userSkin : {"skinType":"1对应列表中,的startColorValue,startColorValue,textColor","skinValue":"原stratColor,原endColor,原textColor"}
         */

        private DazzleColorFontBean dazzleColorFont;
        private UserLevelBean userLevel;
        private UserSkinBean userSkin;

        /**
         * Returns the stored reference, so changes made through it affect this bean.
         */
        public DazzleColorFontBean getDazzleColorFont() {
            return dazzleColorFont;
        }

        public UserLevelBean getUserLevel() {
            return userLevel;
        }

        public UserSkinBean getUserSkin() {
            return userSkin;
        }

        public void setDazzleColorFont(DazzleColorFontBean dazzleColorFont) {
            this.dazzleColorFont = dazzleColorFont;
        }

        public void setUserLevel(UserLevelBean userLevel) {
            this.userLevel = userLevel;
        }

        public void setUserSkin(UserSkinBean userSkin) {
            this.userSkin = userSkin;
        }


    }
}
