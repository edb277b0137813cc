/*
 * Lays out a two-column vertical staggered grid of five 100-pixel items, the first spanning both
 * columns, with a 16-pixel spacing decoration. It then reads each child's offsets back through the
 * layout manager and checks the header, column and last-row values. The header is checked once
 * with its spacing flag on and once with it off.
 */
package com.ixnerio.radio.util.layout;

import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaggeredGridSpacingItemDecorationTest {

    private RecyclerView layOut(boolean headerItemNoSpacing) {
        RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
        grid.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The boolean decides whether the full-span header at position 0 gets any spacing.
        grid.addItemDecoration(new StaggeredGridSpacingItemDecoration(16, headerItemNoSpacing));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new StaggeredGridLayoutManager.LayoutParams(-1, 100));
                return new RecyclerView.ViewHolder(item) {};
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(position == 0);
            }
            public int getItemCount() {
                return 5;
            }
        });
        // Laying out at 400 pixels wide attaches and measures the children, so getChildAt can
        // return them.
        grid.layout(0, 0, 400, 1000);
        return grid;
    }

    private Rect offsets(RecyclerView grid, int position) {
        Rect rect = new Rect();
        // This treats child index as adapter position.
        grid.getLayoutManager().calculateItemDecorationsForChild(grid.getChildAt(position), rect);
        return rect;
    }

    @Test
    public void spacesColumnsAndLastRowAndHandlesTheHeader() {
        RecyclerView grid = layOut(true);
        assertEquals(new Rect(0, 0, 0, 0), offsets(grid, 0));
        assertEquals(0, grid.getChildAt(0).getPaddingTop());
        // A left-column item gets the full 16 on its outer edge and half, 8, on its inner edge, so
        // the gap between the two columns adds up to 16.
        assertEquals(new Rect(16, 16, 8, 0), offsets(grid, 1));
        assertEquals(new Rect(8, 16, 16, 0), offsets(grid, 2));
        // Items 3 and 4 form the last row, so they also get 16 at the bottom.
        assertEquals(new Rect(16, 16, 8, 16), offsets(grid, 3));
        assertEquals(new Rect(8, 16, 16, 16), offsets(grid, 4));
        // With the flag off, the header gets 16 of top padding instead of none.
        assertEquals(16, layOut(false).getChildAt(0).getPaddingTop());
    }
}
