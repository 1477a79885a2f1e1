/*
 * Maps Member objects to and from rows of the `Member` SQLite table for DBFlow's ModelAdapter,
 * with the same write, read and identity methods as the Library adapter. Two converters take part:
 * accountConverter, created with the adapter, stores the account field as TEXT, and
 * typeConverterDate, taken from the DatabaseHolder, stores both dates as INTEGER. role is the one
 * data column written without a null check. The column lists in the insert queries and the bind
 * indexes in fillStatement share one order and must change together.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.vallezo.android.sdk.data.converter.AccountConverter;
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

public final class Member_Adapter extends ModelAdapter {
  /**
   * Created directly rather than looked up in the DatabaseHolder like the date converter; it turns
   * account into a String on write and back on read.
   */
  private final AccountConverter accountConverter = new AccountConverter();

  /**
   * Assigned in the constructor from the holder and used for createdAt and updatedAt in
   * fillContentValues, fillStatement and readFromCursor.
   */
  private final DateConverter typeConverterDate;

  // Untyped entry points called by the base adapter; each casts and forwards to the typed method.
  @Override
  public void bindToContentValues(ContentValues values, Model model) {
    fillContentValues(values, (Member) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    readFromCursor(cursor, (Member) model);
  }

  @Override
  public void updateAutoIncrement(Model model, Number id) {
    bindId((Member) model, id);
  }

  @Override
  public void bindToStatement(DatabaseStatement statement, Model model) {
    // Binds eight values with id first, matching getInsertWithIdQuery rather than getInsertQuery.
    fillStatementWithId(statement, (Member) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, Model model, int start) {
    // start offsets every index, so start 0 fills getInsertQuery's seven placeholders.
    fillStatement(statement, (Member) model, start);
  }

  @Override
  public boolean exists(Model model, DatabaseWrapper wrapper) {
    return existsIn((Member) model, wrapper);
  }

  @Override
  public Number getAutoIncrementingId(Model model) {
    return getId((Member) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return buildPrimaryCondition((Member) model);
  }

  @Override
  public void bindToInsertValues(ContentValues values, Model model) {
    // Adds id in front of the values that bindToContentValues produces.
    fillContentValuesWithId(values, (Member) model);
  }

  @Override
  public Model newInstance() {
    return createInstance();
  }

  public Member_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes a DateConverter is registered for Date in the holder.
    typeConverterDate = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Member> getModelClass() {
    return Member.class;
  }

  @Override
  public final String getTableName() {
    return "`Member`";
  }

  public final void bindId(Member model, Number id) {
    // Stores the row id produced by an insert, narrowed to long.
    model.id = id.longValue();
  }

  public final Number getId(Member model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Member_Table.getAllColumnProperties();
  }

  public final void fillContentValues(ContentValues values, Member model) {
    if(model.guid != null) {
      values.put(Member_Table.guid.getName(), model.guid);
    } else {
      values.putNull(Member_Table.guid.getName());
    }
    if(model.idString != null) {
      values.put(Member_Table.idString.getName(), model.idString);
    } else {
      values.putNull(Member_Table.idString.getName());
    }
    // The converter runs only for a non-null account; a null field, or a null result from the
    // converter, is written as SQL NULL.
    final String accountValue = model.account != null ? accountConverter.getDBValue(model.account) : null;
    if(accountValue != null) {
      values.put(Member_Table.account.getName(), accountValue);
    } else {
      values.putNull(Member_Table.account.getName());
    }
    if(model.groupNickname != null) {
      values.put(Member_Table.groupNickname.getName(), model.groupNickname);
    } else {
      values.putNull(Member_Table.groupNickname.getName());
    }
    // No null branch: role always gets a value, so a Member written here never leaves the role
    // column NULL.
    values.put(Member_Table.role.getName(), model.role);
    // Only a non-null Date reaches the converter; a null one is stored as NULL.
    final Long createdAtValue = model.getCreatedAt() != null ? typeConverterDate.getDBValue(model.getCreatedAt()) : null;
    if(createdAtValue != null) {
      values.put(Member_Table.createdAt.getName(), createdAtValue);
    } else {
      values.putNull(Member_Table.createdAt.getName());
    }
    final Long updatedAtValue = model.getUpdatedAt() != null ? typeConverterDate.getDBValue(model.getUpdatedAt()) : null;
    if(updatedAtValue != null) {
      values.put(Member_Table.updatedAt.getName(), updatedAtValue);
    } else {
      values.putNull(Member_Table.updatedAt.getName());
    }
  }

  public final void fillContentValuesWithId(ContentValues values, Member model) {
    // id goes in first with no null check; a model never saved contributes 0.
    values.put(Member_Table.id.getName(), model.id);
    fillContentValues(values, model);
  }

  /**
   * Binds the seven non-id columns at start+1 through start+7 in the column order of
   * getInsertQuery(); account is at start+3 and role at start+5.
   */
  public final void fillStatement(DatabaseStatement statement, Member model, int start) {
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
    final String accountValue = model.account != null ? accountConverter.getDBValue(model.account) : null;
    if(accountValue != null) {
      statement.bindString(start + 3, accountValue);
    } else {
      statement.bindNull(start + 3);
    }
    if(model.groupNickname != null) {
      statement.bindString(start + 4, model.groupNickname);
    } else {
      statement.bindNull(start + 4);
    }
    // role is bound with bindLong at start+5, which is index 5 for getInsertQuery and index 6
    // after id in fillStatementWithId.
    statement.bindLong(start + 5, model.role);
    final Long createdAtValue = model.getCreatedAt() != null ? typeConverterDate.getDBValue(model.getCreatedAt()) : null;
    if(createdAtValue != null) {
      statement.bindLong(start + 6, createdAtValue);
    } else {
      statement.bindNull(start + 6);
    }
    final Long updatedAtValue = model.getUpdatedAt() != null ? typeConverterDate.getDBValue(model.getUpdatedAt()) : null;
    if(updatedAtValue != null) {
      statement.bindLong(start + 7, updatedAtValue);
    } else {
      statement.bindNull(start + 7);
    }
  }

  /**
   * id takes index 1 and the remaining columns shift to 2 through 8, matching the eight
   * placeholders of getInsertWithIdQuery().
   */
  public final void fillStatementWithId(DatabaseStatement statement, Member model) {
    statement.bindLong(1, model.id);
    fillStatement(statement, model, 1);
  }

  @Override
  public final String getInsertQuery() {
    // Seven placeholders in the order fillStatement binds them with start 0; id is omitted so
    // AUTOINCREMENT supplies it.
    return "INSERT INTO `Member`(`guid`,`idString`,`account`,`groupNickname`,`role`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    return "INSERT INTO `Member`(`id`,`guid`,`idString`,`account`,`groupNickname`,`role`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // role is INTEGER, matching bindLong on write and getInt on read; account is TEXT because
    // accountConverter produces a String.
    return "CREATE TABLE IF NOT EXISTS `Member`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`account` TEXT,`groupNickname` TEXT,`role` INTEGER,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  /**
   * Reads each column by name, so an absent or NULL column resets the field instead of keeping its
   * old value: id and role become 0, the rest null, and a cursor without role yields role 0.
   */
  public final void readFromCursor(Cursor cursor, Member model) {
    final int indexId = cursor.getColumnIndex("id");
    if(indexId != -1 && !cursor.isNull(indexId)) {
      model.id = cursor.getLong(indexId);
    } else {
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
    final int indexAccount = cursor.getColumnIndex("account");
    if(indexAccount != -1 && !cursor.isNull(indexAccount)) {
      // The stored String reaches accountConverter only when present; a NULL column leaves account
      // null without calling it.
      model.account = accountConverter.getModelValue(cursor.getString(indexAccount));
    } else {
      model.account = null;
    }
    final int indexGroupNickname = cursor.getColumnIndex("groupNickname");
    if(indexGroupNickname != -1 && !cursor.isNull(indexGroupNickname)) {
      model.groupNickname = cursor.getString(indexGroupNickname);
    } else {
      model.groupNickname = null;
    }
    final int indexRole = cursor.getColumnIndex("role");
    if(indexRole != -1 && !cursor.isNull(indexRole)) {
      model.role = cursor.getInt(indexRole);
    } else {
      // A NULL or absent role reads back as 0, the same value a stored role of 0 gives, so the two
      // cannot be told apart after loading.
      model.role = 0;
    }
    final int indexCreatedAt = cursor.getColumnIndex("createdAt");
    if(indexCreatedAt != -1 && !cursor.isNull(indexCreatedAt)) {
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

  public final boolean existsIn(Member model, DatabaseWrapper wrapper) {
    // An id of 0 or below answers false with no query; otherwise it counts rows matching
    // buildPrimaryCondition and is true for a count of 1 or more.
    return model.id > 0 && new Select(Method.count()).from(Member.class).where(new SQLCondition[]{buildPrimaryCondition(model)}).count(wrapper) > 0;
  }

  public final ConditionGroup buildPrimaryCondition(Member model) {
    // A single AND-ed equality on id; no other column takes part in row identity.
    final ConditionGroup conditionGroup = ConditionGroup.clause();
    conditionGroup.and(Member_Table.id.eq(model.id));
    return conditionGroup;
  }

  public final Member createInstance() {
    return new Member();
  }

  @Override
  public final BaseProperty getProperty(String fieldName) {
    // Field-name lookup is delegated to Member_Table.
    return Member_Table.getProperty(fieldName);
  }
}
