/*
 * User provider contract, an IEasyProvider, for reading session state: login and online status,
 * token, family number and id, chat client id and the user's own role. Family members can be
 * looked up by user id or by chat client id, and tags, roles and family members come back as
 * ArrayLists; initCache takes an activity.
 */
package com.frame.common.service;

import com.dorvilin.base.frame.easyrouter.IEasyProvider;
import com.frame.common.bean.FamilyMember;
import com.frame.common.bean.FastTagsBean;
import com.frame.common.bean.RoleData;
import com.frame.common.bean.UserInfo;
import com.frame.common.ui.activity.ActivityCommon;

import java.util.ArrayList;

public interface IUserService extends IEasyProvider {
    Boolean isLogin();
    Boolean isMe(String userId);
    String getToken();
    FamilyMember queryFamilyUser(String userId);
    FamilyMember queryFamilyUserByClientId(String clientId);
    Boolean isOnline();
    String getFamilyNo();
    boolean isFamilyUser();
    String baseApi();
    void setUserInfo(UserInfo info);
    UserInfo getUserInfo();
    ArrayList<FastTagsBean> getFastTagList();
    ArrayList<RoleData> getRoleList();
    ArrayList<FamilyMember> getFamilyUserList();
    String getFamilyId();
    String getChatClientId();
    RoleData getMyRole();
    void initCache(ActivityCommon activity);
}
