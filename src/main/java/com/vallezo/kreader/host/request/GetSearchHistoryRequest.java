/*
 * Creates the user data info and loads the search history into it. The page number given to the
 * constructor is passed straight through to the loader.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class GetSearchHistoryRequest extends BaseReaderRequest {

    int page;

    public GetSearchHistoryRequest(final int page) {
        this.page = page;
    }

    @Override
    public void execute(final Reader reader) {
        createReaderUserDataInfo();
        getReaderUserDataInfo().loadSearchHistory(getContext(), reader, page);
    }
}
