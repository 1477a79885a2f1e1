/*
 * Holds one scribble note row as a DBFlow Model with public fields. In NoteModel_Table,
 * pageNameList is declared as a String column, while here it is a list.
 */
package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;
import java.util.List;

/**
 * A row of the `NoteModel` table, mapped by NoteModel_Adapter.
 */
public class NoteModel implements Model {

  public long id;
  public Date createdAt;
  public Date updatedAt;
  public String uniqueId;
  public String parentUniqueId;
  public String subPageName;
  public String title;
  public String extraAttributes;
  public int type;
  public float strokeWidth;
  public int strokeColor;
  public int currentShapeType;
  public int background;
  public List<String> pageNameList;
}
