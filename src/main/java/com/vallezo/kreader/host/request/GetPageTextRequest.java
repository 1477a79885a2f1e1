/*
 * Fetches one page's text. The page index is converted to a page position string and passed to the
 * document, and the text is kept for getText.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;
import com.vallezo.kreader.utils.PagePositionUtils;

public class GetPageTextRequest extends BaseReaderRequest {

    private int pageIndex;

    private String text;

    public GetPageTextRequest(int pageIndex) {
        super();
        this.pageIndex = pageIndex;
    }

    @Override
    public void execute(final Reader reader) {
        String pagePosition = PagePositionUtils.fromPageNumber(pageIndex);
        text = reader.getDocument().getTextContent(pagePosition);
    }

    /**
     * Returns null until execute has run. After that it holds whatever the document returned for
     * the page.
     */
    public String getText() {
        return text;
    }
}
