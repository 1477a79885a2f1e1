/*
 * Drives the Reader's navigation, rendering, gamma, chaining and cancellation requests on the
 * sample DjVu under Robolectric. Results are checked by sampling pixels of the view bitmap and
 * reading the page and viewport from the layout manager. Requests execute off the test thread, and
 * their callbacks arrive only when the main looper is idled. The static run helper, which the
 * export and user-data tests also use, therefore pumps that looper until the callback fires. Each
 * test starts from openSample, which opens the file and then goes to its initial position, in that
 * order. Colours are opaque ARGB values; 0xFF808080 is the grey square.
 */
package com.vallezo.kreader.host.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;

import com.vallezo.android.sdk.common.request.BaseCallback;
import com.vallezo.android.sdk.common.request.BaseRequest;
import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.DatabaseManager;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.utils.FileUtils;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.vallezo.kreader.api.ReaderException;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.options.BaseOptions;
import com.vallezo.kreader.host.wrapper.Reader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * sample.djvu: page 0 is 200x300 with a black square at 20..80 and a grey one at 100..180 x
 * 200..280; page 1 is 240x300 with a black square at 140..220 x 200..280. The 100x100 view shows
 * page 0 at scale 0.5 (100x150) in two screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderRequestsTest {

    /**
     * The Reader and the plugin open documents by path, so the classpath resource URL is turned
     * into a file path.
     */
    static String samplePath() throws Exception {
        return new File(ReaderRequestsTest.class.getResource("/sample.djvu").toURI()).getPath();
    }

    /**
     * Submits the request and drives the main looper until its callback has run; gives its error.
     */
    static Throwable run(Reader reader, BaseReaderRequest request) throws Exception {
        // The result goes into a final list so the anonymous callback can write it and the test
        // can check that the callback ran exactly once.
        final List<Throwable> result = new ArrayList<>();
        reader.submitRequest(RuntimeEnvironment.getApplication(), request, new BaseCallback() {
            @Override
            public void done(BaseRequest r, Throwable e) {
                result.add(e);
            }
        });
        // The loop polls at most 1000 times with a 5 ms sleep, about five seconds in all. Sleeping
        // gives the worker thread time to run, and idling the looper delivers the callback.
        for (int i = 0; i < 1000 && result.isEmpty(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout shows up as an assertion failure here rather than as an index error, and a
        // null error is never mistaken for success.
        assertEquals(1, result.size());
        return result.get(0);
    }

    /**
     * The gamma is passed in through the options so that other tests can open the sample at a
     * different value.
     */
    static Reader openSample(int gamma) throws Exception {
        Reader reader = new Reader();
        reader.setViewSize(100, 100);
        BaseOptions options = new BaseOptions();
        options.setGamma(gamma);
        assertNull(run(reader, new OpenRequest(samplePath(), options)));
        // The initial position must follow a successful open; without it the view bitmap is not
        // drawn for the first screen.
        assertNull(run(reader, new GotoInitPositionRequest()));
        return reader;
    }

    private Reader reader;

    @Before
    public void setUp() throws Exception {
        reader = openSample(BaseOptions.DEFAULT_GAMMA);
    }

    private int pixel(int x, int y) {
        return reader.getViewBitmap().getPixel(x, y);
    }

    private String page() {
        return reader.getReaderLayoutManager().getCurrentPagePosition();
    }

    @Test
    public void openAndInitialPositionDrawFirstPage() {
        assertEquals("0", page());
        // At scale 0.5 the black square at 20..80 lands at 10..40. So (25, 25) is black and (60,
        // 25) is on white paper.
        assertEquals(Color.BLACK, pixel(25, 25));
        assertEquals(Color.WHITE, pixel(60, 25));
    }

    @Test
    public void nextScreenScrollsThenTurnsThePageAndPreviousComesBack() throws Exception {
        NextScreenRequest next = new NextScreenRequest();
        assertNull(run(reader, next));
        assertEquals("0", page());
        // The grey square at 100..180 x 200..280 becomes 50..90 x 100..140 at half scale, then
        // 50..90 on y after the 50-pixel scroll, so (70, 70) is grey.
        assertEquals(0xFF808080, pixel(70, 70));
        // The first screen, shifted up by the 50 pixels scrolled, is marked as read.
        assertEquals(new RectF(0, -50, 100, 50), next.getReaderViewInfo().getLastViewportInPage());

        next = new NextScreenRequest();
        // The viewport already covers 50..150 of the 150-pixel-tall page, so the next screen turns
        // to page 1.
        assertNull(run(reader, next));
        assertEquals("1", page());
        // Page 1 is shown at 100/240. Its black square at 140..220 x 200..280 lands at about
        // 58..92 x 83..117, which contains (75, 90).
        assertEquals(Color.BLACK, pixel(75, 90));
        // After a page turn there is no earlier viewport on the new page, so none is reported as
        // read.
        assertNull(next.getReaderViewInfo().getLastViewportInPage());

        // Going back from the top of page 1 lands on the last screen of page 0, with its top at
        // 50, rather than on that page's first screen.
        assertNull(run(reader, new PreviousScreenRequest()));
        assertEquals("0", page());
        assertEquals(50, reader.getReaderLayoutManager().getViewport().top, 0);
        assertEquals(0xFF808080, pixel(70, 70));
    }

    @Test
    public void panMovesTheViewportWithinThePage() throws Exception {
        assertNull(run(reader, new PanRequest(10, 30)));
        // Only y moves. The page is exactly 100 wide at this scale, so the 10-pixel horizontal pan
        // is clamped to 0.
        assertEquals(new RectF(0, 30, 100, 130), reader.getReaderLayoutManager().getViewport());
        // With the view 30 lower, the black square is at -20..10 on screen, so (25, 25) shows
        // white.
        assertEquals(Color.WHITE, pixel(25, 25));
        assertNull(run(reader, new PanRequest(0, 500)));
        // A pan past the end is clamped to the last screen: the page height of 150 minus the view
        // height of 100 gives 50.
        assertEquals(50, reader.getReaderLayoutManager().getViewport().top, 0);
    }

    @Test
    public void gotoByPageAndPositionAndOutOfRange() throws Exception {
        // A page can be given as an int index or as a position string.
        assertNull(run(reader, new GotoLocationRequest(1)));
        assertEquals("1", page());
        assertNull(run(reader, new GotoLocationRequest("0")));
        assertEquals("0", page());
        // The sample has only two pages, so index 2 fails with OUT_OF_RANGE, and the current page
        // stays where it was.
        Throwable error = run(reader, new GotoLocationRequest(2));
        assertEquals(ReaderException.OUT_OF_RANGE, ((ReaderException) error).getCode());
        assertEquals("0", page());
    }

    @Test
    public void preRenderLeavesTheVisibleScreen() throws Exception {
        // A snapshot of the whole bitmap, so any pixel the pre-render changes makes the test fail.
        int[] before = pixels(reader.getViewBitmap());
        assertNull(run(reader, new PreRenderRequest(true)));
        assertArrayEquals(before, pixels(reader.getViewBitmap()));
        assertEquals("0", page());
        assertEquals(0, reader.getReaderLayoutManager().getViewport().top, 0);
    }

    @Test
    public void goBackThenForwardReturnsToTheLaterPosition() throws Exception {
        assertNull(run(reader, new GotoLocationRequest(1)));
        // goBack is called on the layout manager directly rather than through a request. It
        // returns true because the jump to page 1 left a history entry.
        assertTrue(reader.getReaderLayoutManager().goBack());
        assertEquals("0", page());
        assertNull(run(reader, new ForwardRequest()));
        assertEquals("1", page());
        assertEquals(Color.BLACK, pixel(75, 90));
    }

    @Test
    public void gammaChangesGreyPixelsOnly() throws Exception {
        assertNull(run(reader, new GotoLocationRequest(0)));
        assertNull(run(reader, new NextScreenRequest()));
        // Gamma 200 darkens the grey from 0x80 to 0x40 and leaves white unchanged.
        assertNull(run(reader, new GammaCorrectionRequest(200)));
        assertEquals(0xFF404040, pixel(70, 70));
        assertEquals(Color.WHITE, pixel(10, 10));
        // Going back to the default gives the exact original grey, so gamma changes do not build
        // up on each other.
        assertNull(run(reader, new GammaCorrectionRequest(BaseOptions.DEFAULT_GAMMA)));
        assertEquals(0xFF808080, pixel(70, 70));
    }

    @Test
    public void chainRunsItsRequestsInOrder() throws Exception {
        final List<String> order = new ArrayList<>();
        ReaderRequestChain chain = new ReaderRequestChain();
        // Each callback records the page seen when it runs. This shows that the requests run one
        // after another, each on the state left by the one before.
        for (final BaseReaderRequest request : new BaseReaderRequest[] {
                new GotoLocationRequest(1), new PreviousScreenRequest(), new RenderRequest()}) {
            chain.addRequest(request, new BaseCallback() {
                @Override
                public void done(BaseRequest r, Throwable e) {
                    order.add(r.getClass().getSimpleName() + ":" + page());
                }
            });
        }
        // Only the first request is started here; the chain moves to the next one after each
        // request finishes.
        chain.executeNext(reader);
        for (int i = 0; i < 1000 && order.size() < 3; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Previous screen from the top of page 1 goes back to page 0, and the render that follows
        // stays there.
        assertEquals("[GotoLocationRequest:1, PreviousScreenRequest:0, RenderRequest:0]", order.toString());
    }

    @Test
    public void aRequestThatAbortsDropsQueuedOnes() throws Exception {
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch release = new CountDownLatch(1);
        // The blocker holds the worker thread until it is released. This ensures that dropped and
        // next are both queued while the blocker is still running.
        BaseReaderRequest blocker = new BaseReaderRequest() {
            @Override
            public void execute(Reader reader) throws Exception {
                started.countDown();
                release.await();
            }
        };
        // The flag is cleared on the blocker and on dropped, so neither of them removes queued
        // work. next keeps its default and, as the assertions show, submitting it drops the queued
        // dropped request.
        blocker.setAbortPendingTasks(false);
        final List<BaseRequest> done = new ArrayList<>();
        BaseCallback callback = new BaseCallback() {
            @Override
            public void done(BaseRequest request, Throwable e) {
                done.add(request);
            }
        };
        RenderRequest dropped = new RenderRequest();
        dropped.setAbortPendingTasks(false);
        reader.submitRequest(null, blocker, callback);
        // The test waits until the blocker is really executing before queuing more requests;
        // otherwise the order of the three would be a race.
        started.await();
        reader.submitRequest(null, dropped, callback);
        NextScreenRequest next = new NextScreenRequest();
        reader.submitRequest(null, next, callback);
        release.countDown();
        for (int i = 0; i < 1000 && done.size() < 2; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the blocker and next report back, in that order; dropped never reaches its
        // callback.
        assertEquals(2, done.size());
        assertEquals(blocker, done.get(0));
        assertEquals(next, done.get(1));
    }

    @Test
    public void fileWithNoPluginOpensNothingAndMissingDjvuFails() throws Exception {
        Reader other = new Reader();
        other.setViewSize(100, 100);
        // For a PDF path this Reader finds no plugin: the open still succeeds but gives no
        // document, and the path is recorded anyway.
        assertNull(run(other, new OpenRequest("/tmp/book.pdf", new BaseOptions())));
        assertNull(other.getDocument());
        assertEquals("/tmp/book.pdf", other.getDocumentPath());
        // A DjVu path that does not exist fails with OPEN_FAILED instead.
        Throwable error = run(other, new OpenRequest("/tmp/missing.djvu", new BaseOptions()));
        assertEquals(ReaderException.OPEN_FAILED, ((ReaderException) error).getCode());
    }

    @Test
    public void documentOptionsComeFromTheMetadataRowOrAreDefaults() throws Exception {
        DatabaseManager.init(RuntimeEnvironment.getApplication());
        Metadata metadata = new Metadata();
        metadata.idString = "md5-x";
        metadata.extraAttributes = "{\"gamma\":150}";
        // The metadata row is inserted straight through the DBFlow adapter, and its
        // extraAttributes JSON holds the stored gamma of 150.
        DatabaseHolder.getModelAdapter(Metadata.class).insert(metadata);
        LoadDocumentOptionsRequest stored = new LoadDocumentOptionsRequest("/tmp/b.djvu", "md5-x");
        // The results are read right after submit with no waiting, so this submit completes the
        // request before it returns.
        new DataManager().submit(RuntimeEnvironment.getApplication(), stored, null);
        assertEquals(150, stored.getDocumentOptions().getGamma());
        assertEquals("md5-x", stored.getDocumentOptions().getMd5());

        // When no md5 is given, the request computes one from the file and falls back to the
        // default gamma because no row matches.
        LoadDocumentOptionsRequest fresh = new LoadDocumentOptionsRequest(samplePath(), null);
        new DataManager().submit(RuntimeEnvironment.getApplication(), fresh, null);
        assertEquals(BaseOptions.DEFAULT_GAMMA, fresh.getDocumentOptions().getGamma());
        assertEquals(FileUtils.computeMD5(new File(samplePath())), fresh.getDocumentOptions().getMd5());
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies every ARGB pixel in row order, using the bitmap width as the stride.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
