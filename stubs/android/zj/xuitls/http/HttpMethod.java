/*
 * Stand-in for the xUtils3 fork `zj.xuitls` (not served here): the HTTP methods of a request.
 */
package zj.xuitls.http;

public enum HttpMethod {
    /**
     * Only three methods exist here, while xUtils also has DELETE, HEAD, PATCH and others.
     */
    GET, POST, PUT
}
