/*
 * Base login listener that leaves start, cancel and error empty, so subclasses need only
 * onComplete. It adds toast hooks for a missing or outdated WeChat or QQ client.
 */
package com.frame.mob.login;

import com.dorvilin.base.utils.ToastUtils;
import com.frame.mob.login.interfaces.ILoginListener;

public abstract class SimpleLoginListener implements ILoginListener {


    public void notSupportWeChat() {
        ToastUtils.get().shortToast("您可能未安装微信客户端，或微信客户端版本太低！");
    }

    public void notSupportQQ() {
        ToastUtils.get().shortToast("您可能未安装QQ客户端，或QQ客户端版本太低！");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onStart() {

    }

}
