/*
 * Runs a bottom dialog that imports a classmate's shared school timetable in three steps: entering
 * the share code, choosing a child, then confirming the import. One binding is reused throughout,
 * and each step sets its own title and text, then shows or hides the same views. The outer fields
 * shareCode, selectRoleId and selectRoleName are shared across steps. They are written by the code
 * listener, showDialog and RoleProvider, and read by the later network calls. The flow must start
 * from showDialog, which leads to setInputData; a valid code leads to selectRole, a successful
 * role check leads to showImportResult, and a successful import posts an event when the user taps
 * the final button.
 */
package com.frame.timetable.dialog

import android.graphics.Color
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.KeyBoardUtils
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.ui.adapter.multi.ItemViewBindingProvider
import com.dorvilin.ui.adapter.multi.MultiItemViewBindingHolder
import com.dorvilin.ui.adapter.multi.OnItemClickListener
import com.dorvilin.ui.dialog.NiceDialogFragment
import com.dorvilin.ui.factory.ViewTools
import com.dorvilin.ui.span.SpanSetting
import com.dorvilin.ui.span.SpanTextUtils
import com.frame.common.bean.CheckInnerCourseCodeResult
import com.frame.common.event.EventImportInnerCourseSuccess
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.fastAdapter
import com.frame.common.ext.loadAvatar
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.common.view.VerificationCodeView
import com.frame.timetable.R
import com.frame.timetable.bean.CourseVisibleBean
import com.frame.timetable.databinding.DialogImportInnerCourseBinding
import com.frame.timetable.databinding.DialogImportInnerCourseRoleUserBinding
import com.jeremyliao.liveeventbus.LiveEventBus

