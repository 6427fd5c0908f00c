/*
 * Holds a family's total score as nullable text defaulting to empty.
 */
package com.frame.mine.bean

data class FamilyScore(
    val totalScore: String? = ""
)
