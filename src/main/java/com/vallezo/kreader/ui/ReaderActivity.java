/*
 * Reads a path from the launch Intent's data and loads that document's stored options through the
 * DataManager. Only when those options load does it open the document with a request chain. The
 * chain holds an open request with no callback, then a GotoInitPositionRequest that carries
 * showScreen. Page-down and page-up submit next- or previous-screen requests to the same Reader,
 * and showScreen redraws the ImageView after each one that succeeds.
 */
package com.vallezo.kreader.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.vallezo.android.sdk.common.request.BaseCallback;
import com.vallezo.android.sdk.common.request.BaseRequest;
import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.DatabaseManager;
import com.vallezo.kreader.common.BaseReaderRequest;
import com.vallezo.kreader.host.options.BaseOptions;
import com.vallezo.kreader.host.request.GotoInitPositionRequest;
import com.vallezo.kreader.host.request.LoadDocumentOptionsRequest;
import com.vallezo.kreader.host.request.NextScreenRequest;
import com.vallezo.kreader.host.request.OpenRequest;
import com.vallezo.kreader.host.request.PreviousScreenRequest;
import com.vallezo.kreader.host.request.ReaderRequestChain;
import com.vallezo.kreader.host.wrapper.Reader;
import com.vallezo.kreader.ui.data.SingletonSharedPreference;

/**
 * The app's start: opens the document its Intent names and shows the reader's screen; the page-down
 * and page-up keys turn the screens.
 */
public class ReaderActivity extends Activity {

    private final Reader reader = new Reader();
    private final DataManager dataManager = new DataManager();
    private ImageView imageView;

    private final BaseCallback showScreen = new BaseCallback() {
        @Override
        public void done(BaseRequest request, Throwable e) {
            if (e == null) {
                // Shows a copy of the reader's view bitmap, not the bitmap itself; on any error
                // the ImageView keeps what it last showed.
                imageView.setImageBitmap(reader.getViewBitmap().copy(Bitmap.Config.ARGB_8888, false));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both stores are set up before any request is submitted.
        DatabaseManager.init(this);
        SingletonSharedPreference.init(this);
        imageView = new ImageView(this);
        setContentView(imageView);
        // The full display size in pixels is set before any document opens, because the layout
        // reads it when the document is opened.
        reader.setViewSize(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // Launched without data, the activity shows an empty ImageView and opens nothing.
        if (getIntent().getData() == null) {
            return;
        }
        final String path = getIntent().getData().getPath();
        final LoadDocumentOptionsRequest optionsRequest = new LoadDocumentOptionsRequest(path, null);
        dataManager.submit(this, optionsRequest, new BaseCallback() {
            @Override
            public void done(BaseRequest request, Throwable e) {
                // If the options fail to load, the document is never opened.
                if (e == null) {
                    openDocument(path, optionsRequest.getDocumentOptions());
                }
            }
        });
    }

    private void openDocument(String path, BaseOptions options) {
        OpenRequest openRequest = new OpenRequest(path, options);
        openRequest.setContext(this);
        new ReaderRequestChain()
                .addRequest(openRequest, null)
                .addRequest(new GotoInitPositionRequest(), showScreen)
                .executeNext(reader);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        BaseReaderRequest request = null;
        if (keyCode == KeyEvent.KEYCODE_PAGE_DOWN) {
            request = new NextScreenRequest();
        } else if (keyCode == KeyEvent.KEYCODE_PAGE_UP) {
            request = new PreviousScreenRequest();
        }
        // Any other key goes to the default handling; the two page keys are always consumed, even
        // before a document is open.
        if (request == null) {
            return super.onKeyDown(keyCode, event);
        }
        reader.submitRequest(this, request, showScreen);
        return true;
    }
}
