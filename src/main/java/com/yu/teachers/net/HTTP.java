/*
 * OkHttp2_6_2.okHttp has branches only for GET, POST, FILE, OBJECT and JSON.
 */
package com.yu.teachers.net;

public enum HTTP {
    GET, POST, PUT, PATCH, HEAD, DELETE, OBJECT, JSON, FILE
}
