/*
 * Reserves a gap to the right of and below each grid cell through item offsets and paints those
 * gaps under the items. Views whose span equals the span count are treated as full-width rows and
 * get no gap; views outside a GridLayoutManager always count as cells. The builder collects pixel
 * sizes and a colour resolved at once.
 */
package com.galralor.common.widget.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid gaps: each cell gets the horizontal gap at its right and the vertical gap below it, painted
 * in the given colour. A row that spans the whole grid, such as a header, gets none.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;
    private final Paint mPaint;

    private GridItemDecoration(int horizontal, int vertical, int color) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * With a span count of 1 every item spans the whole row, so no item gets a gap.
     */
    private static boolean isCell(View view, RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            return params.getSpanSize() < ((GridLayoutManager) manager).getSpanCount();
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isCell(view, parent)) {
            outRect.set(0, 0, mHorizontal, mVertical);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without setColorResource the colour stays 0, whose alpha is 0, so nothing is painted and
        // only the offsets remain.
        if (mPaint.getAlpha() == 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isCell(child, parent)) {
                continue;
            }
            // The right strip runs down through the bottom gap to fill the corner where a column
            // gap meets a row gap.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHorizontal, child.getBottom() + mVertical, mPaint);
            // The bottom strip spans only the cell's width, since the right strip already covers
            // the corner.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mVertical, mPaint);
        }
    }

    public static class Builder {

        private final Context mContext;
        private int mHorizontal;
        private int mVertical;
        private int mColor;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The gap between columns, in px.
         */
        public Builder setHorizontal(int horizontal) {
            mHorizontal = horizontal;
            return this;
        }

        /**
         * The gap between rows, in px.
         */
        public Builder setVertical(int vertical) {
            mVertical = vertical;
            return this;
        }

        public Builder setColorResource(int colorRes) {
            // Resolves the colour immediately from the context's resources; the resource id itself
            // is not kept.
            mColor = mContext.getResources().getColor(colorRes);
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(mHorizontal, mVertical, mColor);
        }
    }
}
