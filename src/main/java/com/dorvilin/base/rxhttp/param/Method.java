/*
 * Lists six HTTP request methods, with one check per constant that compares by identity.
 */
package com.dorvilin.base.rxhttp.param;

/**
 * 请求方法
 */
public enum Method {
    GET, POST, PUT, DELETE, PATCH, HEAD;

    public boolean isGet() {
        return this == GET;
    }

    public boolean isPost() {
        return this == POST;
    }

    public boolean isPut() {
        return this == PUT;
    }

    public boolean isDelete() {
        return this == DELETE;
    }

    public boolean isPatch() {
        return this == PATCH;
    }

    public boolean isHead() {
        return this == HEAD;
    }
}
