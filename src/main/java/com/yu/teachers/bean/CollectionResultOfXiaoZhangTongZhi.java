/*
 * Adds a list of XiaoZhangTongZhi items to BaseResult, returned by getDatas exactly as last set.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfXiaoZhangTongZhi extends BaseResult {
    private List<XiaoZhangTongZhi> datas;

    public List<XiaoZhangTongZhi> getDatas() {
        return datas;
    }

    public void setDatas(List<XiaoZhangTongZhi> datas) {
        this.datas = datas;
    }
}
