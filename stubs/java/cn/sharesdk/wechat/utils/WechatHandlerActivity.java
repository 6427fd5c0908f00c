// Stand-in for ShareSDK's WechatHandlerActivity: the screen WeChat calls back into; without a
// WeChat client there is nothing to hand over, so it closes.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
