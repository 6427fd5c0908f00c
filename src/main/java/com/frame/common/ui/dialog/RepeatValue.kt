/*
 * Label for one repeat option; single marks it as excluding all others.
 */
package com.frame.common.ui.dialog

class RepeatValue(val value: String, val single: Boolean = false)
