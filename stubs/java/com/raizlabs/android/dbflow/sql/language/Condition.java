// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.Date;
import java.util.List;

/**
 * Replacement for DBFlow's Condition: a column, an operator and a value bound as a parameter.
 */
public class Condition implements SQLCondition {

    private final IProperty column;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    /** Column, operator and a value bound as a parameter; a Date is bound as the DateConverter stores it. */
    public Condition(IProperty column, String operation, Object value) {
        this.column = column;
        this.operation = operation;
        this.value = value instanceof Date ? new DateConverter().getDBValue((Date) value) : value;
        this.hasValue = true;
    }

    /** Column and an operator that takes no value, such as IS NULL. */
    public Condition(IProperty column, String operation) {
        this.column = column;
        this.operation = operation;
        this.value = null;
        this.hasValue = false;
    }

    /** Appends the column and operator, and a parameter for the value if there is one. */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(column.getQuery()).append(operation);
        if (hasValue) {
            // The value is bound as a ? parameter, unlike DBFlow, which writes the escaped value
            // into the SQL text.
            query.append('?');
            args.add(String.valueOf(value));
        }
    }

    /**
     * Replacement for DBFlow's Condition.In: a column IN or NOT IN a subquery.
     */
    public static class In extends Condition {

        private final Where<?> where;

        /** Column, " IN " or " NOT IN ", and the subquery. */
        public In(IProperty column, String operation, Where<?> where) {
            super(column, operation);
            this.where = where;
        }

        /** Appends the column, operator and the subquery in parentheses, with its parameters. */
        @Override
        public void appendConditionToQuery(StringBuilder query, List<String> args) {
            super.appendConditionToQuery(query, args);
            query.append('(').append(where.getQuery(args)).append(')');
        }
    }
}
