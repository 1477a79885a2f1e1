/*
 * Maps DownloadLink objects to and from rows of the DownloadsHistory SQLite table for the DBFlow
 * model layer. Writes use either ContentValues or prepared statements. With ContentValues,
 * bindToContentValues fills every non-id column and bindToInsertValues adds id. With statements,
 * bindToInsertStatement fills the nine non-id placeholders and bindToStatement puts id in front of
 * them. Reads go through loadFromCursor, which looks each column up by name and resets a missing
 * or NULL column to the field's default. The one DateConverter field serves every write and read
 * of createdAt and updatedAt, and row identity is the auto-increment id checked by exists.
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

public final class DownloadLink_Adapter extends ModelAdapter {
  /**
   * Set once in the constructor and used for both date columns on every write and read path, so
   * dates are stored and loaded through the same converter.
   */
  private final DateConverter dateConverter;

  // Untyped entry points called by the database layer; each delegates to the typed method.
  @Override
  public void bindToContentValues(ContentValues contentValues, Model model) {
    bindToContentValues(contentValues, (DownloadLink) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    loadFromCursor(cursor, (DownloadLink) model);
  }

  @Override
  public void updateAutoIncrement(Model model, Number id) {
    // The framework's auto-increment hook is routed into setId, which narrows whatever Number it
    // receives to a long.
    setId((DownloadLink) model, id);
  }

  @Override
  public void bindToStatement(DatabaseStatement databaseStatement, Model model) {
    bindToStatement(databaseStatement, (DownloadLink) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement databaseStatement, Model model, int start) {
    bindToInsertStatement(databaseStatement, (DownloadLink) model, start);
  }

  @Override
  public boolean exists(Model model, DatabaseWrapper wrapper) {
    return exists((DownloadLink) model, wrapper);
  }

  @Override
  public Number getAutoIncrementingId(Model model) {
    return getId((DownloadLink) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return getPrimaryConditionClause((DownloadLink) model);
  }

  @Override
  public void bindToInsertValues(ContentValues contentValues, Model model) {
    bindToInsertValues(contentValues, (DownloadLink) model);
  }

  @Override
  public Model newInstance() {
    return createInstance();
  }

  public DownloadLink_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder hands back the converter registered for the target class. The cast means the
    // converter registered for Date must be a DateConverter, or construction throws
    // ClassCastException.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<DownloadLink> getModelClass() {
    return DownloadLink.class;
  }

  @Override
  public final String getTableName() {
    // The table name differs from the model class name. It is backtick-quoted here and in every
    // hard-coded SQL string below, so renaming the table means changing all of them.
    return "`"+"DownloadsHistory"+"`";
  }

  public final void setId(DownloadLink model, Number id) {
    // Any Number subtype is accepted through longValue; a null id throws NullPointerException.
    model.id = id.longValue();
  }

  public final Number getId(DownloadLink model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return DownloadLink_Table.getAllColumnProperties();
  }

  /**
   * Writes every column except id, so the values suit an update keyed by id or an insert that lets
   * AUTOINCREMENT choose the id. A null field is written with putNull rather than left out, so an
   * update replaces the old value with NULL instead of keeping it.
   */
  public final void bindToContentValues(ContentValues contentValues, DownloadLink model) {
    if (model.guid != null) {
      contentValues.put(DownloadLink_Table.guid.getName(), model.guid);
    } else {
      contentValues.putNull(DownloadLink_Table.guid.getName());
    }

    if (model.idString != null) {
      contentValues.put(DownloadLink_Table.idString.getName(), model.idString);
    } else {
      contentValues.putNull(DownloadLink_Table.idString.getName());
    }

    if (model.ext != null) {
      contentValues.put(DownloadLink_Table.ext.getName(), model.ext);
    } else {
      contentValues.putNull(DownloadLink_Table.ext.getName());
    }

    if (model.provider != null) {
      contentValues.put(DownloadLink_Table.provider.getName(), model.provider);
    } else {
      contentValues.putNull(DownloadLink_Table.provider.getName());
    }

    if (model.url != null) {
      contentValues.put(DownloadLink_Table.url.getName(), model.url);
    } else {
      contentValues.putNull(DownloadLink_Table.url.getName());
    }

    if (model.md5 != null) {
      contentValues.put(DownloadLink_Table.md5.getName(), model.md5);
    } else {
      contentValues.putNull(DownloadLink_Table.md5.getName());
    }

    // expires has no null branch because it is a primitive; it is read back with getLong and
    // defaults to 0.
    contentValues.put(DownloadLink_Table.expires.getName(), model.expires);

    // The date is converted first and the null test runs on the converted Long. For example, a
    // null createdAt skips conversion, leaves createdAtValue null and ends in putNull for the
    // createdAt column.
    Long createdAtValue = null;
    if (model.getCreatedAt() != null) {
      createdAtValue = dateConverter.getDBValue(model.getCreatedAt());
    }
    if (createdAtValue != null) {
      contentValues.put(DownloadLink_Table.createdAt.getName(), createdAtValue);
    } else {
      contentValues.putNull(DownloadLink_Table.createdAt.getName());
    }

    Long updatedAtValue = null;
    if (model.getUpdatedAt() != null) {
      updatedAtValue = dateConverter.getDBValue(model.getUpdatedAt());
    }
    if (updatedAtValue != null) {
      contentValues.put(DownloadLink_Table.updatedAt.getName(), updatedAtValue);
    } else {
      contentValues.putNull(DownloadLink_Table.updatedAt.getName());
    }
  }

  public final void bindToInsertValues(ContentValues contentValues, DownloadLink model) {
    // id is put before the other nine columns, so the values hold all ten columns of the table.
    contentValues.put(DownloadLink_Table.id.getName(), model.id);

    bindToContentValues(contentValues, model);
  }

  /**
   * Placeholder positions are start+1 to start+9 in the column order of getInsertQuery(). With
   * start 0 they fill getInsertQuery()'s nine placeholders; with start 1 they fill positions 2 to
   * 10 of getInsertWithIdQuery().
   */
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, DownloadLink model,
      int start) {
    // Example: md5 is bound at start + 6. With start 1 that is position 7, the seventh column of
    // getInsertWithIdQuery (id, guid, idString, ext, provider, url, md5). With start 0 it is
    // position 6, the sixth column of getInsertQuery. Changing any offset here misaligns both
    // queries.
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

    if (model.ext != null) {
      databaseStatement.bindString(start + 3, model.ext);
    } else {
      databaseStatement.bindNull(start + 3);
    }

    if (model.provider != null) {
      databaseStatement.bindString(start + 4, model.provider);
    } else {
      databaseStatement.bindNull(start + 4);
    }

    if (model.url != null) {
      databaseStatement.bindString(start + 5, model.url);
    } else {
      databaseStatement.bindNull(start + 5);
    }

    if (model.md5 != null) {
      databaseStatement.bindString(start + 6, model.md5);
    } else {
      databaseStatement.bindNull(start + 6);
    }

    databaseStatement.bindLong(start + 7, model.expires);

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
      DownloadLink model) {
    // id takes position 1, so the other fields are bound with start 1 to land on positions 2 to 10
    // in getInsertWithIdQuery's column order.
    databaseStatement.bindLong(1, model.id);

    bindToInsertStatement(databaseStatement, model, 1);
  }

  /**
   * Leaves out id so AUTOINCREMENT assigns it; pair with bindToInsertStatement(start 0).
   */
  @Override
  public final String getInsertQuery() {
    return "INSERT INTO `DownloadsHistory`(`guid`,`idString`,`ext`,`provider`,`url`,`md5`,`expires`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Inserts an explicit id; pair with bindToStatement.
   */
  @Override
  public final String getInsertWithIdQuery() {
    return "INSERT INTO `DownloadsHistory`(`id`,`guid`,`idString`,`ext`,`provider`,`url`,`md5`,`expires`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op once the table exists, so a table created earlier with
    // different columns is left as it is. Dates and expires are stored as INTEGER.
    return "CREATE TABLE IF NOT EXISTS `DownloadsHistory`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`ext` TEXT,`provider` TEXT,`url` TEXT,`md5` TEXT,`expires` INTEGER,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  public final void loadFromCursor(Cursor cursor, DownloadLink model) {
    // getColumnIndex returns -1 for a column the cursor lacks, so a partial projection still
    // loads. Each field is overwritten either way: a missing or NULL column sets 0 or null, so a
    // reused model keeps nothing from a previous row.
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

    int index_ext = cursor.getColumnIndex("ext");
    if (index_ext != -1 && !cursor.isNull(index_ext)) {
      model.ext = cursor.getString(index_ext);
    } else {
      model.ext = null;
    }

    int index_provider = cursor.getColumnIndex("provider");
    if (index_provider != -1 && !cursor.isNull(index_provider)) {
      model.provider = cursor.getString(index_provider);
    } else {
      model.provider = null;
    }

    int index_url = cursor.getColumnIndex("url");
    if (index_url != -1 && !cursor.isNull(index_url)) {
      model.url = cursor.getString(index_url);
    } else {
      model.url = null;
    }

    int index_md5 = cursor.getColumnIndex("md5");
    if (index_md5 != -1 && !cursor.isNull(index_md5)) {
      model.md5 = cursor.getString(index_md5);
    } else {
      model.md5 = null;
    }

    int index_expires = cursor.getColumnIndex("expires");
    if (index_expires != -1 && !cursor.isNull(index_expires)) {
      model.expires = cursor.getLong(index_expires);
    } else {
      model.expires = 0;
    }

    int index_createdAt = cursor.getColumnIndex("createdAt");
    if (index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // The stored integer is passed back through the same converter used on write to rebuild the
      // Date.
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

  public final boolean exists(DownloadLink model, DatabaseWrapper wrapper) {
    // A model with id 0 or less is treated as absent without querying. Otherwise a COUNT query
    // runs with the id condition; for example, id 5 exists only if that count is above 0.
    return model.id > 0 && new Select(Method.count()).from(DownloadLink.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
  }

  public final ConditionGroup getPrimaryConditionClause(DownloadLink model) {
    ConditionGroup clause = ConditionGroup.clause();
    // The clause holds one equality on id, the only key column, and exists counts rows against it.
    clause.and(DownloadLink_Table.id.eq(model.id));
    return clause;
  }

  public final DownloadLink createInstance() {
    return new DownloadLink();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    return DownloadLink_Table.getProperty(columnName);
  }
}
