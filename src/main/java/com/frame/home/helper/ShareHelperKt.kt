/*
 * Scene paths under which share link IDs are created.
 */
@file:JvmName("ShareHelperKt")

package com.frame.home.helper

const val SHARE_PATH_DOWNLOAD = "/app/download"

const val SHARE_PATH_JOIN = "/framily/join"
