package com.dorvilin.base.frame;

/**
 * Activities implementing this are tracked by ActivityStack when addActivityStack() returns true.
 */
public interface IActivityStack {
    boolean addActivityStack();
}
