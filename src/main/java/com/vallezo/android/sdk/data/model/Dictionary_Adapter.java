/*
 * Maps Dictionary objects to and from rows of the SQLite `Dictionary` table through DBFlow's
 * ModelAdapter contract. Writes take one of two paths. ContentValues filled by column name
 * (bindToContentValues, bindToInsertValues), or positional statement binding
 * (bindToInsertStatement, bindToStatement), whose placeholder order must match the column lists in
 * the insert query strings. Reads go through loadFromCursor, which finds columns by name. The
 * createdAt and updatedAt dates pass through one DateConverter, fetched in the constructor and
 * used in both directions. The numeric id is the autoincrement key: updateAutoIncrement writes it
 * back after an insert, and exists and getPrimaryConditionClause both match on it.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class Dictionary_Adapter extends ModelAdapter<Dictionary> {
  
  /**
   * Shared by every write path and by loadFromCursor to turn Date values into stored longs and
   * back; it is set once in the constructor and never replaced.
   */
  private final DateConverter dateConverter;
/**
 * Passes the database definition to the base adapter, then asks the holder for its Date converter.
 * The cast fails with a ClassCastException right here if the holder returns a converter of another
 * class.
 */
public Dictionary_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Dictionary> getModelClass() {
    return Dictionary.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name matches the quoted identifiers used in the insert and creation
    // statements below.
    return "`Dictionary`";
  }

  @Override
  public final void updateAutoIncrement(Dictionary model, Number id) {
    // Receives the row id produced by an insert and stores it as a long, so an Integer 7 becomes
    // 7L on the model.
    model.id = id.longValue();
  }

  /**
   * An id of 0 is what a row loaded with a NULL or absent id gets, and exists treats any id not
   * above 0 as not stored.
   */
  public final Number getId(Dictionary model) {
    return model.id;
  }

  @Override
  public Number getAutoIncrementingId(Dictionary model) {
    return getId(model);
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must name the same column that the creation query declares as INTEGER PRIMARY KEY
    // AUTOINCREMENT.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Column metadata comes from Dictionary_Table, so its names must agree with the literal column
    // names used in the query strings and cursor lookups here.
    return Dictionary_Table.getAllColumnProperties();
  }

  /**
   * Fills every column except id, so the result suits an update where the key is matched
   * separately. Each reference field that is null gets an explicit putNull, which clears that
   * column on update instead of leaving it out and keeping the old stored value.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, Dictionary model) {
    if (model.guid != null) {
      contentValues.put(Dictionary_Table.guid.getName(), model.guid);
    } else {
      contentValues.putNull(Dictionary_Table.guid.getName());
    }
    if (model.idString != null) {
      contentValues.put(Dictionary_Table.idString.getName(), model.idString);
    } else {
      contentValues.putNull(Dictionary_Table.idString.getName());
    }
    if (model.title != null) {
      contentValues.put(Dictionary_Table.title.getName(), model.title);
    } else {
      contentValues.putNull(Dictionary_Table.title.getName());
    }
    if (model.name != null) {
      contentValues.put(Dictionary_Table.name.getName(), model.name);
    } else {
      contentValues.putNull(Dictionary_Table.name.getName());
    }
    if (model.summary != null) {
      contentValues.put(Dictionary_Table.summary.getName(), model.summary);
    } else {
      contentValues.putNull(Dictionary_Table.summary.getName());
    }
    if (model.description != null) {
      contentValues.put(Dictionary_Table.description.getName(), model.description);
    } else {
      contentValues.putNull(Dictionary_Table.description.getName());
    }
    if (model.company != null) {
      contentValues.put(Dictionary_Table.company.getName(), model.company);
    } else {
      contentValues.putNull(Dictionary_Table.company.getName());
    }
    if (model.officialComment != null) {
      contentValues.put(Dictionary_Table.officialComment.getName(), model.officialComment);
    } else {
      contentValues.putNull(Dictionary_Table.officialComment.getName());
    }
    if (model.textContent != null) {
      contentValues.put(Dictionary_Table.textContent.getName(), model.textContent);
    } else {
      contentValues.putNull(Dictionary_Table.textContent.getName());
    }
    // These fields are written with no null branch, unlike the string fields around them.
    contentValues.put(Dictionary_Table.rs.getName(), model.rs);
    contentValues.put(Dictionary_Table.rating.getName(), model.rating);
    if (model.ownerId != null) {
      contentValues.put(Dictionary_Table.ownerId.getName(), model.ownerId);
    } else {
      contentValues.putNull(Dictionary_Table.ownerId.getName());
    }
    if (model.distributeChannel != null) {
      contentValues.put(Dictionary_Table.distributeChannel.getName(), model.distributeChannel);
    } else {
      contentValues.putNull(Dictionary_Table.distributeChannel.getName());
    }
    if (model.authorString != null) {
      contentValues.put(Dictionary_Table.authorString.getName(), model.authorString);
    } else {
      contentValues.putNull(Dictionary_Table.authorString.getName());
    }
    if (model.categoryString != null) {
      contentValues.put(Dictionary_Table.categoryString.getName(), model.categoryString);
    } else {
      contentValues.putNull(Dictionary_Table.categoryString.getName());
    }
    if (model.storageString != null) {
      contentValues.put(Dictionary_Table.storageString.getName(), model.storageString);
    } else {
      contentValues.putNull(Dictionary_Table.storageString.getName());
    }
    if (model.coversString != null) {
      contentValues.put(Dictionary_Table.coversString.getName(), model.coversString);
    } else {
      contentValues.putNull(Dictionary_Table.coversString.getName());
    }
    // Counter-style fields, also written directly with no null branch.
    contentValues.put(Dictionary_Table.consumer.getName(), model.consumer);
    contentValues.put(Dictionary_Table.viewCount.getName(), model.viewCount);
    contentValues.put(Dictionary_Table.downloadCount.getName(), model.downloadCount);
    contentValues.put(Dictionary_Table.commentsCount.getName(), model.commentsCount);
    if (model.md5 != null) {
      contentValues.put(Dictionary_Table.md5.getName(), model.md5);
    } else {
      contentValues.putNull(Dictionary_Table.md5.getName());
    }
    if (model.sourceLanguage != null) {
      contentValues.put(Dictionary_Table.sourceLanguage.getName(), model.sourceLanguage);
    } else {
      contentValues.putNull(Dictionary_Table.sourceLanguage.getName());
    }
    if (model.targetLanguage != null) {
      contentValues.put(Dictionary_Table.targetLanguage.getName(), model.targetLanguage);
    } else {
      contentValues.putNull(Dictionary_Table.targetLanguage.getName());
    }
    // A null Date becomes NULL; otherwise the converter's long is stored (DBFlow's DateConverter
    // uses the date's epoch milliseconds). The same conversion is repeated in
    // bindToInsertStatement, so both write paths store identical values.
    Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      contentValues.put(Dictionary_Table.createdAt.getName(), refcreatedAt);
    } else {
      contentValues.putNull(Dictionary_Table.createdAt.getName());
    }
    Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      contentValues.put(Dictionary_Table.updatedAt.getName(), refupdatedAt);
    } else {
      contentValues.putNull(Dictionary_Table.updatedAt.getName());
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Dictionary model) {
    // Puts id ahead of the other columns for an insert that carries its own key; the remaining
    // columns come from bindToContentValues so the two maps never drift apart.
    contentValues.put(Dictionary_Table.id.getName(), model.id);
    bindToContentValues(contentValues, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Dictionary model, int start) {
    if (model.guid != null) {
      statement.bindString(1 + start, model.guid);
    } else {
      statement.bindNull(1 + start);
    }
    if (model.idString != null) {
      statement.bindString(2 + start, model.idString);
    } else {
      statement.bindNull(2 + start);
    }
    if (model.title != null) {
      statement.bindString(3 + start, model.title);
    } else {
      statement.bindNull(3 + start);
    }
    if (model.name != null) {
      statement.bindString(4 + start, model.name);
    } else {
      statement.bindNull(4 + start);
    }
    if (model.summary != null) {
      statement.bindString(5 + start, model.summary);
    } else {
      statement.bindNull(5 + start);
    }
    if (model.description != null) {
      statement.bindString(6 + start, model.description);
    } else {
      statement.bindNull(6 + start);
    }
    if (model.company != null) {
      statement.bindString(7 + start, model.company);
    } else {
      statement.bindNull(7 + start);
    }
    if (model.officialComment != null) {
      statement.bindString(8 + start, model.officialComment);
    } else {
      statement.bindNull(8 + start);
    }
    if (model.textContent != null) {
      statement.bindString(9 + start, model.textContent);
    } else {
      statement.bindNull(9 + start);
    }
      // Position 10 is rs and 11 is rating, matching the tenth and eleventh names in the insert
      // column lists; rating goes through bindDouble because its column is REAL.
      statement.bindLong(10 + start, model.rs);
      statement.bindDouble(11 + start, model.rating);
    if (model.ownerId != null) {
      statement.bindString(12 + start, model.ownerId);
    } else {
      statement.bindNull(12 + start);
    }
    if (model.distributeChannel != null) {
      statement.bindString(13 + start, model.distributeChannel);
    } else {
      statement.bindNull(13 + start);
    }
    if (model.authorString != null) {
      statement.bindString(14 + start, model.authorString);
    } else {
      statement.bindNull(14 + start);
    }
    if (model.categoryString != null) {
      statement.bindString(15 + start, model.categoryString);
    } else {
      statement.bindNull(15 + start);
    }
    if (model.storageString != null) {
      statement.bindString(16 + start, model.storageString);
    } else {
      statement.bindNull(16 + start);
    }
    if (model.coversString != null) {
      statement.bindString(17 + start, model.coversString);
    } else {
      statement.bindNull(17 + start);
    }
      // Positions 18 to 21 hold consumer, viewCount, downloadCount and commentsCount, in the same
      // order as the insert column lists.
      statement.bindLong(18 + start, model.consumer);
      statement.bindLong(19 + start, model.viewCount);
      statement.bindLong(20 + start, model.downloadCount);
      statement.bindLong(21 + start, model.commentsCount);
    if (model.md5 != null) {
      statement.bindString(22 + start, model.md5);
    } else {
      statement.bindNull(22 + start);
    }
    if (model.sourceLanguage != null) {
      statement.bindString(23 + start, model.sourceLanguage);
    } else {
      statement.bindNull(23 + start);
    }
    if (model.targetLanguage != null) {
      statement.bindString(24 + start, model.targetLanguage);
    } else {
      statement.bindNull(24 + start);
    }
    // Dates are bound as longs at positions 25 and 26, the last two placeholders, and a null date
    // binds NULL.
    Long refcreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refcreatedAt != null) {
      statement.bindLong(25 + start, refcreatedAt);
    } else {
      statement.bindNull(25 + start);
    }
    Long refupdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refupdatedAt != null) {
      statement.bindLong(26 + start, refupdatedAt);
    } else {
      statement.bindNull(26 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, Dictionary model) {
    // The id takes position 1, and every other column shifts up by one, so guid, normally 1 + 0,
    // binds at 1 + 1 = 2.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final String getInsertQuery() {
    // Leaves id out, so SQLite assigns it through AUTOINCREMENT; 26 placeholders pair with
    // bindToInsertStatement called with start 0.
    return "INSERT INTO `Dictionary`(`guid`,`idString`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`authorString`,`categoryString`,`storageString`,`coversString`,`consumer`,`viewCount`,`downloadCount`,`commentsCount`,`md5`,`sourceLanguage`,`targetLanguage`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    // Same columns as getInsertQuery with id first, 27 placeholders in total, to be paired with
    // bindToStatement.
    return "INSERT INTO `Dictionary`(`id`,`guid`,`idString`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`authorString`,`categoryString`,`storageString`,`coversString`,`consumer`,`viewCount`,`downloadCount`,`commentsCount`,`md5`,`sourceLanguage`,`targetLanguage`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again against an existing table a no-op. Strings are TEXT,
    // counters, rs, consumer and both dates are INTEGER, and rating is REAL, matching how the bind
    // methods store each field.
    return "CREATE TABLE IF NOT EXISTS `Dictionary`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`title` TEXT,`name` TEXT,`summary` TEXT,`description` TEXT,`company` TEXT,`officialComment` TEXT,`textContent` TEXT,`rs` INTEGER,`rating` REAL,`ownerId` TEXT,`distributeChannel` TEXT,`authorString` TEXT,`categoryString` TEXT,`storageString` TEXT,`coversString` TEXT,`consumer` INTEGER,`viewCount` INTEGER,`downloadCount` INTEGER,`commentsCount` INTEGER,`md5` TEXT,`sourceLanguage` TEXT,`targetLanguage` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  /**
   * Finds each column by name, so a cursor with fewer columns or a different order still works. A
   * missing column (index -1) or a NULL value resets the field to null or 0 instead of leaving its
   * earlier value, so reusing one model object for several rows carries nothing over.
   */
  @Override
  public final void loadFromCursor(Cursor cursor, Dictionary model) {
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      // A NULL or missing id becomes 0, which exists then reports as not stored.
      model.id = 0;
    }
    int index_guid = cursor.getColumnIndex("guid");
    if(index_guid != -1 && !cursor.isNull(index_guid)) {
      model.guid = cursor.getString(index_guid);
    } else {
      model.guid = null;
    }
    int index_idString = cursor.getColumnIndex("idString");
    if(index_idString != -1 && !cursor.isNull(index_idString)) {
      model.idString = cursor.getString(index_idString);
    } else {
      model.idString = null;
    }
    int index_title = cursor.getColumnIndex("title");
    if(index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_summary = cursor.getColumnIndex("summary");
    if(index_summary != -1 && !cursor.isNull(index_summary)) {
      model.summary = cursor.getString(index_summary);
    } else {
      model.summary = null;
    }
    int index_description = cursor.getColumnIndex("description");
    if(index_description != -1 && !cursor.isNull(index_description)) {
      model.description = cursor.getString(index_description);
    } else {
      model.description = null;
    }
    int index_company = cursor.getColumnIndex("company");
    if(index_company != -1 && !cursor.isNull(index_company)) {
      model.company = cursor.getString(index_company);
    } else {
      model.company = null;
    }
    int index_officialComment = cursor.getColumnIndex("officialComment");
    if(index_officialComment != -1 && !cursor.isNull(index_officialComment)) {
      model.officialComment = cursor.getString(index_officialComment);
    } else {
      model.officialComment = null;
    }
    int index_textContent = cursor.getColumnIndex("textContent");
    if(index_textContent != -1 && !cursor.isNull(index_textContent)) {
      model.textContent = cursor.getString(index_textContent);
    } else {
      model.textContent = null;
    }
    int index_rs = cursor.getColumnIndex("rs");
    if(index_rs != -1 && !cursor.isNull(index_rs)) {
      // rs is read with getInt, while consumer and the counters below use getLong.
      model.rs = cursor.getInt(index_rs);
    } else {
      model.rs = 0;
    }
    int index_rating = cursor.getColumnIndex("rating");
    if(index_rating != -1 && !cursor.isNull(index_rating)) {
      // The REAL column is read back through getFloat.
      model.rating = cursor.getFloat(index_rating);
    } else {
      model.rating = 0;
    }
    int index_ownerId = cursor.getColumnIndex("ownerId");
    if(index_ownerId != -1 && !cursor.isNull(index_ownerId)) {
      model.ownerId = cursor.getString(index_ownerId);
    } else {
      model.ownerId = null;
    }
    int index_distributeChannel = cursor.getColumnIndex("distributeChannel");
    if(index_distributeChannel != -1 && !cursor.isNull(index_distributeChannel)) {
      model.distributeChannel = cursor.getString(index_distributeChannel);
    } else {
      model.distributeChannel = null;
    }
    int index_authorString = cursor.getColumnIndex("authorString");
    if(index_authorString != -1 && !cursor.isNull(index_authorString)) {
      model.authorString = cursor.getString(index_authorString);
    } else {
      model.authorString = null;
    }
    int index_categoryString = cursor.getColumnIndex("categoryString");
    if(index_categoryString != -1 && !cursor.isNull(index_categoryString)) {
      model.categoryString = cursor.getString(index_categoryString);
    } else {
      model.categoryString = null;
    }
    int index_storageString = cursor.getColumnIndex("storageString");
    if(index_storageString != -1 && !cursor.isNull(index_storageString)) {
      model.storageString = cursor.getString(index_storageString);
    } else {
      model.storageString = null;
    }
    int index_coversString = cursor.getColumnIndex("coversString");
    if(index_coversString != -1 && !cursor.isNull(index_coversString)) {
      model.coversString = cursor.getString(index_coversString);
    } else {
      model.coversString = null;
    }
    int index_consumer = cursor.getColumnIndex("consumer");
    if(index_consumer != -1 && !cursor.isNull(index_consumer)) {
      // Absent or NULL counters read as 0, the same value a model with no count would write.
      model.consumer = cursor.getLong(index_consumer);
    } else {
      model.consumer = 0;
    }
    int index_viewCount = cursor.getColumnIndex("viewCount");
    if(index_viewCount != -1 && !cursor.isNull(index_viewCount)) {
      model.viewCount = cursor.getLong(index_viewCount);
    } else {
      model.viewCount = 0;
    }
    int index_downloadCount = cursor.getColumnIndex("downloadCount");
    if(index_downloadCount != -1 && !cursor.isNull(index_downloadCount)) {
      model.downloadCount = cursor.getLong(index_downloadCount);
    } else {
      model.downloadCount = 0;
    }
    int index_commentsCount = cursor.getColumnIndex("commentsCount");
    if(index_commentsCount != -1 && !cursor.isNull(index_commentsCount)) {
      model.commentsCount = cursor.getLong(index_commentsCount);
    } else {
      model.commentsCount = 0;
    }
    int index_md5 = cursor.getColumnIndex("md5");
    if(index_md5 != -1 && !cursor.isNull(index_md5)) {
      model.md5 = cursor.getString(index_md5);
    } else {
      model.md5 = null;
    }
    int index_sourceLanguage = cursor.getColumnIndex("sourceLanguage");
    if(index_sourceLanguage != -1 && !cursor.isNull(index_sourceLanguage)) {
      model.sourceLanguage = cursor.getString(index_sourceLanguage);
    } else {
      model.sourceLanguage = null;
    }
    int index_targetLanguage = cursor.getColumnIndex("targetLanguage");
    if(index_targetLanguage != -1 && !cursor.isNull(index_targetLanguage)) {
      model.targetLanguage = cursor.getString(index_targetLanguage);
    } else {
      model.targetLanguage = null;
    }
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
      // Reverses the write-side conversion: the stored long goes back through the same converter
      // to a Date set through the model's setter.
      model.setCreatedAt(dateConverter.getModelValue(cursor.getLong(index_createdAt)));
    } else {
      model.setCreatedAt(null);
    }
    int index_updatedAt = cursor.getColumnIndex("updatedAt");
    if(index_updatedAt != -1 && !cursor.isNull(index_updatedAt)) {
      model.setUpdatedAt(dateConverter.getModelValue(cursor.getLong(index_updatedAt)));
    } else {
      model.setUpdatedAt(null);
    }
  }

  @Override
  public final boolean exists(Dictionary model, DatabaseWrapper wrapper) {
    // Short-circuits: an id of 0 or below returns false with no query. Otherwise it counts rows
    // matching the primary clause, so id 5 runs a COUNT over rows WHERE id = 5 and reports true
    // only if one is found.
    return model.id > 0 && new Select(Method.count()).from(Dictionary.class).where(new SQLCondition[]{getPrimaryConditionClause(model)}).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(Dictionary model) {
    // The key is the id column alone, so two models with equal ids match the same row whatever
    // their other fields hold.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Dictionary_Table.id.eq(model.id));
    return clause;
  }

  /**
   * Builds a blank model through the no-argument constructor; loadFromCursor then fills or resets
   * every field.
   */
  public final Dictionary createInstance() {
    return new Dictionary();
  }

  @Override
  public Dictionary newInstance() {
    // Delegates so both factory entry points return the same kind of fresh object.
    return createInstance();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Name lookup is left wholly to Dictionary_Table, including what happens for a name it does
    // not know.
    return Dictionary_Table.getProperty(name);
  }
}
