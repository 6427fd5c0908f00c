/*
 * Shows the course timetable of one role, starting from a date that arrives in the arguments. On
 * first becoming visible it looks up the role's timetable through the activity-shared view model.
 * It then tries the cache, falls back to the network, and draws the result with TimeTableView,
 * while LoadSir shows loading, empty or error states. Each result is also written back to the view
 * model and announced on LiveEventBus, and onResume repeats that sync so the parent page follows
 * whichever page is showing.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorvilin.router.XRouterHome
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.event.EventUpdateCurrentCourse
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.tryLaunchIO
import com.frame.common.ext.viewBindings
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.bean.CourseTablesBean
import com.frame.timetable.bean.CourseVisibleBean
import com.frame.timetable.databinding.FragmentCourseItemBinding
import com.frame.timetable.dialog.ShowOuterCourseDialog
import com.frame.timetable.view.TimeTableView
import com.frame.timetable.viewmodel.CourseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback

class FragmentCourseItem : FragmentCommon() {

    /**
     * Scoped to the host activity, so sibling pages and the parent read the same tables and dates
     * this page writes.
     */
    private val viewModel: CourseViewModel by activityViewModels()

    /**
     * Stays empty until getBundleData reads "roleId"; onResume does nothing while it is empty.
     */
    private var roleId = ""
    /**
     * Base date for the table; the click handler adds day offsets to it.
     */
    private var timeNode = TimeNode.now()
    private val viewBinding: FragmentCourseItemBinding by viewBindings()
    private val tableView by lazy {  TimeTableView(this, viewBinding.flexBox, viewBinding.flexBoxDate) }
    /**
     * Last table drawn; onResume pushes it again, and the dialog takes its timetableId.
     */
    private var courseData: CourseTablesBean? = null
    override fun isOpenLoadSir(): Boolean = true

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        roleId = bundle?.getString("roleId") ?: ""
        // With no "date" argument, today is formatted and parsed back, so both paths go through
        // toLocalDate.
        val date = bundle?.getString("date") ?: TimeNode.now().format()
        timeNode = date.toLocalDate().toTimeNode()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        loadData()
    }

    override fun initViewClick() {
        super.initViewClick()
        tableView.outerCourseClick = { courseId, dayIndex ->
            val userService = XRouterHome.getUserService()
            val userBean = userService.getRoleList().firstOrNull { it.roleId == roleId }
            userBean?.let {
                // The offset is counted from timeNode, e.g. a base day D with dayIndex 2 gives
                // D+2; the dialog opens only if roleId is in the user's role list.
                val curTimeNode = timeNode.time.plusDays(dayIndex.toLong()).toTimeNode()
                // Before any table has loaded, an empty timetableId is passed.
                ShowOuterCourseDialog(it, courseData?.timetableId ?: "", curTimeNode.format()).show(this, courseId)
            }
        }
    }

    override fun bindRootView(context: Context?): View {
        return viewBinding.root
    }

    override fun setLoadSirTarget(): Any = viewBinding.contentScroll

    override fun setOnReloadListener(): Callback.OnReloadListener {
        return Callback.OnReloadListener {
            // Retry reruns the whole lookup, not just the network step.
            loadData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it stops onResume from pushing a table drawn in a destroyed view before new
        // data loads.
        courseData = null
    }


    /**
     * The lookup runs in the IO-launched block, and every UI change is launched separately in
     * lifecycleScope. No timetable means the empty state; otherwise loading is shown, then cache,
     * then network.
     */
    private fun loadData() {
        lifecycleScope.tryLaunchIO {
            val timetableId = viewModel.findCourseByRoleId(roleId)
            if (timetableId == null) {
                lifecycleScope.tryLaunch {
                    showLoadSirEmpty()
                }
                return@tryLaunchIO
            }
            lifecycleScope.tryLaunch {
                showLoadSirLoading()
            }
            if (!loadCourseFromCache(timetableId)) {
                loadCourseFromNet(timetableId)
            }
        }
    }

    /**
     * A null result from the network shows the error state.
     */
    private suspend fun loadCourseFromNet(course: CourseVisibleBean) {
        val data = viewModel.loadCourseFromNet(roleId, course.timetableId, timeNode.format())
        data?.let {
            lifecycleScope.tryLaunch {
                refreshUI(course, it)
                showLoadSirSuccess()
            }
        } ?: lifecycleScope.tryLaunch {
            showLoadSirError()
        }
    }

    /**
     * Returns true as soon as cached data exists, before the launched refresh has run.
     */
    private fun loadCourseFromCache(course: CourseVisibleBean): Boolean {
        val data = viewModel.loadCourseFromCache(roleId, course.timetableId, timeNode.format())
        data?.let {
            lifecycleScope.tryLaunch {
                refreshUI(course, it)
                showLoadSirSuccess()
            }
            return true
        }
        return false
    }

    private fun refreshUI(course: CourseVisibleBean, data: CourseTablesBean) {
        courseData = data
        tableView.showTable(data)
        // Uses the looked-up course's roleId rather than the fragment field.
        viewModel.updateChildTable(course.roleId, data)
        LiveEventBus.get(EventUpdateCurrentCourse::class.java).post(EventUpdateCurrentCourse(course.roleId))
    }


    override fun onResume() {
        super.onResume()
        if (roleId.isNotEmpty()) {
            //更新当前显示的时间
            viewModel.updateChildCurrentCourseDate(roleId, timeNode)
            //显示课表缓存数据
            courseData?.let {
                viewModel.updateChildTable(roleId, it)
            }
            //发送给父页面更新当前课表的选择正确
            LiveEventBus.get(EventUpdateCurrentCourse::class.java).post(EventUpdateCurrentCourse(roleId))
        }
    }


}
