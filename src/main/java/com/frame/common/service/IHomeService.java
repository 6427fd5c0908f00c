/*
 * Home provider contract, an IEasyProvider: logout from an activity, deleting the user, and two
 * invite flows started from a fragment.
 */
package com.frame.common.service;

import com.dorvilin.base.frame.easyrouter.IEasyProvider;
import com.frame.common.ui.activity.ActivityCommon;
import com.frame.common.ui.fragment.FragmentCommon;

public interface IHomeService extends IEasyProvider {
    void loginOut(ActivityCommon activity);
    void deleteUser();
    void inviteDownload(FragmentCommon fragment);
    void inviteFamilyRole(FragmentCommon fragment);
}
