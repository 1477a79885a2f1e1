package com.vallezo.android.sdk.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.function.Consumer;

/**
 * Stores a model through its adapter and compares what comes back, field by field, as JSON.
 */
public final class DatabaseTestUtils {

    /**
     * MapSortField sorts map keys, so two equal models give the same string whatever their map
     * iteration order is.
     */
    public static String json(Object model) {
        return JSON.toJSONString(model, SerializerFeature.MapSortField);
    }

    /**
     * Saves the new model (not stored before, stored after), reads it back equal, changes it,
     * saves it again as an update of the same row, reads it back equal, and deletes it.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Model> void saveUpdateDelete(T model, Consumer<T> change) {
        // The adapter is looked up by the model's runtime class; the cast is unchecked because
        // getClass is typed to a wildcard.
        ModelAdapter<T> adapter = DatabaseHolder.getModelAdapter((Class<T>) model.getClass());
        assertFalse(adapter.exists(model, adapter.getDatabase()));
        adapter.save(model);
        assertTrue(adapter.exists(model, adapter.getDatabase()));
        assertEquals(json(model), json(load(adapter, model)));
        change.accept(model);
        adapter.save(model);
        assertEquals(json(model), json(load(adapter, model)));
        // One row after two saves shows the second save updated. It also means the table must hold
        // no other row of this model.
        assertEquals(1, new Select(Method.count()).from(adapter.getModelClass()).where().count(adapter.getDatabase()));
        assertTrue(adapter.delete(model));
        assertFalse(adapter.exists(model, adapter.getDatabase()));
        assertNull(load(adapter, model));
    }

    /**
     * Reads by the model's primary key; null when no row matches.
     */
    private static <T extends Model> T load(ModelAdapter<T> adapter, T model) {
        return new Select().from(adapter.getModelClass()).where(adapter.getPrimaryConditionClause(model)).querySingle();
    }
}
