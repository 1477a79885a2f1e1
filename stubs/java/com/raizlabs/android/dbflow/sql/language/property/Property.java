// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.Model;

/**
 * Replacement for DBFlow's Property: a column whose model value has type T. Dates are compared
 * as the DateConverter stores them.
 */
public class Property<T> extends BaseProperty {

    /** A column of the model's table. */
    public Property(Class<? extends Model> table, String name) {
        super(table, name);
    }

    private Property(Class<? extends Model> table, String name, boolean qualified) {
        super(table, name, qualified);
    }

    /** Column LIKE the pattern. */
    public Condition like(T value) {
        return new Condition(this, " LIKE ", value);
    }

    /** Column IS NULL. */
    public Condition isNull() {
        return new Condition(this, " IS NULL");
    }

    /** Column IS NOT NULL. */
    public Condition isNotNull() {
        return new Condition(this, " IS NOT NULL");
    }

    /** Column equals the value. */
    public Condition eq(T value) {
        return new Condition(this, "=", value);
    }

    /** Column greater than the value. */
    public Condition greaterThan(T value) {
        return new Condition(this, ">", value);
    }

    /** The same column named with its table in front. */
    public Property<T> withTable() {
        return new Property<T>(getTable(), getName(), true);
    }

    /** Column IN the subquery. */
    public Condition.In in(Where<?> where) {
        return new Condition.In(this, " IN ", where);
    }

    /** Column NOT IN the subquery. */
    public Condition.In notIn(Where<?> where) {
        return new Condition.In(this, " NOT IN ", where);
    }
}
