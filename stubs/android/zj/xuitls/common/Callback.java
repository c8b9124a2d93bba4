/*
 * Stand-in for the xUtils3 fork `zj.xuitls` (not served here): the callbacks of a request.
 */
package zj.xuitls.common;

public interface Callback {
    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
