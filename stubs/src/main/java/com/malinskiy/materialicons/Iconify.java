// Stand-in for android-material-icons (com.malinskiy.materialicons): only the members IconDrawable calls.
// No icon font ships with the app, so the glyphs come from the default typeface.
package com.malinskiy.materialicons;

import android.content.Context;
import android.graphics.Typeface;

public class Iconify {

    public static Typeface getTypeface(Context context) {
        return Typeface.DEFAULT;
    }

    public enum IconValue {
        md_check('\u2713');

        public final char character;

        IconValue(char character) {
            this.character = character;
        }
    }
}
