/*
 * BaseResult carrying a list of VBanjiHuoDongModel; getDatas returns the stored list itself, which
 * is null until set.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVBanjiHuoDongModel extends BaseResult {
    private List<VBanjiHuoDongModel> datas;

    public List<VBanjiHuoDongModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VBanjiHuoDongModel> datas) {
        this.datas = datas;
    }
}
