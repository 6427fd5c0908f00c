/*
 * Wraps the outcome of one OkHttp call in a single object that is built only through static
 * factories. response() reads the body as text, while download() keeps the raw Response for
 * streaming. Both map a 504 to timeOut and any other non-2xx status to a failure whose errorCode
 * is that status. Synthetic failures use fixed negative codes: -99998 for a null response, -99999
 * for a timeout and -99997 for anything else. Callers attach the task id, url and request params
 * afterwards, and fromCache marks cached results.
 */
package com.dorvilin.base.net;

import okhttp3.Headers;
import okhttp3.Response;

/**
 * 网络请求响应结果
 */

public class HttpResponse {

    private boolean isSuccess;

    private String result;

    /**
     * Set only by fromCache.
     */
    private boolean fromCache = false;

    private Exception exception;

    /**
     * Filled only on success; failure results leave it at 0 and put the HTTP status, if any, in
     * errorCode instead.
     */
    private int httpCode;

    private Headers headers;

    /**
     * Stays 0 on success.
     */
    private int errorCode;

    private String taskId;

    private String url;

    private HttpRequestParams mRequestParams;


    private HttpResponse() {

    }

    /**
     * Failure constructor: httpCode, headers and result stay unset.
     */
    private HttpResponse(int errorCode, Exception exception) {
        this.isSuccess = false;
        this.errorCode = errorCode;
        this.exception = exception;
    }

    /**
     * Filled only by download(); its body is left unread here.
     */
    private Response response;

    /**
     * On success the Response is kept unread and no result text is set. Any exception thrown while
     * inspecting the call becomes unkown(e).
     */
    public static HttpResponse download(Response call) {

        if (null == call) {
            return nullResponse();
        }
        try {
            if (call.isSuccessful()) {
                HttpResponse singleResponse = new HttpResponse();
                singleResponse.response = call;
                singleResponse.httpCode = call.code();
                singleResponse.isSuccess = true;
                singleResponse.headers = call.headers();
                return singleResponse;
            } else {
                if (504 == call.code()) {
                    return timeOut(null);
                } else {
                    return new HttpResponse(call.code(), new RuntimeException(call.message()));
                }
            }
        } catch (Exception e) {
            Utils.eLog(e);
            return unkown(e);
        }
    }

    /**
     * Reuses the given response or creates an empty one, then replaces its result text. isSuccess
     * is left as it was, so a newly created wrapper reports false.
     */
    public static HttpResponse fromCache(HttpResponse response, String result) {
        if (null == response) {
            response = new HttpResponse();
        }
        response.result = result;
        response.fromCache = true;
        return response;
    }


    /**
     * Reads the whole body as a string before checking the status, so an error body is consumed
     * too. A failure while reading ends in unkown(e).
     */
    public static HttpResponse response(Response call) {

        if (null == call) {
            return nullResponse();
        }

        try {
            String response = call.body().string();
            if (call.isSuccessful()) {
                if (null == response) {
                    return nullResponse();
                }
                HttpResponse singleResponse = new HttpResponse();
                singleResponse.result = response;
                singleResponse.httpCode = call.code();
                singleResponse.isSuccess = true;
                singleResponse.headers = call.headers();
                return singleResponse;
            } else {
                if (504 == call.code()) {
                    return timeOut(null);
                } else {
                    return new HttpResponse(call.code(), new RuntimeException(call.message()));
                }
            }
        } catch (Exception e) {
            Utils.eLog(e);
            return unkown(e);
        }
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestParams(HttpRequestParams requestParams) {
        this.mRequestParams = requestParams;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUrl() {
        return url;
    }

    public HttpRequestParams getRequestParams() {
        return mRequestParams;
    }

    public static HttpResponse nullResponse() {
        return new HttpResponse(-99998, new RuntimeException("response is null!"));
    }

    public static HttpResponse timeOut(Exception exception) {
        return new HttpResponse(-99999, exception == null ? new RuntimeException("response time out!") : exception);
    }

    public static HttpResponse unkown(Exception exception) {
        return new HttpResponse(-99997, exception == null ? new RuntimeException("response error!") : exception);
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Headers getHeaders() {
        return headers;
    }

    public int getHttpCode() {
        return httpCode;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public Response getResponse() {
        return response;
    }
}
