package com.vallezo.kreader.common;

import android.graphics.RectF;

import com.vallezo.android.sdk.data.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a request left on the screen: the visible pages, and where the viewport was before a screen
 * move when that page is still shown.
 */
public class ReaderViewInfo {

    /**
     * Each draw clears and refills this, so it lists only the pages of the last draw.
     */
    private List<PageInfo> visiblePages = new ArrayList<>();
    private RectF lastViewportInPage;

    public List<PageInfo> getVisiblePages() {
        return visiblePages;
    }

    /**
     * The page info of a visible page, or null for a page not shown.
     */
    public PageInfo getPageInfo(String position) {
        for (PageInfo pageInfo : visiblePages) {
            // Positions match by equals; a null position or an empty list gives null.
            if (pageInfo.getPosition().equals(position)) {
                return pageInfo;
            }
        }
        return null;
    }

    public RectF getLastViewportInPage() {
        return lastViewportInPage;
    }

    public void setLastViewportInPage(RectF lastViewportInPage) {
        this.lastViewportInPage = lastViewportInPage;
    }
}
