/*
 * Maps ReaderNoteDocumentModel objects to rows of a SQLite table, and rows back to objects,
 * through DBFlow's ModelAdapter contract. Writes go through bindToContentValues or
 * bindToInsertStatement. Reads go through loadFromCursor. In both directions the two Date fields
 * pass through the holder's DateConverter and the page map passes through a ConverterPageMap. The
 * column order in the two INSERT queries must match the bind slots used in bindToInsertStatement
 * and bindToStatement. Row identity, existence checks and primary-key conditions all rest on the
 * auto-increment id alone.
 */
package com.vallezo.kreader.note.model;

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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class ReaderNoteDocumentModel_Adapter extends ModelAdapter<ReaderNoteDocumentModel> {
  /**
   * Taken from the holder once in the constructor and shared by createdAt and updatedAt, for both
   * writing and reading.
   */
  private final DateConverter global_typeConverterDateConverter;

  /**
   * Turns readerNotePageNameMap into a String for the TEXT column and parses that String back on
   * load.
   */
  private final ConverterPageMap typeConverterConverterPageMap = new ConverterPageMap();

  public ReaderNoteDocumentModel_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast requires the holder's converter for Date to be a DateConverter; any other type
    // throws ClassCastException here, while the adapter is being built.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<ReaderNoteDocumentModel> getModelClass() {
    return ReaderNoteDocumentModel.class;
  }

  @Override
  public final String getTableName() {
    return "`ReaderNoteDocumentModel`";
  }

  @Override
  public final void updateAutoIncrement(ReaderNoteDocumentModel model, Number id) {
    // Receives the row id assigned by the database after an insert; longValue narrows whatever
    // Number subtype arrives into the long field.
    model.id = id.longValue();
  }

  @Override
  public Number getAutoIncrementingId(ReaderNoteDocumentModel model) {
    // The primitive long is boxed to a Long on return, so this is never null. A model that has not
    // been saved reports 0.
    return getId(model);
  }

  public final Number getId(ReaderNoteDocumentModel model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the AUTOINCREMENT column declared in getCreationQuery.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ReaderNoteDocumentModel_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      ReaderNoteDocumentModel model) {
    // Dates are converted only when present, so the converter never sees null and a missing date
    // becomes SQL NULL.
    Long refCreatedAt = model.createdAt != null ? global_typeConverterDateConverter.getDBValue(model.createdAt) : null;
    Long refUpdatedAt = model.updatedAt != null ? global_typeConverterDateConverter.getDBValue(model.updatedAt) : null;

    // Each nullable field writes an explicit putNull rather than leaving the key out. Used in an
    // UPDATE, a null field therefore clears the stored value instead of keeping the old one.
    if (refCreatedAt != null) {
      contentValues.put(ReaderNoteDocumentModel_Table.createdAt.getName(), refCreatedAt);
    } else {
      contentValues.putNull(ReaderNoteDocumentModel_Table.createdAt.getName());
    }
    if (refUpdatedAt != null) {
      contentValues.put(ReaderNoteDocumentModel_Table.updatedAt.getName(), refUpdatedAt);
    } else {
      contentValues.putNull(ReaderNoteDocumentModel_Table.updatedAt.getName());
    }
    if (model.uniqueId != null) {
      contentValues.put(ReaderNoteDocumentModel_Table.uniqueId.getName(), model.uniqueId);
    } else {
      contentValues.putNull(ReaderNoteDocumentModel_Table.uniqueId.getName());
    }
    if (model.parentUniqueId != null) {
      contentValues.put(ReaderNoteDocumentModel_Table.parentUniqueId.getName(), model.parentUniqueId);
    } else {
      contentValues.putNull(ReaderNoteDocumentModel_Table.parentUniqueId.getName());
    }
    if (model.subPageName != null) {
      contentValues.put(ReaderNoteDocumentModel_Table.subPageName.getName(), model.subPageName);
    } else {
      contentValues.putNull(ReaderNoteDocumentModel_Table.subPageName.getName());
    }
    if (model.title != null) {
      contentValues.put(ReaderNoteDocumentModel_Table.title.getName(), model.title);
    } else {
      contentValues.putNull(ReaderNoteDocumentModel_Table.title.getName());
    }
    if (model.extraAttributes != null) {
      contentValues.put(ReaderNoteDocumentModel_Table.extraAttributes.getName(), model.extraAttributes);
    } else {
      contentValues.putNull(ReaderNoteDocumentModel_Table.extraAttributes.getName());
    }
    // The primitive fields have no null case and are always written. A never-set field stores 0.
    contentValues.put(ReaderNoteDocumentModel_Table.type.getName(), model.type);
    contentValues.put(ReaderNoteDocumentModel_Table.strokeWidth.getName(), model.strokeWidth);
    contentValues.put(ReaderNoteDocumentModel_Table.strokeColor.getName(), model.strokeColor);
    contentValues.put(ReaderNoteDocumentModel_Table.currentShapeType.getName(), model.currentShapeType);
    contentValues.put(ReaderNoteDocumentModel_Table.background.getName(), model.background);
    // The map is serialized before the null check, so a converter that returns null also ends up
    // as SQL NULL.
    String refReaderNotePageNameMap = model.readerNotePageNameMap != null ? typeConverterConverterPageMap.getDBValue(model.readerNotePageNameMap) : null;

    if (refReaderNotePageNameMap != null) {
      contentValues.put(ReaderNoteDocumentModel_Table.readerNotePageNameMap.getName(), refReaderNotePageNameMap);
    } else {
      contentValues.putNull(ReaderNoteDocumentModel_Table.readerNotePageNameMap.getName());
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, ReaderNoteDocumentModel model) {
    // bindToContentValues by itself leaves id out; this variant puts id first and then adds every
    // other column.
    contentValues.put(ReaderNoteDocumentModel_Table.id.getName(), model.id);
    bindToContentValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ReaderNoteDocumentModel model,
      int startBindIndex) {
    // Uses slots startBindIndex+1 through +13, in the exact column order of getInsertQuery. With
    // startBindIndex 0, createdAt lands in slot 1 and readerNotePageNameMap in slot 13.
    Long refCreatedAt = model.createdAt != null ? global_typeConverterDateConverter.getDBValue(model.createdAt) : null;
    Long refUpdatedAt = model.updatedAt != null ? global_typeConverterDateConverter.getDBValue(model.updatedAt) : null;

    if (refCreatedAt != null) {
      statement.bindLong(startBindIndex + 1, refCreatedAt);
    } else {
      statement.bindNull(startBindIndex + 1);
    }
    if (refUpdatedAt != null) {
      statement.bindLong(startBindIndex + 2, refUpdatedAt);
    } else {
      statement.bindNull(startBindIndex + 2);
    }
    if (model.uniqueId != null) {
      statement.bindString(startBindIndex + 3, model.uniqueId);
    } else {
      statement.bindNull(startBindIndex + 3);
    }
    if (model.parentUniqueId != null) {
      statement.bindString(startBindIndex + 4, model.parentUniqueId);
    } else {
      statement.bindNull(startBindIndex + 4);
    }
    if (model.subPageName != null) {
      statement.bindString(startBindIndex + 5, model.subPageName);
    } else {
      statement.bindNull(startBindIndex + 5);
    }
    if (model.title != null) {
      statement.bindString(startBindIndex + 6, model.title);
    } else {
      statement.bindNull(startBindIndex + 6);
    }
    if (model.extraAttributes != null) {
      statement.bindString(startBindIndex + 7, model.extraAttributes);
    } else {
      statement.bindNull(startBindIndex + 7);
    }
    // type, strokeColor, currentShapeType and background are bound as longs to match their INTEGER
    // columns. strokeWidth is widened from float to double for its REAL column.
    statement.bindLong(startBindIndex + 8, model.type);
    statement.bindDouble(startBindIndex + 9, model.strokeWidth);
    statement.bindLong(startBindIndex + 10, model.strokeColor);
    statement.bindLong(startBindIndex + 11, model.currentShapeType);
    statement.bindLong(startBindIndex + 12, model.background);
    String refReaderNotePageNameMap = model.readerNotePageNameMap != null ? typeConverterConverterPageMap.getDBValue(model.readerNotePageNameMap) : null;

    if (refReaderNotePageNameMap != null) {
      statement.bindString(startBindIndex + 13, refReaderNotePageNameMap);
    } else {
      statement.bindNull(startBindIndex + 13);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ReaderNoteDocumentModel model) {
    // Slot 1 takes id, and passing 1 as startBindIndex shifts the rest to slots 2 through 14. For
    // example, readerNotePageNameMap goes to 1+13 = 14, which matches the fourteen placeholders of
    // getInsertWithIdQuery.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertQuery() {
    // id is omitted so AUTOINCREMENT assigns it. The thirteen placeholders follow the slot order
    // in bindToInsertStatement.
    return "INSERT INTO `ReaderNoteDocumentModel`(`createdAt`,`updatedAt`,`uniqueId`,`parentUniqueId`,`subPageName`,`title`,`extraAttributes`,`type`,`strokeWidth`,`strokeColor`,`currentShapeType`,`background`,`readerNotePageNameMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    return "INSERT INTO `ReaderNoteDocumentModel`(`id`,`createdAt`,`updatedAt`,`uniqueId`,`parentUniqueId`,`subPageName`,`title`,`extraAttributes`,`type`,`strokeWidth`,`strokeColor`,`currentShapeType`,`background`,`readerNotePageNameMap`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // uniqueId is UNIQUE ON CONFLICT FAIL, so inserting a second row with the same non-null
    // uniqueId makes the statement fail. SQLite still allows several rows whose uniqueId is NULL.
    return "CREATE TABLE IF NOT EXISTS `ReaderNoteDocumentModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`createdAt` INTEGER,`updatedAt` INTEGER,`uniqueId` TEXT UNIQUE ON CONFLICT FAIL,`parentUniqueId` TEXT,`subPageName` TEXT,`title` TEXT,`extraAttributes` TEXT,`type` INTEGER,`strokeWidth` REAL,`strokeColor` INTEGER,`currentShapeType` INTEGER,`background` INTEGER,`readerNotePageNameMap` TEXT);";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, ReaderNoteDocumentModel model) {
    // Columns are found by name, so a cursor that selects only some columns still loads. A column
    // that is absent or NULL resets its field to 0 or null instead of keeping the earlier value,
    // so a reused model instance is fully overwritten.
    int indexid = cursor.getColumnIndex("id");
    if (indexid != -1 && !cursor.isNull(indexid)) {
      model.id = cursor.getLong(indexid);
    } else {
      model.id = 0;
    }
    int indexcreatedAt = cursor.getColumnIndex("createdAt");
    if (indexcreatedAt != -1 && !cursor.isNull(indexcreatedAt)) {
      // The stored long is turned back into a Date by the same converter that wrote it.
      model.createdAt = global_typeConverterDateConverter.getModelValue(cursor.getLong(indexcreatedAt));
    } else {
      model.createdAt = null;
    }
    int indexupdatedAt = cursor.getColumnIndex("updatedAt");
    if (indexupdatedAt != -1 && !cursor.isNull(indexupdatedAt)) {
      model.updatedAt = global_typeConverterDateConverter.getModelValue(cursor.getLong(indexupdatedAt));
    } else {
      model.updatedAt = null;
    }
    int indexuniqueId = cursor.getColumnIndex("uniqueId");
    if (indexuniqueId != -1 && !cursor.isNull(indexuniqueId)) {
      model.uniqueId = cursor.getString(indexuniqueId);
    } else {
      model.uniqueId = null;
    }
    int indexparentUniqueId = cursor.getColumnIndex("parentUniqueId");
    if (indexparentUniqueId != -1 && !cursor.isNull(indexparentUniqueId)) {
      model.parentUniqueId = cursor.getString(indexparentUniqueId);
    } else {
      model.parentUniqueId = null;
    }
    int indexsubPageName = cursor.getColumnIndex("subPageName");
    if (indexsubPageName != -1 && !cursor.isNull(indexsubPageName)) {
      model.subPageName = cursor.getString(indexsubPageName);
    } else {
      model.subPageName = null;
    }
    int indextitle = cursor.getColumnIndex("title");
    if (indextitle != -1 && !cursor.isNull(indextitle)) {
      model.title = cursor.getString(indextitle);
    } else {
      model.title = null;
    }
    int indexextraAttributes = cursor.getColumnIndex("extraAttributes");
    if (indexextraAttributes != -1 && !cursor.isNull(indexextraAttributes)) {
      model.extraAttributes = cursor.getString(indexextraAttributes);
    } else {
      model.extraAttributes = null;
    }
    int indextype = cursor.getColumnIndex("type");
    // A NULL or missing type falls back to 0, the same value a never-set int field is written
    // with.
    if (indextype != -1 && !cursor.isNull(indextype)) {
      model.type = cursor.getInt(indextype);
    } else {
      model.type = 0;
    }
    int indexstrokeWidth = cursor.getColumnIndex("strokeWidth");
    if (indexstrokeWidth != -1 && !cursor.isNull(indexstrokeWidth)) {
      // The REAL column is read with getFloat to fit the model's float field; digits beyond float
      // precision are lost.
      model.strokeWidth = cursor.getFloat(indexstrokeWidth);
    } else {
      model.strokeWidth = 0;
    }
    int indexstrokeColor = cursor.getColumnIndex("strokeColor");
    if (indexstrokeColor != -1 && !cursor.isNull(indexstrokeColor)) {
      model.strokeColor = cursor.getInt(indexstrokeColor);
    } else {
      model.strokeColor = 0;
    }
    int indexcurrentShapeType = cursor.getColumnIndex("currentShapeType");
    if (indexcurrentShapeType != -1 && !cursor.isNull(indexcurrentShapeType)) {
      model.currentShapeType = cursor.getInt(indexcurrentShapeType);
    } else {
      model.currentShapeType = 0;
    }
    int indexbackground = cursor.getColumnIndex("background");
    if (indexbackground != -1 && !cursor.isNull(indexbackground)) {
      model.background = cursor.getInt(indexbackground);
    } else {
      model.background = 0;
    }
    int indexreaderNotePageNameMap = cursor.getColumnIndex("readerNotePageNameMap");
    if (indexreaderNotePageNameMap != -1 && !cursor.isNull(indexreaderNotePageNameMap)) {
      // Only non-null text reaches the converter; a NULL column leaves the map null rather than
      // empty.
      model.readerNotePageNameMap = typeConverterConverterPageMap.getModelValue(cursor.getString(indexreaderNotePageNameMap));
    } else {
      model.readerNotePageNameMap = null;
    }
  }

  @Override
  public final boolean exists(ReaderNoteDocumentModel model, DatabaseWrapper databaseWrapper) {
    // An id of 0 or less short-circuits to false without a query, so a model that was never
    // inserted is reported absent. Otherwise the method counts rows matching the primary condition
    // and reports true for any count above zero.
    return model.id > 0 && new Select(Method.count()).from(ReaderNoteDocumentModel.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(databaseWrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(ReaderNoteDocumentModel model) {
    // The primary key is id alone, so the clause is a single id = model.id condition. uniqueId
    // plays no part in lookups here, even though it is unique.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(ReaderNoteDocumentModel_Table.id.eq(model.id));
    return clause;
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Resolves a column name to its property by deferring to ReaderNoteDocumentModel_Table.
    return ReaderNoteDocumentModel_Table.getProperty(columnName);
  }

  @Override
  public ReaderNoteDocumentModel newInstance() {
    // Delegates to createInstance, which returns an empty model from the no-argument constructor.
    // Its fields hold Java defaults until loadFromCursor fills them.
    return createInstance();
  }

  public final ReaderNoteDocumentModel createInstance()  {
    return new ReaderNoteDocumentModel();
  }
}
