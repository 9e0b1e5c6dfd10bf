/*
 * Builds the response envelope through three static factories: ok puts the data under message
 * "success", while both fail forms leave data null and carry the caller's message, the
 * one-argument form defaulting the code to "1".
 */
package com.ai.abc.api.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Response envelope: code "0" for success, "1" or a caller-given code for a failure.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CommonResponse<T> {
    private String code;
    private String message;
    private T data;

    public static <T> CommonResponse<T> ok(T data) {
        return new CommonResponse<>("0", "success", data);
    }

    public static <T> CommonResponse<T> fail(String message) {
        return fail("1", message);
    }

    public static <T> CommonResponse<T> fail(String code, String message) {
        return new CommonResponse<>(code, message, null);
    }
}
