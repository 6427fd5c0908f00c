/*
 * Share events; in the builders, each of onSuccess, onCancel and onError is followed by
 * onComplete.
 */
package com.frame.mob.share.interfaces;

import com.frame.mob.share.ShareInfo;

public interface IShareListener {

    void onStart();

    void onSuccess(ShareInfo info);

    void onCancel(ShareInfo info);

    void onError(ShareInfo info, Throwable e);

    void onComplete(ShareInfo info);
}
