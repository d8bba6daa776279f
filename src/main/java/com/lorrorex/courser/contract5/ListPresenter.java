/*
 * Lifecycle of a paged loader: reload from the first page, fetch the next page, and cancel pending
 * requests.
 */
package com.lorrorex.courser.contract5;

import com.lorrorex.base.BaseModel;

public interface ListPresenter extends BaseModel {
    void refresh();

    void loadNextPage();

    void release();
}
