package com.vallezo.kreader.host.options;

/**
 * The text style applied to reflowable documents.
 */
public class ReaderStyle {
}
