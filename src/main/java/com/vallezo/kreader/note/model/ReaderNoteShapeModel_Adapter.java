/*
 * Maps ReaderNoteShapeModel objects to and from rows of the `ReaderNoteShapeModel` SQLite table
 * through DBFlow's ModelAdapter contract. Writes take one of two forms: ContentValues keyed by
 * column name, or a prepared DatabaseStatement bound by position in the same column order the
 * insert queries list. Reads copy each cursor column back onto a model, resetting absent or NULL
 * columns to defaults. Dates, touch point lists and rectangles pass through converter fields, so
 * the same instances encode on write and decode on read. The `id` column is an autoincrement
 * primary key that plain inserts leave for SQLite to assign, and updateAutoIncrement stores the
 * assigned value on the model.
 */
package com.vallezo.kreader.note.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.scribble.data.ConverterRectangle;
import com.vallezo.android.sdk.scribble.data.ConverterTouchPointList;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.data.Blob;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLCondition;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * One adapter holds its own converter instances and no per-row state, so the same adapter serves
 * every ReaderNoteShapeModel row.
 */
public final class ReaderNoteShapeModel_Adapter extends ModelAdapter<ReaderNoteShapeModel> {
  /**
   * Taken from the holder rather than created here, so Date columns use whatever DateConverter the
   * database setup registered for Date.
   */
  private final DateConverter dateConverter;

  private final ConverterRectangle rectangleConverter = new ConverterRectangle();

  private final ConverterTouchPointList touchPointListConverter = new ConverterTouchPointList();

