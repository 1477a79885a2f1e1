/*
 * Maps Library objects to and from rows of the `Library` SQLite table for DBFlow's ModelAdapter.
 * Writes go through fillContentValues or fillStatement, which handle nine data columns in one
 * fixed order, and their WithId variants put the auto-increment id in front. Reads go through
 * readFromCursor. All three share typeConverterDate, which stores createdAt and updatedAt as
 * INTEGER values. The column lists in getInsertQuery and getInsertWithIdQuery and the bind indexes
 * in fillStatement share one order and must be changed together, or values land in the wrong
 * columns; row identity rests on the id column alone, through buildPrimaryCondition and existsIn.
 */
package com.vallezo.android.sdk.data.model;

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

public final class Library_Adapter extends ModelAdapter {
  /**
   * Fetched once from the DatabaseHolder in the constructor and shared by fillContentValues,
   * fillStatement and readFromCursor to turn Date values into Long column values and back.
   */
  private final DateConverter typeConverterDate;

  // Untyped entry points called by the base adapter; each casts and forwards to the typed method.
  @Override
  public void bindToContentValues(ContentValues values, Model model) {
    // Leaves id out, so these values carry only the nine data columns; bindToInsertValues below is
    // the variant that also puts id.
    fillContentValues(values, (Library) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    readFromCursor(cursor, (Library) model);
  }

  @Override
  public void updateAutoIncrement(Model model, Number id) {
    bindId((Library) model, id);
  }

  @Override
  public void bindToStatement(DatabaseStatement statement, Model model) {
    // Binds ten values with id first, so the statement it receives must have the placeholder
    // layout of getInsertWithIdQuery.
    fillStatementWithId(statement, (Library) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, Model model, int start) {
    // start is passed through unchanged and counts the placeholders before the first data column.
    fillStatement(statement, (Library) model, start);
  }

  @Override
  public boolean exists(Model model, DatabaseWrapper wrapper) {
    return existsIn((Library) model, wrapper);
  }

  @Override
  public Number getAutoIncrementingId(Model model) {
    return getId((Library) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return buildPrimaryCondition((Library) model);
  }

  @Override
  public void bindToInsertValues(ContentValues values, Model model) {
    fillContentValuesWithId(values, (Library) model);
  }

  @Override
  public Model newInstance() {
    return createInstance();
  }

  public Library_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder has a DateConverter registered for Date; the lookup happens once
    // here rather than per row.
    typeConverterDate = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Library> getModelClass() {
    return Library.class;
  }

  @Override
  public final String getTableName() {
    return "`Library`";
  }

  public final void bindId(Library model, Number id) {
    // Receives the row id from an insert; longValue narrows any Number to long, so an Integer 42
    // is stored as 42L.
    model.id = id.longValue();
  }

  public final Number getId(Library model) {
    // Autoboxes the primitive id; a model that has not been saved reports 0.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the primary key column in getCreationQuery and the name readFromCursor looks up.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Library_Table.getAllColumnProperties();
  }

  /**
   * Every column is always written: a null field becomes an explicit SQL NULL through putNull, so
   * applying these values overwrites a stored value with NULL instead of leaving it untouched.
   */
  public final void fillContentValues(ContentValues values, Library model) {
    if(model.guid != null) {
      values.put(Library_Table.guid.getName(), model.guid);
    } else {
      values.putNull(Library_Table.guid.getName());
    }
    if(model.idString != null) {
      values.put(Library_Table.idString.getName(), model.idString);
    } else {
      values.putNull(Library_Table.idString.getName());
    }
    if(model.name != null) {
      values.put(Library_Table.name.getName(), model.name);
    } else {
      values.putNull(Library_Table.name.getName());
    }
    if(model.description != null) {
      values.put(Library_Table.description.getName(), model.description);
    } else {
      values.putNull(Library_Table.description.getName());
    }
    if(model.queryString != null) {
      values.put(Library_Table.queryString.getName(), model.queryString);
    } else {
      values.putNull(Library_Table.queryString.getName());
    }
    if(model.extraAttributes != null) {
      values.put(Library_Table.extraAttributes.getName(), model.extraAttributes);
    } else {
      values.putNull(Library_Table.extraAttributes.getName());
    }
    if(model.parentUniqueId != null) {
      values.put(Library_Table.parentUniqueId.getName(), model.parentUniqueId);
    } else {
      values.putNull(Library_Table.parentUniqueId.getName());
    }
    // The converter is called only for a non-null Date; a null date skips it and ends up as NULL
    // in the column.
    final Long refCreatedAt = model.getCreatedAt() != null ? typeConverterDate.getDBValue(model.getCreatedAt()) : null;
    if(refCreatedAt != null) {
      values.put(Library_Table.createdAt.getName(), refCreatedAt);
    } else {
      values.putNull(Library_Table.createdAt.getName());
    }
    final Long refUpdatedAt = model.getUpdatedAt() != null ? typeConverterDate.getDBValue(model.getUpdatedAt()) : null;
    if(refUpdatedAt != null) {
      values.put(Library_Table.updatedAt.getName(), refUpdatedAt);
    } else {
      values.putNull(Library_Table.updatedAt.getName());
    }
  }

  public final void fillContentValuesWithId(ContentValues values, Library model) {
    // id is a primitive long, so it is put with no null check; a model never saved contributes 0.
    values.put(Library_Table.id.getName(), model.id);
    fillContentValues(values, model);
  }

  /**
   * Binds the nine non-id columns at start+1 through start+9, in the same order as the columns in
   * getInsertQuery(). With start 0 guid is bound at 1; with start 1 (fillStatementWithId) guid
   * moves to 2 after id.
   */
  public final void fillStatement(DatabaseStatement statement, Library model, int start) {
    if(model.guid != null) {
      statement.bindString(start + 1, model.guid);
    } else {
      statement.bindNull(start + 1);
    }
    if(model.idString != null) {
      statement.bindString(start + 2, model.idString);
    } else {
      statement.bindNull(start + 2);
    }
    if(model.name != null) {
      statement.bindString(start + 3, model.name);
    } else {
      statement.bindNull(start + 3);
    }
    if(model.description != null) {
      statement.bindString(start + 4, model.description);
    } else {
      statement.bindNull(start + 4);
    }
    if(model.queryString != null) {
      statement.bindString(start + 5, model.queryString);
    } else {
      statement.bindNull(start + 5);
    }
    if(model.extraAttributes != null) {
      statement.bindString(start + 6, model.extraAttributes);
    } else {
      statement.bindNull(start + 6);
    }
    if(model.parentUniqueId != null) {
      statement.bindString(start + 7, model.parentUniqueId);
    } else {
      statement.bindNull(start + 7);
    }
    final Long refCreatedAt = model.getCreatedAt() != null ? typeConverterDate.getDBValue(model.getCreatedAt()) : null;
    if(refCreatedAt != null) {
      statement.bindLong(start + 8, refCreatedAt);
    } else {
      statement.bindNull(start + 8);
    }
    final Long refUpdatedAt = model.getUpdatedAt() != null ? typeConverterDate.getDBValue(model.getUpdatedAt()) : null;
    if(refUpdatedAt != null) {
      statement.bindLong(start + 9, refUpdatedAt);
    } else {
      statement.bindNull(start + 9);
    }
  }

  /**
   * Binds id at index 1 and shifts the rest by one, matching the ten placeholders of
   * getInsertWithIdQuery().
   */
  public final void fillStatementWithId(DatabaseStatement statement, Library model) {
    statement.bindLong(1, model.id);
    fillStatement(statement, model, 1);
  }

  @Override
  public final String getInsertQuery() {
    // Nine placeholders whose positions 1 to 9 match fillStatement with start 0; id is left out so
    // AUTOINCREMENT supplies it.
    return "INSERT INTO `Library`(`guid`,`idString`,`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    return "INSERT INTO `Library`(`id`,`guid`,`idString`,`name`,`description`,`queryString`,`extraAttributes`,`parentUniqueId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated call a no-op. Both dates are INTEGER columns because the
    // converter writes them as Long.
    return "CREATE TABLE IF NOT EXISTS `Library`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`name` TEXT,`description` TEXT,`queryString` TEXT,`extraAttributes` TEXT,`parentUniqueId` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  public final void readFromCursor(Cursor cursor, Library model) {
    // Columns are found by name, so the cursor may hold them in any order or only some of them.
    // getColumnIndex gives -1 for an absent column, and an absent or NULL column resets the field
    // to 0 or null instead of keeping its old value: a cursor with only id and name leaves guid
    // through updatedAt null.
    final int indexId = cursor.getColumnIndex("id");
    if(indexId != -1 && !cursor.isNull(indexId)) {
      model.id = cursor.getLong(indexId);
    } else {
      // A row without an id yields 0, which makes existsIn report false for this model.
      model.id = 0;
    }
    final int indexGuid = cursor.getColumnIndex("guid");
    if(indexGuid != -1 && !cursor.isNull(indexGuid)) {
      model.guid = cursor.getString(indexGuid);
    } else {
      model.guid = null;
    }
    final int indexIdString = cursor.getColumnIndex("idString");
    if(indexIdString != -1 && !cursor.isNull(indexIdString)) {
      model.idString = cursor.getString(indexIdString);
    } else {
      model.idString = null;
    }
    final int indexName = cursor.getColumnIndex("name");
    if(indexName != -1 && !cursor.isNull(indexName)) {
      model.name = cursor.getString(indexName);
    } else {
      model.name = null;
    }
    final int indexDescription = cursor.getColumnIndex("description");
    if(indexDescription != -1 && !cursor.isNull(indexDescription)) {
      model.description = cursor.getString(indexDescription);
    } else {
      model.description = null;
    }
    final int indexQueryString = cursor.getColumnIndex("queryString");
    if(indexQueryString != -1 && !cursor.isNull(indexQueryString)) {
      model.queryString = cursor.getString(indexQueryString);
    } else {
      model.queryString = null;
    }
    final int indexExtraAttributes = cursor.getColumnIndex("extraAttributes");
    if(indexExtraAttributes != -1 && !cursor.isNull(indexExtraAttributes)) {
      model.extraAttributes = cursor.getString(indexExtraAttributes);
    } else {
      model.extraAttributes = null;
    }
    final int indexParentUniqueId = cursor.getColumnIndex("parentUniqueId");
    if(indexParentUniqueId != -1 && !cursor.isNull(indexParentUniqueId)) {
      model.parentUniqueId = cursor.getString(indexParentUniqueId);
    } else {
      model.parentUniqueId = null;
    }
    final int indexCreatedAt = cursor.getColumnIndex("createdAt");
    if(indexCreatedAt != -1 && !cursor.isNull(indexCreatedAt)) {
      // The stored Long is turned back into a Date by the same converter and set through the
      // setter, the accessor pair the write paths read from.
      model.setCreatedAt(typeConverterDate.getModelValue(cursor.getLong(indexCreatedAt)));
    } else {
      model.setCreatedAt(null);
    }
    final int indexUpdatedAt = cursor.getColumnIndex("updatedAt");
    if(indexUpdatedAt != -1 && !cursor.isNull(indexUpdatedAt)) {
      model.setUpdatedAt(typeConverterDate.getModelValue(cursor.getLong(indexUpdatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  public final boolean existsIn(Library model, DatabaseWrapper wrapper) {
    // && short-circuits, so an id of 0 or less returns false without touching the database.
    // Otherwise it runs a COUNT query filtered by buildPrimaryCondition: id 7 counts rows whose id
    // equals 7 and answers true when that count is at least 1.
    return model.id > 0 && new Select(Method.count()).from(Library.class).where(new SQLCondition[]{buildPrimaryCondition(model)}).count(wrapper) > 0;
  }

  public final ConditionGroup buildPrimaryCondition(Library model) {
    // The clause holds one AND-ed equality on id, so guid and idString play no part in row
    // identity.
    final ConditionGroup conditionGroup = ConditionGroup.clause();
    conditionGroup.and(Library_Table.id.eq(model.id));
    return conditionGroup;
  }

  public final Library createInstance() {
    // Reached through newInstance as the target object that readFromCursor then fills.
    return new Library();
  }

  @Override
  public final BaseProperty getProperty(String fieldName) {
    // Field-name lookup is delegated to Library_Table.
    return Library_Table.getProperty(fieldName);
  }
}
