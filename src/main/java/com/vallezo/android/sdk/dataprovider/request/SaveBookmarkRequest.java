package com.vallezo.android.sdk.dataprovider.request;

import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;

import java.util.List;

/**
 * The constructor ignores its arguments and execute does nothing.
 */
public class SaveBookmarkRequest extends BaseDataRequest {
    public SaveBookmarkRequest(String docName, List<Bookmark> bookmarkList){

    }

    public void execute() {

    }
}
