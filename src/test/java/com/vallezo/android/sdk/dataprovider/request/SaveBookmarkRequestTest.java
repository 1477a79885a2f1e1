/*
 * Submits SaveBookmarkRequest through DataManager twice for the same document and list, then loads
 * the bookmarks back through the data provider. It checks that neither callback saw an error and
 * that the second save updated the rows instead of adding new ones. It also checks that rows come
 * back ordered by page, and that another document gets none.
 */
package com.vallezo.android.sdk.dataprovider.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallezo.android.sdk.common.request.BaseCallback;
import com.vallezo.android.sdk.common.request.BaseRequest;
import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.DatabaseManager;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.provider.DataProviderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SaveBookmarkRequestTest {

    @Test
    public void savedBookmarksComeBackForTheirDocumentOnly() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        List<Bookmark> bookmarks = new ArrayList<>();
        // Page 7 is added before page 2, so the load order checks that rows are sorted by page,
        // not by insertion order.
        for (int page : new int[] {7, 2}) {
            Bookmark bookmark = new Bookmark();
            bookmark.setPageNumber(page);
            bookmarks.add(bookmark);
        }
        final List<Throwable> errors = new ArrayList<>();
        BaseCallback callback = new BaseCallback() {
            @Override
            public void done(BaseRequest request, Throwable e) {
                // Records each callback's error, which is null on success.
                errors.add(e);
            }
        };
        new DataManager().submit(RuntimeEnvironment.getApplication(), new SaveBookmarkRequest("md5-1", bookmarks), callback);
        // Saved again, with their ids now set: the stored rows are updated, not added to.
        bookmarks.get(0).setQuote("changed");
        new DataManager().submit(RuntimeEnvironment.getApplication(), new SaveBookmarkRequest("md5-1", bookmarks), callback);
        // Both callbacks have already run by this point, each with a null error.
        assertEquals(Arrays.asList((Throwable) null, null), errors);

        List<Bookmark> loaded = DataProviderManager.getDataProvider().loadBookmarks(null, "md5-1");
        assertEquals(2, loaded.size());
        assertEquals(2, loaded.get(0).getPageNumber());
        // Page 2 comes first even though page 7 was added first.
        assertEquals(7, loaded.get(1).getPageNumber());
        // The quote changed on the first list item, page 7, reached its stored row.
        assertEquals("changed", loaded.get(1).getQuote());
        assertTrue(DataProviderManager.getDataProvider().loadBookmarks(null, "md5-2").isEmpty());
    }
}
