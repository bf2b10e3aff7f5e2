/*
 * Common envelope for server results: a numeric code, a message and four spare string slots, which
 * subclasses extend with a typed data or datas field. It is Serializable, so a subclass can go
 * through Java serialization only if the types of its added fields are serializable too.
 */
package com.yu.teachers.bean;

import java.io.Serializable;

public class BaseResult implements Serializable {
    /**
     * An int, so it reads 0 until set, while the String fields read null.
     */
    private int resultCode;
    private String resultMessage;
    private String resultDate1;
    private String resultDate2;
    private String resultDate3;
    private String resultDate4;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getResultDate1() {
        return resultDate1;
    }

    public void setResultDate1(String resultDate1) {
        this.resultDate1 = resultDate1;
    }

    public String getResultDate2() {
        return resultDate2;
    }

    public void setResultDate2(String resultDate2) {
        this.resultDate2 = resultDate2;
    }

    public String getResultDate3() {
        return resultDate3;
    }

    public void setResultDate3(String resultDate3) {
        this.resultDate3 = resultDate3;
    }

    public String getResultDate4() {
        return resultDate4;
    }

    public void setResultDate4(String resultDate4) {
        this.resultDate4 = resultDate4;
    }
}
