package com.vallezo.android.sdk.scribble.shape;

import android.graphics.RectF;

import com.vallezo.android.sdk.scribble.data.TouchPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * A scribble on a page: its colour, stroke width, bounding rectangle and touch points, in page
 * coordinates. The page unique id is the page's position, a page number.
 */
public abstract class Shape {

    private int color;
    private float strokeWidth;
    private String pageUniqueId;
    /**
     * Starts as an empty rectangle and an empty list, so the getters return null only after a
     * setter stored null.
     */
    private RectF boundingRect = new RectF();
    private List<TouchPoint> points = new ArrayList<TouchPoint>();

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public String getPageUniqueId() {
        return pageUniqueId;
    }

    public void setPageUniqueId(String pageUniqueId) {
        this.pageUniqueId = pageUniqueId;
    }

    public RectF getBoundingRect() {
        return boundingRect;
    }

    public void setBoundingRect(RectF boundingRect) {
        // Keeps the given object without a copy, so later changes to it show here.
        this.boundingRect = boundingRect;
    }

    /**
     * Returns the live list; adding to it changes this shape.
     */
    public List<TouchPoint> getPoints() {
        return points;
    }

    public void setPoints(List<TouchPoint> points) {
        this.points = points;
    }
}
