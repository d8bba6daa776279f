package com.lorrorex.base.user;

import com.lorrorex.base.bean.BaseData;

import java.util.List;

/**
 * 社区科目权限: the subjects the user may answer in.
 */
public class CommunityUserAuthorityResult extends BaseData {

    public List<CommunityUserAuthorityBean> rpbd;

    public List<CommunityUserAuthorityBean> getRpbd() {
        return rpbd;
    }
}
