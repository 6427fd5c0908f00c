/*
 * Handles a long press on one cell of a weekly timetable editor, where column is the day (0 to 6)
 * and row picks a time slot, the memo row or a course row of the day's OneDayCourse. Each row's
 * nodeLocs entry is a Pair of a class name and an index into timeNodes or schoolCourseNodes, with
 * -1 meaning empty. A first press on a filled cell only shows deleteTips for deleting it. A press
 * on an empty cell, or any press while reModify is true, opens an editor instead. Every change is
 * reported through callBack, and cleared slots are overwritten with blank objects rather than
 * removed, so other rows' indices stay valid.
 */
package com.frame.timetable.view

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorvilin.base.frame.easyrouter.ActivityResult
import com.dorvilin.base.frame.easyrouter.OnActivityResultListener
import com.dorvilin.base.rxhttp.await.tryAwait
import com.dorvilin.base.utils.UIUtils
import com.dorvilin.router.XRouterTable
import com.dorvilin.ui.textview.RoundButton
import com.frame.common.ext.tryLaunch
import com.frame.common.http.PlankApi
import com.frame.common.ui.dialog.AddInfoDialog
import com.frame.common.ui.dialog.SelectCourseDialog
import com.frame.common.ui.dialog.SelectTimeSpaceDialog
import com.frame.common.ui.dialog.showConfirmDialog
import com.frame.common.ui.fragment.FragmentCommon
import com.frame.timetable.R
import com.frame.timetable.bean.CourseRangeBean
import com.frame.timetable.bean.OneDayCourse
import com.frame.timetable.bean.SchoolCourseNode
import com.frame.timetable.bean.TimeNodes
import com.frame.timetable.fragment.FragmentInnerCourse

/**
 * Holds one cell's fixed coordinates and the shared deleteTips button, which every listener moves
 * and rebinds to its own cell.
 */
