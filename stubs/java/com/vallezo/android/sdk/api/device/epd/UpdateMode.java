package com.vallezo.android.sdk.api.device.epd;

/**
 * Stand-in for the e-ink panel's update modes (a device not rebuilt here); only passed along.
 */
public enum UpdateMode {
    /** A fast partial refresh. */
    DU,
    /** A partial refresh in grey levels. */
    GU,
    /** A full refresh in grey levels. */
    GC
}
