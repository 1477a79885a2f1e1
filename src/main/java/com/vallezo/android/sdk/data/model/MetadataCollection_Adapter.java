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

public final class MetadataCollection_Adapter extends ModelAdapter {
    private final DateConverter dateConverter;

    /**
     * The one-letter overrides only cast the model and forward to the typed methods below. A model
     * of any other class fails with ClassCastException.
     */
    @Override
    public void bindToContentValues(ContentValues values, Model model) {
        putValues(values, (MetadataCollection) model);
    }

    @Override
    public void loadFromCursor(Cursor cursor, Model model) {
        loadFromCursor(cursor, (MetadataCollection) model);
    }

    @Override
    public void updateAutoIncrement(Model model, Number number) {
        setId((MetadataCollection) model, number);
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, Model model) {
        bindStatementWithId(statement, (MetadataCollection) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Model model, int i) {
        bindStatementAt(statement, (MetadataCollection) model, i);
    }

    @Override
    public boolean exists(Model model, DatabaseWrapper wrapper) {
        return exists((MetadataCollection) model, wrapper);
    }

    @Override
    public Number getAutoIncrementingId(Model model) {
        return getId((MetadataCollection) model);
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(Model model) {
        return createPrimaryConditionGroup((MetadataCollection) model);
    }

    @Override
    public void bindToInsertValues(ContentValues values, Model model) {
        putValuesWithId(values, (MetadataCollection) model);
    }

    @Override
    public Model newInstance() {
        return createInstance();
    }

    public MetadataCollection_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The Date converter comes from the holder, so stored dates use the same long form as
        // other tables in that database.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<MetadataCollection> getModelClass() {
        return MetadataCollection.class;
    }

    @Override
    public final String getTableName() {
        return "`MetadataCollection`";
    }

    public final void setId(MetadataCollection metadataCollection, Number number) {
        // Takes the id the database generated after an insert, narrowed to long.
        metadataCollection.id = number.longValue();
    }

    public final Number getId(MetadataCollection metadataCollection) {
        return metadataCollection.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return MetadataCollection_Table.getAllColumnProperties();
    }

    /**
     * Writes every column except the id, putting an explicit NULL for null fields so an update
     * clears the stored value instead of leaving it as it was.
     */
    public final void putValues(ContentValues contentValues, MetadataCollection metadataCollection) {
        if (metadataCollection.guid != null) {
            contentValues.put(MetadataCollection_Table.guid.getName(), metadataCollection.guid);
        } else {
            contentValues.putNull(MetadataCollection_Table.guid.getName());
        }
        if (metadataCollection.idString != null) {
            contentValues.put(MetadataCollection_Table.idString.getName(), metadataCollection.idString);
        } else {
            contentValues.putNull(MetadataCollection_Table.idString.getName());
        }
        if (metadataCollection.documentUniqueId != null) {
            contentValues.put(MetadataCollection_Table.documentUniqueId.getName(), metadataCollection.documentUniqueId);
        } else {
            contentValues.putNull(MetadataCollection_Table.documentUniqueId.getName());
        }
        if (metadataCollection.libraryUniqueId != null) {
            contentValues.put(MetadataCollection_Table.libraryUniqueId.getName(), metadataCollection.libraryUniqueId);
        } else {
            contentValues.putNull(MetadataCollection_Table.libraryUniqueId.getName());
        }
        // Dates are stored as longs through the shared converter. A null date is never passed to
        // the converter; it is written as SQL NULL.
        Long l = metadataCollection.getCreatedAt() != null ? dateConverter.getDBValue(metadataCollection.getCreatedAt()) : null;
        if (l != null) {
            contentValues.put(MetadataCollection_Table.createdAt.getName(), l);
        } else {
            contentValues.putNull(MetadataCollection_Table.createdAt.getName());
        }
        Long l2 = metadataCollection.getUpdatedAt() != null ? dateConverter.getDBValue(metadataCollection.getUpdatedAt()) : null;
        if (l2 != null) {
            contentValues.put(MetadataCollection_Table.updatedAt.getName(), l2);
        } else {
            contentValues.putNull(MetadataCollection_Table.updatedAt.getName());
        }
    }

    /**
     * The id is written first, then every other column, for writes that must keep the model's own
     * id.
     */
    public final void putValuesWithId(ContentValues contentValues, MetadataCollection metadataCollection) {
        contentValues.put(MetadataCollection_Table.id.getName(), Long.valueOf(metadataCollection.id));
        putValues(contentValues, metadataCollection);
    }

    /**
     * Binds the six non-id columns in the order of the insert SQL, at slots i+1 through i+6. With
     * i = 0 this fills the id-less insert; with i = 1 the id takes slot 1 first. Changing the
     * column order here means changing both insert strings to match.
     */
    public final void bindStatementAt(DatabaseStatement databaseStatement, MetadataCollection metadataCollection, int i) {
        if (metadataCollection.guid != null) {
            databaseStatement.bindString(i + 1, metadataCollection.guid);
        } else {
            databaseStatement.bindNull(i + 1);
        }
        if (metadataCollection.idString != null) {
            databaseStatement.bindString(i + 2, metadataCollection.idString);
        } else {
            databaseStatement.bindNull(i + 2);
        }
        if (metadataCollection.documentUniqueId != null) {
            databaseStatement.bindString(i + 3, metadataCollection.documentUniqueId);
        } else {
            databaseStatement.bindNull(i + 3);
        }
        if (metadataCollection.libraryUniqueId != null) {
            databaseStatement.bindString(i + 4, metadataCollection.libraryUniqueId);
        } else {
            databaseStatement.bindNull(i + 4);
        }
        Long l = metadataCollection.getCreatedAt() != null ? dateConverter.getDBValue(metadataCollection.getCreatedAt()) : null;
        if (l != null) {
            databaseStatement.bindLong(i + 5, l.longValue());
        } else {
            databaseStatement.bindNull(i + 5);
        }
        Long l2 = metadataCollection.getUpdatedAt() != null ? dateConverter.getDBValue(metadataCollection.getUpdatedAt()) : null;
        if (l2 != null) {
            databaseStatement.bindLong(i + 6, l2.longValue());
        } else {
            databaseStatement.bindNull(i + 6);
        }
    }

    public final void bindStatementWithId(DatabaseStatement databaseStatement, MetadataCollection metadataCollection) {
        // Slot 1 takes the id, so the other columns go from slot 2 (offset 1 plus 1) through slot
        // 7, matching the seven placeholders of the insert that names the id.
        databaseStatement.bindLong(1, metadataCollection.id);
        bindStatementAt(databaseStatement, metadataCollection, 1);
    }

    @Override
    public final String getInsertQuery() {
        // The id is left out, so the AUTOINCREMENT primary key assigns it. Placeholder order must
        // match bindStatementAt with offset 0.
        return "INSERT INTO `MetadataCollection`(`guid`,`idString`,`documentUniqueId`,`libraryUniqueId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Used when the id is bound explicitly; the placeholder order must match
        // bindStatementWithId.
        return "INSERT INTO `MetadataCollection`(`id`,`guid`,`idString`,`documentUniqueId`,`libraryUniqueId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // createdAt and updatedAt are INTEGER columns holding the converter's long values, not
        // text dates.
        return "CREATE TABLE IF NOT EXISTS `MetadataCollection`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`documentUniqueId` TEXT,`libraryUniqueId` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Columns are looked up by name, so a projection without some column still loads. A missing or
     * SQL NULL column resets the field to 0 for the id or null for the others, so nothing from an
     * earlier row carries over.
     */
    public final void loadFromCursor(Cursor cursor, MetadataCollection metadataCollection) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            metadataCollection.id = cursor.getLong(columnIndex);
        } else {
            metadataCollection.id = 0;
        }
        int columnIndex2 = cursor.getColumnIndex("guid");
        if (columnIndex2 != -1 && !cursor.isNull(columnIndex2)) {
            metadataCollection.guid = cursor.getString(columnIndex2);
        } else {
            metadataCollection.guid = null;
        }
        int columnIndex3 = cursor.getColumnIndex("idString");
        if (columnIndex3 != -1 && !cursor.isNull(columnIndex3)) {
            metadataCollection.idString = cursor.getString(columnIndex3);
        } else {
            metadataCollection.idString = null;
        }
        int columnIndex4 = cursor.getColumnIndex("documentUniqueId");
        if (columnIndex4 != -1 && !cursor.isNull(columnIndex4)) {
            metadataCollection.documentUniqueId = cursor.getString(columnIndex4);
        } else {
            metadataCollection.documentUniqueId = null;
        }
        int columnIndex5 = cursor.getColumnIndex("libraryUniqueId");
        if (columnIndex5 != -1 && !cursor.isNull(columnIndex5)) {
            metadataCollection.libraryUniqueId = cursor.getString(columnIndex5);
        } else {
            metadataCollection.libraryUniqueId = null;
        }
        int columnIndex6 = cursor.getColumnIndex("createdAt");
        if (columnIndex6 != -1 && !cursor.isNull(columnIndex6)) {
            metadataCollection.setCreatedAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex6))));
        } else {
            metadataCollection.setCreatedAt(null);
        }
        int columnIndex7 = cursor.getColumnIndex("updatedAt");
        // The test is the reverse of the other columns, but the outcome is the same: null when the
        // column is absent or NULL, otherwise a converted date.
        if (columnIndex7 == -1 || cursor.isNull(columnIndex7)) {
            metadataCollection.setUpdatedAt(null);
        } else {
            metadataCollection.setUpdatedAt(dateConverter.getModelValue(Long.valueOf(cursor.getLong(columnIndex7))));
        }
    }

    public final boolean exists(MetadataCollection metadataCollection, DatabaseWrapper databaseWrapper) {
        // A row counts as existing only if the id is positive and a count query on that id finds
        // at least one row. An id of 0, the value a missing or null id column loads as, is never
        // looked up.
        return metadataCollection.id > 0 && new Select(Method.count()).from(MetadataCollection.class).where(new SQLCondition[]{createPrimaryConditionGroup(metadataCollection)}).count(databaseWrapper) > 0;
    }

    /**
     * Matches on the id alone, because the id is the only primary key column in the create
     * statement.
     */
    public final ConditionGroup createPrimaryConditionGroup(MetadataCollection metadataCollection) {
        ConditionGroup g = ConditionGroup.clause();
        g.and(MetadataCollection_Table.id.eq(metadataCollection.id));
        return g;
    }

    public final MetadataCollection createInstance() {
        return new MetadataCollection();
    }

    @Override
    public final BaseProperty getProperty(String str) {
        return MetadataCollection_Table.getProperty(str);
    }
}
