package com.app.shanjiang.bean;

/**
 * The server's flat answer: result "1" is success, anything else a failure with a message.
 */
public class BaseBean {

    private String result;
    private String message;

    /**
     * Compares from the constant side, so a null or missing result counts as failure instead of
     * throwing.
     */
    public boolean success() {
        return "1".equals(result);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
