/*
 * Moves the layout to the navigator's default position and redraws. If the layout manager rejects
 * that position, an out-of-range ReaderException is thrown and nothing is drawn.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.api.ReaderException;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class GotoInitPositionRequest extends BaseReaderRequest {


    @Override
    public void execute(final Reader reader) throws ReaderException {
        String initPagePositionString = reader.getReaderHelper().getNavigator().getDefaultPosition();
        if (!reader.getReaderHelper().getReaderLayoutManager().gotoPosition(initPagePositionString)) {
            throw ReaderException.outOfRange();
        }

        drawVisiblePages(reader);
    }

}
