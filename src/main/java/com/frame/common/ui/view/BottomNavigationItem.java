package com.frame.common.ui.view;

import com.dorvilin.base.utils.UIUtils;

/**
 * One tab's fixed title and icon resources, plus text colors and a badge count that can change.
 */
public class BottomNavigationItem {
    public final int title;
    public final int selectImg;
    public final int normalImg;
    public int selectTextColor;
    public int normalTextColor;
    public int badgeNumber = 0;

    public BottomNavigationItem(int title, int normalImg, int selectImg) {
        this.title = title;
        this.selectImg = selectImg;
        this.normalImg = normalImg;
    }

    /**
     * A value of 0 is ignored, leaving the field as it was (0 by default); any other value is
     * resolved through UIUtils.getColor before storing. The same holds for setNormalTextColor.
     */
    public BottomNavigationItem setSelectTextColor(int color) {
        if (color != 0) {
            this.selectTextColor = UIUtils.getColor(color);
        }
        return this;
    }

    public BottomNavigationItem setNormalTextColor(int color) {
        if (color != 0) {
            this.normalTextColor = UIUtils.getColor(color);
        }
        return this;
    }

}
