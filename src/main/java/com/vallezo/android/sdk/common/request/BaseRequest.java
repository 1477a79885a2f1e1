package com.vallezo.android.sdk.common.request;

import android.content.Context;

/**
 * What the reader and data requests share: the Context they run with, and whether submitting one
 * drops the requests still waiting.
 */
public abstract class BaseRequest {

    /**
     * Null until set. DataManager.submit sets it just before the request executes.
     */
    private Context context;
    /**
     * False by default: a submitted request leaves the waiting ones in place unless told
     * otherwise.
     */
    private boolean abortPendingTasks = false;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isAbortPendingTasks() {
        return abortPendingTasks;
    }

    public void setAbortPendingTasks(boolean abortPendingTasks) {
        this.abortPendingTasks = abortPendingTasks;
    }
}
