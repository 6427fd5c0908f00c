/*
 * A keyed request parameter that holds either a text value or a FileWrapper. The constructor used
 * decides which one is set, and the other stays null.
 */
package com.dorvilin.base.net;

/**
 * 一个请求参数：文本值或文件
 */
public class Part {

    private final String key;
    /**
     * Null for a part made with a FileWrapper.
     */
    private String value;
    private FileWrapper fileWrapper;

    public Part(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public Part(String key, FileWrapper fileWrapper) {
        this.key = key;
        this.fileWrapper = fileWrapper;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public FileWrapper getFileWrapper() {
        return fileWrapper;
    }
}
