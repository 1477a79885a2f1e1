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
 * Replacement for DBFlow's ModelAdapter: maps a model to its table. Each short name and its long
 * twin call each other, so an adapter overrides one of each pair. On top of that it inserts,
 * updates, saves and deletes a model in its database.
 */
public abstract class ModelAdapter<T extends Model> {

    private final DatabaseDefinition databaseDefinition;

    /** An adapter of a table in the database. */
    protected ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    /** INSERT of every column but the id, bound by {@link #a(DatabaseStatement, Model, int)} from 0. */
    public abstract String e();

    /** INSERT of every column with the id first, bound by {@link #a(DatabaseStatement, Model)}. */
    public abstract String f();

    /** Model class; same as {@link #getModelClass()}. */
    public Class<T> a() {
        return getModelClass();
    }

    /** Model class; same as {@link #a()}. */
    public Class<T> getModelClass() {
        return a();
    }

    /** Quoted table name; same as {@link #getTableName()}. */
    public String b() {
        return getTableName();
    }

    /** Quoted table name; same as {@link #b()}. */
    public String getTableName() {
        return b();
    }

    /** Name of the autoincrement column; same as {@link #getAutoIncrementingColumnName()}. */
    public String c() {
        return getAutoIncrementingColumnName();
    }

    /** Name of the autoincrement column; same as {@link #c()}. */
    public String getAutoIncrementingColumnName() {
        return c();
    }

    /** Every column; same as {@link #getAllColumnProperties()}. */
    public IProperty[] d() {
        return getAllColumnProperties();
    }

    /** Every column; same as {@link #d()}. */
    public IProperty[] getAllColumnProperties() {
        return d();
    }

    /** CREATE TABLE statement; same as {@link #getCreationQuery()}. */
    public String g() {
        return getCreationQuery();
    }

    /** CREATE TABLE statement; same as {@link #g()}. */
    public String getCreationQuery() {
        return g();
    }

    /** Column by name; same as {@link #getProperty(String)}. */
    public BaseProperty a(String columnName) {
        return getProperty(columnName);
    }

    /** Column by name; same as {@link #a(String)}. */
    public BaseProperty getProperty(String columnName) {
        return a(columnName);
    }

    /** Puts every column but the id; same as {@link #bindToInsertValues(ContentValues, Model)}. */
    public void a(ContentValues contentValues, T model) {
        bindToInsertValues(contentValues, model);
    }

    /** Puts every column but the id; same as {@link #a(ContentValues, Model)}. */
    public void bindToInsertValues(ContentValues contentValues, T model) {
        a(contentValues, model);
    }

    /** Puts the id and every other column; same as {@link #bindToContentValues(ContentValues, Model)}. */
    public void b(ContentValues contentValues, T model) {
        bindToContentValues(contentValues, model);
    }

    /** Puts the id and every other column; same as {@link #b(ContentValues, Model)}. */
    public void bindToContentValues(ContentValues contentValues, T model) {
        b(contentValues, model);
    }

    /** Loads the model from the cursor row; same as {@link #loadFromCursor(Cursor, Model)}. */
    public void a(Cursor cursor, T model) {
        loadFromCursor(cursor, model);
    }

    /** Loads the model from the cursor row; same as {@link #a(Cursor, Model)}. */
    public void loadFromCursor(Cursor cursor, T model) {
        a(cursor, model);
    }

    /** Sets the model's id; same as {@link #updateAutoIncrement(Model, Number)}. */
    public void a(T model, Number id) {
        updateAutoIncrement(model, id);
    }

    /** Sets the model's id; same as {@link #a(Model, Number)}. */
    public void updateAutoIncrement(T model, Number id) {
        a(model, id);
    }

    /** Returns the model's id; same as {@link #getAutoIncrementingId(Model)}. */
    public Number a_(T model) {
        return getAutoIncrementingId(model);
    }

    /** Returns the model's id; same as {@link #a_(Model)}. */
    public Number getAutoIncrementingId(T model) {
        return a_(model);
    }

    /** Binds the id at 1 and the rest after it; same as {@link #bindToStatement(DatabaseStatement, Model)}. */
    public void a(DatabaseStatement statement, T model) {
        bindToStatement(statement, model);
    }

    /** Binds the id at 1 and the rest after it; same as {@link #a(DatabaseStatement, Model)}. */
    public void bindToStatement(DatabaseStatement statement, T model) {
        a(statement, model);
    }

    /** Binds every column but the id from offset + 1; same as {@link #bindToInsertStatement}. */
    public void a(DatabaseStatement statement, T model, int offset) {
        bindToInsertStatement(statement, model, offset);
    }

    /** Binds every column but the id from offset + 1; same as {@link #a(DatabaseStatement, Model, int)}. */
    public void bindToInsertStatement(DatabaseStatement statement, T model, int offset) {
        a(statement, model, offset);
    }

    /** Whether a row with the model's id is stored; same as {@link #exists(Model, DatabaseWrapper)}. */
    public boolean a(T model, DatabaseWrapper databaseWrapper) {
        return exists(model, databaseWrapper);
    }

    /** Whether a row with the model's id is stored; same as {@link #a(Model, DatabaseWrapper)}. */
    public boolean exists(T model, DatabaseWrapper databaseWrapper) {
        return a(model, databaseWrapper);
    }

    /** Condition on the model's primary key; same as {@link #getPrimaryConditionClause(Model)}. */
    public ConditionGroup b(T model) {
        return getPrimaryConditionClause(model);
    }

    /** Condition on the model's primary key; same as {@link #b(Model)}. */
    public ConditionGroup getPrimaryConditionClause(T model) {
        return b(model);
    }

    /** New empty model; same as {@link #newInstance()}. */
    public T i() {
        return newInstance();
    }

    /** New empty model; same as {@link #i()}. */
    public T newInstance() {
        return i();
    }

    /** Returns the database of this table. */
    public DatabaseWrapper getDatabase() {
        return databaseDefinition.getWritableDatabase();
    }

    /** Inserts the model without its id through {@link #e()} and sets the id SQLite gives it. */
    public long insert(T model) {
        DatabaseStatement statement = new DatabaseStatement(getDatabase().getDatabase().compileStatement(e()));
        try {
            a(statement, model, 0);
            long id = statement.executeInsert();
            if (id > 0) {
                a(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    /** Writes every column of the row with the model's primary key; returns whether a row changed. */
    public boolean update(T model) {
        ContentValues values = new ContentValues();
        b(values, model);
        List<String> args = new ArrayList<>();
        String where = b(model).getQuery(args);
        return getDatabase().getDatabase().update(b(), values, where, args.toArray(new String[0])) > 0;
    }

    /** Updates the model's row if it exists, else inserts it. */
    public void save(T model) {
        if (a(model, getDatabase())) {
            update(model);
        } else {
            insert(model);
        }
    }

    /** Deletes the row with the model's primary key; returns whether a row went. */
    public boolean delete(T model) {
        List<String> args = new ArrayList<>();
        String where = b(model).getQuery(args);
        return getDatabase().getDatabase().delete(b(), where, args.toArray(new String[0])) > 0;
    }
}
