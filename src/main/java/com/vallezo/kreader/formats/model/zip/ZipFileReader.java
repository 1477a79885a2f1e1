package com.vallezo.kreader.formats.model.zip;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the entries of a zip file.
 */
public class ZipFileReader {

    private ZipFile zipFile;

    /**
     * Opens the zip at path; false when it is missing or not a zip. The options are not used.
     */
    public boolean open(String path, Object options) {
        try {
            zipFile = new ZipFile(path);
            return true;
        } catch (IOException e) {
            // A failed open drops any earlier zip.
            zipFile = null;
            return false;
        }
    }

    /**
     * The entry of that name, or null when the name is null or not in the zip.
     */
    public ZipFileEntry getEntry(String name) {
        // Call only after open succeeded, since zipFile is null otherwise.
        ZipEntry entry = name == null ? null : zipFile.getEntry(name);
        return entry == null ? null : new ZipFileEntry(zipFile, entry);
    }
}
