/*
 * Maps MetadataCollection objects to and from rows of the `MetadataCollection` SQLite table under
 * DBFlow's ModelAdapter contract. The Model-typed overrides at the top cast their argument and
 * hand off to typed methods further down. Writes go through putValues or bindStatementAt, and the
 * id-bearing variants put the id first and then call them. Reads go through loadFromCursor. The
 * two Date fields are stored as INTEGER columns, converted both ways by a DateConverter taken from
 * the DatabaseHolder when the adapter is built.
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

public final class MetadataCollection_Adapter extends ModelAdapter {
    /**
     * Shared by every write and read path to turn a Date into its stored Long and back; it is set
     * once in the constructor.
     */
    private final DateConverter dateConverter;

    @Override
    public void bindToContentValues(ContentValues values, Model model) {
        // Fills all columns except id. bindToInsertValues is the variant that also writes the id.
        putValues(values, (MetadataCollection) model);
    }

    @Override
    public void loadFromCursor(Cursor cursor, Model model) {
        // The cast means passing a Model of any other class fails with ClassCastException; the
        // same holds for every override in this group.
        loadFromCursor(cursor, (MetadataCollection) model);
    }

    @Override
    public void updateAutoIncrement(Model model, Number id) {
        // Receives the row id produced by an insert and stores it on the model through setId.
        setId((MetadataCollection) model, id);
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, Model model) {
        // Binds the id at slot 1 and the six other columns at slots 2 to 7, matching the seven
        // placeholders of getInsertWithIdQuery.
        bindStatementWithId(statement, (MetadataCollection) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Model model, int offset) {
        bindStatementAt(statement, (MetadataCollection) model, offset);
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
        // Returns a blank model for the framework to fill, usually through loadFromCursor.
        return createInstance();
    }

    public MetadataCollection_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast requires that the converter registered for Date in the holder is a
        // DateConverter.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<MetadataCollection> getModelClass() {
        return MetadataCollection.class;
    }

    @Override
    public final String getTableName() {
        // The backticks quote the name for SQL, as in the query strings below.
        return "`MetadataCollection`";
    }

    public final void setId(MetadataCollection metadataCollection, Number id) {
        // Narrows any Number to long, so an Integer 5 and a Long 5 both store 5L.
        metadataCollection.id = id.longValue();
    }

    public final Number getId(MetadataCollection metadataCollection) {
        return metadataCollection.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        // Names the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery.
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return MetadataCollection_Table.getAllColumnProperties();
    }

    /**
     * Each of the six columns always gets either a value or an explicit null. A null field
     * therefore overwrites a stored value instead of leaving it untouched.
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
        // The converter is called only for a non-null date. A null getCreatedAt, or a null result
        // from getDBValue, both lead to putNull.
        Long createdAtValue = metadataCollection.getCreatedAt() != null ? dateConverter.getDBValue(metadataCollection.getCreatedAt()) : null;
        if (createdAtValue != null) {
            contentValues.put(MetadataCollection_Table.createdAt.getName(), createdAtValue);
        } else {
            contentValues.putNull(MetadataCollection_Table.createdAt.getName());
        }
        Long updatedAtValue = metadataCollection.getUpdatedAt() != null ? dateConverter.getDBValue(metadataCollection.getUpdatedAt()) : null;
        if (updatedAtValue != null) {
            contentValues.put(MetadataCollection_Table.updatedAt.getName(), updatedAtValue);
        } else {
            contentValues.putNull(MetadataCollection_Table.updatedAt.getName());
        }
    }

    public final void putValuesWithId(ContentValues contentValues, MetadataCollection metadataCollection) {
        // The id is put first, and putValues never writes the id key, so the two do not collide.
        contentValues.put(MetadataCollection_Table.id.getName(), metadataCollection.id);
        putValues(contentValues, metadataCollection);
    }

    /**
     * Binds the six non-id columns in the order of the insert SQL, at slots offset+1 through
     * offset+6. With offset = 0 this fills the id-less insert; with offset = 1 the id takes slot 1
     * first. Changing the column order here means changing both insert strings to match.
     */
    public final void bindStatementAt(DatabaseStatement databaseStatement, MetadataCollection metadataCollection, int offset) {
        if (metadataCollection.guid != null) {
            databaseStatement.bindString(offset + 1, metadataCollection.guid);
        } else {
            databaseStatement.bindNull(offset + 1);
        }
        if (metadataCollection.idString != null) {
            databaseStatement.bindString(offset + 2, metadataCollection.idString);
        } else {
            databaseStatement.bindNull(offset + 2);
        }
        if (metadataCollection.documentUniqueId != null) {
            databaseStatement.bindString(offset + 3, metadataCollection.documentUniqueId);
        } else {
            databaseStatement.bindNull(offset + 3);
        }
        if (metadataCollection.libraryUniqueId != null) {
            databaseStatement.bindString(offset + 4, metadataCollection.libraryUniqueId);
        } else {
            databaseStatement.bindNull(offset + 4);
        }
        Long createdAtValue = metadataCollection.getCreatedAt() != null ? dateConverter.getDBValue(metadataCollection.getCreatedAt()) : null;
        if (createdAtValue != null) {
            databaseStatement.bindLong(offset + 5, createdAtValue);
        } else {
            databaseStatement.bindNull(offset + 5);
        }
        Long updatedAtValue = metadataCollection.getUpdatedAt() != null ? dateConverter.getDBValue(metadataCollection.getUpdatedAt()) : null;
        if (updatedAtValue != null) {
            databaseStatement.bindLong(offset + 6, updatedAtValue);
        } else {
            databaseStatement.bindNull(offset + 6);
        }
    }

    public final void bindStatementWithId(DatabaseStatement databaseStatement, MetadataCollection metadataCollection) {
        // Slot 1 holds the id. Offset 1 then shifts guid to slot 2 and updatedAt to slot 7.
        databaseStatement.bindLong(1, metadataCollection.id);
        bindStatementAt(databaseStatement, metadataCollection, 1);
    }

    @Override
    public final String getInsertQuery() {
        // The id column is left out so SQLite assigns it through AUTOINCREMENT. The column order
        // must match bindStatementAt with offset 0, so guid is at slot 1 and updatedAt at slot 6.
        return "INSERT INTO `MetadataCollection`(`guid`,`idString`,`documentUniqueId`,`libraryUniqueId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Same column order as the id-less insert, with id added in front, giving seven
        // placeholders that bindStatementWithId fills.
        return "INSERT INTO `MetadataCollection`(`id`,`guid`,`idString`,`documentUniqueId`,`libraryUniqueId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes this a no-op on an existing table. Columns added or changed here
        // therefore do not reach a table that is already there.
        return "CREATE TABLE IF NOT EXISTS `MetadataCollection`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`documentUniqueId` TEXT,`libraryUniqueId` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Columns are looked up by name, so the cursor may hold any subset in any order. A missing
     * column (index -1) and an SQL NULL are treated alike: id falls back to 0 and the other fields
     * to null. Every field is assigned either way, so a reused instance keeps no values from an
     * earlier row.
     */
    public final void loadFromCursor(Cursor cursor, MetadataCollection metadataCollection) {
        int idIndex = cursor.getColumnIndex("id");
        if (idIndex != -1 && !cursor.isNull(idIndex)) {
            metadataCollection.id = cursor.getLong(idIndex);
        } else {
            metadataCollection.id = 0;
        }
        int guidIndex = cursor.getColumnIndex("guid");
        if (guidIndex != -1 && !cursor.isNull(guidIndex)) {
            metadataCollection.guid = cursor.getString(guidIndex);
        } else {
            metadataCollection.guid = null;
        }
        int idStringIndex = cursor.getColumnIndex("idString");
        if (idStringIndex != -1 && !cursor.isNull(idStringIndex)) {
            metadataCollection.idString = cursor.getString(idStringIndex);
        } else {
            metadataCollection.idString = null;
        }
        int documentUniqueIdIndex = cursor.getColumnIndex("documentUniqueId");
        if (documentUniqueIdIndex != -1 && !cursor.isNull(documentUniqueIdIndex)) {
            metadataCollection.documentUniqueId = cursor.getString(documentUniqueIdIndex);
        } else {
            metadataCollection.documentUniqueId = null;
        }
        int libraryUniqueIdIndex = cursor.getColumnIndex("libraryUniqueId");
        if (libraryUniqueIdIndex != -1 && !cursor.isNull(libraryUniqueIdIndex)) {
            metadataCollection.libraryUniqueId = cursor.getString(libraryUniqueIdIndex);
        } else {
            metadataCollection.libraryUniqueId = null;
        }
        int createdAtIndex = cursor.getColumnIndex("createdAt");
        if (createdAtIndex != -1 && !cursor.isNull(createdAtIndex)) {
            // The stored Long goes back through the same converter that putValues and
            // bindStatementAt used to write it.
            metadataCollection.setCreatedAt(dateConverter.getModelValue(cursor.getLong(createdAtIndex)));
        } else {
            metadataCollection.setCreatedAt(null);
        }
        int updatedAtIndex = cursor.getColumnIndex("updatedAt");
        // The test is written the other way round from the branches above, but it gives the same
        // result: null when the column is absent or NULL, otherwise the converted date.
        if (updatedAtIndex == -1 || cursor.isNull(updatedAtIndex)) {
            metadataCollection.setUpdatedAt(null);
        } else {
            metadataCollection.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(updatedAtIndex)));
        }
    }

    public final boolean exists(MetadataCollection metadataCollection, DatabaseWrapper databaseWrapper) {
        // The id check runs first. A model with id 0, which is also the value loadFromCursor gives
        // for a missing id, reports false without running any query. Otherwise it counts the rows
        // whose id matches and reports whether the count is above zero.
        return metadataCollection.id > 0 && new Select(Method.count()).from(MetadataCollection.class).where(new SQLCondition[]{createPrimaryConditionGroup(metadataCollection)}).count(databaseWrapper) > 0;
    }

    public final ConditionGroup createPrimaryConditionGroup(MetadataCollection metadataCollection) {
        // A single equality on id, because id is the table's only primary-key column. Both exists
        // and getPrimaryConditionClause use this clause.
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(MetadataCollection_Table.id.eq(metadataCollection.id));
        return clause;
    }

    public final MetadataCollection createInstance() {
        // Fields keep their Java defaults until loadFromCursor or the caller sets them.
        return new MetadataCollection();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Looks up the column property by name in the generated table class.
        // getAllColumnProperties also relies on that class.
        return MetadataCollection_Table.getProperty(columnName);
    }
}
