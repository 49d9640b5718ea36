/*
 * Triggers paging for a RecyclerView laid out by a GridLayoutManager. On each scroll callback it
 * compares the visible window with the adapter's item count, and when the window reaches the end
 * it calls the subclass's loadMoreItems, but only while the subclass reports neither a load in
 * progress nor the last page.
 */
package com.zenvorix.user.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationGridScrollListener extends RecyclerView.OnScrollListener {

    public GridLayoutManager layoutManager;

    public PaginationGridScrollListener(GridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // With a grid these counts are adapter positions, so every visible cell counts, not whole
        // rows.
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            // Example: 6 visible cells starting at position 14 of 20 items gives 6 + 14 = 20 >=
            // 20, so the next page loads. findFirstVisibleItemPosition returns -1 when nothing is
            // laid out, and the second test excludes that case.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    public abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
