package com.frame.common.ui.dialog

/** The AI manager's date picker: a day between startDate and endDate. */
typealias SelectAIManagerDateDialog = SelectDateDialog
