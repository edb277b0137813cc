/*
 * Computes spacing around each item of a RecyclerView laid out by a StaggeredGridLayoutManager.
 * Full-span items are treated as headers, and other items get offsets from their span index and
 * position, so neighbouring half-gaps add up to one spacing.
 */
package com.ixnerio.radio.util.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Outer edges get this full value, and inner column edges get half of it.
     */
    private int spacing;
    private boolean headerItemNoSpacing;

    public StaggeredGridSpacingItemDecoration(int spacing, boolean headerItemNoSpacing){
        this.spacing = spacing;
        this.headerItemNoSpacing = headerItemNoSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {

        int spanCount = ((StaggeredGridLayoutManager)parent.getLayoutManager()).getSpanCount() ;

        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();

        if (layoutParams.isFullSpan()) {
            if (headerItemNoSpacing) {
                outRect.set( 0, 0, 0, 0);
            } else {
                // The spacing becomes the view's own padding rather than an offset, so outRect is
                // left unchanged.
                itemView.setPadding(spacing, spacing, spacing, spacing);
            }
        } else {
            int spanIndex = layoutParams.getSpanIndex();
            int position = layoutParams.getViewLayoutPosition();
            int itemCount = parent.getAdapter().getItemCount();

            boolean columnFirst = spanIndex == 0;
            boolean columnLast = spanIndex == spanCount - 1;
            boolean topBoundary = spanIndex < spanCount;
            // Items in the last row get full spacing at the bottom
            boolean bottomBoundary = position >= itemCount - spanCount;

            // With spacing 16 and two spans, column 0 gets left 16 and right 8, and column 1 gets
            // left 8 and right 16, giving a middle gap of 16. With 10 items, positions 8 and 9 get
            // bottom 16.
            outRect.set(
                    columnFirst ? spacing : spacing / 2,
                    topBoundary ? spacing : spacing / 2,
                    columnLast ? spacing : spacing / 2,
                    bottomBoundary ? spacing : 0
            );
        }
    }
}
