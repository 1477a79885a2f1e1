/*
 * Passes a newly created metadata object to the document's setMetadata. getMetadata returns that
 * same object, so it shows whatever the document wrote into it during execute.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.api.ReaderDocumentMetadata;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.impl.ReaderDocumentMetadataImpl;
import com.vallezo.kreader.host.wrapper.Reader;

public class ReadDocumentMetadataRequest extends BaseReaderRequest {

    private ReaderDocumentMetadataImpl metadata = new ReaderDocumentMetadataImpl();

    @Override
    public void execute(final Reader reader) {
        reader.getDocument().setMetadata(metadata);
    }

    public ReaderDocumentMetadata getMetadata() {
        return this.metadata;
    }
}
