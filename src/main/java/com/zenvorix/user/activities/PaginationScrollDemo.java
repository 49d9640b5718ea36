/*
 * Scroll listener that asks the subclass for the next page once the last loaded item comes into
 * view, and hides or shows a view depending on scroll direction. Subclasses supply the paging
 * state and actions through the abstract methods.
 */
package com.zenvorix.user.activities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollDemo extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    public PaginationScrollDemo(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage()) {
            // Example: 5 visible items starting at position 15 with 20 in total gives 20 ≥ 20, so
            // a page loads. A first position of -1, returned when nothing is visible, is excluded,
            // and the isLoading check stops repeated scroll events from starting a second fetch.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }


        /* Scrolling down hides the view, scrolling up shows it again */
        if (dy > 0)
            this.hideView();
        else if (dy < 0)
            this.showView();
    }

    public abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    public abstract void hideView();

    public abstract void showView();
}
