/*
 * Extends BaseResult with two separate lists of VTeachergclassModel, datas1 and datas2, each with
 * its own getter and setter; setting one never touches the other, and both read null until set.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultsOfVTeachergclassModelAndVTeachergclassModel extends BaseResult {
    private List<VTeachergclassModel> datas1;
    private List<VTeachergclassModel> datas2;

    public List<VTeachergclassModel> getDatas1() {
        return datas1;
    }

    public void setDatas1(List<VTeachergclassModel> datas1) {
        this.datas1 = datas1;
    }

    public List<VTeachergclassModel> getDatas2() {
        return datas2;
    }

    public void setDatas2(List<VTeachergclassModel> datas2) {
        this.datas2 = datas2;
    }
}
