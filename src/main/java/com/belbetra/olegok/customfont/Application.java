/*
 * At app start, after the superclass runs, passes one bundled font asset path to
 * FontsOverride.setDefaultFont for each of the DEFAULT, MONOSPACE, SERIF and SANS_SERIF names.
 */
package com.belbetra.olegok.customfont;

public final class Application extends android.app.Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/造字工房尚黑（非商用）特细体.otf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/造字工房尚黑（非商用）特细体.otf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/造字工房尚黑（非商用）特细体.otf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/造字工房尚黑（非商用）特细体.otf");
    }
}
