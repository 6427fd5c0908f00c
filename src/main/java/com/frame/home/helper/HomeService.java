/*
 * Exposes home-module account and sharing actions through IHomeService and is registered with
 * ARouter under /home/IHomeService, so other modules can obtain it by that path. Each action
 * forwards to the UserHelper or ShareHelper singleton; init and prepare do nothing.
 */
package com.frame.home.helper;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.dorvilin.router.XRouterHome;
import com.frame.common.service.IHomeService;
import com.frame.common.ui.activity.ActivityCommon;
import com.frame.common.ui.fragment.FragmentCommon;

@Route(path = "/home/IHomeService")
public class HomeService implements IHomeService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void loginOut(ActivityCommon activityCommon) {
        // The UserHelper logout runs before either navigation branch, so it happens whether or not
        // an activity is passed.
        UserHelper.INSTANCE.loginOut();
        // With an activity, navigation uses it as the starting context; with null, navigation() is
        // called without one. Both branches pass the same "loginout" extra to the login route.
        if(activityCommon != null) {
            XRouterHome.login("")
                    .withString("loginout", "loginout")
                    .navigation(activityCommon);
        } else {
            XRouterHome.login("")
                    .withString("loginout", "loginout")
                    .navigation();
        }
    }

    @Override
    public void deleteUser() {
        UserHelper.INSTANCE.deleteUserInfo();
    }

    @Override
    public void inviteDownload(FragmentCommon fragmentCommon) {
        ShareHelper.INSTANCE.inviteDownload(fragmentCommon);
    }

    @Override
    public void inviteFamilyRole(FragmentCommon fragmentCommon) {
        ShareHelper.INSTANCE.inviteFamilyRole(fragmentCommon);
    }

}
