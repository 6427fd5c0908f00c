package com.dorvilin.base.frame.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.dorvilin.base.frame.easyrouter.EasyRouter;
import com.dorvilin.base.frame.fragment.FragmentBind;
import com.dorvilin.base.frame.fragment.SupportFragment;
import com.dorvilin.base.frame.titlebar.ISuperTitleBar;
import com.dorvilin.base.utils.StringUtils;

/**
 * For an activity hosting one routed fragment: the fragment's route path comes in the Intent under
 * EasyRouter.KEY_FRAGMENT, and the fragment gets the Intent's extras as its arguments.
 */
public class BindFragmentSupport {
    private Fragment mFragment;

    public void getIntentData(Intent intent) {
        String path = intent == null ? null : intent.getStringExtra(EasyRouter.KEY_FRAGMENT);
        if (StringUtils.isEmpty(path)) {
            return;
        }
        Object target = EasyRouter.build(path).withAll(intent.getExtras()).navigation();
        if (target instanceof Fragment) {
            mFragment = (Fragment) target;
        }
    }

    public Fragment getFragment() {
        return mFragment;
    }

    /**
     * The title bar the fragment asks its host for, or null.
     */
    public ISuperTitleBar bindSuperTitleBar() {
        return mFragment instanceof FragmentBind ? ((FragmentBind) mFragment).bindSuperTitleBar() : null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mFragment instanceof SupportFragment && ((SupportFragment) mFragment).onKeyDown(keyCode, event);
    }

    public void onDestroy(Activity activity) {
        mFragment = null;
    }
}
