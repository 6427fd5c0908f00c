/*
 * Mutable subject record carrying an id, a name and a selection flag.
 */
package com.frame.common.bean

/**
 * Subjects are considered equal when their names match.
 */
class CourseSubjectData(var subjectId: String, var subjectName: String, var isSelect: Boolean) {

    /**
     * Matches equals by hashing only subjectName; renaming a subject held in a hash set breaks its
     * lookup.
     */
    override fun hashCode(): Int {
        return subjectName.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CourseSubjectData) {
            other.subjectName == subjectName
        } else super.equals(other)
    }
}
