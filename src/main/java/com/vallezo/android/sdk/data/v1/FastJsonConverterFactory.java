/*
 * Plugs fastjson into Retrofit. For every body type, it returns a new response converter built
 * from the parser config and features. It also returns a new request converter built from the
 * serialize config and serializer features. These settings are fixed at construction and shared by
 * each converter it hands out.
 */
package com.vallezo.android.sdk.data.v1;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands the fastjson body converters to Retrofit, with the configs and features it is built with.
 */
public final class FastJsonConverterFactory extends Converter.Factory {

    private final ParserConfig parserConfig;
    private final int parserFeatures;
    private final Feature[] features;
    private final SerializeConfig serializeConfig;
    private final SerializerFeature[] serializerFeatures;

    public static FastJsonConverterFactory create() {
        // Passes fastjson's default parser features, null extra features and a null serialize
        // config. The empty varargs give a zero-length serializer feature array.
        return new FastJsonConverterFactory(null, JSON.DEFAULT_PARSER_FEATURE, null, null);
    }

    /**
     * A null parser config stands for fastjson's global one.
     */
    public FastJsonConverterFactory(ParserConfig parserConfig, int parserFeatures, Feature[] features,
            SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
        this.parserConfig = parserConfig != null ? parserConfig : ParserConfig.getGlobalInstance();
        this.parserFeatures = parserFeatures;
        this.features = features;
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Neither type nor annotations are checked, so this factory claims every response body
        // type Retrofit asks about.
        return new FastJsonResponseBodyConverter<>(type, parserConfig, parserFeatures, features);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // Every request body type is claimed as well; the type argument is not passed to the
        // converter.
        return new FastJsonRequestBodyConverter<>(serializeConfig, serializerFeatures);
    }
}
