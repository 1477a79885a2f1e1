/*
 * Shares one DataProvider, created when the class loads, with every caller.
 */
package com.vallezo.android.sdk.data.provider;

public class DataProviderManager {

    private static final DataProvider dataProvider = new DataProvider();

    public static DataProvider getDataProvider() {
        return dataProvider;
    }
}
