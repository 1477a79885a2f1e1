// Replacement for DBFlow, which no registry serves; it has only the members this project calls.
package com.raizlabs.android.dbflow.data;

/**
 * Replacement for DBFlow's Blob: the bytes of a BLOB column.
 */
public class Blob {

    private final byte[] blob;

    /** Wraps the given bytes. */
    public Blob(byte[] blob) {
        this.blob = blob;
    }

    /** Returns the bytes. */
    public byte[] getBlob() {
        return blob;
    }
}
