package com.vallezo.android.sdk.scribble.data;

import com.raizlabs.android.dbflow.data.Blob;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of touch points as a blob of floats: x and y of each point in turn.
 */
public class ConverterTouchPointList {

    public Blob getDBValue(List<TouchPoint> model) {
        // Eight bytes a point, two 4-byte floats in ByteBuffer's default big-endian order, e.g. 3
        // points take 24 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(model.size() * 8);
        for (TouchPoint point : model) {
            buffer.putFloat(point.getX()).putFloat(point.getY());
        }
        return new Blob(buffer.array());
    }

    public List<TouchPoint> getModelValue(Blob data) {
        ByteBuffer buffer = ByteBuffer.wrap(data.getBlob());
        List<TouchPoint> points = new ArrayList<>();
        // A trailing fragment under 8 bytes is dropped; an empty blob gives an empty list.
        while (buffer.remaining() >= 8) {
            points.add(new TouchPoint(buffer.getFloat(), buffer.getFloat()));
        }
        return points;
    }
}
