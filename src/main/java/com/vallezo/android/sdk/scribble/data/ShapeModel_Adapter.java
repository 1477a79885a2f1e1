/*
 * Maps ShapeModel objects to and from rows of the ShapeModel SQLite table for the DBFlow library.
 * The library calls the untyped overrides, which cast and forward to typed methods. Writes go one
 * of two ways: through ContentValues keyed by column name (putValues, putValuesWithId), or through
 * prepared statements bound by position (bindStatementAtOffset, bindStatementWithId) that match
 * the two INSERT strings. Reads go through loadFromCursor. Three converters turn the date,
 * point-list and rectangle fields into column values and back, so a row reads back in the form it
 * was written. The id is chosen by SQLite on plain inserts, written back through setId, and is the
 * only key used by existence checks and primary conditions.
 */
package com.vallezo.android.sdk.scribble.data;

import android.content.ContentValues;
import android.database.Cursor;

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
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * Its only state is the three converter instances set at construction, so one adapter serves every
 * ShapeModel row.
 */
public final class ShapeModel_Adapter extends ModelAdapter {
  /**
   * Turns boundingRect into the TEXT column value and back; the same instance serves the write
   * paths and loadFromCursor.
   */
  private final ConverterRectangle boundingRectConverter = new ConverterRectangle();

  /**
   * Not created here but taken from the holder in the constructor, so createdAt and updatedAt use
   * whatever converter the holder registers for Date, mapping them to the INTEGER columns.
   */
  private final DateConverter dateConverter;

  /**
   * Turns the points list into a Blob for the BLOB column and rebuilds the list from the raw bytes
   * on load.
   */
  private final ConverterTouchPointList pointsConverter = new ConverterTouchPointList();

