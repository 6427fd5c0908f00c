package com.frame.common.xupdate

import com.dorvilin.base.update.ui.ActivityDefaultInstaller

/**
 * Adds nothing to ActivityDefaultInstaller. All install screen behavior comes from the base class.
 */
class ActivityInstallApk : ActivityDefaultInstaller() {

}
