/*
 * BaseResult subclass holding a list of VEnrollYearModel entries, handed back unchanged by
 * getDatas.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVEnrollYearModel extends BaseResult {
    private List<VEnrollYearModel> datas;

    public List<VEnrollYearModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VEnrollYearModel> datas) {
        this.datas = datas;
    }
}