  public ReaderNoteShapeModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the converter registered for Date is a DateConverter; any other registered
    // type would make this constructor throw ClassCastException.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ReaderNoteShapeModel> getModelClass() {
    return ReaderNoteShapeModel.class;
  }

  @Override
  public final String getTableName() {
    // The backtick quoting matches the table name used in the insert and creation queries.
    return "`ReaderNoteShapeModel`";
  }

  @Override
  public final void updateAutoIncrement(ReaderNoteShapeModel model, Number id) {
    // Accepts any Number and narrows it with longValue, because the model keeps its id as a
    // primitive long.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(ReaderNoteShapeModel model) {
    // Returns the primitive id boxed; a value of 0 is what exists treats as not yet stored.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the AUTOINCREMENT column declared in getCreationQuery.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ReaderNoteShapeModel_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      ReaderNoteShapeModel model) {
    // Null reference fields are written as explicit NULLs instead of being left out, so writing a
    // model with a cleared field also clears that column.
    if (model.shapeUniqueId != null) {
      contentValues.put(ReaderNoteShapeModel_Table.shapeUniqueId.getName(), model.shapeUniqueId);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.shapeUniqueId.getName());
    }
    // A null Date stays null and never reaches the converter; otherwise the column stores the
    // converter's Long result.
    Long createdAtValue = null;
    if (model.createdAt != null) {
      createdAtValue = dateConverter.getDBValue(model.createdAt);
    }
    if (createdAtValue != null) {
      contentValues.put(ReaderNoteShapeModel_Table.createdAt.getName(), createdAtValue);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.createdAt.getName());
    }
    Long updatedAtValue = null;
    if (model.updatedAt != null) {
      updatedAtValue = dateConverter.getDBValue(model.updatedAt);
    }
    if (updatedAtValue != null) {
      contentValues.put(ReaderNoteShapeModel_Table.updatedAt.getName(), updatedAtValue);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.updatedAt.getName());
    }
    if (model.documentUniqueId != null) {
      contentValues.put(ReaderNoteShapeModel_Table.documentUniqueId.getName(), model.documentUniqueId);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.documentUniqueId.getName());
    }
    if (model.pageUniqueId != null) {
      contentValues.put(ReaderNoteShapeModel_Table.pageUniqueId.getName(), model.pageUniqueId);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.pageUniqueId.getName());
    }
    if (model.subPageUniqueId != null) {
      contentValues.put(ReaderNoteShapeModel_Table.subPageUniqueId.getName(), model.subPageUniqueId);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.subPageUniqueId.getName());
    }
    if (model.appId != null) {
      contentValues.put(ReaderNoteShapeModel_Table.appId.getName(), model.appId);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.appId.getName());
    }
    // Primitive fields have no null case and are always written, so an unset value is stored as
    // its Java default of 0.
    contentValues.put(ReaderNoteShapeModel_Table.pageOriginWidth.getName(), model.pageOriginWidth);
    contentValues.put(ReaderNoteShapeModel_Table.pageOriginHeight.getName(), model.pageOriginHeight);
    contentValues.put(ReaderNoteShapeModel_Table.color.getName(), model.color);
    contentValues.put(ReaderNoteShapeModel_Table.thickness.getName(), model.thickness);
    contentValues.put(ReaderNoteShapeModel_Table.zorder.getName(), model.zorder);
    // The converter wraps the point list in a Blob, and the column receives that Blob's raw byte
    // array.
    Blob pointsBlob = null;
    if (model.points != null) {
      pointsBlob = touchPointListConverter.getDBValue(model.points);
    }
    if (model.points != null && pointsBlob.getBlob() != null) {
      contentValues.put(ReaderNoteShapeModel_Table.points.getName(), pointsBlob.getBlob());
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.points.getName());
    }
    // The rectangle is stored as the converter's String form in a TEXT column and parsed back in
    // loadFromCursor.
    String boundingRectValue = null;
    if (model.boundingRect != null) {
      boundingRectValue = rectangleConverter.getDBValue(model.boundingRect);
    }
    if (boundingRectValue != null) {
      contentValues.put(ReaderNoteShapeModel_Table.boundingRect.getName(), boundingRectValue);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.boundingRect.getName());
    }
    contentValues.put(ReaderNoteShapeModel_Table.shapeType.getName(), model.shapeType);
    if (model.extraAttributes != null) {
      contentValues.put(ReaderNoteShapeModel_Table.extraAttributes.getName(), model.extraAttributes);
    } else {
      contentValues.putNull(ReaderNoteShapeModel_Table.extraAttributes.getName());
    }
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ReaderNoteShapeModel model) {
    // Adds the id column first and then reuses the insert mapping, so these values carry all
    // seventeen columns including the primary key.
    contentValues.put(ReaderNoteShapeModel_Table.id.getName(), model.id);
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement,
      ReaderNoteShapeModel model, int startBindIndex) {
    // Bind positions are 1-based and shifted by startBindIndex. With startBindIndex 0,
    // shapeUniqueId lands at 1 and extraAttributes at 16, matching the sixteen placeholders of
    // getInsertQuery; with 1 they move to 2 through 17.
    if (model.shapeUniqueId != null) {
      databaseStatement.bindString(startBindIndex + 1, model.shapeUniqueId);
    } else {
      databaseStatement.bindNull(startBindIndex + 1);
    }
    Long createdAtValue = null;
    if (model.createdAt != null) {
      createdAtValue = dateConverter.getDBValue(model.createdAt);
    }
    if (createdAtValue != null) {
      databaseStatement.bindLong(1 + startBindIndex + 1, createdAtValue);
    } else {
      databaseStatement.bindNull(1 + startBindIndex + 1);
    }
    Long updatedAtValue = null;
    if (model.updatedAt != null) {
      updatedAtValue = dateConverter.getDBValue(model.updatedAt);
    }
    if (updatedAtValue != null) {
      databaseStatement.bindLong(2 + startBindIndex + 1, updatedAtValue);
    } else {
      databaseStatement.bindNull(2 + startBindIndex + 1);
    }
    if (model.documentUniqueId != null) {
      databaseStatement.bindString(3 + startBindIndex + 1, model.documentUniqueId);
    } else {
      databaseStatement.bindNull(3 + startBindIndex + 1);
    }
    if (model.pageUniqueId != null) {
      databaseStatement.bindString(4 + startBindIndex + 1, model.pageUniqueId);
    } else {
      databaseStatement.bindNull(4 + startBindIndex + 1);
    }
    if (model.subPageUniqueId != null) {
      databaseStatement.bindString(5 + startBindIndex + 1, model.subPageUniqueId);
    } else {
      databaseStatement.bindNull(5 + startBindIndex + 1);
    }
    if (model.appId != null) {
      databaseStatement.bindString(6 + startBindIndex + 1, model.appId);
    } else {
      databaseStatement.bindNull(6 + startBindIndex + 1);
    }
    // Each offset here must stay in step with the column order in both insert queries; reordering
    // one without the others would put values in the wrong columns.
    databaseStatement.bindLong(7 + startBindIndex + 1, model.pageOriginWidth);
    databaseStatement.bindLong(8 + startBindIndex + 1, model.pageOriginHeight);
    databaseStatement.bindLong(9 + startBindIndex + 1, model.color);
    // The float thickness is widened to double for binding into the REAL column.
    databaseStatement.bindDouble(10 + startBindIndex + 1, model.thickness);
    databaseStatement.bindLong(11 + startBindIndex + 1, model.zorder);
    Blob pointsBlob = null;
    if (model.points != null) {
      pointsBlob = touchPointListConverter.getDBValue(model.points);
    }
    if (model.points != null && pointsBlob.getBlob() != null) {
      databaseStatement.bindBlob(12 + startBindIndex + 1, pointsBlob.getBlob());
    } else {
      databaseStatement.bindNull(12 + startBindIndex + 1);
    }
    String boundingRectValue = null;
    if (model.boundingRect != null) {
      boundingRectValue = rectangleConverter.getDBValue(model.boundingRect);
    }
    if (boundingRectValue != null) {
      databaseStatement.bindString(13 + startBindIndex + 1, boundingRectValue);
    } else {
      databaseStatement.bindNull(13 + startBindIndex + 1);
    }
    // shapeType is a primitive int bound as a long, so it never takes the NULL branch.
    databaseStatement.bindLong(14 + startBindIndex + 1, model.shapeType);
    if (model.extraAttributes != null) {
      databaseStatement.bindString(15 + startBindIndex + 1, model.extraAttributes);
    } else {
      databaseStatement.bindNull(15 + startBindIndex + 1);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement,
      ReaderNoteShapeModel model) {
    // The id takes position 1 and the other sixteen columns follow from position 2, matching the
    // seventeen placeholders of getInsertWithIdQuery.
    databaseStatement.bindLong(1, model.id);
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final String getInsertQuery() {
    // Omits `id` so SQLite assigns it; the column order here fixes the bind offsets used in
    // bindToInsertStatement.
    return "INSERT INTO `ReaderNoteShapeModel`(`shapeUniqueId`,`createdAt`,`updatedAt`,`documentUniqueId`,`pageUniqueId`,`subPageUniqueId`,`appId`,`pageOriginWidth`,`pageOriginHeight`,`color`,`thickness`,`zorder`,`points`,`boundingRect`,`shapeType`,`extraAttributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    // Same columns as getInsertQuery with `id` first, for rows whose primary key is already set.
    return "INSERT INTO `ReaderNoteShapeModel`(`id`,`shapeUniqueId`,`createdAt`,`updatedAt`,`documentUniqueId`,`pageUniqueId`,`subPageUniqueId`,`appId`,`pageOriginWidth`,`pageOriginHeight`,`color`,`thickness`,`zorder`,`points`,`boundingRect`,`shapeType`,`extraAttributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // shapeUniqueId is UNIQUE ON CONFLICT FAIL, so inserting a second row with an equal non-null
    // shapeUniqueId fails that statement; SQLite still allows any number of NULLs in a UNIQUE
    // column.
    return "CREATE TABLE IF NOT EXISTS `ReaderNoteShapeModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`shapeUniqueId` TEXT UNIQUE ON CONFLICT FAIL,`createdAt` INTEGER,`updatedAt` INTEGER,`documentUniqueId` TEXT,`pageUniqueId` TEXT,`subPageUniqueId` TEXT,`appId` TEXT,`pageOriginWidth` INTEGER,`pageOriginHeight` INTEGER,`color` INTEGER,`thickness` REAL,`zorder` INTEGER,`points` BLOB,`boundingRect` TEXT,`shapeType` INTEGER,`extraAttributes` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ReaderNoteShapeModel model) {
    // Columns are found by name, so the cursor may list them in any order. When a column is
    // missing (index -1) or NULL, the field is reset to 0 or null rather than left alone, so a
    // reused model keeps no value from an earlier row.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }
    int index_shapeUniqueId = cursor.getColumnIndex("shapeUniqueId");
    if(index_shapeUniqueId != -1 && !cursor.isNull(index_shapeUniqueId)) {
      model.shapeUniqueId = cursor.getString(index_shapeUniqueId);
    } else {
      model.shapeUniqueId = null;
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // The stored Long is turned back into a Date by the same converter that produced it on
      // write.
      model.createdAt = dateConverter.getModelValue(cursor.getLong(index_createdAt));
    } else {
      model.createdAt = null;
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.updatedAt = dateConverter.getModelValue(cursor.getLong(index_updatedAt));
    } else {
      model.updatedAt = null;
    }
    int index_documentUniqueId = cursor.getColumnIndex("documentUniqueId");
    if(index_documentUniqueId != -1 && !cursor.isNull(index_documentUniqueId)) {
      model.documentUniqueId = cursor.getString(index_documentUniqueId);
    } else {
      model.documentUniqueId = null;
    }
    int index_pageUniqueId = cursor.getColumnIndex("pageUniqueId");
    if(index_pageUniqueId != -1 && !cursor.isNull(index_pageUniqueId)) {
      model.pageUniqueId = cursor.getString(index_pageUniqueId);
    } else {
      model.pageUniqueId = null;
    }
    int index_subPageUniqueId = cursor.getColumnIndex("subPageUniqueId");
    if(index_subPageUniqueId != -1 && !cursor.isNull(index_subPageUniqueId)) {
      model.subPageUniqueId = cursor.getString(index_subPageUniqueId);
    } else {
      model.subPageUniqueId = null;
    }
    int index_appId = cursor.getColumnIndex("appId");
    if(index_appId != -1 && !cursor.isNull(index_appId)) {
      model.appId = cursor.getString(index_appId);
    } else {
      model.appId = null;
    }
    int index_pageOriginWidth = cursor.getColumnIndex("pageOriginWidth");
    if(index_pageOriginWidth != -1 && !cursor.isNull(index_pageOriginWidth)) {
      model.pageOriginWidth = cursor.getInt(index_pageOriginWidth);
    } else {
      model.pageOriginWidth = 0;
    }
    int index_pageOriginHeight = cursor.getColumnIndex("pageOriginHeight");
    if(index_pageOriginHeight != -1 && !cursor.isNull(index_pageOriginHeight)) {
      model.pageOriginHeight = cursor.getInt(index_pageOriginHeight);
    } else {
      model.pageOriginHeight = 0;
    }
    int index_color = cursor.getColumnIndex("color");
    if(index_color != -1 && !cursor.isNull(index_color)) {
      model.color = cursor.getInt(index_color);
    } else {
      model.color = 0;
    }
    int index_thickness = cursor.getColumnIndex("thickness");
    if(index_thickness != -1 && !cursor.isNull(index_thickness)) {
      // getFloat narrows the REAL value back to the model's float field.
      model.thickness = cursor.getFloat(index_thickness);
    } else {
      model.thickness = 0;
    }
    int index_zorder = cursor.getColumnIndex("zorder");
    if(index_zorder != -1 && !cursor.isNull(index_zorder)) {
      model.zorder = cursor.getInt(index_zorder);
    } else {
      model.zorder = 0;
    }
    int index_points = cursor.getColumnIndex("points");
    if(index_points != -1 && !cursor.isNull(index_points)) {
      // The raw bytes are wrapped in a Blob because the converter decodes from a Blob, not from a
      // byte array.
      model.points = touchPointListConverter.getModelValue(new Blob(cursor.getBlob(index_points)));
    } else {
      model.points = null;
    }
    int index_boundingRect = cursor.getColumnIndex("boundingRect");
    if(index_boundingRect != -1 && !cursor.isNull(index_boundingRect)) {
      // Rebuilds the rectangle from the String the converter wrote in the insert paths.
      model.boundingRect = rectangleConverter.getModelValue(cursor.getString(index_boundingRect));
    } else {
      model.boundingRect = null;
    }
    int index_shapeType = cursor.getColumnIndex("shapeType");
    if(index_shapeType != -1 && !cursor.isNull(index_shapeType)) {
      model.shapeType = cursor.getInt(index_shapeType);
    } else {
      model.shapeType = 0;
    }
    int index_extraAttributes = cursor.getColumnIndex("extraAttributes");
    if(index_extraAttributes != -1 && !cursor.isNull(index_extraAttributes)) {
      // extraAttributes is copied as stored text with no conversion.
      model.extraAttributes = cursor.getString(index_extraAttributes);
    } else {
      model.extraAttributes = null;
    }
  }

  @Override
  public final boolean exists(ReaderNoteShapeModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less answers false without querying. Otherwise it counts rows matching
    // getPrimaryConditionClause: with id 5 it runs a count where `id` = 5 and returns true only
    // when that count is above 0.
    return model.id > 0 && new Select(Method.count()).from(ReaderNoteShapeModel.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ReaderNoteShapeModel model) {
    // The row is identified by id alone; the unique shapeUniqueId takes no part in this match.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ReaderNoteShapeModel_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Looks a column property up by name in the table class, which lists the same columns as the
    // queries here.
    return ReaderNoteShapeModel_Table.getProperty(name);
  }

  @Override
  public final ReaderNoteShapeModel newInstance() {
    // Yields an empty model for loadFromCursor to fill; every column field is then overwritten
    // from the cursor.
    return new ReaderNoteShapeModel();
  }
}
