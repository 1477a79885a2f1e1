/*
 * Holds one stored scribble shape as a DBFlow Model with public fields. ShapeModel_Table declares
 * points as a Blob column and boundingRect as a String column, while here they are a TouchPoint
 * list and a RectF.
 */
package com.vallezo.android.sdk.scribble.data;

import android.graphics.RectF;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;
import java.util.List;

/**
 * A row of the `ShapeModel` table, mapped by ShapeModel_Adapter.
 */
public class ShapeModel implements Model {

  public long id;
  public String shapeUniqueId;
  public Date createdAt;
  public Date updatedAt;
  public String documentUniqueId;
  public String pageUniqueId;
  public String subPageName;
  public String appId;
  public int pageOriginWidth;
  public int pageOriginHeight;
  public int color;
  public float thickness;
  public int zorder;
  public List<TouchPoint> points;
  public RectF boundingRect;
  public int shapeType;
  public String extraAttributes;
}
