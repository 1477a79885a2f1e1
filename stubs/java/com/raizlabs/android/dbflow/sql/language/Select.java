// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;

/**
 * Replacement for DBFlow's Select: the projection of a query; none selects every column.
 */
public class Select {

    private final IProperty[] properties;

    /** Selects the given columns or expressions, or every column when none is given. */
    public Select(IProperty... properties) {
        this.properties = properties;
    }

    /** Selects from the table of the model class. */
    public <T extends Model> From<T> from(Class<T> table) {
        return new From<T>(this, table);
    }

    /** Returns "SELECT" and the projection. */
    String getQuery() {
        StringBuilder query = new StringBuilder("SELECT ");
        if (properties.length == 0) {
            query.append('*');
        }
        for (int n = 0; n < properties.length; n++) {
            query.append(n > 0 ? "," : "").append(properties[n].getQuery());
        }
        return query.toString();
    }
}
