// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for DBFlow's DatabaseHolder: holds the type converters the adapters ask for, and
 * finds the adapter of each model class for the queries.
 */
public abstract class DatabaseHolder {

    private static final Map<Class<?>, ModelAdapter<?>> MODEL_ADAPTERS = new HashMap<>();

    private final Map<Class<?>, Object> typeConverters = new HashMap<>();

    /** Returns the converter registered for the class, or null. */
    public Object getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    /** Registers the converter for the class. */
    protected void putTypeConverter(Class<?> clazz, Object converter) {
        typeConverters.put(clazz, converter);
    }

    /** Makes the adapter the one found for its model class, replacing an earlier one. */
    void putModelAdapter(ModelAdapter<?> adapter) {
        synchronized (MODEL_ADAPTERS) {
            MODEL_ADAPTERS.put(adapter.getModelClass(), adapter);
        }
    }

    /** Returns the adapter of the model class; throws if no opened database holds it. */
    @SuppressWarnings("unchecked")
    public static <T extends Model> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        ModelAdapter<?> adapter;
        synchronized (MODEL_ADAPTERS) {
            adapter = MODEL_ADAPTERS.get(modelClass);
        }
        if (adapter == null) {
            throw new IllegalStateException("No database holds " + modelClass.getName());
        }
        return (ModelAdapter<T>) adapter;
    }
}
