/*
 * BaseResult subclass holding VstudentContactModel items in datas, exposed by a plain getter and
 * setter.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVstudentContactModel extends BaseResult {
    private List<VstudentContactModel> datas;

    public List<VstudentContactModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VstudentContactModel> datas) {
        this.datas = datas;
    }
}
