/*
 * Builds requests for the plank module's two routes. These use their own paths instead of the
 * fragment host and carry only KEY_EXTRA plus the caller's strings under keys named after the
 * parameters.
 */
package com.dorvilin.router;

import com.dorvilin.base.frame.easyrouter.EasyRouter;

/**
 * Router apis of the plank module.
 */
public final class XRouterPlank {

    private XRouterPlank() {
    }

    public static EasyRouter install(String apkFilePath) {
        return EasyRouter.build("/plank/install").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("apkFilePath", apkFilePath);
    }

    public static EasyRouter web(String title, String url) {
        return EasyRouter.build("/plank/web").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("title", title)
                   .withString("url", url);
    }

}
