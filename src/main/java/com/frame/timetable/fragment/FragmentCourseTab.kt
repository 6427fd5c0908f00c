/*
 * Shows one timetable page per family role, with a strip of role tabs above a ViewPager2 and menus
 * to create, edit, share and import timetables. On first visibility it starts observing the
 * activity-scoped CourseViewModel's course list and asks it to load; the result picks the error,
 * empty or content screen, and a non-empty list rebuilds the tabs and pages. Event-bus
 * subscriptions reload the list or re-select a page after create, delete, import, family-switch
 * and term-edit events. Menu actions resolve the current role from the user's role list and route
 * to other screens. The tab widths measured while building the strip are reused by the arrow
 * button's scroll logic and by the term label's width limit.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.angcyo.tablayout.DslTabLayout
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterTable
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.bean.TimeNode
import com.frame.common.event.EventCreateCourseSuccess
import com.frame.common.event.EventDeleteCourse
import com.frame.common.event.EventEditTermSuccess
import com.frame.common.event.EventImportInnerCourseSuccess
import com.frame.common.event.EventSkipCourseDate
import com.frame.common.event.EventSwitchFamilySuccess
import com.frame.common.event.EventToCreateCourse
import com.frame.common.event.EventUpdateCurrentCourse
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.dialog.showConfirmDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.ui.fragment.FragmentViewPage2
import com.frame.common.ui.view.BottomNavigationView
import com.frame.timetable.R
import com.frame.timetable.TableApi
import com.frame.timetable.bean.CourseTablesBean
import com.frame.timetable.bean.CourseVisibleBean
import com.frame.timetable.bean.InnerCourseData
import com.frame.timetable.databinding.FragmentCourseTabBinding
import com.frame.timetable.dialog.ImportInnerCourseDialog
import com.frame.timetable.dialog.SelectMoreDialog
import com.frame.timetable.dialog.ShareInnerCourseDialog
import com.frame.timetable.dialog.addInnerCourse
import com.frame.timetable.dialog.addOuterCourse
import com.frame.timetable.dialog.addTimeTable
import com.frame.timetable.dialog.editInnerCourse
import com.frame.timetable.dialog.editTimeTable
import com.frame.timetable.dialog.importInnerCourse
import com.frame.timetable.dialog.shareInnerCourse
import com.frame.timetable.loadsir.EmptyTableCallback
import com.frame.timetable.viewmodel.CourseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadSir
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOf

/**
 * Registers this fragment under a route path so other modules can load it by path.
 */
@Route(path = "/timetable/fragment_course_tab")
class FragmentCourseTab : FragmentCommon(), BottomNavigationView.OnFragmentSelectedListener {

    /**
     * The binding is inflated lazily from the fragment's layoutInflater, and its root becomes the
     * fragment view through bindRootView.
     */
    private val viewBinding: FragmentCourseTabBinding by ViewBindingLazy(FragmentCourseTabBinding::class) { layoutInflater }
    override fun bindRootView(context: Context) = viewBinding.root

    /**
     * activityViewModels shares one CourseViewModel with the host activity and its other
     * fragments, so switchRoleId, currentRoleId and courseLiveData set elsewhere are read here.
     */
    private val viewModel: CourseViewModel by activityViewModels()

    /**
     * Replaced with a new adapter each time createTabs builds the pages.
     */
    private var courseAdapter: FragmentViewPage2.Adapter? = null

    /**
     * Set by the arrow button's click handler to the tab index it selects.
     */
    private var effectCurPos = 0
    private var effectCur = false

    /**
     * Natural width of the whole tab strip, measured after the last tab is added. Together with
     * tabSmallestWidth it tells when the strip is scrolled to its end.
     */
    private var tabMaxScrollX = 0
    /**
     * Width of the strip measured right after the third tab is added. From three tabs on, the
     * strip is fixed to this width, so three tabs are in view at a time.
     */
    private var tabSmallestWidth = UIUtils.dip2px(0.0)
    /**
     * Index visibleTab - 1, which is 2, marks the tab at which the fixed width and the arrow
     * button start.
     */
    private val visibleTab = 3

    /**
     * Date of the last onFragmentSelected check. It is compared through format() to detect that
     * the day has changed.
     */
    private var todayTimeNode: TimeNode = TimeNode.now()

