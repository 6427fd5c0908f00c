/*
 * Collects message pieces into a lazily created buffer and sends the joined text to a wrapped L at
 * a chosen level. The number overloads convert to text and funnel into append(String), which is
 * the only place the buffer is created. The no-argument level methods emit the whole buffer and do
 * nothing if nothing was appended. The buffer is never cleared, so calling them again re-emits
 * everything gathered so far. The String-argument versions and json() bypass the buffer, and a
 * null logger makes every output call a no-op.
 */
package com.dorvilin.base.xlog;

import com.dorvilin.base.utils.NumberUtils;
import com.dorvilin.base.utils.StringUtils;

/**
 * 拼接日志内容后按指定级别输出的封装类
 */
public class AppendL {

  private final L logger;

  private StringBuffer mBuffer;

  public AppendL(L logger) {
    this.logger = logger;
  }

  /**
   * The lock stops two threads from each creating a buffer and losing the other's text.
   */
  private synchronized void initBuffer() {
    if (mBuffer == null) {
      mBuffer = new StringBuffer();
    }
  }

  public AppendL append(float msg) {
    return append(NumberUtils.toString(msg));
  }

  public AppendL append(int msg) {
    return append(NumberUtils.toString(msg));
  }

  public AppendL append(double msg) {
    return append(NumberUtils.toString(msg));
  }

  public AppendL append(long msg) {
    return append(String.valueOf(msg));
  }

  public AppendL append(String msg, Object... objs) {
    // String.format throws if the pattern and arguments do not match, before anything is buffered.
    return append(String.format(msg, objs));
  }

  public AppendL append(String msg) {
    // Strings rejected by isNotEmpty leave the buffer untouched, and it is not created for them.
    if (StringUtils.isNotEmpty(msg)) {
      initBuffer();
      mBuffer.append(msg);
    }
    return this;
  }

  public L getLogger() {
    return logger;
  }

  public AppendL json(String json) {
    if (logger != null) {
      logger.json(json);
    }
    return this;
  }

  /**
   * Because it goes through append, a lone br() creates the buffer, and v() and similar methods
   * then emit a single newline.
   */
  public AppendL br() {
    return append("\n");
  }

  public void v() {
    if (mBuffer != null) {
      v(mBuffer.toString());
    }
  }

  public void v(String msg) {
    if (logger != null) {
      logger.v(msg);
    }
  }

  public void d() {
    if (mBuffer != null) {
      d(mBuffer.toString());
    }
  }

  public void d(String msg) {
    if (logger != null) {
      logger.d(msg);
    }
  }

  public void i() {
    if (mBuffer != null) {
      i(mBuffer.toString());
    }
  }

  public void i(String msg) {
    if (logger != null) {
      logger.i(msg);
    }
  }

  public void w() {
    if (mBuffer != null) {
      w(mBuffer.toString());
    }
  }

  public void w(String msg) {
    if (logger != null) {
      logger.w(msg);
    }
  }

  public void e() {
    if (mBuffer != null) {
      e(mBuffer.toString());
    }
  }

  public void e(String msg) {
    if (logger != null) {
      logger.e(msg);
    }
  }

  public void e(Throwable t) {
    if (logger != null && t != null) {
      logger.e(t);
    }
  }

}
