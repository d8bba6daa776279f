/*
 * Contract for a presenter whose list is reloaded from the start or extended one page at a time.
 */
package com.lorrorex.courser.contract5;

import com.lorrorex.base.BasePresenter;

public interface BasePagedPresenter extends BasePresenter {

    void refresh();

    void loadNextPage();
}
