/*
 * Stand-in for the xUtils3 fork `zj.xuitls` (not served here): a request's URL and parameters, turned
 * into an OkHttp request. Query-string parameters go to the URL; body parameters, and plain parameters
 * of a method with a body, go to a form body; plain parameters of a GET go to the URL.
 */
package zj.xuitls.http;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class RequestParams {
    private final String uri;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> body = new LinkedHashMap<>();
    private final Map<String, String> plain = new LinkedHashMap<>();
    /**
     * Defaults to 0 retries in this stub, while xUtils defaults to 2.
     */
    private int maxRetryCount;

    public RequestParams(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void addQueryStringParameter(String name, String value) {
        query.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        body.put(name, value);
    }

    public void addParameter(String name, Object value) {
        plain.put(name, String.valueOf(value));
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public Request toRequest(HttpMethod method) {
        HttpUrl.Builder url = HttpUrl.get(uri).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : query.entrySet()) url.addQueryParameter(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : body.entrySet()) form.add(e.getKey(), e.getValue());
        for (Map.Entry<String, String> e : plain.entrySet()) {
            if (method == HttpMethod.GET) url.addQueryParameter(e.getKey(), e.getValue());
            else form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(url.build()).method(method.name(), method == HttpMethod.GET ? null : form.build()).build();
    }
}
