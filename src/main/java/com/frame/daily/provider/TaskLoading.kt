/*
 * Empty marker class standing for the row TaskLoadingProvider renders.
 */
package com.frame.daily.provider

class TaskLoading {
}
