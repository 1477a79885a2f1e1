/*
 * Static helpers for files. They turn a relative href into a normalized zip entry name, hash a
 * file's bytes with MD5, and write a Bitmap to a file after creating its folders.
 */
package com.vallezo.android.sdk.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.Deque;

public class FileUtils {

    /**
     * Resolves an href against the folder of the base entry into a zip entry name: '/'-separated,
     * with no leading '/' and no "." or ".." segments. A null href gives null.
     */
    public static String resolvePath(String base, String href) {
        if (href == null) {
            return null;
        }
        Deque<String> segments = new ArrayDeque<>();
        String path = href;
        if (base != null && base.lastIndexOf('/') >= 0) {
            // Only the folder part of base is kept, up to its last '/'. Base
            // "OEBPS/text/ch1.xhtml" with href "../img/a.png" becomes "OEBPS/text/../img/a.png"
            // before normalizing.
            path = base.substring(0, base.lastIndexOf('/') + 1) + href;
        }
        for (String segment : path.split("/")) {
            if (segment.isEmpty() || segment.equals(".")) {
                continue;
            }
            if (segment.equals("..")) {
                // Drops the last kept segment, so the example above ends as "OEBPS/img/a.png". At
                // the top, pollLast on an empty deque does nothing, so "../a" gives "a".
                segments.pollLast();
            } else {
                segments.addLast(segment);
            }
        }
        // Empty and "." segments were skipped, so "/a//./b" gives "a/b".
        return String.join("/", segments);
    }

    /**
     * The file's MD5 as lower-case hex, or null when the file can not be read.
     */
    public static String computeMD5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[64 * 1024];
            int count;
            // read returns -1 at end of file; each chunk of up to 64 KiB is fed to the digest.
            while ((count = in.read(buffer)) > 0) {
                digest.update(buffer, 0, count);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Two hex digits per byte, so the 16-byte digest always gives 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as a missing file or a read error, gives null instead of an
            // exception.
            return null;
        }
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality)
            throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            // The mkdirs result is not checked. If the folders can not be made, opening the stream
            // throws FileNotFoundException.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        }
    }
}
