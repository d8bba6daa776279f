/*
 * Declares a single view callback that receives whether the user has community authority, plus the
 * list of authority beans.
 */
package com.lorrorex.courser.community.contract;

import com.lorrorex.base.BaseView2;
import com.lorrorex.base.user.CommunityUserAuthorityBean;

import java.util.List;

public interface UserAuthorityContract {
    interface UserAuthorityView extends BaseView2{
        void showUserAuthority(boolean isUserAuthority, List<CommunityUserAuthorityBean> authorityList);
    }
}
