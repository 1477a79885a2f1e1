/*
 * Reads and writes the document library's rows through DBFlow's Select builder and the model
 * adapters that DatabaseHolder gives by model class. Annotations, bookmarks and search history are
 * all filtered on idString equal to the given md5. The first two are sorted by page number
 * ascending; search history is sorted by creation time, newest first. Annotations and search
 * entries are always inserted as new rows, while bookmarks go through save.
 */
package com.vallezo.android.sdk.data.provider;

import android.content.Context;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.Model;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.data.model.Annotation_Table;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.model.Bookmark_Table;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.Metadata_Table;
import com.vallezo.android.sdk.data.model.SearchHistory;
import com.vallezo.android.sdk.data.model.SearchHistory_Table;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * The library's data over the database that DatabaseManager opened. A document's annotations,
 * bookmarks and search history are kept under its md5, in their idString.
 */
public class DataProvider {

    /**
     * The stored row for the md5, or a new one for the path; never null.
     */
    public Metadata loadMetadata(Context context, String path, String md5) {
        // A null md5 skips the query. Otherwise querySingle gives one matching row, or null when
        // none matches.
        Metadata metadata = md5 == null ? null
                : new Select().from(Metadata.class).where(Metadata_Table.idString.eq(md5)).querySingle();
        // The new Metadata is not saved here; only its path and file name are set. For example
        // "/sdcard/books/a.pdf" gives name "a.pdf". On this branch path must not be null, or new
        // File throws NullPointerException.
        if (metadata == null) {
            metadata = new Metadata();
            metadata.nativeAbsolutePath = path;
            metadata.name = new File(path).getName();
        }
        return metadata;
    }

    public List<Metadata> findMetadataByQueryArgs(Context context, QueryArgs args) {
        // The caller's QueryArgs supply both the WHERE condition group and the ORDER BY list.
        return new Select().from(Metadata.class).where(args.conditionGroup).orderBy(args.orderByList).queryList();
    }

    public List<Annotation> loadAnnotations(Context context, String md5) {
        // Sorted by pageNumber, so the annotations come in page order; rows on the same page have
        // no set order.
        return new Select().from(Annotation.class).where(Annotation_Table.idString.eq(md5))
                .orderBy(Collections.singletonList(OrderBy.fromProperty(Annotation_Table.pageNumber).ascending())).queryList();
    }

    public List<Bookmark> loadBookmarks(Context context, String md5) {
        return new Select().from(Bookmark.class).where(Bookmark_Table.idString.eq(md5))
                .orderBy(Collections.singletonList(OrderBy.fromProperty(Bookmark_Table.pageNumber).ascending())).queryList();
    }

    /**
     * The latest count entries, newest first.
     */
    public List<SearchHistory> loadSearchHistory(Context context, String md5, int count) {
        // Loads every matching row and trims in memory afterwards, with no LIMIT in the query.
        List<SearchHistory> list = new Select().from(SearchHistory.class).where(SearchHistory_Table.idString.eq(md5))
                .orderBy(Collections.singletonList(OrderBy.fromProperty(SearchHistory_Table.createdAt).descending())).queryList();
        // count is clamped to 0..size. With 5 rows, count 3 gives the newest 3, count 10 gives all
        // 5, and count -2 gives an empty list. The result is a subList view of the loaded list.
        return list.subList(0, Math.min(Math.max(count, 0), list.size()));
    }

    public void addAnnotation(Context context, Annotation annotation) {
        insert(Annotation.class, annotation);
    }

    /**
     * Inserts a new bookmark, or updates the stored one with the bookmark's id.
     */
    public void addBookmark(Context context, Bookmark bookmark) {
        DatabaseHolder.getModelAdapter(Bookmark.class).save(bookmark);
    }

    public void addSearchHistory(Context context, SearchHistory searchHistory) {
        insert(SearchHistory.class, searchHistory);
    }

    /**
     * Used by the add methods that must always create a row, unlike addBookmark.
     */
    private static <T extends Model> void insert(Class<T> modelClass, T model) {
        DatabaseHolder.getModelAdapter(modelClass).insert(model);
    }
}
