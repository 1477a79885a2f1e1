package com.vallezo.kreader.api;

import com.vallezo.kreader.host.options.ReaderStyle;

/**
 * Applies the text style of reflowable documents.
 */
public interface ReaderTextStyleManager {

    /**
     * Takes the host's style; only reflowable documents use it.
     */
    void applyStyle(ReaderStyle style);
}
