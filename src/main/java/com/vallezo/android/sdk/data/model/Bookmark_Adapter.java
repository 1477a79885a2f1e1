/*
 * Translates Bookmark objects to and from rows of the Bookmark table through DBFlow's ModelAdapter
 * contract. The Model-typed overrides cast and forward to typed methods: toContentValues,
 * bindToInsertValues, bindToInsertStatement and bindToStatement write, loadFromCursor reads.
 * quote, application, position and pageNumber go through getters and setters, while id, guid and
 * idString are accessed as fields. A single Date converter handles both timestamps, and only the
 * auto-incremented id identifies a row.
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

/**
 * Maps Bookmark to the `Bookmark` table. The column order in bindToInsertStatement,
 * getInsertQuery() and getInsertWithIdQuery() must stay identical across all three.
 */
public final class Bookmark_Adapter extends ModelAdapter {
    /**
     * Taken from the holder in the constructor; both createdAt and updatedAt are encoded and
     * decoded with it, so the two columns always share one representation.
     */
    private final DateConverter dateConverter;

    /**
     * Every override below casts to Bookmark, so a different Model type throws ClassCastException
     * before any column is touched.
     */
    @Override
    public void bindToContentValues(ContentValues values, Model model) {
        toContentValues(values,(Bookmark)model);
    }

    @Override
    public void loadFromCursor(Cursor cursor, Model model) {
        loadFromCursor(cursor,(Bookmark)model);
    }

    /**
     * Receives the key SQLite generated for an insert made with getInsertQuery(), which has no id
     * column.
     */
    @Override
    public void updateAutoIncrement(Model model, Number id) {
        setId((Bookmark)model,id);
    }

    @Override
    public void bindToStatement(DatabaseStatement statement, Model model) {
        bindToStatement(statement,(Bookmark)model);
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Model model, int start) {
        bindToInsertStatement(statement,(Bookmark)model,start);
    }

    @Override
    public boolean exists(Model model, DatabaseWrapper wrapper) {
        return exists((Bookmark)model,wrapper);
    }

    @Override
    public Number getAutoIncrementingId(Model model) {
        return getId((Bookmark)model);
    }

    @Override
    public ConditionGroup getPrimaryConditionClause(Model model) {
        return getPrimaryCondition((Bookmark)model);
    }

    @Override
    public void bindToInsertValues(ContentValues values, Model model) {
        bindToInsertValues(values,(Bookmark)model);
    }

    @Override
    public Model newInstance() {
        return createInstance();
    }

    /**
     * The cast means the holder must register a DateConverter for Date before this adapter is
     * constructed.
     */
    public Bookmark_Adapter(DatabaseHolder holder,DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        dateConverter=(DateConverter)holder.getTypeConverterForClass(Date.class);
    }

    @Override
    public final Class<Bookmark> getModelClass() {
        return Bookmark.class;
    }

    @Override
    public final String getTableName() {
        return "`Bookmark`";
    }

    /**
     * longValue() narrows any Number, so a fractional 3.5 would become 3.
     */
    public final void setId(Bookmark model,Number id) {
        model.id=id.longValue();
    }

    public final Number getId(Bookmark model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return Bookmark_Table.getAllColumnProperties();
    }

