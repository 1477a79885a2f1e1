/*
 * Maps Product objects to rows of the `Product` SQLite table and back, as the DBFlow ModelAdapter
 * for that model. Writes go one of two ways: bindValues fills ContentValues by column name, and
 * bindStatement fills prepared-statement slots by position, matching the INSERT strings below.
 * Reads go through loadFromCursor, which resets every field from the current cursor row. The one
 * shared state is the DateConverter taken from the holder at construction; it turns createdAt and
 * updatedAt into epoch longs on the way in and back into Dates on the way out. Rows are identified
 * only by the auto-increment `id` column, through getPrimaryCondition and exists.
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

public final class Product_Adapter extends ModelAdapter {
  /**
   * Resolved once in the constructor and used by every method that reads or writes createdAt or
   * updatedAt, so those methods depend on construction having completed.
   */
  private final DateConverter dateConverter;

  // Untyped adapter entry points; each one delegates to the Product-typed implementation below.
  @Override
  public void bindToContentValues(ContentValues values, Model model) {
    bindValues(values, (Product) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    loadFromCursor(cursor, (Product) model);
  }

  @Override
  public void updateAutoIncrement(Model model, Number id) {
    // Number.longValue() drops any fractional part, so a Double 5.7 stores id 5; a null id throws
    // before the model changes.
    setId((Product) model, id);
  }

  @Override
  public void bindToStatement(DatabaseStatement statement, Model model) {
    // Fills 24 slots with `id` in slot 1, so the statement must be the one built from
    // getInsertWithIdQuery(), not getInsertQuery().
    bindIdStatement(statement, (Product) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, Model model, int start) {
    // The caller's start offset is passed through unchanged; with start 0 the 23 slots line up
    // with getInsertQuery().
    bindStatement(statement, (Product) model, start);
  }

  @Override
  public boolean exists(Model model, DatabaseWrapper wrapper) {
    // Resolves to the Product overload below, which skips the database entirely when the id is not
    // positive.
    return exists((Product) model, wrapper);
  }

  @Override
  public Number getAutoIncrementingId(Model model) {
    return getId((Product) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return getPrimaryCondition((Product) model);
  }

  @Override
  public void bindToInsertValues(ContentValues values, Model model) {
    // Unlike bindToContentValues, this variant includes `id`, so the ContentValues carry all 24
    // columns.
    bindValuesWithId(values, (Product) model);
  }

  @Override
  public Model newInstance() {
    return createInstance();
  }

  /**
   * The cast means the converter registered for Date must be a DateConverter; any other type fails
   * here with ClassCastException rather than later during a bind.
   */
  public Product_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Product> getModelClass() {
    return Product.class;
  }

  @Override
  public final String getTableName() {
    // The backticks are part of the returned name, so it can be placed straight into SQL text, as
    // the INSERT and CREATE strings do.
    return "`Product`";
  }

  public final Number getId(Product model) {
    // The id is boxed into a Long, so the result is never null and is 0 for a model whose id has
    // not been set.
    Long value = model.id;
    return value;
  }

  public final void setId(Product model, Number value) {
    model.id = value.longValue();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must match the column declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery(), the
    // same column setId and getId read and write.
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Delegates to Product_Table, which holds the column property objects this adapter also uses
    // for names in bindValues and for the id condition.
    return Product_Table.getAllColumnProperties();
  }

  /**
   * Keys each value by column name, so order does not matter here, unlike bindStatement. The id
   * column is left out; bindValuesWithId adds it.
   */
  public final void bindValues(ContentValues values, Product model) {
    // A null reference field is written as an explicit NULL under its key rather than omitted, so
    // the ContentValues always hold all 23 non-id columns.
    if (model.guid != null) {
      values.put(Product_Table.guid.getName(), model.guid);
    } else {
      values.putNull(Product_Table.guid.getName());
    }

    if (model.idString != null) {
      values.put(Product_Table.idString.getName(), model.idString);
    } else {
      values.putNull(Product_Table.idString.getName());
    }

    if (model.title != null) {
      values.put(Product_Table.title.getName(), model.title);
    } else {
      values.putNull(Product_Table.title.getName());
    }

    if (model.name != null) {
      values.put(Product_Table.name.getName(), model.name);
    } else {
      values.putNull(Product_Table.name.getName());
    }

    if (model.summary != null) {
      values.put(Product_Table.summary.getName(), model.summary);
    } else {
      values.putNull(Product_Table.summary.getName());
    }

    if (model.description != null) {
      values.put(Product_Table.description.getName(), model.description);
    } else {
      values.putNull(Product_Table.description.getName());
    }

    if (model.company != null) {
      values.put(Product_Table.company.getName(), model.company);
    } else {
      values.putNull(Product_Table.company.getName());
    }

    if (model.officialComment != null) {
      values.put(Product_Table.officialComment.getName(), model.officialComment);
    } else {
      values.putNull(Product_Table.officialComment.getName());
    }

    if (model.textContent != null) {
      values.put(Product_Table.textContent.getName(), model.textContent);
    } else {
      values.putNull(Product_Table.textContent.getName());
    }

    // rs and rating are put without a null check, so they never produce NULL; a model loaded from
    // a NULL or missing column carries 0 and writes 0 back.
    values.put(Product_Table.rs.getName(), model.rs);
    values.put(Product_Table.rating.getName(), model.rating);
    if (model.ownerId != null) {
      values.put(Product_Table.ownerId.getName(), model.ownerId);
    } else {
      values.putNull(Product_Table.ownerId.getName());
    }

    if (model.distributeChannel != null) {
      values.put(Product_Table.distributeChannel.getName(), model.distributeChannel);
    } else {
      values.putNull(Product_Table.distributeChannel.getName());
    }

    if (model.authorString != null) {
      values.put(Product_Table.authorString.getName(), model.authorString);
    } else {
      values.putNull(Product_Table.authorString.getName());
    }

    if (model.categoryString != null) {
      values.put(Product_Table.categoryString.getName(), model.categoryString);
    } else {
      values.putNull(Product_Table.categoryString.getName());
    }

    if (model.storageString != null) {
      values.put(Product_Table.storageString.getName(), model.storageString);
    } else {
      values.putNull(Product_Table.storageString.getName());
    }

    if (model.coversString != null) {
      values.put(Product_Table.coversString.getName(), model.coversString);
    } else {
      values.putNull(Product_Table.coversString.getName());
    }

    // The four counters follow the same rule as rs: always written, defaulting to 0 after a load
    // that found no value.
    values.put(Product_Table.consumer.getName(), model.consumer);
    values.put(Product_Table.viewCount.getName(), model.viewCount);
    values.put(Product_Table.downloadCount.getName(), model.downloadCount);
    values.put(Product_Table.commentsCount.getName(), model.commentsCount);
    // A null Date becomes NULL; otherwise the converter's Long is stored, and a null result from
    // the converter also ends up as NULL through the check below.
    Long refCreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refCreatedAt != null) {
      values.put(Product_Table.createdAt.getName(), refCreatedAt);
    } else {
      values.putNull(Product_Table.createdAt.getName());
    }

    Long refUpdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refUpdatedAt != null) {
      values.put(Product_Table.updatedAt.getName(), refUpdatedAt);
    } else {
      values.putNull(Product_Table.updatedAt.getName());
    }

  }

  public final void bindValuesWithId(ContentValues values, Product model) {
    // The id is put before the other columns, but ContentValues is keyed by name, so only the
    // presence of the key matters, not its position.
    values.put(Product_Table.id.getName(), model.id);
    bindValues(values, model);
  }

  /**
   * Fills slots start+1 through start+23 in the exact column order of the insert in
   * getInsertQuery(). Adding, removing or reordering a column here means changing getInsertQuery(),
   * getInsertWithIdQuery() and getCreationQuery() the same way, or values land in the wrong
   * columns. A null reference field is bound as SQL NULL rather than skipped, so every slot is
   * always bound.
   */
  public final void bindStatement(DatabaseStatement statement, Product model, int start) {
    if (model.guid != null) {
      statement.bindString(start + 1, model.guid);
    } else {
      statement.bindNull(start + 1);
    }

    if (model.idString != null) {
      statement.bindString(start + 2, model.idString);
    } else {
      statement.bindNull(start + 2);
    }

    if (model.title != null) {
      statement.bindString(start + 3, model.title);
    } else {
      statement.bindNull(start + 3);
    }

    if (model.name != null) {
      statement.bindString(start + 4, model.name);
    } else {
      statement.bindNull(start + 4);
    }

    if (model.summary != null) {
      statement.bindString(start + 5, model.summary);
    } else {
      statement.bindNull(start + 5);
    }

    if (model.description != null) {
      statement.bindString(start + 6, model.description);
    } else {
      statement.bindNull(start + 6);
    }

    if (model.company != null) {
      statement.bindString(start + 7, model.company);
    } else {
      statement.bindNull(start + 7);
    }

    if (model.officialComment != null) {
      statement.bindString(start + 8, model.officialComment);
    } else {
      statement.bindNull(start + 8);
    }

    if (model.textContent != null) {
      statement.bindString(start + 9, model.textContent);
    } else {
      statement.bindNull(start + 9);
    }

    statement.bindLong(start + 10, model.rs);
    // rating is bound as a double, matching the REAL column type in getCreationQuery().
    statement.bindDouble(start + 11, model.rating);
    if (model.ownerId != null) {
      statement.bindString(start + 12, model.ownerId);
    } else {
      statement.bindNull(start + 12);
    }

    if (model.distributeChannel != null) {
      statement.bindString(start + 13, model.distributeChannel);
    } else {
      statement.bindNull(start + 13);
    }

    if (model.authorString != null) {
      statement.bindString(start + 14, model.authorString);
    } else {
      statement.bindNull(start + 14);
    }

    if (model.categoryString != null) {
      statement.bindString(start + 15, model.categoryString);
    } else {
      statement.bindNull(start + 15);
    }

    if (model.storageString != null) {
      statement.bindString(start + 16, model.storageString);
    } else {
      statement.bindNull(start + 16);
    }

    if (model.coversString != null) {
      statement.bindString(start + 17, model.coversString);
    } else {
      statement.bindNull(start + 17);
    }

    statement.bindLong(start + 18, model.consumer);
    statement.bindLong(start + 19, model.viewCount);
    statement.bindLong(start + 20, model.downloadCount);
    statement.bindLong(start + 21, model.commentsCount);
    // Converted the same way as in bindValues, so a Date written through either path stores the
    // same epoch value.
    Long refCreatedAt = model.getCreatedAt() != null ? dateConverter.getDBValue(model.getCreatedAt()) : null;
    if (refCreatedAt != null) {
      statement.bindLong(start + 22, refCreatedAt);
    } else {
      statement.bindNull(start + 22);
    }

    Long refUpdatedAt = model.getUpdatedAt() != null ? dateConverter.getDBValue(model.getUpdatedAt()) : null;
    if (refUpdatedAt != null) {
      statement.bindLong(start + 23, refUpdatedAt);
    } else {
      statement.bindNull(start + 23);
    }

  }

  /**
   * Binds `id` to slot 1 and then shifts every other column by one, so the layout matches the
   * insert in getInsertWithIdQuery(), where `id` comes first. Calling bindStatement with start 0
   * instead matches getInsertQuery(), which leaves `id` out so the AUTOINCREMENT key can assign it.
   */
  public final void bindIdStatement(DatabaseStatement statement, Product model) {
    // With the id in slot 1, bindStatement at start 1 places guid in slot 2 and updatedAt in slot
    // 24.
    statement.bindLong(1, model.id);
    bindStatement(statement, model, 1);
  }

  @Override
  public final String getInsertQuery() {
    // Twenty-three columns and twenty-three placeholders; `id` is omitted so SQLite assigns it,
    // after which the adapter's updateAutoIncrement stores the new value into the model.
    return "INSERT INTO `Product`(`guid`,`idString`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`authorString`,`categoryString`,`storageString`,`coversString`,`consumer`,`viewCount`,`downloadCount`,`commentsCount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    // Twenty-four placeholders, one more than getInsertQuery(), because `id` is supplied
    // explicitly in the first slot.
    return "INSERT INTO `Product`(`id`,`guid`,`idString`,`title`,`name`,`summary`,`description`,`company`,`officialComment`,`textContent`,`rs`,`rating`,`ownerId`,`distributeChannel`,`authorString`,`categoryString`,`storageString`,`coversString`,`consumer`,`viewCount`,`downloadCount`,`commentsCount`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The AUTOINCREMENT key means an insert through getInsertQuery() gets a new id that is never
    // reused. IF NOT EXISTS makes repeated creation a no-op.
    return "CREATE TABLE IF NOT EXISTS `Product`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`title` TEXT,`name` TEXT,`summary` TEXT,`description` TEXT,`company` TEXT,`officialComment` TEXT,`textContent` TEXT,`rs` INTEGER,`rating` REAL,`ownerId` TEXT,`distributeChannel` TEXT,`authorString` TEXT,`categoryString` TEXT,`storageString` TEXT,`coversString` TEXT,`consumer` INTEGER,`viewCount` INTEGER,`downloadCount` INTEGER,`commentsCount` INTEGER,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  /**
   * Assigns every field, either from the row or to 0 or null, so a reused Product never keeps
   * values from an earlier row.
   */
  public final void loadFromCursor(Cursor cursor, Product model) {
    // Cursor.getColumnIndex returns -1 for a column not in the result set; such a column is
    // treated like SQL NULL. For example, a query selecting only id and title leaves guid, the
    // counters and both dates at null or 0.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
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

    // rs is read with getInt, so a stored value outside the int range does not come back as
    // stored.
    int index_rs = cursor.getColumnIndex("rs");
    if(index_rs != -1 && !cursor.isNull(index_rs)) {
      model.rs = cursor.getInt(index_rs);
    } else {
      model.rs = 0;
    }

    int index_rating = cursor.getColumnIndex("rating");
    if(index_rating != -1 && !cursor.isNull(index_rating)) {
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

    // The stored long is turned back into a Date by the same converter that wrote it; NULL or an
    // absent column clears the date to null.
    int index_createdAt = cursor.getColumnIndex("createdAt");
    if(index_createdAt != -1 && !cursor.isNull(index_createdAt)) {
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

  public final boolean exists(Product model, DatabaseWrapper wrapper) {
    // An id of 0 or less returns false with no query, which covers a model never inserted.
    // Otherwise it runs SELECT COUNT over rows matching the id: id 12 with that row present gives
    // count 1 and true.
    return model.id > 0 && new Select(Method.count()).from(Product.class).where(new SQLCondition[]{getPrimaryCondition(model)}).count(wrapper) > 0;
  }

  public final ConditionGroup getPrimaryCondition(Product model) {
    // The group holds a single `id = model.id` condition, since id is the only key column; exists
    // reuses it as its WHERE clause.
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Product_Table.id.eq(model.id));
    return clause;
  }

  public final Product createInstance() {
    // Returns a Product with default field values; loadFromCursor then overwrites every field from
    // the row.
    return new Product();
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Looks up the column property by name in Product_Table; this adapter adds no mapping of its
    // own.
    return Product_Table.getProperty(columnName);
  }
}
