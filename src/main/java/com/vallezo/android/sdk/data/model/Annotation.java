/*
 * Holds one stored annotation: the quoted text, its begin and end locations, a note, its
 * application, position and page, the rectangles it covers, and ids and timestamps.
 */
package com.vallezo.android.sdk.data.model;

import android.graphics.RectF;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;
import java.util.List;

/**
 * A row of the `Annotation` table, mapped by Annotation_Adapter.
 */
public class Annotation implements Model {

    public long id;
    public String guid;
    public String idString;
    public String quote;
    public String locationBegin;
    public String locationEnd;
    public String note;
    public String application;
    public String position;
    public int pageNumber;
    /**
     * The table types this column as a string, so the rectangle list is kept in a text form in
     * storage.
     */
    private List<RectF> rectangles;
    private Date createdAt;
    private Date updatedAt;

    /**
     * note and pageNumber are also public fields, so the getter and direct access read the same
     * value.
     */
    public String getNote() {
        return note;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public List<RectF> getRectangles() {
        return rectangles;
    }

    public void setRectangles(List<RectF> rectangles) {
        this.rectangles = rectangles;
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
