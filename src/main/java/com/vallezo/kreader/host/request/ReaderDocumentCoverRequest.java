/*
 * Draws the document's thumbnail into a caller-supplied bitmap. The bitmap is erased to white
 * first, so areas the thumbnail leaves untouched show white instead of old pixels.
 */
package com.vallezo.kreader.host.request;

import android.graphics.Color;

import com.vallezo.android.sdk.api.ReaderBitmap;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;

public class ReaderDocumentCoverRequest extends BaseReaderRequest {

    private ReaderBitmap bitmap;

    public ReaderDocumentCoverRequest(final ReaderBitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void execute(final Reader reader) {
        this.bitmap.getBitmap().eraseColor(Color.WHITE);
        reader.getDocument().renderThumbnail(this.bitmap.getBitmap());
    }
}
