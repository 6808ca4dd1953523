/*
 * Stand-in for MZBannerView's MZHolderCreator: gives a new holder for each page.
 */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