    /**
     * Observer registration and the first load wait until the user first sees the page. The
     * loading screen is shown before the request so the observer can replace it.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        initObserver()

        showLoadSirLoading()
        viewModel.loadAllCourse()
    }

    //LiveData的观察者事件
    private fun initObserver() {
        // A null list means the load failed, an empty list shows the empty-table screen, and
        // anything else builds the tabs before the success screen is shown.
        viewModel.courseLiveData.observe(this) {
            if (it == null) {
                showLoadSirError()
            } else if (it.isEmpty()) {
                showLoadSirEmpty()
            } else {
                loadSuccess(it)
                showLoadSirSuccess()
            }
        }
    }

    /**
     * Shows the custom empty-table callback instead of the default empty screen, and does nothing
     * if the load service is not yet created.
     */
    override fun showLoadSirEmpty() {
        if (mLoadService != null) {
            EmptyTableCallback.showCallBack(mLoadService)
        }
    }

    /**
     * The empty-table callback must be registered here so that showLoadSirEmpty can switch to it.
     */
    override fun addLoadSirCallBack(builder: LoadSir.Builder?) {
        super.addLoadSirCallBack(builder)
        builder?.addCallback(EmptyTableCallback())
    }

    /**
     * The overflow menu is shown only to family users.
     */
    private fun loadSuccess(courseTabs: List<CourseVisibleBean>) {
        val userService = XRouterHome.getUserService()
        if (!userService.isFamilyUser) {
            ViewTools.GONE(viewBinding.menuCourse)
        } else {
            ViewTools.VISIBLE(viewBinding.menuCourse)
        }
        // checkAddShow computes the term label's width from the arrow visibility and tab widths
        // that createTabs sets.
        checkAddShow()
        createTabs(courseTabs)
    }

