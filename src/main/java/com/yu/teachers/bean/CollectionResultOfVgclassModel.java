/*
 * Adds a datas list of VgclassModel to BaseResult; getDatas returns it exactly as stored.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVgclassModel extends BaseResult {
    private List<VgclassModel> datas;

    public List<VgclassModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VgclassModel> datas) {
        this.datas = datas;
    }
}
