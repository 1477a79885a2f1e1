package com.vallezo.android.sdk.data;

import android.content.Context;

import com.vallezo.android.sdk.common.request.BaseCallback;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;

/**
 * Runs data requests on the calling thread and reports each to its callback.
 */
public class DataManager {

    public void submit(Context context, BaseDataRequest request, BaseCallback callback) {
        Throwable error = null;
        // Set before execute, so the request has its Context while it runs.
        request.setContext(context);
        // Any Throwable from execute, errors included, goes to the callback instead of the caller.
        // The callback runs once, whether or not execute failed.
        try {
            request.execute(this);
        } catch (Throwable e) {
            error = e;
        }
        BaseCallback.invoke(callback, request, error);
    }
}
