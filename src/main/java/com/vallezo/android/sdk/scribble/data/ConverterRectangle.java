package com.vallezo.android.sdk.scribble.data;

import android.graphics.RectF;

import com.alibaba.fastjson.JSON;

/**
 * Stores a rectangle as JSON text: [left, top, right, bottom].
 */
public class ConverterRectangle {

    public String getDBValue(RectF model) {
        return JSON.toJSONString(new float[]{model.left, model.top, model.right, model.bottom});
    }

    public RectF getModelValue(String data) {
        // Needs at least four numbers: fewer throw ArrayIndexOutOfBoundsException, and any beyond
        // four are ignored.
        float[] r = JSON.parseObject(data, float[].class);
        return new RectF(r[0], r[1], r[2], r[3]);
    }
}
