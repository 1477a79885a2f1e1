package com.vallezo.kreader.api;

/**
 * A failure of a reader request, with its error code.
 */
public class ReaderException extends Exception {

    public static final int OUT_OF_RANGE = 1;

    private final int code;

    private ReaderException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ReaderException exceptionFromCode(int code, String message) {
        return new ReaderException(code, message);
    }

    /**
     * A page or position outside the document.
     */
    public static ReaderException outOfRange() {
        return exceptionFromCode(OUT_OF_RANGE, "out of range");
    }
}
