/*
 * Bundles what one library query needs: a condition group and ordering list for the rows, and the
 * filter, sort key, direction and text or set criteria. create wraps ready-made clauses with
 * SortBy.None and Asc, and withFilter sets the filter on the same object and returns it for
 * chaining.
 */
package com.vallezo.android.sdk.data;

import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.OrderBy;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A library query: the rows' conditions and their order, and the filter, sort and sets they were
 * built from.
 */
public class QueryArgs {

    public String collectionId;
    public ConditionGroup conditionGroup;
    public BookFilter filter;
    public SortBy sortBy;
    public SortOrder order;
    /**
     * Starts as an empty list; create appends exactly one OrderBy, so its sort comes only from
     * that clause.
     */
    public List<OrderBy> orderByList = new ArrayList<>();
    public String keywordSearch;
    public Set<String> fileTypes;
    public Set<String> tags;
    public Set<String> authors;
    public Set<String> keywords;
    public Set<String> titles;
    public Set<String> series;

    public QueryArgs(SortBy sortBy, SortOrder order) {
        this.sortBy = sortBy;
        this.order = order;
    }

    public static QueryArgs create(ConditionGroup conditionGroup, OrderBy orderBy) {
        QueryArgs args = new QueryArgs(SortBy.None, SortOrder.Asc);
        args.conditionGroup = conditionGroup;
        args.orderByList.add(orderBy);
        return args;
    }

    public QueryArgs withFilter(BookFilter filter) {
        this.filter = filter;
        return this;
    }
}
