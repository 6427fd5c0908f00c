/*
 * Holds the single route path string of the manager home page.
 */
package com.frame.common.ui

class XRouterManagerPath {
    companion object{
        const val Manager: String = "/manager/home"
    }
}
