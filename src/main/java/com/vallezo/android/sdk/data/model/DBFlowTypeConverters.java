package com.vallezo.android.sdk.data.model;

import android.graphics.RectF;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * Type converters of the data.model tables.
 */
public class DBFlowTypeConverters {

    /**
     * Stores a list of rectangles as JSON text, each rectangle as [left, top, right, bottom].
     */
    public static class RectangleListConverter {

        public String getDBValue(List<RectF> model) {
            // One row of [left, top, right, bottom] per rectangle. An empty list gives []. A null
            // list throws.
            float[][] rects = new float[model.size()][];
            for (int i = 0; i < rects.length; i++) {
                RectF r = model.get(i);
                rects[i] = new float[]{r.left, r.top, r.right, r.bottom};
            }
            return JSON.toJSONString(rects);
        }

        public List<RectF> getModelValue(String data) {
            List<RectF> list = new ArrayList<>();
            // Each row must hold at least four numbers, or the indexing below throws. Extra values
            // are ignored.
            for (float[] r : JSON.parseObject(data, float[][].class)) {
                // For example, [[0,0,10,20]] becomes one RectF from (0,0) to (10,20).
                list.add(new RectF(r[0], r[1], r[2], r[3]));
            }
            return list;
        }
    }
}
