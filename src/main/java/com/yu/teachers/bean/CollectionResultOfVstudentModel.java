/*
 * Extends BaseResult with a list of VstudentModel; ObjectResultOfVstudentModel holds a single one
 * instead.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVstudentModel extends BaseResult {
    private List<VstudentModel> datas;

    public List<VstudentModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VstudentModel> datas) {
        this.datas = datas;
    }
}
