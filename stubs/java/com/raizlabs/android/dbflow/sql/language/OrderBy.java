// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Replacement for DBFlow's OrderBy: one ORDER BY term, ascending unless made descending.
 */
public class OrderBy {

    private final IProperty column;
    private boolean ascending = true;

    private OrderBy(IProperty column) {
        this.column = column;
    }

    /** Orders by the column. */
    public static OrderBy fromProperty(IProperty column) {
        return new OrderBy(column);
    }

    /** Makes this term ascending. */
    public OrderBy ascending() {
        ascending = true;
        return this;
    }

    /** Makes this term descending. */
    public OrderBy descending() {
        ascending = false;
        return this;
    }

    /** Returns the SQL of this term. */
    public String getQuery() {
        return column.getQuery() + (ascending ? " ASC" : " DESC");
    }
}
