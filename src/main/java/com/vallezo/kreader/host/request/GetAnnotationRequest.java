/*
 * Loads the document's annotations into the request's user data info. Unlike several sibling
 * requests, it does not call createReaderUserDataInfo first.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class GetAnnotationRequest extends BaseReaderRequest {

    @Override
    public void execute(final Reader reader) {
        getReaderUserDataInfo().loadAnnotations(getContext(), reader);
    }

}
