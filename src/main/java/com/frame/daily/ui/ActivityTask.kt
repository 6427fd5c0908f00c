package com.frame.daily.ui

import com.frame.common.ui.activity.ActivityCommonBind

/**
 * Declares no members; all behavior is inherited from ActivityCommonBind.
 */
class ActivityTask : ActivityCommonBind()
