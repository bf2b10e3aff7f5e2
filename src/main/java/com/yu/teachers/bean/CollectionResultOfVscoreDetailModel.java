/*
 * BaseResult with a datas list of VscoreDetailModel; the accessors add no checks or defaults.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVscoreDetailModel extends BaseResult {
    private List<VscoreDetailModel> datas;

    public List<VscoreDetailModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VscoreDetailModel> datas) {
        this.datas = datas;
    }
}
