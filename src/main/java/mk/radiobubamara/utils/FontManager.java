/*
 * Creates the three typefaces from assets the first time get() is called, then returns that same
 * instance. App.get() must already be set, because the constructor reads the assets through it.
 */
package mk.radiobubamara.utils;

import android.graphics.Typeface;

import mk.radiobubamara.App;

/**
 * The app's three Open Sans faces, loaded once from assets/fonts.
 */
public class FontManager {

    private static FontManager instance;

    public final Typeface osRegular;
    public final Typeface osSemiBold;
    public final Typeface osBold;

    private FontManager() {
        osRegular = Typeface.createFromAsset(App.get().getAssets(), "fonts/OpenSans-Regular.ttf");
        osSemiBold = Typeface.createFromAsset(App.get().getAssets(), "fonts/OpenSans-Semibold.ttf");
        osBold = Typeface.createFromAsset(App.get().getAssets(), "fonts/OpenSans-Bold.ttf");
    }

    public static FontManager get() {
        if (instance == null) {
            instance = new FontManager();
        }
        return instance;
    }
}
