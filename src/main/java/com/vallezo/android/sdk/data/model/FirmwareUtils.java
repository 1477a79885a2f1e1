package com.vallezo.android.sdk.data.model;

import com.vallezo.android.sdk.utils.StringUtils;

public class FirmwareUtils {

    /**
     * Returns the second-to-last '/'-separated segment, or null if the path has fewer than two
     * segments or that segment is empty. For "a/12:v1/f.zip" this is "12:v1".
     */
    private static String getParentDirName(String filePath) {
        String dirName = null;
        String[] names = filePath.split("/");
        if (names.length >= 2) {
            String temp = names[names.length - 2];
            if (!StringUtils.isNullOrEmpty(temp)) {
                dirName = temp;
            }
        }
        return dirName;
    }

    /**
     * Parses the number before the first ':' in the parent directory name.
     * @return the version code, or -1 if the directory name has no ':' part
     */
    public static int parseVersionCode(String filePath) {
        int code = -1;
        String dirName = getParentDirName(filePath);
        if (!StringUtils.isNullOrEmpty(dirName)) {
            String[] names = dirName.split(":");
            // split drops trailing empty strings, so a name like "12:" gives one part and the
            // result stays -1.
            if (names.length >= 2) {
                // Integer.valueOf throws NumberFormatException if the text before ':' is not an
                // integer. For "12:v1" the code is 12.
                code = Integer.valueOf(names[0]);
            }
        }
        return code;
    }

    /**
     * Returns the text after the first ':' in the parent directory name, or null.
     */
    public static String getVersionName(String filePath) {
        String versionName = null;
        String dirName = getParentDirName(filePath);
        if (!StringUtils.isNullOrEmpty(dirName)) {
            String[] names = dirName.split(":");
            if (names.length >= 2) {
                // Only the second part is kept, so for "12:v1:x" the result is "v1".
                versionName = names[1];
            }
        }
        return versionName;
    }

    /**
     * Returns the second-to-last space-separated token when there are at least three, or null.
     */
    public static String getBuildTag(String filePath) {
        String buildTag = null;
        // For "x y z.zip" this gives "y"; tokens come from the whole path, not the file name
        // alone.
        String[] names = filePath.split(" ");
        if (names.length >= 3) {
            String temp = names[names.length - 2];
            if (!StringUtils.isNullOrEmpty(temp)) {
                buildTag = temp;
            }
        }
        return buildTag;
    }
}
