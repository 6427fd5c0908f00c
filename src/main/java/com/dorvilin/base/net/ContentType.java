/*
 * MIME type strings, one per constant. The JSON type also names the UTF-8 charset, and
 * getContentType returns the string.
 */
package com.dorvilin.base.net;

public enum ContentType {
    PNG("image/png"),
    JPEG("image/jpeg"),
    JSON("application/json; charset=utf-8");

    private final String contentType;

    ContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
