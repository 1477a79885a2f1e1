/*
 * Names the ways a library query can narrow its books.
 */
package com.vallezo.android.sdk.data;

public enum BookFilter {
    ALL, NEW_BOOKS, READED, READING, TAG, SEARCH, RECENT_ADD
}
