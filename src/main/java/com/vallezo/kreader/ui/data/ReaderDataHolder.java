package com.vallezo.kreader.ui.data;

/**
 * The screen's reader state, handed to the requests that change what it shows.
 */
public class ReaderDataHolder {
}
