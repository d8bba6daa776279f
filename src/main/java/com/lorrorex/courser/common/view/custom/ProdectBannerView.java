package com.lorrorex.courser.common.view.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Carousel of a product page: a {@link BannerView} whose video pages carry a play mark.
 */
public class ProdectBannerView extends BannerView {

    public ProdectBannerView(Context context) {
        super(context);
    }

    public ProdectBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProdectBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
