/*
 * Checks how MetaDataUtils sorts Metadata lists by size, creation time and name in both orders,
 * and where a missing name or creation time ends up. It also checks how matchesQuery tests file
 * type, author and tag sets, and how filterReaded picks out read books.
 */
package com.vallezo.android.sdk.data.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vallezo.android.sdk.data.BookFilter;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.model.Metadata;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class MetaDataUtilsTest {

    /**
     * Every book gets type "PDF", authors "Ann,Bob" and tags "x,y", so only name, size and
     * creation time differ between them.
     */
    private static Metadata book(String name, long size, Long createdAt) {
        Metadata m = new Metadata();
        m.name = name;
        m.size = size;
        m.type = "PDF";
        m.authors = "Ann,Bob";
        m.tags = "x,y";
        m.title = name;
        m.setCreatedAt(createdAt == null ? null : new Date(createdAt));
        return m;
    }

    /**
     * Sorts a copy of the given books in place and lists their names. A null name prints as
     * "null".
     */
    private static String sorted(SortBy sortBy, SortOrder order, Metadata... items) {
        List<Metadata> list = new ArrayList<>(Arrays.asList(items));
        MetaDataUtils.sortByField(list, sortBy, order);
        List<String> names = new ArrayList<>();
        for (Metadata m : list) {
            names.add(m.getName());
        }
        return names.toString();
    }

    @Test
    public void sortsByKeyInBothOrdersWithNullsWhereTheCodePutsThem() {
        Metadata big = book("big", 3_000_000_000L, 3L);
        Metadata small = book("small", 1, null);
        Metadata mid = book("mid", 300, 2L);
        Metadata unnamed = book(null, 300, 1L);
        // Sizes are 1, 300, 300 and three billion. The two books of size 300 come out with the
        // unnamed one first in both orders.
        assertEquals("[small, null, mid, big]", sorted(SortBy.Size, SortOrder.Asc, big, small, mid, unnamed));
        assertEquals("[big, null, mid, small]", sorted(SortBy.Size, SortOrder.Desc, big, small, mid, unnamed));
        // Creation times are null (small), 1 (unnamed), 2 (mid) and 3 (big). In ascending order
        // the null time comes first.
        assertEquals("[small, null, mid, big]", sorted(SortBy.CreationTime, SortOrder.Asc, big, small, mid, unnamed));
        // In descending order the null creation time comes last.
        assertEquals("[big, mid, null, small]", sorted(SortBy.CreationTime, SortOrder.Desc, big, small, mid, unnamed));
        // An ascending name sort puts the null name before "big", "mid" and "small".
        assertEquals("[null, big, mid, small]", sorted(SortBy.Name, SortOrder.Asc, big, small, mid, unnamed));
        assertEquals("[small, mid, big, null]", sorted(SortBy.None, SortOrder.Desc, big, small, mid, unnamed));
    }

    @Test
    public void matchesQueryAndFiltersReadBooks() {
        Metadata m = book("a", 1, 1L);
        QueryArgs args = new QueryArgs(SortBy.Name, SortOrder.Asc);
        args.fileTypes = new HashSet<>(Collections.singletonList("pdf"));
        args.authors = new HashSet<>(Collections.singletonList("Bob"));
        args.tags = new HashSet<>(Arrays.asList("y", "z"));
        // The "pdf" filter matches type "PDF" regardless of case. "Bob" is one of the
        // comma-separated authors, and tag "y" is shared.
        assertTrue(MetaDataUtils.matchesQuery(m, args));
        Metadata untyped = book("u", 1, 1L);
        untyped.type = null;
        // A null type fails once a file type filter is set, and passes once that filter is
        // removed.
        assertFalse(MetaDataUtils.matchesQuery(untyped, args));
        args.fileTypes = null;
        assertTrue(MetaDataUtils.matchesQuery(untyped, args));
        args.tags = new HashSet<>(Collections.singletonList("z"));
        // With no shared tag, the book no longer matches.
        assertFalse(MetaDataUtils.matchesQuery(m, args));

        Metadata read = book("read", 1, 1L);
        read.lastAccess = new Date(5);
        // A last access together with progress "3/3" makes this book count as read. Book m has
        // neither.
        read.progress = "3/3";
        List<Metadata> all = Arrays.asList(m, read);
        assertEquals(Collections.singletonList(read), MetaDataUtils.filterReaded(all, BookFilter.READED));
        // With BookFilter.ALL the same list instance comes back, not a copy.
        assertTrue(all == MetaDataUtils.filterReaded(all, BookFilter.ALL));
    }
}
