/*
 * Holds one stored application update: package, model, channel, type, version name and code, size
 * and per-key change logs, with ids and timestamps.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A row of the `ApplicationUpdate` table, mapped by ApplicationUpdate_Adapter.
 */
public class ApplicationUpdate implements Model {

    public long id;
    public String guid;
    public String idString;
    public String channel;
    public String packageName;
    public String model;
    /**
     * The only structured field; its table column is a string, and MapListStringConverter converts
     * exactly this map type to and from JSON text.
     */
    public Map<String, List<String>> changeLogs;
    public String type;
    public String versionName;
    public int versionCode;
    public int size;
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
