// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.structure.Model;

/**
 * Replacement for DBFlow's BaseProperty: a column of a model's table.
 */
public class BaseProperty implements IProperty {

    private final Class<? extends Model> table;
    private final String name;
    private final boolean qualified;

    /** A column named by itself. */
    public BaseProperty(Class<? extends Model> table, String name) {
        this(table, name, false);
    }

    /** A column, named with its table in front when qualified. */
    protected BaseProperty(Class<? extends Model> table, String name, boolean qualified) {
        this.table = table;
        this.name = name;
        this.qualified = qualified;
    }

    /** Returns the bare column name. */
    public String getName() {
        return name;
    }

    /** Returns the model class whose table holds the column. */
    protected Class<? extends Model> getTable() {
        return table;
    }

    /** Returns the quoted column name, prefixed by the quoted table name when qualified. */
    @Override
    public String getQuery() {
        String column = "`" + name + "`";
        return qualified ? DatabaseHolder.getModelAdapter(table).getTableName() + "." + column : column;
    }
}
