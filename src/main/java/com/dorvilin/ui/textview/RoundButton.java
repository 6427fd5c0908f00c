/*
 * Draws a text view with a rounded, oval or gradient background and pressed/disabled colors, all
 * built in code rather than from drawable resources. The constructor reads styled attributes into
 * fields, and each public setter changes one field and then calls refresh(). refresh() rebuilds
 * both the text color selector and the background state list from the current fields through
 * SelectorFactory. The fields are the only source of truth, so any call to refresh() drops a
 * background set by refreshDrawable.
 */
package com.dorvilin.ui.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.collection.SimpleArrayMap;

import com.dorvilin.base.R;
import com.dorvilin.ui.factory.SelectorFactory;

import java.util.ArrayList;

/**
 * 实现带圆角和渐变色的按钮.
 */
public class RoundButton extends AppCompatTextView {

    /**
     * Maps the integer rbGradientDirection attribute to a gradient orientation, stepping
     * counter-clockwise from top-to-bottom in 45-degree steps. The map is static, built once by
     * the first constructor call and shared by every instance.
     */
    private static SimpleArrayMap<Integer, GradientDrawable.Orientation> gradimentMap;

    /**
     * Only read by the orientation callback built in the constructor, and only when both the
     * gradient color and direction attributes are present.
     */
    private int rbGradientDirection = 0;
    /**
     * A string of '#'-prefixed colors, such as "#000fff#ccc000", that getGradientColor splits into
     * an int array.
     */
    private String gradientColor;

    private boolean isCircle;
    private ColorStateList textColor;
    private ColorStateList textPressedColor;
    private ColorStateList solidColor;
    private ColorStateList pressedColor;
    private ColorStateList strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    private int leftTopCorner;
    private int leftBottomCorner;
    private int rightTopCorner;
    private int rightBottomCorner;
    private ColorStateList disEnableColor;
    /**
     * Kept across refreshes, so an orientation set once still applies when a later setter triggers
     * refresh().
     */
    private SelectorFactory.OnCreateGradientDrawableCallback callback;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The null check keeps the map from being rebuilt on every construction.
        if (gradimentMap == null) {
            gradimentMap = new SimpleArrayMap<>();
            gradimentMap.put(0, GradientDrawable.Orientation.TOP_BOTTOM);
            gradimentMap.put(1, GradientDrawable.Orientation.TR_BL);
            gradimentMap.put(2, GradientDrawable.Orientation.RIGHT_LEFT);
            gradimentMap.put(3, GradientDrawable.Orientation.BR_TL);
            gradimentMap.put(4, GradientDrawable.Orientation.BOTTOM_TOP);
            gradimentMap.put(5, GradientDrawable.Orientation.BL_TR);
            gradimentMap.put(6, GradientDrawable.Orientation.LEFT_RIGHT);
            gradimentMap.put(7, GradientDrawable.Orientation.TL_BR);
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundButton);
        if (ta.hasValue(R.styleable.RoundButton_rbGradientColor)) {
            gradientColor = ta.getString(R.styleable.RoundButton_rbGradientColor);
            if (ta.hasValue(R.styleable.RoundButton_rbGradientDirection)) {
                rbGradientDirection = ta.getInt(R.styleable.RoundButton_rbGradientDirection, 0);
                // The lambda reads rbGradientDirection when it runs, not when it is created.
                // Values outside 0 to 7 make gradimentMap.get return null.
                callback = (gd) -> (gd).setOrientation(gradimentMap.get(rbGradientDirection));
            }
        }
        isCircle = ta.getBoolean(R.styleable.RoundButton_rbCircle, false);
        if (ta.hasValue(R.styleable.RoundButton_rbPressedColor)) {
            pressedColor = ta.getColorStateList(R.styleable.RoundButton_rbPressedColor);
        }
        disEnableColor = ta.getColorStateList(R.styleable.RoundButton_rbDisEnableColor);
        solidColor = ta.getColorStateList(R.styleable.RoundButton_rbSolidColor);
        textColor = ta.getColorStateList(R.styleable.RoundButton_rbTextColor);
        textPressedColor = ta.getColorStateList(R.styleable.RoundButton_rbTextPressedColor);

