/*
 * Navigates to a search hit through the parent request, then stores the given selections as search
 * results. Before storing, their rectangles are converted to display coordinates using the view
 * info's page info. The conversion therefore runs only after super.execute has moved the layout
 * and drawn the pages.
 */
package com.vallezo.kreader.host.request;

import android.graphics.RectF;

import com.vallezo.android.sdk.data.PageInfo;
import com.vallezo.kreader.api.ReaderException;
import com.vallezo.kreader.api.ReaderSelection;
import com.vallezo.kreader.host.math.PageUtils;
import com.vallezo.kreader.host.wrapper.Reader;
import com.vallezo.kreader.ui.data.ReaderDataHolder;

import java.util.List;

public class GotoSearchLocationRequest extends GotoLocationRequest {

    private ReaderDataHolder dataHolder;

    private List<ReaderSelection> selections;

    public GotoSearchLocationRequest(String location, final ReaderDataHolder dataHolder, final List<ReaderSelection> selections) {
        super(location);
        this.selections = selections;
        this.dataHolder = dataHolder;
    }

    @Override
    public void execute(final Reader reader) throws ReaderException {
        super.execute(reader);
        getReaderUserDataInfo().saveSearchResults(adjustSelections(selections));
    }

    /**
     * Translates rectangles in place and returns the same list. Selections whose page is not in
     * the view info keep their original coordinates. A null list throws NullPointerException in
     * the loop.
     */
    private List<ReaderSelection> adjustSelections(List<ReaderSelection> selections) {
        for(ReaderSelection selection : selections) {
            PageInfo pageInfo = getReaderViewInfo().getPageInfo(selection.getPagePosition());
            if (pageInfo != null) {
                for (int i = 0; i < selection.getRectangles().size(); ++i) {
                    PageUtils.translate(pageInfo.getDisplayRect().left,
                            pageInfo.getDisplayRect().top,
                            pageInfo.getActualScale(),
                            selection.getRectangles().get(i));
                }
            }
        }
        return selections;
    }
}
