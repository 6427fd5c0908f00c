package com.dorvilin.base.frame.easyrouter;

import android.os.Bundle;

/**
 * Told the extras of every EasyRouter jump before it happens.
 */
public interface OnJumpListener {
    void jumpActivity(Bundle extras);
}
