/*
 * Stores a list of bookmarks under one document name. It sets each bookmark's idString to the name
 * and then makes one addBookmark call per bookmark through the data provider.
 */
package com.vallezo.android.sdk.dataprovider.request;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.model.Bookmark;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;

import java.util.List;

/**
 * Saves each bookmark for the document.
 */
public class SaveBookmarkRequest extends BaseDataRequest {
    private String docName;
    private List<Bookmark> bookmarkList;

    public SaveBookmarkRequest(String docName, List<Bookmark> bookmarkList){
        this.docName = docName;
        this.bookmarkList = bookmarkList;
    }

    @Override
    public void execute(DataManager dataManager) {
        for (Bookmark bookmark : bookmarkList) {
            // This changes the caller's Bookmark objects in place, and an empty list adds nothing.
            bookmark.idString = docName;
            DataProviderManager.getDataProvider().addBookmark(getContext(), bookmark);
        }
    }
}
