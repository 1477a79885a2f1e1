/*
 * Opens an EPUB archive and reads its structure into an EPubPackage in three dependent steps: find
 * the OPF package document, parse it, then parse the NCX table of contents it names. Each step
 * reads a field the previous one set (opfPath, then ePubPackage, then ncxPath), so the order in
 * parseBook must be kept. readNext and close do nothing and return false.
 */
package com.vallezo.kreader.formats.epub;

import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.kreader.formats.model.BookModel;
import com.vallezo.kreader.formats.model.BookReader;
import com.vallezo.kreader.formats.model.BookReaderContext;
import com.vallezo.kreader.formats.model.zip.ZipFileEntry;
import com.vallezo.kreader.formats.model.zip.ZipFileReader;

public class EPubBookReader implements BookReader {

    private ZipFileReader zipFileReader;
    private String opfPath;
    private String ncxPath;
    private EPubPackage ePubPackage;

    /**
     * The zip reader is created once per instance and reused by later opens; false comes back when
     * the archive cannot be opened, otherwise the book is parsed and true is returned.
     */
    @Override
    public boolean open(BookReaderContext bookReaderContext, BookModel bookModel) {
        getOrCreateZipReader();
        if (!getZipReader().open(bookReaderContext.path, bookReaderContext.options)) {
            return false;
        }
        parseBook(bookModel);
        return true;
    }

    @Override
    public boolean readNext(BookModel bookModel) {
        return false;
    }

    @Override
    public boolean close(BookModel bookModel) {
        return false;
    }

    private ZipFileReader getOrCreateZipReader() {
        if (zipFileReader == null) {
            zipFileReader = new ZipFileReader();
        }
        return zipFileReader;
    }

    private ZipFileReader getZipReader() {
        return zipFileReader;
    }

    private void parseBook(BookModel bookModel) {
        resolveOpfPath();
        parseOpf();
        parseNcx();
    }

    /**
     * Tries META-INF/container.xml first and falls back to OEBPS/content.opf; when neither entry
     * exists this returns null and the resolver is built with null.
     */
    private ZipFileEntry findPackageEntry() {
        ZipFileEntry containerEntry = getZipReader().getEntry("META-INF/container.xml");
        if (containerEntry == null) {
            containerEntry = getZipReader().getEntry("OEBPS/content.opf");
        }
        return containerEntry;
    }

    private void resolveOpfPath() {
        ZipFileEntry containerEntry = findPackageEntry();
        EPubPackageResolver resolver = new EPubPackageResolver(containerEntry);
        resolver.resolve();
        opfPath = resolver.getPackagePath();
    }

    private void parseOpf() {
        ZipFileEntry entry = getZipReader().getEntry(opfPath);
        EPubPackageParser parser = new EPubPackageParser(entry);
        parser.parse();
        ePubPackage = parser.getPackage();
        resolveNcxPath(ePubPackage);
    }

    private void resolveNcxPath(EPubPackage ePubPackage) {
        // The manifest href is taken as written, so it is resolved against opfPath before parseNcx
        // looks it up; getNcxHref gives null when no manifest href ends in ncx.
        ncxPath = ePubPackage.getNcxHref();
        ncxPath = FileUtils.resolvePath(opfPath, ncxPath);
    }

    private void parseNcx() {
        ZipFileEntry entry = getZipReader().getEntry(ncxPath);
        // The table of contents and the NCX metadata go into the package parsed from the OPF.
        EPubNCXParser parser = new EPubNCXParser(entry, ePubPackage);
        parser.parse();
    }

}
