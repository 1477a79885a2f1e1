/*
 * Redraws the currently visible pages without changing position, options or pending-task settings.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class RenderRequest extends BaseReaderRequest {

    @Override
    public void execute(final Reader reader) {
        drawVisiblePages(reader);
    }

}
