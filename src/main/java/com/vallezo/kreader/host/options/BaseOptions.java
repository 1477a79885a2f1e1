/*
 * Holds a document's md5 and gamma, rebuilt from a JSON string, and gives new document and plugin
 * options for opening it.
 */
package com.vallezo.kreader.host.options;

import com.alibaba.fastjson.JSON;
import com.vallezo.android.sdk.utils.StringUtils;
import com.vallezo.kreader.api.ReaderPluginOptions;
import com.vallezo.kreader.host.impl.ReaderDocumentOptionsImpl;

/**
 * A document's reading options, kept as JSON in its Metadata row's extra attributes.
 */
public class BaseOptions {

    public static final int DEFAULT_GAMMA = 100;

    /**
     * When null or empty, ReaderUserDataInfo computes the md5 from the document file instead.
     */
    private String md5;
    /**
     * Parsing starts from a new instance, so JSON without a gamma key keeps 100.
     */
    private int gamma = DEFAULT_GAMMA;

    public static BaseOptions fromExtraAttributes(String extraAttributes) {
        // A null or empty string gives defaults: no md5 and a gamma of 100.
        if (StringUtils.isNullOrEmpty(extraAttributes)) {
            return new BaseOptions();
        }
        return JSON.parseObject(extraAttributes, BaseOptions.class);
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getGamma() {
        return gamma;
    }

    public void setGamma(int gamma) {
        this.gamma = gamma;
    }

    public ReaderDocumentOptionsImpl documentOptions() {
        return new ReaderDocumentOptionsImpl();
    }

    public ReaderPluginOptions pluginOptions() {
        // An anonymous object with no state; each call gives a new one.
        return new ReaderPluginOptions() {
        };
    }
}
