/*
 * Lays out a seven-day timetable as aligned rows by appending to each OneDayCourse's nodeLocs a
 * sequence of (class name, list index) pairs. Each index points into that day's timeNodes,
 * schoolCourseNodes or outerCourseNodes, or is -1 for an empty or fixed row. Construction runs in
 * a fixed order: missing days are created, each day's lists are sorted, the morning and afternoon
 * row counts are set from the week's maximum, and then one of two layout builders fills nodeLocs
 * using those counts. In display mode the morning and afternoon blocks are padded so every day has
 * the same length; in edit mode every day gets one slot per course number 1 to 10. totalRows and
 * totalSize report the resulting row count so a caller can size its grid.
 */
package com.frame.timetable.bean

/**
 * isEdite selects the fixed-slot layout of editableCourse instead of the padded layout of
 * showCourse. nodeLocs is built once in init, so changing courseTable or isEdite afterwards does
 * not rebuild it.
 */
class CourseRangeBean(var courseTable: CourseTablesBean, var isEdite: Boolean = false) {

    companion object {
        /**
         * Minimum morning and afternoon row counts in display mode; getSchoolCourseSizeOneWeek
         * raises courseAMNum and coursePMNum to at least these values.
         */
        const val SHOWCOURSEAM = 4
        const val SHOWCOURSEPM = 3

        /**
         * Fixed slot counts in edit mode, matching the course-number ranges 1–6 and 7–10 used
         * throughout.
         */
        const val EDITCOURSEAM = 6
        const val EDITCOURSEPM = 4

        /**
         * Values of OuterCourseNode.apm that place an outer course in the morning or the afternoon
         * block.
         */
        const val AM = "AM"
        const val PM = "PM"

        /**
         * These four sum to 6, the number of fixed entries each layout builder adds to every day.
         * Three come first (a String placeholder and the type "1" and "2" time nodes) and three
         * come last (the type "3" and "4" time nodes and a String placeholder).
         */
        const val remark = 1
        const val busTime = 2
        const val classTime = 2
        const val title = 1
        const val daysCount = 7
    }

    /**
     * Replaced in getSchoolCourseSizeOneWeek by the largest per-day count of school courses in
     * each range, or by the edit constants.
     */
    var schoolAm = SHOWCOURSEAM
    var schoolPm = SHOWCOURSEPM
    /**
     * Rows per day in the morning and afternoon blocks; they stay zero until
     * getSchoolCourseSizeOneWeek runs from init.
     */
    var courseAMNum = 0
    var coursePMNum = 0

    init {
        // Guarantees seven days so the layout loops and daysCount agree; a null or empty list is
        // replaced, but a non-empty list of another length is kept.
        if (courseTable.tlist == null || courseTable.tlist.isEmpty()) {
            val tlist = mutableListOf<OneDayCourse>();
            tlist.add(OneDayCourse());
            tlist.add(OneDayCourse());
            tlist.add(OneDayCourse());
            tlist.add(OneDayCourse());
            tlist.add(OneDayCourse());
            tlist.add(OneDayCourse());
            tlist.add(OneDayCourse());
            courseTable.tlist = tlist;
        }
        // Must run before the layout builders because it sorts each day's lists, whose positions
        // nodeLocs stores, and it sets the row counts the builders pad to.
        getSchoolCourseSizeOneWeek();

        if (isEdite) {
            editableCourse()
        } else {
            showCourse()
        }


    }

    /**
     * 获取星期模块中 课程类别的下标
     */
    private fun isExist(timeNodes: List<TimeNodes>, type: String): Int {
        timeNodes.forEachIndexed { index, t ->
            if (t.type == type) {
                return index
            }
        }
        return -1
    }

    /**
     * The first element is always 0, and the second is rows per day times seven. With courseAMNum
     * 5 and coursePMNum 3: (5 + 3 + 6) * 7 = 98.
     */
    fun totalSize(): Array<Int> {
        var dayCount = 0;

        val size = (courseAMNum + remark + busTime + coursePMNum + classTime + title) * daysCount;

        return arrayOf(dayCount, size)
    }

