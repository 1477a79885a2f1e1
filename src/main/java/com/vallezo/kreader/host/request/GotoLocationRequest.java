/*
 * Jumps to a location string or a page number, then redraws. A non-blank location wins; otherwise
 * the navigator turns page into a position. page is 0 when the string constructor was given a
 * blank value. A rejected position throws an out-of-range exception before any drawing.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.android.sdk.utils.StringUtils;
import com.vallezo.kreader.api.ReaderException;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class GotoLocationRequest extends BaseReaderRequest {

    private int page;
    private String location;

    public GotoLocationRequest(String location) {
        this.location = location;
    }

    public GotoLocationRequest(int page) {
        this.page = page;
    }

    @Override
    public void execute(final Reader reader) throws ReaderException {
        setAbortPendingTasks(true);
        reader.getReaderLayoutManager().setSavePosition(true);

        String target = !StringUtils.isNotBlank(location) ? reader.getReaderHelper().getNavigator().getPagePosition(page) : location;
        if (!reader.getReaderHelper().getReaderLayoutManager().gotoPosition(target)) {
            throw ReaderException.outOfRange();
        }

        drawVisiblePages(reader);
    }

}
