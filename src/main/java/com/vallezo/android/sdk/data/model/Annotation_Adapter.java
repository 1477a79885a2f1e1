/*
 * Maps Annotation objects to and from rows of the SQLite table `Annotation` through DBFlow's
 * ModelAdapter contract. Writes go through bindToContentValues, bindToInsertValues or the
 * statement binders, and reads go through loadFromCursor, with the rectangles list stored as TEXT
 * via RectangleListConverter and the two dates stored as INTEGER via the holder's DateConverter.
 * The `id` column is the autoincrement key: updateAutoIncrement writes the new key back after an
 * insert, and exists and getPrimaryConditionClause locate the row by it. The untyped overrides
 * cast the Model and forward to the Annotation-typed methods, so both paths share one body.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class Annotation_Adapter extends ModelAdapter {
    /**
     * Turns the rectangles list into the String kept in the TEXT `rectangles` column and back
     * again; both the write methods and loadFromCursor use this one instance.
     */
    private final DBFlowTypeConverters.RectangleListConverter rectangleListConverter = new DBFlowTypeConverters.RectangleListConverter();

    /**
     * Set once in the constructor from the database holder; it maps each Date to the Long stored
     * in the INTEGER createdAt and updatedAt columns.
     */
    private final DateConverter dateConverter;

    // Untyped overrides delegate to the Annotation-typed implementations below.
    @Override
    public void bindToContentValues(ContentValues contentValues, Model model) {
        // The cast throws ClassCastException if a model of another class reaches this adapter; the
        // same holds for every forwarding override here.
        bindToContentValues(contentValues, (Annotation) model);
    }

    @Override
    public void loadFromCursor(Cursor cursor, Model model) {
        loadFromCursor(cursor, (Annotation) model);
    }

    @Override
    public void updateAutoIncrement(Model model, Number id) {
        updateAutoIncrement((Annotation) model, id);
    }

    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Model model) {
        bindToStatement(databaseStatement, (Annotation) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Model model, int start) {
        bindToInsertStatement(databaseStatement, (Annotation) model, start);
    }

    @Override
    public boolean exists(Model model, DatabaseWrapper databaseWrapper) {
        return exists((Annotation) model, databaseWrapper);
    }

    @Override
    public Number getAutoIncrementingId(Model model) {
        // Returns the key as read by getId, the value that exists also tests before it queries.
        return getId((Annotation) model);
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(Model model) {
        return getPrimaryConditionClause((Annotation) model);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Model model) {
        bindToInsertValues(contentValues, (Annotation) model);
    }

    @Override
    public Model newInstance() {
        // Returns an empty Annotation, which loadFromCursor then fills from a row.
        return createInstance();
    }

    public Annotation_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder registered a DateConverter for Date; another converter type
        // would fail here, when the adapter is built, rather than later when a date is bound.
        this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Annotation> getModelClass() {
        return Annotation.class;
    }

    @Override
    public final String getTableName() {
        // Backtick-quoted to match the table name as spelled in the INSERT and CREATE strings.
        return "`Annotation`";
    }

    public final void updateAutoIncrement(Annotation model, Number id) {
        // Stores the key SQLite assigned on insert, so later exists checks and id-based conditions
        // find the new row; a null id throws NullPointerException here.
        model.id = id.longValue();
    }

    public final Number getId(Annotation model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Must name the same column that getCreationQuery declares INTEGER PRIMARY KEY
        // AUTOINCREMENT.
        return "id";
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        return Annotation_Table.getProperty(columnName);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Annotation_Table.getAllColumnProperties();
    }

    /**
     * Writes the twelve non-id columns. A null field is written with putNull rather than left out,
     * so an update built from these values sets that column to NULL instead of keeping its old
     * contents.
     */
    public final void bindToContentValues(ContentValues contentValues, Annotation model) {
        if (model.guid != null) {
            contentValues.put(Annotation_Table.guid.getName(), model.guid);
        } else {
            contentValues.putNull(Annotation_Table.guid.getName());
        }
        if (model.idString != null) {
            contentValues.put(Annotation_Table.idString.getName(), model.idString);
        } else {
            contentValues.putNull(Annotation_Table.idString.getName());
        }
        if (model.quote != null) {
            contentValues.put(Annotation_Table.quote.getName(), model.quote);
        } else {
            contentValues.putNull(Annotation_Table.quote.getName());
        }
        if (model.locationBegin != null) {
            contentValues.put(Annotation_Table.locationBegin.getName(), model.locationBegin);
        } else {
            contentValues.putNull(Annotation_Table.locationBegin.getName());
        }
        if (model.locationEnd != null) {
            contentValues.put(Annotation_Table.locationEnd.getName(), model.locationEnd);
        } else {
            contentValues.putNull(Annotation_Table.locationEnd.getName());
        }
        if (model.note != null) {
            contentValues.put(Annotation_Table.note.getName(), model.note);
        } else {
            contentValues.putNull(Annotation_Table.note.getName());
        }
        if (model.application != null) {
            contentValues.put(Annotation_Table.application.getName(), model.application);
        } else {
            contentValues.putNull(Annotation_Table.application.getName());
        }
        if (model.position != null) {
            contentValues.put(Annotation_Table.position.getName(), model.position);
        } else {
            contentValues.putNull(Annotation_Table.position.getName());
        }
        // Written without a null check; when loadFromCursor finds a NULL here it sets the field to
        // 0.
        contentValues.put(Annotation_Table.pageNumber.getName(), model.pageNumber);
        // The whole list becomes one String; a null list is stored as NULL and not passed to the
        // converter.
        final String realRectangles;
        if (model.getRectangles() != null) {
            realRectangles = rectangleListConverter.getDBValue(model.getRectangles());
        } else {
            realRectangles = null;
        }
        if (realRectangles != null) {
            contentValues.put(Annotation_Table.rectangles.getName(), realRectangles);
        } else {
            contentValues.putNull(Annotation_Table.rectangles.getName());
        }
        // Each date goes through dateConverter to a Long; the null check keeps a null Date out of
        // the converter and stores NULL instead.
        final Long createdAtValue;
        if (model.getCreatedAt() != null) {
            createdAtValue = this.dateConverter.getDBValue(model.getCreatedAt());
        } else {
            createdAtValue = null;
        }
        if (createdAtValue != null) {
            contentValues.put(Annotation_Table.createdAt.getName(), createdAtValue);
        } else {
            contentValues.putNull(Annotation_Table.createdAt.getName());
        }
        final Long updatedAtValue;
        if (model.getUpdatedAt() != null) {
            updatedAtValue = this.dateConverter.getDBValue(model.getUpdatedAt());
        } else {
            updatedAtValue = null;
        }
        if (updatedAtValue != null) {
            contentValues.put(Annotation_Table.updatedAt.getName(), updatedAtValue);
        } else {
            contentValues.putNull(Annotation_Table.updatedAt.getName());
        }
    }

    public final void bindToInsertValues(ContentValues contentValues, Annotation model) {
        // Puts the id before the other columns, for an insert that keeps the model's own key
        // instead of letting SQLite assign one.
        contentValues.put(Annotation_Table.id.getName(), model.id);
        bindToContentValues(contentValues, model);
    }

    /**
     * Binds the twelve non-id columns at positions start+1 to start+12, matching the column order
     * of the INSERT strings below. With start = 0 this fills the insert without id; with start = 1
     * position 1 is left for id, so the same body serves both statements.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Annotation model, int start) {
        if (model.guid != null) {
            databaseStatement.bindString(1 + start, model.guid);
        } else {
            databaseStatement.bindNull(1 + start);
        }
        if (model.idString != null) {
            databaseStatement.bindString(2 + start, model.idString);
        } else {
            databaseStatement.bindNull(2 + start);
        }
        if (model.quote != null) {
            databaseStatement.bindString(3 + start, model.quote);
        } else {
            databaseStatement.bindNull(3 + start);
        }
        if (model.locationBegin != null) {
            databaseStatement.bindString(4 + start, model.locationBegin);
        } else {
            databaseStatement.bindNull(4 + start);
        }
        if (model.locationEnd != null) {
            databaseStatement.bindString(5 + start, model.locationEnd);
        } else {
            databaseStatement.bindNull(5 + start);
        }
        if (model.note != null) {
            databaseStatement.bindString(6 + start, model.note);
        } else {
            databaseStatement.bindNull(6 + start);
        }
        if (model.application != null) {
            databaseStatement.bindString(7 + start, model.application);
        } else {
            databaseStatement.bindNull(7 + start);
        }
        if (model.position != null) {
            databaseStatement.bindString(8 + start, model.position);
        } else {
            databaseStatement.bindNull(8 + start);
        }
        // Position 9 matches `pageNumber`, the ninth column after any id slot, in both INSERT
        // strings.
        databaseStatement.bindLong(start + 9, model.pageNumber);
        final String realRectangles;
        if (model.getRectangles() != null) {
            realRectangles = rectangleListConverter.getDBValue(model.getRectangles());
        } else {
            realRectangles = null;
        }
        if (realRectangles != null) {
            // Positions 10 to 12 carry the converted values, so the converters must give the same
            // type here as in bindToContentValues: a String for rectangles and a Long for each
            // date.
            databaseStatement.bindString(start + 10, realRectangles);
        } else {
            databaseStatement.bindNull(start + 10);
        }
        final Long createdAtValue;
        if (model.getCreatedAt() != null) {
            createdAtValue = this.dateConverter.getDBValue(model.getCreatedAt());
        } else {
            createdAtValue = null;
        }
        if (createdAtValue != null) {
            // The Long is unboxed for bindLong only after the null check, so a missing date cannot
            // throw here.
            databaseStatement.bindLong(start + 11, createdAtValue);
        } else {
            databaseStatement.bindNull(start + 11);
        }
        final Long updatedAtValue;
        if (model.getUpdatedAt() != null) {
            updatedAtValue = this.dateConverter.getDBValue(model.getUpdatedAt());
        } else {
            updatedAtValue = null;
        }
        if (updatedAtValue != null) {
            databaseStatement.bindLong(start + 12, updatedAtValue);
        } else {
            databaseStatement.bindNull(start + 12);
        }
    }

    public final void bindToStatement(DatabaseStatement databaseStatement, Annotation model) {
        // Fills position 1 with id and then calls bindToInsertStatement with start = 1, which
        // binds the other twelve columns at positions 2 to 13. That matches the thirteen
        // placeholders of getInsertWithIdQuery.
        databaseStatement.bindLong(1, model.id);
        bindToInsertStatement(databaseStatement, model, 1);
    }

    @Override
    public final String getInsertQuery() {
        // Twelve placeholders in the order bindToInsertStatement binds with start = 0; reordering
        // this column list without changing the binder would write each value into the wrong
        // column.
        return "INSERT INTO `Annotation`(`guid`,`idString`,`quote`,`locationBegin`,`locationEnd`,`note`,`application`,`position`,`pageNumber`,`rectangles`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Thirteen placeholders with `id` first, matching bindToStatement, which binds the id at 1
        // and shifts the rest by one.
        return "INSERT INTO `Annotation`(`id`,`guid`,`idString`,`quote`,`locationBegin`,`locationEnd`,`note`,`application`,`position`,`pageNumber`,`rectangles`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // The SQL types must agree with the binders: TEXT for the strings and the converted
        // rectangles, INTEGER for pageNumber and the two date Longs. IF NOT EXISTS lets this run
        // again on an existing database without error.
        return "CREATE TABLE IF NOT EXISTS `Annotation`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`quote` TEXT,`locationBegin` TEXT,`locationEnd` TEXT,`note` TEXT,`application` TEXT,`position` TEXT,`pageNumber` INTEGER,`rectangles` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    public final void loadFromCursor(Cursor cursor, Annotation model) {
        // Each column is looked up by name, so a cursor holding only some columns still loads. A
        // missing column (index -1) or a NULL value gives the default instead: 0 for id and
        // pageNumber, null for everything else. For example, a cursor holding only `id` = 7 and
        // `guid` yields id 7, the guid string, pageNumber 0 and every other field null.
        final int idIndex = cursor.getColumnIndex("id");
        if (idIndex != -1 && !cursor.isNull(idIndex)) {
            model.id = cursor.getLong(idIndex);
        } else {
            // A row without an id loads as 0, which exists treats as a model not yet stored.
            model.id = 0L;
        }
        final int guidIndex = cursor.getColumnIndex("guid");
        if (guidIndex != -1 && !cursor.isNull(guidIndex)) {
            model.guid = cursor.getString(guidIndex);
        } else {
            model.guid = null;
        }
        final int idStringIndex = cursor.getColumnIndex("idString");
        if (idStringIndex != -1 && !cursor.isNull(idStringIndex)) {
            model.idString = cursor.getString(idStringIndex);
        } else {
            model.idString = null;
        }
        final int quoteIndex = cursor.getColumnIndex("quote");
        if (quoteIndex != -1 && !cursor.isNull(quoteIndex)) {
            model.quote = cursor.getString(quoteIndex);
        } else {
            model.quote = null;
        }
        final int locationBeginIndex = cursor.getColumnIndex("locationBegin");
        if (locationBeginIndex != -1 && !cursor.isNull(locationBeginIndex)) {
            model.locationBegin = cursor.getString(locationBeginIndex);
        } else {
            model.locationBegin = null;
        }
        final int locationEndIndex = cursor.getColumnIndex("locationEnd");
        if (locationEndIndex != -1 && !cursor.isNull(locationEndIndex)) {
            model.locationEnd = cursor.getString(locationEndIndex);
        } else {
            model.locationEnd = null;
        }
        final int noteIndex = cursor.getColumnIndex("note");
        if (noteIndex != -1 && !cursor.isNull(noteIndex)) {
            model.note = cursor.getString(noteIndex);
        } else {
            model.note = null;
        }
        final int applicationIndex = cursor.getColumnIndex("application");
        if (applicationIndex != -1 && !cursor.isNull(applicationIndex)) {
            model.application = cursor.getString(applicationIndex);
        } else {
            model.application = null;
        }
        final int positionIndex = cursor.getColumnIndex("position");
        if (positionIndex != -1 && !cursor.isNull(positionIndex)) {
            model.position = cursor.getString(positionIndex);
        } else {
            model.position = null;
        }
        final int pageNumberIndex = cursor.getColumnIndex("pageNumber");
        if (pageNumberIndex != -1 && !cursor.isNull(pageNumberIndex)) {
            // A stored 0 and a missing or NULL value both load as page 0, so the two cannot be
            // told apart after loading.
            model.pageNumber = cursor.getInt(pageNumberIndex);
        } else {
            model.pageNumber = 0;
        }
        final int rectanglesIndex = cursor.getColumnIndex("rectangles");
        if (rectanglesIndex != -1 && !cursor.isNull(rectanglesIndex)) {
            // Parses the stored String back into a list; a NULL column sets the list to null
            // without calling the converter.
            model.setRectangles(rectangleListConverter.getModelValue(cursor.getString(rectanglesIndex)));
        } else {
            model.setRectangles(null);
        }
        final int createdAtIndex = cursor.getColumnIndex("createdAt");
        if (createdAtIndex != -1 && !cursor.isNull(createdAtIndex)) {
            // The stored Long is turned back into a Date by the same converter that wrote it.
            model.setCreatedAt(this.dateConverter.getModelValue(cursor.getLong(createdAtIndex)));
        } else {
            model.setCreatedAt(null);
        }
        final int updatedAtIndex = cursor.getColumnIndex("updatedAt");
        if (updatedAtIndex != -1 && !cursor.isNull(updatedAtIndex)) {
            model.setUpdatedAt(this.dateConverter.getModelValue(cursor.getLong(updatedAtIndex)));
        } else {
            model.setUpdatedAt(null);
        }
    }

    public final boolean exists(Annotation model, DatabaseWrapper databaseWrapper) {
        // Short-circuits: an id of 0 or less returns false without a query. Otherwise it counts
        // the rows matching getPrimaryConditionClause, so a model with id 5 whose row was deleted
        // gives a count of 0 and false.
        return model.id > 0L && new Select(Method.count()).from(Annotation.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(databaseWrapper) > 0L;
    }

    public final ConditionGroup getPrimaryConditionClause(Annotation model) {
        // Matches on `id` alone: two models with the same id find the same row, whatever their
        // other fields hold.
        ConditionGroup conditionGroup = ConditionGroup.clause();
        conditionGroup.and(Annotation_Table.id.eq(model.id));
        return conditionGroup;
    }

    public final Annotation createInstance() {
        // Uses the no-argument constructor, so every field starts at its Java default until
        // loadFromCursor sets it.
        return new Annotation();
    }
}
