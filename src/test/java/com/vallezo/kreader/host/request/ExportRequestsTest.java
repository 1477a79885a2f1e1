/*
 * Tests the notes and scribble export requests against a real Reader opened on a PDF that is
 * written fresh for each test. The written files are read back with PDFBox to check annotation
 * kinds, colours, stroke widths and flipped coordinates. setUp must run first: it saves the
 * two-page document, initialises the shared preferences that the tests change export settings
 * through, and opens the file with OpenRequest. Requests go through ReaderRequestsTest.run, which
 * gives the request's error, so a null result means success. Every output file is looked for in
 * the temporary folder, beside book.pdf.
 */
package com.vallezo.kreader.host.request;

import static com.vallezo.kreader.host.request.ReaderRequestsTest.run;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.vallezo.kreader.host.options.BaseOptions;
import com.vallezo.kreader.host.wrapper.Reader;
import com.vallezo.kreader.ui.data.SingletonSharedPreference;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationInk;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLine;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationPolygon;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * A two-page PDF made with PDFBox, opened through the Reader; the exports land beside it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportRequestsTest {

    /**
     * The JUnit rule makes a new folder before each test and removes it afterwards, so an export
     * from one test is never seen by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Reader reader;

    @Before
    public void setUp() throws Exception {
        // A PDFBox PDPage made with no arguments is US Letter, 612 by 792 points; the 792 in the
        // coordinate assertions comes from here.
        File pdf = folder.newFile("book.pdf");
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // Initialised before any test calls setExportBrushColor or setExportWithDocument on it.
        SingletonSharedPreference.init(RuntimeEnvironment.getApplication());
        reader = new Reader();
        reader.setViewSize(100, 100);
        // The document is saved and closed by the try block above before the Reader opens it by
        // path.
        assertNull(run(reader, new OpenRequest(pdf.getPath(), new BaseOptions())));
    }

    /** One shape of each kind on page 1, in blue, 2 wide, in the box 10,20,50,60. */
    private static List<Shape> shapes() {
        // All five kinds share one colour, width, page and pair of points, so assertShapesIn can
        // check every kind against the same numbers.
        List<Shape> shapes = new ArrayList<>();
        for (Shape shape : new Shape[] { new NormalPencilShape(), new LineShape(), new RectangleShape(),
                new CircleShape(), new TriangleShape() }) {
            shape.setColor(Color.BLUE);
            shape.setStrokeWidth(2);
            // Page id "1" is the second page, which is why assertShapesIn reads pdf.getPage(1).
            shape.setPageUniqueId("1");
            shape.setBoundingRect(new RectF(10, 20, 50, 60));
            shape.setPoints(Arrays.asList(new TouchPoint(10, 20), new TouchPoint(50, 60)));
            shapes.add(shape);
        }
        return shapes;
    }

    /**
     * The cast assumes the request failed with a ReaderException; a null error, meaning success,
     * fails the test with an exception on getCode.
     */
    private static int code(Throwable error) {
        return ((ReaderException) error).getCode();
    }

    /**
     * Reads the annotations on the second page in the order shapes() builds them. It checks that
     * each one has the expected colour and a border width of 2, and then checks the written
     * geometry. For example, the point y 20 becomes 792 - 20 = 772.
     */
    private void assertShapesIn(PDDocument pdf, int rgb) throws Exception {
        List<PDAnnotation> annotations = pdf.getPage(1).getAnnotations();
        List<String> kinds = new ArrayList<>();
        for (PDAnnotation annotation : annotations) {
            kinds.add(annotation.getSubtype());
            assertEquals(rgb, annotation.getColor().toRGB());
            assertEquals(2, ((PDAnnotationMarkup) annotation).getBorderStyle().getWidth(), 0);
        }
        assertEquals("[Ink, Line, Square, Circle, Polygon]", kinds.toString());
        // Page coordinates y down from the top, written as 792 - y: the triangle's apex has the largest y.
        assertArrayEquals(new float[] { 10, 772, 50, 732 }, ((PDAnnotationInk) annotations.get(0)).getInkList()[0], 0);
        assertArrayEquals(new float[] { 10, 772, 50, 732 }, ((PDAnnotationLine) annotations.get(1)).getLine(), 0);
        // The triangle's apex is at x 30, halfway between 10 and 50, and at the top y of 772; its
        // base corners are at 10 and 50 on y 732.
        assertArrayEquals(new float[] { 30, 772, 10, 732, 50, 732 }, ((PDAnnotationPolygon) annotations.get(4)).getVertices(), 0);
        // The box 10,20,50,60 as 10,732,50,772, widened by half the stroke width for its appearance.
        PDRectangle square = annotations.get(2).getRectangle();
        // Half of the stroke width 2 is 1: 10 - 1 = 9, 732 - 1 = 731, 50 + 1 = 51 and 772 + 1 =
        // 773.
        assertArrayEquals(new float[] { 9, 731, 51, 773 }, new float[] { square.getLowerLeftX(), square.getLowerLeftY(),
                square.getUpperRightX(), square.getUpperRightY() }, 0);
    }

    @Test
    public void exportWritesHighlightAndShapesInTheirColourThenInTheBrushColour() throws Exception {
        Annotation highlight = new Annotation();
        highlight.pageNumber = 0;
        highlight.note = "see here";
        // Each rectangle gives eight quad points. RectF(1, 2, 3, 4) becomes 1,790 3,790 1,788
        // 3,788, that is, its top edge then its bottom edge.
        highlight.setRectangles(Arrays.asList(new RectF(1, 2, 3, 4), new RectF(5, 6, 7, 8)));
        List<Annotation> annotations = Collections.singletonList(highlight);
        // The export name is the document name with _export added. The second run in this test
        // overwrites the same file.
        File export = new File(folder.getRoot(), "book_export.pdf");

        // No brush colour has been set yet, so the shapes keep their own blue, 0x0000FF.
        assertNull(run(reader, new ExportNotesRequest(annotations, shapes())));
        try (PDDocument pdf = Loader.loadPDF(export)) {
            PDAnnotationMarkup written = (PDAnnotationMarkup) pdf.getPage(0).getAnnotations().get(0);
            assertEquals("Highlight", written.getSubtype());
            assertEquals("see here", written.getContents());
            // The page is 792 high: each y is written as 792 - y, so the first rectangle is the upper one.
            assertArrayEquals(new float[] { 1, 790, 3, 790, 1, 788, 3, 788, 5, 786, 7, 786, 5, 784, 7, 784 },
                    ((PDAnnotationTextMarkup) written).getQuadPoints(), 0);
            assertShapesIn(pdf, 0x0000FF);
        }

        // The shapes are still blue but are written red, so the brush colour preference takes over
        // from each shape's own colour.
        SingletonSharedPreference.setExportBrushColor(ExportNotesRequest.BrushColor.Red);
        assertNull(run(reader, new ExportNotesRequest(annotations, shapes())));
        try (PDDocument pdf = Loader.loadPDF(export)) {
            assertShapesIn(pdf, 0xFF0000);
        }
    }

    @Test
    public void zipModeHoldsThePdfAndFailsWithNothingToExport() throws Exception {
        // With this off, the export is a zip named book_export.zip with book_export.pdf inside,
        // rather than a PDF written beside the document.
        SingletonSharedPreference.setExportWithDocument(false);
        File zip = new File(folder.getRoot(), "book_export.zip");
        // With both lists null the request fails with code 8, and no zip is created.
        assertEquals(8, code(run(reader, new ExportNotesRequest(null, null))));
        assertFalse(zip.exists());

        // Shapes alone are enough to export; the annotation list may stay null.
        assertNull(run(reader, new ExportNotesRequest(null, shapes())));
        try (ZipFile file = new ZipFile(zip);
             PDDocument pdf = Loader.loadPDF(file.getInputStream(file.getEntry("book_export.pdf")).readAllBytes())) {
            assertShapesIn(pdf, 0x0000FF);
        }
    }

    @Test
    public void unknownShapeKindOrADocumentPdfBoxCanNotOpenFails() throws Exception {
        List<Shape> shapes = shapes();
        // An anonymous Shape subclass is a kind the export does not handle. It fails the whole
        // request with code 8, even though the five known shapes come before it, and no PDF is
        // left behind.
        shapes.add(new Shape() { });
        assertEquals(8, code(run(reader, new ExportNotesRequest(null, shapes))));
        assertFalse(new File(folder.getRoot(), "book_export.pdf").exists());

        // The sample DjVu opens in a Reader, but exporting notes from it fails with the same code.
        Reader djvu = ReaderRequestsTest.openSample(BaseOptions.DEFAULT_GAMMA);
        assertEquals(8, code(run(djvu, new ExportNotesRequest(null, shapes()))));
    }

    @Test
    public void scribbleExportWritesAPngBesideTheDocument() throws Exception {
        // A blank 30x20 bitmap is written as page.png in the document's folder. Decoding it back
        // checks that the size is kept.
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        assertNull(run(reader, new ExportScribbleRequest(bitmap, "page.png")));
        Bitmap png = BitmapFactory.decodeFile(new File(folder.getRoot(), "page.png").getPath());
        assertEquals(30, png.getWidth());
        assertEquals(20, png.getHeight());
    }
}
