/*
 * Receives the outcome of HttpRequest.getRequest, with requestCode and flagCode echoed back to the
 * caller.
 */
package com.yu.teachers.net;

public interface OnRequestListener {

    void onSucess(int requestCode, int flagCode, String response);

    void onFail(int requestCode, int flagCode, String reason);
}
