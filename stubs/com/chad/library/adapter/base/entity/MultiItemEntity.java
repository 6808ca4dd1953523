/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x MultiItemEntity: an item that tells
 * BaseMultiItemQuickAdapter which registered layout it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
