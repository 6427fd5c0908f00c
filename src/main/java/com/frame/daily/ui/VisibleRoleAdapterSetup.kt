/*
 * Prepares the visible-role grid adapter so that RoleData items are drawn by a RoleProvider,
 * registering a new provider on each call.
 */
package com.frame.daily.ui

import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.bean.RoleData
import com.frame.common.ui.provider.RoleProvider

object VisibleRoleAdapterSetup : (MultiTypeAdapter<Any?>) -> Unit {
    override fun invoke(it: MultiTypeAdapter<Any?>) {
        it.register(RoleData::class.java, RoleProvider())
    }
}
