/*
 * BaseResult subclass with a list of VhomeworkModel entries; setDatas keeps the caller's list, not
 * a copy.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVhomeworkModel extends BaseResult {
    private List<VhomeworkModel> datas;

    public List<VhomeworkModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VhomeworkModel> datas) {
        this.datas = datas;
    }
}
