/*
 * Maps the Metadata model to and from the SQLite table `Metadata` for the DBFlow library: model
 * fields become ContentValues or bound statement parameters on the way in, and Cursor rows become
 * model fields on the way out. The generic ModelAdapter overrides cast the Model they get to
 * Metadata and hand it to the typed methods further down. The typed write methods all use one
 * column order, which must match the column lists in the INSERT and CREATE TABLE strings. Date
 * fields pass through a DateConverter that the constructor takes once from the DatabaseHolder, so
 * every write and read of a date uses that same converter.
 */
package com.vallezo.android.sdk.data.model;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.Model;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * Has one instance field, the date converter, which the constructor sets. Every other value comes
 * from the model passed in or from the generated Metadata_Table.
 */
public final class Metadata_Adapter extends ModelAdapter {
  /**
   * Converter for {@link java.util.Date}.
   */
  private final DateConverter dateConverter;

  /**
   * Looks up the converter registered for java.util.Date in the holder and casts it to
   * DateConverter. A converter of a different class for Date would fail here with a
   * ClassCastException, not later during a write.
   */
  public Metadata_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  /**
   * This override and those after it cast the Model argument to Metadata, so passing any other
   * Model subclass throws ClassCastException before anything is written or read.
   */
  @Override
  public void bindToContentValues(ContentValues values, Model model) {
    toContentValues(values, (Metadata) model);
  }

  @Override
  public void loadFromCursor(Cursor cursor, Model model) {
    loadFromCursor(cursor, (Metadata) model);
  }

  /**
   * Called with the row id the database gave a new insert. The delegate stores it as a long, so an
   * Integer id and a Long id give the same result.
   */
  @Override
  public void updateAutoIncrement(Model model, Number id) {
    setId((Metadata) model, id);
  }

  @Override
  public void bindToStatement(DatabaseStatement statement, Model model) {
    bindToStatement(statement, (Metadata) model);
  }

  @Override
  public void bindToInsertStatement(DatabaseStatement statement, Model model, int start) {
    bindToInsertStatement(statement, (Metadata) model, start);
  }

  @Override
  public boolean exists(Model model, DatabaseWrapper wrapper) {
    return exists((Metadata) model, wrapper);
  }

  /**
   * Returns the id boxed from the primitive field, so a model that was never inserted reports 0
   * rather than null.
   */
  @Override
  public Number getAutoIncrementingId(Model model) {
    return getId((Metadata) model);
  }

  @Override
  public ConditionGroup getPrimaryConditionClause(Model model) {
    return getPrimaryConditionGroup((Metadata) model);
  }

  /**
   * Unlike bindToContentValues, this puts the id column in first. It is meant for inserts where
   * the row's id is chosen by the caller rather than left to AUTOINCREMENT.
   */
  @Override
  public void bindToInsertValues(ContentValues values, Model model) {
    toContentValuesWithId(values, (Metadata) model);
  }

  @Override
  public Model newInstance() {
    return createInstance();
  }

  @Override
  public final Class<Metadata> getModelClass() {
    return Metadata.class;
  }

  /**
   * The name comes back wrapped in backticks, as the quoted `Metadata` in the SQL strings below. A
   * caller that joins it into SQL needs no extra quoting.
   */
  @Override
  public final String getTableName() {
    return "`Metadata`";
  }


  /**
   * Calling longValue() on a null Number throws NullPointerException, so the id passed in must not
   * be null.
   */
  public final void setId(Metadata model, Number id) {
    model.id = id.longValue();
  }

  public final Number getId(Metadata model) {
    return model.id;
  }

