// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for DBFlow's Where: a Select on one table with its conditions and order, which runs
 * with the values bound as parameters.
 */
public class Where<T extends Model> {

    private final Select select;
    private final Class<T> table;
    private final ConditionGroup conditions;
    private final List<OrderBy> orderBys = new ArrayList<>();

    Where(Select select, Class<T> table, ConditionGroup conditions) {
        this.select = select;
        this.table = table;
        this.conditions = conditions;
    }

    /** Adds the terms, in order, to the ORDER BY. */
    public Where<T> orderBy(List<OrderBy> orderBys) {
        this.orderBys.addAll(orderBys);
        return this;
    }

    /** Returns the SQL of the query and adds its values to the arguments. */
    public String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder(select.getQuery()).append(" FROM ")
                .append(DatabaseHolder.getModelAdapter(table).getTableName());
        String where = conditions.getQuery(args);
        if (!where.isEmpty()) {
            query.append(" WHERE ").append(where);
        }
        for (int n = 0; n < orderBys.size(); n++) {
            query.append(n > 0 ? "," : " ORDER BY ").append(orderBys.get(n).getQuery());
        }
        return query.toString();
    }

    /** Runs the query on the database and returns the first column of the first row, such as a count. */
    public long count(DatabaseWrapper databaseWrapper) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        return DatabaseUtils.longForQuery(databaseWrapper.getDatabase(), query, args.toArray(new String[0]));
    }

    /** Runs the query on the table's database and returns every matching row as a model. */
    public List<T> queryList() {
        return query(Integer.MAX_VALUE);
    }

    /** Runs the query on the table's database and returns the first matching row, or null. */
    public T querySingle() {
        List<T> models = query(1);
        return models.isEmpty() ? null : models.get(0);
    }

    private List<T> query(int limit) {
        ModelAdapter<T> adapter = DatabaseHolder.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = adapter.getDatabase().getDatabase().rawQuery(query, args.toArray(new String[0]))) {
            while (models.size() < limit && cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }
}
