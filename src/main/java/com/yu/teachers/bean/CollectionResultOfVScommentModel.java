/*
 * BaseResult subclass whose datas field holds VScommentModel items, exposed through a plain getter
 * and setter.
 */
package com.yu.teachers.bean;

import java.util.List;

public class CollectionResultOfVScommentModel extends BaseResult {
    private List<VScommentModel> datas;

    public List<VScommentModel> getDatas() {
        return datas;
    }

    public void setDatas(List<VScommentModel> datas) {
        this.datas = datas;
    }
}
