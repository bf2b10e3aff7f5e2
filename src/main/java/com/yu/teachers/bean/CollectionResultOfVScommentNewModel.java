/*
 * Adds a list of VScommentNewModel to BaseResult; getDatas returns whatever list setDatas last
 * stored.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVScommentNewModel extends BaseResult {
    private List<VScommentNewModel> datas;

    public List<VScommentNewModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VScommentNewModel> datas) {
        this.datas = datas;
    }
}
