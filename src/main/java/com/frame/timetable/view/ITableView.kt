/*
 * Declares the contract for one timetable cell: inflate its view under the given parent group.
 */
package com.frame.timetable.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

interface ITableView {
    fun create(layout: LayoutInflater, group: ViewGroup): View
}
