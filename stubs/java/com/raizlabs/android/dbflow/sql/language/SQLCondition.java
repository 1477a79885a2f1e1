// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Replacement for DBFlow's SQLCondition: a part of a WHERE clause.
 */
public interface SQLCondition {

    /** Appends this condition's SQL to the query and its values, in order, to the arguments. */
    void appendConditionToQuery(StringBuilder query, List<String> args);
}
