/*
 * Checks that resolvePath resolves an href against the folder of the OPF path, handling "./" and
 * "../" segments and a null href.
 */
package com.vallezo.android.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void resolvesHrefAgainstTheOpfFolder() {
        assertEquals("OEBPS/toc.ncx", FileUtils.resolvePath("OEBPS/content.opf", "toc.ncx"));
        assertEquals("OEBPS/toc.ncx", FileUtils.resolvePath("OEBPS/content.opf", "./toc.ncx"));
        assertEquals("a/c/toc.ncx", FileUtils.resolvePath("a/b/content.opf", "../c/toc.ncx"));
        // The "../" climbs from OEBPS to the root, leaving a path with no folder.
        assertEquals("toc.ncx", FileUtils.resolvePath("OEBPS/content.opf", "../toc.ncx"));
        assertEquals("toc.ncx", FileUtils.resolvePath("content.opf", "toc.ncx"));
        assertNull(FileUtils.resolvePath("OEBPS/content.opf", null));
    }
}
