/*
 * Exercises the DjVu plugin directly, without a Reader: opening, page count and sizes, walking the
 * pages, drawing regions into bitmaps and making a thumbnail. JUnit gives each test its own
 * instance, so each test opens its own plugin through open(), and close() releases it afterwards.
 * Bitmaps start filled with red, so any pixel the plugin leaves alone stays red.
 */
package com.vallezo.kreader.plugins.djvu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * sample.djvu: page 0 is 200x300 with a black square at 20..80 and a grey one at 100..180 x
 * 200..280; page 1 is 240x300 with a black square at 140..220 x 200..280.
 */
@RunWith(RobolectricTestRunner.class)
public class DjvuReaderPluginTest {

    private final DjvuReaderPlugin plugin = new DjvuReaderPlugin(null, null);

    private DjvuReaderPlugin open() throws Exception {
        String path = new File(getClass().getResource("/sample.djvu").toURI()).getPath();
        // On success, openDocument returns the plugin itself.
        assertSame(plugin, plugin.openDocument(path, null, null));
        return plugin;
    }

    private static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @After
    public void close() {
        plugin.close();
    }

    @Test
    public void opensTwoPagesWithTheirSizesAndWalksThem() throws Exception {
        open();
        assertEquals(2, plugin.getPageCount());
        assertEquals(new RectF(0, 0, 200, 300), plugin.getPageSize("0"));
        assertEquals(new RectF(0, 0, 240, 300), plugin.getPageSize("1"));
        // Positions are page index strings; "2" is past the last page and has no size.
        assertNull(plugin.getPageSize("2"));
        assertEquals("0", plugin.getDefaultPosition());
        assertEquals("1", plugin.getLastPosition());
        assertEquals("1", plugin.getNextPage(plugin.getFirstPosition()));
        assertEquals("0", plugin.getPrevPage("1"));
        // Walking stops at both ends: the page after the last one and the page before the first
        // one are both null.
        assertNull(plugin.getNextPage("1"));
        assertNull(plugin.getPrevPage("0"));
    }

    @Test
    public void drawsThePageRegionShownAtItsPlaceInTheBitmap() throws Exception {
        open();
        // Page 0 at scale 1, 10 pixels right of the bitmap's edge and scrolled down by 100.
        Bitmap bitmap = filled(220, 200, Color.RED);
        // The region puts the page's left edge at bitmap x 10 and its top at y -100. So bitmap
        // (150, 140) is page (140, 240), inside the grey square.
        assertTrue(plugin.drawPage("0", 1f, 0, bitmap, new RectF(10, -100, 210, 200), null, null));
        assertEquals(Color.rgb(128, 128, 128), bitmap.getPixel(150, 140));
        // Bitmap (50, 50) is page (40, 150), which is below the black square and so white.
        assertEquals(Color.WHITE, bitmap.getPixel(50, 50));
        // x 5 lies left of the page's edge at 10, and x 215 lies past its right edge at 210, so
        // both keep the red fill.
        assertEquals(Color.RED, bitmap.getPixel(5, 50));
        assertEquals(Color.RED, bitmap.getPixel(215, 50));
        // Page 1 at half size: its black square lands at 70..110 x 100..140.
        bitmap = filled(120, 150, Color.RED);
        assertTrue(plugin.drawPage("1", 0.5f, 0, bitmap, new RectF(0, 0, 120, 150), null, null));
        assertEquals(Color.BLACK, bitmap.getPixel(90, 120));
        // (30, 30) at half scale is page (60, 60), which is blank paper on page 1.
        assertEquals(Color.WHITE, bitmap.getPixel(30, 30));
    }

    @Test
    public void thumbnailIsTheFirstPageScaledToFit() throws Exception {
        open();
        // 200x300 fits 100x100 at a third: 67x100, its black square at about 7..27.
        Bitmap thumbnail = filled(100, 100, Color.RED);
        assertTrue(plugin.renderThumbnail(thumbnail));
        // (17, 17) is page (51, 51) at a third of full size, inside the black square.
        assertEquals(Color.BLACK, thumbnail.getPixel(17, 17));
        assertEquals(Color.WHITE, thumbnail.getPixel(50, 50));
        // x 80 is past the 67-pixel page width and stays red: unlike the cover request, the
        // thumbnail does not paint outside the page.
        assertEquals(Color.RED, thumbnail.getPixel(80, 50));
    }

    @Test
    public void missingFileGivesNoDocument() throws Exception {
        open();
        // A failed open on an already open plugin returns null and leaves no document behind: the
        // count drops to 0 and every page size is null.
        assertNull(plugin.openDocument("/nonexistent/missing.djvu", null, null));
        assertEquals(0, plugin.getPageCount());
        assertNull(plugin.getPageSize("0"));
    }
}
