/*
 * Runs queued reader requests one at a time. executeNext removes the first pair and submits its
 * request to the reader. When that request completes, the pair's callback is invoked and then the
 * next request starts, so each request begins only after the previous one has finished. An error
 * passed to a callback does not stop the chain.
 */
package com.vallezo.kreader.host.request;

import android.util.Pair;

import com.vallezo.android.sdk.common.request.BaseCallback;
import com.vallezo.android.sdk.common.request.BaseRequest;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

import java.util.ArrayList;
import java.util.List;

public class ReaderRequestChain {

    private List<Pair<BaseReaderRequest,BaseCallback>> requests = new ArrayList<>();

    public ReaderRequestChain addRequest(final BaseReaderRequest request, final BaseCallback callback) {
        requests.add(new Pair<>(request, callback));
        return this;
    }

    public void executeNext(final Reader reader) {
        if (isEmpty()) {
            return;
        }
        // Removing the pair before submitting empties the queue as it runs. Running the same
        // requests again needs them added again.
        Pair<BaseReaderRequest, BaseCallback> next = this.requests.remove(0);
        executeRequest(reader, next.first, new BaseCallback() {
            @Override
            public void done(BaseRequest request, Throwable e) {
                BaseCallback.invoke(next.second, request, e);
                executeNext(reader);
            }
        });
    }

    private void executeRequest(final Reader reader, final BaseReaderRequest request, final BaseCallback callback) {
        reader.submitRequest(request.getContext(), request, new BaseCallback() {
            @Override
            public void done(BaseRequest r, Throwable e) {
                BaseCallback.invoke(callback, r, e);
            }
        });
    }

    private boolean isEmpty() {
        return requests.size() <= 0;
    }
}
