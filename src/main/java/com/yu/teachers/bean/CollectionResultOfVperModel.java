/*
 * Extends BaseResult with a VperModel list, stored and returned as the same reference.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVperModel extends BaseResult {
    private List<VperModel> datas;

    public List<VperModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VperModel> datas) {
        this.datas = datas;
    }
}
