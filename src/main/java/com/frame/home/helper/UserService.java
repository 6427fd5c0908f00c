/*
 * Implements IUserService by forwarding user, token, family and role queries to the UserHelper
 * singleton, and is registered with ARouter under /home/IUserInfoService. setUserInfo and
 * initCache fill the helper's state and the getters read it back. The list getters return new
 * ArrayList copies. isMe, isOnline and baseApi compute their answers here instead of in the
 * helper.
 */
package com.frame.home.helper;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.dorvilin.base.utils.StringUtils;
import com.frame.common.bean.FamilyMember;
import com.frame.common.bean.FastTagsBean;
import com.frame.common.bean.RoleData;
import com.frame.common.bean.UserInfo;
import com.frame.common.service.IUserService;
import com.frame.common.ui.activity.ActivityCommon;

import java.util.ArrayList;

@Route(path = "/home/IUserInfoService")
public class UserService implements IUserService {
    @Override
    public void init(Context context) {
    }

    @Override
    public void prepare() {

    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        UserHelper.INSTANCE.setUserInfo(userInfo);
    }

    @Override
    public String getToken() {
        return UserHelper.INSTANCE.getToken();
    }

    @Override
    public void initCache(ActivityCommon activityCommon) {
        // initData runs before initFamilyInfo, both given the same activity.
        UserHelper.INSTANCE.initData(activityCommon);
        UserHelper.INSTANCE.initFamilyInfo(activityCommon);
    }

    @Override
    public ArrayList<FastTagsBean> getFastTagList() {
        // The elements are copied into a new list, so callers that add or remove items do not
        // change the helper's list, though the element objects are shared; a null from the helper
        // would make this constructor throw NullPointerException.
        return new ArrayList<>(UserHelper.INSTANCE.getFastTagList());
    }

    @Override
    public ArrayList<FamilyMember> getFamilyUserList() {
        // Same copy rule as getFastTagList.
        return new ArrayList<>(UserHelper.INSTANCE.getFamilyUserList());
    }

    @Override
    public ArrayList<RoleData> getRoleList() {
        // Same copy rule as getFastTagList.
        return new ArrayList<>(UserHelper.INSTANCE.getRoleList());
    }

    @Override
    public String getChatClientId() {
        return UserHelper.INSTANCE.getChatClientId();
    }

    @Override
    public RoleData getMyRole() {
        return UserHelper.INSTANCE.getMyRole();
    }

    @Override
    public boolean isFamilyUser() {
        return UserHelper.INSTANCE.isFamilyUser();
    }

    @Override
    public FamilyMember queryFamilyUser(String personalId) {
        return UserHelper.INSTANCE.queryFamilyUser(personalId);
    }

    @Override
    public FamilyMember queryFamilyUserByClientId(String clientId) {
        return UserHelper.INSTANCE.queryFamilyUserByClientId(clientId);
    }

    @Override
    public UserInfo getUserInfo() {
        return UserHelper.INSTANCE.getUserInfo();
    }

    @Override
    public String getFamilyId() {
        return UserHelper.INSTANCE.getFamilyId();
    }

    @Override
    public String getFamilyNo() {
        return UserHelper.INSTANCE.getFamilyNo();
    }

    @Override
    public Boolean isMe(String userId) {
        // Compares userId with the current user's family role id. Returns false when there is no
        // user info or no family set.
        UserInfo userInfo = UserHelper.INSTANCE.getUserInfo();
        if (userInfo == null || userInfo.getFamily() == null) {
            return false;
        }
        // The match is against the role id held on the user's family, not against any id of the
        // user object itself.
        return StringUtils.isEquals(userId, userInfo.getFamily().getRoleId());
    }

    @Override
    public Boolean isLogin() {
        return UserHelper.INSTANCE.isLogin();
    }

    @Override
    public Boolean isOnline() {
        return true;
    }

    @Override
    public String baseApi() {
        // The system property app.baseApi (ending in a slash) points the app at another server.
        return System.getProperty("app.baseApi", "https://api.service.example/");
    }
}
