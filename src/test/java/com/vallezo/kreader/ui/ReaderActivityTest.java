/*
 * Tests the reader activity under Robolectric by opening a file with a VIEW intent and polling the
 * main looper until the shown bitmap changes. The tests then check pixels of the first page, after
 * PAGE_DOWN and after PAGE_UP. For a file that does not exist, they check that nothing is shown. A
 * last test writes the first screen to a PNG.
 */
package com.vallezo.kreader.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vallezo.android.sdk.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The 320x470 screen shows sample.djvu's page 1 (200x300) at scale 1.6: its black square is at
 * 32..128, and a page down scrolls by the 10 pixels left below the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderActivityTest {

    private static ReaderActivity start(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path)));
        // setup() takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
    }

    /**
     * Drives the main looper until the activity shows a screen other than the one given.
     */
    private static Bitmap nextShown(ReaderActivity activity, Bitmap previous) throws Exception {
        // The reader's ImageView is taken as the first child of the content frame.
        ImageView view = (ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Each round runs the posted main-looper tasks, then sleeps 5 ms; after 1000 rounds with
        // no change it gives up and returns null.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The check compares by identity, so any new Bitmap object counts as a new screen;
            // with previous null, the first drawable shown is returned.
            if (view.getDrawable() != null && ((BitmapDrawable) view.getDrawable()).getBitmap() != previous) {
                return ((BitmapDrawable) view.getDrawable()).getBitmap();
            }
            Thread.sleep(5);
        }
        return null;
    }

    private static String sample() throws Exception {
        return new File(ReaderActivityTest.class.getResource("/sample.djvu").toURI()).getPath();
    }

    @Test
    public void showsPageOneAndPagesWithTheKeys() throws Exception {
        ReaderActivity activity = start(sample());
        Bitmap first = nextShown(activity, null);
        // y=40 lies in the square's rows 32..128, so it is black; y=25 lies above the square, so
        // it is white.
        assertEquals(Color.BLACK, first.getPixel(50, 40));
        assertEquals(Color.WHITE, first.getPixel(50, 25));

        activity.onKeyDown(KeyEvent.KEYCODE_PAGE_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_DOWN));
        Bitmap next = nextShown(activity, first);
        // Scrolling 10 pixels moves the square's top edge to 22, so y=25 is now black.
        assertEquals(Color.BLACK, next.getPixel(50, 25));

        activity.onKeyDown(KeyEvent.KEYCODE_PAGE_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PAGE_UP));
        // Paging back up restores the first position, so y=25 is white again.
        assertEquals(Color.WHITE, nextShown(activity, next).getPixel(50, 25));
    }

    @Test
    public void missingFileShowsAnEmptyScreen() throws Exception {
        ReaderActivity activity = start("/tmp/no-such-book.djvu");
        // No change is expected, so there is nothing to poll for; a fixed 40 rounds gives the load
        // time to fail first.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNull(((ImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getDrawable());
    }

    /**
     * README's start command: shows the document given with -Ddocument (the sample by default) and
     * writes the screen to target/reader-screen.png.
     */
    @Test
    public void writesTheScreenToPng() throws Exception {
        Bitmap screen = nextShown(start(System.getProperty("document", sample())), null);
        assertNotNull(screen);
        FileUtils.saveBitmapToFile(screen, new File("target/reader-screen.png"), Bitmap.CompressFormat.PNG, 100);
    }
}
