/*
 * Builds DBFlow QueryArgs for the Metadata table: a ConditionGroup for the WHERE part and an
 * OrderBy list. Most build* entry points create a QueryArgs with a BookFilter and hand it to
 * applyFilter. applyFilter picks that filter's condition group and replaces the order list with
 * one OrderBy from buildSortOrder. It then ANDs in substring groups for the authors, tags,
 * keywords, titles and file types held on the args. The buildFor*Collection variants set
 * collectionId and then call applyCollectionFilter, which puts an IN or NOT IN subquery over
 * MetadataCollection in front of that group; it must run last, on args whose conditionGroup is not
 * null.
 */
package com.vallezo.android.sdk.data.utils;

import com.vallezo.android.sdk.data.BookFilter;
import com.vallezo.android.sdk.data.QueryArgs;
import com.vallezo.android.sdk.data.SortBy;
import com.vallezo.android.sdk.data.SortOrder;
import com.vallezo.android.sdk.data.model.MetadataCollection;
import com.vallezo.android.sdk.data.model.MetadataCollection_Table;
import com.vallezo.android.sdk.data.model.Metadata_Table;
import com.vallezo.android.sdk.utils.CollectionUtils;
import com.vallezo.android.sdk.utils.StringUtils;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class MetadataQueryArgsBuilder {

    public static QueryArgs buildForCollection(String name, SortBy sortBy, SortOrder order) {
        QueryArgs args = buildAll(sortBy, order);
        args.collectionId = name;
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildForCollectionWithSet(String name, Set<String> bookIdSet, SortBy sortBy, SortOrder order) {
        QueryArgs args = buildAllWithSet(bookIdSet, sortBy, order);
        // buildAllWithSet sets collectionId to the ALL filter's string; the collection name
        // replaces it before applyCollectionFilter reads it for the subquery.
        args.collectionId = name;
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildForCollectionWithOrderBy(String name, Set<String> set, OrderBy orderBy) {
        // applyFilter is skipped here, so the caller's orderBy goes straight into QueryArgs.create
        // and no LIKE groups from applyConditions are added, only the exact type match.
        QueryArgs args = QueryArgs.create(buildSetCondition(set), orderBy);
        args.collectionId = name;
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildForNewBooksCollection(String name, SortBy sortby, SortOrder order) {
        QueryArgs args = buildNewBooks(sortby, order);
        args.collectionId = name;
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildForReadedCollection(String name, SortBy sortby, SortOrder order) {
        QueryArgs args = buildReaded(sortby, order);
        args.collectionId = name;
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildForReadingCollection(String name, SortBy sortby, SortOrder order) {
        QueryArgs args = buildReading(sortby, order);
        args.collectionId = name;
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildForUnstartedCollection(String name, SortBy sortby, SortOrder order) {
        // The condition group is set directly without applyFilter, so neither buildSortOrder nor
        // applyConditions is applied to these args.
        QueryArgs args = new QueryArgs(sortby, order);
        args.collectionId = name;
        args.conditionGroup = buildUnstartedCondition();
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildForTagsCollection(String name, Set<String> tags, SortBy sortby, SortOrder order) {
        QueryArgs args = buildTagged(tags, sortby, order);
        args.collectionId = name;
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildForCollectionWithSearch(String name, String search, SortBy sortBy, SortOrder order) {
        QueryArgs args = buildForSearch(search, sortBy, order);
        args.collectionId = name;
        return applyCollectionFilter(args);
    }

    public static QueryArgs buildAll(SortBy sortby, SortOrder order) {
        QueryArgs args = new QueryArgs(sortby, order).withFilter(BookFilter.ALL);
        return applyFilter(args);
    }

    public static QueryArgs buildAllWithSet(Set<String> bookIdSet, SortBy sortby, SortOrder order) {
        QueryArgs args = new QueryArgs(sortby, order).withFilter(BookFilter.ALL);
        args.fileTypes = bookIdSet;
        // fileTypes feeds both buildSetCondition and, through applyConditions, a LIKE group on
        // type, so a set {"pdf"} yields (type = 'pdf') AND (type LIKE '%pdf%').
        args.collectionId = BookFilter.ALL.toString();
        return applyFilter(args);
    }

    public static QueryArgs buildQueryArgs(Set<String> set, OrderBy orderBy) {
        return QueryArgs.create(buildSetCondition(set), orderBy);
    }

    public static QueryArgs buildNewBooks(SortBy sortby, SortOrder order) {
        QueryArgs args = new QueryArgs(sortby, order).withFilter(BookFilter.NEW_BOOKS);
        args.collectionId = BookFilter.NEW_BOOKS.toString();
        return applyFilter(args);
    }

    public static QueryArgs buildReaded(SortBy sortby, SortOrder order) {
        QueryArgs args = new QueryArgs(sortby, order).withFilter(BookFilter.READED);
        args.collectionId = BookFilter.READED.toString();
        return applyFilter(args);
    }

    public static QueryArgs buildReading(SortBy sortby, SortOrder order) {
        QueryArgs args = new QueryArgs(sortby, order).withFilter(BookFilter.READING);
        args.collectionId = BookFilter.READING.toString();
        return applyFilter(args);
    }

    public static QueryArgs buildTagged(Set<String> tags, SortBy sortby, SortOrder order) {
        QueryArgs args = new QueryArgs(sortby, order).withFilter(BookFilter.TAG);
        args.tags = tags;
        args.collectionId = BookFilter.TAG.toString();
        return applyFilter(args);
    }

    public static QueryArgs buildForSearch(String search, SortBy sortby, SortOrder order) {
        QueryArgs args = new QueryArgs(sortby, order).withFilter(BookFilter.SEARCH);
        args.keywordSearch = search;
        args.collectionId = BookFilter.SEARCH.toString();
        return applyFilter(args);
    }

    /**
     * Build the recently added query, newest first.
     *
     * @return The query args.
     */
    public static QueryArgs buildRecentAdded() {
        // Uses the unstarted condition (progress and lastAccess both null), ordered by createdAt
        // descending, and returns without applyFilter, so no sort key or LIKE groups are applied.
        QueryArgs args = QueryArgs.create(buildUnstartedCondition(), buildDefaultOrderBy().descending());
        args.collectionId = BookFilter.RECENT_ADD.toString();
        return args;
    }

    /**
     * The result is (lastAccess IS NULL OR lastAccess = epoch 0), so a book never opened, or
     * stored with a zero date, counts as new.
     */
    public static ConditionGroup buildNewBooksCondition() {
        return ConditionGroup.clause()
                .and(Metadata_Table.lastAccess.isNull())
                .or(Metadata_Table.lastAccess.eq(new Date(0)));
    }

    /**
     * Matches any row with both lastAccess and progress set, including a lastAccess of epoch 0,
     * which buildReadingCondition excludes with its greaterThan check.
     */
    public static ConditionGroup buildReadedCondition() {
        return ConditionGroup.clause()
                .and(Metadata_Table.lastAccess.isNotNull())
                .and(Metadata_Table.progress.isNotNull());
    }

    public static ConditionGroup buildReadingCondition() {
        return ConditionGroup.clause()
                .and(Metadata_Table.progress.isNotNull())
                .and(Metadata_Table.lastAccess.isNotNull())
                .and(Metadata_Table.lastAccess.greaterThan(new Date(0)));
    }

    /**
     * Both columns must be null; unlike buildNewBooksCondition, a lastAccess of epoch 0 does not
     * count here.
     */
    public static ConditionGroup buildUnstartedCondition() {
        return ConditionGroup.clause()
                .and(Metadata_Table.progress.isNull())
                .and(Metadata_Table.lastAccess.isNull());
    }

    /**
     * A null or empty set gives an empty group, which applyCollectionFilter treats as no
     * conditions; otherwise each key becomes an exact type match OR'ed together, e.g.
     * {"pdf","epub"} gives (type = 'pdf' OR type = 'epub').
     */
    public static ConditionGroup buildSetCondition(Set<String> set) {
        ConditionGroup conGroup;
        if (CollectionUtils.isNullOrEmpty(set)) {
            conGroup = ConditionGroup.clause();
        } else {
            conGroup = ConditionGroup.clause();
            List<SQLCondition> conditions = new ArrayList<>();
            for (String key : set) {
                conditions.add(Metadata_Table.type.eq(key));
            }
            conGroup = conGroup.andAnyOf(conditions);
        }
        return conGroup;
    }

    /**
     * Each tag is a substring match on the tags column, OR'ed together, so "sci" also matches a
     * row tagged "scifi"; a % or _ inside a tag acts as a LIKE wildcard.
     */
    public static ConditionGroup buildTagsCondition(Set<String> tags) {
        ConditionGroup conGroup;
        if (CollectionUtils.isNullOrEmpty(tags)) {
            conGroup = ConditionGroup.clause();
        } else {
            List<SQLCondition> conditions = new ArrayList<>();
            for (String tag : tags) {
                conditions.add(Metadata_Table.tags.like("%" + tag + "%"));
            }
            conGroup = ConditionGroup.clause().andAnyOf(conditions);
        }
        return conGroup;
    }

    /**
     * A null or empty search yields an empty group; otherwise a row matches when its title, name
     * or authors contains the search text.
     */
    public static ConditionGroup buildSearchCondition(String search) {
        if (StringUtils.isNullOrEmpty(search)) {
            return ConditionGroup.clause();
        }

        return ConditionGroup.clause()
                .or(buildLikeCondition(Metadata_Table.title, search))
                .or(buildLikeCondition(Metadata_Table.name, search))
                .or(buildLikeCondition(Metadata_Table.authors, search));
    }

    /**
     * Holds a single entry: name ascending.
     */
    public static List<OrderBy> buildDefaultOrderList() {
        List<OrderBy> orderList = new ArrayList<>();
        orderList.add(OrderBy.fromProperty(Metadata_Table.name).ascending());
        return orderList;
    }

    /**
     * Neither this nor buildAlternateOrderBy sets a direction, so it is whatever
     * OrderBy.fromProperty leaves; buildRecentAdded adds descending itself.
     */
    public static OrderBy buildDefaultOrderBy() {
        return buildOrderBy(Metadata_Table.createdAt);
    }

    public static OrderBy buildAlternateOrderBy() {
        return buildOrderBy(Metadata_Table.updatedAt);
    }

    public static OrderBy buildNameOrderBy() {
        return buildOrderBy(Metadata_Table.name).ascending();
    }

    /**
     * Returns the OrderBy exactly as OrderBy.fromProperty builds it; callers chain any further
     * direction call themselves.
     */
    public static OrderBy buildOrderBy(IProperty property) {
        return OrderBy.fromProperty(property);
    }

    /**
     * Mutates conditions in place; a null on either side makes it a no-op, which is how
     * applyConditions skips sets that buildLikeConditions returned as null.
     */
    public static void andGroup(ConditionGroup conditions, ConditionGroup newCondition) {
        if (conditions == null || newCondition == null) {
            return;
        }
        conditions.and(newCondition);
    }

    /**
     * Returns null instead of a match-all LIKE for a null or empty value, and buildLikeConditions
     * skips such nulls.
     */
    public static Condition buildLikeCondition(Property<String> property, String value) {
        if (StringUtils.isNullOrEmpty(value)) {
            return null;
        }
        return property.like("%" + value + "%");
    }

    /**
     * Returns null for a null or empty set, so andGroup adds nothing; otherwise an OR of substring
     * matches, skipping null or empty entries.
     */
    public static ConditionGroup buildLikeConditions(Property<String> property, Set<String> set) {
        ConditionGroup conGroup = null;
        if (set != null && set.size() > 0) {
            conGroup = ConditionGroup.clause();
            Condition tempCondition;
            for (String str : set) {
                tempCondition = buildLikeCondition(property, str);
                if (tempCondition != null) {
                    conGroup.or(tempCondition);
                }
            }
        }
        return conGroup;
    }

    /**
     * Same contract as buildLikeConditions but with exact equality, and no entry is skipped.
     */
    public static ConditionGroup buildEqualsConditions(Property<String> property, Set<String> set) {
        ConditionGroup conGroup = null;
        if (set != null && set.size() > 0) {
            conGroup = ConditionGroup.clause();
            for (String str : set) {
                conGroup.or(property.eq(str));
            }
        }
        return conGroup;
    }

    private static Condition buildIsNullOrEquals(Property<String> property, String pattern) {
        return pattern == null ? property.isNull() : property.eq(pattern);
    }

    /**
     * With a null pattern it matches every non-null value, so in applyCollectionFilter a null
     * collectionId selects documents listed in any collection.
     */
    private static Condition buildNotNullOrEquals(Property<String> property, String pattern) {
        return pattern == null ? property.isNotNull() : property.eq(pattern);
    }

    private static Condition.In buildInClause(Property property, Where where, boolean useIn) {
        return useIn ? property.in(where) : property.notIn(where);
    }

    /**
     * Switching on a null args.filter throws NullPointerException; filters with no case keep the
     * existing conditionGroup. The group must be set before applyConditions, which ANDs into it,
     * while applyOrderBy only touches orderByList.
     */
    public static QueryArgs applyFilter(QueryArgs args) {
        switch (args.filter) {
            case NEW_BOOKS:
                args.conditionGroup = buildNewBooksCondition();
                break;
            case READING:
                args.conditionGroup = buildReadingCondition();
                break;
            case READED:
                args.conditionGroup = buildReadedCondition();
                break;
            case ALL:
                args.conditionGroup = buildSetCondition(args.fileTypes);
                break;
            case TAG:
                args.conditionGroup = buildTagsCondition(args.tags);
                break;
            case SEARCH:
                args.conditionGroup = buildSearchCondition(args.keywordSearch);
                break;
        }

        applyOrderBy(args);
        applyConditions(args);
        return args;
    }

    /**
     * Changes the given OrderBy in place and returns the same instance, so callers may reassign or
     * ignore the result.
     */
    private static OrderBy applyOrder(OrderBy orderBy, boolean asc) {
        if (asc) {
            orderBy.ascending();
        } else {
            orderBy.descending();
        }
        return orderBy;
    }

    /**
     * The default is name with the ascending branch of applyOrder. Any sort key not listed keeps
     * that order whatever sortOrder says. A null sortBy throws NullPointerException.
     */
    public static OrderBy buildSortOrder(SortBy sortBy, SortOrder sortOrder) {
        boolean asc = sortOrder == SortOrder.Asc;
        OrderBy orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.name), true);
        switch (sortBy) {
            case Name:
                // Reuses the name OrderBy built above and resets its direction, e.g. Name with
                // Desc gives name descending.
                orderBy = applyOrder(orderBy, asc);
                break;
            case Size:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.size), asc);
                break;
            case LastOpenTime:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.lastAccess), asc);
                break;
            case CreationTime:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.createdAt), asc);
                break;
            case BookTitle:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.title), asc);
                break;
            case Author:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.authors), asc);
                break;
            case Publisher:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.publisher), asc);
                break;
            case RecentlyRead:
                // RecentlyRead, Total, StartTime, InstallTime and LastOpenTime all sort on
                // lastAccess, so they give the same order for the same sortOrder.
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.lastAccess), asc);
                break;
            case Total:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.lastAccess), asc);
                break;
            case FileType:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.type), asc);
                break;
            case StartTime:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.lastAccess), asc);
                break;
            case InstallTime:
                orderBy = applyOrder(OrderBy.fromProperty(Metadata_Table.lastAccess), asc);
                break;
        }

        return orderBy;
    }

    public static void applyOrderBy(QueryArgs args) {
        // Clearing first leaves exactly one order entry, replacing anything added earlier.
        args.orderByList.clear();
        args.orderByList.add(buildSortOrder(args.sortBy, args.order));
    }

    /**
     * Each non-empty set becomes one OR group ANDed onto conditionGroup, e.g. authors {"Ann","Bo"}
     * adds (authors LIKE '%Ann%' OR authors LIKE '%Bo%'); keywords are matched against the tags
     * column.
     */
    public static void applyConditions(QueryArgs args) {
        andGroup(args.conditionGroup, buildLikeConditions(Metadata_Table.authors, args.authors));
        andGroup(args.conditionGroup, buildLikeConditions(Metadata_Table.tags, args.tags));
        andGroup(args.conditionGroup, buildLikeConditions(Metadata_Table.tags, args.keywords));
        andGroup(args.conditionGroup, buildLikeConditions(Metadata_Table.title, args.titles));
        andGroup(args.conditionGroup, buildLikeConditions(Metadata_Table.type, args.fileTypes));
    }

    public static QueryArgs applyCollectionFilter(QueryArgs args) {
        // Restrict to documents whose id is (or is not) listed in the matching collection
        Where<MetadataCollection> where = new Select(MetadataCollection_Table.documentUniqueId.withTable()).
                from(MetadataCollection.class).where(buildNotNullOrEquals(MetadataCollection_Table.libraryUniqueId.withTable(), args.collectionId));
        // A non-blank collectionId gives IN, keeping documents listed under that library id; a
        // null collectionId gives NOT IN over documents with any library id, keeping only
        // documents in no collection.
        Condition.In inCondition = buildInClause(Metadata_Table.idString.withTable(), where, StringUtils.isNotBlank(args.collectionId));

        ConditionGroup newGroup = ConditionGroup.clause().and(inCondition);
        // The existing group is appended only when it holds conditions. args.conditionGroup must
        // be non-null here or size() throws.
        if (args.conditionGroup.size() > 0) {
            // The collection restriction comes first, with the existing group ANDed after it.
            args.conditionGroup = newGroup.and(args.conditionGroup);
        } else {
            args.conditionGroup = newGroup;
        }
        return args;
    }

}
