/*
 * BaseResult with a datas list of VLeaveTimeModel; the setter keeps the given reference, not a
 * copy.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVLeaveTimeModel extends BaseResult {
    private List<VLeaveTimeModel> datas;

    public List<VLeaveTimeModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VLeaveTimeModel> datas) {
        this.datas = datas;
    }
}
