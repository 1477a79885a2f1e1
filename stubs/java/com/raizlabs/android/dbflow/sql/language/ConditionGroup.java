// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for DBFlow's ConditionGroup: conditions joined by AND or OR, read left to right.
 */
public class ConditionGroup implements SQLCondition {

    private final List<SQLCondition> conditions = new ArrayList<>();
    private final List<String> operators = new ArrayList<>();

    /** Returns a new empty group. */
    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    /** Appends the condition with AND. */
    public ConditionGroup and(SQLCondition condition) {
        return append("AND", condition);
    }

    /** Appends the condition with OR. */
    public ConditionGroup or(SQLCondition condition) {
        return append("OR", condition);
    }

    /** Appends, with AND, one nested group that holds any of the conditions (joined by OR). */
    public ConditionGroup andAnyOf(List<SQLCondition> conditions) {
        ConditionGroup anyOf = new ConditionGroup();
        for (SQLCondition condition : conditions) {
            anyOf.or(condition);
        }
        return and(anyOf);
    }

    /** Returns the number of conditions appended. */
    public int size() {
        return conditions.size();
    }

    private ConditionGroup append(String operator, SQLCondition condition) {
        conditions.add(condition);
        operators.add(operator);
        return this;
    }

    /**
     * Returns the SQL of the conditions and adds their values to the arguments. The operator of
     * the first condition is left out, an empty nested group adds nothing, and the conditions
     * before an operator that differs from the one before are put in parentheses, so the group
     * reads left to right.
     */
    public String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder();
        String lastOperator = null;
        int count = 0;
        for (int n = 0; n < conditions.size(); n++) {
            StringBuilder part = new StringBuilder();
            List<String> partArgs = new ArrayList<>();
            conditions.get(n).appendConditionToQuery(part, partArgs);
            if (part.length() == 0) {
                continue;
            }
            if (count > 0) {
                String operator = operators.get(n);
                if (count > 1 && !operator.equals(lastOperator)) {
                    query.insert(0, '(').append(')');
                }
                query.append(' ').append(operator).append(' ');
                lastOperator = operator;
            }
            query.append(part);
            args.addAll(partArgs);
            count++;
        }
        return query.toString();
    }

    /** Appends the group in parentheses, or nothing when it renders empty. */
    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        String sql = getQuery(args);
        if (!sql.isEmpty()) {
            query.append('(').append(sql).append(')');
        }
    }
}
