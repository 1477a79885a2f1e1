// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.structure;

/**
 * Replacement for DBFlow's Model: a marker for classes stored through a {@link ModelAdapter}.
 */
public interface Model {
}
