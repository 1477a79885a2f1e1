/*
 * Turns a member list into one JSON array string for a column, and parses it back into members,
 * with fastjson both ways.
 */
package com.vallezo.android.sdk.data.converter;

import com.alibaba.fastjson.JSON;
import com.vallezo.android.sdk.data.model.Member;

import java.util.List;

/**
 * Stores a list of members as JSON text.
 */
public class ListMemberConverter {

    public String getDBValue(List<Member> model) {
        return JSON.toJSONString(model);
    }

    public List<Member> getModelValue(String data) {
        return JSON.parseArray(data, Member.class);
    }
}
