/*
 * Holds one stored bookmark: the quoted text, the application, and the position and page it marks,
 * with ids and timestamps.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `Bookmark` table, mapped by Bookmark_Adapter.
 */
public class Bookmark implements Model {

    /**
     * Only the three identifier fields are public; every other column goes through a getter and
     * setter pair.
     */
    public long id;
    public String guid;
    public String idString;
    private String quote;
    private String application;
    private String position;
    /**
     * A primitive int, so a new bookmark reports page 0 until setPageNumber is called.
     */
    private int pageNumber;
    private Date createdAt;
    private Date updatedAt;

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
