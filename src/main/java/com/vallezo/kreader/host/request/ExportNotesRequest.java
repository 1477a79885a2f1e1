/*
 * Exports ink shapes and text highlights into the open PDF and saves the result. The constructors
 * copy the given lists. execute calls exportNotes, which opens the document through
 * PdfWriterUtils, writes every shape and then every highlight, and saves to a path built from the
 * document path. Once the open succeeds, the finally block closes the writer on every path. Any
 * false result along the way makes execute throw a ReaderException with code 8. Each shape's
 * colour comes from the export brush colour preference: either the shape's own colour or a fixed
 * one.
 */
package com.vallezo.kreader.host.request;

import android.graphics.Color;
import android.graphics.RectF;

import com.vallezo.android.sdk.data.model.Annotation;
import com.vallezo.android.sdk.scribble.data.TouchPoint;
import com.vallezo.android.sdk.scribble.shape.CircleShape;
import com.vallezo.android.sdk.scribble.shape.LineShape;
import com.vallezo.android.sdk.scribble.shape.NormalPencilShape;
import com.vallezo.android.sdk.scribble.shape.RectangleShape;
import com.vallezo.android.sdk.scribble.shape.Shape;
import com.vallezo.android.sdk.scribble.shape.TriangleShape;
import com.vallezo.kreader.api.ReaderException;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.wrapper.Reader;
import com.vallezo.kreader.ui.data.SingletonSharedPreference;
import com.vallezo.kreader.utils.ExportUtils;
import com.vallezo.kreader.utils.PdfWriterUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExportNotesRequest extends BaseReaderRequest {

    /**
     * Holds a copy of the constructor's list. A null argument leaves it empty, so the export loops
     * never see null.
     */
    private List<Annotation> annotations = new ArrayList<Annotation>();

    /**
     * Export colour choice read from preferences. Original keeps each shape's own colour; every
     * other value replaces it with a fixed Android colour.
     */
    public enum BrushColor {
        Original, Red, Black, Green, White, Blue
    }

    /**
     * Stays empty when the one-argument constructor is used, so only highlights are written in
     * that case.
     */
    private List<Shape> shapes = new ArrayList<Shape>();

    public ExportNotesRequest(List<Annotation> annotations) {
        if (annotations != null) {
            this.annotations.addAll(annotations);
        }
    }

    public ExportNotesRequest(List<Annotation> annotations, List<Shape> shapes) {
        if (annotations != null) {
            this.annotations.addAll(annotations);
        }

        if (shapes != null) {
            this.shapes.addAll(shapes);
        }
    }

    @Override
    public void execute(final Reader reader) throws ReaderException {
        if (!exportNotes(reader)) {
            throw ReaderException.exceptionFromCode(8, "export notes failed!");
        }
    }

    private boolean exportNotes(final Reader reader) {
        final String path = reader.getDocumentPath();
        // If the open fails, the method returns before the try block, so close is not called and
        // nothing is written.
        if (!PdfWriterUtils.openExistingDocument(path)) {
            return false;
        }

        try {
            // Shapes go first. The first failure returns false without saving, and the finally
            // block still closes the writer.
            if (!writeShapes(shapes)) {
                return false;
            }

            if (!writeHighlights(annotations)) {
                return false;
            }

            // The second argument to saveAs is the inverse of the export-with-document preference.
            // The empty-export check below applies only when that preference is off.
            boolean isZipFile = !SingletonSharedPreference.isExportWithDocument();
            // nothing to save, just ignore it.
            if (isZipFile && shapes.size() == 0 && annotations.size() == 0) {
                return false;
            }

            String exportPath = ExportUtils.getExportPdfPath(path);
            // The save result becomes the method result. An IOException instead prints its stack
            // trace and falls through to return false.
            return PdfWriterUtils.saveAs(exportPath, isZipFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            PdfWriterUtils.close();
        }
        return false;
    }

    /**
     * Flattens each annotation's rectangles into left, top, right, bottom groups of four. For
     * example, two rectangles give an 8-element array whose second rectangle starts at index 4. An
     * annotation with no rectangles passes an empty array. The first writer failure stops the
     * loop.
     */
    private boolean writeHighlights(final List<Annotation> annotations) {
        for(Annotation annotation : annotations) {
            final float[] rects = new float[annotation.getRectangles().size() * 4];
            for(int i = 0; i < annotation.getRectangles().size(); ++i) {
                final RectF r = annotation.getRectangles().get(i);
                rects[i * 4] = r.left;
                rects[i * 4 + 1] = r.top;
                rects[i * 4 + 2] = r.right;
                rects[i * 4 + 3] = r.bottom;
            }
            if(!PdfWriterUtils.writeHighlight(annotation.getPageNumber(), annotation.getNote(), rects)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The preference is read once for the whole loop. An unrecognised Shape subclass or any writer
     * failure returns false at once, and the shapes after it are skipped.
     */
    private boolean writeShapes(final List<Shape> shapes) {
        final BrushColor brushColor = SingletonSharedPreference.getExportBrushColor();
        for (Shape shape : shapes) {
            int color = resolveColor(shape, brushColor);
            boolean success = false;
            if (shape instanceof NormalPencilShape) {
                success = writePencilShape((NormalPencilShape)shape, color);
            } else if (shape instanceof LineShape) {
                success = writeLineShape((LineShape)shape, color);
            } else if (shape instanceof RectangleShape) {
                success = writeRectangleShape((RectangleShape)shape, color);
            } else if (shape instanceof CircleShape) {
                success = writeCircleShape((CircleShape)shape, color);
            } else if (shape instanceof TriangleShape) {
                success = writeTriangleShape((TriangleShape)shape, color);
            } else {
                return false;
            }

            if (!success) {
                return false;
            }
        }
        return true;
    }

    /**
     * The switch on the enum throws NullPointerException if brushColor is null. The default branch
     * falls back to the shape's own colour.
     */
    private int resolveColor(final Shape shape, final BrushColor brushColor) {
        int color;
        switch (brushColor) {
            case Original:
                color = shape.getColor();
                break;
            case Red:
                color = Color.RED;
                break;
            case Black:
                color = Color.BLACK;
                break;
            case Green:
                color = Color.GREEN;
                break;
            case White:
                color = Color.WHITE;
                break;
            case Blue:
                color = Color.BLUE;
                break;
            default:
                color = shape.getColor();
                break;
        }
        return color;
    }

    /**
     * Returns the bounding rectangle as four floats in left, top, right, bottom order, the same
     * layout the highlight arrays use.
     */
    private float[] shapeBounds(final Shape shape) {
        return new float[] { shape.getBoundingRect().left, shape.getBoundingRect().top, shape.getBoundingRect().right, shape.getBoundingRect().bottom };
    }

    private boolean writePencilShape(final NormalPencilShape shape, final int color) {
        // The page unique id must parse as a decimal int. Otherwise a NumberFormatException
        // escapes, because exportNotes catches only IOException.
        final int id = Integer.parseInt(shape.getPageUniqueId());
        final float[] rect = shapeBounds(shape);
        // Interleaves x and y per touch point. For example, three points give six floats: x0, y0,
        // x1, y1, x2, y2.
        final float[] vertex = new float[shape.getPoints().size() * 2];
        for (int i = 0; i < shape.getPoints().size(); ++i) {
            final TouchPoint pt = shape.getPoints().get(i);
            vertex[i * 2] = pt.getX();
            vertex[i * 2 + 1] = pt.getY();
        }
        return PdfWriterUtils.writePolyLine(id, rect, color, shape.getStrokeWidth(), vertex);
    }

    private boolean writeLineShape(final LineShape shape, final int color) {
        final int id = Integer.parseInt(shape.getPageUniqueId());
        final float[] rect = shapeBounds(shape);
        // Only the first two points are used as start and end. A shape with fewer than two points
        // throws IndexOutOfBoundsException.
        final float sx = shape.getPoints().get(0).x;
        final float sy = shape.getPoints().get(0).y;
        final float ex = shape.getPoints().get(1).x;
        final float ey = shape.getPoints().get(1).y;
        return PdfWriterUtils.writeLine(id, rect, color, shape.getStrokeWidth(), sx, sy, ex, ey);
    }

    private boolean writeRectangleShape(final RectangleShape shape, final int color) {
        final int id = Integer.parseInt(shape.getPageUniqueId());
        final float[] rect = shapeBounds(shape);
        return PdfWriterUtils.writeSquare(id, rect, color, shape.getStrokeWidth());
    }

    private boolean writeCircleShape(final CircleShape shape, final int color) {
        final int id = Integer.parseInt(shape.getPageUniqueId());
        final float[] rect = shapeBounds(shape);
        return PdfWriterUtils.writeCircle(id, rect, color, shape.getStrokeWidth());
    }

    private boolean writeTriangleShape(final TriangleShape shape, final int color) {
        final int id = Integer.parseInt(shape.getPageUniqueId());
        final float[] rect = shapeBounds(shape);
        // Builds the triangle from the bounding box: the apex at top centre and the base at
        // bottom-left and bottom-right. For example, bounds (0,0,10,8) give (5,0), (0,8), (10,8).
        final float[] vertex = new float[] { shape.getBoundingRect().centerX(), shape.getBoundingRect().top,
                shape.getBoundingRect().left, shape.getBoundingRect().bottom,
                shape.getBoundingRect().right, shape.getBoundingRect().bottom};
        return PdfWriterUtils.writePolygon(id, rect, color, shape.getStrokeWidth(), vertex);
    }
}
