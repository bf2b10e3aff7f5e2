/*
 * Plain holder for a flag string, two free-form strings and a list of JiaZhang items; the
 * accessors store and return each field as is, with no checks or defaults.
 */
package com.yu.teachers.bean;

import java.util.List;

public class BaseFlag {
    private String flag;
    private String data1;
    private String data2;
    private List<JiaZhang> datas;

    public List<JiaZhang> getDatas() {
        return datas;
    }

    public void setDatas(List<JiaZhang> datas) {
        this.datas = datas;
    }

    public String getData2() {
        return data2;
    }

    public void setData2(String data2) {
        this.data2 = data2;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getData1() {
        return data1;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }
}
