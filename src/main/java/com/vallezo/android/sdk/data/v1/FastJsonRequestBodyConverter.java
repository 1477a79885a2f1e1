/*
 * Serializes an outgoing Java object into an OkHttp request body for Retrofit. convert casts its
 * argument to T and passes it to toRequestBody. That method turns the object into bytes with
 * fastjson and wraps them with a fixed JSON UTF-8 media type. The config and features given at
 * construction decide which fastjson call is used.
 */
package com.vallezo.android.sdk.data.v1;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.UnsupportedEncodingException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class FastJsonRequestBodyConverter<T> implements Converter {

    @Override
    public Object convert(Object value) throws UnsupportedEncodingException {
        return toRequestBody((T) value);
    }

    private static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    FastJsonRequestBodyConverter(SerializeConfig config, SerializerFeature... features) {
        this.serializeConfig = config;
        // Features arrive as varargs, so a caller that passes none gets an empty array rather than
        // null, and toRequestBody then takes a features branch.
        this.serializerFeatures = features;
    }

    public RequestBody toRequestBody(T source) throws UnsupportedEncodingException {
        byte[] bytes;
        if (serializeConfig != null) {
            if (serializerFeatures != null) {
                bytes = JSON.toJSONBytes(source, serializeConfig, serializerFeatures);
            } else {
                bytes = JSON.toJSONBytes(source, serializeConfig);
            }
        } else {
            if (serializerFeatures != null) {
                bytes = JSON.toJSONBytes(source, serializerFeatures);
            } else {
                // Reached only when both config and features are null; the JSON text is encoded as
                // UTF-8 here to match the declared charset.
                bytes = JSON.toJSONString(source).getBytes("UTF-8");
            }
        }
        return RequestBody.create(mediaType, bytes);
    }
}
