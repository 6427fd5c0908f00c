/*
 * Lets the user edit a course term record (grade, term, start date and end date), which arrives
 * under the "item" bundle key, and returns the edited record to the calling activity.
 * getBundleData stores the record in courseTermData. The click handlers, loadData and save all
 * read that same object and change it in place. On first visibility a save button is added to the
 * title bar and loadData fills the screen; the reload listener runs loadData again. The dialogs
 * write their picks back into the record and refresh the labels through setCourseTermDate, and
 * save posts the record and sets it as the activity result when the call yields a value.
 */
package com.frame.timetable.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorvilin.base.frame.easyrouter.IntentBuilder
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.ToastUtils
import com.dorvilin.router.XRouterHome
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalDate
import com.frame.common.bean.toTimeNode
import com.frame.common.ext.ViewBindingLazy
import com.frame.common.ext.clickWithTrigger
import com.frame.common.ext.tryLaunch
import com.frame.common.ui.dialog.SelectDateSpaceDialog
import com.frame.common.ui.dialog.SelectGradeTermDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.R
import com.frame.timetable.TableApi
import com.frame.timetable.databinding.FragmentEditCourseTermBinding
import com.kingja.loadsir.callback.Callback

@Route(path = "/timetable/fragment_edit_course_term")
class FragmentEditCourseTerm : FragmentCommon() {

    /**
     * The binding is created lazily from layoutInflater, and bindRootView hands its root to the
     * base class as the fragment's view.
     */
    private val viewBinding: FragmentEditCourseTermBinding by ViewBindingLazy(
        FragmentEditCourseTermBinding::class
    ) { layoutInflater }

    /**
     * 学期课程信息
     */
    private var courseTermData: CourseTermData? = null

    override fun getBundleData(bundle: Bundle?) {
        super.getBundleData(bundle)
        // Stays null when the bundle or its "item" entry is missing, and loadData then shows the
        // parameter error state.
        this.courseTermData = bundle?.getParcelable("item")
    }

    override fun bindRootView(context: Context): View = viewBinding.root

    override fun setOnReloadListener(): Callback.OnReloadListener {
        return Callback.OnReloadListener {
            loadData()
        }
    }

    override fun initViewClick() {
        super.initViewClick()

        // Picking a grade and term overwrites the grade, the term and both dates in the record. A
        // term without default dates leaves the date fields as empty strings, which save rejects
        // until dates are chosen.
        viewBinding.llTerm.clickWithTrigger {
            //选择学期
            SelectGradeTermDialog().show(this) { selectGrade, selectTerm ->
                this.courseTermData?.gradeId = selectGrade.gradeId
                this.courseTermData?.gradeName = selectGrade.gradeName
                this.courseTermData?.termCode = selectTerm.termCode
                this.courseTermData?.termName = selectTerm.termName
                this.courseTermData?.termBeginDate = selectTerm.defaultStartDate ?: ""
                this.courseTermData?.termEndDate = selectTerm.defaultEndDate ?: ""

                // Joins the two names with a middle dot, so grade "G1" and term "T2" shows as
                // "G1·T2".
                viewBinding.courseTermTxt.text = "${selectGrade.gradeName}·${selectTerm.termName}"

                //设置
                setCourseTermDate(
                    selectTerm.getStartDate(), selectTerm.getEndDate()
                )
            }
        }

        // The start and end rows open the same range dialog seeded with the stored dates and
        // differ only in calling showLeft or showRight. Both callbacks write both ends back, so
        // either row can change either stored date.
        viewBinding.llStart.clickWithTrigger {
            SelectDateSpaceDialog(
                this.courseTermData?.termBeginDate.toLocalDate().toTimeNode(),
                this.courseTermData?.termEndDate.toLocalDate().toTimeNode()
            ).showLeft(this) { t1: TimeNode, t2: TimeNode ->
                this.courseTermData?.termBeginDate = t1.format()
                this.courseTermData?.termEndDate = t2.format()

                //设置
                setCourseTermDate(t1, t2)
            }
        }

        viewBinding.llEnd.clickWithTrigger {
            SelectDateSpaceDialog(
                this.courseTermData?.termBeginDate.toLocalDate().toTimeNode(),
                this.courseTermData?.termEndDate.toLocalDate().toTimeNode()
            ).showRight(this) { t1: TimeNode, t2: TimeNode ->
                this.courseTermData?.termBeginDate = t1.format()
                this.courseTermData?.termEndDate = t2.format()

                //设置
                setCourseTermDate(t1, t2)
            }
        }
    }

