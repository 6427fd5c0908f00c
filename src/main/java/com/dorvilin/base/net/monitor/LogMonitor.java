/*
 * Monitor listener that writes request and response details through Utils.vLog. For a request it
 * writes the task id, URL and parameters; for a response it writes a block of several lines.
 */
package com.dorvilin.base.net.monitor;

import com.dorvilin.base.net.HttpResponse;
import com.dorvilin.base.net.Utils;
import com.dorvilin.base.net.request.OkHttpTask;

/**
 * 描述：网络日志打印
 */
public class LogMonitor implements HttpMonitorListener {

    @Override
    public void request(OkHttpTask okHttpTask) {
        if (okHttpTask != null) {
            Utils.vLog(String.format("请求ID = %s", okHttpTask.getTaskId()));
            Utils.vLog(String.format("Url = %s", okHttpTask.getUrl()));
            Utils.vLog(okHttpTask.getRequestParams().toString());
        }
    }

    @Override
    public void response(HttpResponse httpResponse) {
        if (httpResponse != null) {
            StringBuilder logBuilder = new StringBuilder();
            // Successful responses log headers, HTTP code and body. Failed ones log HTTP code,
            // error code and exception. The lines are joined with newlines and written in one log
            // call.
            if (httpResponse.isSuccess()) {
                logBuilder.append("请求成功");
                logBuilder.append("\n");
                logBuilder.append(String.format("Headers = %s", httpResponse.getHeaders().toString()));
                logBuilder.append("\n");
                logBuilder.append(String.format("HttpCode = %s", httpResponse.getHttpCode()));
                logBuilder.append("\n");
                logBuilder.append(String.format("Result = %s", httpResponse.getResult()));
            } else {
                logBuilder.append("请求失败");
                logBuilder.append("\n");
                logBuilder.append(String.format("HttpCode = %s", httpResponse.getHttpCode()));
                logBuilder.append("\n");
                logBuilder.append(String.format("ErrorCode = %s", httpResponse.getErrorCode()));
                logBuilder.append("\n");
                // The failure branch calls toString() on the exception, so failed responses need a
                // non-null getException().
                logBuilder.append(String.format("Exception = %s", httpResponse.getException().toString()));
            }
            Utils.vLog(logBuilder.toString());
        }
    }
}