    /**
     * Leaves out id, which is what an UPDATE needs. Each null String becomes putNull instead of
     * being skipped, so an update erases a stored quote or position rather than leaving the old
     * text.
     */
    public final void toContentValues(ContentValues values, Bookmark model) {
        if (model.guid!=null) {
            values.put(Bookmark_Table.guid.getName(),model.guid);
        } else {
            values.putNull(Bookmark_Table.guid.getName());
        }
        if (model.idString!=null) {
            values.put(Bookmark_Table.idString.getName(),model.idString);
        } else {
            values.putNull(Bookmark_Table.idString.getName());
        }
        if (model.getQuote()!=null) {
            values.put(Bookmark_Table.quote.getName(),model.getQuote());
        } else {
            values.putNull(Bookmark_Table.quote.getName());
        }
        if (model.getApplication()!=null) {
            values.put(Bookmark_Table.application.getName(),model.getApplication());
        } else {
            values.putNull(Bookmark_Table.application.getName());
        }
        if (model.getPosition()!=null) {
            values.put(Bookmark_Table.position.getName(),model.getPosition());
        } else {
            values.putNull(Bookmark_Table.position.getName());
        }
        // pageNumber is put without a null check; a NULL read back later turns into 0.
        values.put(Bookmark_Table.pageNumber.getName(),model.getPageNumber());
        // A null date becomes SQL NULL; otherwise the converter's Long is stored in the INTEGER
        // column.
        Long createdAtValue = model.getCreatedAt()!=null?dateConverter.getDBValue(model.getCreatedAt()):null;
        if (createdAtValue!=null) {
            values.put(Bookmark_Table.createdAt.getName(),createdAtValue);
        } else {
            values.putNull(Bookmark_Table.createdAt.getName());
        }
        Long updatedAtValue = model.getUpdatedAt()!=null?dateConverter.getDBValue(model.getUpdatedAt()):null;
        if (updatedAtValue!=null) {
            values.put(Bookmark_Table.updatedAt.getName(),updatedAtValue);
        } else {
            values.putNull(Bookmark_Table.updatedAt.getName());
        }
    }

    /**
     * Adds id in front of the other columns; it is put even when 0, the value loadFromCursor gives
     * a row with no id.
     */
    public final void bindToInsertValues(ContentValues values, Bookmark model) {
        values.put(Bookmark_Table.id.getName(), model.id);
        toContentValues(values,model);
    }

    /**
     * Slots start+1 to start+8 follow getInsertQuery()'s column order. With start 1 they become 2
     * to 9, after id in getInsertWithIdQuery().
     */
    public final void bindToInsertStatement(DatabaseStatement statement,Bookmark model,int start) {
        // Null handling matches toContentValues field for field, so the statement and
        // ContentValues paths store identical rows.
        if (model.guid!=null) {
            statement.bindString(start+1,model.guid);
        } else {
            statement.bindNull(start+1);
        }
        if (model.idString!=null) {
            statement.bindString(start+2,model.idString);
        } else {
            statement.bindNull(start+2);
        }
        if (model.getQuote()!=null) {
            statement.bindString(start+3,model.getQuote());
        } else {
            statement.bindNull(start+3);
        }
        if (model.getApplication()!=null) {
            statement.bindString(start+4,model.getApplication());
        } else {
            statement.bindNull(start+4);
        }
        if (model.getPosition()!=null) {
            statement.bindString(start+5,model.getPosition());
        } else {
            statement.bindNull(start+5);
        }
        // No NULL branch, so the pageNumber column always gets a number.
        statement.bindLong(start+6,model.getPageNumber());
        Long createdAtValue = model.getCreatedAt()!=null?dateConverter.getDBValue(model.getCreatedAt()):null;
        if (createdAtValue!=null) {
            statement.bindLong(start+7,createdAtValue);
        } else {
            statement.bindNull(start+7);
        }
        Long updatedAtValue = model.getUpdatedAt()!=null?dateConverter.getDBValue(model.getUpdatedAt()):null;
        if (updatedAtValue!=null) {
            statement.bindLong(start+8,updatedAtValue);
        } else {
            statement.bindNull(start+8);
        }
    }

    public final void bindToStatement(DatabaseStatement statement,Bookmark model) {
        // Slot 1 holds id and start=1 moves guid to 2 and updatedAt to 9, matching
        // getInsertWithIdQuery().
        statement.bindLong(1,model.id);
        bindToInsertStatement(statement,model,1);
    }

