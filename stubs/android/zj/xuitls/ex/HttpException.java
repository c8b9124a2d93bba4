/*
 * Stand-in for the xUtils3 fork `zj.xuitls` (not served here): a request answered with an HTTP error
 * status.
 */
package zj.xuitls.ex;

public class HttpException extends Exception {
    public HttpException(int code, String detailMessage) {
        // The code is kept only in the message here, while xUtils also keeps it apart, readable
        // through getCode().
        super("HTTP " + code + ": " + detailMessage);
    }
}
