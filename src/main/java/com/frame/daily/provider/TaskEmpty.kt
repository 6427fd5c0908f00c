/*
 * Empty marker class; an instance is the row TaskEmptyProvider renders.
 */
package com.frame.daily.provider

class TaskEmpty {
}
