package com.vallezo.android.sdk.api.device.epd;

/**
 * Stand-in for the e-ink panel's controller, a device not rebuilt here: it accepts the calls and
 * does nothing.
 */
public class EpdController {

    /** Asks the panel to refresh a region; does nothing here. */
    public static void refreshRegion(float left, float top, float right) {
    }

    /** Asks the panel to refresh a region with an update mode; does nothing here. */
    public static void refreshRegionWithMode(float left, float top, UpdateMode mode) {
    }
}
