/*
 * Builds navigation requests for schedule screens. Each returns a request that has not been
 * launched, naming a fragment under KEY_FRAGMENT with Integer.MIN_VALUE under KEY_EXTRA and no
 * other extras.
 */
package com.dorvilin.router;

import com.dorvilin.base.frame.easyrouter.EasyRouter;

/**
 * Router apis of the schedule module.
 */
public final class XRouterSchedule {

    private XRouterSchedule() {
    }

    /**
     * addTask and editTask go through /schedule/bind_fragment, while taskDetail and selectRepeat
     * below use /plank/bind_fragment, so the host path differs within this class.
     */
    public static EasyRouter addTask() {
        return EasyRouter.build("/schedule/bind_fragment").withString("KEY_FRAGMENT", "/schedule/fragment_add_task").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter editTask() {
        return EasyRouter.build("/schedule/bind_fragment").withString("KEY_FRAGMENT", "/schedule/fragment_edit_task").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter taskDetail() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/schedule/fragment_task_detail").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter selectRepeat() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/schedule/fragment_select_repeat").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

}