        // 四个角统一弧度
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundButton_rbCornerRadius, 0);
        strokeColor = ta.getColorStateList(R.styleable.RoundButton_rbStrokeColor);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundButton_rbStrokeWidth, 0);
        leftTopCorner = ta.getDimensionPixelSize(R.styleable.RoundButton_rbLeftTopCorner, 0);
        rightTopCorner = ta.getDimensionPixelSize(R.styleable.RoundButton_rbRightTopCorner, 0);
        leftBottomCorner = ta.getDimensionPixelSize(R.styleable.RoundButton_rbLeftBottomCorner, 0);
        rightBottomCorner = ta.getDimensionPixelSize(R.styleable.RoundButton_rbRightBottomCorner, 0);

        // Recycling is safe here because every value has already been copied into fields.
        // refresh() then applies them without touching the TypedArray.
        ta.recycle();
        refresh();
    }

    /**
     * Each setter wraps the int in a single-color ColorStateList, rebuilds the whole UI through
     * refresh(), and returns this so calls can be chained.
     */
    public RoundButton setStrokeColor(int color) {
        this.strokeColor = ColorStateList.valueOf(color);
        refresh();
        return this;
    }

    public RoundButton setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        refresh();
        return this;
    }

    public RoundButton setPressedColor(int color) {
        this.pressedColor = ColorStateList.valueOf(color);
        refresh();
        return this;
    }

    public RoundButton setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        refresh();
        return this;
    }

    public RoundButton setSolidColor(int color) {
        this.solidColor = ColorStateList.valueOf(color);
        refresh();
        return this;
    }

    public RoundButton setRbTextColor(int textColor) {
        this.textColor = ColorStateList.valueOf(textColor);
        refresh();
        return this;
    }

    /**
     * Parameters run clockwise from the top-left corner, and the fields are stored under their own
     * names so refresh() passes them on in the same order.
     */
    public RoundButton setCorner(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        this.leftTopCorner = leftTop;
        this.leftBottomCorner = leftBottom;
        this.rightTopCorner = rightTop;
        this.rightBottomCorner = rightBottom;
        refresh();
        return this;
    }

    /**
     * 刷新节点.更新UI
     */
    public void refresh(SelectorFactory.OnCreateGradientDrawableCallback callback) {
        // Replaces any callback from the XML attributes, and the new one stays in effect for all
        // later refreshes.
        this.callback = callback;
        refresh();
    }

    /**
     * 刷新节点.更新UI
     */
    private void refresh() {
        // 更改文本颜色
        SelectorFactory.ColorSelector colorSelector = SelectorFactory.newColorSelector();
        // Only the default color of each ColorStateList is used, so any state-specific colors
        // given in XML are dropped. When both fields are null, the selector gets no colors at all.
        if (textColor != null) {
            colorSelector.setDefaultColor(textColor.getDefaultColor());
        }
        if (textPressedColor != null) {
            colorSelector.setPressedColor(textPressedColor.getDefaultColor());
        }
        setTextColor(colorSelector.create());

        // 更改背景颜色
        SelectorFactory.ShapeSelector shapeSelector = SelectorFactory.newShapeSelector();
        StateListDrawable drawable = shapeSelector.create();
        // The radius comes from the bounds of a drawable that was just created, not from the
        // view's size. The smaller side is halved, so a 40x100 rectangle would give 20.
        if (isCircle) {  // 画圆形
            RectF bound = new RectF(drawable.getBounds());
            float radius = bound.height() > bound.width() ? bound.width() : bound.height();
            shapeSelector.setCornerRadius(((int) (radius)) / 2);
            shapeSelector.setShape(GradientDrawable.OVAL);
        } else {  // 画矩形
            // Both corner calls go to the selector, with the uniform radius first and the four
            // per-corner values after it.
            shapeSelector.setShape(GradientDrawable.RECTANGLE);
            shapeSelector.setCornerRadius(cornerRadius);
            shapeSelector.setCornerRadius(leftTopCorner, rightTopCorner, rightBottomCorner, leftBottomCorner);
        }
        // With no solid color set, the default background is fully transparent.
        shapeSelector.setDefaultBgColor(solidColor != null ? solidColor.getDefaultColor() : Color.parseColor("#00000000"));
        if (pressedColor != null) {
            shapeSelector.setPressedBgColor(pressedColor.getDefaultColor());
        }
        if (disEnableColor != null) {
            shapeSelector.setDisabledBgColor(disEnableColor.getDefaultColor());
        }
        if (strokeColor != null) {
            shapeSelector.setDefaultStrokeColor(strokeColor.getDefaultColor());
        }
        shapeSelector.setCallback(callback);
        // A gradient is applied only when getGradientColor yields at least two colors.
        if (getGradientColor() != null) {
            shapeSelector.setColors(getGradientColor());
        }
        shapeSelector.setStrokeWidth(strokeWidth);
        setBackgroundDrawable(shapeSelector.create());
    }

    /**
     * 设置渐变色.
     *
     * @param color    颜色值字符串，如"#000fff#ccc000"
     * @param callback SelectorFactory.OnCreateGradientDrawableCallback的实现
     */
    @Deprecated
    public void setGradientColor(String color,
                                 SelectorFactory.OnCreateGradientDrawableCallback callback) {
        // Stores the color string and hands the caller's callback to refresh(callback), which
        // keeps it for later refreshes.
        this.gradientColor = color;
        refresh(callback);
    }

    /**
     * 设置渐变色.
     */
    public void setGradientColor(String color,
                                 GradientDrawable.Orientation orientation) {
        this.gradientColor = color;
        // Wraps the orientation in a callback, so later refreshes keep using this orientation.
        refresh((gd) -> (gd).setOrientation(orientation));
    }

    /**
     * 获取渐变色.
     *
     * @return null 或数组     如果获取到的数组长度小于2就返回null
     */
    private int[] getGradientColor() {
        // Null or empty input means no gradient.
        if (TextUtils.isEmpty(gradientColor)) {
            return null;
        }
        // Splitting "#000fff#ccc000" on '#' gives "", "000fff" and "ccc000". The empty leading
        // piece is skipped, and the other two are parsed after '#' is added back, giving two
        // colors.
        String[] colors = gradientColor.split("#");
        ArrayList<Integer> list = new ArrayList<>();
        for (String colorStr : colors) {
            if (!TextUtils.isEmpty(colorStr)) {
                list.add(parseColor("#" + colorStr));
            }
        }
        // A single color such as "#ff0000" gives a list of size 1, so null is returned and no
        // gradient is drawn.
        if (list.size() < 2) {
            return null;
        }
        int[] color = new int[list.size()];
        for (int i = 0; i < list.size(); i++) {
            color[i] = list.get(i);
        }
        return color;
    }

    /**
     * 在代码里面修改背景颜色
     *
     * @param pressedBgColor  按下的时候的背景颜色
     * @param disabledBgColor 设置enable为false时候的背景颜色
     * @param defaultBgColor  默认背景颜色
     */
    public void refreshDrawable(int pressedBgColor,
                                int disabledBgColor,
                                int defaultBgColor) {
        // Builds the shape the same way refresh() does but takes its three background colors from
        // the arguments. The fields are left unchanged, and no stroke color, gradient or callback
        // is applied.
        SelectorFactory.ShapeSelector shapeSelector = SelectorFactory.newShapeSelector();
        StateListDrawable drawable = shapeSelector.create();
        if (isCircle) {  // 画圆形
            RectF bound = new RectF(drawable.getBounds());
            float radius = bound.height() > bound.width() ? bound.width() : bound.height();
            shapeSelector.setCornerRadius(((int) (radius)) / 2);
            shapeSelector.setShape(GradientDrawable.OVAL);
        } else {  // 画矩形
            shapeSelector.setShape(GradientDrawable.RECTANGLE);
            shapeSelector.setCornerRadius(cornerRadius);
            shapeSelector.setCornerRadius(leftTopCorner, rightTopCorner, rightBottomCorner, leftBottomCorner);
        }
        shapeSelector.setDefaultBgColor(defaultBgColor);
        shapeSelector.setPressedBgColor(pressedBgColor);
        shapeSelector.setDisabledBgColor(disabledBgColor);
        // Only the stroke width is passed here. A later setter call runs refresh(), which rebuilds
        // the background from the fields and replaces these colors.
        shapeSelector.setStrokeWidth(strokeWidth);
        setBackgroundDrawable(shapeSelector.create());
    }

    /**
     * 解析文本颜色.
     *
     * @param colorStr 颜色值，如"#ffffffff"或者"#ffffff"
     * @return int类型的颜色值
     */
    private int parseColor(String colorStr) {
        try {
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB". Any piece it cannot parse becomes
            // white instead of failing the whole gradient, so "#zz#000000" yields white then
            // black.
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            e.printStackTrace();
            return Color.WHITE;
        }
    }

}
