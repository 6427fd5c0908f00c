/*
 * Shows one task's details. getBundleData reads the task and a date from the arguments. On first
 * visibility the fragment draws the task it was handed, then fetches a fresh copy from ScheduleApi
 * and draws it again on success. setTaskDetail is the only drawing path, and both steps go through
 * it. It fills the views, builds the viewer-role grid and, when the task is editable, adds a
 * title-bar edit button that opens the edit screen and passes its result back.
 */
package com.frame.daily.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.frame.easyrouter.ActivityResult
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.dorvilin.router.XRouterHome
import com.dorvilin.router.XRouterSchedule
import com.dorvilin.ui.adapter.multi.Items
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.bean.RoleData
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toTimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.ext.viewBindings
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.ui.provider.RoleProvider
import com.frame.daily.R
import com.frame.daily.REMIND_LIST
import com.frame.daily.ScheduleApi
import com.frame.daily.bean.TaskData
import com.frame.daily.databinding.ScheduleFragmentTaskDetailBinding
import com.kingja.loadsir.callback.Callback

@Route(path = "/schedule/fragment_task_detail")
class FragmentTaskDetail : FragmentCommon() {
    private val viewBinding by viewBindings<ScheduleFragmentTaskDetailBinding>()

    /**
     * A null value here makes setTaskDetail show the LoadSir empty state instead of the content.
     */
    var detail: TaskData? = null
    /**
     * This is set in getBundleData, and setTaskDetail, loadData and the edit button all read it,
     * so they must run after that call.
     */
    private lateinit var currentTimeNode: TimeNode

    override fun bindRootView(context: Context): View {
        return viewBinding.root
    }

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        detail = bundle?.getParcelable("item")
        // The date string is parsed to a LocalDate and then to a TimeNode. Its formatted form goes
        // to the edit screen and the detail request, and is written onto the task.
        currentTimeNode = (bundle?.getString("current") ?: "")
            .toLocalDate()
            .toTimeNode()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // The task from the arguments is drawn before the request, so content appears without
        // waiting for the network.
        setTaskDetail()
        loadData()
    }

    private fun addEditButton() {
        activityCommon().simpleTitleBar?.addRightTextView(
            "编辑",
            textColor = R.color.xb_app_common_color
        ) {
            // The edit screen receives the current task and date. A successful result carrying
            // either an "edit" or a "delete" extra makes this activity set a result through
            // IntentBuilder; both branches do the same.
            XRouterSchedule.editTask()
                .withParcelable("detail", detail)
                .withString("current", currentTimeNode.format())
                .navigation(activityCommon(), object : OnActivityResultListener {
                    override fun onReceiveResult(result: ActivityResult) {
                        if (result.isSuccess) {
                            if (result.data.hasExtra("edit")) {
                                IntentBuilder.builder(activityCommon()).setResult()
                            } else if (result.data.hasExtra("delete")) {
                                IntentBuilder.builder(activityCommon()).setResult()
                            }
                        }
                    }
                })
        }
    }

    private fun setTaskDetail() {
        if (detail == null) {
            showLoadSirEmpty()
        } else {
            showLoadSirSuccess()
            detail?.apply {
                // The shown date is stored on the task object itself, so the edit screen receives
                // it through the "detail" parcelable.
                this.currentDate = currentTimeNode.format()
                with(viewBinding) {
                    tvContent.text = this@apply.taskContent
                    // Each date is followed by the weekday name taken from the task's begin or end
                    // TimeNode.
                    tvStartDate.text =
                        this@apply.taskBeginDate + taskBeginTimeNode().dayOfWeekToChineseValue()
                    tvStartTime.text = this@apply.beginTime
                    tvEndDate.text = this@apply.taskEndDate + taskEndTimeNode().dayOfWeekToChineseValue()
                    tvEndTime.text = this@apply.endTime
                    // The comparison with true treats a null address like an empty one, which
                    // hides the address row.
                    if (this@apply.taskAddress?.isNotEmpty() == true) {
                        tvAddress.text = this@apply.taskAddress
                        ViewTools.VISIBLE(llAddress)
                    } else {
                        tvAddress.text = this@apply.taskAddress
                        ViewTools.GONE(llAddress)
                    }
                    tvAddress.text = this@apply.taskAddress
                    tvWatch.text = "指派给${XRouterHome.getUserService().queryFamilyUser(this@apply.assignToRoleId).role}"
                    // The reminder text joins the pair stored under mentionSetting in REMIND_LIST;
                    // with no entry, the text is null.
                    tvRemind.text = REMIND_LIST[this@apply.mentionSetting]?.run { "${first}${second}" }
                    tvRepeat.text = this@apply.showRepeatText
                    val items = Items()
                    // each viewer role is shown once
                    this@apply.viewRoleIds?.toHashSet()?.let { set ->
                        set.forEach {
                            // Ids are looked up as strings. A HashSet has no fixed order, so the
                            // grid order may differ between draws.
                            items.add(XRouterHome.getUserService().queryFamilyUser(it.toString()).familyRole)
                        }
                    }
                    // The grid has six columns, and RoleProvider draws each RoleData item.
                    rvItems.fastAdapter(items, GridLayoutManager(activityCommon(), 6)) {
                        it.register(RoleData::class.java, RoleProvider())
                    }

                    if (this@apply.canEditer) {
                        addEditButton()
                    }
                }
            }
        }
    }

    private fun loadData() {
        lifecycleScope.tryLaunch {
            showLoading()
            // tryAwait yields null when the request fails, so the task drawn earlier stays on
            // screen.
            ScheduleApi.taskDetail(detail?.taskId, currentTimeNode.format()).tryAwait {}?.let {
                detail = it
                setTaskDetail()
            }
            dismissLoading()
        }
    }

    /**
     * The LoadSir empty and success states replace or show llContent only.
     */
    override fun setLoadSirTarget() = viewBinding.llContent

    override fun setOnReloadListener(): Callback.OnReloadListener {
        return object : Callback.OnReloadListener {
            override fun onReload(v: View) {
                // Retrying from the LoadSir state repeats the same detail request.
                loadData()
            }
        }
    }

    override fun bindTitleBarText(): String {
        return "日程详情"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }

}