    /**
     * Rows per day are courseAMNum + coursePMNum + 6; with 5 and 3 that gives 14, the number of
     * entries showCourse gives each day.
     */
    fun totalRows(): Array<Int> {
        var dayCount = 0;

        val size = (courseAMNum + remark + busTime + coursePMNum + classTime + title);

        return arrayOf(dayCount, size);
    }


    fun morningRowNum(): Int {
        return courseAMNum;
    }

    fun afternoonEveningRowNum(): Int {
        return coursePMNum;
    }


    /**
     * Orders time nodes by type read as an integer, ascending; if a type cannot be parsed, the
     * comparison yields 0.
     */
    private fun sortTime(timeNodes: MutableList<TimeNodes>) {

        timeNodes.sortWith(Comparator { o1, o2 ->
            var result = 0
            if (o1 != null && o2 != null) {
                result = try {
                    if (o1.type.toInt() < o2.type.toInt()) -1 else 1

                } catch (ex: Exception) {
                    0;
                }
            }
            result
        })
    }

    /**
     * Orders school courses by courseNum ascending, so rows appear in lesson order and edit mode's
     * counting sees increasing numbers.
     */
    private fun sortSchool(schoolCourseNodes: MutableList<SchoolCourseNode>) {

        schoolCourseNodes.sortWith(Comparator { o1, o2 ->
            var result = 0
            if (o1 != null && o2 != null) {
                result = try {
                    if (o1.courseNum.toInt() < o2.courseNum.toInt()) -1 else 1
                } catch (ex: Exception) {
                    0;
                }
            }
            result
        })
    }

    /**
     * Orders outer courses by start time, earliest first; a failure while reading a time yields 0.
     */
    private fun sortOuter(outerCourseNodes: MutableList<OuterCourseNode>) {
        outerCourseNodes.sortWith(Comparator { o1, o2 ->
            var result: Int = 0
            if (o1 != null && o2 != null) {
                result = try {
                    if (o1.startTimeNode().time.isBefore(o2.startTimeNode().time)) {
                        -1
                    } else 1
                } catch (ex: Exception) {
                    0;
                }
            }
            result;
        })
    }


