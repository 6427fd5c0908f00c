/*
 * Registers RoleProvider as the view provider for RoleData items on whatever MultiTypeAdapter it
 * is applied to.
 */
package com.frame.timetable.fragment

import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.bean.RoleData
import com.frame.common.ui.provider.RoleProvider

object FragmentEditOutCourseInitDetail : (MultiTypeAdapter<Any?>) -> Unit {
  override fun invoke(it: MultiTypeAdapter<Any?>) {
    it.register(RoleData::class.java,RoleProvider())
  }
}
