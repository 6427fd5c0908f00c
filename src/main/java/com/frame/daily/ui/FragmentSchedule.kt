/*
 * Drives the calendar tab. The calendar widget picks the current day, and the view model supplies
 * that day's task list and the marked days for the shown month. Each list state maps to a loading,
 * error, empty or task-row display, placed after a fixed arrow row whose click shrinks or expands
 * the calendar. Adding or opening a task, switching family and selecting the tab all reload the
 * marks and tasks. A posted EventSkipTaskDate scrolls the calendar to its day.
 */
package com.frame.daily.ui

import android.content.Context
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.router.XRouterSchedule
import com.dorvilin.ui.adapter.multi.MultiTypeAdapter
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.event.EventSkipTaskDate
import com.frame.common.event.EventSwitchFamilySuccess
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.viewBindings
import com.frame.common.ui.dialog.SelectMonthDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.ui.view.BottomNavigationView
import com.frame.daily.bean.TaskData
import com.frame.daily.databinding.ScheduleFragmentScheduleBinding
import com.frame.daily.provider.JianTou
import com.frame.daily.provider.TaskEmpty
import com.frame.daily.provider.TaskEmptyProvider
import com.frame.daily.provider.TaskError
import com.frame.daily.provider.TaskErrorProvider
import com.frame.daily.provider.TaskJianTouProvider
import com.frame.daily.provider.TaskLoading
import com.frame.daily.provider.TaskLoadingProvider
import com.frame.daily.provider.TaskProvider
import com.frame.daily.ui.viewmodel.SchedueleViewModel
import com.frame.daily.ui.viewmodel.TaskListState
import com.gyf.immersionbar.ImmersionBar
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 日程：日历与当天的日程列表
 */
@Route(path = "/schedule/home")
class FragmentSchedule : FragmentCommon(), BottomNavigationView.OnFragmentSelectedListener {

    private val viewBinding by viewBindings<ScheduleFragmentScheduleBinding>()
    private val viewModel: SchedueleViewModel by viewModels()
    /**
     * One adapter serves every row kind, and providers are registered by item class in
     * initViewClick. A new row type needs a register call there.
     */
    private val adapter = MultiTypeAdapter<Any>()
    /**
     * Kept as a field so the view-change listener can tell it whether the calendar is open.
     */
    private val jianTouProvider = TaskJianTouProvider()
    private val jianTou = JianTou()
    /**
     * True while the calendar shows a full month. The view-change listener sets it, and the
     * arrow-row click reads it.
     */
    private var monthView = true

    /**
     * The selected day. It starts at now, changes on each calendar selection, and is used for
     * every query and as the date passed to the add and detail screens.
     */
    private var currentDate: TimeNode = TimeNode.now()

    override fun bindRootView(context: Context): View = viewBinding.root

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // Pads the top placeholder view for the status bar.
        ImmersionBar.setTitleBar(this, viewBinding.viewEmpty)
        viewBinding.tvMonthDay.text = currentDate.format("yyyy年MM月")
        reload()
    }

    override fun initViewClick() {
        super.initViewClick()
        // Task rows open the detail screen. The empty and error providers receive this fragment.
        adapter.register(TaskData::class.java, TaskProvider().setOnItemClickListener { _, task -> openDetail(task) })
        adapter.register(TaskEmpty::class.java, TaskEmptyProvider(this))
        adapter.register(TaskError::class.java, TaskErrorProvider(this))
        adapter.register(TaskLoading::class.java, TaskLoadingProvider())
        // The arrow row shrinks the calendar in month view and expands it otherwise.
        adapter.register(JianTou::class.java, jianTouProvider.setOnItemClickListener { _, _ ->
            if (monthView) viewBinding.calendarLayout.shrink() else viewBinding.calendarLayout.expand()
        })
        viewBinding.rvItems.layoutManager = LinearLayoutManager(activityCommon())
        viewBinding.rvItems.adapter = adapter

        viewBinding.ivAdd.clickWithTrigger { addTask() }
        viewBinding.tvMonthDay.clickWithTrigger {
            // A picked month scrolls the calendar to day 1 of that month.
            SelectMonthDialog().show(this) { viewBinding.calendarView.scrollToCalendar(it.time.year, it.time.monthValue, 1) }
        }
        // The icon next to the month label reuses the label's click.
        viewBinding.ivMonthDay.clickWithTrigger { viewBinding.tvMonthDay.callOnClick() }

        viewBinding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // The month label follows the selected day, not the page being shown.
                currentDate = TimeNode.of(calendar.year, calendar.month, calendar.day)
                viewBinding.tvMonthDay.text = currentDate.format("yyyy年MM月")
                queryTaskList()
            }
        })
        // Paging to another month requests that month's marks, keyed from its first day.
        viewBinding.calendarView.setOnMonthChangeListener { year, month -> viewModel.queryPoint(TimeNode.of(year, month, 1)) }
        // The flag is true for month view; monthView and the arrow row both follow it.
        viewBinding.calendarView.setOnViewChangeListener {
            monthView = it
            jianTouProvider.setOpen(it)
        }
    }

    override fun initEvent() {
        super.initEvent()
        // Each state becomes a single placeholder row except SUCCESS, which shows the list itself;
        // a null list shows no task rows.
        viewModel.taskList.observe(this) { wrap ->
            val rows: List<Any> = when (wrap.state) {
                TaskListState.LOADING -> listOf(TaskLoading())
                TaskListState.ERROR -> listOf(TaskError("加载失败，点击重试"))
                TaskListState.EMPTY -> listOf(TaskEmpty())
                TaskListState.SUCCESS -> wrap.list.orEmpty()
            }
            // The arrow row is always first, so the calendar toggle stays reachable in every
            // state.
            adapter.refresh(listOf(jianTou) + rows)
        }
        viewModel.pointList.observe(this) { points ->
            viewBinding.calendarView.setSchemeDate(points.map { it.calendar }.associateBy { it.toString() })
        }
        LiveEventBus.get(EventSkipTaskDate::class.java).observe(this) {
            // Parses the posted date and scrolls the calendar to that day, then requests marks for
            // currentDate.
            val day = it.date.toLocalDate()
            viewBinding.calendarView.scrollToCalendar(day.year, day.monthValue, day.dayOfMonth)
            viewModel.queryPoint(currentDate)
        }
        LiveEventBus.get(EventSwitchFamilySuccess::class.java).observe(this) { reload() }
    }

    fun queryTaskList() = viewModel.queryTaskList(currentDate)

    fun addTask() {
        // The add screen opens on the selected day, and a successful result reloads the marks and
        // the list.
        XRouterSchedule.addTask().withString("current", currentDate.format())
            .navigation(activityCommon()) { if (it.isSuccess) reload() }
    }

    private fun openDetail(task: TaskData) {
        XRouterSchedule.taskDetail().withParcelable("item", task).withString("current", currentDate.format())
            .navigation(activityCommon()) { if (it.isSuccess) reload() }
    }

    /**
     * Refreshes both the month marks and the selected day's tasks for currentDate.
     */
    private fun reload() {
        viewModel.queryPoint(currentDate)
        queryTaskList()
    }

    /**
     * Reloads each time the bottom navigation selects this tab.
     */
    override fun onFragmentSelected() = reload()
}