    /**
     * Display layout for each day: three leading entries, the morning block, the afternoon block,
     * then three trailing entries.
     */
    private fun showCourse() {
        courseTable.tlist.forEach { oneDayCourse ->


            oneDayCourse.nodeLocs.add(Pair(String::class.java.name, -1))

            oneDayCourse.nodeLocs.add(Pair(TimeNodes::class.java.name, isExist(oneDayCourse.timeNodes, "1")))
            oneDayCourse.nodeLocs.add(Pair(TimeNodes::class.java.name, isExist(oneDayCourse.timeNodes, "2")))


            // amSchoolCount is the number of morning school entries; amSchoolFlag records whether
            // there was at least one.
            var amSchoolCount = 0
            var amSchoolFlag = 0
            // School courses numbered 1–6 make up the morning block, taken in sorted order.
            oneDayCourse.schoolCourseNodes.forEachIndexed { index, schoolCourseNode ->

                if (1 <= schoolCourseNode.courseNum.toInt() && 6 >= schoolCourseNode.courseNum.toInt()) {

                    oneDayCourse.nodeLocs.add(Pair(SchoolCourseNode::class.java.name, index));
                    amSchoolCount++
                    amSchoolFlag = 1
                }
            }
            /**
             *  外部课程
             */
            val ammnodeLocs = mutableListOf<Pair<String, Int>>()
            // Morning outer courses are collected separately so they follow the school entries in
            // the block.
            oneDayCourse.outerCourseNodes.forEachIndexed { index, outerCourseNode ->
                if (outerCourseNode.apm == AM) {

                    ammnodeLocs.add(Pair(OuterCourseNode::class.java.name, index))
                }
            }

            // The block must end with exactly courseAMNum entries. Since courseAMNum is the week's
            // largest morning total, a day takes the equal branch or the padding branch. Example:
            // with courseAMNum 5 and a day holding school courses 1 and 3 plus one AM outer
            // course, 5 − 2 = 3 > 1, so the outer entry is added and then 2 placeholders.
            if (courseAMNum.minus(amSchoolCount) == ammnodeLocs.size) {
                if (amSchoolFlag != 0) {

                    oneDayCourse.nodeLocs.addAll(ammnodeLocs)

                } else {
                    // With no morning school entries, the outer entries go in at index 3, right
                    // after the three leading entries when nodeLocs started empty.
                    oneDayCourse.nodeLocs.addAll(3, ammnodeLocs)
                }
            } else if (courseAMNum.minus(amSchoolCount) > ammnodeLocs.size) {
                if (amSchoolFlag != 0) {

                    oneDayCourse.nodeLocs.addAll(ammnodeLocs)

                } else {
                    oneDayCourse.nodeLocs.addAll(3, ammnodeLocs)
                }

                // Each missing row becomes an (OuterCourseNode, -1) placeholder, so every day's
                // morning block has the same height.
                val fillCount = (courseAMNum.minus(amSchoolCount)).minus(ammnodeLocs.size);

                for (loop in 0 until fillCount) {
                    oneDayCourse.nodeLocs.add(Pair(OuterCourseNode::class.java.name, -1))
                }
            } else if (courseAMNum.minus(amSchoolCount) < ammnodeLocs.size) {
                /**
                 * 删除时间段成都
                 */
                val delCount = ammnodeLocs.size - (courseAMNum.minus(amSchoolCount))
                for (loop in 0 until delCount) {
                    oneDayCourse.nodeLocs.removeAt(oneDayCourse.nodeLocs.size - 1)
                }

                if (amSchoolFlag != 0) {

                    oneDayCourse.nodeLocs.addAll(ammnodeLocs)

                } else {
                    oneDayCourse.nodeLocs.addAll(3, ammnodeLocs)
                }
            }
            if (courseAMNum < 4) {
                val fc = 4 - courseAMNum
                for (loop in 0 until fc) {
                    oneDayCourse.nodeLocs.add(Pair(OuterCourseNode::class.java.name, -1))
                }

            }

            // This is where the afternoon block starts; it is the insertion point for afternoon
            // outer entries when the day has no afternoon school courses.
            var size = oneDayCourse.nodeLocs.size


            /**
             * 课表
             */
            var pmSchoolCount = 0
            var pmSchoolFlag = 0
            // School courses numbered 7–10 make up the afternoon block.
            oneDayCourse.schoolCourseNodes.forEachIndexed { index, schoolCourseNode ->
                if (7 <= schoolCourseNode.courseNum.toInt() && 10 >= schoolCourseNode.courseNum.toInt()) {
                    /**
                     * 课表 7 夜间 1   总共10 + 4
                     */
                    oneDayCourse.nodeLocs.add(Pair(SchoolCourseNode::class.java.name, index));
                    pmSchoolCount++;
                    pmSchoolFlag = 1
                }
            }


            /**
             *  外部课程
             */
            val pmmnodeLocs = mutableListOf<Pair<String, Int>>()
            oneDayCourse.outerCourseNodes.forEachIndexed { index, outerCourseNode ->
                if (outerCourseNode.apm == PM) {

                    pmmnodeLocs.add(Pair(OuterCourseNode::class.java.name, index));
                }
            }

            // The same balancing as the morning: the afternoon block ends with coursePMNum
            // entries, padded with (OuterCourseNode, -1).
            if (coursePMNum.minus(pmSchoolCount) == pmmnodeLocs.size) {
                if (pmSchoolFlag != 0) {

                    oneDayCourse.nodeLocs.addAll(pmmnodeLocs)

                } else {
                    oneDayCourse.nodeLocs.addAll(size, pmmnodeLocs)
                }
            } else if (coursePMNum.minus(pmSchoolCount) > pmmnodeLocs.size) {
                if (pmSchoolFlag != 0) {

                    oneDayCourse.nodeLocs.addAll(pmmnodeLocs)

                } else {
                    oneDayCourse.nodeLocs.addAll(size, pmmnodeLocs)
                }

                val fillCount = (coursePMNum.minus(pmSchoolCount)).minus(pmmnodeLocs.size);

                for (loop in 0 until fillCount) {
                    oneDayCourse.nodeLocs.add(Pair(OuterCourseNode::class.java.name, -1))
                }
            } else if (coursePMNum.minus(pmSchoolCount) < pmmnodeLocs.size) {
                /**
                 * 删除时间段成都
                 */
                val delCount = pmmnodeLocs.size - (coursePMNum.minus(pmSchoolCount))
                for (loop in 0 until delCount) {
                    oneDayCourse.nodeLocs.removeAt(oneDayCourse.nodeLocs.size - 1)
                }

                if (pmSchoolFlag != 0) {

                    oneDayCourse.nodeLocs.addAll(pmmnodeLocs)

                } else {
                    oneDayCourse.nodeLocs.addAll(size, pmmnodeLocs)
                }
            }
            if (coursePMNum < 3) {
                val fc = 3 - coursePMNum
                for (loop in 0 until fc) {
                    oneDayCourse.nodeLocs.add(Pair(OuterCourseNode::class.java.name, -1))
                }

            }


            // The trailing fixed entries mirror the leading ones, so each day ends with three rows
            // that totalRows counts.
            oneDayCourse.nodeLocs.add(Pair(TimeNodes::class.java.name, isExist(oneDayCourse.timeNodes, "3")))
            oneDayCourse.nodeLocs.add(Pair(TimeNodes::class.java.name, isExist(oneDayCourse.timeNodes, "4")))

            oneDayCourse.nodeLocs.add(Pair(String::class.java.name, -1))

        }
        if (courseAMNum < 4) {
            courseAMNum = 4
        } else if (coursePMNum < 3) {
            coursePMNum = 3
        }

    }

