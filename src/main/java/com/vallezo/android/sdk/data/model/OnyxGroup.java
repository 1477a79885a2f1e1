/*
 * Holds one group as a DBFlow Model: identifiers, name, description, a parent guid, a creator id
 * and an integer status. It also holds lists of child groups and members, with private timestamps
 * behind plain accessors.
 */
package com.vallezo.android.sdk.data.model;

import com.raizlabs.android.dbflow.structure.Model;

import java.util.Date;
import java.util.List;

/**
 * A row of the `OnyxGroup` table, mapped by OnyxGroup_Adapter.
 */
public class OnyxGroup implements Model {

    public long id;
    public String guid;
    public String idString;
    public String name;
    public String description;
    public String parentGuid;
    public String creatorId;
    public int status;
    /**
     * Holds groups of the same type, so a group can nest subgroups to any depth; the list may also
     * be null, since no value is assigned here.
     */
    public List<OnyxGroup> children;
    /**
     * Member rows of this group, each carrying its own account JSON and role.
     */
    public List<Member> members;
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
