/*
 * Runs the requests that read user data — annotations, bookmarks, search history, cover, search
 * hits, text and metadata — through a Reader opened on the sample DjVu. setUp initialises the
 * database before opening the document. It also computes the file's MD5, which is the id a row
 * must carry to belong to this document. Rows are inserted straight through the data provider or a
 * DBFlow adapter, and the requests are then run with the shared run helper.
 */
package com.vallezo.kreader.host.request;

import static com.vallezo.kreader.host.request.ReaderRequestsTest.openSample;
import static com.vallezo.kreader.host.request.ReaderRequestsTest.run;
import static com.vallezo.kreader.host.request.ReaderRequestsTest.samplePath;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.vallezo.android.sdk.api.ReaderBitmap;
import com.vallezo.android.sdk.data.DatabaseManager;
import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.model.SearchHistory;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.kreader.api.ReaderSelection;
import com.vallezo.kreader.host.impl.ReaderSelectionImpl;
import com.vallezo.kreader.host.options.BaseOptions;
import com.vallezo.kreader.host.wrapper.Reader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * User-data requests through a real Reader on sample.djvu (see ReaderRequestsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderUserDataRequestsTest {

    private Reader reader;
    private String md5;

    @Before
    public void setUp() throws Exception {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        reader = openSample(BaseOptions.DEFAULT_GAMMA);
        md5 = FileUtils.computeMD5(new File(samplePath()));
    }

    @Test
    public void documentInfoLoadsThisDocumentsAnnotationsAndBookmarks() throws Exception {
        // Each kind gets one row under this document's MD5 and one under "other". The note is set
        // to the id so the test can tell which row came back.
        for (String id : new String[] {md5, "other"}) {
            Annotation annotation = new Annotation();
            annotation.idString = id;
            annotation.note = id;
            DataProviderManager.getDataProvider().addAnnotation(null, annotation);
            Bookmark bookmark = new Bookmark();
            bookmark.idString = id;
            DataProviderManager.getDataProvider().addBookmark(null, bookmark);
        }
        GetDocumentInfoRequest request = new GetDocumentInfoRequest();
        assertNull(run(reader, request));
        // Only the row stored under this document's MD5 is loaded; the "other" rows are filtered
        // out.
        assertEquals(1, request.getReaderUserDataInfo().getAnnotations().size());
        assertEquals(md5, request.getReaderUserDataInfo().getAnnotations().get(0).getNote());
        assertEquals(1, request.getReaderUserDataInfo().getBookmarks().size());
        assertNotNull(request.getReaderUserDataInfo().getTableOfContent());
    }

    @Test
    public void searchHistoryGivesTheLatestEntriesNewestFirst() throws Exception {
        for (int i = 1; i <= 3; i++) {
            SearchHistory entry = new SearchHistory();
            entry.idString = md5;
            entry.setContent("word" + i);
            // The entries are created at 1, 2 and 3 seconds, so word3 is the newest.
            entry.setCreatedAt(new Date(i * 1000L));
            DatabaseHolder.getModelAdapter(SearchHistory.class).insert(entry);
        }
        // A limit of 2 drops the oldest entry, word1; the other two come back newest first.
        GetSearchHistoryRequest request = new GetSearchHistoryRequest(2);
        assertNull(run(reader, request));
        List<SearchHistory> history = request.getReaderUserDataInfo().getSearchHistory();
        assertEquals(2, history.size());
        assertEquals("word3", history.get(0).getContent());
        assertEquals("word2", history.get(1).getContent());
    }

    @Test
    public void coverIsTheFirstPageOnWhite() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // The bitmap is filled red first, so any pixel the cover request does not paint would
        // still be red.
        bitmap.eraseColor(Color.RED);
        assertNull(run(reader, new ReaderDocumentCoverRequest(new ReaderBitmap(bitmap))));
        // 200x300 scaled to fit 50x50 is 33x50; its black square is at 3..13.
        assertEquals(Color.BLACK, bitmap.getPixel(8, 8));
        assertEquals(Color.WHITE, bitmap.getPixel(20, 8));
        // x 45 lies past the page's 33-pixel width yet is white, not red, so the whole bitmap is
        // painted white and not only the page area.
        assertEquals(Color.WHITE, bitmap.getPixel(45, 8));
    }

    @Test
    public void searchLocationGoesToTheHitAndTranslatesVisibleSelections() throws Exception {
        // The hit is on page 1 and the other selection is on page 0.
        ReaderSelection hit = new ReaderSelectionImpl("1", Collections.singletonList(new RectF(120, 240, 240, 300)));
        ReaderSelection other = new ReaderSelectionImpl("0", Collections.singletonList(new RectF(20, 20, 80, 80)));
        List<ReaderSelection> selections = Arrays.asList(hit, other);
        GotoSearchLocationRequest request = new GotoSearchLocationRequest("1", null, selections);
        assertNull(run(reader, request));
        assertEquals("1", reader.getReaderLayoutManager().getCurrentPagePosition());
        // Page 1 (240 wide) is shown at 100/240 from the screen's top-left corner.
        assertEquals(new RectF(50, 100, 100, 125), hit.getRectangles().get(0));
        // The selection on page 0, which is not the page shown, keeps its page coordinates.
        assertEquals(new RectF(20, 20, 80, 80), other.getRectangles().get(0));
        // The request stores the whole list of selections as the search results, not just the hit.
        assertEquals(selections, request.getReaderUserDataInfo().getSearchResults());
    }

    @Test
    public void textSentenceMetadataAndContentsPassOnThePluginsAnswers() throws Exception {
        GetPageTextRequest text = new GetPageTextRequest(0);
        assertNull(run(reader, text));
        // For page 0 of the sample the text is an empty string rather than null, while the
        // sentence and its highlight result are both null.
        assertEquals("", text.getText());
        GetSentenceRequest sentence = new GetSentenceRequest(0, "text");
        assertNull(run(reader, sentence));
        assertNull(sentence.getSentence());
        assertNull(sentence.getReaderUserDataInfo().getHighlightResult());
        ReadDocumentMetadataRequest metadata = new ReadDocumentMetadataRequest();
        assertNull(run(reader, metadata));
        assertNotNull(metadata.getMetadata());
        GetTableOfContentRequest contents = new GetTableOfContentRequest();
        assertNull(run(reader, contents));
        assertNotNull(contents.getReaderUserDataInfo().getTableOfContent());
    }
}
