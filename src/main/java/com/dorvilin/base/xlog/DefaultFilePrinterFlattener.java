/*
 * Turns one log record into a file line of the formatted time, the short level name and the
 * message, joined by " | "; the tag is not written.
 */
package com.dorvilin.base.xlog;

import com.dorvilin.base.utils.DateUtils;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.flattener.Flattener2;

public class DefaultFilePrinterFlattener implements Flattener2 {

  @Override
  public CharSequence flatten(long timeMillis, int level, String tag, String message) {
    String time = DateUtils.getLongToStr(timeMillis, "yyyy-MM-dd HH:mm:ss");
    return time + " | " + LogLevel.getShortLevelName(level) + " | " + message;
  }
}
