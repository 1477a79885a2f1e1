package com.vallezo.android.sdk.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * True when the text holds at least one character that is not whitespace.
     */
    public static boolean isNotBlank(String text) {
        // trim removes only characters up to U+0020, so other Unicode spaces count as text.
        return text != null && !text.trim().isEmpty();
    }
}
