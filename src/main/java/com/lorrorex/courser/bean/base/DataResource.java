package com.lorrorex.courser.bean.base;

import androidx.annotation.i0;

/**
 * Immutable result holder. Status is one of the DataStatus ints, and only the three-argument fail
 * sets a code and message; every other factory uses 0 and "".
 */
public class DataResource<T> {

    public final int status;

    @i0
    public final T data;

    @i0
    public final String message;

    public final int code;

    private DataResource(int status, @i0 T data, int code, @i0 String message) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> DataResource<T> empty(@i0 T data) {
        return new DataResource<>(DataStatus.EMPTY, data, 0, "");
    }

    public static <T> DataResource<T> end(@i0 T data) {
        return new DataResource<T>(DataStatus.END, data, 0, "");
    }

    public static <T> DataResource<T> fail(@i0 T data, int code, String message) {
        return new DataResource<T>(DataStatus.FAIL, data, code, message);
    }

    public static <T> DataResource<T> fail(@i0 T data) {
        return new DataResource<T>(DataStatus.FAIL, data, 0, "");
    }

    public static <T> DataResource<T> start(@i0 T data) {
        return new DataResource<T>(DataStatus.START, data, 0, "");
    }

    public static <T> DataResource<T> success(@i0 T data) {
        return new DataResource<T>(DataStatus.SUCCESS, data, 0, "");
    }
}
