/*
 * Extends BaseResult with a list of VcomXiaoXiLieBiaoModel items, stored and returned by
 * reference.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVcomXiaoXiLieBiaoModel extends BaseResult {
    private List<VcomXiaoXiLieBiaoModel> datas;

    public List<VcomXiaoXiLieBiaoModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VcomXiaoXiLieBiaoModel> datas) {
        this.datas = datas;
    }
}
