/*
 * BaseResult holding a VcourseModel list, which reads null until setDatas assigns one.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVcourseModel extends BaseResult {
    private List<VcourseModel> datas;

    public List<VcourseModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VcourseModel> datas) {
        this.datas = datas;
    }
}
