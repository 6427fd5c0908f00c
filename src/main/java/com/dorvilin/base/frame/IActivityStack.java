/*
 * Lets an activity tell its tracker whether it should be kept.
 */
package com.dorvilin.base.frame;

public interface IActivityStack {
    boolean addActivityStack();
}
