package com.dorvilin.app.lifecycle.annotation;

/**
 * Names of the AppLike proxy classes that AppLikeProxyClassCreator generates.
 */
public class LifeCycleConfig {
    /**
     * Maps an AppLike name, simple ("BaseApp") or full ("com.dorvilin.BaseApp"), to its proxy:
     * com.dorvilin.lifecycle.apt.proxy.Durian$$BaseApp$$Proxy.
     */
    public static String getFullProxyClassName(String appLikeName) {
        String simpleName = appLikeName.substring(appLikeName.lastIndexOf('.') + 1);
        return "com.dorvilin.lifecycle.apt.proxy.Durian$$" + simpleName + "$$Proxy";
    }
}
