/*
 * Seeds four books and two collection links, then runs the query arguments built by
 * MetadataQueryArgsBuilder through the data provider. It checks which books come back, and in what
 * order, by their names. A second test checks that loadMetadata returns the stored row for a known
 * id and otherwise a new Metadata named after the file.
 */
package com.vallezo.android.sdk.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.vallezo.android.sdk.data.DatabaseManager;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.model.MetadataCollection;
import com.vallezo.android.sdk.data.provider.DataProviderManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryQueryTest {

    /**
     * Inserts one Metadata row. A null lastAccess means the book has never been opened, and
     * createdAt is given in milliseconds.
     */
    private static void book(String id, String name, String title, String authors, long size, String tags,
            Long lastAccess, String progress, long createdAt) {
        Metadata m = new Metadata();
        m.idString = id;
        m.name = name;
        m.title = title;
        m.authors = authors;
        m.size = size;
        m.tags = tags;
        m.lastAccess = lastAccess == null ? null : new Date(lastAccess);
        m.progress = progress;
        m.setCreatedAt(new Date(createdAt));
        DatabaseHolder.getModelAdapter(Metadata.class).insert(m);
    }

    private static void inCollection(String id, String collection) {
        MetadataCollection c = new MetadataCollection();
        c.documentUniqueId = id;
        c.libraryUniqueId = collection;
        DatabaseHolder.getModelAdapter(MetadataCollection.class).insert(c);
    }

    /**
     * Keeps the provider's result order, so each string comparison below checks the ordering as
     * well as the set of books.
     */
    private static String names(QueryArgs args) {
        List<String> names = new ArrayList<>();
        for (Metadata m : DataProviderManager.getDataProvider().findMetadataByQueryArgs(null, args)) {
            names.add(m.getName());
        }
        return names.toString();
    }

    @Before
    public void setUp() {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        // Sizes are 300, 100, five billion and 200. Only beta and delta have been opened, with
        // progress "1/10" and "10/10".
        book("id-a", "alpha", "Alpha", "Ann", 300, "a", null, null, 1000);
        book("id-b", "beta", "Beta Story", "Bob", 100, "b", 5000L, "1/10", 2000);
        book("id-c", "gamma", "Gamma", "Story Teller", 5_000_000_000L, "c,b", null, null, 3000);
        book("id-d", "delta", "Delta", "Dan", 200, "a", 9000L, "10/10", 4000);
        // Alpha and beta are in collection "col"; gamma and delta are in no collection.
        inCollection("id-a", "col");
        inCollection("id-b", "col");
    }

    @Test
    public void filtersSortsAndCollectionsRunAgainstTheLibrary() {
        // Descending size gives gamma (five billion), alpha (300), delta (200), beta (100). This
        // also shows the size over the int range is compared as a long.
        assertEquals("[gamma, alpha, delta, beta]", names(MetadataQueryArgsBuilder.buildAll(SortBy.Size, SortOrder.Desc)));
        // The new books are the two never opened, alpha and gamma.
        assertEquals("[alpha, gamma]", names(MetadataQueryArgsBuilder.buildNewBooks(SortBy.Name, SortOrder.Asc)));
        // The two opened books come back here, including delta, whose progress is already "10/10".
        assertEquals("[beta, delta]", names(MetadataQueryArgsBuilder.buildReading(SortBy.Name, SortOrder.Asc)));
        // "Story" is found in beta's title and in gamma's authors, so both title and authors are
        // searched.
        assertEquals("[beta, gamma]", names(MetadataQueryArgsBuilder.buildForSearch("Story", SortBy.Name, SortOrder.Asc)));
        assertEquals("[gamma, delta, beta, alpha]", names(MetadataQueryArgsBuilder.buildAll(SortBy.Name, SortOrder.Desc)));
        // Tags "a" or "b" match alpha ("a"), beta ("b"), gamma ("c,b") and delta ("a"), so a tag
        // inside a comma list counts.
        assertEquals("[alpha, beta, delta, gamma]", names(MetadataQueryArgsBuilder.buildTagged(
                new HashSet<>(Arrays.asList("a", "b")), SortBy.Name, SortOrder.Asc)));
        assertEquals("[alpha, beta]", names(MetadataQueryArgsBuilder.buildForCollection("col", SortBy.Name, SortOrder.Asc)));
        // A null collection selects the books in no collection, here gamma and delta, ordered by
        // size descending.
        assertEquals("[gamma, delta]", names(MetadataQueryArgsBuilder.buildForCollection(null, SortBy.Size, SortOrder.Desc)));
        // The result matches the never-opened books, newest created first: gamma at 3000, then
        // alpha at 1000.
        assertEquals("[gamma, alpha]", names(MetadataQueryArgsBuilder.buildRecentAdded()));
    }

    @Test
    public void loadMetadataGivesTheStoredRowOrANewOne() {
        // The name "beta" comes from the stored row, not from the file name in the path.
        assertEquals("beta", DataProviderManager.getDataProvider().loadMetadata(null, "/x/beta.pdf", "id-b").getName());
        Metadata created = DataProviderManager.getDataProvider().loadMetadata(null, "/x/new.pdf", "id-z");
        assertNotNull(created);
        // An unknown id gives a new Metadata named after the last part of the path.
        assertEquals("new.pdf", created.getName());
        // A null id also gives a Metadata named from the path.
        assertEquals("new.pdf", DataProviderManager.getDataProvider().loadMetadata(null, "/x/new.pdf", null).getName());
    }
}
