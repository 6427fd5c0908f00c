/*
 * Names log files from the parent's date-based name, optionally prefixed by a fixed name, always
 * ending in ".txt".
 */
package com.dorvilin.base.xlog;

import com.dorvilin.base.utils.StringUtils;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;

public class DefaultFileNameGenerator extends DateFileNameGenerator {

  private String fileName;
  private boolean changeable;

  public DefaultFileNameGenerator(String fileName, boolean changeable) {
    this.fileName = fileName;
    this.changeable = changeable;
  }

  /**
   * No prefix, and the file name may change.
   */
  public DefaultFileNameGenerator() {
    this(null, true);
  }

  @Override
  public boolean isFileNameChangeable() {
    return changeable;
  }

  @Override
  public String generateFileName(int logLevel, long timestamp) {
    String value = super.generateFileName(logLevel, timestamp);

    // With date name D: "app" and changeable gives "app-D.txt", "app" and not changeable gives
    // "app.txt" every time, and no name gives "D.txt".
    if (StringUtils.isNotEmpty(fileName)) {
      if (changeable) {
        return fileName + "-" + value + ".txt";
      }
      return fileName + ".txt";
    }
    return value + ".txt";
  }
}
