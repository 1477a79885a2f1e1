package com.vallezo.kreader.api;

/**
 * A touch point to hit-test.
 */
public class ReaderHitTestArgs {
}
