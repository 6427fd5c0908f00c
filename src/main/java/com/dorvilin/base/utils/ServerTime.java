/*
 * Single offset between the server and local clocks, shared app-wide; volatile makes an init on
 * one thread visible to readers on others.
 */
package com.dorvilin.base.utils;

/**
 * 服务器时间：保存服务器时间与本机时间的差值
 */
public class ServerTime {

    private static final ServerTime INSTANCE = new ServerTime();

    private volatile long offset;

    private ServerTime() {
    }

    public static ServerTime getInstance() {
        return INSTANCE;
    }

    public void init(long serverMillis) {
        // Example: server 5000 at local 4800 gives offset 200, so a later local 6000 reads as
        // 6200.
        offset = serverMillis - System.currentTimeMillis();
    }

    public long getMillSeconds() {
        return System.currentTimeMillis() + offset;
    }

    public String getTime(String pattern) {
        return DateUtils.getLongToStr(getMillSeconds(), pattern);
    }
}
