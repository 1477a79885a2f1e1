package com.vallezo.android.sdk.scribble.data;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Stores a list of strings as JSON text.
 */
public class ConverterStringList {

    public String getDBValue(List<String> model) {
        return JSON.toJSONString(model);
    }

    public List<String> getModelValue(String data) {
        // List order is kept both ways through the JSON array.
        return JSON.parseArray(data, String.class);
    }
}