class FlexCompileItemLongClickListener(
    val fragment: FragmentCommon,
    private val CompileItem: FragmentInnerCourse,
    private val deleteTips: RoundButton,
    private val areaRange: CourseRangeBean,
    val column: Int,
    val row: Int,
    val callBack: (oneDayCourse: OneDayCourse, row: Int, column: Int, update: Boolean) -> Unit,
) : View.OnLongClickListener {

    /**
     * When true, the delete prompt and the background reset are skipped so the press goes straight
     * to the editor; each editing path sets it back to false.
     */
    var reModify = false

    override fun onLongClick(v: View): Boolean {
        // column indexes the day list directly and the element is cast to OneDayCourse.
        val oneDayCourse = (areaRange.courseTable.tlist[column] as OneDayCourse)
        // second holds the index into the matching node list, or -1 when the row is empty.
        val pair = (oneDayCourse.nodeLocs[row] as Pair<*, *>)
        // Flattens the cell to a seven-per-row position, e.g. row 3, column 2 gives 23.
        val pos = row * 7 + column
        // Branches are tried in order, so a row matched as a time row is never treated as the memo
        // row or a course row.
        when (row) {
            //第0行不响应长按
            0 -> {
            }
            //时间行
            1, 2, oneDayCourse.busRange()[0], in oneDayCourse.busRange()[0] + 1 until oneDayCourse.busRange()[1] -> {
                // Passes this cell's position to resetSolidColor before this cell may be
                // recoloured red.
                CompileItem.resetSolidColor(pos)
                //这一行可修改
                if (!reModify && (pair.second as Int) >= 0) {
                    (v as RoundButton).setSolidColor(Color.parseColor("#F52030"))
                    // For row 1 the tip sits 56dp below the cell's top; every other time row
                    // places it directly above, its own height up.
                    deleteTips.set(
                        v.getLeft(),
                        if (row == 1) v.getTop() + UIUtils.dip2px(56) else v.getTop() - deleteTips.layoutParams.height
                    )
                    deleteTips.visibility = View.VISIBLE
                    // The listener is replaced on each press, so only the cell pressed last can be
                    // deleted.
                    deleteTips.setOnClickListener {
                        showConfirmDialog(fragment, "是否删除时间？") {
                            if ((pair.second as Int) != -1) {
                                (oneDayCourse.timeNodes[(pair.second as Int)]) = TimeNodes()
                            }
                            // Marks the row empty; the timeNodes slot keeps a blank TimeNodes so
                            // indices held by other rows stay correct.
                            oneDayCourse.nodeLocs[row] = Pair(TimeNodes::class.java.name, -1)
                            deleteTips.visibility = View.GONE
                            callBack(oneDayCourse, row, column, false)
                        }
                    }
                    // Consumes the press; the time picker opens only on a later press, or when
                    // reModify is set.
                    return true
                }
                // The filled background is set only on a normal press of an empty cell.
                if (!reModify) {
                    (v as RoundButton).setBackgroundResource(R.drawable.timetable_btn_addsubject)
                }
                reModify = false

                // Labels the slot, e.g. with busRange() of [5, 8]: row 5 gives "3", row 6 gives
                // "4", and row 7 gives "".
                val piece = when (row) {
                    1 -> "1"
                    2 -> "2"
                    else -> if (row == oneDayCourse.busRange()[0]) {
                        "3"
                    } else if (row == oneDayCourse.busRange()[0] + 1) {
                        "4"
                    } else {
                        ""
                    }
                }
                val dialog = SelectTimeSpaceDialog()
                // The picker returns start and end values, which are stored as HH:mm strings.
                dialog.show(fragment) { start, end ->
                    val startTime = start.format("HH:mm")
                    val endTime = end.format("HH:mm")
                    // A new TimeNodes is always appended, and any old slot is blanked, so the list
                    // only grows.
                    if ((pair.second as Int) == -1) {
                        oneDayCourse.timeNodes.add(TimeNodes(piece, startTime, endTime))
                    } else {
                        (oneDayCourse.timeNodes[(pair.second as Int)]) = TimeNodes()
                        oneDayCourse.timeNodes.add(TimeNodes(piece, startTime, endTime))
                    }
                    // Points the row at the appended entry, e.g. index 2 after the list grows to
                    // size 3.
                    oneDayCourse.nodeLocs[row] =
                        Pair(TimeNodes::class.java.name, oneDayCourse.timeNodes.size - 1)
                    callBack(oneDayCourse, row, column, false)
                }
            }
            //备注行
            oneDayCourse.nodeLocs.size - 1 -> {
                // The last row holds the day's memo, so its delete prompt depends on memo text
                // rather than on an index.
                CompileItem.resetSolidColor(pos)
                // Deletion is offered only when there is memo text to remove.
                if (!reModify && !TextUtils.isEmpty(oneDayCourse.memo)) {
                    (v as RoundButton).setSolidColor(Color.parseColor("#F52030"))
                    deleteTips.set(
                        v.getLeft(),
                        v.getTop() - deleteTips.layoutParams.height
                    )
                    deleteTips.visibility = View.VISIBLE
                    deleteTips.setOnClickListener {
                        showConfirmDialog(fragment, "是否删除备注？") {
                            oneDayCourse.memo = ""
                            // The memo row always stores -1 with the String class name, whether or
                            // not text is present.
                            oneDayCourse.nodeLocs[row] = Pair(String::class.java.name, -1)
                            deleteTips.visibility = View.GONE
                            callBack(oneDayCourse, row, column, false)
                        }
                    }
                    return true
                }
                if (!reModify) {
                    (v as RoundButton).setBackgroundResource(R.drawable.timetable_btn_addsubject)
                }
                reModify = false
                // Day labels are indexed by column, so column must lie in 0 to 6.
                val week = listOf("一", "二", "三", "四", "五", "六", "日")
                // Opens the remark screen with the current memo and the day label, and the result
                // arrives through the listener.
                XRouterTable.innerCourseRemark(oneDayCourse.memo, week[column])
                    .navigation((fragment.activity as Activity), object : OnActivityResultListener {
                        override fun onReceiveResult(result: ActivityResult) {
                            // This is the only path that passes true as update to callBack.
                            if (result.isSuccess("remark")) {
                                oneDayCourse.memo = result.data.getStringExtra("remark")
                                oneDayCourse.nodeLocs[row] = Pair(String::class.java.name, -1)
                                callBack(oneDayCourse, row, column, true)
                            }
                        }
                    })
            }
            else -> {
                // Other rows react only when their entry is typed as SchoolCourseNode; any other
                // type falls through to return false.
                if (pair.first == SchoolCourseNode::class.java.name) {
                    //这一行可修改
                    CompileItem.resetSolidColor(pos)
                    // A course is deletable only when the row points at an existing entry.
                    if (!reModify && (pair.second as Int) >= 0) {
                        (v as RoundButton).setSolidColor(Color.parseColor("#F52030"))
                        deleteTips.set(
                            v.getLeft(),
                            v.getTop() - deleteTips.layoutParams.height
                        )
                        deleteTips.visibility = View.VISIBLE
                        deleteTips.setOnClickListener {
                            // The handler passed before the trailing one only calls callBack and
                            // leaves the data unchanged.
                            showConfirmDialog(fragment, "是否删除这节课程？", {
                                callBack(oneDayCourse, row, column, false)
                            }) {
                                //清空该节课程
                                (oneDayCourse.schoolCourseNodes[(pair.second as Int)]) =
                                    SchoolCourseNode()
                                oneDayCourse.nodeLocs[row] =
                                    Pair(SchoolCourseNode::class.java.name, -1)
                                deleteTips.visibility = View.GONE
                                callBack(oneDayCourse, row, column, false)
                            }
                        }
                        return true
                    }
                    if (!reModify) {
                        (v as RoundButton).setBackgroundResource(R.drawable.timetable_btn_addsubject)
                    }
                    //展示选科页面
                    reModify = false
                    // Preselects the current subject name in the dialog, or nothing when the row
                    // is empty.
                    val text = if ((pair.second as Int) > -1) {
                        (oneDayCourse.schoolCourseNodes[(pair.second as Int)]).subjectName
                    } else {
                        null
                    }
                    // The dialog's callback chooses one of three outcomes: picked false adds a new
                    // subject, picked true with data assigns that subject, and picked true without
                    // data clears the row.
                    val dialog = SelectCourseDialog(text)

                    dialog.show(fragment, "I") { dialog, data, picked ->
                        val pos = if (row - 2 >= 0) row - 2 else 0
                        // Inside the callback, pos is redefined as row minus 2, floored at 0 (e.g.
                        // row 5 gives "3"), and stored as the node's position string.
                        if (!picked) {
                            val infoDialog = AddInfoDialog()
                            // The entered name is sent to the server as a new subject of type "I",
                            // the same type passed to the dialog.
                            infoDialog.show(fragment, "科目", 6) { name ->
                                fragment.lifecycleScope.tryLaunch {
                                    // The loading indicator covers the network call until
                                    // dismissLoading below.
                                    fragment.showLoading(false)
                                    // When the call yields null, no node is added and only the
                                    // loading indicator is dismissed.
                                    PlankApi.addSubject(name, "I").tryAwait()?.let {

                                        // As with time slots, the old entry is blanked and a new
                                        // one is appended rather than replaced in place.
                                        if ((pair.second as Int) == -1) {
                                            oneDayCourse.schoolCourseNodes.add(
                                                SchoolCourseNode("", name, it, "$pos")
                                            )
                                        } else {
                                            (oneDayCourse.schoolCourseNodes[(pair.second as Int)]) =
                                                SchoolCourseNode()
                                            oneDayCourse.schoolCourseNodes.add(
                                                SchoolCourseNode("", name, it, "$pos")
                                            )
                                        }
                                        // The row now points at the appended node, the last index
                                        // of schoolCourseNodes.
                                        oneDayCourse.nodeLocs[row] =
                                            Pair(
                                                SchoolCourseNode::class.java.name,
                                                oneDayCourse.schoolCourseNodes.size - 1
                                            )
                                        callBack(oneDayCourse, row, column, false)
                                        // The course dialog closes only after a successful add.
                                        dialog?.dismiss()
                                    }
                                    // Runs whether or not the add produced a subject id.
                                    fragment.dismissLoading()
                                }
                            }
                        } else {
                            // With data, the chosen subject's name and id are copied into a new
                            // appended node.
                            if (data != null) {
                                if ((pair.second as Int) == -1) {
                                    oneDayCourse.schoolCourseNodes.add(
                                        SchoolCourseNode(
                                            "",
                                            data.subjectName,
                                            data.subjectId,
                                            "$pos"
                                        )
                                    )
                                } else {
                                    (oneDayCourse.schoolCourseNodes[(pair.second as Int)]) =
                                        SchoolCourseNode()
                                    oneDayCourse.schoolCourseNodes.add(
                                        SchoolCourseNode(
                                            "",
                                            data.subjectName,
                                            data.subjectId,
                                            "$pos"
                                        )
                                    )
                                }
                                // Re-points the row to the newly appended node.
                                oneDayCourse.nodeLocs[row] =
                                    Pair(
                                        SchoolCourseNode::class.java.name,
                                        oneDayCourse.schoolCourseNodes.size - 1
                                    )
                                callBack(oneDayCourse, row, column, false)
                            } else {
                                //移除该节课程
                                if ((pair.second as Int) > -1) {
                                    (oneDayCourse.schoolCourseNodes[(pair.second as Int)]) = SchoolCourseNode()
                                }
                                // Without data, the row is marked empty, and any old node is
                                // blanked first.
                                oneDayCourse.nodeLocs[row] =
                                    Pair(SchoolCourseNode::class.java.name, -1)
                                callBack(oneDayCourse, row, column, false)
                            }
                        }
                    }
                }
            }
        }
        // Row 0, unmatched rows and paths that opened an editor return false, so the press is not
        // consumed.
        return false
    }
}
