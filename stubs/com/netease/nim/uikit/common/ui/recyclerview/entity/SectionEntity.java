/*
 * Stand-in for the NetEase IM UI kit's SectionEntity: an item of a section list, either a section
 * header (isHeader, with its header text) or a content item.
 */
package com.netease.nim.uikit.common.ui.recyclerview.entity;

import java.io.Serializable;

public abstract class SectionEntity implements Serializable {

    public boolean isHeader;
    public String header;

    public SectionEntity() {
    }

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }
}
