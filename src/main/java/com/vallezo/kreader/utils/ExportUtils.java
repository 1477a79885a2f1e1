package com.vallezo.kreader.utils;

import java.io.File;

/**
 * Where exports are written: beside the document they come from.
 */
public class ExportUtils {

    /**
     * The document's folder and name without extension, with "_export.pdf": /books/a.pdf gives
     * /books/a_export.pdf.
     */
    public static String getExportPdfPath(String documentPath) {
        File file = new File(documentPath);
        String name = file.getName();
        // A dot at index 0 does not start an extension: "/books/.notes" gives
        // "/books/.notes_export.pdf".
        String base = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        // A bare name such as "a.pdf" has no parent, so this gives the relative "a_export.pdf".
        return new File(file.getParentFile(), base + "_export.pdf").getPath();
    }

    /**
     * The file name in the document's folder.
     */
    public static String getExportScribblePath(String documentPath, String fileName) {
        // A bare document name has no parent, so this gives fileName alone.
        return new File(new File(documentPath).getParentFile(), fileName).getPath();
    }
}
