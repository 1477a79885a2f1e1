/*
 * Declares navigation over string positions: page count, default, first and last positions, a
 * page's position, next and previous page or position, normalizing, and the selections at a
 * position.
 */
package com.vallezo.kreader.api;

import java.util.List;

/**
 * Positions of a document: page count, first, last, next and previous.
 */
public interface ReaderNavigator {

    String getDefaultPosition();

    String getPagePosition(int page);

    String normalizePosition(String position);

    int getPageCount();

    String getNextPage(String position);

    String getPrevPage(String position);

    String computeNextPosition(String position);

    String computePrevPosition(String position);

    String getFirstPosition();

    String getLastPosition();

    List<ReaderSelection> getSelections(String position);
}
