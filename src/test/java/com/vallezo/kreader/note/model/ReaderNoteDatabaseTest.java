/*
 * Stores a reader-note document and a reader-note shape through the database, each passed to the
 * shared saveUpdateDelete helper with a change to apply to it. The changes set the page-name map
 * and the point list to null, so both set and null values of those fields are exercised. The
 * database is initialised first.
 */
package com.vallezo.kreader.note.model;

import static com.vallezo.android.sdk.data.DatabaseTestUtils.saveUpdateDelete;

import android.graphics.RectF;

import com.vallezo.android.sdk.data.DatabaseManager;
import com.vallezo.android.sdk.scribble.data.TouchPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ReaderNoteDatabaseTest {

    @Test
    public void storesReaderNoteDocumentsAndShapes() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        ReaderNoteDocumentModel document = new ReaderNoteDocumentModel();
        document.uniqueId = "md5";
        document.updatedAt = new Date(3000);
        document.strokeWidth = 3f;
        // Page "1" maps to two sub-page names; the shape below uses the first of them, "1-a".
        document.readerNotePageNameMap = Collections.singletonMap("1", Arrays.asList("1-a", "1-b"));
        saveUpdateDelete(document, d -> {
            d.readerNotePageNameMap = null;
            d.background = 2;
        });

        ReaderNoteShapeModel shape = new ReaderNoteShapeModel();
        shape.shapeUniqueId = "s1";
        shape.documentUniqueId = "md5";
        shape.subPageUniqueId = "1-a";
        // A single touch point is stored; the update then sets the list to null.
        shape.points = Collections.singletonList(new TouchPoint(7f, 8f));
        saveUpdateDelete(shape, s -> {
            s.boundingRect = new RectF(0, 0, 10, 20);
            s.points = null;
            s.zorder = 5;
        });
    }
}
