/*
 * Maps NoteModel objects to rows of the NoteModel table for DBFlow and back. Writes go either
 * through ContentValues (bindToContentValues, bindToInsertValues) or through prepared statements
 * (bindToStatement, bindToStatementWithOffset). The statement bind slots must match the column
 * order in getInsertQuery and getInsertWithIdQuery, while loadFromCursor reads a row back by
 * column name. Both directions share dateConverter for the two Date columns and pageNameConverter
 * for the string-list column. The untyped overrides at the top cast to NoteModel and forward, and
 * the id column alone identifies a row.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class NoteModel_Adapter extends ModelAdapter {

  /**
   * Converts createdAt and updatedAt between Date and a Long column value; it is fetched from the
   * holder once, in the constructor.
   */
  private final DateConverter dateConverter;

  /**
   * Converts pageNameList to and from a single TEXT column value.
   */
  private final ConverterStringList pageNameConverter = new ConverterStringList();

  // Untyped adapter entry points, forwarding to the NoteModel-typed implementations below.
  @Override
  public void bindToContentValues(ContentValues contentValues, Model model) {
    bindToContentValues(contentValues, (NoteModel) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    loadFromCursor(cursor, (NoteModel) model);
  }

  @Override
  public void updateAutoIncrement(Model model, Number id) {
    // Stores an id handed in by the framework through setId, which narrows any Number to long.
    setId((NoteModel) model, id);
  }

  @Override
  public void bindToStatement(DatabaseStatement databaseStatement, Model model) {
    bindToStatement(databaseStatement, (NoteModel) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement databaseStatement, Model model, int start) {
    // Passes start through unchanged, so the caller decides whether the columns begin at slot 1 or
    // after an id slot.
    bindToStatementWithOffset(databaseStatement, (NoteModel) model, start);
  }

  @Override
  public boolean exists(Model model, DatabaseWrapper wrapper) {
    return exists((NoteModel) model, wrapper);
  }

  @Override
  public Number getAutoIncrementingId(Model model) {
    return getId((NoteModel) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return getPrimaryConditionClause((NoteModel) model);
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, Model model) {
    bindToInsertValues(contentValues, (NoteModel) model);
  }

  @Override
  public Model newInstance() {
    // Each call builds a fresh NoteModel.
    return createModel();
  }

  public NoteModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder's converter for Date is a DateConverter; any other type fails
    // here with a ClassCastException.
    dateConverter =
        (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<NoteModel> getModelClass() {
    return NoteModel.class;
  }

  @Override
  public final String getTableName() {
    // Backticks quote the name, matching the quoted identifiers in the SQL strings below.
    return "`NoteModel`";
  }

  public final void setId(NoteModel model, Number id) {
    // longValue truncates a fractional Number, so 7.9 becomes 7.
    model.id = id.longValue();
  }

  public final Number getId(NoteModel model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Names the column that SQLite fills through AUTOINCREMENT, as declared in getCreationQuery.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return NoteModel_Table.getAllColumnProperties();
  }

  public final NoteModel createModel() {
    return new NoteModel();
  }

  public final void bindToInsertValues(ContentValues contentValues, NoteModel model) {
    // Unlike bindToContentValues, this also writes the id, so the insert keeps the model's own id;
    // bindToContentValues then adds every other column.
    contentValues.put(NoteModel_Table.id.getName(), model.id);

    bindToContentValues(contentValues, model);
  }

  public final void bindToContentValues(ContentValues contentValues, NoteModel model) {
    // A null Date is stored as SQL NULL and is never passed to the converter; updatedAt below
    // follows the same rule.
    Long dbvalue = model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null;
    if (dbvalue != null) {
      contentValues.put(NoteModel_Table.createdAt.getName(), dbvalue);
    } else {
      contentValues.putNull(NoteModel_Table.createdAt.getName());
    }

    dbvalue = model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null;
    if (dbvalue != null) {
      contentValues.put(NoteModel_Table.updatedAt.getName(), dbvalue);
    } else {
      contentValues.putNull(NoteModel_Table.updatedAt.getName());
    }

    // A null string gets an explicit putNull, so the column is written as NULL instead of being
    // left out of the ContentValues.
    if (model.uniqueId != null) {
      contentValues.put(NoteModel_Table.uniqueId.getName(), model.uniqueId);
    } else {
      contentValues.putNull(NoteModel_Table.uniqueId.getName());
    }

    if (model.parentUniqueId != null) {
      contentValues.put(NoteModel_Table.parentUniqueId.getName(), model.parentUniqueId);
    } else {
      contentValues.putNull(NoteModel_Table.parentUniqueId.getName());
    }

    if (model.subPageName != null) {
      contentValues.put(NoteModel_Table.subPageName.getName(), model.subPageName);
    } else {
      contentValues.putNull(NoteModel_Table.subPageName.getName());
    }

    if (model.title != null) {
      contentValues.put(NoteModel_Table.title.getName(), model.title);
    } else {
      contentValues.putNull(NoteModel_Table.title.getName());
    }

    if (model.extraAttributes != null) {
      contentValues.put(NoteModel_Table.extraAttributes.getName(), model.extraAttributes);
    } else {
      contentValues.putNull(NoteModel_Table.extraAttributes.getName());
    }

    // Primitive fields are always written, so an unset value is stored as 0, never as NULL.
    contentValues.put(NoteModel_Table.type.getName(), model.type);

    contentValues.put(NoteModel_Table.strokeWidth.getName(), model.strokeWidth);

    contentValues.put(NoteModel_Table.strokeColor.getName(), model.strokeColor);

    contentValues.put(NoteModel_Table.currentShapeType.getName(), model.currentShapeType);

    contentValues.put(NoteModel_Table.background.getName(), model.background);

    // The list is first converted to one string; a null list, or a null result from the converter,
    // is stored as SQL NULL.
    String pageNameList = model.pageNameList != null ? pageNameConverter.getDBValue(model.pageNameList) : null;
    if (pageNameList != null) {
      contentValues.put(NoteModel_Table.pageNameList.getName(), pageNameList);
    } else {
      contentValues.putNull(NoteModel_Table.pageNameList.getName());
    }

  }

  /**
   * The id takes slot 1 and the other columns follow from 2 onward, matching getInsertWithIdQuery()
   * where id is the first column.
   */
  public final void bindToStatement(DatabaseStatement databaseStatement, NoteModel model) {
    databaseStatement.bindLong(1, model.id);
    bindToStatementWithOffset(databaseStatement, model, 1);
  }

  /**
   * Columns bind at start+1 through start+13 in the order createdAt, updatedAt, uniqueId,
   * parentUniqueId, subPageName, title, extraAttributes, type, strokeWidth, strokeColor,
   * currentShapeType, background, pageNameList. With start 0 they fill slots 1 to 13 of
   * getInsertQuery(); with start 1 they fill slots 2 to 14 of getInsertWithIdQuery().
   */
  public final void bindToStatementWithOffset(DatabaseStatement databaseStatement, NoteModel model, int start) {
    Long dbvalue = model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null;
    if (dbvalue != null) {
      databaseStatement.bindLong(start + 1, dbvalue);
    } else {
      databaseStatement.bindNull(start + 1);
    }

    dbvalue = model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null;
    if (dbvalue != null) {
      databaseStatement.bindLong(start + 2, dbvalue);
    } else {
      databaseStatement.bindNull(start + 2);
    }

    if (model.uniqueId != null) {
      databaseStatement.bindString(start + 3, model.uniqueId);
    } else {
      databaseStatement.bindNull(start + 3);
    }

    if (model.parentUniqueId != null) {
      databaseStatement.bindString(start + 4, model.parentUniqueId);
    } else {
      databaseStatement.bindNull(start + 4);
    }

    if (model.subPageName != null) {
      databaseStatement.bindString(start + 5, model.subPageName);
    } else {
      databaseStatement.bindNull(start + 5);
    }

    if (model.title != null) {
      databaseStatement.bindString(start + 6, model.title);
    } else {
      databaseStatement.bindNull(start + 6);
    }

    if (model.extraAttributes != null) {
      databaseStatement.bindString(start + 7, model.extraAttributes);
    } else {
      databaseStatement.bindNull(start + 7);
    }

    // Slots start+8 to start+12 hold primitives and are never bound as NULL.
    databaseStatement.bindLong(start + 8, model.type);

    // strokeWidth widens from float to double for the REAL column, and loadFromCursor narrows it
    // back with getFloat.
    databaseStatement.bindDouble(start + 9, model.strokeWidth);

    databaseStatement.bindLong(start + 10, model.strokeColor);

    databaseStatement.bindLong(start + 11, model.currentShapeType);

    databaseStatement.bindLong(start + 12, model.background);

    // Applies the same null rule as bindToContentValues, so both write paths store the same row
    // for the same model.
    String pageNameList = model.pageNameList != null ? pageNameConverter.getDBValue(model.pageNameList) : null;
    if (pageNameList != null) {
      databaseStatement.bindString(start + 13, pageNameList);
    } else {
      databaseStatement.bindNull(start + 13);
    }

  }

  public final void loadFromCursor(Cursor cursor, NoteModel model) {
    // Each column is found by name, so the cursor's column order does not matter. A missing column
    // (index -1) or an SQL NULL resets the field to 0 or null rather than keeping its old value.
    // For example, a cursor holding only id and title leaves createdAt null and type 0.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.createdAt = dateConverter.getModelValue(
          cursor.getLong(index_createdAt));
    } else {
      model.createdAt = null;
    }

    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.updatedAt = dateConverter.getModelValue(
          cursor.getLong(index_updatedAt));
    } else {
      model.updatedAt = null;
    }

    int index_uniqueId = cursor.getColumnIndex("uniqueId");
    if (index_uniqueId != -1 && !cursor.isNull(index_uniqueId)) {
      model.uniqueId = cursor.getString(index_uniqueId);
    } else {
      model.uniqueId = null;
    }

    int index_parentUniqueId = cursor.getColumnIndex("parentUniqueId");
    if (index_parentUniqueId != -1 && !cursor.isNull(index_parentUniqueId)) {
      model.parentUniqueId = cursor.getString(index_parentUniqueId);
    } else {
      model.parentUniqueId = null;
    }

    int index_subPageName = cursor.getColumnIndex("subPageName");
    if (index_subPageName != -1 && !cursor.isNull(index_subPageName)) {
      model.subPageName = cursor.getString(index_subPageName);
    } else {
      model.subPageName = null;
    }

    int index_title = cursor.getColumnIndex("title");
    if (index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }

    int index_extraAttributes = cursor.getColumnIndex("extraAttributes");
    if (index_extraAttributes != -1 && !cursor.isNull(index_extraAttributes)) {
      model.extraAttributes = cursor.getString(index_extraAttributes);
    } else {
      model.extraAttributes = null;
    }

    int index_type = cursor.getColumnIndex("type");
    if (index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getInt(index_type);
    } else {
      model.type = 0;
    }

    int index_strokeWidth = cursor.getColumnIndex("strokeWidth");
    if (index_strokeWidth != -1 && !cursor.isNull(index_strokeWidth)) {
      // getFloat narrows the stored REAL back to the float field.
      model.strokeWidth = cursor.getFloat(index_strokeWidth);
    } else {
      model.strokeWidth = 0;
    }

    int index_strokeColor = cursor.getColumnIndex("strokeColor");
    if (index_strokeColor != -1 && !cursor.isNull(index_strokeColor)) {
      model.strokeColor = cursor.getInt(index_strokeColor);
    } else {
      model.strokeColor = 0;
    }

    int index_currentShapeType = cursor.getColumnIndex("currentShapeType");
    if (index_currentShapeType != -1 && !cursor.isNull(index_currentShapeType)) {
      model.currentShapeType = cursor.getInt(index_currentShapeType);
    } else {
      model.currentShapeType = 0;
    }

    int index_background = cursor.getColumnIndex("background");
    if (index_background != -1 && !cursor.isNull(index_background)) {
      model.background = cursor.getInt(index_background);
    } else {
      model.background = 0;
    }

    int index_pageNameList = cursor.getColumnIndex("pageNameList");
    if (index_pageNameList != -1 && !cursor.isNull(index_pageNameList)) {
      // The stored string is rebuilt into a list by the same converter that the write paths use.
      model.pageNameList = pageNameConverter.getModelValue(cursor.getString(index_pageNameList));
    } else {
      model.pageNameList = null;
    }

  }

  public final boolean exists(NoteModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less counts as unsaved and returns false without a query; otherwise this
    // counts rows with the same id. For example, id 0 gives false at once, and id 5 gives true
    // only if a row with id 5 exists.
    return model.id > 0 && new Select(Method.count()).from(NoteModel.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
  }

  public final ConditionGroup getPrimaryConditionClause(NoteModel model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The clause matches on id alone; uniqueId plays no part in identifying a row.
    clause.and(NoteModel_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Looks up a column property by name through NoteModel_Table.
    return NoteModel_Table.getProperty(columnName);
  }

  @Override
  public final String getInsertQuery() {
    // The id column is left out, so SQLite assigns it; the 13 placeholders match
    // bindToStatementWithOffset called with start 0.
    return "INSERT INTO `NoteModel`(`createdAt`,`updatedAt`,`uniqueId`,`parentUniqueId`,`subPageName`,`title`,`extraAttributes`,`type`,`strokeWidth`,`strokeColor`,`currentShapeType`,`background`,`pageNameList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    // Used when the model's own id must be kept; the 14 placeholders match bindToStatement.
    return "INSERT INTO `NoteModel`(`id`,`createdAt`,`updatedAt`,`uniqueId`,`parentUniqueId`,`subPageName`,`title`,`extraAttributes`,`type`,`strokeWidth`,`strokeColor`,`currentShapeType`,`background`,`pageNameList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // uniqueId is UNIQUE ON CONFLICT FAIL, so inserting a second row with the same non-null
    // uniqueId fails that statement. IF NOT EXISTS makes the statement do nothing when the table
    // already exists.
    return "CREATE TABLE IF NOT EXISTS `NoteModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`createdAt` INTEGER,`updatedAt` INTEGER,`uniqueId` TEXT UNIQUE ON CONFLICT FAIL,`parentUniqueId` TEXT,`subPageName` TEXT,`title` TEXT,`extraAttributes` TEXT,`type` INTEGER,`strokeWidth` REAL,`strokeColor` INTEGER,`currentShapeType` INTEGER,`background` INTEGER,`pageNameList` TEXT);";
  }
}
