/*
 * Builds state-aware resources. ColorSelector makes a ColorStateList, ShapeSelector generates one
 * GradientDrawable per state from shared shape, corner and stroke settings, and GeneralSelector
 * wraps drawables the caller supplies. Each builder keeps settings from chained setters and builds
 * a new object in create(), so one builder can produce several selectors. StateListDrawable and
 * ColorStateList pick the first entry whose states match, which is why each builder adds the empty
 * default state after its other entries.
 */
package com.dorvilin.ui.factory;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds state selectors (default, pressed, selected, disabled) for colors, shapes and drawables.
 */
public class SelectorFactory {

    public static ColorSelector newColorSelector() {
        return new ColorSelector();
    }

    public static ShapeSelector newShapeSelector() {
        return new ShapeSelector();
    }

    public static GeneralSelector newGeneralSelector() {
        return new GeneralSelector();
    }

    /**
     * Lets the caller adjust each GradientDrawable a ShapeSelector creates.
     */
    public interface OnCreateGradientDrawableCallback {
        void onCreate(GradientDrawable drawable);
    }

    public static class ColorSelector {
        /**
         * Black unless set.
         */
        private int defaultColor = Color.BLACK;
        /**
         * Null means the pressed state reuses the default color.
         */
        private Integer pressedColor;

        public ColorSelector setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public ColorSelector setPressedColor(int color) {
            pressedColor = color;
            return this;
        }

        public ColorStateList create() {
            // With only setDefaultColor(RED), both entries are RED and pressing changes nothing.
            int pressed = pressedColor != null ? pressedColor : defaultColor;
            return new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}},
                    new int[]{pressed, defaultColor});
        }
    }

    public static class ShapeSelector {
        /**
         * Rectangle unless set.
         */
        private int shape = GradientDrawable.RECTANGLE;
        /**
         * Uniform radius in pixels, used only while cornerRadii is null.
         */
        private int cornerRadius;
        /**
         * Eight values, an x and y radius for each corner; null when unset.
         */
        private float[] cornerRadii;
        private int defaultBgColor = Color.TRANSPARENT;
        /**
         * Null adds no pressed entry.
         */
        private Integer pressedBgColor;
        /**
         * Null adds no disabled entry.
         */
        private Integer disabledBgColor;
        /**
         * One stroke color for every state's drawable.
         */
        private int defaultStrokeColor = Color.TRANSPARENT;
        private int strokeWidth;
        private int[] colors;
        private OnCreateGradientDrawableCallback callback;

        public ShapeSelector setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public ShapeSelector setCornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }

        /**
         * Per-corner radii, clockwise from the left-top corner; all zero keeps the uniform radius.
         */
        public ShapeSelector setCornerRadius(int leftTop, int rightTop, int rightBottom, int leftBottom) {
            // Example: (8, 8, 0, 0) rounds only the top corners; (0, 0, 0, 0) or all negatives
            // clear the per-corner radii and the uniform radius applies again.
            if (leftTop > 0 || rightTop > 0 || rightBottom > 0 || leftBottom > 0) {
                // Each radius is repeated for x and y, the pair layout setCornerRadii expects.
                cornerRadii = new float[]{leftTop, leftTop, rightTop, rightTop,
                        rightBottom, rightBottom, leftBottom, leftBottom};
            } else {
                cornerRadii = null;
            }
            return this;
        }

        public ShapeSelector setDefaultBgColor(int color) {
            defaultBgColor = color;
            return this;
        }

        public ShapeSelector setPressedBgColor(int color) {
            pressedBgColor = color;
            return this;
        }

        public ShapeSelector setDisabledBgColor(int color) {
            disabledBgColor = color;
            return this;
        }

        public ShapeSelector setDefaultStrokeColor(int color) {
            defaultStrokeColor = color;
            return this;
        }

        public ShapeSelector setStrokeWidth(int width) {
            strokeWidth = width;
            return this;
        }

        /**
         * Gradient colors of the default state, used instead of the default background color.
         */
        public ShapeSelector setColors(int[] colors) {
            // Kept by reference, so later changes to the array affect later create() calls.
            this.colors = colors;
            return this;
        }

        public ShapeSelector setCallback(OnCreateGradientDrawableCallback callback) {
            this.callback = callback;
            return this;
        }

        public StateListDrawable create() {
            StateListDrawable selector = new StateListDrawable();
            // Disabled goes first, so a disabled view that is also pressed shows the disabled
            // shape.
            if (disabledBgColor != null) {
                selector.addState(new int[]{-android.R.attr.state_enabled}, shape(disabledBgColor, null));
            }
            if (pressedBgColor != null) {
                selector.addState(new int[]{android.R.attr.state_pressed}, shape(pressedBgColor, null));
            }
            // Only the default state uses the gradient; pressed and disabled are always solid.
            selector.addState(new int[]{}, shape(defaultBgColor, colors));
            return selector;
        }

        /**
         * Each call builds a new drawable, so no two states share one instance.
         */
        private GradientDrawable shape(int color, int[] gradient) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape);
            if (cornerRadii != null) {
                drawable.setCornerRadii(cornerRadii);
            } else {
                drawable.setCornerRadius(cornerRadius);
            }
            if (gradient != null) {
                drawable.setColors(gradient);
            } else {
                drawable.setColor(color);
            }
            drawable.setStroke(strokeWidth, defaultStrokeColor);
            // The callback runs after the builder's own settings on every state's drawable, so its
            // changes win.
            if (callback != null) {
                callback.onCreate(drawable);
            }
            return drawable;
        }
    }

    public static class GeneralSelector {
        /**
         * Parallel to drawables: index i of each list forms one state entry.
         */
        private final List<int[]> states = new ArrayList<>();
        private final List<Drawable> drawables = new ArrayList<>();
        private Drawable defaultDrawable;

        public GeneralSelector setDefaultDrawable(Drawable drawable) {
            defaultDrawable = drawable;
            return this;
        }

        public GeneralSelector setPressedDrawable(Drawable drawable) {
            return add(android.R.attr.state_pressed, drawable);
        }

        public GeneralSelector setSelectedDrawable(Drawable drawable) {
            return add(android.R.attr.state_selected, drawable);
        }

        /**
         * A negative attribute matches when the view is not enabled.
         */
        public GeneralSelector setDisabledDrawable(Drawable drawable) {
            return add(-android.R.attr.state_enabled, drawable);
        }

        /**
         * Calling a setter twice adds two entries for the same state, and the first one wins when
         * matching.
         */
        private GeneralSelector add(int state, Drawable drawable) {
            states.add(new int[]{state});
            drawables.add(drawable);
            return this;
        }

        public Drawable create() {
            StateListDrawable selector = new StateListDrawable();
            for (int i = 0; i < states.size(); i++) {
                selector.addState(states.get(i), drawables.get(i));
            }
            // Without a default, a view in none of the added states shows no drawable.
            if (defaultDrawable != null) {
                selector.addState(new int[]{}, defaultDrawable);
            }
            return selector;
        }
    }
}
