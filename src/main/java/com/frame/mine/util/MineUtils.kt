/*
 * Forwards invite actions to the home service obtained from XRouterHome, passing the calling
 * fragment through unchanged.
 */
package com.frame.mine.util

import com.dorvilin.router.XRouterHome
import com.frame.common.ui.fragment.FragmentCommon

object MineUtils {

    /**
     * 邀请下载
     */
    fun inviteDownload(fragment: FragmentCommon) {
        XRouterHome.getHomeService().inviteDownload(fragment)
    }


    /**
     * 家族职位邀请
     */
    fun inviteFamilyRole(fragment: FragmentCommon) {
        XRouterHome.getHomeService().inviteFamilyRole(fragment)
    }

}
