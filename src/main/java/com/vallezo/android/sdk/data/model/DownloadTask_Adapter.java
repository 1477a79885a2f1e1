/*
 * Maps DownloadTask objects to and from rows of the DownloadTask SQLite table for the DBFlow model
 * layer. Writes use either ContentValues or prepared statements. With ContentValues,
 * bindToContentValues fills every non-id column and bindToInsertValues adds id. With statements,
 * bindToInsertStatement fills the nine non-id placeholders and bindToStatement prefixes the id.
 * loadFromCursor reads columns by name and resets a missing or NULL column to 0 or null. The
 * shared DateConverter turns finishedAt, createdAt and updatedAt between Date and a stored integer
 * on every path, and the auto-increment id alone identifies a row for exists and
 * getPrimaryConditionClause.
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

public final class DownloadTask_Adapter extends ModelAdapter {
  /**
   * Set once in the constructor and used for all three date columns when writing and reading, so
   * every date goes through the same conversion.
   */
  private final DateConverter dateConverter;

  // Untyped entry points called by the database layer; each delegates to the typed method.
  @Override
  public void bindToContentValues(ContentValues contentValues, Model model) {
    bindToContentValues(contentValues, (DownloadTask) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    loadFromCursor(cursor, (DownloadTask) model);
  }

  @Override
  public void updateAutoIncrement(Model model, Number id) {
    // The framework's auto-increment hook is routed into setId, which stores the given Number as a
    // long id.
    setId((DownloadTask) model, id);
  }

  @Override
  public void bindToStatement(DatabaseStatement databaseStatement, Model model) {
    bindToStatement(databaseStatement, (DownloadTask) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement databaseStatement, Model model, int start) {
    bindToInsertStatement(databaseStatement, (DownloadTask) model, start);
  }

  @Override
  public boolean exists(Model model, DatabaseWrapper wrapper) {
    return exists((DownloadTask) model, wrapper);
  }

  @Override
  public Number getAutoIncrementingId(Model model) {
    return getId((DownloadTask) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return getPrimaryConditionClause((DownloadTask) model);
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, Model model) {
    bindToInsertValues(contentValues, (DownloadTask) model);
  }

  @Override
  public Model newInstance() {
    return createInstance();
  }

  public DownloadTask_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The converter registered for Date is fetched by class and cast. If that converter is not a
    // DateConverter, construction fails with ClassCastException.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<DownloadTask> getModelClass() {
    return DownloadTask.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted like the table name inside the hard-coded SQL strings below; a rename must
    // change all of them together.
    return "`"+"DownloadTask"+"`";
  }

  public final void setId(DownloadTask model, Number id) {
    // longValue accepts any Number subtype; a null id throws NullPointerException.
    model.id = id.longValue();
  }

  public final Number getId(DownloadTask model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DownloadTask_Table.getAllColumnProperties();
  }

  /**
   * Covers every column but id, so the values can drive an update keyed by id or an insert where
   * AUTOINCREMENT picks the id. Null fields become explicit putNull entries, so an update clears a
   * column rather than leaving its old value.
   */
  public final void bindToContentValues(ContentValues contentValues, DownloadTask model) {
    if (model.guid != null) {
      contentValues.put(DownloadTask_Table.guid.getName(), model.guid);
    } else {
      contentValues.putNull(DownloadTask_Table.guid.getName());
    }

    if (model.idString != null) {
      contentValues.put(DownloadTask_Table.idString.getName(), model.idString);
    } else {
      contentValues.putNull(DownloadTask_Table.idString.getName());
    }

    // taskId is a primitive, so there is no null branch; a NULL or missing column loads back as 0.
    contentValues.put(DownloadTask_Table.taskId.getName(), model.taskId);

    if (model.name != null) {
      contentValues.put(DownloadTask_Table.name.getName(), model.name);
    } else {
      contentValues.putNull(DownloadTask_Table.name.getName());
    }

    if (model.url != null) {
      contentValues.put(DownloadTask_Table.url.getName(), model.url);
    } else {
      contentValues.putNull(DownloadTask_Table.url.getName());
    }

    if (model.path != null) {
      contentValues.put(DownloadTask_Table.path.getName(), model.path);
    } else {
      contentValues.putNull(DownloadTask_Table.path.getName());
    }

    // finishedAt is a public field, while createdAt and updatedAt go through their accessors; all
    // three are null-tested after conversion. For example, a null finishedAt is never converted
    // and ends as putNull for the finishedAt column.
    Long finishedAtValue = null;
    if (model.finishedAt != null) {
      finishedAtValue = dateConverter.getDBValue(model.finishedAt);
    }
    if (finishedAtValue != null) {
      contentValues.put(DownloadTask_Table.finishedAt.getName(), finishedAtValue);
    } else {
      contentValues.putNull(DownloadTask_Table.finishedAt.getName());
    }

    Long createdAtValue = null;
    if (model.getCreatedAt() != null) {
      createdAtValue = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (createdAtValue != null) {
      contentValues.put(DownloadTask_Table.createdAt.getName(), createdAtValue);
    } else {
      contentValues.putNull(DownloadTask_Table.createdAt.getName());
    }

    Long updatedAtValue = null;
    if (model.getUpdatedAt() != null) {
      updatedAtValue = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (updatedAtValue != null) {
      contentValues.put(DownloadTask_Table.updatedAt.getName(), updatedAtValue);
    } else {
      contentValues.putNull(DownloadTask_Table.updatedAt.getName());
    }
  }

  public final void bindToInsertValues(ContentValues contentValues, DownloadTask model) {
    // id is added before the nine columns written by bindToContentValues, so the values cover all
    // ten columns.
    contentValues.put(DownloadTask_Table.id.getName(), model.id);

    bindToContentValues(contentValues, model);
  }

  /**
   * Placeholder positions are start+1 to start+9 in the column order of getInsertQuery(). With
   * start 0 they fill getInsertQuery()'s nine placeholders; with start 1 they fill positions 2 to
   * 10 of getInsertWithIdQuery().
   */
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, DownloadTask model,
      int start) {
    // Example: finishedAt is bound at start + 7. With start 0 that is position 7, the seventh
    // column of getInsertQuery (guid, idString, taskId, name, url, path, finishedAt). With start 1
    // it is position 8, the eighth column of getInsertWithIdQuery, which has id in front. Changing
    // any offset misaligns both queries.
    if (model.guid != null) {
      databaseStatement.bindString(start + 1, model.guid);
    } else {
      databaseStatement.bindNull(start + 1);
    }

    if (model.idString != null) {
      databaseStatement.bindString(start + 2, model.idString);
    } else {
      databaseStatement.bindNull(start + 2);
    }

    // Bound as a long with no null check, matching the INTEGER taskId column.
    databaseStatement.bindLong(start + 3, model.taskId);

    if (model.name != null) {
      databaseStatement.bindString(start + 4, model.name);
    } else {
      databaseStatement.bindNull(start + 4);
    }

    if (model.url != null) {
      databaseStatement.bindString(start + 5, model.url);
    } else {
      databaseStatement.bindNull(start + 5);
    }

    if (model.path != null) {
      databaseStatement.bindString(start + 6, model.path);
    } else {
      databaseStatement.bindNull(start + 6);
    }

    Long finishedAtValue = null;
    if (model.finishedAt != null) {
      finishedAtValue = dateConverter.getDBValue(model.finishedAt);
    }
    if (finishedAtValue != null) {
      databaseStatement.bindLong(start + 7, finishedAtValue);
    } else {
      databaseStatement.bindNull(start + 7);
    }

    Long createdAtValue = null;
    if (model.getCreatedAt() != null) {
      createdAtValue = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (createdAtValue != null) {
      databaseStatement.bindLong(start + 8, createdAtValue);
    } else {
      databaseStatement.bindNull(start + 8);
    }

    Long updatedAtValue = null;
    if (model.getUpdatedAt() != null) {
      updatedAtValue = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (updatedAtValue != null) {
      databaseStatement.bindLong(start + 9, updatedAtValue);
    } else {
      databaseStatement.bindNull(start + 9);
    }
  }

  public final void bindToStatement(DatabaseStatement databaseStatement,
      DownloadTask model) {
    // id fills position 1 and the remaining fields follow with start 1 at positions 2 to 10, in
    // getInsertWithIdQuery's column order.
    databaseStatement.bindLong(1, model.id);

    bindToInsertStatement(databaseStatement, model, 1);
  }

  /**
   * Leaves out id so AUTOINCREMENT assigns it; pair with bindToInsertStatement(start 0).
   */
  @Override
  public final String getInsertQuery() {
    return "INSERT INTO `DownloadTask`(`guid`,`idString`,`taskId`,`name`,`url`,`path`,`finishedAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    // Inserts an explicit id; pair with bindToStatement.
    return "INSERT INTO `DownloadTask`(`id`,`guid`,`idString`,`taskId`,`name`,`url`,`path`,`finishedAt`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op once the table is there, so an existing table with other
    // columns is not altered. taskId and the three dates are INTEGER columns.
    return "CREATE TABLE IF NOT EXISTS `DownloadTask`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`taskId` INTEGER,`name` TEXT,`url` TEXT,`path` TEXT,`finishedAt` INTEGER,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  public final void loadFromCursor(Cursor cursor, DownloadTask model) {
    // getColumnIndex returns -1 when the cursor lacks a column, so partial projections load. Every
    // field is assigned either way: missing or NULL sets 0 or null, so a reused model keeps no
    // values from its previous row.
    int index_id = cursor.getColumnIndex("id");
    if (index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      model.id = 0;
    }

    int index_guid = cursor.getColumnIndex("guid");
    if (index_guid != -1 && !cursor.isNull(index_guid)) {
      model.guid = cursor.getString(index_guid);
    } else {
      model.guid = null;
    }

    int index_idString = cursor.getColumnIndex("idString");
    if (index_idString != -1 && !cursor.isNull(index_idString)) {
      model.idString = cursor.getString(index_idString);
    } else {
      model.idString = null;
    }

    int index_taskId = cursor.getColumnIndex("taskId");
    if (index_taskId != -1 && !cursor.isNull(index_taskId)) {
      // Read with getInt, so the stored INTEGER is taken as an int value.
      model.taskId = cursor.getInt(index_taskId);
    } else {
      model.taskId = 0;
    }

    int index_name = cursor.getColumnIndex("name");
    if (index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }

    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.url = cursor.getString(index_url);
    } else {
      model.url = null;
    }

    int index_path = cursor.getColumnIndex("path");
    if (index_path != -1 && !cursor.isNull(index_path)) {
      model.path = cursor.getString(index_path);
    } else {
      model.path = null;
    }

    int index_finishedAt = cursor.getColumnIndex("finishedAt");
    if (index_finishedAt != -1 && !cursor.isNull(index_finishedAt)) {
      // The stored integer is passed back through the write-side converter to rebuild the Date
      // held in the public field.
      model.finishedAt = dateConverter.getModelValue(cursor.getLong(index_finishedAt));
    } else {
      model.finishedAt = null;
    }

    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(null);
    }

    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if (index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  public final boolean exists(DownloadTask model, DatabaseWrapper wrapper) {
    // Returns false for id 0 or below without querying. Otherwise a COUNT query runs on the id
    // condition; for example, id 12 exists only when that count is above 0.
    return model.id > 0 && new Select(Method.count()).from(DownloadTask.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
  }

  public final ConditionGroup getPrimaryConditionClause(DownloadTask model) {
    ConditionGroup clause = ConditionGroup.clause();
    // A single equality on id is the whole key; exists and the untyped override both use this
    // clause.
    clause.and(DownloadTask_Table.id.eq(model.id));
    return clause;
  }

  public final DownloadTask createInstance() {
    return new DownloadTask();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return DownloadTask_Table.getProperty(columnName);
  }
}
