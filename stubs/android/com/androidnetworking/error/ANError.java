/*
 * Stand-in for Fast Android Networking's ANError (com.androidnetworking.error), a library not served here:
 * a failed request, with the HTTP code and body when the server answered (code 0 when it did not).
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    private final int mErrorCode;
    private final String mErrorBody;

    public ANError(Throwable cause) {
        super(cause);
        mErrorCode = 0;
        mErrorBody = null;
    }

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode);
        mErrorCode = errorCode;
        mErrorBody = errorBody;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getErrorBody() {
        return mErrorBody;
    }
}
