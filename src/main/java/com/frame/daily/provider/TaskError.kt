/*
 * Holds the message that TaskErrorProvider shows in a failed-load row.
 */
package com.frame.daily.provider

class TaskError(val text: String) {
}
