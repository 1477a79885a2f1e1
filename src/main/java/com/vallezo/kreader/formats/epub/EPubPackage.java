/*
 * Holds what the OPF and NCX parsers extract from an EPUB: metadata name/value pairs, manifest
 * items, spine items, guide references and a tree of navigation points. The add methods append in
 * call order, so each list keeps document order and accepts duplicates and null values. getNcxHref
 * searches the manifest to tell the reader where the NCX lives.
 */
package com.vallezo.kreader.formats.epub;

import java.util.ArrayList;
import java.util.List;

/**
 * EPUB package object model presentation
 */
public class EPubPackage {

    public static class MetadataItem {
        public String name;
        public String value;

        public MetadataItem(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class ManifestItem {
        public String id;
        public String href;
        public String mediaType;

        public ManifestItem(String id, String href, String mediaType) {
            this.id = id;
            this.href = href;
            this.mediaType = mediaType;
        }
    }

    public static class SpineItem {
        public String idref;
        /**
         * Kept as the raw attribute string; no yes/no conversion is done.
         */
        public String linear;

        public SpineItem(String idref, String linear) {
            this.idref = idref;
            this.linear = linear;
        }
    }

    public static class GuideItem {
        public String type;
        public String title;
        public String href;

        public GuideItem(String type, String title, String href) {
            this.type = type;
            this.title = title;
            this.href = href;
        }
    }

    /**
     * One table-of-contents entry; parent is null for top-level entries and children hold nested
     * entries in the order added. playOrder stays a string as read.
     */
    public static class NavPoint {
        public NavPoint parent;
        public List<NavPoint> children = new ArrayList<NavPoint>();
        public String id;
        public String playOrder;
        public String label;
        public String contentSrc;

        public NavPoint() {
        }

        public NavPoint(String id, String playOrder, String label, String contentSrc) {
            this.id = id;
            this.playOrder = playOrder;
            this.label = label;
            this.contentSrc = contentSrc;
        }
    }

    private List<MetadataItem> metadataItems = new ArrayList<MetadataItem>();

    private List<ManifestItem> manifestItems = new ArrayList<ManifestItem>();

    private List<SpineItem> spineItems = new ArrayList<SpineItem>();

    private List<GuideItem> guideItems = new ArrayList<GuideItem>();

    private List<NavPoint> navPoints = new ArrayList<NavPoint>();

    public EPubPackage() {

    }

    public void addMetadata(String name, String value) {
        metadataItems.add(new MetadataItem(name, value));
    }

    public void addManifestItem(String id, String href, String mediaType) {
        manifestItems.add(new ManifestItem(id, href, mediaType));
    }

    public void addSpineItem(String idRef, String linear) {
        spineItems.add(new SpineItem(idRef, linear));
    }

    public void addGuideItem(String type, String title, String href) {
        guideItems.add(new GuideItem(type, title, href));
    }

    public void addNavPoint(NavPoint navPoint) {
        navPoints.add(navPoint);
    }

    /**
     * Returns the first manifest href ending in ncx, compared case-sensitively, so toc.ncx matches
     * but TOC.NCX does not; null when none matches. The href comes back as written in the
     * manifest, unresolved.
     */
    public final String getNcxHref() {
        for (ManifestItem item : manifestItems) {
            if (item.href.endsWith("ncx")) {
                return item.href;
            }
        }
        return null;
    }

}
