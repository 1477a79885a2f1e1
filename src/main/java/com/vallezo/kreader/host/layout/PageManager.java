package com.vallezo.kreader.host.layout;

import com.vallezo.android.sdk.data.PageInfo;

/**
 * Gives a page's layout: the current page is placed by the viewport, any other page as if shown
 * from its top-left corner.
 */
public class PageManager {

    private final ReaderLayoutManager layoutManager;

    PageManager(ReaderLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public PageInfo getPageInfo(String position) {
        float scale = layoutManager.getPageScale(position);
        // A page that has no size, or has no positive width, gives no page info.
        if (scale <= 0) {
            return null;
        }
        PageInfo pageInfo = new PageInfo(position, scale);
        pageInfo.getDisplayRect().set(layoutManager.getScaledPageRect(position));
        if (position.equals(layoutManager.getCurrentPagePosition())) {
            // Shifting by the viewport puts the current page in screen coordinates; for example, a
            // viewport top of 300 puts the page top at -300.
            pageInfo.getDisplayRect().offset(-layoutManager.getViewport().left, -layoutManager.getViewport().top);
        }
        return pageInfo;
    }
}
