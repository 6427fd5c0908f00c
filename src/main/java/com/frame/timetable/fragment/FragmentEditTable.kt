/*
 * Lets the user choose which family roles can see a timetable, and lets them delete that
 * timetable. The timetable and role ids come from the arguments and are stored in the view model.
 * On first visibility, a save action is added and the base info is loaded, which fills both the
 * avatar row and `selectRoleIds`. The role picker rebuilds that same list, save sends it, and
 * delete posts an event carrying the role id before closing. `selectRoleIds` is the shared state
 * linking loading, picking and saving.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.bean.RoleData
import com.frame.common.event.EventDeleteCourse
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryLaunch
import com.frame.common.ext.viewBindings
import com.frame.common.ui.dialog.SelectFamilyRoleDialog
import com.frame.common.ui.dialog.showConfirmDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.TableApi
import com.frame.timetable.bean.CourseBaseInfo
import com.frame.timetable.databinding.FragmentCoursemodifyHeaditem1Binding
import com.frame.timetable.databinding.FragmentEditTableBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback

/**
 * @describe:编辑课表属性
 */
@Route(path = "/timetable/fragment_edit_course")
class FragmentEditTable : FragmentCommon() {

    private val viewBinding by viewBindings<FragmentEditTableBinding>()

    private val viewModel: EditTableViewModel by viewModels()


    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // Missing arguments become empty strings, so later requests send an empty id instead of
        // failing here.
        viewModel.timetableId = bundle?.getString("timetableId") ?: ""
        viewModel.roleId = bundle?.getString("roleId") ?: ""
    }

    override fun initViewClick() {
        super.initViewClick()
        viewBinding.delete.clickWithTrigger {
            showConfirmDialog(this, "确定要删除此课程表吗？") {
                // When `tryAwait` yields null, no toast or event is sent and the screen stays
                // open; in either case the loading dialog is dismissed afterwards.
                lifecycleScope.tryLaunch {
                    showLoading()
                    TableApi.deleteTimetable(viewModel.timetableId).tryAwait()?.let {
                        ToastUtils.get().shortToast("删除成功")
                        LiveEventBus.get(EventDeleteCourse::class.java).post(EventDeleteCourse(viewModel.roleId))
                        finish()
                    }
                    dismissLoading()
                }
            }
        }
        viewBinding.courseTermRightRl.clickWithTrigger {
            val roleTableListDialog = SelectFamilyRoleDialog("对TA可见")
            // The current selection is passed in as preselected; the callback then clears both the
            // row and the list and rebuilds them from the picker's result.
            roleTableListDialog.selectMoreTable(this,viewModel.selectRoleIds, arrayListOf()) {
                viewBinding.courseTermRightLl.removeAllViews()
                viewModel.selectRoleIds.clear()
                it.forEach {
                    // Every selection is stored for saving; only the first eight avatars are
                    // shown, as when loading.
                    viewModel.selectRoleIds.add(it)
                    if (viewBinding.courseTermRightLl.childCount < 8) { //头像显示限制
                        viewBinding.courseTermRightLl.addView(getItemImgView(it))
                    }
                }
            }
        }
    }

    override fun bindRootView(context: Context): View? {
        return viewBinding.root
    }

    override fun setLoadSirTarget(): Any {
        return viewBinding.root
    }

    override fun isOpenLoadSir(): Boolean {
        return true
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }

    override fun bindTitleBarText(): String {
        return "修改课表属性"
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // Save is added to the title bar here rather than at creation, and data is loaded right
        // after.
        activityCommon().simpleTitleBar?.addRightTextView("保存", textColor = com.frame.timetable.R.color.xb_app_common_color) {
            save()
        }
        loadData()
    }

    private fun save() {
        lifecycleScope.tryLaunch {
            // Checked before the loading dialog appears, so an empty choice never reaches the
            // server.
            if (viewModel.selectRoleIds.isEmpty()) {
                ToastUtils.get().shortToast("请选择对TA可见")
                return@tryLaunch
            }
            showLoading()
            // The owner id comes from the loaded base info; if nothing has loaded yet, or its
            // `roleId` is null, 0 is sent.
            TableApi.baseInfoAddOrUpdate(viewModel.baseInfo?.roleId?.toInt() ?: 0, viewModel.selectRoleIds.map { it.roleId }, viewModel.timetableId).tryAwait()?.let {
                ToastUtils.get().shortToast("修改成功")
                finish()
            }
            dismissLoading()
        }
    }

    /**
     * Retrying from the LoadSir error page simply repeats the full load.
     */
    override fun setOnReloadListener(): Callback.OnReloadListener {
        return object : Callback.OnReloadListener {
            override fun onReload(v: View?) {
                loadData()
            }

        }
    }

    private fun loadData() {
        lifecycleScope.tryLaunch {
            showLoadSirLoading()
            // A failed request shows the error page and skips the success branch; on success the
            // data is applied before the content page is shown.
            TableApi.baseInfoDetail(viewModel.timetableId)
                .tryAwait {
                    showLoadSirError()
                }?.let {
                    loadSuccess(it)
                    showLoadSirSuccess()
                }
        }
    }

    private fun loadSuccess(data: CourseBaseInfo) {
        viewModel.baseInfo = data

        // If the current role is not in the user's role list, the title, avatar row and
        // `selectRoleIds` are all left as they were.
        val roleData = XRouterHome.getUserService().getRoleList().firstOrNull { it.roleId == viewModel.roleId }
        roleData?.let { role ->
            viewBinding.courseTermEdit.text = role.roleName
            viewBinding.courseTermRightLl.removeAllViews()
            viewModel.selectRoleIds.clear()
            // Forces the current role into the visible list, mutating the same object now held as
            // `baseInfo`; a null list is not created, so nothing is shown.
            if (data.viewRoleIds?.contains(role.roleId) == false) data.viewRoleIds.add(role.roleId)
            // Ids with no matching family user are silently dropped; for example, with 10 matched
            // ids, all 10 are saved but only 8 avatars appear.
            data.viewRoleIds?.forEach { roleId ->
                XRouterHome.getUserService().getFamilyUserList().firstOrNull { it.roleId == roleId }?.let {
                    viewModel.selectRoleIds.add(it.familyRole)
                    if (viewBinding.courseTermRightLl.childCount < 8) { //头像显示限制
                        viewBinding.courseTermRightLl.addView(getItemImgView(it.familyRole))
                    }
                }
            }
        }
    }

    private fun getItemImgView(role: RoleData): View {
        // Each call inflates a fresh, unattached item, so every avatar has its own view.
        val itemViewBinding = FragmentCoursemodifyHeaditem1Binding.inflate(layoutInflater)
        itemViewBinding.courseAddItemHead.loadAvatar(role.imgUrl)
        itemViewBinding.courseAddItemNext.text = role.roleName
        return itemViewBinding.root
    }
}
