// Stand-in for youth Banner 1.4.x Transformer (banner 1.x is not served on Maven Central).
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/** The page animations a banner can be given with setBannerAnimation. */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
