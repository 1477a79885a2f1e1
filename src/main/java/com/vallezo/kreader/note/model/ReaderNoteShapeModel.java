/*
 * Holds one shape row as public fields, each named as its column in ReaderNoteShapeModel_Table.
 */
package com.vallezo.kreader.note.model;

import android.graphics.RectF;

import com.raizlabs.android.dbflow.structure.Model;
import com.vallezo.android.sdk.scribble.data.TouchPoint;

import java.util.Date;
import java.util.List;

/**
 * A row of the `ReaderNoteShapeModel` table, mapped by ReaderNoteShapeModel_Adapter.
 */
public class ReaderNoteShapeModel implements Model {

  public long id;
  public String shapeUniqueId;
  public Date createdAt;
  public Date updatedAt;
  public String documentUniqueId;
  public String pageUniqueId;
  public String subPageUniqueId;
  public String appId;
  public int pageOriginWidth;
  public int pageOriginHeight;
  public int color;
  public float thickness;
  public int zorder;
  /**
   * The table declares points as a Blob column, so the list is stored as bytes.
   */
  public List<TouchPoint> points;
  /**
   * The table declares this column as a String.
   */
  public RectF boundingRect;
  public int shapeType;
  public String extraAttributes;
}
