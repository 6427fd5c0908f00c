/*
 * Builds navigation requests for chat screens and looks up the chat service through EasyRouter.
 * The two screen methods return requests that have not been launched yet. They target the shared
 * fragment host and name the chat fragment under KEY_FRAGMENT. getChatService resolves a service
 * by its path and prepares it before returning it.
 */
package com.dorvilin.router;

import com.dorvilin.base.frame.easyrouter.EasyRouter;
import com.dorvilin.base.frame.easyrouter.IEasyProvider;
import com.frame.common.service.IChatService;

/**
 * Router apis of the chat module.
 */
public final class XRouterChat {

    private XRouterChat() {
    }

    public static EasyRouter contacts() {
        // Only builds the request; the caller must navigate it to open the screen.
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/chat/fragment_contacts").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

    public static EasyRouter aiMessage() {
        return EasyRouter.build("/plank/bind_fragment").withString("KEY_FRAGMENT", "/chat/fragment_ai_message").withInt("KEY_EXTRA", Integer.MIN_VALUE);
    }

 	public static final IChatService getChatService() {
        // Returns null when the lookup finds nothing. A found object must also be an IEasyProvider
        // or a RuntimeException is thrown. prepare() runs on it before it is returned.
        IChatService objectImpl = ((IChatService) EasyRouter.build("/chat/IChatService").navigation());
        if (objectImpl == null) return null;
        if(objectImpl instanceof IEasyProvider) {
            objectImpl.prepare();
        } else {
            throw new RuntimeException("must extend IEasyProvider!!!");
        }

        return objectImpl;
    }

}
