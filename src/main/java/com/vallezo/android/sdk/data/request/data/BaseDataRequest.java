/*
 * Base for data requests; execute gets the DataManager and does nothing unless overridden.
 */
package com.vallezo.android.sdk.data.request.data;

import com.vallezo.android.sdk.common.request.BaseRequest;
import com.vallezo.android.sdk.data.DataManager;

public class BaseDataRequest extends BaseRequest {

    public void execute(DataManager dataManager) throws Exception {
    }
}
