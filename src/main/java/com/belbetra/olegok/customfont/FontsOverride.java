/*
 * Loads a font from the app's assets and writes it into a static Typeface field by reflection, so
 * later reads of that field return the asset font; setDefaultFont loads it and replaceFont writes
 * it.
 */
package com.belbetra.olegok.customfont;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

public final class FontsOverride {

    /** Replaces the static Typeface field named staticTypefaceFieldName (DEFAULT, SERIF, ...) by the font asset. */
    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        replaceFont(staticTypefaceFieldName, regular);
    }

    protected static void replaceFont(String staticTypefaceFieldName, final Typeface newTypeface) {
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, newTypeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // An unknown field name or denied access is only printed, and the field keeps its old
            // typeface.
            e.printStackTrace();
        }
    }
}
