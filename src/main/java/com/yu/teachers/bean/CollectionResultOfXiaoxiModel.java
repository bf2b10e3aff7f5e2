/*
 * BaseResult with a datas list of XiaoxiModel, null until setDatas is called.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfXiaoxiModel extends BaseResult {
    private List<XiaoxiModel> datas;

    public List<XiaoxiModel> getDatas() {
        return datas;
    }

    public void setDatas(List<XiaoxiModel> datas) {
        this.datas = datas;
    }
}
