/*
 * Runs NoteModel and ShapeModel through the shared save, update and delete round trip. It checks
 * that the lists, points and rectangles they hold come back equal. It also checks that inserting a
 * second note with an existing uniqueId throws a constraint error.
 */
package com.vallezo.android.sdk.scribble.data;

import static com.vallezo.android.sdk.data.DatabaseTestUtils.saveUpdateDelete;
import static org.junit.Assert.assertThrows;

import android.database.sqlite.SQLiteConstraintException;
import android.graphics.RectF;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.vallezo.android.sdk.data.DatabaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ScribbleDatabaseTest {

    @Before
    public void setUp() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storesNotesAndShapes() {
        NoteModel note = new NoteModel();
        note.uniqueId = "n1";
        note.createdAt = new Date(1000);
        note.strokeWidth = 2.5f;
        // A negative colour int must come back unchanged.
        note.strokeColor = -16777216;
        // The page name list is cleared to null in the update, so both a filled list and null must
        // round trip.
        note.pageNameList = Arrays.asList("p1", "p2");
        saveUpdateDelete(note, n -> {
            n.title = "note";
            n.pageNameList = null;
            n.updatedAt = new Date(2000);
        });

        ShapeModel shape = new ShapeModel();
        shape.shapeUniqueId = "s1";
        shape.thickness = 1.5f;
        // The points include fractional and negative coordinates, which storage must keep exactly.
        shape.points = Arrays.asList(new TouchPoint(1.5f, 2f), new TouchPoint(-3f, 4.25f));
        shape.boundingRect = new RectF(1, 2, 3, 4);
        saveUpdateDelete(shape, s -> {
            // The update empties the point list and clears the rectangle, so an empty list and a
            // null rectangle must also round trip.
            s.points = new ArrayList<>();
            s.boundingRect = null;
        });
    }

    @Test
    public void aSecondNoteWithTheSameUniqueIdIsRefused() {
        NoteModel note = new NoteModel();
        note.uniqueId = "n1";
        DatabaseHolder.getModelAdapter(NoteModel.class).insert(note);
        NoteModel copy = new NoteModel();
        copy.uniqueId = "n1";
        // The second insert with the same uniqueId must throw SQLiteConstraintException, so that
        // column is kept unique.
        assertThrows(SQLiteConstraintException.class, () -> DatabaseHolder.getModelAdapter(NoteModel.class).insert(copy));
    }
}
