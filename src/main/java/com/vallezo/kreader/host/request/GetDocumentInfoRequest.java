/*
 * Creates the user data info, then loads the table of contents, annotations and bookmarks into it
 * in that order. A single request therefore returns all three.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class GetDocumentInfoRequest extends BaseReaderRequest {

    @Override
    public void execute(final Reader reader) {
        createReaderUserDataInfo();
        getReaderUserDataInfo().loadDocumentTableOfContent(getContext(), reader);
        getReaderUserDataInfo().loadAnnotations(getContext(), reader);
        getReaderUserDataInfo().loadBookmarks(getContext(), reader);
    }

}
