// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Replacement for DBFlow's IProperty: a column or expression that a query can name.
 */
public interface IProperty {

    /** Returns the SQL that names this column or expression. */
    String getQuery();
}
