package com.vallezo.android.sdk.data.model;

/**
 * Size class of a stored thumbnail.
 */
public enum ThumbnailKind {
    /**
     * Declaration order sets each ordinal: Large 0, Medium 1, Small 2.
     */
    Large, Medium, Small
}
