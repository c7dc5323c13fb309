package com.rendanor.zeromessenger.ui.util;

import java.util.Locale;

public final class ColorUtils {

    private ColorUtils() {
    }

    /** The colour as "#RRGGBB" for a {@code <font color>} tag (alpha dropped). */
    public static String toHexColor(int color) {
        // The mask drops the alpha byte and %06X pads to six digits, so 0x800000FF gives
        // "#0000FF". Locale.US keeps the output independent of the device locale.
        return String.format(Locale.US, "#%06X", color & 0xFFFFFF);
    }
}
