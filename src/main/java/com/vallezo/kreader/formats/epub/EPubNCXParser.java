/*
 * Reads an NCX table-of-contents document from a zip entry into an existing EPubPackage: the
 * docTitle and docAuthor text become metadata entries and the navMap becomes a tree of NavPoint
 * objects. The entry is loaded fully into memory, parsed with DOM, and walked with small helpers
 * that tolerate null and look only at direct children by node name. Any failure is printed and
 * swallowed, so the package keeps whatever was added before it.
 */
package com.vallezo.kreader.formats.epub;

import com.vallezo.kreader.formats.model.zip.ZipFileEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parser of NCX
 */
public class EPubNCXParser {

    public static final String HEAD_TAG = "head";

    public static final String DOC_TITLE_TAG = "docTitle";

    public static final String DOC_AUTHOR_TAG = "docAuthor";

    public static final String NAV_MAP_TAG = "navMap";
    public static final String NAV_POINT_TAG = "navPoint";
    public static final String NAV_LABEL_TAG = "navLabel";

    public static final String CONTENT_TAG = "content";

    public static final String TEXT_TAG = "text";

    private static final String TAG = EPubNCXParser.class.getSimpleName();

    private ZipFileEntry entry;

    private EPubPackage ePubPackage;

    public EPubNCXParser(ZipFileEntry entry, EPubPackage ePubPackage) {
        this.entry = entry;
        this.ePubPackage = ePubPackage;
    }

    public void parse() {
        // Copies the whole entry into a byte array in 10 KB chunks; read returns -1 at the end of
        // the stream, which stops the loop.
        try (InputStream inputStream = entry.getInputStream()) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buf = new byte[10240];
            int length = 0;
            while ((length = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, length);
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(outputStream.toByteArray());
            // The factory is not namespace-aware, so tags are matched by the name as written; a
            // prefixed tag such as ncx:navMap would not match.
            final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            disableExternalEntities(factory);
            final DocumentBuilder builder = factory.newDocumentBuilder();
            final Document document = builder.parse(byteArrayInputStream);
            // Title and author are added before the navMap, so an exception in a later step leaves
            // that metadata in place.
            parseDocTitle(document);
            parseDocAuthor(document);
            parseNavMap(document);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Keeps an untrusted book from pulling in external entities; unsupported features are skipped.
    private static void disableExternalEntities(DocumentBuilderFactory factory) {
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

    /**
     * Takes the first element named root anywhere in the document, then returns the text content
     * of its first direct child named tag, nested text included; null when either is missing.
     */
    private final String getChildTextByTag(Document document, String root, String tag) {
        NodeList nodeList = document.getElementsByTagName(root);
        if (nodeList == null || nodeList.getLength() <= 0) {
            return null;
        }

        Node rootNode = nodeList.item(0);
        NodeList children = rootNode.getChildNodes();
        for (int i = 0; i < children.getLength(); ++i) {
            Node child = children.item(i);
            if (child.getNodeName().equals(tag)) {
                return child.getTextContent();
            }
        }

        return null;
    }

    private void parseDocTitle(Document document) {
        String textValue = getChildTextByTag(document, DOC_TITLE_TAG, TEXT_TAG);
        // Adds the entry even when textValue is null, so the package gets a docTitle item whether
        // or not the NCX has one.
        ePubPackage.addMetadata(DOC_TITLE_TAG, textValue);
    }

    private void parseDocAuthor(Document document) {
        String textValue = getChildTextByTag(document, DOC_AUTHOR_TAG, TEXT_TAG);
        ePubPackage.addMetadata(DOC_AUTHOR_TAG, textValue);
    }

    private void parseNavMap(Document document) {
        // Only the first navMap in the document is read; each of its top-level navPoints becomes a
        // root of the tree with a null parent.
        NodeList nodeList = document.getElementsByTagName(NAV_MAP_TAG);
        if (nodeList.getLength() <= 0) {
            return;
        }

        Node rootNode = nodeList.item(0);
        NodeList children = rootNode.getChildNodes();
        // Only the navPoint children of navMap are entries; whitespace text between them is not.
        for (int i = 0; i < children.getLength(); ++i) {
            Node child = children.item(i);
            if (NAV_POINT_TAG.equals(child.getNodeName())) {
                ePubPackage.addNavPoint(parseNavPoint(child, null));
            }
        }
    }

    /**
     * Builds one node and recurses into its direct navPoint children, so the tree depth matches
     * the nesting in the file and children keep document order. For example, a navPoint with id
     * n1, playOrder 1, navLabel text Ch 1, content src c1.xhtml and one nested navPoint n2 gives
     * label Ch 1, contentSrc c1.xhtml and one child whose parent is n1. A missing navLabel, text
     * or content leaves that field null, because each helper passes null through.
     */
    private EPubPackage.NavPoint parseNavPoint(Node navPointRoot, EPubPackage.NavPoint parent) {
        EPubPackage.NavPoint navPoint = new EPubPackage.NavPoint();
        navPoint.parent = parent;
        navPoint.label = getText(findChildElement(findChildElement(navPointRoot, NAV_LABEL_TAG), TEXT_TAG));
        navPoint.id = getAttributeValue(navPointRoot, "id");
        navPoint.playOrder = getAttributeValue(navPointRoot, "playOrder");
        navPoint.contentSrc = getAttributeValue(findChildElement(navPointRoot, CONTENT_TAG), "src");
        for (Node child : findChildElements(navPointRoot, NAV_POINT_TAG)) {
            navPoint.children.add(parseNavPoint(child, navPoint));
        }
        return navPoint;
    }

    private final String getText(Node node) {
        return node != null ? node.getTextContent()  : null;
    }

    /**
     * Returns null for a null parent, for nodes without attributes such as text nodes, and when
     * the attribute is absent.
     */
    private final String getAttributeValue(Node parent, String attr) {
        if (parent != null) {
            NamedNodeMap nodeMap = parent.getAttributes();
            if (nodeMap != null) {
                Node node = nodeMap.getNamedItem(attr);
                return node != null ? node.getTextContent() : null;
            }
        }
        return null;
    }

    /**
     * Compares node names of direct children only; text nodes are named #text, so they never match
     * an element tag.
     */
    private final Node findChildElement(Node parent, String name) {
        if (parent != null) {
            NodeList children = parent.getChildNodes();
            for (int i = 0; i < children.getLength(); ++i) {
                Node child = children.item(i);
                String nodeName = child.getNodeName();
                if (nodeName != null && nodeName.equals(name)) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Returns an empty list when nothing matches but null for a null parent; parseNavPoint passes
     * only nodes that are not null.
     */
    private final List<Node> findChildElements(Node parent, String name) {
        if (parent != null) {
            List<Node> result = new ArrayList<Node>();
            NodeList children = parent.getChildNodes();
            for (int i = 0; i < children.getLength(); ++i) {
                Node child = children.item(i);
                String nodeName = child.getNodeName();
                if (nodeName != null && nodeName.equals(name)) {
                    result.add(child);
                }
            }
            return result;
        }
        return null;
    }
}
