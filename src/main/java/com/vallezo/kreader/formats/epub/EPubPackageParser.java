/*
 * Streams an OPF package document through SAX and fills a new EPubPackage that getPackage hands
 * out. Four flags record which of the metadata, manifest, spine or guide sections is open:
 * startElement sets a flag on a section tag and otherwise routes the element by the open section,
 * endElement clears it, and character data is routed the same way. Any exception is swallowed,
 * leaving the package with whatever was collected up to that point, and a second parse appends to
 * the same package.
 */
package com.vallezo.kreader.formats.epub;

import com.vallezo.kreader.formats.model.zip.ZipFileEntry;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parser of package .opf file
 */
public class EPubPackageParser  {

    public static final String METADATA_TAG = "metadata";

    public static final String MANIFEST_TAG = "manifest";

    public static final String SPINE_TAG = "spine";

    public static final String GUIDE_TAG = "guide";

    private static final String TAG = EPubPackageParser.class.getSimpleName();

    private ZipFileEntry zipEntry;

    /**
     * Local name of the latest element started inside metadata; null until the first one, so text
     * before it is recorded under a null name.
     */
    private String currentElementName;

    private boolean inMetadata;

    private boolean inManifest;

    private boolean inSpine;

    private boolean inGuide;

    /**
     * Created with the parser and filled in place, so getPackage returns the same object before
     * and after parse.
     */
    private EPubPackage ePubPackage = new EPubPackage();


    public EPubPackageParser(ZipFileEntry zipEntry)  {
        this.zipEntry = zipEntry;
    }

    /**
     * Use SAX
     */
    public void parse() {
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            disableExternalEntities(factory);
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            // localName is only filled in because the factory is namespace-aware; otherwise it may
            // be empty and no section tag would match.
            parser.parse(zipEntry.getInputStream(), new DefaultHandler() {
                @Override
                public void startDocument() {
                }

                // Section tags only set a flag and add nothing themselves; every other element
                // goes to handleStartElement, which ignores it outside the four sections.
                @Override
                public void startElement(String uri, final String localName, String qName, Attributes attributes) {
                    if (localName.equals(METADATA_TAG)) {
                        enterMetadata();
                    } else if (localName.equals(MANIFEST_TAG)) {
                        enterManifest();
                    } else if (localName.equals(SPINE_TAG)) {
                        enterSpine();
                    } else if (localName.equals(GUIDE_TAG)) {
                        enterGuide();
                    } else {
                        handleStartElement(uri, localName, qName, attributes);
                    }
                }

                // Flags are booleans, not depth counters: the first end tag with a section's name
                // closes that section.
                @Override
                public void endElement(String uri, final String localName, String qName) {
                    if (localName.equals(METADATA_TAG)) {
                        exitMetadata();
                    } else if (localName.equals(MANIFEST_TAG)) {
                        exitManifest();
                    } else if (localName.equals(SPINE_TAG)) {
                        exitSpine();
                    } else if (localName.equals(GUIDE_TAG)) {
                        exitGuide();
                    }
                }

                // SAX may split one text node over several calls, and whitespace between tags
                // arrives here too; each call is routed on its own.
                @Override
                public void characters(char[] ch, int start, int length) {
                    handleCharacters(new StringBuilder().append(ch, start, length).toString());
                }
            });
        } catch (Exception ex) {
        }
    }

    // Keeps an untrusted book from pulling in external entities; unsupported features are skipped.
    private static void disableExternalEntities(SAXParserFactory factory) {
        String[] features = {
                "http://xml.org/sax/features/external-general-entities",
                "http://xml.org/sax/features/external-parameter-entities",
                "http://apache.org/xml/features/nonvalidating/load-external-dtd"
        };
        for (String feature : features) {
            try {
                factory.setFeature(feature, false);
            } catch (Exception ignored) {
            }
        }
    }

    private void enterMetadata() {
        inMetadata = true;
    }

    private void exitMetadata() {
        inMetadata = false;
    }

    private boolean isInMetadata() {
        return inMetadata;
    }

    private void enterManifest() {
        inManifest = true;
    }

    private void exitManifest() {
        inManifest = false;
    }

    private boolean isInManifest() {
        return inManifest;
    }

    private void enterSpine() {
        inSpine = true;
    }

    private void exitSpine() {
        inSpine = false;
    }

    private boolean isInSpine() {
        return inSpine;
    }

    private void enterGuide() {
        inGuide = true;
    }

    private void exitGuide() {
        inGuide = false;
    }

    private boolean isInGuide() {
        return inGuide;
    }

    /**
     * Inside manifest, spine or guide every element start becomes one item built from its
     * attributes, whatever its name; inside metadata only the element name is remembered for the
     * text that follows.
     */
    private void handleStartElement(String uri, String localName, String qName, Attributes attributes) {
        if (isInMetadata()) {
            setCurrentElementName(uri, localName, qName, attributes);
        } else if (isInManifest()) {
            addManifestEntry(uri, localName, qName, attributes);
        } else if (isInSpine()) {
            addSpineEntry(uri, localName, qName, attributes);
        } else if (isInGuide()) {
            addGuideEntry(uri, localName, qName, attributes);
        }
    }

    /**
     * In metadata each call adds its own entry under currentElementName, so a title split across
     * two calls, or the whitespace after an element, gives extra entries with the same name.
     */
    private void handleCharacters(String text) {
        if (isInMetadata()) {
            addMetadataValue(text);
        } else if (isInManifest()) {
            handleManifestText(text);
        }
    }

    private void setCurrentElementName(String uri, String localName, String qName, Attributes attributes) {
        currentElementName = localName;
    }

    private void addMetadataValue(String value) {
        ePubPackage.addMetadata(currentElementName, value);
    }

    private void addManifestEntry(String uri, String localName, String qName, Attributes attributes) {
        // Attributes.getValue returns null for a missing attribute, so an item without that
        // attribute is stored with a null field.
        ePubPackage.addManifestItem(attributes.getValue("id"), attributes.getValue("href"), attributes.getValue("media-type"));
    }

    private void handleManifestText(String text) {
    }

    private void addSpineEntry(String uri, String localName, String qName, Attributes attributes) {
        // Spine items are appended in document order, which is the reading order of the book.
        ePubPackage.addSpineItem(attributes.getValue("idref"), attributes.getValue("linear"));
    }

    private void addGuideEntry(String uri, String localName, String qName, Attributes attributes) {
        ePubPackage.addGuideItem(attributes.getValue("type"), attributes.getValue("title"), attributes.getValue("href"));
    }

    public final EPubPackage getPackage() {
        return ePubPackage;
    }

}
