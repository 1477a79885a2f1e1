/*
 * Names the two directions a query's sort can run.
 */
package com.vallezo.android.sdk.data;

public enum SortOrder {
    Asc, Desc
}
