/*
 * Creates an OkHttp DiskLruCache on the real file system with OkHttp's shared task runner;
 * valueCount sets how many files each entry holds.
 */
package com.dorvilin.base.rxhttp.cache;

import java.io.File;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.io.FileSystem;

/**
 * DiskLruCache的构造器对Kotlin不可见，在Java中创建
 */
public class DiskLruCacheFactory {

    public static DiskLruCache newDiskLruCache(File directory, int appVersion, int valueCount, long maxSize) {
        return new DiskLruCache(FileSystem.SYSTEM, directory, appVersion, valueCount, maxSize, TaskRunner.INSTANCE);
    }
}
