/*
 * Adds a single no-argument prepare method to the router's IProvider contract for implementing
 * classes.
 */
package com.dorvilin.base.frame.easyrouter;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 集成接口，可通过注解@Route获取
 * <p>
 * 用法例：ARouter.getInstance().navigation(IEasyProvider.class).prepare();
 */

public interface IEasyProvider extends IProvider {

    void prepare() ;

}