    /**
     * 选课
     */
    private fun editableCourse() {
        // Edit layout: every day gets one entry per course number from 1 to 10, so totalRows
        // yields 6 + 4 + 6 = 16 whatever the content.
        courseTable.tlist.forEach { oneDayCourse ->

            oneDayCourse.nodeLocs.add(Pair(String::class.java.name, -1))

            oneDayCourse.nodeLocs.add(Pair(TimeNodes::class.java.name, isExist(oneDayCourse.timeNodes, "1")))
            oneDayCourse.nodeLocs.add(Pair(TimeNodes::class.java.name, isExist(oneDayCourse.timeNodes, "2")))
            /**
             * 上午课时
             */
            for (index in 0 until EDITCOURSEAM) {
                var pindex = -1;
                oneDayCourse.schoolCourseNodes.forEachIndexed { postion, schoolCourseNode ->
                    if (index + 1 == schoolCourseNode.courseNum.toInt()) {
                        pindex = postion
                    }
                }
                oneDayCourse.nodeLocs.add(Pair(SchoolCourseNode::class.java.name, pindex))
            }

            /**
             * 下午课时
             */
            for (index in EDITCOURSEAM until 10) {
                var pindex = -1;
                oneDayCourse.schoolCourseNodes.forEachIndexed { postion, schoolCourseNode ->
                    if (index + 1 == schoolCourseNode.courseNum.toInt()) {
                        pindex = postion
                    }
                }
                oneDayCourse.nodeLocs.add(Pair(SchoolCourseNode::class.java.name, pindex))
            }

            oneDayCourse.nodeLocs.add(Pair(TimeNodes::class.java.name, isExist(oneDayCourse.timeNodes, "3")))
            oneDayCourse.nodeLocs.add(Pair(TimeNodes::class.java.name, isExist(oneDayCourse.timeNodes, "4")))

            oneDayCourse.nodeLocs.add(Pair(String::class.java.name, -1))

        }
    }


