/*
 * BaseResult carrying a list of VteacherLeaveModel records; setDatas stores the given list by
 * reference.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVteacherLeaveModel extends BaseResult {
    private List<VteacherLeaveModel> datas;

    public List<VteacherLeaveModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VteacherLeaveModel> datas) {
        this.datas = datas;
    }
}
