/*
 * Single operation that runs a configured share; ShareWeChat and ShareWeChatMoments implement it.
 */
package com.frame.mob.share.interfaces;

public interface IMobShare {

    void toShare();
}
