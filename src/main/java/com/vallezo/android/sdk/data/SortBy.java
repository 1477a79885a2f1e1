/*
 * Names the keys a library query's rows can be sorted by.
 */
package com.vallezo.android.sdk.data;

public enum SortBy {
    None, Name, FileType, Size, CreationTime, BookTitle, Author, Publisher, RecentlyRead, Total, StartTime,
    LastOpenTime, InstallTime
}
