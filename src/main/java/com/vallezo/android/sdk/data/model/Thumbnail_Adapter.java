/*
 * Maps the Thumbnail model onto the `Thumbnail` SQLite table for DBFlow: it writes a model's
 * fields into ContentValues or a prepared statement, reads them back from a Cursor, and builds the
 * id-based condition used for existence checks. The raw Model overrides at the top cast to
 * Thumbnail and hand off to typed methods further down, which hold the real logic. Seven data
 * columns are handled in one fixed order (guid, idString, path, sourceMD5, thumbnailKind,
 * createdAt, updatedAt), and that order must match both insert queries and the statement offsets.
 * The auto-increment `id` column is added separately when a method needs it.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.ThumbKindConverter;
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

public final class Thumbnail_Adapter extends ModelAdapter {
    /**
     * Looked up from the DatabaseHolder in the constructor and shared by all three places that
     * store or read createdAt and updatedAt; dates go into INTEGER columns as the Long this
     * converter produces.
     */
    private final DateConverter dateConverter;
    /**
     * Turns the thumbnail kind into a TEXT value for the thumbnailKind column on writes and back
     * into a model value on reads.
     */
    private final ThumbKindConverter thumbKindConverter = new ThumbKindConverter();

    @Override
    public void bindToContentValues(ContentValues contentValues, Model model) {
        bindContentValues(contentValues, (Thumbnail) model);
    }

    @Override
    public void loadFromCursor(Cursor cursor, Model model) {
        loadFromCursor(cursor, (Thumbnail) model);
    }

    @Override
    public void updateAutoIncrement(Model model, Number id) {
        // The database hands back the new row id after an insert, and it is narrowed to a long
        // here; `id` must not be null, or `longValue()` throws.
        setId((Thumbnail) model, id);
    }

    @Override
    public void bindToStatement(DatabaseStatement databaseStatement, Model model) {
        // Uses the id-first binding, so id is placeholder 1 and the seven data columns are
        // placeholders 2 to 8, matching the layout of `getInsertWithIdQuery`.
        bindStatementWithId(databaseStatement, (Thumbnail) model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement databaseStatement, Model model, int offset) {
        // Binds only the seven data columns, starting after the offset the caller supplies; `id`
        // is left for SQLite's AUTOINCREMENT.
        bindStatementAtOffset(databaseStatement, (Thumbnail) model, offset);
    }

    @Override
    public boolean exists(Model model, DatabaseWrapper databaseWrapper) {
        // Delegates to the typed check, which skips the query entirely when the id is not
        // positive.
        return exists((Thumbnail) model, databaseWrapper);
    }

    @Override
    public Number getAutoIncrementingId(Model model) {
        return getId((Thumbnail) model);
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(Model model) {
        return getPrimaryConditionGroup((Thumbnail) model);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Model model) {
        // Unlike `bindToContentValues`, this variant writes `id` as well, so the row keeps its
        // current primary key.
        bindContentValuesWithId(contentValues, (Thumbnail) model);
    }

    @Override
    public Model newInstance() {
        return createInstance();
    }

    public Thumbnail_Adapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // The cast assumes the holder registered a DateConverter for Date; any other converter
        // type makes construction fail with a ClassCastException.
        this.dateConverter = (DateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Thumbnail> getModelClass() {
        return Thumbnail.class;
    }

    @Override
    public final String getTableName() {
        // Backticks keep the name quoted the same way as in the SQL strings below.
        return "`Thumbnail`";
    }

    public final void setId(Thumbnail thumbnail, Number id) {
        thumbnail.id = id.longValue();
    }

    public final Number getId(Thumbnail thumbnail) {
        return thumbnail.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Thumbnail_Table.getAllColumnProperties();
    }

    /**
     * Each of the seven columns is written explicitly, with `putNull` for a null value, so an
     * update clears a column rather than leaving its old value; `id` is not included here.
     */
    public final void bindContentValues(ContentValues contentValues, Thumbnail thumbnail) {
        Long updatedAtValue = null;
        if (thumbnail.guid != null) {
            contentValues.put(Thumbnail_Table.guid.getName(), thumbnail.guid);
        } else {
            contentValues.putNull(Thumbnail_Table.guid.getName());
        }
        if (thumbnail.idString != null) {
            contentValues.put(Thumbnail_Table.idString.getName(), thumbnail.idString);
        } else {
            contentValues.putNull(Thumbnail_Table.idString.getName());
        }
        if (thumbnail.getPath() != null) {
            contentValues.put(Thumbnail_Table.path.getName(), thumbnail.getPath());
        } else {
            contentValues.putNull(Thumbnail_Table.path.getName());
        }
        if (thumbnail.getSourceMD5() != null) {
            contentValues.put(Thumbnail_Table.sourceMD5.getName(), thumbnail.getSourceMD5());
        } else {
            contentValues.putNull(Thumbnail_Table.sourceMD5.getName());
        }
        // The converter is only called for a non-null kind, so a missing kind is stored as SQL
        // NULL.
        String thumbnailKindValue = thumbnail.getThumbnailKind() != null ? this.thumbKindConverter.getDBValue(thumbnail.getThumbnailKind()) : null;
        if (thumbnailKindValue != null) {
            contentValues.put(Thumbnail_Table.thumbnailKind.getName(), thumbnailKindValue);
        } else {
            contentValues.putNull(Thumbnail_Table.thumbnailKind.getName());
        }
        // The same null guard applies to dates: a null createdAt never reaches the converter and
        // becomes NULL in the INTEGER column.
        Long createdAtValue = thumbnail.getCreatedAt() != null ? this.dateConverter.getDBValue(thumbnail.getCreatedAt()) : null;
        if (createdAtValue != null) {
            contentValues.put(Thumbnail_Table.createdAt.getName(), createdAtValue);
        } else {
            contentValues.putNull(Thumbnail_Table.createdAt.getName());
        }
        if (thumbnail.getUpdatedAt() != null) {
            updatedAtValue = this.dateConverter.getDBValue(thumbnail.getUpdatedAt());
        }
        if (updatedAtValue != null) {
            contentValues.put(Thumbnail_Table.updatedAt.getName(), updatedAtValue);
        } else {
            contentValues.putNull(Thumbnail_Table.updatedAt.getName());
        }
    }

    /**
     * Putting `id` first and then reusing `bindContentValues` gives the full eight-column row.
     */
    public final void bindContentValuesWithId(ContentValues contentValues, Thumbnail thumbnail) {
        contentValues.put(Thumbnail_Table.id.getName(), thumbnail.id);
        bindContentValues(contentValues, thumbnail);
    }

    /**
     * Positions are 1-based and shifted by `offset`: with offset 0, guid is 1 and updatedAt is 7,
     * matching the seven placeholders of `getInsertQuery`; with offset 1, they run from 2 to 8. A
     * new column must be added here, in both insert queries and in `bindContentValues` at the same
     * position.
     */
    public final void bindStatementAtOffset(DatabaseStatement databaseStatement, Thumbnail thumbnail, int offset) {
        Long updatedAtValue = null;
        if (thumbnail.guid != null) {
            databaseStatement.bindString(offset + 1, thumbnail.guid);
        } else {
            databaseStatement.bindNull(offset + 1);
        }
        if (thumbnail.idString != null) {
            databaseStatement.bindString(offset + 2, thumbnail.idString);
        } else {
            databaseStatement.bindNull(offset + 2);
        }
        if (thumbnail.getPath() != null) {
            databaseStatement.bindString(offset + 3, thumbnail.getPath());
        } else {
            databaseStatement.bindNull(offset + 3);
        }
        if (thumbnail.getSourceMD5() != null) {
            databaseStatement.bindString(offset + 4, thumbnail.getSourceMD5());
        } else {
            databaseStatement.bindNull(offset + 4);
        }
        String thumbnailKindValue = thumbnail.getThumbnailKind() != null ? this.thumbKindConverter.getDBValue(thumbnail.getThumbnailKind()) : null;
        if (thumbnailKindValue != null) {
            databaseStatement.bindString(offset + 5, thumbnailKindValue);
        } else {
            databaseStatement.bindNull(offset + 5);
        }
        // Dates are bound with `bindLong` because the creation query declares createdAt and
        // updatedAt as INTEGER.
        Long createdAtValue = thumbnail.getCreatedAt() != null ? this.dateConverter.getDBValue(thumbnail.getCreatedAt()) : null;
        if (createdAtValue != null) {
            databaseStatement.bindLong(offset + 6, createdAtValue);
        } else {
            databaseStatement.bindNull(offset + 6);
        }
        if (thumbnail.getUpdatedAt() != null) {
            updatedAtValue = this.dateConverter.getDBValue(thumbnail.getUpdatedAt());
        }
        if (updatedAtValue != null) {
            databaseStatement.bindLong(offset + 7, updatedAtValue);
        } else {
            databaseStatement.bindNull(offset + 7);
        }
    }

    /**
     * `id` takes placeholder 1, so the data columns are shifted by one; for example, guid lands at
     * 2 and updatedAt at 8.
     */
    public final void bindStatementWithId(DatabaseStatement databaseStatement, Thumbnail thumbnail) {
        databaseStatement.bindLong(1, thumbnail.id);
        bindStatementAtOffset(databaseStatement, thumbnail, 1);
    }

    @Override
    public final String getInsertQuery() {
        // Leaves out `id` so SQLite assigns it; the column order here must match
        // `bindStatementAtOffset` at offset 0.
        return "INSERT INTO `Thumbnail`(`guid`,`idString`,`path`,`sourceMD5`,`thumbnailKind`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Same as the plain insert but with `id` first, giving eight placeholders in the order
        // `bindStatementWithId` fills them.
        return "INSERT INTO `Thumbnail`(`id`,`guid`,`idString`,`path`,`sourceMD5`,`thumbnailKind`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // `IF NOT EXISTS` makes the statement a no-op when the table is already there; dates are
        // INTEGER and the kind is TEXT, matching how the binders write them.
        return "CREATE TABLE IF NOT EXISTS `Thumbnail`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`path` TEXT,`sourceMD5` TEXT,`thumbnailKind` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Each column is looked up by name, and `getColumnIndex` returns -1 when the cursor lacks that
     * column, so a partial projection still loads: absent or NULL columns set `id` to 0 and every
     * other field to null, overwriting any value the model held.
     */
    public final void loadFromCursor(Cursor cursor, Thumbnail thumbnail) {
        int columnIndex = cursor.getColumnIndex("id");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            thumbnail.id = 0;
        } else {
            thumbnail.id = cursor.getLong(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("guid");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            thumbnail.guid = null;
        } else {
            thumbnail.guid = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("idString");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            thumbnail.idString = null;
        } else {
            thumbnail.idString = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("path");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            thumbnail.setPath(null);
        } else {
            thumbnail.setPath(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("sourceMD5");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            thumbnail.setSourceMD5(null);
        } else {
            thumbnail.setSourceMD5(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("thumbnailKind");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            thumbnail.setThumbnailKind(null);
        } else {
            // The stored TEXT is turned back into the model's kind by the same converter used on
            // writes, keeping the round trip symmetric.
            thumbnail.setThumbnailKind(this.thumbKindConverter.getModelValue(cursor.getString(columnIndex)));
        }
        columnIndex = cursor.getColumnIndex("createdAt");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            thumbnail.setCreatedAt(null);
        } else {
            thumbnail.setCreatedAt(this.dateConverter.getModelValue(cursor.getLong(columnIndex)));
        }
        columnIndex = cursor.getColumnIndex("updatedAt");
        if (columnIndex == -1 || cursor.isNull(columnIndex)) {
            thumbnail.setUpdatedAt(null);
        } else {
            thumbnail.setUpdatedAt(this.dateConverter.getModelValue(cursor.getLong(columnIndex)));
        }
    }

    public final boolean exists(Thumbnail thumbnail, DatabaseWrapper databaseWrapper) {
        // An id of 0 or less counts as never saved and returns false without querying; otherwise a
        // COUNT over rows matching the id decides. For example, id 5 with one matching row gives a
        // count of 1, so the result is true.
        return thumbnail.id > 0 && new Select(Method.count()).from(Thumbnail.class).where(new SQLCondition[]{getPrimaryConditionGroup(thumbnail)}).count(databaseWrapper) > 0;
    }

    public final ConditionGroup getPrimaryConditionGroup(Thumbnail thumbnail) {
        // Only `id` identifies a row, so updates, deletes and `exists` all match on this single
        // equality.
        ConditionGroup group = ConditionGroup.clause();
        group.and(Thumbnail_Table.id.eq(thumbnail.id));
        return group;
    }

    public final Thumbnail createInstance() {
        return new Thumbnail();
    }

    @Override
    public final BaseProperty getProperty(String columnName) {
        // Resolves a column name to its property through `Thumbnail_Table`, which also supplies
        // every column name this adapter binds.
        return Thumbnail_Table.getProperty(columnName);
    }
}
