/*
 * Declares empty spare view, presenter and list-view interfaces that only inherit their base
 * types.
 */
package com.lorrorex.courser.contract8;

import com.lorrorex.base.BaseModel;
import com.lorrorex.base.BasePresenter;
import com.lorrorex.base.BaseView2;

public interface SpareContract {

	interface SpareView extends BasePresenter {

	}

	interface SparePresenter extends BaseModel {

	}

	interface SpareListView extends BaseView2 {

	}
}
