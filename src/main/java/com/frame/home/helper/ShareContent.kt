package com.frame.home.helper

/**
 * 邀请好友分享内容
 * @param iCode         邀请码
 * @param shareTitle    标题
 * @param shareUrl      地址
 * @param sharePic      logo
 * @param shareDesc     描述
 */
class ShareContent(
    val iCode: String,
    val shareTitle: String,
    val shareUrl: String,
    val sharePic: String,
    val shareDesc: String
)
