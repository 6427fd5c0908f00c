/*
 * Adds equal gaps between the cells of a RecyclerView grid and paints them in one colour.
 * Instances come from create, and isIncludeEdge and setColor return this, so the calls can be
 * chained. On each getItemOffsets call, init resolves spanCount from the GridLayoutManager and
 * refreshes totalCount from the adapter. Offsets are then reserved from the item's column and row.
 * onDraw repeats the same column and row tests to fill rectangles around each visible child, so it
 * relies on the values init stored during the offsets pass. Both methods return early unless the
 * layout manager is a GridLayoutManager.
 */
package com.dorvilin.ui.adapter.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView loop grid item's spacing (horizontal & vertical)
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The same as Android API({@link android.widget.GridLayout} spanCount
     * <p>
     * if 0, will set 1 or will get spanCount by {@link GridLayoutManager#getSpanCount()}.
     */
    private int spanCount = 0;

    /**
     * {@link RecyclerView.Adapter#getItemCount}
     */
    private int totalCount = 0;

    /**
     * grid item's spacing (horizontal & vertical), the details will be set by 4 edge.
     * <p>
     * default is 1(px)
     */
    private int spacing = 1;

    /**
     * spacing / 2
     */
    private int halfSpacing = 1;


    /**
     * if has space by the 4 edge
     */
    private boolean includeEdge = true;

    /**
     * the grid space color
     */
    private int spacingColor = 0;


    /**
     * One anti-aliased paint is reused for every rectangle, and its colour is reset for each child
     * in onDraw.
     */
    private Paint mPaint;


    /**
     * Private, so every instance is built through create.
     */
    private GridSpacingItemDecoration() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public static GridSpacingItemDecoration create(int spacing) {
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration();
        itemDecoration.spacing = spacing;
        // Integer division: spacing 10 gives 5, so the inner sides of two neighbouring cells add
        // up to one full gap of 10.
        itemDecoration.halfSpacing = spacing / 2;

        return itemDecoration;
    }

    /**
     * When true, the outer top, bottom, left and right of the grid also get the full spacing; when
     * false, only gaps between cells are reserved.
     */
    public GridSpacingItemDecoration isIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
        return this;
    }

    /**
     * An ARGB int handed to Paint.setColor; the default 0 is fully transparent.
     */
    public GridSpacingItemDecoration setColor(int spacingColor) {
        this.spacingColor = spacingColor;
        return this;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Each rectangle extends past the child's bounds by its gaps, and the child, drawn
        // afterwards over decorations, hides the inner part, leaving only the gap coloured.
        super.onDraw(c, parent, state);

        if (!isGridLayoutManager(parent))
            return;

        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Uses the adapter position so the painted area matches the space reserved for the
            // same item in getItemOffsets.
            int itemPosition = parent.getChildAdapterPosition(child);

            int childLeft = child.getLeft();
            int childRight = child.getRight();
            int childTop = child.getTop();
            int childBottom = child.getBottom();

            Rect rect = null;

            // Set per child, so a setColor call takes effect on the next frame.
            mPaint.setColor(spacingColor);

            // Sides mirror the offsets: full spacing on the grid's outer columns and half between
            // columns, plus a full strip above every row.
            if (includeEdge) {
                // draw top and side space
                if (spanCount == 1) {
                    rect = new Rect(childLeft - spacing, childTop - spacing, childRight + spacing, childBottom);
                } else if (isFirstColumn(itemPosition)) {
                    rect = new Rect(childLeft - spacing, childTop - spacing, childRight + halfSpacing, childBottom);
                } else if (isLastColumn(itemPosition)) {
                    rect = new Rect(childLeft - halfSpacing, childTop - spacing, childRight + spacing, childBottom);
                } else if (isLastPosition(itemPosition)) {
                    // Covers the last item of an incomplete row: with 3 columns and 8 items,
                    // position 7 sits in the middle column but still gets a full right gap.
                    rect = new Rect(childLeft - halfSpacing, childTop - spacing, childRight + spacing, childBottom);
                } else {
                    rect = new Rect(childLeft - halfSpacing, childTop - spacing, childRight + halfSpacing, childBottom);
                }
                c.drawRect(rect, mPaint);

                // Only the last row needs a bottom strip, because every other row's bottom is
                // covered by the top strip of the row below.
                if (isLastRow(itemPosition)) {
                    // draw bottom space
                    rect = new Rect(childLeft - spacing, childTop, childRight + spacing, childBottom + spacing);
                    c.drawRect(rect, mPaint);
                }
            } else {

                if (spanCount == 1) {
                    rect = new Rect(childLeft - spacing, childTop, childRight + spacing, childBottom);
                } else if (isFirstColumn(itemPosition)) {
                    rect = new Rect(childLeft - spacing, childTop - spacing, childRight + halfSpacing, childBottom);
                } else if (isLastColumn(itemPosition)) {
                    rect = new Rect(childLeft - halfSpacing, childTop - spacing, childRight + spacing, childBottom);
                } else if (isLastPosition(itemPosition)) {
                    rect = new Rect(childLeft - halfSpacing, childTop - spacing, childRight + spacing, childBottom);
                } else {
                    rect = new Rect(childLeft - halfSpacing, childTop - spacing, childRight + halfSpacing, childBottom);
                }

                // Without edges, the space between rows comes from these bottom strips instead of
                // top strips.
                if (!isLastRow(itemPosition)) {
                    // draw bottom space
                    c.drawRect(new Rect(childLeft - spacing, childTop, childRight + spacing, childBottom + spacing), mPaint);
                }

                c.drawRect(rect, mPaint);
            }
        }
    }

    private boolean isGridLayoutManager(RecyclerView parent) {
        return (parent.getLayoutManager() instanceof GridLayoutManager);
    }

    /**
     * Once spanCount is non-zero it is not read again, while totalCount is refreshed on every
     * call.
     */
    private void init(RecyclerView parent) {

        if (spanCount == 0 && isGridLayoutManager(parent)) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }

        if (spanCount == 0) {
            spanCount = 1;  // 0 -> 1
        }

        this.totalCount = parent.getAdapter().getItemCount();
    }

    private boolean isLastPosition(int itemPosition) {
        return (itemPosition + 1) == totalCount;
    }

    private boolean isFirstColumn(int itemPosition) {
        // With spanCount 3, positions 0, 3 and 6 are in the first column.
        return (itemPosition % spanCount) == 0;
    }

    private boolean isLastColumn(int itemPosition) {
        // With spanCount 3, positions 2, 5 and 8 are in the last column.
        return ((itemPosition + 1) % spanCount) == 0;
    }

    private boolean isLastRow(int itemPosition) {
        // Rounds totalCount up to whole rows: 8 items in 3 columns give x 2, sideCount 3 and 9
        // slots, so positions with position plus 3 at least 9, namely 6 and 7, are in the last
        // row.
        int x = totalCount % spanCount;
        int sideCount = totalCount / spanCount;
        if (x != 0) {
            sideCount += 1;
        }
        return (itemPosition + spanCount) >= (sideCount * spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!isGridLayoutManager(parent))
            return;

        // Called before any position test so that spanCount and totalCount reflect the current
        // adapter.
        init(parent);

        int itemPosition = parent.getChildAdapterPosition(view);

        if (includeEdge) {
            // Every row takes a full top gap, so two rows are separated by exactly one spacing.
            outRect.top = spacing;

            if (spanCount == 1) {
                outRect.left = spacing;
                outRect.right = spacing;
            } else if (isFirstColumn(itemPosition)) {
                outRect.left = spacing;
                outRect.right = halfSpacing;
            } else if (isLastColumn(itemPosition)) {
                outRect.left = halfSpacing;
                outRect.right = spacing;
            } else {
                outRect.left = halfSpacing;
                if (isLastPosition(itemPosition)) {
                    outRect.right = spacing;
                } else {
                    outRect.right = halfSpacing;
                }
            }

            if (isLastRow(itemPosition)) {
                outRect.bottom = spacing;
            }
        } else {

            // A single column gets no side gaps here, only the bottom gap that separates it from
            // the next row.
            if (spanCount == 1) {
                if (!isLastRow(itemPosition)) {
                    outRect.bottom = spacing;
                }
            } else if (isFirstColumn(itemPosition)) {
                outRect.left = 0;
                outRect.right = halfSpacing;
            } else if (isLastColumn(itemPosition)) {
                outRect.left = halfSpacing;
                outRect.right = 0;
            } else {
                outRect.left = halfSpacing;
                if (isLastPosition(itemPosition)) {
                    outRect.right = spacing;
                } else {
                    outRect.right = halfSpacing;
                }
            }

            if (!isLastRow(itemPosition)) {
                outRect.bottom = spacing;
            }

        }
    }

}
