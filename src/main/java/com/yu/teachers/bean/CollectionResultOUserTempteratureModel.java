/*
 * Adds to BaseResult a list of UserTempteratureMode rows, stored and returned as the same
 * reference.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOUserTempteratureModel extends BaseResult {
    private List<UserTempteratureMode> datas;

    public List<UserTempteratureMode> getDatas() {
        return datas;
    }

    public void setDatas(List<UserTempteratureMode> datas) {
        this.datas = datas;
    }
}
