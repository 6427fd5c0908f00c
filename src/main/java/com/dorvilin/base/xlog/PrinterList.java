/*
 * Forwards each log line to every added printer in the order they were added. Null printers are
 * ignored on add, and with no printers println does nothing.
 */
package com.dorvilin.base.xlog;

import com.elvishew.xlog.printer.Printer;

import java.util.ArrayList;

public class PrinterList implements Printer {

  private ArrayList<Printer> printers = new ArrayList<>();

  public PrinterList add(Printer printer) {
    if (printer != null) {
      printers.add(printer);
    }
    return this;
  }

  @Override
  public void println(int logLevel, String tag, String msg) {
    // An exception from one printer propagates, and the printers after it do not receive the line.
    for (Printer value : printers) {
      value.println(logLevel, tag, msg);
    }
  }
}
