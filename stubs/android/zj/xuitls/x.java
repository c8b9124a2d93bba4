/*
 * Stand-in for the xUtils3 fork `zj.xuitls` bundled with the Zj SDK (not served here): the entry point
 * `x` with `x.Ext.init/setDebug`, `x.app()` and `x.http().request(...)`, handing the requests on to
 * OkHttp 3 and answering on the main thread as xUtils does.
 */
package zj.xuitls;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import zj.xuitls.common.Callback;
import zj.xuitls.ex.HttpException;
import zj.xuitls.http.HttpMethod;
import zj.xuitls.http.RequestParams;

/**
 * Unlike xUtils, whose request returns a Cancelable, this stub's request returns nothing, so a
 * started call cannot be cancelled.
 */
public final class x {
    private static Application app;
    private static boolean debug;
    private static final HttpManager HTTP = new HttpManager();

    private x() {
    }

    public static Application app() {
        return app;
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static final class Ext {
        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }

        public static void setDebug(boolean isDebug) {
            debug = isDebug;
        }
    }

    public static final class HttpManager {
        private final OkHttpClient client = new OkHttpClient();
        private final Handler main = new Handler(Looper.getMainLooper());

        /** Runs the request (retried up to the params' max retry count on I/O errors); String results only. */
        @SuppressWarnings("unchecked")
        public <T> void request(final HttpMethod method, final RequestParams params, final Callback.CommonCallback<T> callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String body = null;
                    Throwable error = null;
                    for (int attempt = 0; attempt <= params.getMaxRetryCount(); attempt++) {
                        try (Response response = client.newCall(params.toRequest(method)).execute()) {
                            String text = response.body() == null ? "" : response.body().string();
                            if (response.isSuccessful()) {
                                body = text;
                                error = null;
                            } else {
                                error = new HttpException(response.code(), text);
                            }
                            break;
                        } catch (IOException | RuntimeException e) {
                            error = e;
                        }
                    }
                    if (debug && error != null) Log.d("x.http", method + " " + params.getUri(), error);
                    final String result = body;
                    final Throwable failure = error;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            // If onSuccess throws here, the exception escapes on the main thread
                            // and onFinished is skipped, whereas xUtils passes it to onError with
                            // isOnCallback set to true.
                            if (failure == null) callback.onSuccess((T) result);
                            else callback.onError(failure, false);
                            callback.onFinished();
                        }
                    });
                }
            }).start();
        }
    }
}
