/*
 * Pairs a payload with a DataStatus value, an integer code and a message. Because the constructor
 * is private, instances come only from the static factories. Each factory fixes the status, and
 * all but the three-argument fail set code 0 and message "".
 */
package com.lorrorex.courser.bean.base;

import androidx.annotation.Nullable;

public class DataResource<T> {

    /**
     * One of the DataStatus constants, chosen by the factory; for example success(x) stores
     * SUCCESS, which is 1.
     */
    public final int status;

    @Nullable
    public final T data;

    @Nullable
    public final String message;

    public final int code;

    private DataResource(int status, @Nullable T data, int code, @Nullable String message) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.code = code;
    }

    public static <T> DataResource<T> empty(@Nullable T data) {
        return new DataResource<>(DataStatus.EMPTY, data, 0, "");
    }

    public static <T> DataResource<T> end(@Nullable T data) {
        return new DataResource<T>(DataStatus.END, data, 0, "");
    }

    /**
     * Only this overload carries a caller-supplied code and message, and the message may arrive as
     * null even though the parameter is not annotated.
     */
    public static <T> DataResource<T> fail(@Nullable T data, int code, String message) {
        return new DataResource<T>(DataStatus.FAIL, data, code, message);
    }

    public static <T> DataResource<T> fail(@Nullable T data) {
        return new DataResource<T>(DataStatus.FAIL, data, 0, "");
    }

    public static <T> DataResource<T> start(@Nullable T data) {
        return new DataResource<T>(DataStatus.START, data, 0, "");
    }

    public static <T> DataResource<T> success(@Nullable T data) {
        return new DataResource<T>(DataStatus.SUCCESS, data, 0, "");
    }
}
