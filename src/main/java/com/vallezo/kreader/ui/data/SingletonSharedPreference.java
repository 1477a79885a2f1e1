package com.vallezo.kreader.ui.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallezo.kreader.host.request.ExportNotesRequest;

/**
 * The reader's settings, kept in the app's default SharedPreferences; init with a Context first.
 */
public class SingletonSharedPreference {

    private static final String EXPORT_WITH_DOCUMENT = "export_with_document";
    private static final String EXPORT_BRUSH_COLOR = "export_brush_color";

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // This name is the app's default SharedPreferences file, so other code using that file
        // shares these keys.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Whether notes are exported as a copy of the document (true until set) or as a zip.
     */
    public static boolean isExportWithDocument() {
        // Until init has run, preferences is null and every getter and setter throws
        // NullPointerException.
        return preferences.getBoolean(EXPORT_WITH_DOCUMENT, true);
    }

    public static void setExportWithDocument(boolean exportWithDocument) {
        // apply writes in the background; the new value is read back at once.
        preferences.edit().putBoolean(EXPORT_WITH_DOCUMENT, exportWithDocument).apply();
    }

    /**
     * The colour exported shapes are drawn in; Original until set, never null.
     */
    public static ExportNotesRequest.BrushColor getExportBrushColor() {
        // A stored name that no longer matches a BrushColor constant makes valueOf throw
        // IllegalArgumentException, so renaming a constant breaks stored values.
        return ExportNotesRequest.BrushColor.valueOf(preferences.getString(EXPORT_BRUSH_COLOR,
                ExportNotesRequest.BrushColor.Original.name()));
    }

    public static void setExportBrushColor(ExportNotesRequest.BrushColor brushColor) {
        preferences.edit().putString(EXPORT_BRUSH_COLOR, brushColor.name()).apply();
    }
}
