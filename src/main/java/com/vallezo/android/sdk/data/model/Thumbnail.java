/*
 * Holds one stored thumbnail row as a DBFlow Model. The id, guid and idString fields are public;
 * path, source MD5, size kind and timestamps are private, reached through getters and setters that
 * only assign and return. Thumbnail_Table names the same eight fields as query columns.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;

/**
 * A row of the `Thumbnail` table, mapped by Thumbnail_Adapter.
 */
public class Thumbnail implements Model {

    public long id;
    public String guid;
    public String idString;
    private String path;
    private String sourceMD5;
    /**
     * Held here as the ThumbnailKind enum, while Thumbnail_Table declares this column as a String
     * property.
     */
    private ThumbnailKind thumbnailKind;
    private Date createdAt;
    private Date updatedAt;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSourceMD5() {
        return sourceMD5;
    }

    public void setSourceMD5(String sourceMD5) {
        this.sourceMD5 = sourceMD5;
    }

    public ThumbnailKind getThumbnailKind() {
        return thumbnailKind;
    }

    public void setThumbnailKind(ThumbnailKind thumbnailKind) {
        this.thumbnailKind = thumbnailKind;
    }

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
