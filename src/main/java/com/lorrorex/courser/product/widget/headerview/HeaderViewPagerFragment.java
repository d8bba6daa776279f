package com.lorrorex.courser.product.widget.headerview;

import com.lorrorex.base.ui.BaseFragment;
import com.lzy.widget.HeaderScrollHelper;

/**
 * Base type for the fragments that ProductDetailPagerAdapter pages through; it adds the
 * HeaderScrollHelper.ScrollableContainer contract.
 */
public abstract class HeaderViewPagerFragment extends BaseFragment implements HeaderScrollHelper.ScrollableContainer {
}
