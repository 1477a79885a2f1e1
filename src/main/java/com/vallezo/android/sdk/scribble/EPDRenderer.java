/*
 * Static pass-throughs that forward region refresh calls to EpdController with their arguments
 * unchanged.
 */
package com.vallezo.android.sdk.scribble;

import com.vallezo.android.sdk.api.device.epd.EpdController;
import com.vallezo.android.sdk.api.device.epd.UpdateMode;

public class EPDRenderer {
    public static void refreshRegion(float left, float top, float right) {
        EpdController.refreshRegion(left, top, right);
    }

    public static void refreshRegionWithMode(float left, float top, UpdateMode updateMode) {
        EpdController.refreshRegionWithMode(left, top, updateMode);
    }
}
