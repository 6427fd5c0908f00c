package com.dorvilin.router;

/**
 * Router apis of the manager module.
 */
public final class XRouterManager {

    /**
     * Holds no routes, and the private constructor keeps this static holder from being
     * instantiated.
     */
    private XRouterManager() {
    }

}
