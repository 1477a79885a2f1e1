// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.converter;

import java.util.Date;

/**
 * Replacement for DBFlow's DateConverter: a Date is stored as its epoch milliseconds.
 */
public class DateConverter {

    /** Returns the epoch milliseconds of the date, or null for null. */
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    /** Returns the date for the epoch milliseconds, or null for null. */
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}
