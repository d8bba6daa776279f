package com.lorrorex.courser.product.widget.headerview;

import com.lorrorex.courser.common.base.BaseFragment;
import com.lzy.widget.b_2;

/**
 * Base type for the fragments that ProductDetailPagerAdapter pages through; it adds the b_2.a_2
 * contract.
 */
public abstract class HeaderViewPagerFragment extends BaseFragment implements b_2.a_2 {
}
