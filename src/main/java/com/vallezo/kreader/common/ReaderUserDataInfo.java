package com.vallezo.kreader.common;

/**
 * The open document's user data that a request loads for the screen.
 */
public class ReaderUserDataInfo {
}
