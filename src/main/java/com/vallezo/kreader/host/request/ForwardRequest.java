/*
 * Asks the layout manager to go forward, then redraws the visible pages at the resulting position.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class ForwardRequest extends BaseReaderRequest {


    @Override
    public void execute(final Reader reader) {
        reader.getReaderLayoutManager().goForward();
        drawVisiblePages(reader);
    }


}
