/*
 * Orders and filters lists of Metadata records. The compareBy methods each rank one field with a
 * fixed null position and fall back to the name on ties. The sortBy wrappers hand those
 * comparators to Collections.sort, which reorders the caller's list in place, and sortByField
 * picks a wrapper from a SortBy and a SortOrder. On the filtering side, matchesKeyword checks text
 * in name, authors and title, matchesQuery tests comma-split fields against the sets in QueryArgs,
 * and filterReaded keeps read items. All members are static and share no state.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.BookFilter;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Only static helpers, with no fields, so calls need no setup and can be made in any order.
 */
public class MetaDataUtils {

    /**
     * Two nulls are equal, and a single null sorts before any string. Otherwise String.compareTo
     * orders by UTF-16 code units, so case matters: "Zeta" sorts before "alpha". For example,
     * (null, "a") gives -1 and ("b", "a") gives a positive value.
     */
    public static int compareNullableStrings(String s1, String s2){
        if(s1 == null && s2 == null ) return 0;
        if(s1 == null) return -1;
        if(s2 == null) return 1;
        return s1.compareTo(s2);
    }

    /**
     * Ascending by creation time, with a missing creation time sorting first. If o1 has none and
     * o2 has one, the result is -1, so o1 goes first. Both records must be non-null because the
     * getters are called on them directly.
     */
    public static int compareByCreatedAt(Metadata o1, Metadata o2){
        int result;
        // When neither record has a creation time, this returns the name order rather than 0, so
        // undated items still come out alphabetized among themselves.
        if (o1.getCreatedAt() == null && o2.getCreatedAt() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
            return result;
        }

        if (o1.getCreatedAt() == null) {
            result = -1;
        } else {
            if (o2.getCreatedAt() == null) {
                result = 1;
            } else {
                result = o1.getCreatedAt().compareTo(o2.getCreatedAt());
                // Equal timestamps fall back to the name so the order among them does not depend
                // on input order.
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                }
            }
        }
        return result;
    }

    /**
     * This is not the exact negation of compareByCreatedAt. Missing times go last here, because a
     * null o1 gives 1, and ties still use ascending name. For example, two items with the same
     * time named "a" and "b" give -1, so "a" comes first in both directions.
     */
    public static int compareByCreatedAtDesc(Metadata o1, Metadata o2) {
        int result;
        if (o1.getCreatedAt() == null && o2.getCreatedAt() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
        } else {
            if (o1.getCreatedAt() == null) {
                result = 1;
            } else if (o2.getCreatedAt() == null) {
                result = -1;
            } else {
                result = o1.getCreatedAt().compareTo(o2.getCreatedAt());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                } else {
                    // Only a non-zero timestamp comparison is flipped, so the name tie-break above
                    // stays ascending.
                    result = -result;
                }
            }
        }
        return result;
    }

    /**
     * Same rules as compareByCreatedAt, applied to the last-modified time: missing values sort
     * first, and ties and double nulls use the name.
     */
    public static int compareByLastModified(Metadata o1, Metadata o2) {
        int result;
        if (o1.getLastModified() == null && o2.getLastModified() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
            return result;
        }

        if (o1.getLastModified() == null) {
            result = -1;
        } else {
            if (o2.getLastModified() == null) {
                result = 1;
            } else {
                result = o1.getLastModified().compareTo(o2.getLastModified());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                }
            }
        }
        return result;
    }

    /**
     * Newest modification first. Records with no modified time go after every dated record, and
     * equal or doubly missing times sort by ascending name.
     */
    public static int compareByLastModifiedDesc(Metadata o1, Metadata o2) {
        int result;
        if (o1.getLastModified() == null && o2.getLastModified() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
        } else {
            if (o1.getLastModified() == null) {
                result = 1;
            } else if (o2.getLastModified() == null) {
                result = -1;
            } else {
                result = o1.getLastModified().compareTo(o2.getLastModified());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                } else {
                    result = -result;
                }
            }
        }
        return result;
    }

    /**
     * Ascending by last access, with a missing access time first. sortByLastAccess and
     * sortByAccessTime both use this comparator.
     */
    public static int compareByLastAccess(Metadata o1, Metadata o2){
        int result;
        if (o1.getLastAccess() == null && o2.getLastAccess() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
            return result;
        }

        if (o1.getLastAccess() == null) {
            result = -1;
        } else {
            if (o2.getLastAccess() == null) {
                result = 1;
            } else {
                result = o1.getLastAccess().compareTo(o2.getLastAccess());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                }
            }
        }
        return result;
    }

    /**
     * Most recently accessed first, with never-accessed records (null) at the end. This is what
     * the RecentlyRead, Total, StartTime, LastOpenTime and InstallTime descending sorts produce.
     */
    public static int compareByLastAccessDesc(Metadata o1, Metadata o2){
        int result;
        if (o1.getLastAccess() == null && o2.getLastAccess() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
        } else {
            if (o1.getLastAccess() == null) {
                result = 1;
            } else if (o2.getLastAccess() == null) {
                result = -1;
            } else {
                result = o1.getLastAccess().compareTo(o2.getLastAccess());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                } else {
                    result = -result;
                }
            }
        }

        return result;
    }

    /**
     * Smaller sizes come first, through Long.compare, which avoids the overflow that subtracting
     * two longs could cause. For example, sizes 10 and 20 give a negative value, so the 10-byte
     * item leads.
     */
    public static int compareBySize(Metadata o1, Metadata o2){
        if(o1.getSize() == o2.getSize()) return compareNullableStrings(o1.getName(), o2.getName());
        // Equal sizes fall back to the name order.
        return Long.compare(o1.getSize(), o2.getSize());
    }

    public static int compareBySizeDesc(Metadata o1, Metadata o2){
        if(o1.getSize() == o2.getSize()) return compareNullableStrings(o1.getName(), o2.getName());
        // This mirrors compareBySize with the operands swapped, so larger sizes come first. Ties
        // still sort by ascending name.
        return Long.compare(o2.getSize(), o1.getSize());
    }

    /**
     * Authors are compared as one whole string, so the order follows the first characters of the
     * joined list. "Ann" sorts before "Ann, Bo" because it is a prefix. A null author string sorts
     * first.
     */
    public static int compareByAuthors(Metadata o1, Metadata o2){
        int result;
        if (o1.getAuthors() == null && o2.getAuthors() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
            return result;
        }

        if (o1.getAuthors() == null) {
            result = -1;
        } else {
            if (o2.getAuthors() == null) {
                result = 1;
            } else {
                result = o1.getAuthors().compareTo(o2.getAuthors());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                }
            }
        }
        return result;
    }

    /**
     * Reverse author order with null authors last. Equal author strings still break ties by
     * ascending name.
     */
    public static int compareByAuthorsDesc(Metadata o1, Metadata o2){
        int result;
        if (o1.getAuthors() == null && o2.getAuthors() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
        } else {
            if (o1.getAuthors() == null) {
                result = 1;
            } else if (o2.getAuthors() == null) {
                result = -1;
            } else {
                result = o1.getAuthors().compareTo(o2.getAuthors());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                } else {
                    result = -result;
                }
            }
        }
        return result;
    }

    /**
     * Titles are compared case-sensitively through String.compareTo. Records without a title come
     * first, and titles that are equal or both missing fall back to the name.
     */
    public static int compareByTitle(Metadata o1, Metadata o2){
        int result;
        if (o1.getTitle() == null && o2.getTitle() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
            return result;
        }

        if (o1.getTitle() == null) {
            result = -1;
        } else {
            if (o2.getTitle() == null) {
                result = 1;
            } else {
                result = o1.getTitle().compareTo(o2.getTitle());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                }
            }
        }
        return result;
    }

    /**
     * Reverse title order. Untitled records are placed last, and equal titles keep ascending name
     * order.
     */
    public static int compareByTitleDesc(Metadata o1, Metadata o2){
        int result;
        if (o1.getTitle() == null && o2.getTitle() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
        } else {
            if (o1.getTitle() == null) {
                result = 1;
            } else if (o2.getTitle() == null) {
                result = -1;
            } else {
                result = o1.getTitle().compareTo(o2.getTitle());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                } else {
                    result = -result;
                }
            }
        }
        return result;
    }

    /**
     * The type is compared exactly as stored, while matchesQuery lowercases it. So "PDF" and "pdf"
     * sort apart here but match the same file-type filter there.
     */
    public static int compareByType(Metadata o1, Metadata o2){
        int result;
        if (o1.getType() == null && o2.getType() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
            return result;
        }

        if (o1.getType() == null) {
            result = -1;
        } else {
            if (o2.getType() == null) {
                result = 1;
            } else {
                result = o1.getType().compareTo(o2.getType());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                }
            }
        }
        return result;
    }

    /**
     * Reverse type order with untyped records last. Ties keep ascending name order.
     */
    public static int compareByTypeDesc(Metadata o1, Metadata o2){
        int result;
        if (o1.getType() == null && o2.getType() == null) {
            result = compareNullableStrings(o1.getName(), o2.getName());
        } else {
            if (o1.getType() == null) {
                result = 1;
            } else if (o2.getType() == null) {
                result = -1;
            } else {
                result = o1.getType().compareTo(o2.getType());
                if (result == 0) {
                    result = compareNullableStrings(o1.getName(), o2.getName());
                } else {
                    result = -result;
                }
            }
        }
        return result;
    }


    /**
     * Collections.sort is a stable sort that rearranges the given list itself. The list must
     * therefore be modifiable, and it must not contain null elements, since the comparator calls
     * getters on each one.
     */
    public static void sortByCreatedAt(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return compareByCreatedAt(o1, o2);
            }
        });
    }

    public static void sortByCreatedAtDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return compareByCreatedAtDesc(o1, o2);
            }
        });
    }

    public static void sortByLastModified(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return compareByLastModified(o1, o2);
            }
        });
    }

    public static void sortByLastModifiedDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return compareByLastModifiedDesc(o1, o2);
            }
        });
    }

    /**
     * Sorts by name alone, with null names first and no further tie-break. Equal names keep their
     * earlier relative order because the sort is stable.
     */
    public static void sortByName(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return compareNullableStrings(o1.getName(), o2.getName());
            }
        });
    }

    /**
     * The whole name comparison is negated, so null names end up last and the order runs from high
     * to low code units.
     */
    public static void sortByNameDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return -MetaDataUtils.compareNullableStrings(o1.getName(), o2.getName());
            }
        });
    }

    public static void sortBySize(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareBySize(o1, o2);
            }
        });
    }

    public static void sortBySizeDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareBySizeDesc(o1, o2);
            }
        });
    }

    public static void sortByTitle(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByTitle(o1, o2);
            }
        });
    }

    public static void sortByTitleDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByTitleDesc(o1, o2);
            }
        });
    }

    public static void sortByType(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByType(o1, o2);
            }
        });
    }

    public static void sortByTypeDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByTypeDesc(o1, o2);
            }
        });
    }

    public static void sortByAuthors(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByAuthors(o1, o2);
            }
        });
    }

    public static void sortByAuthorsDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByAuthorsDesc(o1, o2);
            }
        });
    }

    /**
     * Publishers are compared with no name tie-break, so records with the same publisher keep
     * their incoming order. Records with no publisher sort first.
     */
    public static void sortByPublisher(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return compareNullableStrings(o1.getPublisher(), o2.getPublisher());
            }
        });
    }

    /**
     * Negating the comparison puts records with a null publisher at the end of the list.
     */
    public static void sortByPublisherDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return -MetaDataUtils.compareNullableStrings(o1.getPublisher(), o2.getPublisher());
            }
        });
    }

    public static void sortByLastAccess(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByLastAccess(o1, o2);
            }
        });
    }

    public static void sortByLastAccessDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByLastAccessDesc(o1, o2);
            }
        });
    }

    /**
     * Uses the same comparator as sortByLastAccess, so both methods give identical results.
     */
    public static void sortByAccessTime(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByLastAccess(o1, o2);
            }
        });
    }

    public static void sortByAccessTimeDesc(List<Metadata> items) {
        Collections.sort(items, new Comparator<Metadata>() {
            public int compare(Metadata o1, Metadata o2) {
                return MetaDataUtils.compareByLastAccessDesc(o1, o2);
            }
        });
    }

    /**
     * Maps a SortBy and SortOrder pair onto one of the sort methods above, reordering items in
     * place. Any order other than SortOrder.Asc, including null, takes the descending branch. A
     * null sortBy throws NullPointerException at the switch, as Java does for a switch on a null
     * enum.
     */
    public static void sortByField(List<Metadata> items, SortBy sortBy, SortOrder sortOrder) {
        switch (sortBy) {
            // None has no body of its own and falls through to Name, so an unsorted request still
            // yields name order.
            case None:
            case Name:
                if (sortOrder == SortOrder.Asc) {
                    sortByName(items);
                } else {
                    sortByNameDesc(items);
                }
                break;
            case FileType:
                if (sortOrder == SortOrder.Asc) {
                    sortByType(items);
                } else {
                    sortByTypeDesc(items);
                }
                break;
            case Size:
                if (sortOrder == SortOrder.Asc) {
                    sortBySize(items);
                } else {
                    sortBySizeDesc(items);
                }
                break;
            case CreationTime:
                if (sortOrder == SortOrder.Asc) {
                    sortByCreatedAt(items);
                } else {
                    sortByCreatedAtDesc(items);
                }
                break;
            case BookTitle:
                if (sortOrder == SortOrder.Asc) {
                    sortByTitle(items);
                } else {
                    sortByTitleDesc(items);
                }
                break;
            case Author:
                if (sortOrder == SortOrder.Asc) {
                    sortByAuthors(items);
                } else {
                    sortByAuthorsDesc(items);
                }
                break;
            case Publisher:
                if (sortOrder == SortOrder.Asc) {
                    sortByPublisher(items);
                } else {
                    sortByPublisherDesc(items);
                }
                break;
            case RecentlyRead:
                if (sortOrder == SortOrder.Asc) {
                    sortByLastAccess(items);
                } else {
                    sortByLastAccessDesc(items);
                }
                break;
            // Total, StartTime, LastOpenTime and InstallTime all sort by the last-access time
            // through sortByAccessTime, the same as RecentlyRead.
            case Total:
                if (sortOrder == SortOrder.Asc) {
                    sortByAccessTime(items);
                } else {
                    sortByAccessTimeDesc(items);
                }
                break;
            case StartTime:
                if (sortOrder == SortOrder.Asc) {
                    sortByAccessTime(items);
                } else {
                    sortByAccessTimeDesc(items);
                }
                break;
            case LastOpenTime:
                if (sortOrder == SortOrder.Asc) {
                    sortByAccessTime(items);
                } else {
                    sortByAccessTimeDesc(items);
                }
                break;
            case InstallTime:
                if (sortOrder == SortOrder.Asc) {
                    sortByAccessTime(items);
                } else {
                    sortByAccessTimeDesc(items);
                }
                break;
            // Any other SortBy value leaves the list in its current order.
            default:
                break;
        }
    }

    /**
     * A null or empty allowed set means no restriction, so the result is true. Otherwise the value
     * must be in the set: allowed {"pdf"} with value "epub" gives false.
     */
    public static boolean isAllowedValue(Set<String> allowed, String value) {
        return allowed == null || allowed.size() <= 0 || allowed.contains(value);
    }

    /**
     * Unlike containsAnyCollectionItem, a null set here returns false. An empty set or empty list
     * also returns false, because the loop finds no match. The loop stops at the first item found
     * in the set.
     */
    public static boolean containsAnyListItem(Set<String>allowed, List<String> value){
        if(allowed == null || value == null) return false;

        for (String item : value) {
            if(allowed.contains(item))return true;
        }

        return  false;
    }

    /**
     * A case-sensitive substring test. A null or empty keyword never matches, so a blank search
     * matches no record through this method.
     */
    public static boolean containsText(String text, String keyword){
        return !StringUtils.isNullOrEmpty(text) && !StringUtils.isNullOrEmpty(keyword) && text.contains(keyword);
    }

    /**
     * True if the keyword appears in the name, the raw author string or the title. Because authors
     * are searched as one joined string, a keyword such as "a, B" can match across two names.
     */
    public static boolean matchesKeyword(Metadata metadata, String keyword){
        return containsText(metadata.getName(), keyword) || containsText(metadata.getAuthors(), keyword) || containsText(metadata.getTitle(), keyword);
    }

    // An empty or missing filter set accepts everything.
    public static boolean containsAnyCollectionItem(Set<String> items, Collection<String> collection) {
        // The empty-filter check comes first, so an empty filter accepts even a record whose
        // collection is null.
        if(items == null || items.size() == 0)return true;
        // With a non-empty filter, a record with no values cannot match.
        if(collection == null) return  false;

        for (String item : collection) {
            if(items.contains(item))return true;
        }

        return false;
    }

    /**
     * delim is a regular expression for String.split, so characters such as "." or "|" need
     * escaping. Parts are not trimmed: "A, B" split on "," gives "A" and " B". Duplicates collapse
     * in the set, and empty text yields a set holding one empty string.
     */
    public static Set<String> splitToSet(String text, String delim) {
        Set<String> result = new HashSet<>();
        if(text == null) return result;

        String[] items = text.split(delim);
        for (String item : items) {
            result.add(item);
        }

        return result;
    }

    /**
     * Each list field is split on "," and its parts are used untrimmed, so an author filter of "B"
     * will not match a stored "A, B", whose part is " B". The type is lowercased before the
     * file-type check, so fileTypes entries should be lowercase. An empty authors, tags or series
     * filter passes every record. Both arguments must be non-null.
     */
    public static boolean matchesQuery(Metadata metadata, QueryArgs args){
        // A null type is allowed only when no file types are asked for.
        // All five conditions must hold for the query to match.
        return CollectionUtils.isAllowed(args.fileTypes, metadata.getType() == null ? null : metadata.getType().toLowerCase()) &&

                containsAnyCollectionItem(args.authors, splitToSet(metadata.getAuthors(), ","))
                &&
                containsAnyCollectionItem(args.tags, splitToSet(metadata.getTags(), ","))
                &&
                CollectionUtils.isAllowed(args.titles, metadata.getTitle())
                &&
                containsAnyCollectionItem(args.series, splitToSet(metadata.getSeries(), ","));

    }

    /**
     * Only BookFilter.READED filters anything. In that case a new ArrayList of the read items is
     * returned and the input list is left unchanged. For any other filter, including null, the
     * same list instance comes back, so callers must not assume they received a copy.
     */
    public static List<Metadata> filterReaded(List<Metadata> items, BookFilter filter) {
        if(filter == BookFilter.READED) {
            List<Metadata> filtered = new ArrayList<>();
            for(Metadata item : items) {
                if(item.isReaded()) {
                    filtered.add(item);
                }
            }
            items = filtered;
        }
        return items;
    }
}
