package com.vallezo.kreader.utils;

/**
 * A page position is the plain decimal page number, for example "0" for the first page.
 */
public class PagePositionUtils {

    public static String fromPageNumber(int pageNumber) {
        return Integer.toString(pageNumber);
    }

    public static int getPageNumber(String position) {
        // Inverse of fromPageNumber. A position that is not a decimal number throws
        // NumberFormatException.
        return Integer.parseInt(position);
    }
}
