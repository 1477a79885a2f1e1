package com.vallezo.android.sdk.common.request;

public abstract class BaseCallback {

    /**
     * Called when the request has run; e is null on success.
     */
    public abstract void done(BaseRequest request, Throwable e);

    /**
     * A null callback is skipped, so a request can be submitted without anyone to tell.
     */
    public static void invoke(BaseCallback callback, BaseRequest request, Throwable e) {
        if (callback != null) {
            callback.done(request, e);
        }
    }
}
