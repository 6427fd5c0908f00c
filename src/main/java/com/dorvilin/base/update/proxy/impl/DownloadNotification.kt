/*
 * Manages a single download notification under one fixed id. createNotification registers the
 * channel where needed and posts the first entry, showProgressNotification updates it, and the
 * success, error and destroy paths each cancel it. Progress updates reuse the builder that
 * createNotification makes, so they show nothing until it has been called. After destroy, both
 * fields are null and every method does nothing.
 */
package com.dorvilin.base.update.proxy.impl

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dorvilin.base.update.XUpdate
import com.dorvilin.base.utils.AndroidInfoUtils

/**
 * 通知
 * 1、创建通知
 * 2、显示下载进度通知
 * 3、下载完成时取消通知
 * 4、下载失败时取消通知
 * 5、销毁通知
 */
open class DownloadNotification(val context: Context) {
    private var notificationManager: NotificationManager?
    private var notificationBuilder: NotificationCompat.Builder? = null

    private val CHANNEL_ID = "xupdate_channel_id"
    private val CHANNEL_NAME = "xupdate_channel_name"
    private val DOWNLOAD_NOTIFY_ID = 123210

    init {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * 创建通知。
     */
    fun createNotification() {
        // Notification channels exist from Android O on; on older versions no channel is created
        // and NotificationCompat ignores the builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel =
                NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            mChannel.enableVibration(false)
            mChannel.enableLights(false)
            notificationManager?.createNotificationChannel(mChannel)
        }
        notificationBuilder = getNotificationBuilder()

        //清除通知缓存
        notificationManager?.cancel(DOWNLOAD_NOTIFY_ID)
        notificationManager?.notify(DOWNLOAD_NOTIFY_ID, notificationBuilder?.build())
    }

    /**
     * 显示下载进度通知。
     *
     * @param progress 下载进度，范围在 0 到 100之间。
     */
    fun showProgressNotification(progress: Int) {
        notificationBuilder?.let { builder ->
            builder.setContentTitle("正在下载：${AndroidInfoUtils.appName()}")
                .setContentText("$progress%")
                .setProgress(100, progress, false)
                .setWhen(System.currentTimeMillis())

            val notify = builder.build()
            // This assignment replaces the flags the builder set, so the ongoing flag from
            // getNotificationBuilder does not carry over; ONLY_ALERT_ONCE keeps repeated updates
            // from alerting again.
            notify.flags = Notification.FLAG_AUTO_CANCEL or Notification.FLAG_ONLY_ALERT_ONCE
            notificationManager?.notify(DOWNLOAD_NOTIFY_ID, notify)
        }
    }


    /**
     * 下载完成时取消通知。
     */
    fun showSuccessNotification() {
        notificationManager?.cancel(DOWNLOAD_NOTIFY_ID)
    }


    /**
     * 下载失败时取消通知。
     */
    fun showErrorNotification() {
        notificationManager?.cancel(DOWNLOAD_NOTIFY_ID)
    }

    private fun getNotificationBuilder(): NotificationCompat.Builder {

        // Ongoing first entry shown while connecting; each progress update replaces its title and
        // text.
        return NotificationCompat.Builder(context, CHANNEL_ID).setContentTitle("开始下载")
            .setContentText("正在连接服务器…")
            .setSmallIcon(XUpdate.getSmallIcon())
            .setOngoing(true)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())

    }

    fun destroy() {
        notificationManager?.cancel(DOWNLOAD_NOTIFY_ID)
        notificationManager = null
        notificationBuilder = null
    }
}
