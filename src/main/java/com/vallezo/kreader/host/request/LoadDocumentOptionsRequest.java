/*
 * Loads stored metadata for a document and turns its extra attributes into reader options. When no
 * MD5 is given, execute computes one from the file. It then loads metadata by path and MD5 and
 * tags it with that MD5. getDocumentOptions reads the metadata, so call it only after execute.
 */
package com.vallezo.kreader.host.request;

import com.vallezo.android.sdk.data.DataManager;
import com.vallezo.android.sdk.data.model.Metadata;
import com.vallezo.android.sdk.data.provider.DataProviderManager;
import com.vallezo.android.sdk.data.request.data.BaseDataRequest;
import com.vallezo.android.sdk.utils.FileUtils;
import com.vallezo.android.sdk.utils.StringUtils;
import com.vallezo.kreader.host.options.BaseOptions;

import java.io.File;

public class LoadDocumentOptionsRequest extends BaseDataRequest {

    private Metadata metadata;
    private volatile String md5;
    private String path;

    public LoadDocumentOptionsRequest(String path, String md5) {
        this.path = path;
        this.md5 = md5;
    }

    @Override
    public void execute(final DataManager dataManager) {
        if (StringUtils.isNullOrEmpty(md5)) {
            md5 = FileUtils.computeMD5(new File(path));
        }
        metadata = DataProviderManager.getDataProvider().loadMetadata(getContext(), path, md5);
        metadata.setIdString(md5);
    }

    public final BaseOptions getDocumentOptions() {
        BaseOptions options = BaseOptions.fromExtraAttributes(metadata.getExtraAttributes());
        // The options carry the MD5 actually used, including one computed in execute.
        options.setMd5(md5);
        return options;
    }
}
