/*
 * A configurable wrapper over XLog's Logger: Config collects printers, file output settings and
 * log options, and build() yields an L. The real Logger is created only on the first logging call,
 * so Config changes made after build() but before that call still apply. Each level method first
 * calls isOpen(), which builds the Logger once under double-checked locking and then also requires
 * the global switch set by init() and the per-instance enable flag. The Logger is reached through
 * a reflected constructor. If that fails, mLogger stays null, calls are dropped, and creation is
 * tried again on the next call.
 */
package com.dorvilin.base.xlog;

import com.dorvilin.base.utils.StringUtils;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.Flattener2;
import com.elvishew.xlog.formatter.message.json.DefaultJsonFormatter;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.BackupStrategy;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.printer.file.clean.NeverCleanStrategy;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.lang.reflect.Constructor;

public class L {

  /**
   * Static, so init() turns logging on or off for every instance; it is true before init is
   * called.
   */
  private static boolean isOpenLog = true;

  /**
   * volatile so that a thread skipping the lock in isOpen sees a fully constructed Logger.
   */
  private volatile Logger mLogger;

  private Config mConfig;

  public static void init(boolean isOpenLog) {
    XLog.init();
    L.isOpenLog = isOpenLog;
  }

  /**
   * Only reachable through Config.build(), which passes its own Config.
   */
  private L(Config config) {
    this.mConfig = config;
  }

  public static Config create() {
    return new Config();
  }

  private boolean isOpen() {
    if (mLogger == null) {
      synchronized (this) {
        if (mLogger == null) {
          // The Logger is built even when logging is switched off, because the switches are only
          // checked afterwards.
          invokeLogger(mConfig.getLogConfiguration(), mConfig.getPrinter());
        }
      }
    }
    return mLogger != null && isOpenLog && mConfig.enable;
  }

