/*
 * BaseResult carrying a datas list of VStudentLeaveModel records, with no checks in its getter or
 * setter.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVStudentLeaveModel extends BaseResult {
    private List<VStudentLeaveModel> datas;

    public List<VStudentLeaveModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VStudentLeaveModel> datas) {
        this.datas = datas;
    }
}