    /**
     * Eight placeholders with no id, filled by bindToInsertStatement with start 0, so SQLite
     * chooses the key.
     */
    @Override
    public final String getInsertQuery() {
        return "INSERT INTO `Bookmark`(`guid`,`idString`,`quote`,`application`,`position`,`pageNumber`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getInsertWithIdQuery() {
        // Nine placeholders with id first, tied to bindToStatement's layout.
        return "INSERT INTO `Bookmark`(`id`,`guid`,`idString`,`quote`,`application`,`position`,`pageNumber`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    /**
     * IF NOT EXISTS leaves an existing table untouched, so a column added here will not appear in
     * a table already created. AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `Bookmark`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`quote` TEXT,`application` TEXT,`position` TEXT,`pageNumber` INTEGER,`createdAt` INTEGER,`updatedAt` INTEGER);";
    }

    /**
     * Each column is looked up by name, so a cursor over a partial projection still works: absent
     * or NULL columns give 0 for id and pageNumber and null for the Strings and dates. For
     * example, a row whose quote is NULL calls setQuote(null), replacing any quote the model held.
     */
    public final void loadFromCursor(Cursor cursor,Bookmark model) {
        model.id=cursor.getColumnIndex("id")!=-1&&!cursor.isNull(cursor.getColumnIndex("id"))?cursor.getLong(cursor.getColumnIndex("id")):0;
        model.guid=cursor.getColumnIndex("guid")!=-1&&!cursor.isNull(cursor.getColumnIndex("guid"))?cursor.getString(cursor.getColumnIndex("guid")):null;
        model.idString=cursor.getColumnIndex("idString")!=-1&&!cursor.isNull(cursor.getColumnIndex("idString"))?cursor.getString(cursor.getColumnIndex("idString")):null;
        model.setQuote(cursor.getColumnIndex("quote")!=-1&&!cursor.isNull(cursor.getColumnIndex("quote"))?cursor.getString(cursor.getColumnIndex("quote")):null);
        model.setApplication(cursor.getColumnIndex("application")!=-1&&!cursor.isNull(cursor.getColumnIndex("application"))?cursor.getString(cursor.getColumnIndex("application")):null);
        model.setPosition(cursor.getColumnIndex("position")!=-1&&!cursor.isNull(cursor.getColumnIndex("position"))?cursor.getString(cursor.getColumnIndex("position")):null);
        model.setPageNumber(cursor.getColumnIndex("pageNumber")!=-1&&!cursor.isNull(cursor.getColumnIndex("pageNumber"))?cursor.getInt(cursor.getColumnIndex("pageNumber")):0);
        model.setCreatedAt(cursor.getColumnIndex("createdAt")!=-1&&!cursor.isNull(cursor.getColumnIndex("createdAt"))?dateConverter.getModelValue(cursor.getLong(cursor.getColumnIndex("createdAt"))):null);
        model.setUpdatedAt(cursor.getColumnIndex("updatedAt")!=-1&&!cursor.isNull(cursor.getColumnIndex("updatedAt"))?dateConverter.getModelValue(cursor.getLong(cursor.getColumnIndex("updatedAt"))):null);
    }

    /**
     * A model with id 0 or less is reported absent without a query; otherwise id 9 runs a COUNT
     * over rows with id 9 and returns true when it is above 0.
     */
    public final boolean exists(Bookmark model, DatabaseWrapper wrapper) {
        return model.id>0&&new Select(Method.count()).from(Bookmark.class).where(new SQLCondition[]{getPrimaryCondition(model)}).count(wrapper)>0;
    }

    /**
     * Only id goes into the clause, so rows sharing a guid or idString are still distinct.
     */
    public final ConditionGroup getPrimaryCondition(Bookmark model) {
        ConditionGroup group = ConditionGroup.clause();
        group.and(Bookmark_Table.id.eq(model.id));
        return group;
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return Bookmark_Table.getProperty(name);
    }

    /**
     * newInstance relies on this, so Bookmark must keep an accessible no-argument constructor.
     */
    public final Bookmark createInstance() {
        return new Bookmark();
    }
}
