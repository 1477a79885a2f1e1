/*
 * Writes a map of string lists as JSON text and reads it back.
 */
package com.vallezo.android.sdk.data.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * Stores a map of string lists as JSON text.
 */
public class MapListStringConverter {

    public String getDBValue(Map<String, List<String>> model) {
        return JSON.toJSONString(model);
    }

    public Map<String, List<String>> getModelValue(String data) {
        // The anonymous TypeReference keeps the generic types, so the values come back as string
        // lists.
        return JSON.parseObject(data, new TypeReference<Map<String, List<String>>>() {
        });
    }
}