/** 导入校内课表提示 */
class ImportInnerCourseDialog(
    val fragment: FragmentCommon,
    val child: List<CourseVisibleBean>
) {


    /**
     * Set when the code view completes; the role check and the import call both send this same
     * value, so every later step uses the code from the first step.
     */
    private var shareCode = ""

    /**
     * An empty value means no child is chosen yet; the confirm handler in selectRole relies on
     * this to block sending.
     */
    private var selectRoleId = ""

    private var selectRoleName = ""


    /**
     * If currentRoleId is null or matches no child, the selection fields keep their earlier
     * values. For children with roleIds "a" and "b" and currentRoleId "b", child "b" starts
     * already selected and shows its check mark.
     */
    fun showDialog(currentRoleId: String?) {

        // With no children there is nothing to pick in the role grid, so the dialog is never
        // opened.
        if (child.isEmpty()) {
            ToastUtils.get().shortToast("找不到要导入的孩子")
            return
        }

        // Only the first child with a matching roleId is preselected.
        child.firstOrNull { it.roleId == currentRoleId }?.let {
            selectRoleId = it.roleId
            selectRoleName = it.familyNickName
        }


        NiceDialogFragment<DialogImportInnerCourseBinding>()
            .layout(DialogImportInnerCourseBinding::class.java)
            .config {
                it.animStyleRes = R.style.base_dialog_bottom_animation
                it.outCancel = false
            }
            .bind { viewBinding, dialog ->

                viewBinding.ivClose.clickWithTrigger {
                    // Hides the keyboard on the code view's first child, the same view
                    // setInputData showed it for, before the dialog closes.
                    KeyBoardUtils.hiddenSoftInput(viewBinding.codeView.getChildAt(0))
                    dialog.dismiss()
                }

                // Every dialog opening starts on the code-entry step.
                setInputData(viewBinding, dialog)

            }.show(fragment)

    }


    /**
     * 设置输入校内课表码
     */
    private fun setInputData(
        viewBinding: DialogImportInnerCourseBinding,
        dialog: NiceDialogFragment<DialogImportInnerCourseBinding>
    ) {

        KeyBoardUtils.showSoftInput(viewBinding.codeView.getChildAt(0))

        viewBinding.tvTitle.text = "导入同学分享的校内课表"

        // The second span is colored red because it warns that the import overwrites the local
        // school timetable for the same term.
        SpanTextUtils.setText(
            viewBinding.tvImportInfo,
            SpanSetting()
                .setCharSequence("请在下方输入同学分享的课表号，可一键导入校内课表。")
                .setColor(Color.parseColor("#333333")),
            SpanSetting()
                .setCharSequence("此操作将覆盖本地同学期的校内课表，不可恢复。")
                .setColor(Color.parseColor("#F52030")),
        )

        viewBinding.tvImportInfo2.text = "你的同学点击【一键分享校内课表】即可生成课表号。校外课程涉及隐私，TA的校外课程不会由此分享给你，请放心。"

        viewBinding.codeView.setOnCodeFinishListener(object :
            VerificationCodeView.OnCodeFinishListener {

            override fun onTextChange(view: View?, content: String?) {
            }

            // A null content becomes an empty string. If the check yields null, the coroutine
            // returns early and the dialog stays on the code step.
            override fun onComplete(view: View?, content: String?) {
                //校验课表码
                shareCode = content ?: ""

                fragment.lifecycleScope.tryLaunch {
                    PlankApi.checkInnerCourseCode(shareCode).tryAwait() ?: return@tryLaunch
                    selectRole(viewBinding, dialog)
                }

            }
        })

        // Code-entry layout: only the explanations and the code view are visible.
        ViewTools.VISIBLE(viewBinding.tvImportInfo)
        ViewTools.VISIBLE(viewBinding.tvImportInfo2)
        ViewTools.VISIBLE(viewBinding.codeView)
        ViewTools.GONE(viewBinding.rvRoleItems)
        ViewTools.GONE(viewBinding.rbSelectOk)
        ViewTools.GONE(viewBinding.ivResult)
        ViewTools.GONE(viewBinding.llOption)

    }


    /**
     * 选择角色
     */
    private fun selectRole(
        viewBinding: DialogImportInnerCourseBinding,
        dialog: NiceDialogFragment<DialogImportInnerCourseBinding>
    ) {

        // Leaving the code step, so the keyboard opened in setInputData is hidden.
        KeyBoardUtils.hiddenSoftInput(viewBinding.codeView.getChildAt(0))

        viewBinding.tvTitle.text = "导入此校内课表给"

        // Builds a three-column grid whose items are drawn by RoleProvider. It is rebuilt on every
        // call, including when returning from the result step.
        viewBinding.rvRoleItems.fastAdapter(
            ArrayList<Any>(child), GridLayoutManager(viewBinding.root.context, 3)
        ) { it.register(CourseVisibleBean::class.java, RoleProvider()) }
        viewBinding.rvRoleItems.isEnabled = true

        // The role is sent exactly as selected. If no child was preselected or tapped,
        // a toast is shown and nothing is sent.
        viewBinding.rbSelectOk.clickWithTrigger {
            if (selectRoleId.isEmpty()) {
                ToastUtils.get().shortToast("请选择要导入的孩子")
                return@clickWithTrigger
            }

            // This second check sends the chosen role. The loading indicator is dismissed after
            // the await whether it yields a result or null.
            fragment.lifecycleScope.tryLaunch {
                fragment.showLoading(false)
                PlankApi.checkInnerCourseCode(shareCode, selectRoleId)
                    .tryAwait()
                    ?.let { showImportResult(viewBinding, dialog, it) }
                fragment.dismissLoading()
            }

        }

        // Role-selection layout: the grid and the confirm button replace the code-entry views.
        ViewTools.GONE(viewBinding.tvImportInfo)
        ViewTools.GONE(viewBinding.tvImportInfo2)
        ViewTools.GONE(viewBinding.codeView)
        ViewTools.VISIBLE(viewBinding.rvRoleItems)
        ViewTools.VISIBLE(viewBinding.rbSelectOk)
        ViewTools.GONE(viewBinding.ivResult)
        ViewTools.GONE(viewBinding.llOption)

    }

    /**
     * 显示导入结果
     */
    private fun showImportResult(
        viewBinding: DialogImportInnerCourseBinding,
        dialog: NiceDialogFragment<DialogImportInnerCourseBinding>,
        courseInfo: CheckInnerCourseCodeResult
    ) {

        viewBinding.tvTitle.text = "导入同学分享的校内课表"
        // The tip text is built for the currently selected child's nickname.
        viewBinding.tvImportInfo2.text = courseInfo.showTipInfo(selectRoleName)

        //已有校内课表时显示覆盖图标，否则显示下载图标
        if (courseInfo.hasTimetableSchool) {
            viewBinding.ivResult.setImageResource(R.drawable.timetable_icon_cover)
        } else {
            viewBinding.ivResult.setImageResource(R.drawable.timetable_icon_download)
        }

        // Going back calls selectRole again. The selection fields are not reset, so the same child
        // stays marked.
        viewBinding.rbCancel.clickWithTrigger {
            //显示上一页
            selectRole(viewBinding, dialog)
        }

        viewBinding.rbConfirm.clickWithTrigger {
            fragment.lifecycleScope.tryLaunch {

                //调用导入接口
                val result =
                    PlankApi.importCourseCode(shareCode, selectRoleId).tryAwait() ?: return@tryLaunch

                viewBinding.tvTitle.text = "校内课表导入成功！"
                // The close icon is hidden, so after success the dialog is left through the "去查看"
                // button.
                ViewTools.INVISIBLE(viewBinding.ivClose)
                viewBinding.ivResult.setImageResource(R.drawable.timetable_icon_succeed)
                SpanTextUtils.setText(viewBinding.tvImportInfo2, courseInfo.showSuccessInfo(selectRoleName))
                ViewTools.GONE(viewBinding.rbCancel)
                viewBinding.rbConfirm.text = "去查看"
                // The click is registered again on rbConfirm, so after success the button closes
                // the dialog and posts the event instead of importing.
                viewBinding.rbConfirm.clickWithTrigger {
                    dialog.dismiss()
                    // Listeners receive the imported child's role id and the term start date from
                    // the import result.
                    LiveEventBus.get(EventImportInnerCourseSuccess::class.java)
                        .post(EventImportInnerCourseSuccess(selectRoleId, result.termStartDate))
                }
            }

        }


        // Result layout: the icon, the tip text and the cancel/confirm option row are shown.
        ViewTools.GONE(viewBinding.tvImportInfo)
        ViewTools.VISIBLE(viewBinding.tvImportInfo2)
        ViewTools.GONE(viewBinding.codeView)
        ViewTools.GONE(viewBinding.rvRoleItems)
        ViewTools.GONE(viewBinding.rbSelectOk)
        ViewTools.VISIBLE(viewBinding.ivResult)
        ViewTools.VISIBLE(viewBinding.llOption)

    }


    /**
     * Inner class, so its click handler writes the outer selection fields that the confirm and
     * import steps later read.
     */
    inner class RoleProvider :
        ItemViewBindingProvider<DialogImportInnerCourseRoleUserBinding, CourseVisibleBean>() {

        init {
            setOnItemClickListener(object : OnItemClickListener<CourseVisibleBean> {
                override fun onItemClick(position: Int, item: CourseVisibleBean) {
                    selectRoleId = item.roleId
                    selectRoleName = item.familyNickName
                    // All items are redrawn so the previously marked child loses its check and the
                    // newly tapped one gains it.
                    mAdapter.notifyDataSetChanged()
                }
            })

        }

        override fun convert(
            holder: MultiItemViewBindingHolder<DialogImportInnerCourseRoleUserBinding>?,
            viewBinding: DialogImportInnerCourseRoleUserBinding,
            item: CourseVisibleBean,
            position: Int,
        ) {

            viewBinding.ivSelect.also {
                // Only the item whose roleId equals the current selection shows the check mark.
                if (selectRoleId == item.roleId) {
                    ViewTools.VISIBLE(it)
                } else {
                    ViewTools.GONE(it)
                }
            }

            viewBinding.civHeader.loadAvatar(item.headPic)
            viewBinding.rbRoleName.text = item.familyNickName

        }
    }


}
