package com.vallezo.kreader.host.layout;

import com.vallezo.android.sdk.data.PageInfo;
import com.vallezo.kreader.common.ReaderViewInfo;

public class LayoutProviderUtils {

    /**
     * Fills the view info with the visible pages: in the single page layout, the current page.
     */
    public static void updateReaderViewInfo(ReaderViewInfo viewInfo, ReaderLayoutManager layoutManager) {
        // Cleared first, so a null position, or a page without a size, leaves no visible page.
        viewInfo.getVisiblePages().clear();
        String position = layoutManager.getCurrentPagePosition();
        PageInfo pageInfo = position == null ? null : layoutManager.getPageManager().getPageInfo(position);
        if (pageInfo != null) {
            viewInfo.getVisiblePages().add(pageInfo);
        }
    }
}
