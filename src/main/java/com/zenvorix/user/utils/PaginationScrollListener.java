/*
 * Requests the next page of a RecyclerView list once the user scrolls to the end of what is
 * loaded. Each scroll callback reads the visible window from the LinearLayoutManager and asks the
 * subclass, through isLoading and isLastPage, whether fetching is allowed. When it is, the
 * subclass's loadMoreItems runs.
 */
package com.zenvorix.user.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public LinearLayoutManager layoutManager;

    /**
     * Supporting only LinearLayoutManager for now.
     */
    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Repeat calls during one scroll burst are held back only as far as the subclass's
        // isLoading() turns true once a load starts.
        if (!isLoading() && !isLastPage()) {
            // Example: 8 visible rows from position 12 with 20 items gives 20 >= 20, so loading
            // starts. A first position of -1, meaning no item is shown, never triggers it.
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
