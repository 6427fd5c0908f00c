package com.dorvilin.base.permission;

/**
 * Continues a permission request that a listener paused, e.g. after showing a rationale.
 */
public interface RequestExecutor {
    void execute();
}
