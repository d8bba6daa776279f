package com.lorrorex.base;

/**
 * Root of the screen view contracts; T is the presenter type the view works with. The state hooks
 * below do nothing unless the view overrides them.
 */
public interface BaseView2<T> {

    /**
     * Shows the loading state, full screen when showFullScreenProgress is true.
     */
    default void showLoading(boolean showFullScreenProgress) {
    }

    /**
     * Shows the empty state with the given message, image, title and action text resources.
     */
    default void showEmpty(int messageId, int drawableId, int titleId, int actionTextId) {
    }

    /**
     * Shows the empty state with the view's own message and image.
     */
    default void showEmpty() {
    }

    default void hideLoadingState() {
    }

    default void hideEmptyState() {
    }
}
