package com.dorvilin.ui.dialog;

/**
 * Fills a NiceDialog's views once they are created.
 */
public abstract class ViewConvertListener {
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
    }
}
