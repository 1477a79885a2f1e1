/*
 * Asks the document for a sentence on one page, given a text argument. When that sentence has
 * rectangles, it stores them as a highlight in display coordinates. execute resolves the page
 * position, reads that page's layout info, fetches the sentence and refreshes the view info. It
 * then converts the selection's rectangles using the page's display offset and actual scale.
 */
package com.vallezo.kreader.host.request;

import android.graphics.RectF;

import com.vallezo.android.sdk.data.PageInfo;
import com.vallezo.kreader.api.ReaderSelection;
import com.vallezo.kreader.api.ReaderSentence;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.layout.LayoutProviderUtils;
import com.vallezo.kreader.host.math.PageUtils;
import com.vallezo.kreader.host.wrapper.Reader;
import com.vallezo.kreader.utils.PagePositionUtils;

public class GetSentenceRequest extends BaseReaderRequest {

    private int page;

    private String text;

    private ReaderSentence sentence;

    public GetSentenceRequest(int page, final String text) {
        this.page = page;
        this.text = text;
    }

    @Override
    public void execute(final Reader reader) {
        createReaderUserDataInfo();
        String pagePosition = PagePositionUtils.fromPageNumber(page);
        PageInfo pageInfo = reader.getReaderLayoutManager().getPageManager().getPageInfo(pagePosition);
        sentence = reader.getDocument().getSentence(pagePosition, text);
        // The view info is refreshed whether or not a sentence was found. A null sentence or an
        // empty selection saves no highlight.
        LayoutProviderUtils.updateReaderViewInfo(getReaderViewInfo(), reader.getReaderLayoutManager());
        if (sentence != null) {
            if (sentence.getReaderSelection().getRectangles().size() > 0) {
                getReaderUserDataInfo().saveHighlightResult(toDisplaySelection(pageInfo, sentence.getReaderSelection()));
            }
        }
    }

    public ReaderSentence getSentence() {
        return sentence;
    }

    /**
     * Translates each rectangle in place and returns the same selection object. The sentence
     * returned by getSentence therefore also holds display coordinates after execute.
     */
    private ReaderSelection toDisplaySelection(final PageInfo pageInfo, final ReaderSelection selection) {
        for(int i = 0; i < selection.getRectangles().size(); ++i) {
            PageUtils.translate(pageInfo.getDisplayRect().left,
                    pageInfo.getDisplayRect().top,
                    pageInfo.getActualScale(),
                    selection.getRectangles().get(i));
        }
        return selection;
    }

}
