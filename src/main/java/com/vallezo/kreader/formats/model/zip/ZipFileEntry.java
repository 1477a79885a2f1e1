/*
 * Pairs an open ZipFile with one of its entries, so a caller can read the entry's name and
 * contents without holding the zip itself.
 */
package com.vallezo.kreader.formats.model.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * One entry of an open zip file.
 */
public class ZipFileEntry {

    private final ZipFile zipFile;

    private final ZipEntry entry;

    /**
     * Package-private, so entries come from ZipFileReader.getEntry, which builds one only for an
     * entry it found.
     */
    ZipFileEntry(ZipFile zipFile, ZipEntry entry) {
        this.zipFile = zipFile;
        this.entry = entry;
    }

    public String getName() {
        return entry.getName();
    }

    /**
     * Each call opens a new stream from the zip, which the caller must close.
     */
    public InputStream getInputStream() throws IOException {
        return zipFile.getInputStream(entry);
    }
}
