/*
 * Builds navigation requests for the home module and resolves its two services. The screen methods
 * build requests on their own paths rather than through the fragment host. They add only
 * KEY_EXTRA, plus iCode for login. Each service getter looks up a provider by path and returns
 * null if none is found. Otherwise it calls prepare() before returning the provider.
 */
package com.dorvilin.router;

import com.dorvilin.base.frame.easyrouter.EasyRouter;
import com.dorvilin.base.frame.easyrouter.IEasyProvider;
import com.frame.common.service.IHomeService;
import com.frame.common.service.IUserService;

/**
 * Router apis of the home module.
 */
public final class XRouterHome {

    private XRouterHome() {
    }

    public static EasyRouter test() {
        return EasyRouter.build("/home/test").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter login(String iCode) {
        return EasyRouter.build("/home/login").withInt("KEY_EXTRA", Integer.MIN_VALUE)
                   .withString("iCode", iCode);
    }

    public static EasyRouter home() {
        return EasyRouter.build("/home/home").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

 	public static final IUserService getUserService() {
        // The lookup path is /home/IUserInfoService rather than a path matching the interface
        // name, so the provider must be registered under this exact string.
        IUserService objectImpl = ((IUserService) EasyRouter.build("/home/IUserInfoService").navigation());
        if (objectImpl == null) return null;
        if(objectImpl instanceof IEasyProvider) {
            objectImpl.prepare();
        } else {
            throw new RuntimeException("must extend IEasyProvider!!!");
        }

        return objectImpl;
    }
	public static final IHomeService getHomeService() {
        // Same lookup, check and prepare sequence as getUserService. A found object that is not an
        // IEasyProvider causes a RuntimeException instead of being returned.
        IHomeService objectImpl = ((IHomeService) EasyRouter.build("/home/IHomeService").navigation());
        if (objectImpl == null) return null;
        if(objectImpl instanceof IEasyProvider) {
            objectImpl.prepare();
        } else {
            throw new RuntimeException("must extend IEasyProvider!!!");
        }

        return objectImpl;
    }

}
