// Stands in for the Hyphenate demo app's DemoEmCallBack.
package com.hyphenate.easeim.common.interfaceOrImplement;

import com.hyphenate.EMCallBack;

public abstract class DemoEmCallBack implements EMCallBack {
}
