/*
 * Declares text search: a first search, the next hit, one page searched in a given direction, and
 * the collected results.
 */
package com.vallezo.kreader.api;

import java.util.List;

/**
 * Searches a document's text.
 */
public interface ReaderSearchManager {

    boolean search(ReaderSearchOptions search);

    boolean searchNext(ReaderSearchOptions search);

    boolean searchPage(int searchPage, ReaderSearchOptions search, boolean foreDirection);

    List<ReaderSelection> getSearchResults();
}
