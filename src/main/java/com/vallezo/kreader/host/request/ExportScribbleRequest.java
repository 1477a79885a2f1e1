/*
 * Saves a scribble bitmap as a PNG file. ExportUtils builds the file path from the open document's
 * path and the given file name.
 */
package com.vallezo.kreader.host.request;

import android.graphics.Bitmap;

import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;
import com.vallezo.kreader.utils.ExportUtils;

import java.io.File;
import java.io.IOException;

public class ExportScribbleRequest extends BaseReaderRequest {
    
    private Bitmap bitmap;
    private String fileName;

    public ExportScribbleRequest(final Bitmap bitmap, final String fileName) {
        super();
        this.bitmap = bitmap;
        this.fileName = fileName;
    }

    @Override
    public void execute(final Reader reader) throws IOException {
        File file = new File(ExportUtils.getExportScribblePath(reader.getDocumentPath(), fileName));
        // PNG is lossless, so the quality value of 100 does not change the output.
        FileUtils.saveBitmapToFile(bitmap, file, Bitmap.CompressFormat.PNG, 100);
    }
}
