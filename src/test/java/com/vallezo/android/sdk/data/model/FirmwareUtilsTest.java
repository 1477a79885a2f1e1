/*
 * Checks how FirmwareUtils reads a version code, a version name and a build tag from a firmware
 * path. Missing parts are expected to give -1 or null.
 */
package com.vallezo.android.sdk.data.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FirmwareUtilsTest {

    @Test
    public void readsVersionAndBuildTagFromPath() {
        // The cases expect code 12 and name "v1" from the "12:v1" segment, and tag "c" from the
        // file name "b c d.zip".
        String path = "a/12:v1/b c d.zip";
        assertEquals(12, FirmwareUtils.parseVersionCode(path));
        assertEquals("v1", FirmwareUtils.getVersionName(path));
        assertEquals("c", FirmwareUtils.getBuildTag(path));
    }

    @Test
    public void missingPartsGiveMinusOneOrNull() {
        assertEquals(-1, FirmwareUtils.parseVersionCode("a/12/b.zip"));
        assertEquals(-1, FirmwareUtils.parseVersionCode("b.zip"));
        assertNull(FirmwareUtils.getVersionName("a/12:/b.zip"));
        assertNull(FirmwareUtils.getVersionName("b.zip"));
        assertNull(FirmwareUtils.getBuildTag("a/b c.zip"));
    }
}
