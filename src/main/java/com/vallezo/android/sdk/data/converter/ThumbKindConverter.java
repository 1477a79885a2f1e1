package com.vallezo.android.sdk.data.converter;

import com.vallezo.android.sdk.data.model.ThumbnailKind;

/**
 * Stores a thumbnail kind by its name.
 */
public class ThumbKindConverter {

    public String getDBValue(ThumbnailKind model) {
        return model.name();
    }

    public ThumbnailKind getModelValue(String data) {
        // A name matching no constant throws IllegalArgumentException, so renaming a constant
        // breaks rows already stored.
        return ThumbnailKind.valueOf(data);
    }
}
