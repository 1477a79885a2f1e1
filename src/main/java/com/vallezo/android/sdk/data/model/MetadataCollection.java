/*
 * Holds a row that pairs a document unique id string with a library unique id string, as a DBFlow
 * Model. It also carries its own row identifiers and private timestamps with plain accessors.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `MetadataCollection` table, mapped by MetadataCollection_Adapter.
 */
public class MetadataCollection implements Model {

    public long id;
    public String guid;
    public String idString;
    public String documentUniqueId;
    public String libraryUniqueId;
    /**
     * Private, unlike the id fields, so they are set only through the setters below.
     */
    private Date createdAt;
    private Date updatedAt;

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
