package com.youth.banner.listener;

/** Stand-in for Banner's OnBannerListener: a tap on the page at a position. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
