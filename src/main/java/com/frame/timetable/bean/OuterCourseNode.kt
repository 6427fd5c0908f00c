/*
 * Describes one course slot by its name, start and end times, and an am or pm marker. It
 * classifies the slot as morning or afternoon from that marker and converts the start time to a
 * TimeNode. spanList builds styled text pieces for display, with a layout that depends on how long
 * the name is. Parceling writes the five strings in declaration order, and the creator reads them
 * back in that order.
 */
package com.frame.timetable.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorvilin.base.utils.StringUtils
import com.dorvilin.ui.span.SpanSetting
import com.frame.common.bean.TimeNode
import com.frame.common.bean.toLocalTime
import com.frame.common.bean.toTimeNode

/**
 * 描    述：课程节点
 */
data class OuterCourseNode(
        var courseId: String = "",
        var courseName: String = "",
        var startTime: String = "",
        var endTime: String = "",
        var apm: String = ""
) : Parcelable {

    /**
     * The comparison with "am" ignores case. Any other value, including an empty apm, counts as
     * not morning, so isPm returns true.
     */
    fun isAm(): Boolean {
        return StringUtils.isEqualsIgnoreCase(apm, "am")
    }

    fun isPm(): Boolean {
        return !isAm()
    }

    /**
     * Chains the toLocalTime and toTimeNode extensions on the raw startTime text.
     */
    fun startTimeNode(): TimeNode {
        return startTime.toLocalTime().toTimeNode()
    }

    /**
     * Every branch starts with the bold name, a newline and the start time at size 10. Only the
     * branch for names of three characters or fewer shows the end time.
     */
    fun spanList(): MutableList<SpanSetting> {
        val list = mutableListOf<SpanSetting>()
        val nameSize = courseName.length
        // For example, "Art" from 08:00 to 08:45 gives "Art\n08:00-\n08:45". With equal times it
        // gives just "Art\n08:00".
        if (nameSize <= 3) {
            val nameSpan = SpanSetting().setCharSequence(courseName).setBold(true)
            list.add(nameSpan)
            val lineSpan = SpanSetting().setCharSequence("\n")
            list.add(lineSpan)
            val startTimeSpan = SpanSetting().setCharSequence(startTime).setFontSize(10f)
            list.add(startTimeSpan)
            if (endTime != startTime) {
                val lineSpan = SpanSetting().setCharSequence("-").setFontSize(10f)
                list.add(lineSpan)
                val lineSpan2 = SpanSetting().setCharSequence("\n").setFontSize(10f)
                list.add(lineSpan2)
                val endTimeSpan = SpanSetting().setCharSequence(endTime).setFontSize(10f)
                list.add(endTimeSpan)
            }
        } else if (nameSize <= 6) {
            val nameSpan = SpanSetting().setCharSequence(courseName).setBold(true)
            list.add(nameSpan)
            val lineSpan = SpanSetting().setCharSequence("\n")
            list.add(lineSpan)
            val startTimeSpan = SpanSetting().setCharSequence(startTime).setFontSize(10f)
            list.add(startTimeSpan)
            if (endTime != startTime) {
                val lineSpan = SpanSetting().setCharSequence("-").setFontSize(10f)
                list.add(lineSpan)
            }
        } else {
            // Here the name has at least seven characters, so substring(0, 5) is in range. For
            // example, "Chemistry" becomes "Chemi...".
            val nameSpan = SpanSetting().setCharSequence(courseName.substring(0, 5) + "...").setBold(true)
            list.add(nameSpan)
            val lineSpan = SpanSetting().setCharSequence("\n")
            list.add(lineSpan)
            val startTimeSpan = SpanSetting().setCharSequence(startTime).setFontSize(10f)
            list.add(startTimeSpan)
            if (endTime != startTime) {
                val lineSpan = SpanSetting().setCharSequence("-").setFontSize(10f)
                list.add(lineSpan)
            }
        }
        return list
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(courseId)
            writeString(courseName)
            writeString(startTime)
            writeString(endTime)
            writeString(apm)
        }
    }

    companion object CREATOR : Parcelable.Creator<OuterCourseNode> {
        override fun createFromParcel(parcel: Parcel): OuterCourseNode {
            // Each readString result is forced with !!, so a null string in the parcel throws a
            // NullPointerException.
            return OuterCourseNode().apply {
                courseId = parcel.readString()!!
                courseName = parcel.readString()!!
                startTime = parcel.readString()!!
                endTime = parcel.readString()!!
                apm = parcel.readString()!!
            }
        }

        override fun newArray(size: Int): Array<OuterCourseNode?> {
            return arrayOfNulls(size)
        }
    }

}
