// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.structure.Model;

/**
 * Replacement for DBFlow's long-valued property, used for the id columns.
 */
public class LongProperty extends BaseProperty {

    /** A long column of the model's table. */
    public LongProperty(Class<? extends Model> table, String name) {
        super(table, name);
    }

    /** Column equals the value. */
    public Condition eq(long value) {
        return new Condition(this, "=", value);
    }
}