  /**
   * Names the column that getId and setId read and write. It is the INTEGER PRIMARY KEY
   * AUTOINCREMENT column in getCreationQuery.
   */
  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return Metadata_Table.getAllColumnProperties();
  }

  /**
   * Writes all 26 columns except id, so the ContentValues always has a full set of keys. A null
   * reference field becomes an explicit NULL rather than a missing key, so an update clears that
   * column instead of leaving its old value.
   */
  public final void toContentValues(ContentValues values, Metadata model) {
    if (model.guid != null) {
      values.put(Metadata_Table.guid.getName(), model.guid);
    } else {
      values.putNull(Metadata_Table.guid.getName());
    }
    if (model.idString != null) {
      values.put(Metadata_Table.idString.getName(), model.idString);
    } else {
      values.putNull(Metadata_Table.idString.getName());
    }
    if (model.name != null) {
      values.put(Metadata_Table.name.getName(), model.name);
    } else {
      values.putNull(Metadata_Table.name.getName());
    }
    if (model.title != null) {
      values.put(Metadata_Table.title.getName(), model.title);
    } else {
      values.putNull(Metadata_Table.title.getName());
    }
    if (model.authors != null) {
      values.put(Metadata_Table.authors.getName(), model.authors);
    } else {
      values.putNull(Metadata_Table.authors.getName());
    }
    if (model.publisher != null) {
      values.put(Metadata_Table.publisher.getName(), model.publisher);
    } else {
      values.putNull(Metadata_Table.publisher.getName());
    }
    if (model.language != null) {
      values.put(Metadata_Table.language.getName(), model.language);
    } else {
      values.putNull(Metadata_Table.language.getName());
    }
    if (model.ISBN != null) {
      values.put(Metadata_Table.ISBN.getName(), model.ISBN);
    } else {
      values.putNull(Metadata_Table.ISBN.getName());
    }
    if (model.description != null) {
      values.put(Metadata_Table.description.getName(), model.description);
    } else {
      values.putNull(Metadata_Table.description.getName());
    }
    if (model.location != null) {
      values.put(Metadata_Table.location.getName(), model.location);
    } else {
      values.putNull(Metadata_Table.location.getName());
    }
    if (model.nativeAbsolutePath != null) {
      values.put(Metadata_Table.nativeAbsolutePath.getName(), model.nativeAbsolutePath);
    } else {
      values.putNull(Metadata_Table.nativeAbsolutePath.getName());
    }
    // size, favorite and rating are primitives with no null branch. A model that never set them
    // writes 0.
    values.put(Metadata_Table.size.getName(), model.size);
    if (model.encoding != null) {
      values.put(Metadata_Table.encoding.getName(), model.encoding);
    } else {
      values.putNull(Metadata_Table.encoding.getName());
    }
    // Dates are converted to Long before they are stored in the INTEGER column. The second null
    // check runs on the converted value, so a converter that returns null for a date also gives a
    // stored NULL.
    Long refLastAccess = null;
    if (model.lastAccess != null) {
      refLastAccess = dateConverter.getDBValue(model.lastAccess);
    }if (refLastAccess != null) {
      values.put(Metadata_Table.lastAccess.getName(), refLastAccess);
    } else {
      values.putNull(Metadata_Table.lastAccess.getName());
    }
    Long refLastModified = null;
    if (model.lastModified != null) {
      refLastModified = dateConverter.getDBValue(model.lastModified);
    }if (refLastModified != null) {
      values.put(Metadata_Table.lastModified.getName(), refLastModified);
    } else {
      values.putNull(Metadata_Table.lastModified.getName());
    }
    if (model.progress != null) {
      values.put(Metadata_Table.progress.getName(), model.progress);
    } else {
      values.putNull(Metadata_Table.progress.getName());
    }
    // favorite is read back with getInt in loadFromCursor, so it round-trips as a plain integer
    // column. 0 and any other value are stored the same way.
    values.put(Metadata_Table.favorite.getName(), model.favorite);
    values.put(Metadata_Table.rating.getName(), model.rating);
    if (model.tags != null) {
      values.put(Metadata_Table.tags.getName(), model.tags);
    } else {
      values.putNull(Metadata_Table.tags.getName());
    }
    if (model.series != null) {
      values.put(Metadata_Table.series.getName(), model.series);
    } else {
      values.putNull(Metadata_Table.series.getName());
    }
    if (model.extraAttributes != null) {
      values.put(Metadata_Table.extraAttributes.getName(), model.extraAttributes);
    } else {
      values.putNull(Metadata_Table.extraAttributes.getName());
    }
    if (model.type != null) {
      values.put(Metadata_Table.type.getName(), model.type);
    } else {
      values.putNull(Metadata_Table.type.getName());
    }
    if (model.cloudId != null) {
      values.put(Metadata_Table.cloudId.getName(), model.cloudId);
    } else {
      values.putNull(Metadata_Table.cloudId.getName());
    }
    if (model.parentId != null) {
      values.put(Metadata_Table.parentId.getName(), model.parentId);
    } else {
      values.putNull(Metadata_Table.parentId.getName());
    }
    // createdAt and updatedAt are read through getters rather than fields, unlike the other dates.
    // Whatever the getter returns, for example a default it makes up, is what gets stored.
    Long refcreatedAt = null;
    if (model.getCreatedAt() != null) {
      refcreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }if (refcreatedAt != null) {
      values.put(Metadata_Table.createdAt.getName(), refcreatedAt);
    } else {
      values.putNull(Metadata_Table.createdAt.getName());
    }
    Long refupdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refupdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }if (refupdatedAt != null) {
      values.put(Metadata_Table.updatedAt.getName(), refupdatedAt);
    } else {
      values.putNull(Metadata_Table.updatedAt.getName());
    }
  }

  /**
   * The id is put in first and then the other 26 columns, giving 27 keys. A model with id 0 still
   * writes 0 here, because the primitive id never takes the null branch.
   */
  public final void toContentValuesWithId(ContentValues values, Metadata model) {
    values.put(Metadata_Table.id.getName(), model.id);
    toContentValues(values, model);
  }

  /**
   * Binds the 26 non-id values to parameters start+1 through start+26, in the column order of
   * getInsertQuery. With start 0, guid goes to parameter 1, size to 12 and updatedAt to 26. Adding
   * or moving a column means changing these offsets, both INSERT strings, getCreationQuery,
   * toContentValues and loadFromCursor together.
   */
  public final void bindToInsertStatement(DatabaseStatement statement, Metadata model, int start) {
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
    if (model.name != null) {
      statement.bindString(start + 3, model.name);
    } else {
      statement.bindNull(start + 3);
    }
    if (model.title != null) {
      statement.bindString(start + 4, model.title);
    } else {
      statement.bindNull(start + 4);
    }
    if (model.authors != null) {
      statement.bindString(start + 5, model.authors);
    } else {
      statement.bindNull(start + 5);
    }
    if (model.publisher != null) {
      statement.bindString(start + 6, model.publisher);
    } else {
      statement.bindNull(start + 6);
    }
    if (model.language != null) {
      statement.bindString(start + 7, model.language);
    } else {
      statement.bindNull(start + 7);
    }
    if (model.ISBN != null) {
      statement.bindString(start + 8, model.ISBN);
    } else {
      statement.bindNull(start + 8);
    }
    if (model.description != null) {
      statement.bindString(start + 9, model.description);
    } else {
      statement.bindNull(start + 9);
    }
    if (model.location != null) {
      statement.bindString(start + 10, model.location);
    } else {
      statement.bindNull(start + 10);
    }
    if (model.nativeAbsolutePath != null) {
      statement.bindString(start + 11, model.nativeAbsolutePath);
    } else {
      statement.bindNull(start + 11);
    }
    // size is bound with bindLong without a null check. The CREATE TABLE string gives this column
    // INTEGER affinity.
    statement.bindLong(start + 12, model.size);
    if (model.encoding != null) {
      statement.bindString(start + 13, model.encoding);
    } else {
      statement.bindNull(start + 13);
    }
    Long refLastAccess = null;
    if (model.lastAccess != null) {
      refLastAccess = dateConverter.getDBValue(model.lastAccess);
    }if (refLastAccess != null) {
      statement.bindLong(start + 14, refLastAccess);
    } else {
      statement.bindNull(start + 14);
    }
    Long refLastModified = null;
    if (model.lastModified != null) {
      refLastModified = dateConverter.getDBValue(model.lastModified);
    }if (refLastModified != null) {
      statement.bindLong(start + 15, refLastModified);
    } else {
      statement.bindNull(start + 15);
    }
    if (model.progress != null) {
      statement.bindString(start + 16, model.progress);
    } else {
      statement.bindNull(start + 16);
    }
    // favorite and rating are ints widened to long for binding. They go to parameters start+17 and
    // start+18, which follow progress and come before tags.
    statement.bindLong(start + 17, model.favorite);
    statement.bindLong(start + 18, model.rating);
    if (model.tags != null) {
      statement.bindString(start + 19, model.tags);
    } else {
      statement.bindNull(start + 19);
    }
    if (model.series != null) {
      statement.bindString(start + 20, model.series);
    } else {
      statement.bindNull(start + 20);
    }
    if (model.extraAttributes != null) {
      statement.bindString(start + 21, model.extraAttributes);
    } else {
      statement.bindNull(start + 21);
    }
    if (model.type != null) {
      statement.bindString(start + 22, model.type);
    } else {
      statement.bindNull(start + 22);
    }
    if (model.cloudId != null) {
      statement.bindString(start + 23, model.cloudId);
    } else {
      statement.bindNull(start + 23);
    }
    if (model.parentId != null) {
      statement.bindString(start + 24, model.parentId);
    } else {
      statement.bindNull(start + 24);
    }
    Long refcreatedAt = null;
    if (model.getCreatedAt() != null) {
      refcreatedAt = dateConverter.getDBValue(model.getCreatedAt());
    }if (refcreatedAt != null) {
      statement.bindLong(start + 25, refcreatedAt);
    } else {
      statement.bindNull(start + 25);
    }
    Long refupdatedAt = null;
    if (model.getUpdatedAt() != null) {
      refupdatedAt = dateConverter.getDBValue(model.getUpdatedAt());
    }if (refupdatedAt != null) {
      statement.bindLong(start + 26, refupdatedAt);
    } else {
      statement.bindNull(start + 26);
    }
  }

  /**
   * Binds the id to parameter 1, then shifts every other value by one by passing start 1. That
   * gives guid parameter 2 and updatedAt parameter 27, matching the 27-placeholder list in
   * getInsertWithIdQuery.
   */
  public final void bindToStatement(DatabaseStatement statement, Metadata model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * Leaves out id, so SQLite assigns it through AUTOINCREMENT. Its 26 placeholders line up with
   * bindToInsertStatement when that is called with start 0.
   */
  @Override
  public final String getInsertQuery() {
    return "INSERT INTO `Metadata`(`guid`,`idString`,`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertWithIdQuery() {
    // Names `id` explicitly and has 27 placeholders. It goes with bindToStatement, which
    // puts the id in parameter 1.
    return "INSERT INTO `Metadata`(`id`,`guid`,`idString`,`name`,`title`,`authors`,`publisher`,`language`,`ISBN`,`description`,`location`,`nativeAbsolutePath`,`size`,`encoding`,`lastAccess`,`lastModified`,`progress`,`favorite`,`rating`,`tags`,`series`,`extraAttributes`,`type`,`cloudId`,`parentId`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Reference fields map to TEXT. long, int and Date fields map to INTEGER, with dates stored as
   * the converter's Long value. IF NOT EXISTS makes running this on an existing database do
   * nothing, so it never alters a table whose columns differ from the ones listed here.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `Metadata`(`id` INTEGER PRIMARY KEY AUTOINCREMENT,`guid` TEXT,`idString` TEXT,`name` TEXT,`title` TEXT,`authors` TEXT,`publisher` TEXT,`language` TEXT,`ISBN` TEXT,`description` TEXT,`location` TEXT,`nativeAbsolutePath` TEXT,`size` INTEGER,`encoding` TEXT,`lastAccess` INTEGER,`lastModified` INTEGER,`progress` TEXT,`favorite` INTEGER,`rating` INTEGER,`tags` TEXT,`series` TEXT,`extraAttributes` TEXT,`type` TEXT,`cloudId` TEXT,`parentId` TEXT,`createdAt` INTEGER,`updatedAt` INTEGER);";
  }

  /**
   * Finds each column by name, not by position, so any projection or column order works. Every
   * field is assigned on each call, so reusing a model loads no stale values from an earlier row.
   */
  public final void loadFromCursor(Cursor cursor, Metadata model) {
    // getColumnIndex gives -1 when the cursor has no such column. That case is treated the same as
    // an SQL NULL, so a query that selects only some columns resets the others to their defaults.
    int index_id = cursor.getColumnIndex("id");
    if(index_id != -1 && !cursor.isNull(index_id)) {
      model.id = cursor.getLong(index_id);
    } else {
      // A missing or NULL id sets 0, the value exists treats as not yet stored.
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
    int index_name = cursor.getColumnIndex("name");
    if(index_name != -1 && !cursor.isNull(index_name)) {
      model.name = cursor.getString(index_name);
    } else {
      model.name = null;
    }
    int index_title = cursor.getColumnIndex("title");
    if(index_title != -1 && !cursor.isNull(index_title)) {
      model.title = cursor.getString(index_title);
    } else {
      model.title = null;
    }
    int index_authors = cursor.getColumnIndex("authors");
    if(index_authors != -1 && !cursor.isNull(index_authors)) {
      model.authors = cursor.getString(index_authors);
    } else {
      model.authors = null;
    }
    int index_publisher = cursor.getColumnIndex("publisher");
    if(index_publisher != -1 && !cursor.isNull(index_publisher)) {
      model.publisher = cursor.getString(index_publisher);
    } else {
      model.publisher = null;
    }
    int index_language = cursor.getColumnIndex("language");
    if(index_language != -1 && !cursor.isNull(index_language)) {
      model.language = cursor.getString(index_language);
    } else {
      model.language = null;
    }
    int index_ISBN = cursor.getColumnIndex("ISBN");
    if(index_ISBN != -1 && !cursor.isNull(index_ISBN)) {
      model.ISBN = cursor.getString(index_ISBN);
    } else {
      model.ISBN = null;
    }
    int index_description = cursor.getColumnIndex("description");
    if(index_description != -1 && !cursor.isNull(index_description)) {
      model.description = cursor.getString(index_description);
    } else {
      model.description = null;
    }
    int index_location = cursor.getColumnIndex("location");
    if(index_location != -1 && !cursor.isNull(index_location)) {
      model.location = cursor.getString(index_location);
    } else {
      model.location = null;
    }
    int index_nativeAbsolutePath = cursor.getColumnIndex("nativeAbsolutePath");
    if(index_nativeAbsolutePath != -1 && !cursor.isNull(index_nativeAbsolutePath)) {
      model.nativeAbsolutePath = cursor.getString(index_nativeAbsolutePath);
    } else {
      model.nativeAbsolutePath = null;
    }
    // A NULL or absent size reads back as 0, so a stored NULL and a stored 0 look the same once
    // loaded.
    int index_size = cursor.getColumnIndex("size");
    if(index_size != -1 && !cursor.isNull(index_size)) {
      model.size = cursor.getLong(index_size);
    } else {
      model.size = 0;
    }
    int index_encoding = cursor.getColumnIndex("encoding");
    if(index_encoding != -1 && !cursor.isNull(index_encoding)) {
      model.encoding = cursor.getString(index_encoding);
    } else {
      model.encoding = null;
    }
    // Converts the stored Long back into a Date with the same converter the write path uses.
    // Without that, a round-trip would not rebuild an equal Date.
    int index_lastAccess = cursor.getColumnIndex("lastAccess");
    if(index_lastAccess != -1 && !cursor.isNull(index_lastAccess)) {
      model.lastAccess = dateConverter.getModelValue(cursor.getLong(index_lastAccess));
    } else {
      model.lastAccess = null;
    }
    int index_lastModified = cursor.getColumnIndex("lastModified");
    if(index_lastModified != -1 && !cursor.isNull(index_lastModified)) {
      model.lastModified = dateConverter.getModelValue(cursor.getLong(index_lastModified));
    } else {
      model.lastModified = null;
    }
    int index_progress = cursor.getColumnIndex("progress");
    if(index_progress != -1 && !cursor.isNull(index_progress)) {
      model.progress = cursor.getString(index_progress);
    } else {
      model.progress = null;
    }
    // favorite and rating fall back to 0 like size, so a row with NULL there loads the same as one
    // holding 0.
    int index_favorite = cursor.getColumnIndex("favorite");
    if(index_favorite != -1 && !cursor.isNull(index_favorite)) {
      model.favorite = cursor.getInt(index_favorite);
    } else {
      model.favorite = 0;
    }
    int index_rating = cursor.getColumnIndex("rating");
    if(index_rating != -1 && !cursor.isNull(index_rating)) {
      model.rating = cursor.getInt(index_rating);
    } else {
      model.rating = 0;
    }
    int index_tags = cursor.getColumnIndex("tags");
    if(index_tags != -1 && !cursor.isNull(index_tags)) {
      model.tags = cursor.getString(index_tags);
    } else {
      model.tags = null;
    }
    int index_series = cursor.getColumnIndex("series");
    if(index_series != -1 && !cursor.isNull(index_series)) {
      model.series = cursor.getString(index_series);
    } else {
      model.series = null;
    }
    int index_extraAttributes = cursor.getColumnIndex("extraAttributes");
    if(index_extraAttributes != -1 && !cursor.isNull(index_extraAttributes)) {
      model.extraAttributes = cursor.getString(index_extraAttributes);
    } else {
      model.extraAttributes = null;
    }
    int index_type = cursor.getColumnIndex("type");
    if(index_type != -1 && !cursor.isNull(index_type)) {
      model.type = cursor.getString(index_type);
    } else {
      model.type = null;
    }
    int index_cloudId = cursor.getColumnIndex("cloudId");
    if(index_cloudId != -1 && !cursor.isNull(index_cloudId)) {
      model.cloudId = cursor.getString(index_cloudId);
    } else {
      model.cloudId = null;
    }
    int index_parentId = cursor.getColumnIndex("parentId");
    if(index_parentId != -1 && !cursor.isNull(index_parentId)) {
      model.parentId = cursor.getString(index_parentId);
    } else {
      model.parentId = null;
    }
    // createdAt and updatedAt go through setters, mirroring the getters used on write. A setter
    // that alters its argument changes what the model holds after loading.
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

  /**
   * Reports whether a row with this model's id is already in the table.
   */
  public final boolean exists(Metadata model, DatabaseWrapper wrapper) {
    // The id > 0 test comes first and && stops there. A model with id 0 or a negative id is
    // reported absent with no query run. Otherwise a COUNT is run with the primary-key condition,
    // and any count above 0 means the row exists.
    return model.id > 0
    && new Select(Method.count()).from(Metadata.class).where(getPrimaryConditionGroup(model)).count(wrapper) > 0;
  }

  /**
   * Builds a condition with the single id equality, for example id = 42 for a model whose id is
   * 42. exists and the generic getPrimaryConditionClause both use it to find the model's row.
   */
  public final  ConditionGroup getPrimaryConditionGroup(Metadata model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(Metadata_Table.id.eq(model.id));
    return clause;
  }

  /**
   * Makes a new Metadata with the no-argument constructor. Every field keeps its Java default
   * until loadFromCursor fills it.
   */
  public final Metadata createInstance() {
    return new Metadata();
  }

  /**
   * Looks the column name up in the generated Metadata_Table. The result for a name that is not
   * one of its columns depends on that class.
   */
  @Override
  public final BaseProperty getProperty(String columnName) {
    return Metadata_Table.getProperty(columnName);
  }
}
