/*
 * Registers the default installer activity under the install route so the router can open it.
 */
package com.frame.common.xupdate

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.update.ui.ActivityDefaultInstaller

@Route(path = "/plank/install")
class ActivityInstallApk : ActivityDefaultInstaller() {

}
