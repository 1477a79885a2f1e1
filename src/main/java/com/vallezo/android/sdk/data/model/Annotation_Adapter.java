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
    private final DBFlowTypeConverters.RectangleListConverter rectangleListConverter = new DBFlowTypeConverters.RectangleListConverter();

    private final DateConverter dateConverter;

    // Untyped overrides delegate to the Annotation-typed implementations below.
    @Override
    public void bindToContentValues(ContentValues contentValues, Model model) {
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
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Model model, int i) {
        bindToInsertStatement(databaseStatement, (Annotation) model, i);
    }

    @Override
    public boolean exists(Model model, DatabaseWrapper databaseWrapper) {
        return exists((Annotation) model, databaseWrapper);
    }

    @Override
    public Number getAutoIncrementingId(Model model) {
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
        return createInstance();
    }

    /**
     * The Date converter is fetched from the holder once here and reused for both createdAt and
     * updatedAt on read and write.
     */
    public Annotation_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Annotation> getModelClass() {
        return Annotation.class;
    }

    @Override
    public final String getTableName() {
        return "`Annotation`";
    }

    /**
     * id is narrowed to long; a value beyond the long range would be truncated.
     */
    public final void updateAutoIncrement(Annotation model, Number id) {
        model.id = id.longValue();
    }

    public final Number getId(Annotation model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final BaseProperty getProperty(String str) {
        return Annotation_Table.getProperty(str);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Annotation_Table.getAllColumnProperties();
    }

    /**
     * Writes every column except id. A null field is written as an explicit NULL rather than left
     * out, so an update through these values clears the column instead of keeping its old value.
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
        // pageNumber is primitive and always written, unlike the nullable fields around it.
        contentValues.put(Annotation_Table.pageNumber.getName(), Integer.valueOf(model.pageNumber));
        // Rectangles go through the list converter only when the list is present; a null list
        // becomes a NULL column.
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
        // Dates are turned into Long through the converter taken from the holder, and a null date
        // is stored as NULL.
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

    /**
     * Same as the id-less version but with id put first, for writes that must carry the primary
     * key.
     */
    public final void bindToInsertValues(ContentValues contentValues, Annotation model) {
        contentValues.put(Annotation_Table.id.getName(), Long.valueOf(model.id));
        bindToContentValues(contentValues, model);
    }

    /**
     * Binds the twelve non-id columns at positions i+1 to i+12, matching the column order of the
     * INSERT strings below. With i = 0 this fills the insert without id; with i = 1 position 1 is
     * left for id, so the same body serves both statements.
     */
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, Annotation model, int i) {
        if (model.guid != null) {
            databaseStatement.bindString(1 + i, model.guid);
        } else {
            databaseStatement.bindNull(1 + i);
        }
        if (model.idString != null) {
            databaseStatement.bindString(2 + i, model.idString);
        } else {
            databaseStatement.bindNull(2 + i);
        }
        if (model.quote != null) {
            databaseStatement.bindString(3 + i, model.quote);
        } else {
            databaseStatement.bindNull(3 + i);
        }
        if (model.locationBegin != null) {
            databaseStatement.bindString(4 + i, model.locationBegin);
        } else {
            databaseStatement.bindNull(4 + i);
        }
        if (model.locationEnd != null) {
            databaseStatement.bindString(5 + i, model.locationEnd);
        } else {
            databaseStatement.bindNull(5 + i);
        }
        if (model.note != null) {
            databaseStatement.bindString(6 + i, model.note);
        } else {
            databaseStatement.bindNull(6 + i);
        }
        if (model.application != null) {
            databaseStatement.bindString(7 + i, model.application);
        } else {
            databaseStatement.bindNull(7 + i);
        }
        if (model.position != null) {
            databaseStatement.bindString(8 + i, model.position);
        } else {
            databaseStatement.bindNull(8 + i);
        }
        // pageNumber is a primitive int, so it is always bound and widened to long; it is never
        // stored as NULL from here.
        databaseStatement.bindLong(i + 9, (long) model.pageNumber);
        final String realRectangles;
        if (model.getRectangles() != null) {
            realRectangles = rectangleListConverter.getDBValue(model.getRectangles());
        } else {
            realRectangles = null;
        }
        if (realRectangles != null) {
            databaseStatement.bindString(i + 10, realRectangles);
        } else {
            databaseStatement.bindNull(i + 10);
        }
        final Long createdAtValue;
        if (model.getCreatedAt() != null) {
            createdAtValue = this.dateConverter.getDBValue(model.getCreatedAt());
        } else {
            createdAtValue = null;
        }
        if (createdAtValue != null) {
            databaseStatement.bindLong(i + 11, createdAtValue.longValue());
        } else {
            databaseStatement.bindNull(i + 11);
        }
        final Long updatedAtValue;
        if (model.getUpdatedAt() != null) {
            updatedAtValue = this.dateConverter.getDBValue(model.getUpdatedAt());
        } else {
            updatedAtValue = null;
        }
        if (updatedAtValue != null) {
            databaseStatement.bindLong(i + 12, updatedAtValue.longValue());
        } else {
            databaseStatement.bindNull(i + 12);
        }
    }

    /**
     * Binds id at position 1 and then shifts every other column by one, which matches the INSERT
     * that lists `id` first.
     */
    public final void bindToStatement(DatabaseStatement databaseStatement, Annotation annotation) {
        databaseStatement.bindLong(1, annotation.id);
        bindToInsertStatement(databaseStatement, annotation, 1);
    }

    @Override
    public final String getInsertQuery() {
        // The twelve placeholders must stay in the same order as the bind positions in the
        // statement binder; adding or moving a column means changing both together.
        return "INSERT INTO `Annotation`(`guid`,`idString`,`quote`,`locationBegin`,`locationEnd`,`note`,`application`,`position`,`pageNumber`,`rectangles`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Same column list with `id` in front, giving thirteen placeholders; the binder with
        // offset 1 fills these.
        return "INSERT INTO `Annotation`(`id`,`guid`,`idString`,`quote`,`locationBegin`,`locationEnd`,`note`,`application`,`position`,`pageNumber`,`rectangles`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `id` is AUTOINCREMENT, so the insert without id lets SQLite assign it. Dates are stored
        // as INTEGER through the date converter, and rectangles as TEXT through the list
        // converter.
        return "CREATE TABLE IF NOT EXISTS `Annotation`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`quote` TEXT,`locationBegin` TEXT,`locationEnd` TEXT,`note` TEXT,`application` TEXT,`position` TEXT,`pageNumber` INTEGER,`rectangles` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Each column is looked up by name; if it is missing from the cursor (index -1) or holds NULL,
     * the field is reset to its default: 0 for id and pageNumber, null for the rest. A projection
     * that leaves columns out therefore clears those fields on a reused model.
     */
    public final void loadFromCursor(Cursor cursor, Annotation annotation) {
        final int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            annotation.id = cursor.getLong(columnIndex);
        } else {
            annotation.id = 0L;
        }
        final int columnIndex2 = cursor.getColumnIndex("guid");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            annotation.guid = cursor.getString(columnIndex2);
        } else {
            annotation.guid = null;
        }
        final int columnIndex3 = cursor.getColumnIndex("idString");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            annotation.idString = cursor.getString(columnIndex3);
        } else {
            annotation.idString = null;
        }
        final int columnIndex4 = cursor.getColumnIndex("quote");
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            annotation.quote = cursor.getString(columnIndex4);
        } else {
            annotation.quote = null;
        }
        final int columnIndex5 = cursor.getColumnIndex("locationBegin");
        if (columnIndex5 != -1 && !cursor.isNull(columnIndex5)) {
            annotation.locationBegin = cursor.getString(columnIndex5);
        } else {
            annotation.locationBegin = null;
        }
        final int columnIndex6 = cursor.getColumnIndex("locationEnd");
        if (columnIndex6 != -1 && !cursor.isNull(columnIndex6)) {
            annotation.locationEnd = cursor.getString(columnIndex6);
        } else {
            annotation.locationEnd = null;
        }
        final int columnIndex7 = cursor.getColumnIndex("note");
        if (columnIndex7 != -1 && !cursor.isNull(columnIndex7)) {
            annotation.note = cursor.getString(columnIndex7);
        } else {
            annotation.note = null;
        }
        final int columnIndex8 = cursor.getColumnIndex("application");
        if (columnIndex8 != -1 && !cursor.isNull(columnIndex8)) {
            annotation.application = cursor.getString(columnIndex8);
        } else {
            annotation.application = null;
        }
        final int columnIndex9 = cursor.getColumnIndex("position");
        if (columnIndex9 != -1 && !cursor.isNull(columnIndex9)) {
            annotation.position = cursor.getString(columnIndex9);
        } else {
            annotation.position = null;
        }
        final int columnIndex10 = cursor.getColumnIndex("pageNumber");
        if (columnIndex10 != -1 && !cursor.isNull(columnIndex10)) {
            annotation.pageNumber = cursor.getInt(columnIndex10);
        } else {
            annotation.pageNumber = 0;
        }
        final int columnIndex11 = cursor.getColumnIndex("rectangles");
        // A stored rectangles string is turned back into a list by the same converter used on
        // write.
        if (columnIndex11 != -1 && !cursor.isNull(columnIndex11)) {
            annotation.setRectangles(rectangleListConverter.getModelValue(cursor.getString(columnIndex11)));
        } else {
            annotation.setRectangles(null);
        }
        final int columnIndex12 = cursor.getColumnIndex("createdAt");
        if (columnIndex12 != -1 && !cursor.isNull(columnIndex12)) {
            // Stored longs are turned back into Date by the converter; a NULL column gives a null
            // date.
            annotation.setCreatedAt(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex12))));
        } else {
            annotation.setCreatedAt(null);
        }
        final int columnIndex13 = cursor.getColumnIndex("updatedAt");
        if (columnIndex13 != -1 && !cursor.isNull(columnIndex13)) {
            annotation.setUpdatedAt(this.dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex13))));
        } else {
            annotation.setUpdatedAt(null);
        }
    }

    /**
     * A model whose id is 0 or negative never counts as stored, and no query is run for it.
     * Otherwise it counts as stored only if a count of rows with this id is above zero.
     */
    public final boolean exists(Annotation model, DatabaseWrapper databaseWrapper) {
        return model.id > 0L && new Select(Method.count()).from(Annotation.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(databaseWrapper) > 0L;
    }

    /**
     * The row is identified by id alone.
     */
    public final ConditionGroup getPrimaryConditionClause(Annotation annotation) {
        ConditionGroup conditionGroup = ConditionGroup.clause();
        conditionGroup.and(Annotation_Table.id.eq(annotation.id));
        return conditionGroup;
    }

    public final Annotation createInstance() {
        return new Annotation();
    }
}
