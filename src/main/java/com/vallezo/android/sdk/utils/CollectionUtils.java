package com.vallezo.android.sdk.utils;

import java.util.Collection;
import java.util.Set;

public class CollectionUtils {

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null or empty set allows every value; otherwise the value must be in it.
     */
    public static boolean isAllowed(Set<String> allowed, String value) {
        // E.g. null or an empty set allows "a"; {"b"} does not.
        return isNullOrEmpty(allowed) || allowed.contains(value);
    }
}
