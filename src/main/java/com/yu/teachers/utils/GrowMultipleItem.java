package com.yu.teachers.utils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yu.teachers.bean.VLiChengModel;

/**
 * One growth-record row for GrowLichengRvAdapter: type 1 has an image, type 2 has none.
 */
public class GrowMultipleItem implements MultiItemEntity {
    private int itemType;
    private VLiChengModel data;

    public GrowMultipleItem(int itemType, VLiChengModel data) {
        this.itemType = itemType;
        this.data = data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public VLiChengModel getData() {
        return data;
    }
}
