package com.vallezo.kreader.note.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

/**
 * Stores the map from a page to its sub-page names as JSON text.
 */
public class ConverterPageMap {

    public String getDBValue(Map<String, List<String>> model) {
        return JSON.toJSONString(model);
    }

    public Map<String, List<String>> getModelValue(String data) {
        // The TypeReference keeps the generic type, so each value is parsed as a List of String.
        return JSON.parseObject(data, new TypeReference<Map<String, List<String>>>() {
        });
    }
}
