/*
 * Opens a document with options split into document and plugin parts. If the reader helper's
 * prepareOpen returns false, execute does nothing and raises no error. Otherwise the plugin opens
 * the file. The helper is then told that the document opened, with the full options, and after
 * that that it is ready.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.api.ReaderDocument;
import com.vallezo.kreader.api.ReaderException;
import com.vallezo.kreader.api.ReaderPluginOptions;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.impl.ReaderDocumentOptionsImpl;
import com.vallezo.kreader.host.options.BaseOptions;
import com.vallezo.kreader.host.wrapper.Reader;

public class OpenRequest extends BaseReaderRequest {

    private String path;
    private BaseOptions options;

    public OpenRequest(String path, BaseOptions options) {
        this.path = path;
        this.options = options;
    }

    @Override
    public void execute(final Reader reader) throws ReaderException {
        final ReaderDocumentOptionsImpl documentOptions = options.documentOptions();
        final ReaderPluginOptions pluginOptions = options.pluginOptions();
        if (reader.getReaderHelper().prepareOpen(getContext(), path, pluginOptions)) {
            ReaderDocument document = reader.getPlugin().openDocument(path, documentOptions, pluginOptions);
            reader.getReaderHelper().onDocumentOpened(getContext(), path, document, options);
            reader.getReaderHelper().onDocumentReady(getContext());
        }
    }
}