    /**
     * Fills the four labels with each date in a year-month-day pattern plus its weekday text. It
     * only updates views and never changes courseTermData.
     */
    private fun setCourseTermDate(start: TimeNode, end: TimeNode) {
        viewBinding.tvStartDate.text = start.format(pattern = "yyyy年MM月dd日")
        viewBinding.tvStartTime.text = start.dayOfWeekToChineseValue()
        viewBinding.tvEndDate.text = end.format(pattern = "yyyy年MM月dd日")
        viewBinding.tvEndTime.text = end.dayOfWeekToChineseValue()
    }

    /**
     * The loading, error and success states shown by the showLoadSir calls are drawn over
     * llContent.
     */
    override fun setLoadSirTarget(): Any? = viewBinding.llContent

    private fun loadData() {
        // Treats a null record the same as one whose isNotEmpty returns false.
        if (this.courseTermData?.isNotEmpty() != true) {
            showLoadSirError("参数错误")
            return
        }

        this.courseTermData?.apply {
            // If no role in the user's role list has this roleId, the method returns here. The
            // title is then left unset and showLoadSirSuccess is never called.
            val role = XRouterHome
                .getUserService()
                .roleList
                .firstOrNull {
                    it.roleId == this.roleId
                } ?: return

            activityCommon().simpleTitleBar?.setCenterTitle("${role.roleName}的课程学期")

            // A name counts as present only when it is non-null and non-empty; otherwise the label
            // keeps its layout text.
            if ((this.gradeName?.length ?: 0) > 0 && (this.termName?.length
                    ?: 0) > 0
            ) {
                viewBinding.courseTermTxt.text = "${this.gradeName}·${this.termName}"
            }

            // Dates are shown only when both date strings and timetableSchoolId are non-empty.
            if ((this.termBeginDate?.length ?: 0) > 0 &&
                (this.termEndDate?.length ?: 0) > 0 &&
                (this.timetableSchoolId?.length ?: 0) > 0
            ) {
                //设置
                this@FragmentEditCourseTerm.courseTermData?.apply {
                    setCourseTermDate(
                        this.termBeginDate.toLocalDate().toTimeNode(),
                        this.termEndDate.toLocalDate().toTimeNode()
                    )
                }
            }

            showLoadSirSuccess()
        }
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // The save button is added before the first load, so it is available once the screen is
        // filled.
        activityCommon().simpleTitleBar?.addRightTextView(
            "保存",
            textColor = R.color.xb_app_common_color
        ) {
            //保存信息
            save()
        }
        loadData()
    }

    private fun save() {
        val it = this.courseTermData

        if (it == null) {
            return
        }

        if (it.termName.length == 0) {
            ToastUtils.get().shortToast("请填写学期")
            return
        }

        // Both stored date strings must be non-empty; they are empty after picking a term that has
        // no default dates.
        if (it.termBeginDate.isEmpty() || it.termEndDate.isEmpty()) {
            ToastUtils.get().shortToast("请填写起止日期")
            return
        }

        // showLoading runs before the request, and dismissLoading runs after the result is
        // handled, whether tryAwait returned a value or null.
        lifecycleScope.tryLaunch {
            showLoading()
            TableApi.saveSchoolTerm(
                it.timetableId,

                String.format(it.termBeginDate),
                String.format(it.termEndDate),

                it.termCode,
                it.gradeId,

                it.timetableSchoolId
            ).tryAwait()?.run {
                // The returned value replaces timetableSchoolId. The record and its begin date
                // then go back to the calling activity under "item" and "date".
                ToastUtils.get().shortToast("保存成功")

                //成功
                it.timetableSchoolId = this

                //返回信息
                IntentBuilder
                    .builder(activity)
                    .with("date", String.format(it.termBeginDate))
                    .with("item", it)
                    .setResult()
            }

            dismissLoading()
        }
    }

    override fun isOpenLoadSir(): Boolean = true

    override fun isShowTitleBar(): Boolean = true

    override fun isShowTitleBarBack(): Boolean = true

}
