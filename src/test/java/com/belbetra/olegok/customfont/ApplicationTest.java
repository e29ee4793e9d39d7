/*
 * Checks that Robolectric runs the app's own Application class and that the four default Typeface
 * constants now carry the bundled font asset path in FONT as their family name.
 */
package com.belbetra.olegok.customfont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    private static final String FONT = "fonts/造字工房尚黑（非商用）特细体.otf";

    @Test
    public void theApplicationSetsTheDefaultTypefacesFromTheFontAsset() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
        for (Typeface typeface : new Typeface[]{Typeface.DEFAULT, Typeface.MONOSPACE, Typeface.SERIF, Typeface.SANS_SERIF}) {
            // Robolectric's shadow records the family name each Typeface was created from.
            assertEquals(FONT, shadowOf(typeface).getFontDescription().getFamilyName());
        }
    }
}
