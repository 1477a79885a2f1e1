package com.vallezo.kreader.utils;

import android.graphics.Color;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationCircle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationHighlight;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLine;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolygon;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationSquare;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes notes into an existing PDF: open it, add annotations to its pages (page ids are page
 * indexes, rectangles are left, top, right, bottom), save a copy, close. Coordinates come as the
 * reader's page has them, y down from the page's top; each y is written as the page's media box top
 * less y, as PDF user space runs y up, and x as given. One document is open at a time.
 */
public class PdfWriterUtils {

    /**
     * Shared by every method; only one PDF can be edited at a time.
     */
    private static PDDocument document;

    public static boolean openExistingDocument(String path) {
        // The previous document is closed even when this one fails to load; after a failure none
        // is open.
        close();
        try {
            document = Loader.loadPDF(new File(path));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A yellow highlight over the flattened rectangles, with the note as its contents.
     */
    public static boolean writeHighlight(int page, String note, float[] rects) {
        PDAnnotationHighlight highlight = new PDAnnotationHighlight();
        float[] quads = new float[rects.length * 2];
        float[] bounds = new float[4];
        // Four floats per rectangle; a trailing group of fewer than four is not read.
        for (int i = 0; i + 3 < rects.length; i += 4) {
            float l = rects[i], t = rects[i + 1], r = rects[i + 2], b = rects[i + 3];
            // Each rectangle becomes a quad in the order top-left, top-right, bottom-left,
            // bottom-right: {10,20,50,30} gives 10,20, 50,20, 10,30, 50,30.
            System.arraycopy(new float[] { l, t, r, t, l, b, r, b }, 0, quads, i * 2, 8);
            for (int k = 0; k < 4; k++) {
                // bounds is the union of the rectangles: {10,20,50,30, 5,40,60,50} gives
                // {5,20,60,50}.
                bounds[k] = i == 0 ? rects[k] : k < 2 ? Math.min(bounds[k], rects[i + k]) : Math.max(bounds[k], rects[i + k]);
            }
        }
        highlight.setQuadPoints(flipY(page, quads));
        highlight.setContents(note);
        // The rectangle, quads and contents are in page coordinates; addAnnotation flips the
        // rectangle and flipY flips the quads.
        return addAnnotation(page, bounds, Color.YELLOW, 1, highlight);
    }

    /**
     * A freehand (ink) stroke through the vertices x0, y0, x1, y1, ...
     */
    public static boolean writePolyLine(int pageId, float[] rect, int color, float strokeWidth, float[] vertex) {
        PDAnnotationInk ink = new PDAnnotationInk();
        // One stroke: the vertices form a single ink path.
        ink.setInkList(new float[][] { flipY(pageId, vertex) });
        return addAnnotation(pageId, rect, color, strokeWidth, ink);
    }

    public static boolean writeLine(int pageId, float[] rect, int color, float strokeWidth, float sx, float sy, float ex, float ey) {
        PDAnnotationLine line = new PDAnnotationLine();
        line.setLine(flipY(pageId, new float[] { sx, sy, ex, ey }));
        return addAnnotation(pageId, rect, color, strokeWidth, line);
    }

    public static boolean writeSquare(int pageId, float[] rect, int color, float strokeWidth) {
        return addAnnotation(pageId, rect, color, strokeWidth, new PDAnnotationSquare());
    }

    public static boolean writeCircle(int pageId, float[] rect, int color, float strokeWidth) {
        return addAnnotation(pageId, rect, color, strokeWidth, new PDAnnotationCircle());
    }

    public static boolean writePolygon(int pageId, float[] rect, int color, float strokeWidth, float[] vertex) {
        PDAnnotationPolygon polygon = new PDAnnotationPolygon();
        polygon.setVertices(flipY(pageId, vertex));
        return addAnnotation(pageId, rect, color, strokeWidth, polygon);
    }

    /**
     * Saves the document at the path, or, for a zip, a zip beside it (the path's extension
     * replaced by .zip) holding the PDF under the path's file name.
     */
    public static boolean saveAs(String path, boolean isZipFile) throws IOException {
        // The PDF itself is written to the path only when isZipFile is false.
        File file = new File(path);
        if (!isZipFile) {
            document.save(file);
            return true;
        }
        String name = file.getName();
        // A dot at index 0 does not start an extension, as in ExportUtils.
        String base = name.lastIndexOf('.') > 0 ? name.substring(0, name.lastIndexOf('.')) : name;
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        // The PDF is built in memory, then written as the zip's only entry.
        document.save(pdf);
        // "/books/a_export.pdf" gives "/books/a_export.zip" holding "a_export.pdf". Closing the
        // stream finishes the zip.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(file.getParentFile(), base + ".zip")))) {
            zip.putNextEntry(new ZipEntry(name));
            pdf.writeTo(zip);
            zip.closeEntry();
        }
        return true;
    }

    public static void close() {
        if (document == null) {
            return;
        }
        try {
            // A failed close is logged. The document is still cleared, so the next open starts
            // fresh.
            document.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        document = null;
    }

    /**
     * Gives the annotation its rectangle, colour, stroke width and appearance, and adds it to the
     * page; false when no document is open, the page does not exist or its annotations can not be read.
     */
    private static boolean addAnnotation(int pageId, float[] rect, int color, float strokeWidth, PDAnnotationMarkup annotation) {
        if (!hasPage(pageId)) {
            return false;
        }
        // PDF y runs up from the media box's bottom, so each y is taken from its top.
        float top = document.getPage(pageId).getMediaBox().getUpperRightY();
        // PDRectangle takes the lower-left corner, width and height. With top 792, {10,100,60,150}
        // gives (10, 642), 50 by 50, its upper edge at 692.
        annotation.setRectangle(new PDRectangle(rect[0], top - rect[3], rect[2] - rect[0], rect[3] - rect[1]));
        // Alpha is dropped; only red, green and blue are written, each scaled to 0..1.
        annotation.setColor(new PDColor(new float[] { Color.red(color) / 255f, Color.green(color) / 255f,
                Color.blue(color) / 255f }, PDDeviceRGB.INSTANCE));
        PDBorderStyleDictionary border = new PDBorderStyleDictionary();
        border.setWidth(strokeWidth);
        annotation.setBorderStyle(border);
        annotation.setPrinted(true);
        // Appearances are built from the colour, border and rectangle, so this must follow them.
        annotation.constructAppearances(document);
        PDPage page = document.getPage(pageId);
        try {
            List<PDAnnotation> annotations = page.getAnnotations();
            annotations.add(annotation);
            // The list with the new annotation is written back to the page.
            page.setAnnotations(annotations);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean hasPage(int pageId) {
        // False with no document open, which keeps every writer from using a null document.
        return document != null && pageId >= 0 && pageId < document.getNumberOfPages();
    }

    /**
     * A copy of the x, y pairs with each y as the page's top less y; as given where the page does
     * not exist, which addAnnotation then refuses.
     */
    private static float[] flipY(int pageId, float[] xy) {
        // The caller's array is not changed.
        float[] flipped = xy.clone();
        if (hasPage(pageId)) {
            float top = document.getPage(pageId).getMediaBox().getUpperRightY();
            // Odd indexes are the y of each x, y pair.
            for (int i = 1; i < flipped.length; i += 2) {
                flipped[i] = top - xy[i];
            }
        }
        return flipped;
    }
}
