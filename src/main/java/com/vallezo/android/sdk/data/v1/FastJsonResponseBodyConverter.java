/*
 * Turns an OkHttp response body into a T for Retrofit. convert casts its argument to ResponseBody,
 * reads the whole body as a string and parses it with fastjson. The target type, parser config and
 * feature settings used for parsing are fixed at construction.
 */
package com.vallezo.android.sdk.data.v1;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConverter<T> implements Converter {

    @Override
    public Object convert(Object value) throws IOException {
        return parseBody((ResponseBody) value);
    }

    private static final Feature[] emptyFeatures = new Feature[0];

    private int features;
    private ParserConfig config;
    private Feature[] featureArray;
    private Type type;

    FastJsonResponseBodyConverter(Type type, ParserConfig config, int features, Feature... featureArray) {
        this.type = type;
        this.config = config;
        this.features = features;
        this.featureArray = featureArray;
    }

    public T parseBody(ResponseBody body) throws IOException {
        try {
            // A null feature array is replaced by the shared empty one, and the finally block
            // closes the body even when reading or parsing throws.
            return JSON.parseObject(body.string(), type, config, features, featureArray != null ? featureArray : emptyFeatures);
        } finally {
            body.close();
        }
    }
}
