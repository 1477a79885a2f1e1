/*
 * Defines the database that holds fourteen model tables of this package and registers an adapter
 * for each with the shared holder. DatabaseManager builds it with its holder before opening it.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The database of the library and cloud tables in this package.
 */
public final class ContentDatabase extends DatabaseDefinition {

    public ContentDatabase(DatabaseHolder holder) {
        // Passing the holder lets each adapter be found later through getModelAdapter on that
        // holder.
        addModelAdapter(new Annotation_Adapter(holder, this), holder);
        addModelAdapter(new ApplicationUpdate_Adapter(holder, this), holder);
        addModelAdapter(new Bookmark_Adapter(holder, this), holder);
        addModelAdapter(new Dictionary_Adapter(holder, this), holder);
        addModelAdapter(new DownloadLink_Adapter(holder, this), holder);
        addModelAdapter(new DownloadTask_Adapter(holder, this), holder);
        addModelAdapter(new Library_Adapter(holder, this), holder);
        addModelAdapter(new Member_Adapter(holder, this), holder);
        addModelAdapter(new MetadataCollection_Adapter(holder, this), holder);
        addModelAdapter(new Metadata_Adapter(holder, this), holder);
        addModelAdapter(new OnyxGroup_Adapter(holder, this), holder);
        addModelAdapter(new Product_Adapter(holder, this), holder);
        addModelAdapter(new SearchHistory_Adapter(holder, this), holder);
        addModelAdapter(new Thumbnail_Adapter(holder, this), holder);
    }

    @Override
    public final String getDatabaseName() {
        // The file is opened under this name, so changing it opens a different, empty database.
        return "ContentDatabase";
    }
}
