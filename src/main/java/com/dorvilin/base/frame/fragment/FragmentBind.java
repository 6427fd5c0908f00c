/*
 * Adds a title bar field and a bindSuperTitleBar hook that returns null by default.
 */
package com.dorvilin.base.frame.fragment;

import com.dorvilin.base.frame.titlebar.ISuperTitleBar;

public abstract class FragmentBind extends FragmentFrame {
    protected ISuperTitleBar mSuperTitleBar;

    public ISuperTitleBar bindSuperTitleBar() {
        return null;
    }
}
