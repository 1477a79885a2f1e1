/*
 * Declares how to find text under touch points: a selection using a splitter, the plain text at
 * one point, or a range between two points.
 */
package com.vallezo.kreader.api;

/**
 * Finds the text under touch points.
 */
public interface ReaderHitTestManager {

    ReaderSelection hitTestSelection(ReaderHitTestArgs touchPoint, ReaderTextSplitter splitter);

    String hitTestText(ReaderHitTestArgs touchPoint);

    ReaderSelection hitTestRange(ReaderHitTestArgs touchPointBegin, ReaderHitTestArgs touchPointEnd, ReaderHitTestOptions options);
}
