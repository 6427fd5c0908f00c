/*
 * A TreeMap whose put refuses to replace an existing key and throws instead, so a key registered
 * twice shows up as an error rather than being silently overwritten.
 */
package com.alibaba.android.arouter.base;

import java.util.TreeMap;

/**
 * Prevent overwrite TreeMap.
 */
public class UniqueKeyTreeMap<K, V> extends TreeMap<K, V> {
    private String tipText;

    public UniqueKeyTreeMap(String tipText) {
        this.tipText = tipText;
    }

    @Override
    public V put(K key, V value) {
        if (containsKey(key)) {
            // tipText is used as a format pattern, and the duplicate key fills its first
            // placeholder.
            throw new RuntimeException(String.format(tipText, key));
        } else {
            return super.put(key, value);
        }
    }
}