    private fun createTabs(tabItems: List<CourseVisibleBean>) {
        // The strip is cleared and scrolled back to the start so a reload begins again from the
        // first tab.
        viewBinding.contentTabLayout.removeAllViews()
        viewBinding.contentTabLayout.scrollX = 0
        viewBinding.contentTabLayout.scrollY = 0

        // After each add, the strip is measured with a 0 spec, which is UNSPECIFIED. measuredWidth
        // is then the natural width of all tabs so far, including their 18dp left margins.
        // Example: tabs 100, 100, 100, 100 and 100 px wide give 100, 200, 300, 400 and 500.
        tabItems.forEachIndexed { index, bean ->
            viewBinding.contentTabLayout.addView(createTabItem(bean.familyNickName))
            viewBinding.contentTabLayout.measure(0, 0)
            val measuredWidth = viewBinding.contentTabLayout.measuredWidth.also {
                tabMaxScrollX = it
            }

            // From the third tab on, the strip width is fixed at the value measured for three tabs
            // and the arrow is shown. With the five tabs above, tabSmallestWidth is 300 and
            // tabMaxScrollX ends at 500.
            if (index >= visibleTab - 1) {
                if (index == visibleTab - 1) {
                    tabSmallestWidth = measuredWidth
                    viewBinding.next.visibility = View.VISIBLE
                    // Each click moves the selection two tabs right, or two tabs left when the tag
                    // is "left", clamped to the ends. Example with 5 tabs: from index 3 going
                    // right, the target is 5, so index 4 is selected; from index 1 going left, the
                    // target is -1, so index 0 is selected.
                    viewBinding.next.clickWithTrigger {
                        val prev = viewBinding.contentTabLayout.currentItemIndex
                        val offset = if (viewBinding.next.tag == "left") -2 else 2
                        val target = prev + offset
                        when {
                            //滚动切换到末尾
                            target >= viewBinding.contentTabLayout.childCount -> {
                                effectCur = true
                                effectCurPos = viewBinding.contentTabLayout.childCount - 1
                                viewBinding.contentTabLayout.setCurrentItem(
                                    viewBinding.contentTabLayout.childCount - 1
                                )
                            }
                            //滚动切换到头部
                            target <= 0 -> {
                                effectCur = true
                                effectCurPos = 0
                                viewBinding.contentTabLayout.setCurrentItem(0)
                            }
                            else -> {
                                effectCur = true
                                effectCurPos = target
                                viewBinding.contentTabLayout.setCurrentItem(target)
                            }
                        }
                    }
                }
                // tabSmallestWidth only changes at index 2, so every later tab reapplies the same
                // fixed width.
                viewBinding.contentTabLayout.layoutParams.width = tabSmallestWidth
            } else {
                // Runs for the first two tabs only. If a third tab follows, the branch above
                // overrides this width and the arrow visibility.
                viewBinding.contentTabLayout.layoutParams.width =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                viewBinding.next.visibility = View.GONE
                viewBinding.contentSetTerm.maxWidth = Int.MAX_VALUE
            }
        }

        // Selecting a tab moves the pager to the first selected index with animation. This is the
        // only path that changes pages, since swiping is disabled below.
        viewBinding.contentTabLayout.configTabLayoutConfig {
            setOnSelectIndexChange { _, selectIndexList, _, _ ->
                viewBinding.viewPage2.setCurrentItem(selectIndexList[0], true)
            }
        }

        // View.setOnScrollChangeListener needs API 23. Below that, the arrow never flips and its
        // tag stays unset, which the click handler treats as "right".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewBinding.contentTabLayout.setOnScrollChangeListener(object :
                View.OnScrollChangeListener {
                override fun onScrollChange(
                    v: View?,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    // Turns the arrow to "left" once the visible window reaches the last tab, and
                    // back to "right" only at scrollX 0. Example: total 500 and visible 300 flips
                    // at scrollX ≥ 200. Between 0 and 200 the current direction is kept.
                    if (scrollX > 0 && tabMaxScrollX >= tabSmallestWidth) {
                        if (scrollX >= tabMaxScrollX - tabSmallestWidth) {
                            viewBinding.next.tag = "left"
                            viewBinding.next.setImageResource(R.drawable.timetable_btn_lastpagetable)
                        }
                    } else {
                        viewBinding.next.tag = "right"
                        viewBinding.next.setImageResource(R.drawable.timetable_btn_nextpagetable)
                    }
                }
            })
        }
        addButton()

        // One FragmentChildCourse per tab, in list order and with its roleId, so tab i and page i
        // always refer to the same role.
        val builder: FragmentViewPage2.Builder = FragmentViewPage2.build(this)
        tabItems.forEach { builder.addFragment(FragmentChildCourse::class.java, bundleOf("roleId" to it.roleId)) }
        // Swiping is turned off so the pager cannot drift from the selected tab.
        viewBinding.viewPage2.setUserInputEnabled(false)
        courseAdapter = builder.into(viewBinding.viewPage2)
        // All pages stay alive. Empty lists never reach createTabs, so the limit is at least 1.
        viewBinding.viewPage2.setOffscreenPageLimit(tabItems.size)

        // switchRoleId is set by the create-success handler. A match selects that role's tab
        // without animation, otherwise the first tab is selected. Clearing the value afterwards
        // makes later reloads start at the first tab.
        val switchIndex = tabItems.indexOfFirst {
            it.roleId == viewModel.switchRoleId
        }
        if (switchIndex != -1) {
            viewBinding.viewPage2.setCurrentItem(switchIndex, false)
            viewBinding.contentTabLayout.setCurrentItem(switchIndex)
        } else {
            viewBinding.viewPage2.setCurrentItem(0, false)
            viewBinding.contentTabLayout.setCurrentItem(0)
        }
        viewModel.switchRoleId = ""
    }

    private fun addButton() {
        viewBinding.addOrExpand.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setBackgroundResource(R.drawable.timetable_btn_addchildtable)
            layoutParams.width = UIUtils.dip2px(22.0)
            layoutParams.height = UIUtils.dip2px(22.0)
            // Assigning layoutParams again makes the new size and margins take effect. The cast
            // throws if the parent's params are not MarginLayoutParams.
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                it.setMargins(UIUtils.dip2px(10.0), 0, 0, 0)
            }
        }

        viewBinding.next.run {
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.timetable_btn_nextpagetable)
            layoutParams.width = UIUtils.dip2px(22.0)
            layoutParams.height = UIUtils.dip2px(22.0)
            layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also {
                it.setMargins(UIUtils.dip2px(5.0), 0, UIUtils.dip2px(10.0), 0)
            }
        }
    }

    /**
     * A plain TextView tab. Its 18dp left margin is counted in the widths measured in createTabs.
     */
    private fun createTabItem(name: String) = TextView(
        activity
    ).apply {
        textSize = 14f
        setTextColor(Color.parseColor("#333333"))
        text = name
        gravity = Gravity.CENTER
        layoutParams = DslTabLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).also {
            it.setMargins(UIUtils.dip2px(18.0), 0, 0, 0)
        }
    }

    override fun initViewClick() {
        super.initViewClick()
        // Does nothing when the current role has no current course. Null fields are passed as
        // empty strings. roleId is read before navigating so the result event names the role that
        // was edited.
        viewBinding.contentSetTerm.clickWithTrigger {
            viewModel.findChildCurrentCourse()?.let { tableBean ->
                val roleId = viewModel.currentRoleId
                XRouterTable.editCourseTerm()
                    .withParcelable(
                        "item", CourseTermData(
                            tableBean.timetableId.orEmpty(),
                            roleId,
                            tableBean.timetableSchoolId.orEmpty(),
                            tableBean.termBeginDate.orEmpty(),
                            tableBean.termEndDate.orEmpty(),
                            tableBean.termCode.orEmpty(),
                            tableBean.termName.orEmpty(),
                            tableBean.gradeId.orEmpty(),
                            tableBean.gradeName.orEmpty()
                        )
                    )
                    .navigation(activity, OnActivityResultListener {
                        // On a successful result, other subscribers are told that this role's term
                        // changed.
                        if (it.isSuccess) {
                            LiveEventBus.get(EventEditTermSuccess::class.java)
                                .post(EventEditTermSuccess(roleId))
                        }
                    })
            }
        }
        // Posting the event instead of navigating sends this button through the same family-user
        // check and debounce as the initEvent handler.
        viewBinding.addOrExpand.clickWithTrigger {
            //创建课程表
            LiveEventBus.get(EventToCreateCourse::class.java).post(EventToCreateCourse())
        }
        viewBinding.menuCourse.clickWithTrigger {
            // Builds the six-entry menu for the current role's current course. The edit-inner
            // entry gets a second argument that is true only when the course has a term.
            viewModel.findChildCurrentCourse()?.let { course ->
                SelectMoreDialog().addMenu(
                    editTimeTable {
                        doEditCourse(course)
                    },
                ).addMenu(
                    editInnerCourse {
                        doEditInnerCourse(course)
                    },
                    !course.termNull()
                ).addMenu(
                    addTimeTable {
                        doAddInnerCourse(course)
                    }
                ).addMenu(
                    addOuterCourse {
                        doAddOuterCourse(course)
                    }
                ).addMenu(
                    shareInnerCourse {
                        //分享校内课表
                        doShareInnerCourse(course)
                    }
                ).addMenu(
                    importInnerCourse {
                        //导入校内课表
                        doImportInnerCourse(course)
                    }
                ).show(this)
            }
        }
    }

    private fun doShareInnerCourse(course: CourseTablesBean) {
        // Without a term there is no school timetable to share, so the user is offered to create
        // one through doAddInnerCourse.
        if (course.termNull()) {
            //没有校内课表
            showConfirmDialog(this,
                "还没有校内课表哦！新建校内课表后可一键分享给同学",
                "去新建"
            ) {
                doAddInnerCourse(course)
            }
        } else {
            // Shares by timetableSchoolId, titled with the grade name followed by the term name in
            // brackets.
            ShareInnerCourseDialog().show(
                course.timetableSchoolId.orEmpty(),
                "【${course.gradeName + course.termName}】",
                this
            )
        }
    }

    private fun doImportInnerCourse(course: CourseTablesBean) {
        // The dialog gets the loaded course list, or an empty list if none has loaded, along with
        // the current role.
        ImportInnerCourseDialog(
            this,
            viewModel.courseLiveData.value.orEmpty()
        ).showDialog(
            viewModel.currentRoleId
        )
    }

    //添加校内课表
    private fun doAddInnerCourse(roleId: String, timetableId: String) {
        // Used by the create-success menu with the event's ids. Unlike the course-based overload
        // below, it does not check the role list and passes no school timetable id.
        XRouterTable.addInnercourse()
            .withParcelable(
                "item", InnerCourseData(
                    roleId, timetableId
                )
            )
            .navigation()
    }

    //添加校外课表
    private fun doAddOuterCourse(roleId: String, timetableId: String) {
        val userService = XRouterHome.getUserService()
        // The role's name and image are looked up by roleId. If the role is not in the list,
        // nothing happens.
        userService.getRoleList().firstOrNull { it.roleId == roleId }?.let { role ->
            XRouterTable.addOutcourse(role.roleName, timetableId, role.imgUrl)
                .navigation()
        }
    }

    //添加校外课表
    private fun doAddOuterCourse(course: CourseTablesBean) {
        // Same as the id-based overload, but uses the current role and the course's timetableId.
        val userService = XRouterHome.getUserService()
        userService.getRoleList().firstOrNull {
            it.roleId == viewModel.currentRoleId
        }?.let { role ->
            XRouterTable.addOutcourse(role.roleName, course.timetableId, role.imgUrl)
                .navigation()
        }
    }

    //编辑校内课表
    private fun doEditInnerCourse(course: CourseTablesBean) {
        // The edit screen gets the course's inner-course data built for the matched role. If no
        // role matches the current id, nothing opens.
        val userService = XRouterHome.getUserService()
        userService.getRoleList().firstOrNull {
            it.roleId == viewModel.currentRoleId
        }?.let { role ->
            XRouterTable.editInnercourse()
                .withParcelable("item", course.getInnerCourseData(role.roleId))
                .navigation()
        }
    }

    //编辑课程表
    private fun doEditCourse(course: CourseTablesBean) {
        // Opens the timetable editor only when the current role is found in the user's role list.
        val userService = XRouterHome.getUserService()
        userService.getRoleList().firstOrNull {
            it.roleId == viewModel.currentRoleId
        }?.let { role ->
            XRouterTable.editCourse(
                course.timetableId,
                role.roleId
            ).navigation()
        }
    }

    //添加校内课表
    private fun doAddInnerCourse(course: CourseTablesBean) {
        // Unlike the id-based overload, this version also passes the course's timetableSchoolId.
        val userService = XRouterHome.getUserService()
        userService.getRoleList().firstOrNull {
            it.roleId == viewModel.currentRoleId
        }?.let { role ->
            XRouterTable.addInnercourse()
                .withParcelable(
                    "item", InnerCourseData(
                        role.roleId,
                        course.timetableId,
                        course.timetableSchoolId
                    )
                )
                .navigation()
        }
    }

    override fun initEvent() {
        LiveEventBus.get(EventCreateCourseSuccess::class.java).observe(this, Observer {
            // switchRoleId is set before the reload so createTabs selects the new role's tab. The
            // follow-up menu uses the event's ids rather than currentRoleId.
            viewModel.switchRoleId = it.roleId
            showLoadSirLoading()
            viewModel.loadAllCourse()

            //创建成功后给用户提供默认动作
            SelectMoreDialog().addMenu(
                addInnerCourse {
                    //添加校内课表
                    doAddInnerCourse(it.roleId, it.timeTableId)
                }
            ).addMenu(
                addOuterCourse {
                    //添加校外课表
                    doAddOuterCourse(it.roleId, it.timeTableId)
                }
            ).show(this)
        })
        LiveEventBus.get(EventImportInnerCourseSuccess::class.java).observe(this, Observer { event ->
            val switchIndex = viewModel.courseLiveData.value?.indexOfFirst {
                it.roleId == event.roleId
            } ?: return@Observer
            if (switchIndex != -1) {
                viewBinding.viewPage2.setCurrentItem(switchIndex, false)
                viewBinding.contentTabLayout.setCurrentItem(switchIndex)

                //通知当前viewPage跳转
                LiveEventBus.get(EventSkipCourseDate::class.java).post(
                    EventSkipCourseDate(
                        event.roleId, event.date
                    )
                )
            }
        })
        LiveEventBus.get(EventDeleteCourse::class.java).observe(this, Observer {
            // The role's cached course is cleared before the reload so the deleted timetable is
            // not shown again.
            viewModel.clearUserCourse(it.roleId)
            showLoadSirLoading()
            viewModel.loadAllCourse()
        })
        LiveEventBus.get(EventUpdateCurrentCourse::class.java).observe(this, Observer {
            val course = viewModel.findChildCurrentCourse(it.roleId)
            // The label shows grade·term only for a course that has a term. Otherwise it becomes
            // INVISIBLE, which keeps its layout space.
            if (course != null && !course.termNull()) {
                ViewTools.VISIBLE(viewBinding.contentSetTerm)
                viewBinding.contentSetTerm.text = "${course.gradeName}·${course.termName}".trimIndent()
            } else {
                ViewTools.INVISIBLE(viewBinding.contentSetTerm)
            }
        })
        //创建课程表点击
        LiveEventBus.get(EventToCreateCourse::class.java).observe(this, Observer {
            val userService = XRouterHome.getUserService()
            // Non-family users get a toast and no navigation.
            if (!userService.isFamilyUser) {
                ToastUtils.get().shortToast("您当前没有创建课程表的权限")
                return@Observer
            }
            // Navigation runs in a coroutine that collects a single-value flow through
            // debounce(1000).
            lifecycleScope.tryLaunch {
                flowOf("1").debounce(1000).collect {
                    XRouterTable.createCourse().navigation()
                }
            }
        })
        LiveEventBus.get(EventSwitchFamilySuccess::class.java).observe(this, Observer {
            // All cached dates and courses of the previous family are cleared before reloading the
            // new family's list.
            viewModel.clearChildCurrentCourseDate()
            viewModel.clearAllUserCourse()
            viewModel.clearAllChildCurrentCourse()
            showLoadSirLoading()
            viewModel.loadAllCourse()
        })
    }

    //检测是否可以添加
    private fun checkAddShow() {
        // Asks which roles may create a timetable. On failure the list is treated as empty, which
        // hides the add button.
        lifecycleScope.tryLaunch {
            val userRoleList = TableApi.getUserRoles("CREATE_TIMETABLE")
                .tryAwait {
                    //异常时按空列表处理
                }.orEmpty()
            viewBinding.addOrExpand.run {
                if (userRoleList.isNotEmpty()) {
                    ViewTools.VISIBLE(this)
                } else {
                    ViewTools.GONE(this)
                }
            }

            // The label's max width is the screen width minus the strip width, then minus 39dp for
            // the arrow and 32dp for the add button when they are shown, then minus its right
            // margin. Example at density 3: 1080 − 300 − 117 − 96 = 567 px before the margin.
            var designMaxSearchWidth =
                UIUtils.screenWidth() -
                    if (viewBinding.next.visibility == View.VISIBLE) tabSmallestWidth else tabMaxScrollX
            if (viewBinding.next.visibility == View.VISIBLE) {
                designMaxSearchWidth -= UIUtils.dip2px(39.0)
            }
            if (viewBinding.addOrExpand.visibility == View.VISIBLE) {
                designMaxSearchWidth -= UIUtils.dip2px(32.0)
            }
            val rightMargin =
                (viewBinding.contentSetTerm.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                    ?: 0
            viewBinding.contentSetTerm.maxWidth = designMaxSearchWidth - rightMargin
        }
    }

    /**
     * A retry reloads only when the last result was null, which is the error case.
     */
    override fun setOnReloadListener() = Callback.OnReloadListener {
        if (viewModel.courseLiveData.value == null) {
            showLoadSirLoading()
            viewModel.loadAllCourse()
        }
    }

    override fun setLoadSirTarget(): Any? {
        // Loading, empty and error screens cover rlContent instead of the whole fragment.
        return viewBinding.rlContent
    }

    override fun onFragmentSelected() {
        // On the same day, the week-change event is posted only when the current role's page is
        // not already on the Monday nearest today.
        if (TimeNode.now().format() == todayTimeNode.format()) {
            val nearMonday = viewModel.findNearMonday(TimeNode.now()).format()
            nearMonday.let {
                if (it == viewModel.findChildCurrentCourseDate(viewModel.currentRoleId)) {
                    return
                }
                LiveEventBus.get(EventSkipCourseDate::class.java).post(
                    EventSkipCourseDate(
                        viewModel.currentRoleId,
                        it
                    )
                )
            }
        } else {
            // When the day has changed, the stored date is updated and the current role's page is
            // always moved to the Monday nearest today.
            todayTimeNode = TimeNode.now()
            val nearMonday = viewModel.findNearMonday(TimeNode.now()).format()
            LiveEventBus.get(EventSkipCourseDate::class.java).post(
                EventSkipCourseDate(
                    viewModel.currentRoleId,
                    nearMonday
                )
            )
        }
    }

    /**
     * Turns on the load-state screens used throughout this fragment.
     */
    override fun isOpenLoadSir(): Boolean = true
}
