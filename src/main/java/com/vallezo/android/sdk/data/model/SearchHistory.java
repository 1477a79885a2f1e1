/*
 * Stores one search entry as a DBFlow Model: row identifiers, the searched text and two
 * timestamps. Unlike the other models, the text content is private too, behind a getter and
 * setter.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `SearchHistory` table, mapped by SearchHistory_Adapter.
 */
public class SearchHistory implements Model {

    public long id;
    public String guid;
    public String idString;
    /**
     * Private, so callers set and read the searched text only through getContent and setContent,
     * which pass it through unchanged.
     */
    private String content;
    private Date createdAt;
    private Date updatedAt;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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
