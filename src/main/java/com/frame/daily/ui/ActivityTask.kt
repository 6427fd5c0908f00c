/*
 * Makes ActivityCommonBind reachable through ARouter; this subclass adds no behavior.
 */
package com.frame.daily.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.frame.common.ui.activity.ActivityCommonBind

/**
 * ARouter navigation to this exact path string opens this activity.
 */
@Route(path = "/schedule/bind_fragment")
class ActivityTask : ActivityCommonBind()
