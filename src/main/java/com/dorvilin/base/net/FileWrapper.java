/*
 * Holds a File together with an OkHttp MediaType. getFileName gives only the file's last path
 * component, and throws if the file is null.
 */
package com.dorvilin.base.net;

import java.io.File;

import okhttp3.MediaType;

public class FileWrapper {

    private final File file;
    private final MediaType mediaType;

    public FileWrapper(File file, MediaType mediaType) {
        this.file = file;
        this.mediaType = mediaType;
    }

    public File getFile() {
        return file;
    }

    public String getFileName() {
        return file.getName();
    }

    public MediaType getMediaType() {
        return mediaType;
    }
}
