/*
 * Turns fragment lifecycle and visibility changes into onFirstUserVisible, onUserVisible and
 * onUserInvisible callbacks for subclasses. isNewLazyVersion picks the mode. When it is false, the
 * hidden state and the user-visible hint drive the callbacks, and mIsFirstVisible makes the
 * first-visible call fire once. When it is true, onResume and onPause drive them, and isLazyLoad
 * marks the first resume. onInitCreateView also calls EasyRouter.inject unless openARouter returns
 * false.
 */
package com.dorvilin.base.frame.fragment;

import android.os.Bundle;
import android.view.View;

import com.dorvilin.base.frame.easyrouter.EasyRouter;

public abstract class BaseLazyFragment extends SupportFragment{
    /**
     * Used only in the onResume mode; it is set after the first resume so that later resumes call
     * onUserVisible instead.
     */
    private boolean isLazyLoad = false;
    private boolean mIsFirstVisible = true;

    protected void onInitCreateView(View fragmentRootView) {
        super.onInitCreateView(fragmentRootView);
        if (openARouter()) {
            EasyRouter.inject(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isNewLazyVersion()) {//新版本不使用这个懒加载
	        // A visibility hint that arrived before the view existed is checked again here, once
	        // the view has been created.
	        boolean isvisible = !isHidden() && getUserVisibleHint();
	        if (isvisible&&mIsFirstVisible) {
	            onFirstUserVisible();
	            mIsFirstVisible = false;
	        }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isNewLazyVersion()) {//新版本不使用这个懒加载
	        if (!hidden) {
	            onUserVisible();
	        } else {
	            onUserInvisible();
	        }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isNewLazyVersion()) {//新版本不使用这个懒加载
	        if (isVisibleToUser) {
	            onUserVisible();
	        } else {
	            onUserInvisible();
	        }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isNewLazyVersion()) {//设置了onResume懒加载
            if (!isLazyLoad) {
                onFirstUserVisible();
                isLazyLoad = true;
            } else {
                onUserVisible();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isNewLazyVersion()) {//设置了onResume懒加载
            onUserInvisible();
        }
    }

    protected void onUserVisible() {
        // Fires the first-visible callback only once and only while the fragment is resumed. In
        // the onResume mode this check does nothing.
        if (!isNewLazyVersion()&&mIsFirstVisible && isResumed()) {
            onFirstUserVisible();
            mIsFirstVisible = false;
        }
    }

    protected abstract void onFirstUserVisible();//第一次可以见的回调

    protected abstract void onUserInvisible();//不可见回调

    protected boolean openARouter() {
        return true;
    }

    /**
     * 是否启用新版本的懒加载
     * 放在onresume中进行真正的懒加载
     */
    protected boolean isNewLazyVersion(){
        return false;
    }
}
