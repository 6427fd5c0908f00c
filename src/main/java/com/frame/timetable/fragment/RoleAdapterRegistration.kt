/*
 * Registers RoleProvider for RoleData items on a MultiTypeAdapter, so the mention-role grid can
 * bind its entries.
 */
package com.frame.timetable.fragment

import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.bean.RoleData
import com.frame.common.ui.provider.RoleProvider

object RoleAdapterRegistration : (MultiTypeAdapter<Any?>) -> Unit {
    override fun invoke(adapter: MultiTypeAdapter<Any?>) {
        adapter.register(RoleData::class.java, RoleProvider())
    }
}
