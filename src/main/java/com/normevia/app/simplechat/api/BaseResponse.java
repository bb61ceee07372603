/*
 * Envelope for every API reply; Gson fills code, msg and data from the JSON keys of the same
 * names. isSuccess compares code with SUCCESS (100), and BaseObserver uses SUCCESS and TOKEN_ERROR
 * (401) to choose its callback.
 */
package com.normevia.app.simplechat.api;

import java.io.Serializable;

/**
 * 接口返回的统一结构：code 为 100 表示成功，401 表示 token 失效
 */
public class BaseResponse<T> implements Serializable {
    public static final int SUCCESS = 100;
    public static final int TOKEN_ERROR = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
