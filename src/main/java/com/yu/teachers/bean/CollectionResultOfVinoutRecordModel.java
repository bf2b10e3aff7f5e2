/*
 * Carries a list of VinoutRecordModel next to BaseResult's code and message; the list is null
 * until set.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVinoutRecordModel extends BaseResult {
    private List<VinoutRecordModel> datas;

    public List<VinoutRecordModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VinoutRecordModel> datas) {
        this.datas = datas;
    }
}
