/*
 * Adds a VscoreModel list to BaseResult; getDatas returns null until a list is set.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVscoreModel extends BaseResult {
    private List<VscoreModel> datas;

    public List<VscoreModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VscoreModel> datas) {
        this.datas = datas;
    }
}
