/*
 * Adds a top gap of horSize pixels to each item after the first spanCount positions, reading the
 * span count from a GridLayoutManager. Builder collects the size and builds the decoration.
 */
package com.dorvilin.ui.adapter.divider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid divider: horizontal dividers of horSize pixels between the rows of a grid.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final int horSize;

    private GridItemDecoration(int horSize) {
        this.horSize = horSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Any other layout manager counts as one column, so every item but the first gets the gap.
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        // Every row but the first keeps a gap above it.
        if (parent.getChildAdapterPosition(view) >= spanCount) {
            // With 3 spans, positions 0 to 2 get no gap and position 3 onward gets horSize;
            // NO_POSITION, which is -1, also gets none.
            outRect.top = horSize;
        }
    }

    public static class Builder {
        private int horSize;

        public Builder(Context context) {
        }

        public Builder horSize(int horSize) {
            this.horSize = horSize;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(horSize);
        }
    }
}
