/*
 * Builds small EPUB zips in a temporary folder and opens them with EPubBookReader. It then reads
 * private fields of the reader and the package by reflection to check the OPF and NCX paths found
 * and the parsed manifest, spine, metadata and navigation points. It covers a book with a
 * container file, a book without one where a fallback finds the OPF, a file that is not a zip, and
 * a zip holding no package.
 */
package com.vallezo.kreader.formats.epub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vallezo.kreader.formats.model.BookModel;
import com.vallezo.kreader.formats.model.BookReaderContext;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EPubBookReaderTest {

    /**
     * Points the reader at OPS/book.opf.
     */
    private static final String CONTAINER = "<?xml version=\"1.0\"?>\n"
            + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">\n"
            + "  <rootfiles><rootfile full-path=\"OPS/book.opf\" media-type=\"application/oebps-package+xml\"/>"
            + "</rootfiles>\n</container>";
    /**
     * The manifest holds the NCX item and one chapter. The spine references the chapter, and its
     * toc attribute names the NCX item.
     */
    private static final String OPF = "<?xml version=\"1.0\"?>\n"
            + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"uid\">\n"
            + "  <metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">\n    <dc:title>My Book</dc:title>\n"
            + "  </metadata>\n  <manifest>\n"
            + "    <item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>\n"
            + "    <item id=\"c1\" href=\"text/c1.xhtml\" media-type=\"application/xhtml+xml\"/>\n"
            + "  </manifest>\n  <spine toc=\"ncx\">\n    <itemref idref=\"c1\"/>\n  </spine>\n</package>";
    /**
     * Holds a single nav point labelled "One" that points at the chapter.
     */
    private static final String NCX = "<?xml version=\"1.0\"?>\n"
            + "<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">\n"
            + "  <docTitle><text>My Book</text></docTitle>\n  <navMap>\n    <navPoint id=\"p1\" playOrder=\"1\">"
            + "<navLabel><text>One</text></navLabel><content src=\"text/c1.xhtml\"/></navPoint>\n  </navMap>\n</ncx>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Arguments must come in pairs of entry path and text. Each text is written as a UTF-8 zip
     * entry.
     */
    private File write(String name, String... pathsAndTexts) throws Exception {
        File file = folder.newFile(name);
        // Closing the stream finishes the zip, so the file is complete before it is returned.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < pathsAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(pathsAndTexts[i]));
                out.write(pathsAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    /**
     * Only the path is set on the context. The assert checks that open's result matches the
     * expected one.
     */
    private static EPubBookReader open(File file, boolean opened) {
        BookReaderContext context = new BookReaderContext();
        context.path = file.getPath();
        EPubBookReader reader = new EPubBookReader();
        assertEquals(opened, reader.open(context, new BookModel()));
        return reader;
    }

    /** The reader and the package keep their results in private fields with no getters. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, so the field must be declared
        // there and not in a superclass.
        Field field = owner.getClass().getDeclaredField(name);
        // Needed to read a private field.
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    @Test
    public void opensBookThroughContainerAndParsesItsPackage() throws Exception {
        File book = write("book.epub", "META-INF/container.xml", CONTAINER, "OPS/book.opf", OPF, "OPS/toc.ncx", NCX);
        EPubBookReader reader = open(book, true);
        assertEquals("OPS/book.opf", field(reader, "opfPath"));
        // The NCX href "toc.ncx" is resolved against the OPF folder "OPS/".
        assertEquals("OPS/toc.ncx", field(reader, "ncxPath"));

        EPubPackage pkg = field(reader, "ePubPackage");
        // The package keeps the href exactly as written in the OPF, unresolved.
        assertEquals("toc.ncx", pkg.getNcxHref());
        List<EPubPackage.ManifestItem> manifest = field(pkg, "manifestItems");
        assertEquals(2, manifest.size());
        // Manifest items keep document order, so index 1 is the chapter.
        assertEquals("text/c1.xhtml", manifest.get(1).href);
        assertEquals("application/xhtml+xml", manifest.get(1).mediaType);
        List<EPubPackage.SpineItem> spine = field(pkg, "spineItems");
        assertEquals(1, spine.size());
        assertEquals("c1", spine.get(0).idref);
        List<EPubPackage.MetadataItem> metadata = field(pkg, "metadataItems");
        assertTrue(metadata.stream().anyMatch(m -> "title".equals(m.name) && "My Book".equals(m.value)));
        // The docTitle from the NCX also lands among the metadata items, so both files feed that
        // list.
        assertTrue(metadata.stream().anyMatch(m -> "docTitle".equals(m.name) && "My Book".equals(m.value)));
        List<EPubPackage.NavPoint> toc = field(pkg, "navPoints");
        assertEquals(1, toc.size());
        assertEquals("One", toc.get(0).label);
        // The nav point source stays relative to the OPF folder.
        assertEquals("text/c1.xhtml", toc.get(0).contentSrc);
    }

    @Test
    public void opensBookWithoutContainerThroughFallback() throws Exception {
        // With no META-INF/container.xml, the fallback still finds OEBPS/content.opf and the NCX
        // next to it.
        EPubBookReader reader = open(write("b.epub", "OEBPS/content.opf", OPF, "OEBPS/toc.ncx", NCX), true);
        assertEquals("OEBPS/content.opf", field(reader, "opfPath"));
        assertEquals("OEBPS/toc.ncx", field(reader, "ncxPath"));
    }

    @Test
    public void notAZipFailsAndZipWithoutPackageFindsNothing() throws Exception {
        File text = folder.newFile("book.txt");
        Files.write(text.toPath(), "plain text".getBytes(StandardCharsets.UTF_8));
        // A plain text file makes open return false.
        open(text, false);

        // A valid zip with no OPF still opens successfully, but both paths stay null.
        EPubBookReader reader = open(write("c.zip", "a.txt", "plain text"), true);
        assertNull(field(reader, "opfPath"));
        assertNull(field(reader, "ncxPath"));
    }
}
