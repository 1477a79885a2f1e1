/*
 * Turns a group list into one JSON array string for a column, and parses it back into groups, with
 * fastjson both ways.
 */
package com.vallezo.android.sdk.data.converter;

import com.alibaba.fastjson.JSON;
import com.vallezo.android.sdk.data.model.OnyxGroup;

import java.util.List;

/**
 * Stores a list of groups as JSON text.
 */
public class ListGroupConverter {

    public String getDBValue(List<OnyxGroup> model) {
        return JSON.toJSONString(model);
    }

    public List<OnyxGroup> getModelValue(String data) {
        return JSON.parseArray(data, OnyxGroup.class);
    }
}
