/*
 * Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo.interceptor): an OkHttp interceptor that
 * logs each request and answer under its tag through java.util.logging; at level BODY with bodies.
 */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * OkGo's own enum also has BASIC and HEADERS; only these two exist here.
     */
    public enum Level { NONE, BODY }

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) return chain.proceed(request);
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        // Headers are not logged here, though OkGo's BODY level prints them.
        logger.log(colorLevel, "--> " + request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + " " + request.url() + " " + response.peekBody(1 << 20).string());
        return response;
    }
}