  private void invokeLogger(LogConfiguration logConfiguration, Printer printer) {
    try {
      // Builds Logger through its declared (LogConfiguration, Printer) constructor; any failure is
      // printed and swallowed.
      Constructor<Logger> loggerConstructor = Logger.class.getDeclaredConstructor(LogConfiguration.class, Printer.class);
      loggerConstructor.setAccessible(true);
      mLogger = loggerConstructor.newInstance(logConfiguration, printer);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Every level method below has this shape: if isOpen() passes, forward the same arguments to the
   * Logger method of the same name; otherwise drop the call.
   */
  public void v(Object object) {
    if (isOpen()) {
      mLogger.v(object);
    }
  }

  public void v(Object[] array) {
    if (isOpen()) {
      mLogger.v(array);
    }
  }

  public void v(String format, Object... args) {
    if (isOpen()) {
      mLogger.v(format, args);
    }
  }

  public void v(String msg) {
    if (isOpen()) {
      mLogger.v(msg);
    }
  }

  public void v(String msg, Throwable tr) {
    if (isOpen()) {
      mLogger.v(msg, tr);
    }
  }

  public void d(Object object) {
    if (isOpen()) {
      mLogger.d(object);
    }
  }

  public void d(Object[] array) {
    if (isOpen()) {
      mLogger.d(array);
    }
  }

  public void d(String format, Object... args) {
    if (isOpen()) {
      mLogger.d(format, args);
    }
  }

  public void d(String msg) {
    if (isOpen()) {
      mLogger.d(msg);
    }
  }

  public void d(String msg, Throwable tr) {
    if (isOpen()) {
      mLogger.d(msg, tr);
    }
  }

  public void i(Object object) {
    if (isOpen()) {
      mLogger.i(object);
    }
  }

  public void i(Object[] array) {
    if (isOpen()) {
      mLogger.i(array);
    }
  }

  public void i(String format, Object... args) {
    if (isOpen()) {
      mLogger.i(format, args);
    }
  }

  public void i(String msg) {
    if (isOpen()) {
      mLogger.i(msg);
    }
  }

  public void i(String msg, Throwable tr) {
    if (isOpen()) {
      mLogger.i(msg, tr);
    }
  }

  public void w(Object object) {
    if (isOpen()) {
      mLogger.w(object);
    }
  }

  public void w(Object[] array) {
    if (isOpen()) {
      mLogger.w(array);
    }
  }

  public void w(String format, Object... args) {
    if (isOpen()) {
      mLogger.w(format, args);
    }
  }

  public void w(String msg) {
    if (isOpen()) {
      mLogger.w(msg);
    }
  }

  public void w(String msg, Throwable tr) {
    if (isOpen()) {
      mLogger.w(msg, tr);
    }
  }

  public void e(Object object) {
    if (isOpen()) {
      mLogger.e(object);
    }
  }

  public void e(Object[] array) {
    if (isOpen()) {
      mLogger.e(array);
    }
  }

  public void e(String format, Object... args) {
    if (isOpen()) {
      mLogger.e(format, args);
    }
  }

  public void e(String msg) {
    if (isOpen()) {
      mLogger.e(msg);
    }
  }

  public void e(String msg, Throwable tr) {
    if (isOpen()) {
      mLogger.e(msg, tr);
    }
  }

  /**
   * The level is passed through as given.
   */
  public void log(int level, Object object) {
    if (isOpen()) {
      mLogger.log(level, object);
    }
  }

  public void log(int level, Object[] array) {
    if (isOpen()) {
      mLogger.log(level, array);
    }
  }

  public void log(int level, String format, Object... args) {
    if (isOpen()) {
      mLogger.log(level, format, args);
    }
  }

  public void log(int level, String msg) {
    if (isOpen()) {
      mLogger.log(level, msg);
    }
  }

  public void log(int level, String msg, Throwable tr) {
    if (isOpen()) {
      mLogger.log(level, msg, tr);
    }
  }

  public void json(String json) {
    if (isOpen()) {
      mLogger.json(json);
    }
  }

  public void xml(String xml) {
    if (isOpen()) {
      mLogger.xml(xml);
    }
  }

  /**
   * Fluent builder in which every setter returns this. Printers accumulate, so calling logcat() or
   * printer() twice adds two printers.
   */
  public static final class Config {

    private boolean enable = true;
    // 默认打印所有级别
    private int mLogLevel = Integer.MIN_VALUE;
    /**
     * When set, this builder is used as is, and mLogLevel, mTag and the default JSON formatter are
     * ignored.
     */
    private LogConfiguration.Builder mLogConfiguration;

    private PrinterList mPrinter = new PrinterList();
    private CleanStrategy mCleanStrategy;
    private BackupStrategy mBackupStrategy;
    private String folderPath;
    private FileNameGenerator mFileNameGenerator;
    private Flattener2 mFlattener2;

    private String mTag;

    /**
     * Sets no folder, so no file printer is added unless a folder comes from another file method.
     */
    public Config file(FileNameGenerator fileNameGenerator) {
      this.mFileNameGenerator = fileNameGenerator;
      return this;
    }

    /**
     * With no file name and changeable false, the generator returns the date-based name plus
     * ".txt" but reports the name as unchangeable.
     */
    public Config file(String folderPath) {
      return file(folderPath, null, false);
    }

    public Config file(String folderPath, String fileName) {
      return file(folderPath, fileName, false);
    }

    public Config file(String folderPath, String fileName, boolean isChange) {
      this.folderPath = folderPath;
      this.mFileNameGenerator = new DefaultFileNameGenerator(fileName, isChange);
      return this;
    }

    public Config fileNameGenerator(String folderPath, FileNameGenerator value) {
      this.folderPath = folderPath;
      this.mFileNameGenerator = value;
      return this;
    }

    public Config cleanStrategy(CleanStrategy value) {
      this.mCleanStrategy = value;
      return this;
    }

    public Config backupStrategy(BackupStrategy value) {
      this.mBackupStrategy = value;
      return this;
    }

    public Config flattener2(Flattener2 value) {
      this.mFlattener2 = value;
      return this;
    }

    /**
     * A file printer is added only when both a non-empty folder and a generator are set. Missing
     * strategies default to never clean and never back up, and a missing flattener defaults to
     * DefaultFilePrinterFlattener.
     */
    private void addFilePrinter() {
      if (StringUtils.isNotEmpty(folderPath) && mFileNameGenerator != null) {
        FilePrinter.Builder mFilePrinterBuilder = new FilePrinter.Builder(folderPath);
        // 日志文件清理策略，默认不清理
        mFilePrinterBuilder.cleanStrategy(mCleanStrategy == null ?
            new NeverCleanStrategy() : mCleanStrategy);
        mFilePrinterBuilder.backupStrategy(mBackupStrategy == null ?
            new NeverBackupStrategy() : mBackupStrategy);
        // 文件名生成
        mFilePrinterBuilder.fileNameGenerator(mFileNameGenerator);
        // 格式化
        mFilePrinterBuilder.flattener(mFlattener2 == null ?
            new DefaultFilePrinterFlattener() : mFlattener2);
        mPrinter.add(mFilePrinterBuilder.build());
      }
    }

    public Config enable(boolean enable) {
      this.enable = enable;
      return this;
    }

    public Config logConfig(LogConfiguration.Builder logConfig) {
      this.mLogConfiguration = logConfig;
      return this;
    }

    public Config tag(String tag) {
      this.mTag = tag;
      return this;
    }

    /**
     * The AndroidPrinter uses whatever tag the log configuration ends up with.
     */
    public Config logcat() {
      mPrinter.add(new AndroidPrinter());
      return this;
    }

    public Config logcat(String tag) {
      tag(tag);
      mPrinter.add(new AndroidPrinter());
      return this;
    }

    public Config printer(Printer value) {
      mPrinter.add(value);
      return this;
    }

    public Config logLevel(int logLevel) {
      this.mLogLevel = logLevel;
      return this;
    }

    public L build() {
      return new L(this);
    }

    /**
     * Adds the file printer at the moment it is called, so file settings are read when the Logger
     * is first built, not at build().
     */
    private Printer getPrinter() {
      addFilePrinter();
      return mPrinter;
    }

    /**
     * Without an explicit builder, mLogLevel defaults to Integer.MIN_VALUE, so records of every
     * level pass.
     */
    private LogConfiguration getLogConfiguration() {
      if (mLogConfiguration != null) {
        return mLogConfiguration.build();
      }
      LogConfiguration.Builder builder = new LogConfiguration.Builder();
      builder.logLevel(mLogLevel)
          .tag(mTag)
          .jsonFormatter(new DefaultJsonFormatter());
      return builder.build();
    }
  }
}
