/*
 * Carries a list of VLiChengModel alongside the shared BaseResult fields; the list is null until
 * set.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVLiChengModel extends BaseResult {
    private List<VLiChengModel> datas;

    public List<VLiChengModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VLiChengModel> datas) {
        this.datas = datas;
    }
}
