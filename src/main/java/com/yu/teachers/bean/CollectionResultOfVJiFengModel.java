/*
 * Adds a VJiFengModel list to BaseResult's code, message and spare string fields.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVJiFengModel extends BaseResult {
    private List<VJiFengModel> datas;

    public List<VJiFengModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VJiFengModel> datas) {
        this.datas = datas;
    }
}
