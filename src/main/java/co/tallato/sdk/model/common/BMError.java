/*
 * Plain Gson model of one error entry. The no-argument constructor is for parsing, and the
 * two-value one builds an error in code.
 */
package co.tallato.sdk.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a response's errors list: an error code and its message.
 */
public class BMError {

    /**
     * Stays 0 when the JSON has no code.
     */
    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    public BMError() {
    }

    public BMError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
