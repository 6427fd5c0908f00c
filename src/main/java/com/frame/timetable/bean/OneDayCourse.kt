/*
 * Holds one day's timetable: a memo, a date, outside-arranged courses, school courses, and time
 * nodes for entry and leave times. The add methods replace any existing time node of the same
 * type, and the remove methods drop it. The two sort methods order the course lists in place. The
 * object is Parcelable: writeToParcel writes fields in a fixed order and Creator reads them back
 * in that same order, so the two must change together.
 */
package com.frame.timetable.bean

import android.os.Parcel
import android.os.Parcelable

class OneDayCourse(
    var memo: String? = "",//备注
    var date: String? = "",//时间
    var outerCourseNodes: MutableList<OuterCourseNode> = mutableListOf(),//外部排课
    var schoolCourseNodes: MutableList<SchoolCourseNode> = mutableListOf(),//学校排课
    var timeNodes: MutableList<TimeNodes> = mutableListOf()//时间点节点 上午进场、下午离场、班车进场、班车离场
) : Parcelable {

    fun addAmEnterTimeNodes(startTime: String?, endTime: String?) {
        // Both times must be non-null and non-empty; otherwise the call does nothing and any
        // existing node of this type is kept.
        if (startTime?.isNotEmpty() == true && endTime?.isNotEmpty() == true) {
            val item: TimeNodes = TimeNodes.amEnter(startTime, endTime)
            // Removing before adding means this path leaves at most one node of the type, appended
            // at the end of the list.
            timeNodes.removeIf { it.type == item.type }
            timeNodes.add(item)
        }
    }

    fun removeAmEnterTimeNodes() {
        // The node is built only to read its type; the empty times are never stored.
        val item: TimeNodes = TimeNodes.amEnter("", "")
        timeNodes.removeIf { it.type == item.type }
    }


    fun addPmLeaveTimeNodes(startTime: String?, endTime: String?) {
        if (startTime?.isNotEmpty() == true && endTime?.isNotEmpty() == true) {
            val item: TimeNodes = TimeNodes.pmLeave(startTime, endTime)
            timeNodes.removeIf { it.type == item.type }
            timeNodes.add(item)
        }
    }

    fun removePmLeaveTimeNodes() {
        val item: TimeNodes = TimeNodes.pmLeave("", "")
        timeNodes.removeIf { it.type == item.type }
    }

    fun addBusEnterTimeNodes(startTime: String?, endTime: String?) {
        if (startTime?.isNotEmpty() == true && endTime?.isNotEmpty() == true) {
            val item: TimeNodes = TimeNodes.busEnter(startTime, endTime)
            timeNodes.removeIf { it.type == item.type }
            timeNodes.add(item)
        }
    }

    fun removeBusEnterTimeNodes() {
        val item: TimeNodes = TimeNodes.busEnter("", "")
        timeNodes.removeIf { it.type == item.type }
    }

    fun addBusLeaveTimeNodes(startTime: String?, endTime: String?) {
        if (startTime?.isNotEmpty() == true && endTime?.isNotEmpty() == true) {
            val item: TimeNodes = TimeNodes.busLeave(startTime, endTime)
            timeNodes.removeIf { it.type == item.type }
            timeNodes.add(item)
        }
    }

    fun removeBusLeaveTimeNodes() {
        val item: TimeNodes = TimeNodes.busLeave("", "")
        timeNodes.removeIf { it.type == item.type }
    }

    //学校课程 从小到大排序
    fun sortInnerCourse() {
        // Compares courseNum as integers, so "2" sorts before "10", unlike string order.
        schoolCourseNodes.sortWith { node1, node2 ->
            if (node1 != null && node2 != null) {
                return@sortWith try {
                    if (node1.courseNum.toInt() < node2.courseNum.toInt()) {
                        -1
                    } else 1
                } catch (e: Exception) {
                    // A courseNum that is not an integer, such as an empty string, makes toInt
                    // throw, and the pair is then treated as equal.
                    0
                }
            }
            0
        }
    }

    //外部课程 从小到大排序，根据课程的开始时间
    fun sortOuterCourse() {
        outerCourseNodes.sortWith { node1, node2 ->
            if (node1 != null && node2 != null) {
                return@sortWith try {
                    // Orders by the time of each node's start time node, with earlier starts
                    // first; any exception while reading it gives 0.
                    if (node1.startTimeNode().time.isBefore(node2.startTimeNode().time)) {
                        -1
                    } else 1
                } catch (e: Exception) {
                    0
                }
            }
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each list is written as its size followed by its items, after memo and date;
     * createFromParcel depends on this exact layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.memo)
        parcel.writeString(this.date)
        parcel.writeInt(this.outerCourseNodes.size)
        this.outerCourseNodes.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(this.schoolCourseNodes.size)
        this.schoolCourseNodes.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(this.timeNodes.size)
        this.timeNodes.forEach {
            it.writeToParcel(parcel, 0)
        }
    }

    class Creator : Parcelable.Creator<OneDayCourse> {
        override fun createFromParcel(source: Parcel): OneDayCourse {
            val memo = source.readString()
            val date = source.readString()
            // Each count read here sets how many items the next loop reads, so a mismatch with the
            // writer would shift every later field.
            val size = source.readInt()
            val outerCourseNodes = mutableListOf<OuterCourseNode>()
            for (i in 0 until size) {
                outerCourseNodes.add(OuterCourseNode.CREATOR.createFromParcel(source))
            }
            val size1 = source.readInt()
            val schoolCourseNodes = mutableListOf<SchoolCourseNode>()
            for (i in 0 until size1) {
                schoolCourseNodes.add(SchoolCourseNode.CREATOR.createFromParcel(source))
            }
            val size2 = source.readInt()
            val timeNodes = mutableListOf<TimeNodes>()
            for (i in 0 until size2) {
                timeNodes.add(TimeNodes.CREATOR.createFromParcel(source))
            }
            return OneDayCourse(memo, date, outerCourseNodes, schoolCourseNodes, timeNodes)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<OneDayCourse?> {
            return arrayOfNulls(size)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OneDayCourse> = Creator()
    }
}
