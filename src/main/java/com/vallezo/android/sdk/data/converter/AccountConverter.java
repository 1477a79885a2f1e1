package com.vallezo.android.sdk.data.converter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Stores a member's account, as the cloud sends it, as JSON text.
 */
public class AccountConverter {

    public String getDBValue(JSONObject model) {
        // model must not be null; the call is made on it.
        return model.toJSONString();
    }

    public JSONObject getModelValue(String data) {
        // Reads back what getDBValue wrote; the text must hold a JSON object.
        return JSON.parseObject(data);
    }
}
