package com.frame.common.ext

// 用户服务协议
const val SERVICE_AGREEMENT_URL = "http://www.appsite.example/service-agreement.html"
// 用户隐私政策
const val PRIVACY_AGREEMENT_URL = "http://www.appsite.example/privacy-agreement.html"

/**
 * api的超时时间
 */
const val DEF_API_TIME_OUT = 3_000L

//主页消息未读事件
const val EVENT_UNREADER = "EVENT_UNREADER"
//首页跳转任务事件
const val EVENT_JUMP_TASK = "EVENT_JUMP_TASK"

//首页跳转消息事件
const val EVENT_JUMP_MESSAGE = "EVENT_JUMP_MESSAGE"

//首页跳转课程事件
const val EVENT_JUMP_COURSE = "EVENT_JUMP_COURSE"

//首页跳转我的事件
const val EVENT_JUMP_MINE = "EVENT_JUMP_MINE"
