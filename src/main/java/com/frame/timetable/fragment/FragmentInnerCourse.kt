/*
 * Hosts the editable school timetable for one role, with per-day course slots, arrival and leave
 * times, bus times and remarks. The data comes from the "item" bundle argument and ends up in the
 * server save. `innerCourseData` is the single model shared by every handler. Each tap on a
 * `TimeTableView` cell opens a dialog or popup, and on confirm the handler updates both the cell
 * and the matching day entry in `tlist`. `save` sends the model through `TableApi`. `onStop` then
 * posts an `EventAddInnerCourseSuccess` if the term was changed or a save succeeded.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.angcyo.tablayout.DslTabLayout
import com.dorvilin.base.frame.easyrouter.ActivityResult
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterTable
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalTime
import com.frame.common.bean.toTimeNode
import com.frame.common.event.EventAddInnerCourseSuccess
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryGet
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.http.PlankApi
import com.frame.common.ui.dialog.AddInfoDialog
import com.frame.common.ui.dialog.SelectCourseDialog
import com.frame.common.ui.dialog.SelectTimeSpaceDialog
import com.frame.common.ui.dialog.showConfirmDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.TableApi
import com.frame.timetable.bean.InnerCourseData
import com.frame.timetable.databinding.FragmentAddInnercourseBinding
import com.frame.timetable.dialog.DeleteInnerCoursePopupView
import com.frame.timetable.view.TimeTableView
import com.frame.timetable.viewmodel.CourseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnSelectListener

abstract class FragmentInnerCourse : FragmentCommon() {

    private val viewBinding: FragmentAddInnercourseBinding by viewBindings()

    /**
     * Is lateinit, so `getBundleData` must run before any click handler, `onFirstUserVisible` or
     * `onStop` reads it, or access throws.
     */
    lateinit var innerCourseData: InnerCourseData

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // A missing bundle or a missing "item" entry falls back to an empty `InnerCourseData`, so
        // later code never sees null here.
        innerCourseData = bundle?.getParcelable("item") ?: InnerCourseData()
    }

    /**
     * Is lazy because the binding's views are needed to build it. The first access is in
     * `initViewClick`.
     */
    private val tableView: TimeTableView by lazy { TimeTableView(this, viewBinding.flexBox, viewBinding.flexBoxDate) }

    private val viewModel: CourseViewModel by viewModels()

    /**
     * 课程有变化
     */
    private var courseChange = false

    /**
     * Wires each timetable callback to its dialog. Every handler first updates the on-screen cell,
     * then the day entry fetched with `tlist.tryGet(dayIndex)`. When that yields null, the `?.`
     * chain skips the model update while the cell still shows the change.
     */
    override fun initViewClick() {
        super.initViewClick()
        tableView.delRemarkClick = { i, view ->
            XPopup.Builder(context)
                .atView(view.getView())
                .popupPosition(PopupPosition.Top)
                .asCustom(DeleteInnerCoursePopupView(activityCommon(), object : OnSelectListener {
                    // `position` and `text` are ignored, so any selection in the popup counts as
                    // confirming the delete.
                    override fun onSelect(position: Int, text: String?) {
                        view.setValue("")
                        // Clears only the memo of that day. The remark cell was already blanked on
                        // the line above.
                        innerCourseData.tlist.tryGet(i)?.memo = ""
                    }

                }))
                .show()
        }
        tableView.delAmEnterSchoolClick = {
            XPopup.Builder(context)
                .atView(it.getView())
                .popupPosition(PopupPosition.Top)
                .asCustom(DeleteInnerCoursePopupView(activityCommon(), object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        // Blanks both the start and end text. The model removal below works from
                        // the cell's `dayIndex`.
                        it.setValue("", "")
                        innerCourseData.tlist.tryGet(it.dayIndex)?.removeAmEnterTimeNodes()
                    }

                }))
                .show()
        }
        tableView.delPmLeaveSchoolClick = {
            XPopup.Builder(context)
                .atView(it.getView())
                .popupPosition(PopupPosition.Top)
                .asCustom(DeleteInnerCoursePopupView(activityCommon(), object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        it.setValue("", "")
                        innerCourseData.tlist.tryGet(it.dayIndex)?.removePmLeaveTimeNodes()
                    }

                }))
                .show()
        }
        tableView.delBusEnterSchoolClick = {
            XPopup.Builder(context)
                .atView(it.getView())
                .popupPosition(PopupPosition.Top)
                .asCustom(DeleteInnerCoursePopupView(activityCommon(), object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        it.setValue("", "")
                        innerCourseData.tlist.tryGet(it.dayIndex)?.removeBusEnterTimeNodes()
                    }

                }))
                .show()
        }
        tableView.delBusLeaveSchoolClick = {
            XPopup.Builder(context)
                .atView(it.getView())
                .popupPosition(PopupPosition.Top)
                .asCustom(DeleteInnerCoursePopupView(activityCommon(), object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        it.setValue("", "")
                        innerCourseData.tlist.tryGet(it.dayIndex)?.removeBusLeaveTimeNodes()
                    }

                }))
                .show()
        }
        tableView.delInnerCourseClick = { dayIndex, lineIndex, minGroup, view ->
            XPopup.Builder(context)
                .atView(view)
                .popupPosition(PopupPosition.Top)
                .asCustom(DeleteInnerCoursePopupView(activityCommon(), object : OnSelectListener {
                    override fun onSelect(position: Int, text: String?) {
                        // Delegates to `deleteInnerCourse`, which asks for a second confirmation
                        // before anything is cleared.
                        deleteInnerCourse(dayIndex, lineIndex, view)
                    }

                }))
                .show()

        }
        // On confirm, stores the chosen subject. On cancel, lets the user type a new subject name,
        // creates it on the server, then fills the slot with the returned id.
        tableView.innerCourseClick = { dayIndex, lineIndex, courseName, view ->
            SelectCourseDialog(courseName).show(this, "I") { dialog, data, confirm ->
                if (confirm) {
                    view.text = data?.subjectName
                    innerCourseData.tlist.tryGet(dayIndex)?.schoolCourseNodes?.tryGet(lineIndex)?.let {
                        // The course number is the 1-based slot position, e.g. lineIndex 2 gives
                        // "3".
                        it.courseNum = (lineIndex + 1).toString()
                        // A null selection still confirms, but stores empty id and name while the
                        // cell text becomes null.
                        it.subjectId = data?.subjectId ?: ""
                        it.subjectName = data?.subjectName ?: ""
                    }
                } else {
                    val addInfoDialog = AddInfoDialog()
                    addInfoDialog.show(this, "科目", 8) { name ->
                        lifecycleScope.tryLaunch {
                            showLoading(false)
                            // `tryAwait` shows the failure toast and yields null. The null then
                            // skips the slot update below, so the cell keeps its old text.
                            val subjectId = PlankApi.addInnerSubject(name).tryAwait {
                                ToastUtils.get().shortToast("添加科目失败")
                            }
                            subjectId?.let {
                                innerCourseData.tlist.tryGet(dayIndex)?.schoolCourseNodes?.tryGet(lineIndex)
                                    ?.let { courseNode ->
                                        courseNode.courseNum = (lineIndex + 1).toString()
                                        courseNode.subjectId = it
                                        courseNode.subjectName = name
                                        view.text = name
                                    }
                            }
                            // Dismisses the loading indicator after the request, whether it
                            // succeeded or not.
                            dismissLoading()
                        }
                        // Runs right after the coroutine is launched, so the input dialog closes
                        // before the server answers.
                        dialog?.dismiss()
                    }
                }
            }
        }
        // Pre-fills the time-range picker from the cell's current times. An empty start or end
        // defaults to 07:00.
        tableView.amEnterSchoolClick = {
            val timeStart = if (it.startTime.isNullOrEmpty()) {
                TimeNode.of(7, 0)
            } else {
                it.startTime.toLocalTime().toTimeNode()
            }
            val timeEnd = if (it.endTime.isNullOrEmpty()) {
                TimeNode.of(7, 0)
            } else {
                it.endTime.toLocalTime().toTimeNode()
            }
            SelectTimeSpaceDialog(timeStart, timeEnd)
                .show(this) { start, end ->
                    it.setValue(start.format("HH:mm"), end.format("HH:mm"))
                    // Reads `startTime` and `endTime` back from the cell after `setValue`, not the
                    // picked `start` and `end`. Keep `setValue` first so the model receives the
                    // values the cell holds after the update.
                    innerCourseData.tlist.tryGet(it.dayIndex)?.addAmEnterTimeNodes(it.startTime, it.endTime)
                }
        }
        // Same flow as morning arrival, but empty times default to 16:00.
        tableView.pmLevelSchoolClick = {
            val timeStart = if (it.startTime.isNullOrEmpty()) {
                TimeNode.of(16, 0)
            } else {
                it.startTime.toLocalTime().toTimeNode()
            }
            val timeEnd = if (it.endTime.isNullOrEmpty()) {
                TimeNode.of(16, 0)
            } else {
                it.endTime.toLocalTime().toTimeNode()
            }
            SelectTimeSpaceDialog(timeStart, timeEnd).show(this) { start, end ->
                it.setValue(start.format("HH:mm"), end.format("HH:mm"))
                // Takes the times from the cell after `setValue`, as in the arrival handler.
                innerCourseData.tlist.tryGet(it.dayIndex)?.addPmLeaveTimeNodes(it.startTime, it.endTime)
            }
        }
        // Bus arrival, with the same 07:00 default for empty times.
        tableView.busEnterSchoolClick = {
            val timeStart = if (it.startTime.isNullOrEmpty()) {
                TimeNode.of(7, 0)
            } else {
                it.startTime.toLocalTime().toTimeNode()
            }
            val timeEnd = if (it.endTime.isNullOrEmpty()) {
                TimeNode.of(7, 0)
            } else {
                it.endTime.toLocalTime().toTimeNode()
            }
            SelectTimeSpaceDialog(timeStart, timeEnd)
                .show(this) { start, end ->
                    it.setValue(start.format("HH:mm"), end.format("HH:mm"))
                    innerCourseData.tlist.tryGet(it.dayIndex)?.addBusEnterTimeNodes(it.startTime, it.endTime)
                }
        }
        // Bus departure, with the same 16:00 default for empty times.
        tableView.busLevelSchoolClick = {
            val timeStart = if (it.startTime.isNullOrEmpty()) {
                TimeNode.of(16, 0)
            } else {
                it.startTime.toLocalTime().toTimeNode()
            }
            val timeEnd = if (it.endTime.isNullOrEmpty()) {
                TimeNode.of(16, 0)
            } else {
                it.endTime.toLocalTime().toTimeNode()
            }
            SelectTimeSpaceDialog(timeStart, timeEnd).show(this) { start, end ->
                it.setValue(start.format("HH:mm"), end.format("HH:mm"))
                innerCourseData.tlist.tryGet(it.dayIndex)?.addBusLeaveTimeNodes(it.startTime, it.endTime)
            }
        }
        // Opens the remark editor with the current remark and the week value. The cell and the
        // day's memo are updated only when the result passes `isSuccess("success")`.
        tableView.remarkClick = { view ->
            XRouterTable.innerCourseRemark(view.remark, view.getWeekValue()).navigation(activity, object : OnActivityResultListener {
                override fun onReceiveResult(result: ActivityResult) {
                    if (result.isSuccess("success")) {
                        // A missing "remark" extra becomes an empty string, which clears the
                        // remark.
                        val remark = result.data.getStringExtra("remark").orEmpty()
                        view.setValue(remark)
                        innerCourseData.tlist.tryGet(view.dayIndex)?.memo = remark
                    }
                }

            })
        }
        viewBinding.tvTitle.clickWithTrigger {
            finish()
        }
        viewBinding.ivSave.clickWithTrigger {
            save()
        }
        // Opens the term editor with the current term data. A successful result replaces the term
        // in the model, refreshes the term label and marks the course as changed.
        viewBinding.contentSetTerm.clickWithTrigger {
            XRouterTable
                .editCourseTerm()
                .withParcelable("item", innerCourseData.getCourseTermData())
                .navigation(activity, object : OnActivityResultListener {
                    override fun onReceiveResult(result: ActivityResult) {
                        if (result.isSuccess("item")) {
                            // Setting this makes `onStop` broadcast the change even if the user
                            // never saves.
                            courseChange = true
                            val courseTermData = result.data.getParcelableExtra<CourseTermData>("item")
                            innerCourseData.setCourseTermData(courseTermData)
                            showContentTerm()
                        }
                    }

                })
        }
    }

    /**
     * Refuses to save without a term, showing a toast and making no request. Otherwise it sends
     * the whole model.
     */
    private fun save() {
        if (innerCourseData.termNull()) {
            ToastUtils.get().shortToast("请设置学期")
            return
        }
        lifecycleScope.tryLaunch {
            showLoading(false)
            val ok = TableApi.saveSchoolDetail(innerCourseData).tryAwait()
            // A null result means the request failed. In that case neither the change flag nor
            // `saveSuccess` is triggered.
            if (ok != null) {
                courseChange = true
                saveSuccess()
            }
            dismissLoading()
        }
    }

    /**
     * Hook for subclasses, called only after the save returns a non-null result. It runs before
     * the loading indicator is dismissed.
     */
    open fun saveSuccess() {

    }

    /**
     * 刪除課程安排
     */
    internal fun deleteInnerCourse(dayIndex: Int, lineIndex: Int, view: TextView) {
        // Nothing changes unless the confirmation is accepted.
        showConfirmDialog(this, "是否删除这节课程？") {
            view.text = ""
            innerCourseData.tlist.tryGet(dayIndex)?.schoolCourseNodes?.tryGet(lineIndex)?.let {
                // The slot keeps its 1-based number while its subject id and name are emptied, so
                // the slot stays in the list as an empty course.
                it.courseNum = (lineIndex + 1).toString()
                it.subjectId = ""
                it.subjectName = ""
            }
        }
    }

    /**
     * Looks up the logged-in user's role matching the model's `roleId`. Only when one is found
     * does it add a tab with the role name and show the term label and the save icon.
     */
    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        val userService = XRouterHome.getUserService()
        val roleList = userService.roleList
        val innerRole = roleList.find {
            it.roleId == innerCourseData.roleId
        }
        // With no matching role, `showContentTerm` is not called here, so `contentSetTerm` and
        // `ivSave` are not made visible by this method.
        innerRole?.let {
            viewBinding.contentTabLayout.addView(tabItem(innerRole.roleName))
            showContentTerm()
        }
    }

    override fun onStop() {
        super.onStop()
        // Only term edits and successful saves set the flag. Slot, time or remark edits alone do
        // not cause a broadcast.
        if (courseChange) {
            // The event carries the role id, or an empty string if it is null, plus the Monday
            // that `findNearMonday` computes from the current time, formatted.
            val monday = viewModel.findNearMonday(TimeNode.now())
            LiveEventBus.get(EventAddInnerCourseSuccess::class.java)
                .post(
                    EventAddInnerCourseSuccess(
                        innerCourseData.roleId.orEmpty(),
                        monday.format()
                    )
                )
        }
    }

    /**
     * Builds a role tab label: 14sp, centred, wrapped to its content, with an 18dp start margin
     * converted to pixels.
     */
    private fun tabItem(name: String): TextView {
        return TextView(viewBinding.root.context).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#333333"))
            text = name
            gravity = Gravity.CENTER
            layoutParams = DslTabLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(UIUtils.dip2px(18), 0, 0, 0)
            }
        }
    }

    /**
     * Renders the model's table bean in edit mode. It is not called within this class.
     */
    fun showTableView() {
        tableView.editTable(innerCourseData.getCourseTablesBean())
    }

    /**
     * Shows "gradeName·termName" when a term is set and an empty label otherwise. Both the label
     * and the save icon become visible in either case.
     */
    internal fun showContentTerm() {
        viewBinding.contentSetTerm.text = if (innerCourseData.termNotNull()) {
            "${innerCourseData.gradeName}·${innerCourseData.termName}".trimIndent()
        } else {
            ""
        }
        ViewTools.VISIBLE(viewBinding.contentSetTerm)
        ViewTools.VISIBLE(viewBinding.ivSave)
    }

    abstract fun loadData()

    /**
     * The loading and error state views are applied to `flContent`, not the whole fragment.
     */
    override fun setLoadSirTarget(): Any {
        return viewBinding.flContent
    }

    override fun setOnReloadListener(): Callback.OnReloadListener {
        return object : Callback.OnReloadListener {
            /**
             * A reload from the error view re-runs the subclass's `loadData`.
             */
            override fun onReload(view: View) {
                loadData()
            }

        }
    }

    override fun isOpenLoadSir(): Boolean {
        return true
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }
}