  // Untyped adapter entry points, each forwarding to the typed ShapeModel implementation.
  @Override
  public void bindToContentValues(ContentValues values, Model model) {
    putValues(values, (ShapeModel) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    loadFromCursor(cursor, (ShapeModel) model);
  }

  /**
   * Called with the row id SQLite picked, so a model inserted without an id learns it through
   * setId.
   */
  @Override
  public void updateAutoIncrement(Model model, Number id) {
    setId((ShapeModel) model, id);
  }

  @Override
  public void bindToStatement(DatabaseStatement statement, Model model) {
    bindStatementWithId(statement, (ShapeModel) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, Model model, int offset) {
    bindStatementAtOffset(statement, (ShapeModel) model, offset);
  }

  @Override
  public boolean exists(Model model, DatabaseWrapper wrapper) {
    return existsInDatabase((ShapeModel) model, wrapper);
  }

  @Override
  public Number getAutoIncrementingId(Model model) {
    return getId((ShapeModel) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return getPrimaryConditionGroup((ShapeModel) model);
  }

  @Override
  public void bindToInsertValues(ContentValues values, Model model) {
    putValuesWithId(values, (ShapeModel) model);
  }

  @Override
  public Model newInstance() {
    return createModel();
  }

  public ShapeModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the converter registered for Date to be a DateConverter; any other type
    // makes construction fail with ClassCastException.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ShapeModel> getModelClass() {
    return ShapeModel.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so it can go straight into SQL; the INSERT and CREATE strings below use the
    // same quoted name.
    return "`ShapeModel`";
  }

  public final void setId(ShapeModel model, Number id) {
    // Narrows whatever Number type is passed to a long; for example, an Integer 7 becomes 7L.
    model.id = id.longValue();
  }

  public final Number getId(ShapeModel model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted, unlike the table name; this is the column left out of getInsertQuery() so that
    // SQLite fills it.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ShapeModel_Table.getAllColumnProperties();
  }

  /**
   * Writes the 16 non-id columns by name, so their order doesn't matter here, unlike in
   * bindStatementAtOffset. A null field becomes an explicit NULL rather than being left out, so an
   * update through these values clears that column instead of keeping the old value.
   */
  public final void putValues(ContentValues values, ShapeModel model) {
    if (model.shapeUniqueId != null) {
      values.put(ShapeModel_Table.shapeUniqueId.getName(), model.shapeUniqueId);
    } else {
      values.putNull(ShapeModel_Table.shapeUniqueId.getName());
    }
    // A date goes through the converter only when it is set; a null date skips the converter and
    // is stored as NULL.
    Long refcreatedAt = model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null;
    if (refcreatedAt != null) {
      values.put(ShapeModel_Table.createdAt.getName(), refcreatedAt);
    } else {
      values.putNull(ShapeModel_Table.createdAt.getName());
    }
    Long refupdatedAt = model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null;
    if (refupdatedAt != null) {
      values.put(ShapeModel_Table.updatedAt.getName(), refupdatedAt);
    } else {
      values.putNull(ShapeModel_Table.updatedAt.getName());
    }
    if (model.documentUniqueId != null) {
      values.put(ShapeModel_Table.documentUniqueId.getName(), model.documentUniqueId);
    } else {
      values.putNull(ShapeModel_Table.documentUniqueId.getName());
    }
    if (model.pageUniqueId != null) {
      values.put(ShapeModel_Table.pageUniqueId.getName(), model.pageUniqueId);
    } else {
      values.putNull(ShapeModel_Table.pageUniqueId.getName());
    }
    if (model.subPageName != null) {
      values.put(ShapeModel_Table.subPageName.getName(), model.subPageName);
    } else {
      values.putNull(ShapeModel_Table.subPageName.getName());
    }
    if (model.appId != null) {
      values.put(ShapeModel_Table.appId.getName(), model.appId);
    } else {
      values.putNull(ShapeModel_Table.appId.getName());
    }
    // The numeric fields (width, height, color, thickness, zorder, and shapeType below) have no
    // null branch, so this adapter never writes NULL into those columns; a NULL written by other
    // means loads back as 0.
    values.put(ShapeModel_Table.pageOriginWidth.getName(), model.pageOriginWidth);
    values.put(ShapeModel_Table.pageOriginHeight.getName(), model.pageOriginHeight);
    values.put(ShapeModel_Table.color.getName(), model.color);
    values.put(ShapeModel_Table.thickness.getName(), model.thickness);
    values.put(ShapeModel_Table.zorder.getName(), model.zorder);
    // The column becomes NULL both when points is null and when the converted Blob holds no bytes.
    Blob refpoints = model.points != null ? pointsConverter.getDBValue(model.points) : null;
    if (model.points != null && refpoints.getBlob() != null) {
      values.put(ShapeModel_Table.points.getName(), refpoints.getBlob());
    } else {
      values.putNull(ShapeModel_Table.points.getName());
    }
    // Handled like the dates: a null rectangle skips the converter, and a null String from the
    // converter is also stored as NULL.
    String refboundingRect = model.boundingRect != null ? boundingRectConverter.getDBValue(model.boundingRect) : null;
    if (refboundingRect != null) {
      values.put(ShapeModel_Table.boundingRect.getName(), refboundingRect);
    } else {
      values.putNull(ShapeModel_Table.boundingRect.getName());
    }
    values.put(ShapeModel_Table.shapeType.getName(), model.shapeType);
    if (model.extraAttributes != null) {
      values.put(ShapeModel_Table.extraAttributes.getName(), model.extraAttributes);
    } else {
      values.putNull(ShapeModel_Table.extraAttributes.getName());
    }
  }

  public final void putValuesWithId(ContentValues values, ShapeModel model) {
    // Puts the id first and then the same 16 columns as putValues; for example, a model with id 12
    // yields values with id=12 plus its other fields.
    values.put(ShapeModel_Table.id.getName(), model.id);
    putValues(values, model);
  }

  /**
   * Binds the 16 non-id columns at positions 1+offset to 16+offset, in the same order as the column
   * list of the INSERT built by getInsertQuery(). Any new column or reordering must change this
   * method, the INSERT strings and the CREATE TABLE together, or values land in the wrong columns.
   */
  public final void bindStatementAtOffset(DatabaseStatement statement, ShapeModel model,int offset) {
    if (model.shapeUniqueId != null) {
      statement.bindString(1 + offset, model.shapeUniqueId);
    } else {
      statement.bindNull(1 + offset);
    }
    Long refcreatedAt = model.createdAt != null ? dateConverter.getDBValue(model.createdAt) : null;
    if (refcreatedAt != null) {
      statement.bindLong(2 + offset, refcreatedAt);
    } else {
      statement.bindNull(2 + offset);
    }
    Long refupdatedAt = model.updatedAt != null ? dateConverter.getDBValue(model.updatedAt) : null;
    if (refupdatedAt != null) {
      statement.bindLong(3 + offset, refupdatedAt);
    } else {
      statement.bindNull(3 + offset);
    }
    if (model.documentUniqueId != null) {
      statement.bindString(4 + offset, model.documentUniqueId);
    } else {
      statement.bindNull(4 + offset);
    }
    if (model.pageUniqueId != null) {
      statement.bindString(5 + offset, model.pageUniqueId);
    } else {
      statement.bindNull(5 + offset);
    }
    if (model.subPageName != null) {
      statement.bindString(6 + offset, model.subPageName);
    } else {
      statement.bindNull(6 + offset);
    }
    if (model.appId != null) {
      statement.bindString(7 + offset, model.appId);
    } else {
      statement.bindNull(7 + offset);
    }
    // Integer fields bind as SQLite INTEGER through bindLong, and thickness binds as REAL through
    // bindDouble, matching the column types in getCreationQuery().
    statement.bindLong(8 + offset, model.pageOriginWidth);
    statement.bindLong(9 + offset, model.pageOriginHeight);
    statement.bindLong(10 + offset, model.color);
    statement.bindDouble(11 + offset, model.thickness);
    statement.bindLong(12 + offset, model.zorder);
    Blob refpoints = model.points != null ? pointsConverter.getDBValue(model.points) : null;
    if (model.points != null && refpoints.getBlob() != null) {
      statement.bindBlob(13 + offset, refpoints.getBlob());
    } else {
      statement.bindNull(13 + offset);
    }
    String refboundingRect = model.boundingRect != null ? boundingRectConverter.getDBValue(model.boundingRect) : null;
    if (refboundingRect != null) {
      statement.bindString(14 + offset, refboundingRect);
    } else {
      statement.bindNull(14 + offset);
    }
    statement.bindLong(15 + offset, model.shapeType);
    if (model.extraAttributes != null) {
      statement.bindString(16 + offset, model.extraAttributes);
    } else {
      statement.bindNull(16 + offset);
    }
  }

  /**
   * The id takes parameter 1, so the remaining columns are shifted by an offset of 1: shapeUniqueId
   * goes to 2 and extraAttributes to 17, matching the 17 placeholders of getInsertWithIdQuery().
   */
  public final void bindStatementWithId(DatabaseStatement statement, ShapeModel model) {
    statement.bindLong(1, model.id);
    bindStatementAtOffset(statement, model, 1);
  }

  @Override
  public final String getInsertQuery() {
    // Leaves out id so the AUTOINCREMENT column gets a fresh value; it pairs with
    // bindStatementAtOffset at offset 0.
    return "INSERT INTO `ShapeModel`(`shapeUniqueId`,`createdAt`,`updatedAt`,`documentUniqueId`,`pageUniqueId`,`subPageName`,`appId`,`pageOriginWidth`,`pageOriginHeight`,`color`,`thickness`,`zorder`,`points`,`boundingRect`,`shapeType`,`extraAttributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    // Supplies id explicitly, so a row whose id already exists is rejected by the primary-key
    // constraint.
    return "INSERT INTO `ShapeModel`(`id`,`shapeUniqueId`,`createdAt`,`updatedAt`,`documentUniqueId`,`pageUniqueId`,`subPageName`,`appId`,`pageOriginWidth`,`pageOriginHeight`,`color`,`thickness`,`zorder`,`points`,`boundingRect`,`shapeType`,`extraAttributes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation harmless. shapeUniqueId is UNIQUE ON CONFLICT FAIL, so
    // a second row with the same non-null value fails that statement, while SQLite counts NULLs as
    // distinct and allows many null ids. Column names and types here must match both INSERT
    // strings and the binders.
    return "CREATE TABLE IF NOT EXISTS `ShapeModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`shapeUniqueId` TEXT UNIQUE ON CONFLICT FAIL,`createdAt` INTEGER,`updatedAt` INTEGER,`documentUniqueId` TEXT,`pageUniqueId` TEXT,`subPageName` TEXT,`appId` TEXT,`pageOriginWidth` INTEGER,`pageOriginHeight` INTEGER,`color` INTEGER,`thickness` REAL,`zorder` INTEGER,`points` BLOB,`boundingRect` TEXT,`shapeType` INTEGER,`extraAttributes` TEXT);";
  }

  /**
   * Looks up each column by name, so the cursor may hold its columns in any order or only some of
   * them. An absent column (index -1) or a NULL resets the field to null or 0 instead of keeping
   * its old value. For example, with a cursor selecting only id and color, a reused model keeps
   * those two fields and loses all the others.
   */
  public final void loadFromCursor(Cursor cursor, ShapeModel model) {
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      // 0 marks a model with no row id; existsInDatabase treats any id not above 0 as unsaved.
      model.id = 0;
    }
    int index_shapeUniqueId = cursor.getColumnIndex("shapeUniqueId");
    if (index_shapeUniqueId != -1 && !cursor.isNull(index_shapeUniqueId)) {
      model.shapeUniqueId = cursor.getString(index_shapeUniqueId);
    } else {
      model.shapeUniqueId = null;
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // Rebuilt through the same Date converter that produced the stored Long on write.
      model.createdAt = dateConverter.getModelValue(cursor.getLong(index_createdAt));
    } else {
      model.createdAt = null;
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.updatedAt = dateConverter.getModelValue(cursor.getLong(index_updatedAt));
    } else {
      model.updatedAt = null;
    }
    int index_documentUniqueId = cursor.getColumnIndex("documentUniqueId");
    if (index_documentUniqueId != -1 && !cursor.isNull(index_documentUniqueId)) {
      model.documentUniqueId = cursor.getString(index_documentUniqueId);
    } else {
      model.documentUniqueId = null;
    }
    int index_pageUniqueId = cursor.getColumnIndex("pageUniqueId");
    if (index_pageUniqueId != -1 && !cursor.isNull(index_pageUniqueId)) {
      model.pageUniqueId = cursor.getString(index_pageUniqueId);
    } else {
      model.pageUniqueId = null;
    }
    int index_subPageName = cursor.getColumnIndex("subPageName");
    if (index_subPageName != -1 && !cursor.isNull(index_subPageName)) {
      model.subPageName = cursor.getString(index_subPageName);
    } else {
      model.subPageName = null;
    }
    int index_appId = cursor.getColumnIndex("appId");
    if (index_appId != -1 && !cursor.isNull(index_appId)) {
      model.appId = cursor.getString(index_appId);
    } else {
      model.appId = null;
    }
    int index_pageOriginWidth = cursor.getColumnIndex("pageOriginWidth");
    if (index_pageOriginWidth != -1 && !cursor.isNull(index_pageOriginWidth)) {
      model.pageOriginWidth = cursor.getInt(index_pageOriginWidth);
    } else {
      model.pageOriginWidth = 0;
    }
    int index_pageOriginHeight = cursor.getColumnIndex("pageOriginHeight");
    if (index_pageOriginHeight != -1 && !cursor.isNull(index_pageOriginHeight)) {
      model.pageOriginHeight = cursor.getInt(index_pageOriginHeight);
    } else {
      model.pageOriginHeight = 0;
    }
    int index_color = cursor.getColumnIndex("color");
    if (index_color != -1 && !cursor.isNull(index_color)) {
      model.color = cursor.getInt(index_color);
    } else {
      model.color = 0;
    }
    int index_thickness = cursor.getColumnIndex("thickness");
    if (index_thickness != -1 && !cursor.isNull(index_thickness)) {
      // Read with getFloat, so whatever REAL value was stored comes back at float precision.
      model.thickness = cursor.getFloat(index_thickness);
    } else {
      model.thickness = 0;
    }
    int index_zorder = cursor.getColumnIndex("zorder");
    if (index_zorder != -1 && !cursor.isNull(index_zorder)) {
      model.zorder = cursor.getInt(index_zorder);
    } else {
      model.zorder = 0;
    }
    int index_points = cursor.getColumnIndex("points");
    if (index_points != -1 && !cursor.isNull(index_points)) {
      // The raw bytes are wrapped in a new Blob so that the converter receives the same type it
      // returned on the write paths.
      model.points = pointsConverter.getModelValue(new Blob(cursor.getBlob(index_points)));
    } else {
      model.points = null;
    }
    int index_boundingRect = cursor.getColumnIndex("boundingRect");
    if (index_boundingRect != -1 && !cursor.isNull(index_boundingRect)) {
      model.boundingRect = boundingRectConverter.getModelValue(cursor.getString(index_boundingRect));
    } else {
      model.boundingRect = null;
    }
    int index_shapeType = cursor.getColumnIndex("shapeType");
    if (index_shapeType != -1 && !cursor.isNull(index_shapeType)) {
      model.shapeType = cursor.getInt(index_shapeType);
    } else {
      model.shapeType = 0;
    }
    int index_extraAttributes = cursor.getColumnIndex("extraAttributes");
    if (index_extraAttributes != -1 && !cursor.isNull(index_extraAttributes)) {
      model.extraAttributes = cursor.getString(index_extraAttributes);
    } else {
      model.extraAttributes = null;
    }
  }

  public final boolean existsInDatabase(ShapeModel model, DatabaseWrapper wrapper) {
    // The id > 0 test short-circuits, so a model with id 0 is reported absent without any query.
    // Otherwise it counts rows matching the id; for example, id 42 runs a COUNT where id = 42 and
    // returns true only if that row is still present.
    return model.id > 0 && new Select(Method.count()).from(ShapeModel.class).where(new SQLCondition[]{getPrimaryConditionGroup(model)}).count(wrapper) > 0;
  }

  public final ConditionGroup getPrimaryConditionGroup(ShapeModel model) {
    // Only id forms the primary condition, so anything built from this clause matches a row by id
    // alone, and shapeUniqueId plays no part.
    ConditionGroup group = ConditionGroup.clause();
    group.and(ShapeModel_Table.id.eq(model.id));
    return group;
  }

  public final ShapeModel createModel() {
    // Returns an unpopulated model; its fields keep ShapeModel's own defaults until loadFromCursor
    // or the caller sets them.
    return new ShapeModel();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Resolves a column name to its property through ShapeModel_Table; the adapter keeps no name
    // map of its own.
    return ShapeModel_Table.getProperty(name);
  }
}
