/*
 * Stand-in for youth banner's OnBannerListener: a tap on a page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    /** @param position index of the tapped image in the list given to setImages */
    void OnBannerClick(int position);
}