    /**
     * Sorts every day's lists and sets schoolAm, schoolPm, courseAMNum and coursePMNum from maxima
     * taken across the week.
     */
    private fun getSchoolCourseSizeOneWeek() {

        var aSchoolCount = 0
        var pSchoolCount = 0

        var cAm = 0
        var cPm = 0

        var aSchoolGlobalCount = 0
        var pSchoolGlobalCount = 0

        var eGlobalCourseCount = 0
        var eAmGlobalCourseCount = 0
        var ePmGlobalCourseCount = 0

        courseTable.tlist.forEach {
            /**
             * 按上课时间排序，上课时间小的排前面
             */
            sortTime(it.timeNodes)

            /**
             * 按课程节点排序，保证上课时间在前面，10节课的做个大概排序
             */
            sortSchool(it.schoolCourseNodes)

            // Per-day counters are reset here; only the global maxima below carry over between
            // days.
            aSchoolCount = 0
            pSchoolCount = 0


            // Display mode counts school courses in each range. Edit mode instead keeps the
            // highest morning course number (the ascending sort makes each later match larger) and
            // the last afternoon number minus 6. For example, numbers 2, 5 and 8 give 5 and 2.
            if (!isEdite) {
                //课程表
                /**
                 * 按上课时间排序，上课时间小的排前面
                 */
                sortOuter(it.outerCourseNodes)

                /**
                 * 获取课程数量
                 */

                it.schoolCourseNodes.forEachIndexed { index, schoolCourseNode ->
                    if (1 <= schoolCourseNode.courseNum.toInt() && 6 >= schoolCourseNode.courseNum.toInt()) {
                        /**
                         * 课表 1 上午 1
                         */
                        aSchoolCount++;
                    }

                    if (7 <= schoolCourseNode.courseNum.toInt() && 10 >= schoolCourseNode.courseNum.toInt()) {
                        /**
                         * 课表 7 夜间 1   总共10 + 4
                         */
                        pSchoolCount++;
                    }
                }
            } else {
                //选课
                it.schoolCourseNodes.forEachIndexed { index, schoolCourseNode ->
                    if (aSchoolCount + 1 <= schoolCourseNode.courseNum.toInt() && 6 >= schoolCourseNode.courseNum.toInt()) {
                        /**
                         * 课表 1 上午 1   总共6 + 4
                         */
                        aSchoolCount = schoolCourseNode.courseNum.toInt();
                    }

                    if (7 <= schoolCourseNode.courseNum.toInt() && 10 >= schoolCourseNode.courseNum.toInt()) {
                        /**
                         * 课表 7 夜间 1   总共10 + 4
                         */
                        pSchoolCount = schoolCourseNode.courseNum.toInt() - 6;
                    }
                }
            }

            /**
             * 获取外来课程的数量
             */

            var eAm = 0
            var ePm = 0
            // Outer courses are counted only in display mode, since the edit layout has no rows
            // for them.
            if (!isEdite) {
                //课程表
                it.outerCourseNodes.forEach { o ->
                    if (o.apm == AM) {
                        eAm++;
                    }

                    if (o.apm == PM) {
                        ePm++;
                    }
                }
            } else {
                //选课无法添加外来课程
                eAm = 0
                ePm = 0
            }

            /**
             * 课程数量叠加，判断是否存在数量不一样，设置最长的则则相同，方便绘画整齐
             */
            cAm = aSchoolCount + eAm
            // Per-day totals of school plus outer courses in each block.
            cPm = pSchoolCount + ePm

            // Keeping the week's maxima lets every day be padded to the same block heights, so
            // columns line up.
            aSchoolGlobalCount = aSchoolGlobalCount.coerceAtLeast(aSchoolCount)
            pSchoolGlobalCount = pSchoolGlobalCount.coerceAtLeast(pSchoolCount)

            eGlobalCourseCount = eGlobalCourseCount.coerceAtLeast(cAm + cPm)
            eAmGlobalCourseCount = eAmGlobalCourseCount.coerceAtLeast(cAm)
            ePmGlobalCourseCount = ePmGlobalCourseCount.coerceAtLeast(cPm)
        }

        // Edit mode uses the fixed slot counts. Display mode raises the maxima to the minimums.
        // Example: Monday has school courses 1, 2 and 7, one AM outer course and two PM outer
        // courses; Tuesday has only school courses 1–5. This gives cAm 3 and 5 and cPm 3 and 0, so
        // courseAMNum is 5 and coursePMNum is 3.
        if (isEdite) {
            schoolAm = EDITCOURSEAM
            schoolPm = EDITCOURSEPM
            courseAMNum = EDITCOURSEAM
            coursePMNum = EDITCOURSEPM
        } else {
            schoolAm = aSchoolGlobalCount.coerceAtLeast(0)
            schoolPm = pSchoolGlobalCount.coerceAtLeast(0)
            courseAMNum = eAmGlobalCourseCount.coerceAtLeast(SHOWCOURSEAM)
            coursePMNum = ePmGlobalCourseCount.coerceAtLeast(SHOWCOURSEPM)
        }

    }


}
