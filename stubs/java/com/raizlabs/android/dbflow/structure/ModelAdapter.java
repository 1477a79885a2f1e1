// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for DBFlow's ModelAdapter: maps a model to its table, and inserts, updates, saves
 * and deletes a model in its database.
 */
public abstract class ModelAdapter<T extends Model> {

    private final DatabaseDefinition databaseDefinition;

    /** An adapter of a table in the database. */
    protected ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /** INSERT of every column but the id, bound by {@link #bindToInsertStatement} from 0. */
    public abstract String getInsertQuery();

    /** INSERT of every column with the id first, bound by {@link #bindToStatement}. */
    public abstract String getInsertWithIdQuery();

    /** Model class. */
    public abstract Class<T> getModelClass();

    /** Quoted table name. */
    public abstract String getTableName();

    /** Name of the autoincrement column. */
    public abstract String getAutoIncrementingColumnName();

    /** Every column. */
    public abstract IProperty[] getAllColumnProperties();

    /** CREATE TABLE statement. */
    public abstract String getCreationQuery();

    /** Column by name. */
    public abstract BaseProperty getProperty(String columnName);

    /** Puts every column but the id. */
    public abstract void bindToContentValues(ContentValues contentValues, T model);

    /** Puts the id and every other column. */
    public abstract void bindToInsertValues(ContentValues contentValues, T model);

    /** Loads the model from the cursor row. */
    public abstract void loadFromCursor(Cursor cursor, T model);

    /** Sets the model's id. */
    public abstract void updateAutoIncrement(T model, Number id);

    /** Returns the model's id. */
    public abstract Number getAutoIncrementingId(T model);

    /** Binds the id at 1 and the rest after it. */
    public abstract void bindToStatement(DatabaseStatement statement, T model);

    /** Binds every column but the id from offset + 1. */
    public abstract void bindToInsertStatement(DatabaseStatement statement, T model, int offset);

    /** Whether a row with the model's id is stored. */
    public abstract boolean exists(T model, DatabaseWrapper databaseWrapper);

    /** Condition on the model's primary key. */
    public abstract ConditionGroup getPrimaryConditionClause(T model);

    /** New empty model. */
    public abstract T newInstance();

    /** Returns the database of this table. */
    public DatabaseWrapper getDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    /**
     * Inserts the model without its id through {@link #getInsertQuery()} and sets the id SQLite
     * gives it.
     */
    public long insert(T model) {
        DatabaseStatement statement = new DatabaseStatement(getDatabase().getDatabase().compileStatement(getInsertQuery()));
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > 0) {
                updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    /** Writes every column of the row with the model's primary key; returns whether a row changed. */
    public boolean update(T model) {
        ContentValues values = new ContentValues();
        bindToInsertValues(values, model);
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).getQuery(args);
        return getDatabase().getDatabase().update(getTableName(), values, where, args.toArray(new String[0])) > 0;
    }

    /** Updates the model's row if it exists, else inserts it. */
    public void save(T model) {
        if (exists(model, getDatabase())) {
            update(model);
        } else {
            insert(model);
        }
    }

    /** Deletes the row with the model's primary key; returns whether a row went. */
    public boolean delete(T model) {
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).getQuery(args);
        return getDatabase().getDatabase().delete(getTableName(), where, args.toArray(new String[0])) > 0;
    }
}
