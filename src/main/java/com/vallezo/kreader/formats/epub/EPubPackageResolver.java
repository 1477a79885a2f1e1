package com.vallezo.kreader.formats.epub;

import com.vallezo.kreader.formats.model.zip.ZipFileEntry;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Finds the package (.opf) path from META-INF/container.xml, or from the .opf entry itself.
 */
class EPubPackageResolver {

    private static final String PACKAGE_TAG = "package";

    private static final String ROOTFILE_TAG = "rootfile";

    private static final String PACKAGE_MEDIA_TYPE = "application/oebps-package+xml";

    private final ZipFileEntry entry;

    private String packagePath;

    EPubPackageResolver(ZipFileEntry entry) {
        this.entry = entry;
    }

    /**
     * A container gives the full-path of its first package rootfile; a package document gives its
     * own entry name. A null or unreadable entry leaves the path null.
     */
    void resolve() {
        if (entry == null) {
            return;
        }
        try (InputStream in = entry.getInputStream()) {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Namespace-aware, so localName is filled; without it, localName may be empty and
            // neither tag check would match.
            factory.setNamespaceAware(true);
            factory.newSAXParser().parse(in, new DefaultHandler() {
                // Only the first element of the document may mark a package document.
                private boolean root = true;

                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    // A root package element means this entry is the .opf itself.
                    if (root && PACKAGE_TAG.equals(localName)) {
                        packagePath = entry.getName();
                    } else if (packagePath == null && ROOTFILE_TAG.equals(localName)
                            && PACKAGE_MEDIA_TYPE.equals(attributes.getValue("media-type"))) {
                        // The first rootfile of the package media type wins; once the path is set,
                        // later ones are skipped.
                        packagePath = attributes.getValue("full-path");
                    }
                    // Cleared after the first element, whatever tag it was.
                    root = false;
                }
            });
        } catch (Exception e) {
        }
    }

    String getPackagePath() {
        return packagePath;
    }
}
