// Stand-in for youth Banner 1.4.x OnBannerListener (banner 1.x is not served on Maven Central).
package com.youth.banner.listener;

/** Told which page of a banner was clicked. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
