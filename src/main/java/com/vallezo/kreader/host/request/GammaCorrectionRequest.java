/*
 * Sets a new gamma on the renderer and redraws the visible pages with it. Pending tasks are marked
 * for abort first, since they would draw with the old gamma.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.options.BaseOptions;
import com.vallezo.kreader.host.wrapper.Reader;

public class GammaCorrectionRequest extends BaseReaderRequest {

    private int gamma = BaseOptions.DEFAULT_GAMMA;

    public GammaCorrectionRequest(int gamma) {
        super();
        this.gamma = gamma;
    }

    @Override
    public void execute(final Reader reader) {
        setAbortPendingTasks(true);
        reader.getRenderer().setGamma(this.gamma);
        drawVisiblePages(reader);
    }

}
