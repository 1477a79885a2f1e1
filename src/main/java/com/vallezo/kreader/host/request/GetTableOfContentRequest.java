/*
 * Creates the user data info and loads only the document's table of contents into it, without
 * annotations or bookmarks.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class GetTableOfContentRequest extends BaseReaderRequest {

    @Override
    public void execute(final Reader reader) {
        createReaderUserDataInfo();
        getReaderUserDataInfo().loadDocumentTableOfContent(getContext(), reader);
    }

}
