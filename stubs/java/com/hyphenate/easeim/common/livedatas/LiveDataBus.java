// Stands in for the Hyphenate demo app's LiveDataBus: one MutableLiveData per key.
package com.hyphenate.easeim.common.livedatas;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();
    private final ConcurrentMap<String, MutableLiveData<Object>> channels = new ConcurrentHashMap<>();

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public MutableLiveData<Object> with(String key) {
        return channels.computeIfAbsent(key, k -> new MutableLiveData<>());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        return (MutableLiveData) with(key);
    }
}
