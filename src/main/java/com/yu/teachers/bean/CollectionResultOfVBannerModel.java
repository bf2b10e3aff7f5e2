/*
 * Extends BaseResult with a datas list of VBannerModel, null until setDatas is called.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVBannerModel extends BaseResult {
    private List<VBannerModel> datas;

    public List<VBannerModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VBannerModel> datas) {
        this.datas = datas;
    }
}
