package com.dorvilin.base.frame.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * A loading indicator shown by ActivityFrame and FragmentFrame while work is in progress.
 */
public interface ILoadingDialog {
    ILoadingDialog setCancel(boolean cancel);

    ILoadingDialog showDialog(FragmentManager fragmentManager);

    ILoadingDialog setText(String text);
}
